/*
 * Maps a "BorderRadius" entry to a border-radius declaration. A non-matching key gives an empty
 * list.
 */
package com.telbetix.webui.css.processors;

import com.telbetix.webui.css.StyleProcessor;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import javax.enterprise.context.Dependent;

@Dependent
public class BorderRadius implements StyleProcessor {

	public final static String BorderRadius = "BorderRadius";
	
	@Override
	public List<Entry<String, String>> apply(Entry<String, String> t) {
		List<Entry<String, String>> entries = new ArrayList<Entry<String, String>>();
		if (test(t)) {
			// An empty value after trimming falls back to "0px". Any other value is passed through
			// as trimmed, with no unit check, so "5px 10px" stays as it is.
			String v = "0px";
			String value = t.getValue().trim();
			if (!value.isEmpty())
				v = value;
			Entry<String, String> entry = new AbstractMap.SimpleEntry<String, String>("border-radius", v);
			entries.add(entry);
		}
		return entries;
	}

	@Override
	public boolean test(Entry<String, String> t) {
		return BorderRadius.equalsIgnoreCase(t.getKey().trim());
	}

}
