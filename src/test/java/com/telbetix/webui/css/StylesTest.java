/*
 * Checks that style definitions read from an XML Styles block become CSS declarations.
 * XMLToTelbetixStyle.transform turns each Style element into a map of attributes keyed by its
 * Name, and the css helper then passes each attribute through a fixed list of style processors.
 * The reader must stop before the Styles end tag, which the test then reads itself.
 */
package com.telbetix.webui.css;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telbetix.telbetix.connector.reader.TelbetixEventReader;
import com.telbetix.webui.css.processors.BackColor;
import com.telbetix.webui.css.processors.Border;
import com.telbetix.webui.css.processors.FontBold;

import it.zenviro.transformer.style.XMLToTelbetixStyle;

import java.io.StringReader;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.xml.stream.XMLEventReader;

import org.junit.jupiter.api.Test;

class StylesTest {

	/**
	 * css asks the processors in this order for each entry, and a later put under the same CSS key
	 * replaces an earlier one.
	 */
	private static final List<StyleProcessor> PROCESSORS = List.of(new FontBold(), new BackColor(), new Border());

	private static Map<String, String> css(Map<String, String> style) {
		Map<String, String> css = new LinkedHashMap<>();
		for (Entry<String, String> entry : style.entrySet()) {
			// Every processor whose test accepts the entry adds all the pairs its apply returns,
			// and an attribute that no processor accepts adds nothing. LinkedHashMap keeps the
			// declarations in the order they are produced.
			PROCESSORS.stream().filter(p -> p.test(entry)).forEach(p -> p.apply(entry).forEach(e -> css.put(e.getKey(), e.getValue())));
		}
		return css;
	}

	@Test
	void stylesBecomeCss() throws Exception {
		XMLEventReader reader = new TelbetixEventReader(new StringReader("<Sch><Styles>"
				+ "<Style Name=\"TITLE\" FontBold=\"Yes\" BackColor=\"R255G000B010\" Unknown=\"x\"/>"
				+ "<Style Name=\"BOX\" Border=\"width(2) style(solid) color(rgb(1;2;3));position(top;left) color(#AABBCC)\"/>"
				+ "</Styles><After/></Sch>"));
		Map<String, Map<String, String>> styles = XMLToTelbetixStyle.transform(reader);

		// Name becomes the map key rather than an attribute, and the reader drops the Unknown
		// attribute.
		assertEquals(Map.of("FontBold", "Yes", "BackColor", "R255G000B010"), styles.get("TITLE"));
		assertTrue(reader.nextEvent().isEndElement(), "the Styles end tag is left to the caller");
		// Worked example: R255G000B010 becomes rgb(255, 0, 10), because each three-digit channel
		// is read as a number and its leading zeros disappear.
		assertEquals(Map.of("font-weight", "bold", "background-color", "rgb(255, 0, 10)"), css(styles.get("TITLE")));
		// The second part of the border has a position list and a colour of its own.
		assertEquals(Map.of("border", "2px solid", "border-top", "#aabbcc", "border-left", "#aabbcc"), css(styles.get("BOX")));
	}
}
