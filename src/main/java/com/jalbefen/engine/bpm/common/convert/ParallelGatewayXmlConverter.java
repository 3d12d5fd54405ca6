/*
 * Reads and writes parallelGateway elements, keeping custom attributes across a round trip.
 * convertXMLToElement stores every attribute outside the two default lists on the ParallelGateway,
 * and writeAdditionalAttributes writes that attribute map back out with the same lists excluded.
 */
package com.jalbefen.engine.bpm.common.convert;

import java.util.List;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.activiti.bpmn.converter.ParallelGatewayXMLConverter;
import org.activiti.bpmn.converter.util.BpmnXMLUtil;
import org.activiti.bpmn.model.BaseElement;
import org.activiti.bpmn.model.BpmnModel;
import org.activiti.bpmn.model.ParallelGateway;

/**
 * Description: 并行网关处理类
 */
public class ParallelGatewayXmlConverter extends ParallelGatewayXMLConverter{

	@Override
	protected BaseElement convertXMLToElement(XMLStreamReader xtr, BpmnModel model) throws Exception {
		ParallelGateway parallelGateway = new ParallelGateway();
		BpmnXMLUtil.addXMLLocation(parallelGateway, xtr);
		BpmnXMLUtil.addCustomAttributes(xtr, parallelGateway, new List[] { defaultElementAttributes, defaultActivityAttributes });
		// Child elements are handled by the base converter's own parsers; no extra map is
		// supplied.
		parseChildElements(getXMLElementName(), parallelGateway, model, xtr);
		return parallelGateway;
	}

	@Override
	protected void writeAdditionalAttributes(BaseElement element, BpmnModel model, XMLStreamWriter xtw) throws Exception {
		BpmnXMLUtil.writeCustomAttributes(element.getAttributes().values(), xtw, new List[]{defaultElementAttributes, defaultActivityAttributes});
	}

}
