/*
 * Assembles the executable-process validator set from the three project validators. Each call
 * returns a new set with new validator instances, under the executable-process set name.
 */
package com.jalbefen.engine.bpm.common.validator;

import org.activiti.validation.validator.ValidatorSet;
import org.activiti.validation.validator.ValidatorSetNames;

/**
 * Description: 流程校验器集合
 */
public class BpmnValidatorSetFactory {

	public ValidatorSet createActivitiExecutableProcessValidatorSet() {
		ValidatorSet validatorSet = new ValidatorSet(ValidatorSetNames.ACTIVITI_EXECUTABLE_PROCESS);
        validatorSet.addValidator(new BpmnProcessElementValidator());
        validatorSet.addValidator(new ExclusiveGatewayValidator());
        validatorSet.addValidator(new ParallelGatewayValidator());
        
		return validatorSet;
	}
	
}
