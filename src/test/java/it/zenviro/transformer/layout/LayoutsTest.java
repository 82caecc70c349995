/*
 * Checks the three ways layouts are built. FUNToBoxLayouts and FUNToInputPanelLayouts read a
 * layout reply and arrange its content in a tree of NodeLayout nodes, and FileToLayouts reads a
 * layout file and fills its leaves with table columns. The input panel layout is read both through
 * the connection and straight from the same XML file, and both results must pass the same checks.
 * Malformed XML must end in ConversionException.
 */
package it.zenviro.transformer.layout;

import static it.zenviro.transformer.Replies.CONNECTION;
import static it.zenviro.transformer.Replies.fun;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.zenviro.transformer.ConversionException;
import it.zenviro.transformer.box.BoxObject;
import it.zenviro.transformer.box.BoxObjectTransformer;
import it.zenviro.transformer.smeupobj.input.GraphComp;
import it.zenviro.transformer.smeupobj.input.InputFieldGroup;
import it.zenviro.transformer.table.FUNToTelbetixTable;
import it.zenviro.transformer.table.TelbetixTable;

import java.io.InputStream;
import java.nio.file.Files;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class LayoutsTest {

	@Test
	void boxLayoutHasSectionsWithTheirBoxes() {
		LayoutBox layout = new FUNToBoxLayouts(CONNECTION).transform("F(LAY;JA_00_31;BOX)");
		NodeLayout<LinkedList<BoxObject>> root = layout.getNodeLayouts().get(0);
		// Child ids come back in document order.
		assertEquals(List.of("A", "B"), root.getChildren().stream().map(NodeLayout::getId).collect(Collectors.toList()));
		// getDim keeps the size as written, percent sign included.
		assertEquals("40%", root.getChildren().get(0).getDim());
		LinkedList<BoxObject> boxes = root.getChildren().get(0).getContent();
		assertEquals("Hello", boxes.get(0).getFixedValue());
		assertEquals(GraphComp.CAL, boxes.get(1).getGraphComp());
		assertEquals("*ENTER", layout.getLaySetup().getSubmitButton());
		// An unclosed Reply element is not well-formed XML, so transformFromXml must fail with
		// ConversionException.
		assertThrows(ConversionException.class, () -> new FUNToBoxLayouts(CONNECTION).transformFromXml("<Reply>"));
	}

	@Test
	void inputPanelLayoutHasFieldGroups() throws Exception {
		FUNToInputPanelLayouts layouts = new FUNToInputPanelLayouts(CONNECTION);
		LayoutInputPanel layout = layouts.transform("F(LAY;JA_00_31;INP)");
		// This reads the reply file that F(LAY;JA_00_31;INP) is answered from, so the loop below
		// runs the same assertions on both results.
		Layout<InputFieldGroup> fromXml = layouts.transformFromXml(Files.readString(
				java.nio.file.Path.of(getClass().getResource("/replies/JA_00_31.INP.xml").toURI())));

		for (Layout<InputFieldGroup> read : List.of(layout, fromXml)) {
			NodeLayout<InputFieldGroup> root = read.getNodeLayouts().get(0);
			assertTrue(root.isHorizontal());
			InputFieldGroup main = root.getChildren().get(0).getContent();
			// getFieldsPerCol gives a number, so the compared list mixes strings and an int.
			assertEquals(List.of("MAIN", "Customer", 2, "top"), List.of(main.getName(), main.getTitle(), main.getFieldsPerCol(), main.getPosition()));
			assertEquals(List.of("CLIENTE", "DATA"), main.getFields().stream().map(f -> f.getName()).collect(Collectors.toList()));
			assertEquals(GraphComp.AML, main.getFields().get(0).getGraphComp());
			// The second child holds its own field group, and its first field is STATO.
			assertEquals("STATO", root.getChildren().get(1).getContent().getFields().get(0).getName());
			assertEquals("F06", read.getLaySetup().getSubmitButton());
		}
		assertThrows(ConversionException.class, () -> layouts.transformFromXml("<Reply>"));
	}

	@Test
	void layoutFileIsFilledWithTheTableColumns() throws Exception {
		TelbetixTable table = new FUNToTelbetixTable(CONNECTION).transform(fun("F(EXB;JA_00_01;LIST)"));
		try (InputStream file = getClass().getResourceAsStream("/layouts/customer.xml")) {
			// get(0) takes the first root that transform builds from the file, with boxes made by
			// the box transformer.
			NodeLayout<LinkedList<BoxObject>> root = FileToLayouts.transform(file, table, new BoxObjectTransformer()).get(0);
			// fillLayout puts the table columns into the leaves. The fixed Note box takes the slot
			// where DESCR would go, so QTA moves up to the third leaf.
			FileToLayouts.fillLayout(root, table);
			List<NodeLayout<LinkedList<BoxObject>>> leaves = root.getLeaves();
			assertEquals("CODCLI", leaves.get(0).getContent().get(0).getColumn().getCode());
			assertEquals("Note", leaves.get(1).getContent().get(0).getFixedValue());
			assertEquals("QTA", leaves.get(2).getContent().get(0).getColumn().getCode(), "the fixed box takes the place of DESCR");
		}
	}
}
