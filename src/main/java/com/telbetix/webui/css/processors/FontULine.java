/*
 * Maps either a "FontULine" or a "FontUnder" flag entry to a text-decoration declaration,
 * underline or none. A non-matching key gives an empty list.
 */
package com.telbetix.webui.css.processors;

import com.telbetix.webui.css.StyleProcessor;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import javax.enterprise.context.Dependent;

@Dependent
public class FontULine implements StyleProcessor {

	private final static String FontULine = "FontULine";
	private final static String FontUnder = "FontUnder";
	
	public final static String text_decoration = "text-decoration";
	
	private final static String underline = "underline";
	private final static String none = "none";
	private final static String Yes = "Yes";
	
	
	
	@Override
	public List<Entry<String, String>> apply(Entry<String, String> t) {
		List<Entry<String, String>> entries = new ArrayList<Entry<String, String>>();
		if (test(t)) {
			// Only a trimmed "Yes", in any case, gives underline. Any other value gives none,
			// which also clears any inherited decoration.
			String v = Yes.equalsIgnoreCase(t.getValue().trim()) ? underline : none;
			Entry<String, String> entry = new AbstractMap.SimpleEntry<String, String>(text_decoration, v);
			entries.add(entry);
		}
		return entries;
	}

	@Override
	public boolean test(Entry<String, String> t) {
		// Both key spellings are accepted, compared without case after trimming.
		return FontULine.equalsIgnoreCase(t.getKey().trim()) || FontUnder.equalsIgnoreCase(t.getKey().trim());
	}

}
