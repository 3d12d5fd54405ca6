/*
 * Reports an error for a process that holds exactly one parallel gateway, then hands each parallel
 * gateway found to validateParallelGateway.
 */
package com.jalbefen.engine.bpm.common.validator;

import com.jalbefen.core.util.CommonUtil;

import java.util.List;

import org.activiti.bpmn.model.BpmnModel;
import org.activiti.bpmn.model.ParallelGateway;
import org.activiti.bpmn.model.Process;
import org.activiti.validation.ValidationError;
import org.activiti.validation.validator.ProcessLevelValidator;

/**
 * Description: 并行网关验证器
 */
public class ParallelGatewayValidator extends ProcessLevelValidator{

	@Override
	protected void executeValidation(BpmnModel bpmnModel, Process process, List<ValidationError> errors) {
		List<ParallelGateway> gateways = process.findFlowElementsOfType(ParallelGateway.class);
		// Because the non-empty check comes first, size <= 1 can only mean a size of one. So zero
		// gateways pass, one gives this error, and two or more pass.
		if (CommonUtil.isNotEmpty(gateways) && gateways.size() <= 1) {
			addError(errors, "并行网关必须成对出现", "流程中并行网关必须成对出现，一个是用于分支，一个用于聚合");
		}
		
		for (ParallelGateway parallelGateway : gateways) {
			validateParallelGateway(process, parallelGateway, errors);
		}
	}
	
	public void validateParallelGateway(final Process process, final ParallelGateway parallelGateway, List<ValidationError> errors) {
		
	}

	
}
