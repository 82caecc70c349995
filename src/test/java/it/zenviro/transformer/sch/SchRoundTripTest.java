/*
 * Checks that a Sch screen description survives a round trip. XMLToSch reads a sample document,
 * SchToXML writes it back as text, and reading that text again must give the same Sch.
 * assertSameSch compares the two field by field. Several values are compared in text form through
 * toString or String.valueOf, and helpers flatten trees and elements into comparable strings. The
 * first part of the test also pins what the sample itself yields, so that the round trip is
 * checked on known content.
 */
package it.zenviro.transformer.sch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telbetix.telbetix.connector.reader.TelbetixEventReader;
import com.telbetix.toolbar.ToolbarState;

import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.setup.SetupKey;
import it.zenviro.transformer.layout.NodeLayout;
import it.zenviro.transformer.smeupele.TelbetixElement;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class SchRoundTripTest {

	private static Sch read(Reader reader) throws Exception {
		// The file and the written text both go through the same reader, so any difference comes
		// from SchToXML.
		return XMLToSch.transform(new TelbetixEventReader(reader));
	}

	private static List<String> texts(TelbetixTreeNode node) {
		// Each child becomes its text followed by its child count, and only the first level is
		// compared; for example, a node with text Beta and no children gives Beta0.
		return node.getChildren().stream().map(n -> n.getContent().getTesto() + n.getChildCount()).collect(Collectors.toList());
	}

	private static String element(TelbetixElement element) {
		// Joins value, min and max with slashes. A null element stays null, so it matches only
		// another absent element.
		return element == null ? null : String.join("/", element.getValue(), element.getMin(), element.getMax());
	}

	private static void assertSameSch(Sch expected, Sch actual) {
		assertEquals(expected.getTitle1(), actual.getTitle1());
		assertEquals(expected.getTitle2(), actual.getTitle2());
		assertEquals(expected.getdSep(), actual.getdSep());
		assertEquals(expected.getrFunction().getFun(), actual.getrFunction().getFun());
		assertEquals(expected.getVariables().toString(), actual.getVariables().toString());
		assertEquals(texts(expected.getUiPopup().getTelbetixTreeNode()), texts(actual.getUiPopup().getTelbetixTreeNode()));
		assertEquals(expected.getStyles(), actual.getStyles());
		assertEquals(expected.getLaySetup(), actual.getLaySetup());
		NodeLayout<Sez> layout = actual.getLayout();
		assertEquals(expected.getLayout().getAttributes(), layout.getAttributes());
		assertEquals(expected.getLayout().isHorizontal(), layout.isHorizontal());
		// Only the first two layout children are compared, so the sample must have at least two.
		for (int i = 0; i < 2; i++) {
			NodeLayout<Sez> e = expected.getLayout().getChildren().get(i);
			NodeLayout<Sez> a = layout.getChildren().get(i);
			assertEquals(List.of(e.getAttributes(), e.getDim(), e.isTop(), e.getColumns(), e.getContent().getName()),
					List.of(a.getAttributes(), a.getDim(), a.isTop(), a.getColumns(), a.getContent().getName()));
		}
		// Only the first message of each Sch is compared.
		TelbeTixMessage em = expected.getMessages().get(0);
		TelbeTixMessage am = actual.getMessages().get(0);
		assertEquals(List.of(em.getMessage(), em.getLivello(), em.getTelbetixObject(), em.getGravity(), em.getMode()),
				List.of(am.getMessage(), am.getLivello(), am.getTelbetixObject(), am.getGravity(), am.getMode()));
		assertEquals(expected.getActions().toString(), actual.getActions().toString());
		assertEquals(expected.getSezs().size(), actual.getSezs().size());
		for (int s = 0; s < expected.getSezs().size(); s++) {
			Sez es = expected.getSezs().get(s);
			Sez as = actual.getSezs().get(s);
			// List.of rejects null elements, so values that may be null are wrapped in
			// String.valueOf. Values that are not wrapped, such as name or title, must be non-null
			// in the sample or the comparison throws.
			assertEquals(List.of(es.getName(), String.valueOf(es.getType()), String.valueOf(es.getStyleClass()), es.getSubs().size()),
					List.of(as.getName(), String.valueOf(as.getType()), String.valueOf(as.getStyleClass()), as.getSubs().size()));
			for (int u = 0; u < es.getSubs().size(); u++) {
				Sub e = es.getSubs().get(u);
				Sub a = as.getSubs().get(u);
				assertEquals(List.of(e.getOId(), e.getOTitle(), e.getIco(), String.valueOf(e.getToolState()), String.valueOf(e.getToolTemplate()),
						e.isSpeechEnabled(), String.valueOf(e.getLoad()), e.getSubType(), String.valueOf(e.getLink())),
						List.of(a.getOId(), a.getOTitle(), a.getIco(), String.valueOf(a.getToolState()), String.valueOf(a.getToolTemplate()),
								a.isSpeechEnabled(), String.valueOf(a.getLoad()), a.getSubType(), String.valueOf(a.getLink())));
				// The setup is compared by its text form, which also covers a Sub with no setup.
				assertEquals(String.valueOf(e.getSetup()), String.valueOf(a.getSetup()));
				assertEquals(String.valueOf(e.getDati().getFun()), String.valueOf(a.getDati().getFun()));
				assertEquals(element(e.getDati().getElement()), element(a.getDati().getElement()));
				assertEquals(texts(e.getDati().getTelbetixTreeNode()), texts(a.getDati().getTelbetixTreeNode()));
				assertEquals(String.valueOf(e.getDyns()), String.valueOf(a.getDyns()));
			}
		}
	}

	@Test
	void schIsWrittenBackAndReadAgain() throws Exception {
		// The sample is read as UTF-8 from the classpath.
		Sch sch = read(new InputStreamReader(getClass().getResourceAsStream("/sch/customers.xml"), StandardCharsets.UTF_8));

		// What was read from the document.
		assertEquals("Customers", sch.getTitle1());
		// Variables inside a Sub and a popup after the last one belong to the Sch.
		assertEquals(List.of("[CLI]=0001", "[SEL]=0"), sch.getVariables().getSchExpressions());
		// Com expressions are kept in a list of their own, apart from the Sch expressions.
		assertEquals(List.of("[YEAR]=2026", "[ROW]=1"), sch.getVariables().getComExpressions());
		assertEquals("Next", sch.getUiPopup().getNextButton().getUserObject().getTesto());
		assertEquals("Loaded & ready", sch.getMessages().get(0).getMessage());
		Sub list = sch.getSezs().get(0).getSubs().get(0);
		assertEquals(SubType.MAT, list.getSubType());
		assertEquals(ToolbarState.OPEN, list.getToolState());
		// The tool template is read as a map of attributes.
		assertEquals(Map.of("Pos", "top"), list.getToolTemplate());
		// getAttributeValue looks up Columns under the EXB key for the V1 entry.
		assertEquals("CODCLI|DESCR", list.getSetup().getAttributeValue(SetupKey.EXB, "V1", "Columns"));
		// Each entry is a node's text plus its child count: the first node has one child and the
		// second has none.
		assertEquals(List.of("Acme1", "Beta0"), texts(list.getDati().getTelbetixTreeNode()));
		assertEquals("42", list.getDati().getElement().getValue());
		// The ampersands in the link are read back unescaped.
		assertEquals("http://docs.example/cli?a=1&b=2", list.getLink());
		assertEquals("Filter", list.getUiPopup().getFilterButton().getUserObject().getTesto());
		assertEquals(List.of("S2", "S3"), list.getDyns().get(0).getTargets());
		assertEquals(SubType.HTM, sch.getSezs().get(1).getSubs().get(0).getSubType());
		assertEquals("A", sch.getLayout().getChildren().get(0).getContent().getName());

		String xml = SchToXML.transform(sch);
		// The written form must contain a Base element, and the whole XML is the failure message,
		// so a failure shows what was written.
		assertTrue(xml.contains("<Base>"), xml);
		assertSameSch(sch, read(new StringReader(xml)));
	}
}
