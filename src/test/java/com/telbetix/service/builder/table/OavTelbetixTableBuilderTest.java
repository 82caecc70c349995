/*
 * Builds an OAV table from two variables and one attribute argument, with a language service that
 * brackets every default text, and checks columns, rows and values.
 */
package com.telbetix.service.builder.table;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.telbetix.service.oav.VarOav;

import it.zenviro.transformer.table.Row;
import it.zenviro.transformer.table.TelbetixTable;

import java.util.List;

import org.junit.jupiter.api.Test;

class OavTelbetixTableBuilderTest {

	@Test
	void oavTableHasOneRowPerVariable() {
		OavTelbetixTableBuilder builder = new OavTelbetixTableBuilder();
		// The brackets make it visible below that column titles went through this service.
		builder.setLanguageService((key, defaultValue, params) -> "[" + defaultValue + "]");
		TelbetixTable table = builder.build(List.of(new VarOav("X", "CN", "CLI", "0001"), new VarOav("Y", "AR", "ART", "A9")),
				new String[] { "j/07" });

		assertEquals(8, table.getColumnCount());
		assertEquals(List.of("£OAVIN", "£OAVOV", "£OAVSI"), List.of(table.getVisibleColumnName(0), table.getVisibleColumnName(1), table.getVisibleColumnName(2)));
		assertEquals(2, table.getRowCount());
		Row row = table.getDataRow(1);
		assertEquals("AR;ART;A9", row.get("£OAVOV").getTelbetixObject().getCanonicalForm());
		assertEquals("ARART", row.get("£OAVOT").getTelbetixObject().getCodice());
		// The lower-case j/07 argument comes out upper-cased in the attribute object.
		assertEquals("OA;AR;J/07", row.get("£OAVAT").getTelbetixObject().getCanonicalForm());
		assertEquals('[', table.getColumnByName("£OAVIN").getText().charAt(0));
		// A variable given only a name, with the K/01 argument, makes build throw.
		assertThrows(RuntimeException.class, () -> builder.build(List.of(new VarOav("X")), new String[] { "K/01" }));
	}
}
