/*
 * Turns a "FontColor" entry into a color declaration. Conversion goes through getColorFromValue,
 * which falls back to black when the value is blank, equals a fixed literal, or converts to null.
 * A non-matching key gives an empty list.
 */
package com.telbetix.webui.css.processors;

import com.telbetix.webui.css.StyleProcessor;

import it.zenviro.util.TelbetixUtils;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import javax.enterprise.context.Dependent;

import org.apache.commons.lang.StringUtils;

@Dependent
public class FontColor implements StyleProcessor {

	public final static String FontColor = "FontColor";
	public final static String color = "color";

	private final static String black = "rgb(0,0,0)";

	public static String getColorFromValue(String value) {
		// TODO centralize this method
		String rgb = null;
		// A blank value or that exact literal skips getRGB and leads to black below.
		if(StringUtils.isNotBlank(value) && !value.equals("R000G000B000")){
			rgb = TelbetixUtils.getRGB(value);
		}
		// A null from getRGB is also replaced with black, so the result is never null.
		if (rgb == null) {
			rgb = black;
		}

		return rgb;

	}

	@Override
	public List<Entry<String, String>> apply(Entry<String, String> t) {
		List<Entry<String, String>> entries = new ArrayList<Entry<String, String>>();
		if (test(t)) {
			String v = black;
			String value = t.getValue().trim();
			// If the conversion throws an ArrayIndexOutOfBoundsException, the black default set
			// just above is kept, and a declaration is still added.
			try {
				v = getColorFromValue(value);
			} catch (ArrayIndexOutOfBoundsException e) {
				e.printStackTrace();
			}
			Entry<String, String> entry = new AbstractMap.SimpleEntry<String, String>(color, v);
			entries.add(entry);
		}
		return entries;
	}

	@Override
	public boolean test(Entry<String, String> t) {
		return FontColor.equalsIgnoreCase(t.getKey().trim());
	}

}
