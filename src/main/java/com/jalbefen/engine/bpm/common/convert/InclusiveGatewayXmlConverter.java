/*
 * Reads and writes inclusiveGateway elements so that attributes not in the default element or
 * activity lists are not lost. Reading copies them onto the InclusiveGateway as custom attributes,
 * and writing emits the gateway's stored attributes again, skipping names in those same lists.
 */
package com.jalbefen.engine.bpm.common.convert;

import java.util.List;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.activiti.bpmn.converter.InclusiveGatewayXMLConverter;
import org.activiti.bpmn.converter.util.BpmnXMLUtil;
import org.activiti.bpmn.model.BaseElement;
import org.activiti.bpmn.model.BpmnModel;
import org.activiti.bpmn.model.InclusiveGateway;

/**
 * Description: 包容网关处理类
 */
public class InclusiveGatewayXmlConverter extends InclusiveGatewayXMLConverter{

	@Override
	protected BaseElement convertXMLToElement(XMLStreamReader xtr, BpmnModel model) throws Exception {
		InclusiveGateway inclusiveGateway = new InclusiveGateway();
		BpmnXMLUtil.addXMLLocation(inclusiveGateway, xtr);
		BpmnXMLUtil.addCustomAttributes(xtr, inclusiveGateway, new List[] { defaultElementAttributes, defaultActivityAttributes });
		// No extra parser map is passed, so only the base converter's own child parsers apply.
		parseChildElements(getXMLElementName(), inclusiveGateway, model, xtr);
		return inclusiveGateway;
	}

	@Override
	protected void writeAdditionalAttributes(BaseElement element, BpmnModel model, XMLStreamWriter xtw) throws Exception {
		BpmnXMLUtil.writeCustomAttributes(element.getAttributes().values(), xtw, new List[]{defaultElementAttributes, defaultActivityAttributes});
	}

}
