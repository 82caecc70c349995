package it.zenviro.setup;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

/**
 * Reads a {@code <Variables>} block, one {@code <Variable>} child an expression, its scope named by
 * the attribute: {@code <Variable Sch.Var="[V1]=A"/>} (also Ssc.Var, Sec.Var, Loo.Var, Com.Var).
 * It starts on the peeked Variables start tag and stops with its end tag still pending.
 */
public class XMLToSetupVariables implements Function<XMLEventReader, TelbetixVariables> {

	private static final String VARIABLES_TAG_NAME = "Variables";
	private static final String VARIABLE_TAG_NAME = "Variable";

	@Override
	public TelbetixVariables apply(XMLEventReader reader) {
		TelbetixVariables variables = new TelbetixVariables();
		Map<String, List<String>> scopes = Map.of("Sch.Var", variables.getSchExpressions(), "Ssc.Var",
				variables.getSscExpressions(), "Sec.Var", variables.getSecExpressions(), "Loo.Var",
				variables.getLooExpressions(), "Com.Var", variables.getComExpressions());
		try {
			reader.nextEvent();
			while (reader.hasNext()) {
				XMLEvent event = reader.peek();
				if (event.isEndElement() && VARIABLES_TAG_NAME.equalsIgnoreCase(event.asEndElement().getName().getLocalPart())) {
					break;
				}
				if (event.isStartElement() && VARIABLE_TAG_NAME.equals(event.asStartElement().getName().getLocalPart())) {
					StartElement element = event.asStartElement();
					for (Map.Entry<String, List<String>> scope : scopes.entrySet()) {
						Attribute attribute = element.getAttributeByName(new QName(scope.getKey()));
						if (attribute != null) {
							scope.getValue().add(attribute.getValue());
						}
					}
				}
				reader.nextEvent();
			}
		} catch (XMLStreamException e) {
			// Wrapped unchecked because Function.apply cannot declare XMLStreamException.
			throw new RuntimeException(e);
		}
		return variables;
	}
}
