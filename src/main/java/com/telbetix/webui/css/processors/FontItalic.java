/*
 * Maps a "FontItalic" flag entry to a font-style declaration, either italic or normal. A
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
public class FontItalic implements StyleProcessor {
	
	private final static String FontItalic = "FontItalic";
	public final static String font_style = "font-style";
	
	private final static String italic = "italic";
	private final static String normal = "normal";
	private final static String Yes = "Yes";
	
	@Override
	public List<Entry<String, String>> apply(Entry<String, String> t) {
		List<Entry<String, String>> entries = new ArrayList<Entry<String, String>>();
		if (test(t)) {
			// Only a trimmed "Yes", in any case, gives italic. Every other value gives normal, so
			// a matching key always yields exactly one declaration.
			String v = Yes.equalsIgnoreCase(t.getValue().trim()) ? italic : normal;
			Entry<String, String> entry = new AbstractMap.SimpleEntry<String, String>(font_style, v);
			entries.add(entry);
		}
		return entries;
	}

	@Override
	public boolean test(Entry<String, String> t) {
		return FontItalic.equalsIgnoreCase(t.getKey().trim());
	}

}
