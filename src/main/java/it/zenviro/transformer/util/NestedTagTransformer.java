package it.zenviro.transformer.util;

import java.io.Serializable;
import java.util.function.Function;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.events.StartElement;

/**
 * This interface defines a NestedTagTransformer.
 */
public interface NestedTagTransformer<V extends Serializable, U extends Node<V>> {
	/**
	 * Returns the transformer which extracts the content for this node
	 * @return The {@link Function} which extracts the contents
	 */
	Function<XMLEventReader, V> getContentTransformer();
	/**
	 * Sets the transformer which extracts the content for this node
	 * @param contentTransformer The {@link Function} which extracts the contents
	 */
	void setContentTransformer(Function<XMLEventReader, V> contentTransformer);
	/**
	 * Transforms the data contained in the XML starting from current event into an instance of an Object of type U
	 * @param event The event currently parsed
	 * @param parentNode The parent node
	 * @return The instance of type U
	 */
	U transform(StartElement event, U parentNode);
}
