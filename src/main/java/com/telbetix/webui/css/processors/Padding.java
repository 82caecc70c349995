/*
 * Maps a "Padding" entry to a padding declaration with a lowercased value. A non-matching key
 * gives an empty list.
 */
package com.telbetix.webui.css.processors;

import com.telbetix.webui.css.StyleProcessor;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import javax.enterprise.context.Dependent;

@Dependent
public class Padding implements StyleProcessor {

	public final static String Padding = "Padding";
	public final static String padding = "padding";
	
	@Override
	public List<Entry<String, String>> apply(Entry<String, String> t) {
		List<Entry<String, String>> entries = new ArrayList<Entry<String, String>>();
		if (test(t)) {
			// Lowercasing turns units such as "5PX" into "5px". The value is not trimmed and must
			// be non-null.
			Entry<String, String> entry = new AbstractMap.SimpleEntry<String, String>(padding, t.getValue().toLowerCase());
			entries.add(entry);
		}
		return entries;
	}

	@Override
	public boolean test(Entry<String, String> t) {
		return Padding.equalsIgnoreCase(t.getKey().trim());
	}

}
