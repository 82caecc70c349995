/*
 * Maps an "Align" style entry to a single text-align declaration. If the key does not match, apply
 * returns an empty list, so callers can offer every entry to every processor.
 */
package com.telbetix.webui.css.processors;

import com.telbetix.webui.css.StyleProcessor;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import javax.enterprise.context.Dependent;

@Dependent
public class Align implements StyleProcessor {

	public final static String Align = "Align";
	public final static String text_align = "text-align";
	
	@Override
	public List<Entry<String, String>> apply(Entry<String, String> t) {
		List<Entry<String, String>> entries = new ArrayList<Entry<String, String>>();
		if (test(t)) {
			// The value must be non-null and is lowercased, so "Center" becomes "center".
			Entry<String, String> entry = new AbstractMap.SimpleEntry<String, String>(text_align, t.getValue().toLowerCase());
			entries.add(entry);
		}
		return entries;
	}

	@Override
	public boolean test(Entry<String, String> t) {
		// The key is trimmed and compared without case, so " align " matches.
		return Align.equalsIgnoreCase(t.getKey().trim());
	}

}
