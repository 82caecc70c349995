package it.zenviro.loocup.connector.reader;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One setup of a component: its name (null for the default one) and its attributes in the order
 * read.
 */
public class SetupEntry implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;

	private final Map<String, String> attributes = new LinkedHashMap<>();

	public SetupEntry(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * @return the live map of the attributes
	 */
	public Map<String, String> getAttributes() {
		return attributes;
	}

	/**
	 * @return true when the entry has no attribute
	 */
	public boolean isEmpty() {
		return attributes.isEmpty();
	}

	@Override
	public String toString() {
		return "SetupEntry [name=" + name + ", attributes=" + attributes + "]";
	}
}
