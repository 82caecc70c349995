/*
 * Checks small helpers from the Telbetix library and from this project, one concern per test. They
 * cover toolbar template parsing, the class read from a cell's style, extension attribute lookup
 * with defaults, conversion of positions and colour codes, reading a Dyn element, and the OAV
 * names taken from a FUN. Each case feeds a literal input and compares the exact result, so the
 * assertions also serve as worked examples of each helper.
 */
package it.zenviro.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.telbetix.service.oav.OavUtils;
import com.telbetix.telbetix.connector.fun.FUNParser;
import com.telbetix.telbetix.connector.reader.TelbetixEventReader;
import com.telbetix.toolbar.Toolbars;
import com.telbetix.webui.gclass.GCellHelper;

import it.zenviro.transformer.dyn.Dyn;
import it.zenviro.transformer.dyn.XMLToDyn;
import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.smeupobj.input.ExtensionsManager;

import java.io.StringReader;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLEventReader;

import org.junit.jupiter.api.Test;

class HelpersTest {

	@Test
	void toolTemplateBecomesMap() {
		// The template is split on |, New(1) keeps its inner parentheses, and the third part, A(1)
		// B(2), gives no entry.
		assertEquals(Map.of("Pos", "top", "Btn", "New(1)"), Toolbars.fromToolTemplateToMap("Pos(top)|Btn(New(1))|A(1) B(2)"));
	}

	@Test
	void gCellClassComesFromRepeatedStyle() {
		// S(red) yields its class only when C(Yes) is also there, and C(No) gives null. A bare
		// value such as 12A31 comes back unchanged.
		assertEquals("red", GCellHelper.getPreviousGCellClass(new TelbetixObject(";;S(red) C(Yes)")));
		assertNull(GCellHelper.getPreviousGCellClass(new TelbetixObject(";;S(red) C(No)")));
		assertEquals("12A31", GCellHelper.getPreviousGCellClass(new TelbetixObject(";;12A31")));
	}

	@Test
	void extensionAttributesResolveAgainstDefaultsAndContext() {
		assertEquals("50", ExtensionsManager.getExtAttributeByName("Max(50) Min(1)", "Max"));
		// A missing attribute gives the empty string, not null.
		assertEquals("", ExtensionsManager.getExtAttributeByName("Min(1)", "Max"));
		// PGB has a shipped default Max of 100, used when the extension gives none or a blank one.
		assertEquals("100", ExtensionsManager.getResolvedExtAttributeByName(null, "PGBMin(5)", "PGB", "Max"));
		assertEquals("75", ExtensionsManager.getResolvedExtAttributeByName(null, "PGBMax(75)", "PGB", "Max"));
		// The first argument rewrites the value: a blank result falls back to the default 100, and
		// any other result is returned as it is.
		assertEquals("100", ExtensionsManager.getResolvedExtAttributeByName(e -> " ", "PGBMax([V])", "PGB", "Max"));
		assertEquals("V=42", ExtensionsManager.getResolvedExtAttributeByName(e -> e.replace("[V]", "V=42"), "PGBMax([V])", "PGB", "Max"));
		assertNull(ExtensionsManager.getResolvedExtAttributeByName(null, "XXXMax(1)", "XXX", "Max"));
	}

	@Test
	void geoPositionsAndColoursConvert() throws Exception {
		// Spaces are dropped and the comma becomes ;. The numbers are shortened with rounding, so
		// here each result has seven characters, sign and point included: 0.123456 becomes 0.12346
		// and -0.0123456 becomes -0.0123.
		assertEquals("45.1235;-122.12", GeoPositionUtils.checkAndConvert(" 45.123456 , -122.123456 "));
		assertEquals("0.12346;-0.0123", GeoPositionUtils.checkAndConvert("0.123456;-0.0123456"));
		// 91 as the first value makes the call throw.
		assertThrows(Exception.class, () -> GeoPositionUtils.checkAndConvert("91;0"));
		// Each three-digit part becomes a decimal rgb() value without leading zeros. A code
		// starting with -- becomes a CSS variable in lower case, and an incomplete code gives
		// null.
		assertEquals("rgb(255, 0, 10)", TelbetixUtils.getRGB("R255G000B010"));
		assertEquals("var(--main)", TelbetixUtils.getRGB("--MAIN"));
		assertNull(TelbetixUtils.getRGB("R255"));
	}

	@Test
	void dynamismReadsTargetsAndVariables() throws Exception {
		XMLEventReader reader = new TelbetixEventReader(new StringReader(
				"<Dyn When=\"Click\" Where=\"A;x,B\" Exec=\"F(EXB;JA_00_01;LIST)\" Sch.Var=\"[V1]=1\" Loo.Var=\"[V2]=2\"/>"));
		// nextTag skips the document start to reach the Dyn element. Where is split on commas and
		// only the part before ; is kept, so A;x,B gives A and B. Sch.Var and Loo.Var fill the two
		// expression lists.
		Dyn dyn = XMLToDyn.transform(reader.nextTag().asStartElement());
		assertEquals("Click", dyn.getEvent());
		assertEquals(List.of("A", "B"), dyn.getTargets());
		assertEquals("F(EXB;JA_00_01;LIST)", dyn.getExec());
		assertEquals(List.of("[V1]=1"), dyn.getVariables().getSchExpressions());
		assertEquals(List.of("[V2]=2"), dyn.getVariables().getLooExpressions());
	}

	@Test
	void oavNamesComeFromTheFunParameters() {
		// Nam(ab|cd) gives the names split on | and upper-cased, even after a group that holds
		// nested parentheses. Without Nam, or for PING, the result is null.
		assertArrayEquals(new String[] { "AB", "CD" },
				OavUtils.getVarOavNam(new FUNParser().parse("F(EXB;JA_00_01;LIST) 1(CN;CLI;1) P(X(a(b)) Nam(ab|cd))")));
		assertNull(OavUtils.getVarOavNam(new FUNParser().parse("F(EXB;JA_00_01;LIST) P(X(1))")));
		assertNull(OavUtils.getVarOavNam(new FUNParser().parse("PING")));
	}
}
