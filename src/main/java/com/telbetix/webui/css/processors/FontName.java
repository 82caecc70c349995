/*
 * Maps a "FontName" entry to a font-family declaration whose value is the entry value. A
 * non-matching key gives an empty list.
 */
package com.telbetix.webui.css.processors;

import com.telbetix.webui.css.StyleProcessor;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import javax.enterprise.context.Dependent;

@Dependent
public class FontName implements StyleProcessor {

	public final static String FontName = "FontName";
	public final static String font_family = "font-family";
	
	@Override
	public List<Entry<String, String>> apply(Entry<String, String> t) {
		List<Entry<String, String>> entries = new ArrayList<Entry<String, String>>();
		if (test(t)) {
			// The value is passed through with no trimming, quoting or change of case.
			Entry<String, String> entry = new AbstractMap.SimpleEntry<String, String>(font_family, t.getValue());
			entries.add(entry);
		}
		return entries;
	}

	@Override
	public boolean test(Entry<String, String> t) {
		return FontName.equalsIgnoreCase(t.getKey().trim());
	}

}
