package it.zenviro.transformer.smeupobj.input;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The default values of the components' attributes: component code, then attribute name, then
 * value. They are read from {@code Defaults.properties} beside this class, one
 * {@code COMP.attribute=value} a line.
 */
public class Defaults extends HashMap<String, Map<String, String>> {

	private static final long serialVersionUID = 1L;

	private static final String RESOURCE = "Defaults.properties";

	public static Defaults defaults() {
		Properties properties = new Properties();
		try (InputStream in = Defaults.class.getResourceAsStream(RESOURCE)) {
			properties.load(in);
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
		Defaults defaults = new Defaults();
		for (String key : properties.stringPropertyNames()) {
			int dot = key.indexOf('.');
			defaults.computeIfAbsent(key.substring(0, dot), c -> new HashMap<>()).put(key.substring(dot + 1),
					properties.getProperty(key));
		}
		return defaults;
	}
}
