/*
 * Checks FUNToTelbetixTable on one list reply. It covers the columns and cells and the side data:
 * service, separators, grid, messages, setup, variables, actions, popup, cache flag and RFunction.
 * It then checks table operations, and the boolean overload of transform, which with false carries
 * the STI style down and with true masks values. It also checks the side-data readers on streams
 * that lack their block, and FUNToList for lists of row maps, single rows and a FUN that must
 * fail.
 */
package it.zenviro.transformer.table;

import static it.zenviro.transformer.Replies.CONNECTION;
import static it.zenviro.transformer.Replies.fun;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telbetix.telbetix.connector.TelbeTixException;
import com.telbetix.telbetix.connector.reader.TelbetixEventReader;

import it.zenviro.loocup.connector.reader.XMLToActions;
import it.zenviro.loocup.connector.reader.XMLToMessageWithPopup;
import it.zenviro.setup.SetupKey;
import it.zenviro.transformer.NotUniqueObjectException;
import it.zenviro.transformer.rfunction.XMLToRFunction;
import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class TableTest {

	private static String code(TelbetixTable table, int row, String column) {
		// Returns the code of one cell. A missing row gives null from getDataRow, so asking for it
		// throws here.
		return table.getDataRow(row).get(column).getTelbetixObject().getCodice();
	}

	@Test
	void tableIsReadWithItsSideData() {
		TelbetixTable table = new FUNToTelbetixTable(CONNECTION).transform(fun("F(EXB;JA_00_01;LIST)"));

		assertEquals(List.of("CODCLI", "DESCR", "QTA", "STI"), table.getColumnNames());
		assertEquals("CN;CLI;0001", table.getDataRow(0).get("CODCLI").getTelbetixObject().getCanonicalForm());
		assertEquals("Acme & Co", code(table, 0, "DESCR"));
		// An empty STI cell reads as an empty code, not null.
		assertEquals("", code(table, 1, "STI"));
		assertEquals("Customers", table.getService().getTitolo1());
		assertEquals("'", table.getThousandSeparator());
		assertEquals(".", table.getDecimalSeparator());
		// getGrid keeps the Griglia block as XML text, tags included.
		assertTrue(table.getGrid().startsWith("<Griglia>") && table.getGrid().endsWith("</Griglia>"));
		assertEquals("3 rows read", table.getMessages().get(0).getMessage());
		assertEquals("CODCLI|DESCR", table.getSetup().getAttributes(SetupKey.EXB).get("Columns"));
		// Asking for the V2 entry gives a different Columns value than the plain EXB attributes,
		// so values are kept per entry.
		assertEquals("CODCLI", table.getSetup().getAttributeValue(SetupKey.EXB, "V2", "Columns"));
		assertEquals(List.of("[CLI]=0001"), table.getVariables().getSchExpressions());
		assertEquals(List.of("[N]=3"), table.getVariables().getComExpressions());
		assertEquals("F(EXB;JA_00_01;DETAIL)", table.getActions().get(0).getExec());
		assertEquals("Next", table.getUIPopup().getNextButton().getUserObject().getTesto());
		assertEquals(Boolean.TRUE, table.isCacheEnabled());
		assertEquals("F(EXB;JA_00_01;OTHER)", table.getRFunction().getFun());
		assertEquals("CN;CLI", table.getRowObject());
	}

	@Test
	void sideDataReadersHandleStreamsWithoutTheirBlock() throws Exception {
		// When there is no actions block, the reader returns null rather than an empty list.
		assertNull(XMLToActions.transform(new TelbetixEventReader(new StringReader("<Griglia/>"))));
		// A UIPopup placed before the message does not stop the reader from finding Messaggio.
		assertEquals("Saved", XMLToMessageWithPopup.transform(new TelbetixEventReader(new StringReader(
				"<Messaggi><UIPopup><Oggetto Tipo=\"J1\"/></UIPopup><Messaggio Testo=\"Saved\"/></Messaggi>"))).getMessage());
		// The search for RFunction stops at the Griglia element, so the later RFunction is never
		// reached and getFun is null.
		assertNull(XMLToRFunction.apply(new TelbetixEventReader(new StringReader(
				"<Reply><Griglia/>text<RFunction>F(A;B;C)</RFunction></Reply>")), "Griglia").getFun(), "a stop element ends the search");
	}

	@Test
	void tableOperations() {
		TelbetixTable table = new FUNToTelbetixTable(CONNECTION).transform(fun("F(EXB;JA_00_01;LIST)"));
		Column qta = table.getColumnByName("QTA");

		assertEquals("Qty", qta.getText());
		// Worked example: the QTA values 10, 5 and 3 sum to 18, average to 6 and count to 3.
		assertEquals("18", table.sum(qta).getCodice());
		assertEquals("6", table.avg(qta).getCodice());
		assertEquals("3", table.count(qta).getCodice());
		// DESCR holds text in every row and counts 0.
		assertEquals("0", table.count(table.getColumnByName("DESCR")).getCodice());
		// STI is left out of the visible columns.
		assertEquals(List.of("CODCLI", "DESCR", "QTA"), table.getVisibleColumns().stream().map(Column::getCode).collect(Collectors.toList()));
		assertEquals("QTA", table.getPrevColumn("STI").getCode());
		assertNull(table.getDataRow(3));

		// Each direction flag pairs with the column at the same index, and the result is checked
		// through the row ids, not through positions.
		table.sortBy(new String[] { "CODCLI", "QTA" }, new boolean[] { true, false });
		assertEquals(List.of("1", "2", "0"), table.getRows().stream().map(Row::getRowId).collect(Collectors.toList()));
		// The one-argument sortBy orders QTA from 3 to 10 here.
		table.sortBy(new String[] { "QTA" });
		assertEquals(List.of("3", "5", "10"), table.getColumnValues("QTA").stream().map(TelbetixObject::getCodice).collect(Collectors.toList()));
	}

	@Test
	void gColumnsRepeatTheStyleAbove() {
		TelbetixTable table = new FUNToTelbetixTable(CONNECTION).transform(fun("F(EXB;JA_00_01;LIST)"), false);
		// The first row keeps the full style text, and the rows below repeat only red.
		assertEquals("S(red) C(Yes)", code(table, 0, "STI"));
		assertEquals("red", code(table, 1, "STI"));
		assertEquals("red", code(table, 2, "STI"));
	}

	@Test
	void maskedTableHidesObjectsAndNumbers() {
		TelbetixTable table = new FUNToTelbetixTable(CONNECTION).transform(fun("F(EXB;JA_00_01;LIST)"), true);

		// Masking replaces codes consistently: the equal codes of rows 0 and 2 stay equal, and
		// different codes stay different.
		assertNotEquals("0001", code(table, 0, "CODCLI"));
		assertEquals(code(table, 0, "CODCLI"), code(table, 2, "CODCLI"));
		assertNotEquals(code(table, 0, "CODCLI"), code(table, 1, "CODCLI"));
		// DESCR text is not masked.
		assertEquals("Beta", code(table, 1, "DESCR"));
		for (TelbetixObject qta : table.getColumnValues("QTA")) {
			BigDecimal number = qta.asNumber();
			// Masked numbers stay within the original QTA range, from 3 to 10.
			assertTrue(number.compareTo(new BigDecimal(3)) >= 0 && number.compareTo(BigDecimal.TEN) <= 0, qta.getCodice());
		}
		// Masking keeps the rows in their original order.
		assertEquals(List.of("0", "1", "2"), table.getRows().stream().map(Row::getRowId).collect(Collectors.toList()));
	}

	@Test
	void listsOfRows() throws Exception {
		FUNToList lists = new FUNToList(CONNECTION);
		// Each row becomes a map from column code to value, in the order of the reply.
		assertEquals(List.of(Map.of("CODICE", "0001", "DESCRI", "Acme Corporation", "CITTA", "Turin"),
				Map.of("CODICE", "0002", "DESCRI", "Beta Limited", "CITTA", "Milan")),
				lists.transform("F(EXB;JA_00_02;DEC)"));
		// transformUnique returns the single row, and an empty cell reads as an empty string.
		assertEquals(Map.of("CODICE", "0001", "DESCRI", ""), lists.transformUnique("F(EXB;JA_00_02;ONE)"));
		// A reply with two rows is not unique, so transformUnique throws.
		assertThrows(NotUniqueObjectException.class, () -> lists.transformUnique("F(EXB;JA_00_02;DEC)"));
		// The NONE call must fail with TelbeTixException rather than return an empty list.
		assertThrows(TelbeTixException.class, () -> lists.transform("F(EXB;JA_00_09;NONE)"));
	}
}
