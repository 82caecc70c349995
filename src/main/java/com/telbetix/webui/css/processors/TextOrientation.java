/*
 * Maps a "TxtOri" entry to a writing-mode declaration. A non-matching key gives an empty list.
 */
package com.telbetix.webui.css.processors;

import com.telbetix.webui.css.StyleProcessor;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import javax.enterprise.context.Dependent;

@Dependent
public class TextOrientation implements StyleProcessor {

	private final static String TEXT_ORIENTATION = "TxtOri";
	private final static String WRITING_MODE = "writing-mode";

	@Override
	public List<Entry<String, String>> apply(Entry<String, String> t) {
		List<Entry<String, String>> entries = new ArrayList<Entry<String, String>>();
		if (test(t)) {
			Entry<String, String> entry;
			String orientation = t.getValue().trim();
			// Only "VR", in any case after trimming, gives vertical-lr. Every other value,
			// including an empty one, gives inherit, so a matching key always yields exactly one
			// declaration.
			if (orientation.equalsIgnoreCase("VR"))
				entry = new AbstractMap.SimpleEntry<String, String>(WRITING_MODE, "vertical-lr");
			else
				entry = new AbstractMap.SimpleEntry<String, String>(WRITING_MODE, "inherit");
			entries.add(entry);
		}
		return entries;
	}

	@Override
	public boolean test(Entry<String, String> t) {
		return TEXT_ORIENTATION.equalsIgnoreCase(t.getKey().trim());
	}

}
