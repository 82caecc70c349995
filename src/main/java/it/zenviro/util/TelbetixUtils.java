/*
 * Normalizes a color setting into CSS text: hex codes and var() references pass through
 * lowercased, --names are wrapped in var(), and a 12-character R/G/B code becomes rgb(...) with
 * leading zeros stripped by checkColor; anything else gives null.
 */
package it.zenviro.util;

import org.apache.commons.lang.StringUtils;

public class TelbetixUtils {
	public static String getRGB(String color) {
		try {
			if(StringUtils.isBlank(color))
				return null;
			if(color.toLowerCase().trim().startsWith("#"))
				return color.toLowerCase();
			if(color.toLowerCase().trim().startsWith("var("))
				return color.toLowerCase();
			if(color.trim().startsWith("--"))
				return "var("+color.toLowerCase()+")";
			
			if(color.length()!=12)
				return null;

			// 12-character code with R, G and B markers, each followed by its component
			var r = color.substring(color.indexOf('R') + 1, 4);
			var g = color.substring(color.indexOf('G') + 1, 8);
			var b = color.substring(color.indexOf('B') + 1, 12);

			r = checkColor(r);
			g = checkColor(g);
			b = checkColor(b);

			return "rgb(" + r.trim() + ", " + g.trim() + ", " + b.trim() + ")";
		} catch (IndexOutOfBoundsException ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private static String checkColor(String v) {
		while (!v.isEmpty()) {
			if (v.startsWith("0"))
				v = v.substring(1);
			else
				break;
		}
		if (v.isEmpty())
			v = "0";

		return v;
	}
}
