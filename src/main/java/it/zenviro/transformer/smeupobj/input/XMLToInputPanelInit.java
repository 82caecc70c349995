package it.zenviro.transformer.smeupobj.input;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;

/**
 * Reads the initial values of an input panel: the {@code <Field Cod= Val=>} elements of its
 * {@code <Line Id="0">}, in the vocabulary of the update reply.
 */
public class XMLToInputPanelInit {

	private XMLToInputPanelInit() {
	}

	/**
	 * @return the fields in document order, none when the reply has no Line
	 */
	public static List<InputField> completeForm(XMLEventReader reader) throws XMLStreamException {
		List<InputField> fields = XMLToInputPanelUpdate.toInputPanelResponse(reader).getUpdateResponse().getFields();
		return fields == null ? new ArrayList<>() : fields;
	}
}
