/*
 * Converts a "BackColor" style entry into one background-color declaration. The value is normally
 * converted by TelbetixUtils.getRGB. A non-matching key gives an empty list.
 */
package com.telbetix.webui.css.processors;

import com.telbetix.webui.css.StyleProcessor;

import it.zenviro.util.TelbetixUtils;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import javax.enterprise.context.Dependent;

@Dependent
public class BackColor implements StyleProcessor {

	public final static String BackColor = "BackColor";
	public final static String background_color = "background-color";
	/**
	 * This is used without conversion when the value equals the literal checked below.
	 */
	private final static String slategrey = "rgb(119,136,153)";
	
	@Override
	public List<Entry<String, String>> apply(Entry<String, String> t) {
		List<Entry<String, String>> entries = new ArrayList<Entry<String, String>>();
		//svolge la conversione solo se il colore è diverso da BKC
		if (test(t)) {
			// The default applies only when the trimmed value is exactly that literal. Any other
			// value, including one that differs only in case, goes through getRGB, and its result
			// is used as returned.
			String v = slategrey;
			String value = t.getValue().trim();
			if (!value.equals("R119G136B153"))
				v = TelbetixUtils.getRGB(value);
			Entry<String, String> entry = new AbstractMap.SimpleEntry<String, String>(background_color, v);
			entries.add(entry);
		}
		return entries;
	}

	@Override
	public boolean test(Entry<String, String> t) {
		return BackColor.equalsIgnoreCase(t.getKey().trim());
	}

}
