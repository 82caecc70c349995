/*
 * Converts a Messaggio start element into a TelbeTixMessage using only its attributes: texts,
 * level, type, the T1/P1/K1 object, the T2/P2/K2 counter object, Gravity and Mode. Child elements
 * are not read here, and callers attach any popup separately. The message's timestamp is the
 * moment of conversion, set by its constructor.
 */
package it.zenviro.loocup.connector.reader;

import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.util.Optional;
import java.util.function.Function;

import javax.xml.namespace.QName;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;

public class XMLToMessage implements Function<StartElement, TelbeTixMessage> {

	private static final String MESSAGE_ATTRIBUTE_NAME = "Testo";
	private static final String FULL_MESSAGE_ATTRIBUTE_NAME = "TestoCompleto";
	private static final String LIVELLO_ATTRIBUTE_NAME = "Livello";
	private static final String TIPO_ATTRIBUTE_NAME = "Tipo";
	private static final String T1_ATTRIBUTE_NAME = "T1";
	private static final String P1_ATTRIBUTE_NAME = "P1";
	private static final String K1_ATTRIBUTE_NAME = "K1";
	private static final String T2_ATTRIBUTE_NAME = "T2";
	private static final String P2_ATTRIBUTE_NAME = "P2";
	private static final String K2_ATTRIBUTE_NAME = "K2";
	private static final String GRAVITY_ATTRIBUTE_NAME = "Gravity";
	private static final String MODE_ATTRIBUTE_NAME = "Mode";

	@Override
	public TelbeTixMessage apply(StartElement startElement) {
		TelbeTixMessage message = new TelbeTixMessage();

		Attribute messageAttribute = startElement.getAttributeByName(new QName(MESSAGE_ATTRIBUTE_NAME));
		if (null != messageAttribute) {
			message.setMessage(messageAttribute.getValue());
		}

		Attribute fullMessageAttribute = startElement.getAttributeByName(new QName(FULL_MESSAGE_ATTRIBUTE_NAME));
		if (null != fullMessageAttribute) {
			message.setFullMessage(fullMessageAttribute.getValue());
		}

		// A missing or blank Livello leaves the level at 0, which counts as info when no Gravity
		// is set. Surrounding spaces are trimmed, so " 70 " gives 70, an error level. Text that is
		// not an integer makes Integer.parseInt throw NumberFormatException.
		Attribute livelloAttribute = startElement.getAttributeByName(new QName(LIVELLO_ATTRIBUTE_NAME));
		if (null != livelloAttribute && ! livelloAttribute.getValue().trim().isEmpty()) {
			message.setLivello(Integer.parseInt(livelloAttribute.getValue().trim()));
		}

		Attribute tipoAttribute = startElement.getAttributeByName(new QName(TIPO_ATTRIBUTE_NAME));
		if (null != tipoAttribute) {
			message.setTipo(tipoAttribute.getValue());
		}
		
		Attribute t1 = startElement.getAttributeByName(new QName(T1_ATTRIBUTE_NAME));
		Attribute p1 = startElement.getAttributeByName(new QName(P1_ATTRIBUTE_NAME));
		Attribute k1 = startElement.getAttributeByName(new QName(K1_ATTRIBUTE_NAME));
		// Missing T1/P1/K1 become empty strings, so a TelbetixObject is always set and never null.
		String tipo = t1 == null ? "" : t1.getValue();
		String parametro = p1 == null ? "" : p1.getValue();
		String codice = k1 == null ? "" : k1.getValue();
		message.setTelbetixObject(new TelbetixObject(tipo, parametro, codice));
		
		// The counter object follows the same rule as the first: missing parts become empty
		// strings, so it is always set.
		Attribute t2 = startElement.getAttributeByName(new QName(T2_ATTRIBUTE_NAME));
		Attribute p2 = startElement.getAttributeByName(new QName(P2_ATTRIBUTE_NAME));
		Attribute k2 = startElement.getAttributeByName(new QName(K2_ATTRIBUTE_NAME));
		String counterTipo = t2 == null ? "" : t2.getValue();
		String counterParametro = p2 == null ? "" : p2.getValue();
		String counterCodice = k2 == null ? "" : k2.getValue();
		message.setCounterObject(new TelbetixObject(counterTipo, counterParametro, counterCodice));
		
		// Gravity and Mode are set only when the attribute exists. Without them the message falls
		// back to livello bands and displayInDialog is false. Present but unknown values map to
		// INFO and PM.
		Optional.ofNullable(startElement.getAttributeByName(new QName(GRAVITY_ATTRIBUTE_NAME))).ifPresent(gravity -> message.setGravity(TelbeTixMessage.Gravity.fromString(gravity.getValue())));
		Optional.ofNullable(startElement.getAttributeByName(new QName(MODE_ATTRIBUTE_NAME))).ifPresent(mode -> message.setMode(TelbeTixMessage.Mode.fromString(mode.getValue())));	
		
		return message;
	}

}
