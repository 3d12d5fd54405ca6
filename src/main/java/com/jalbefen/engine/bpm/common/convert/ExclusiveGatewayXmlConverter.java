/*
 * Reads and writes exclusiveGateway elements while keeping attributes outside the two default
 * attribute lists. On read they are stored on the ExclusiveGateway as custom attributes, and on
 * write the same stored attributes are written back. A gateway's custom attributes therefore
 * survive a read followed by a write.
 */
package com.jalbefen.engine.bpm.common.convert;

import java.util.List;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.activiti.bpmn.converter.ExclusiveGatewayXMLConverter;
import org.activiti.bpmn.converter.util.BpmnXMLUtil;
import org.activiti.bpmn.model.BaseElement;
import org.activiti.bpmn.model.BpmnModel;
import org.activiti.bpmn.model.ExclusiveGateway;

/**
 * Description: 排他网关处理类
 */
public class ExclusiveGatewayXmlConverter extends ExclusiveGatewayXMLConverter{

	@Override
	protected BaseElement convertXMLToElement(XMLStreamReader xtr, BpmnModel model) throws Exception {
		ExclusiveGateway exclusiveGateway = new ExclusiveGateway();
		BpmnXMLUtil.addXMLLocation(exclusiveGateway, xtr);
		BpmnXMLUtil.addCustomAttributes(xtr, exclusiveGateway, new List[] { defaultElementAttributes, defaultActivityAttributes });
		// Children are parsed with only the parsers the base converter already holds, unlike the
		// group converter's own map.
		parseChildElements(getXMLElementName(), exclusiveGateway, model, xtr);
		return exclusiveGateway;
	}

	@Override
	protected void writeAdditionalAttributes(BaseElement element, BpmnModel model, XMLStreamWriter xtw) throws Exception {
		BpmnXMLUtil.writeCustomAttributes(element.getAttributes().values(), xtw, new List[]{defaultElementAttributes, defaultActivityAttributes});
	}
	
}
