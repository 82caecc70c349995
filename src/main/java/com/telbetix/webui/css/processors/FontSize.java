/*
 * Maps a "FontSize" entry to a font-size declaration in points. A non-matching key gives an empty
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
public class FontSize implements StyleProcessor {

	public final static String FontSize = "FontSize";
	public final static String font_size = "font-size";
	
	@Override
	public List<Entry<String, String>> apply(Entry<String, String> t) {
		List<Entry<String, String>> entries = new ArrayList<Entry<String, String>>();
		if (test(t)) {
			// "pt" is appended to the untrimmed value, so "10" becomes "10pt" and " 10" becomes "
			// 10pt". A null value gives "nullpt".
			Entry<String, String> entry = new AbstractMap.SimpleEntry<String, String>(font_size, t.getValue()+"pt");
			entries.add(entry);
		}
		return entries;
	}

	@Override
	public boolean test(Entry<String, String> t) {
		return FontSize.equalsIgnoreCase(t.getKey().trim());
	}

}
