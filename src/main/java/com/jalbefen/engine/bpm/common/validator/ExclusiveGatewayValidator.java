/*
 * Checks each exclusive gateway of a process by its outgoing sequence flows, adding errors that
 * point at both the process and the gateway.
 */
package com.jalbefen.engine.bpm.common.validator;

import java.util.List;

import org.activiti.bpmn.model.BpmnModel;
import org.activiti.bpmn.model.ExclusiveGateway;
import org.activiti.bpmn.model.Process;
import org.activiti.bpmn.model.SequenceFlow;
import org.activiti.validation.ValidationError;
import org.activiti.validation.validator.ProcessLevelValidator;
import org.apache.commons.lang3.StringUtils;

/**
 * Description: 互斥网关验证器
 */
public class ExclusiveGatewayValidator extends ProcessLevelValidator{

	@Override
	protected void executeValidation(BpmnModel bpmnModel, Process process, List<ValidationError> errors) {
		List<ExclusiveGateway> gateways = process.findFlowElementsOfType(ExclusiveGateway.class);
		
		for (ExclusiveGateway exclusiveGateway : gateways) {
			validateExclusiveGateway(process, exclusiveGateway, errors);
		}
	}
	
	public void validateExclusiveGateway(final Process process, final ExclusiveGateway exclusiveGateway, List<ValidationError> errors) {
		// A gateway with no outgoing flow is always reported.
		if (exclusiveGateway.getOutgoingFlows().isEmpty()) {
			addError(errors, "互斥网关无输出路由", process, exclusiveGateway, "互斥网关必须存在输出路由");
		} else if (exclusiveGateway.getOutgoingFlows().size() == 1) {
			SequenceFlow sequenceFlow = exclusiveGateway.getOutgoingFlows().get(0);
			if (StringUtils.isNotEmpty(sequenceFlow.getConditionExpression())) {
				addError(errors, "互斥网关只有一条输出路由", process, exclusiveGateway, "互斥网关必须存在两条路由. 并且只有一条正确的路由输出.");
			}
		}
	}
	
}
