/*
 * Builds the process validator from a single validator set: the returned ProcessValidatorImpl
 * holds only the set made by BpmnValidatorSetFactory, so only the checks in that set run.
 */
package com.jalbefen.engine.bpm.common.validator;

import org.activiti.validation.ProcessValidator;
import org.activiti.validation.ProcessValidatorFactory;
import org.activiti.validation.ProcessValidatorImpl;

/**
 * Description: 流程验证器工厂
 */

public class BpmnValidatorFactory extends ProcessValidatorFactory {

    @Override
    public ProcessValidator createDefaultProcessValidator() {
        ProcessValidatorImpl processValidator = new ProcessValidatorImpl();
        processValidator.addValidatorSet(new BpmnValidatorSetFactory().createActivitiExecutableProcessValidatorSet());

        return processValidator;
    }
    
}
