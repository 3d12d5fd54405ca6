/*
 * Reads and writes a BPMN group element as a Group model object. On read, the XML location and any
 * attributes outside the two default lists are copied onto the group, a non-empty name attribute
 * is also kept as an extension attribute, and child elements are handed to the parsers in
 * childParserMap. On write, a non-empty group name is emitted as a nested name element rather than
 * as an attribute.
 */
package com.jalbefen.engine.bpm.common.convert;

import com.jalbefen.core.util.CommonUtil;
import com.jalbefen.engine.bpm.common.model.Group;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.activiti.bpmn.converter.BaseBpmnXMLConverter;
import org.activiti.bpmn.converter.child.BaseChildElementParser;
import org.activiti.bpmn.converter.child.TextAnnotationTextParser;
import org.activiti.bpmn.converter.util.BpmnXMLUtil;
import org.activiti.bpmn.model.BaseElement;
import org.activiti.bpmn.model.BpmnModel;
import org.activiti.bpmn.model.ExtensionAttribute;
import org.apache.commons.lang3.StringUtils;

/**
 * Description: 群组处理类
 */
public class BpmnGroupXmlConverter extends BaseBpmnXMLConverter{
	
	/**
	 * Maps a child element name to its parser, for parseChildElements in convertXMLToElement; it
	 * is filled once in the constructor, and each converter instance has its own map.
	 */
	protected Map<String, BaseChildElementParser> childParserMap = new HashMap<String, BaseChildElementParser>();
	
	public BpmnGroupXmlConverter(){
		TextAnnotationTextParser annotationTextParser = new TextAnnotationTextParser();
        // Keyed by the parser's own element name, so matching children of a group reach this
        // parser; any other child name has no entry in this map.
        childParserMap.put(annotationTextParser.getElementName(), annotationTextParser);
	}

	@Override
	public Class<? extends BaseElement> getBpmnElementType() {
		return Group.class;
	}

	@Override
	protected String getXMLElementName() {
		return "group";
	}

	@Override
	protected BaseElement convertXMLToElement(XMLStreamReader xtr, BpmnModel model) throws Exception {
		Group bpmnGroup = new Group();
		BpmnXMLUtil.addXMLLocation(bpmnGroup, xtr);
        // Attributes not named in either default list are stored on the group as custom
        // attributes.
        BpmnXMLUtil.addCustomAttributes(xtr, bpmnGroup, new List[]{defaultElementAttributes, defaultActivityAttributes});
        
        // name
        String name = xtr.getAttributeValue(null, ATTRIBUTE_NAME);
        // A missing or empty name attribute adds no extension attribute.
        if (CommonUtil.isNotEmpty(name)) {
        		ExtensionAttribute extensionAttribute = new ExtensionAttribute();
        		extensionAttribute.setName(ATTRIBUTE_NAME);
        		extensionAttribute.setValue(name);
        		bpmnGroup.addAttribute(extensionAttribute);
        }
        
        // Runs after the attributes are read, because getAttributeValue only works while the
        // reader sits on the group's start element, and this call moves the reader on through the
        // children.
        parseChildElements(getXMLElementName(), bpmnGroup, childParserMap, model, xtr);
        
        return bpmnGroup;
	}

	@Override
	protected void writeAdditionalAttributes(BaseElement baseElement, BpmnModel bpmnModel, XMLStreamWriter xmlStreamWriter) throws Exception {
	
	}

	@Override
	protected void writeAdditionalChildElements(BaseElement baseElement, BpmnModel model, XMLStreamWriter xtw) throws Exception {
		Group bpmnGroup = (Group) baseElement;
		// An empty name writes no name element at all.
		if (StringUtils.isNotEmpty(bpmnGroup.getName())) {
            xtw.writeStartElement("name");
            xtw.writeCharacters(bpmnGroup.getName());
            xtw.writeEndElement();
        }
	}

}
