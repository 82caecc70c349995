package it.zenviro.util;

import static it.zenviro.transformer.Replies.CONNECTION;
import static it.zenviro.transformer.Replies.fun;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.table.ExtendedTable;
import it.zenviro.transformer.table.ExtraColumn;
import it.zenviro.transformer.table.FUNToTelbetixTable;
import it.zenviro.transformer.table.TelbetixTable;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ExtraColumnsTest {

	private static List<String> values(TelbetixTable table, String column) {
		return table.getColumnValues(column).stream().map(TelbetixObject::getCanonicalForm).collect(Collectors.toList());
	}

	@Test
	void decodedColumnIsJoinedAfterItsSource() {
		FUNToTelbetixTable tables = new FUNToTelbetixTable(CONNECTION);
		TelbetixTable orders = tables.transform(fun("F(EXB;JA_00_04;ORDERS)"));
		List<ExtraColumn> extraColumns = ExtraColumnsBuilder.getExtraColumns("X;Y;ATT(Cos\\CODCLI;DEC;)|skipped", orders);
		ExtraColumn decode = extraColumns.get(0);
		assertEquals("CODCLI", decode.getSourceColumn());

		decode.setObject(ExtraColumnsBuilder.getColumnObject(orders, extraColumns, decode.getSourceColumn()));
		// No extra column has its code yet, so the codes come from the table alone.
		String decodeFun = ExtraColumnsBuilder.buildExtraColumnFUN(decode, "F(EXB;JA_00_02;{2}) 1({0};;) P(Codes({6}))", List.of(), orders);
		assertEquals("F(EXB;JA_00_02;DEC) 1(CNCLI;;) P(Codes(0002|0001|0009))", decodeFun);
		// Without an object there is no column giving each row's class, so no code is asked for.
		assertNull(ExtraColumnsBuilder.buildExtraColumnFUN(new ExtraColumn("Cos\\CODCLI;CLI"), "F(EXB;JA_00_02;{2})", List.of(), orders));
		decode.setData(tables.transform(fun(decodeFun)));

		ExtendedTable extended = new ExtendedTable(orders);
		extended.setExtraColumns(ExtraColumnsBuilder.calculateColumnCode(decode, extraColumns));
		extended.initColumnsMap();

		// Each of the two extra columns lands right after its source column.
		assertEquals(List.of("ORD", "CODCLI", "CODCLI_I_CITTA", "CODCLI_", "TIPOGG", "OGG"), extended.getColumnNames());
		assertEquals(List.of(";;Beta Limited", ";;Acme Corporation", ";;"), values(extended, "CODCLI_"));
		assertEquals(List.of(";;Milan", ";;Turin", ";;"), values(extended, "CODCLI_I_CITTA"));
		// The object of a column written [TIPOGG] takes its class from that column of the row.
		assertEquals(List.of("AR;ART;X1", "CN;FOR;F9", "AR;ART;X2"), values(extended, "OGG"));
	}
}
