/*
 * Tests that the four custom converters read and write groups and gateways, and that the library's
 * default validator reports the expected messages. Converters are registered once before any test,
 * and every test builds its model through read, which wraps a small process body in a fixed
 * definitions document. Output is checked by compacting the written XML and searching it for
 * fragments. Validation results are flattened to "problem@activityId" strings, so assertions
 * compare plain text, including the Chinese messages.
 */
package com.jalbefen.engine.bpm.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalbefen.engine.bpm.common.convert.BpmnGroupXmlConverter;
import com.jalbefen.engine.bpm.common.convert.ExclusiveGatewayXmlConverter;
import com.jalbefen.engine.bpm.common.convert.InclusiveGatewayXmlConverter;
import com.jalbefen.engine.bpm.common.convert.ParallelGatewayXmlConverter;
import com.jalbefen.engine.bpm.common.model.Group;
import com.jalbefen.engine.bpm.common.validator.BpmnValidatorFactory;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.stream.XMLInputFactory;

import org.activiti.bpmn.converter.BpmnXMLConverter;
import org.activiti.bpmn.model.BpmnModel;
import org.activiti.validation.ValidationError;
import org.junit.BeforeClass;
import org.junit.Test;

public class BpmnCommonTest {

	@BeforeClass
	public static void registerConverters() {
		// Registration goes through static calls, so read and write depend on this running before
		// any test; without it the group and gateway elements would not use these converters.
		BpmnXMLConverter.addConverter(new BpmnGroupXmlConverter());
		BpmnXMLConverter.addConverter(new ExclusiveGatewayXmlConverter());
		BpmnXMLConverter.addConverter(new InclusiveGatewayXmlConverter());
		BpmnXMLConverter.addConverter(new ParallelGatewayXmlConverter());
	}

	private static BpmnModel read(String processBody) throws Exception {
		// The x prefix is bound to urn:x for the gateway attribute test, and xsi is declared so
		// that conditionExpression can carry xsi:type; the process id is always p.
		String xml = "<definitions xmlns=\"http://www.omg.org/spec/BPMN/20100524/MODEL\""
				+ " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:x=\"urn:x\""
				+ " targetNamespace=\"urn:test\"><process id=\"p\">" + processBody + "</process></definitions>";
		return new BpmnXMLConverter().convertToBpmnModel(XMLInputFactory.newInstance().createXMLStreamReader(new StringReader(xml)));
	}

	/** The model written back, with the indentation between tags left out. */
	private static String write(BpmnModel model) {
		// For example, a line break and spaces between "<group id=\"g1\">" and "<name>" are
		// removed, so one contains check can match the whole element.
		return new String(new BpmnXMLConverter().convertToXML(model), StandardCharsets.UTF_8).replaceAll(">\\s+<", "><");
	}

	/** Each error as "problem@activityId". */
	private static List<String> validate(BpmnModel model) {
		List<String> problems = new ArrayList<String>();
		for (ValidationError error : new BpmnValidatorFactory().createDefaultProcessValidator().validate(model)) {
			// Process-level problems have a null activity id, so they come out as, for example,
			// "开始节点不能为空@null".
			problems.add(error.getProblem() + "@" + error.getActivityId());
		}
		return problems;
	}

	@Test
	public void groupNameIsReadAndWrittenAsChild() throws Exception {
		BpmnModel model = read("<startEvent id=\"s\"/><group id=\"g1\" name=\"Review\"/><group id=\"g2\" name=\"\"/>");
		assertEquals("Review", ((Group) model.getMainProcess().getArtifact("g1")).getName());
		// An empty name attribute reads back as null, and the written g2 therefore has no name
		// child.
		assertNull(((Group) model.getMainProcess().getArtifact("g2")).getName());

		String xml = write(model);
		assertTrue(xml, xml.contains("<group id=\"g1\"><name>Review</name></group>"));
		assertTrue(xml, xml.contains("<group id=\"g2\"></group>"));
	}

	@Test
	public void gatewaysKeepCustomAttributes() throws Exception {
		BpmnModel model = read("<exclusiveGateway id=\"xg\" x:a=\"1\"/><inclusiveGateway id=\"ig\" x:a=\"2\"/>"
				+ "<parallelGateway id=\"pg\" x:a=\"3\"/>");
		String xml = write(model);
		String[] ids = { "xg", "ig", "pg" };
		for (int i = 0; i < ids.length; i++) {
			// Index i pairs xg, ig and pg with the values 1, 2 and 3; each value must be kept
			// under namespace urn:x and written back with the x prefix.
			assertEquals(String.valueOf(i + 1), model.getFlowElement(ids[i]).getAttributeValue("urn:x", "a"));
			assertTrue(xml, xml.contains("x:a=\"" + (i + 1) + "\""));
		}
	}

	@Test
	public void processNeedsStartAndEndEvents() throws Exception {
		// A lone user task has neither event, so both process-level errors are expected.
		List<String> problems = validate(read("<userTask id=\"t\"/>"));
		assertTrue(problems.toString(), problems.contains("开始节点不能为空@null"));
		assertTrue(problems.toString(), problems.contains("结束节点不能为空@null"));
	}

	@Test
	public void exclusiveGatewayNeedsRoutes() throws Exception {
		List<String> problems = validate(read("<startEvent id=\"s\"/><endEvent id=\"e\"/>"
				+ "<exclusiveGateway id=\"none\"/><exclusiveGateway id=\"conditional\"/><exclusiveGateway id=\"plain\"/>"
				+ "<sequenceFlow id=\"f1\" sourceRef=\"conditional\" targetRef=\"e\">"
				+ "<conditionExpression xsi:type=\"tFormalExpression\">${ok}</conditionExpression></sequenceFlow>"
				+ "<sequenceFlow id=\"f2\" sourceRef=\"plain\" targetRef=\"e\"/>"));
		// Exactly two errors: "plain", with one unconditional outgoing flow, must not be reported,
		// while "conditional", whose only flow carries a condition, must be.
		assertEquals(2, problems.size());
		assertTrue(problems.toString(), problems.contains("互斥网关无输出路由@none"));
		assertTrue(problems.toString(), problems.contains("互斥网关只有一条输出路由@conditional"));
	}

	@Test
	public void parallelGatewaysComeInPairs() throws Exception {
		String events = "<startEvent id=\"s\"/><endEvent id=\"e\"/>";
		// A single parallel gateway gives exactly one process-level error, while two gateways with
		// no flows between them give none.
		assertEquals(Arrays.asList("并行网关必须成对出现@null"), validate(read(events + "<parallelGateway id=\"fork\"/>")));
		assertTrue(validate(read(events + "<parallelGateway id=\"fork\"/><parallelGateway id=\"join\"/>")).isEmpty());
	}

}
