/*
 * Example of the caller's part: registers the library's converters, reads a BPMN file, validates
 * the model with the library's validator factory, then prints the errors and the model written
 * back. Run from the project root as the README says.
 */
import com.jalbefen.engine.bpm.common.convert.BpmnGroupXmlConverter;
import com.jalbefen.engine.bpm.common.convert.ExclusiveGatewayXmlConverter;
import com.jalbefen.engine.bpm.common.convert.InclusiveGatewayXmlConverter;
import com.jalbefen.engine.bpm.common.convert.ParallelGatewayXmlConverter;
import com.jalbefen.engine.bpm.common.validator.BpmnValidatorFactory;

import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import javax.xml.stream.XMLInputFactory;

import org.activiti.bpmn.converter.BpmnXMLConverter;
import org.activiti.bpmn.model.BpmnModel;
import org.activiti.validation.ValidationError;

public class BpmnExample {

	public static void main(String[] args) throws Exception {
		BpmnXMLConverter.addConverter(new BpmnGroupXmlConverter());
		BpmnXMLConverter.addConverter(new ExclusiveGatewayXmlConverter());
		BpmnXMLConverter.addConverter(new InclusiveGatewayXmlConverter());
		BpmnXMLConverter.addConverter(new ParallelGatewayXmlConverter());

		BpmnModel model;
		try (InputStream in = Files.newInputStream(Paths.get(args[0]))) {
			model = new BpmnXMLConverter().convertToBpmnModel(XMLInputFactory.newInstance().createXMLStreamReader(in));
		}

		PrintStream out = new PrintStream(System.out, true, "UTF-8");
		List<ValidationError> errors = new BpmnValidatorFactory().createDefaultProcessValidator().validate(model);
		if (errors.isEmpty()) {
			out.println("No validation errors.");
		}
		for (ValidationError error : errors) {
			out.println(error);
		}
		out.println(new String(new BpmnXMLConverter().convertToXML(model), "UTF-8"));
	}

}
