package it.zenviro.transformer.util;

import java.io.Serializable;

/**
 * This interface represents and abstract node
 */
public interface Node<T extends Serializable> extends Serializable {
	/**
	 * Returns the content of the node
	 * @return The content of the node
	 */
	T getContent();
	/**
	 * Updates the content of the node
	 */
	void setContent(T content);
}
