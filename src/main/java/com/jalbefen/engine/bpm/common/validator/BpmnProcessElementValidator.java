/*
 * For each process it is given, reports one error when no start event is found and one when no end
 * event is found. The two checks are independent, so a process lacking both gets two errors.
 */
package com.jalbefen.engine.bpm.common.validator;

import com.jalbefen.core.util.CommonUtil;

import java.util.List;

import org.activiti.bpmn.model.BpmnModel;
import org.activiti.bpmn.model.EndEvent;
import org.activiti.bpmn.model.Process;
import org.activiti.bpmn.model.StartEvent;
import org.activiti.validation.ValidationError;
import org.activiti.validation.validator.ProcessLevelValidator;

/**
 * Description: 流程元素验证器
 */
public class BpmnProcessElementValidator extends ProcessLevelValidator{

	@Override
	protected void executeValidation(BpmnModel bpmnModel, Process process, List<ValidationError> errors) {
		List<StartEvent> startEvents = process.findFlowElementsOfType(StartEvent.class);
		// Only the presence of a start event is checked; a process with several start events
		// passes.
		if (CommonUtil.isEmpty(startEvents)) {
			addError(errors, "开始节点不能为空", "流程中必须存在一个开始节点");
		}
		
		List<EndEvent> endEvents = process.findFlowElementsOfType(EndEvent.class);
		if (CommonUtil.isEmpty(endEvents)) {
			addError(errors, "结束节点不能为空", "流程中必须存在一个结束节点");
		}
	}

}
