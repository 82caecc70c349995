package it.zenviro.transformer.tree;

import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.smeupobj.XMLToTelbetixObject;

import java.util.function.Function;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.StartElement;

/**
 * Turns the start element the reader is positioned at into a TelbetixObject, then passes it to
 * transform. peek does not consume the event.
 */
public abstract class AbstractTelbetixTreeTransformer<T> implements Function<XMLEventReader, T> {
	
	private final XMLToTelbetixObject xmlToTelbetixObject = new XMLToTelbetixObject();
	@Override
	public T apply(XMLEventReader reader) {
		TelbetixObject telbetixObject = null;
		try {
			StartElement startElement = reader.peek().asStartElement();
			telbetixObject = xmlToTelbetixObject.apply(startElement);
		} catch (XMLStreamException e) {
			// Wrapped unchecked because Function.apply cannot declare XMLStreamException.
			throw new RuntimeException(e);
		}

		return transform(telbetixObject);

	}

	public abstract T transform(TelbetixObject telbetixObject);

}
