/*
 * Checks the JSON text that DataStructureJsonify.toJSONString writes for a table, a tree, a
 * feedback, a text document and an input panel update. Each structure is built by its transformer
 * from a reply, or by hand for the feedback, then serialised and read back with javax.json, so
 * that single fields can be checked by path. Every top-level object carries a type field naming
 * the structure. Messages and actions come out as arrays of objects with the same keys in each
 * kind.
 */
package it.zenviro.util;

import static it.zenviro.transformer.Replies.CONNECTION;
import static it.zenviro.transformer.Replies.fun;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.zenviro.loocup.connector.reader.Action;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.transformer.fbk.FBKData;
import it.zenviro.transformer.table.FUNToTelbetixTable;
import it.zenviro.transformer.ted.FUNToTED;
import it.zenviro.transformer.tree.FUNToTelbetixTreeNode;
import it.zenviro.transformer.smeupobj.input.FUNToInputPanelUpdate;

import java.io.StringReader;
import java.util.List;

import javax.json.Json;
import javax.json.JsonObject;

import org.junit.jupiter.api.Test;

class DataStructureJsonifyTest {

	/**
	 * readObject fails unless the text is one JSON object, so every toJSONString result checked
	 * here must be an object, not an array.
	 */
	private static JsonObject parse(String json) {
		return Json.createReader(new StringReader(json)).readObject();
	}

	@Test
	void tableAsJson() {
		// Column entries carry code and canonicalForm, and each row's fields are keyed by column
		// code, each holding its telbetixObject. The text Acme & Co is checked exactly as it is.
		JsonObject table = parse(DataStructureJsonify.toJSONString(new FUNToTelbetixTable(CONNECTION).transform(fun("F(EXB;JA_00_01;LIST)"))));
		assertEquals("TelbetixTable", table.getString("type"));
		assertEquals("CODCLI", table.getJsonArray("columns").getJsonObject(0).getString("code"));
		assertEquals("CN;CLI", table.getJsonArray("columns").getJsonObject(0).getString("canonicalForm"));
		JsonObject cell = table.getJsonArray("rows").getJsonObject(0).getJsonObject("fields").getJsonObject("DESCR");
		assertEquals("Acme & Co", cell.getJsonObject("telbetixObject").getString("codice"));
		assertEquals("3 rows read", table.getJsonArray("messages").getJsonObject(0).getString("message"));
		assertEquals("F(EXB;JA_00_01;DETAIL)", table.getJsonArray("actions").getJsonObject(0).getString("exec"));
		assertEquals("Customers", table.getJsonObject("setup").getString("title"));
		// entries maps a group name to an array of objects whose keys keep their case, as in Name;
		// the second EXB entry is the one checked.
		assertEquals("V2", table.getJsonObject("setup").getJsonObject("entries").getJsonArray("EXB").getJsonObject(1).getString("Name"));
		// schExpressions is an array of plain strings, one per expression.
		assertEquals("[CLI]=0001", table.getJsonObject("variables").getJsonArray("schExpressions").getString(0));
		// The popup nests a whole tree node, written with the same children and content keys as a
		// tree of its own.
		assertEquals("*NEXT", table.getJsonObject("uiPopup").getJsonObject("telbetixTreeNode").getJsonArray("children")
				.getJsonObject(0).getJsonObject("content").getString("codice"));
	}

	@Test
	void treeAsJson() {
		FUNToTelbetixTreeNode trees = new FUNToTelbetixTreeNode();
		trees.setConnection(CONNECTION);
		// Unlike the table and text transformers, the tree one gets its connection through a
		// setter.
		JsonObject tree = parse(DataStructureJsonify.toJSONString(trees.transform(fun("F(TRE;JA_00_03;TREE)"))));
		assertEquals("TelbetixTreeNode", tree.getString("type"));
		// A node without content has no content key at all, rather than a JSON null.
		assertFalse(tree.containsKey("content"), "the root has no object");
		JsonObject acme = tree.getJsonArray("children").getJsonObject(0);
		assertEquals("Acme", acme.getJsonObject("content").getString("testo"));
		assertEquals("0003", acme.getJsonArray("children").getJsonObject(0).getJsonObject("content").getString("codice"));
		// Columns and messages of a tree sit on the root object, beside its children.
		assertEquals("CITY", tree.getJsonArray("columns").getJsonObject(0).getString("code"));
		assertEquals("Tree read", tree.getJsonArray("messages").getJsonObject(0).getString("message"));
	}

	@Test
	void feedbackDocumentAndInputPanelAsJson() {
		// The feedback is built by hand, with one warning message and one action, so no reply is
		// read.
		FBKData feedback = new FBKData();
		TelbeTixMessage message = new TelbeTixMessage();
		message.setMessage("Done");
		message.setGravity(TelbeTixMessage.Gravity.WARNING);
		Action action = new Action();
		action.setExec("F(EXB;JA_00_01;LIST)");
		feedback.setMessages(List.of(message));
		feedback.setActions(List.of(action));
		JsonObject fbk = parse(DataStructureJsonify.toJSONString(feedback));
		assertEquals("FBKData", fbk.getString("type"));
		// The gravity is written as the name of the enum constant.
		assertEquals("WARNING", fbk.getJsonArray("messages").getJsonObject(0).getString("gravity"));
		assertEquals("F(EXB;JA_00_01;LIST)", fbk.getJsonArray("actions").getJsonObject(0).getString("exec"));

		JsonObject ted = parse(DataStructureJsonify.toJSONString(new FUNToTED(CONNECTION).transform(fun("F(TED;JA_00_10;TED)"))));
		assertEquals("TelbetixTED", ted.getString("type"));
		assertEquals("Call back & confirm", ted.getString("content"));
		// getBoolean would throw if update were written as a string, so this also checks that the
		// flag is a JSON boolean.
		assertTrue(ted.getBoolean("update"));
		assertEquals("Note read", ted.getJsonArray("messages").getJsonObject(0).getString("message"));

		JsonObject panel = parse(DataStructureJsonify.toJSONString(new FUNToInputPanelUpdate(CONNECTION).transform(fun("F(INP;JA_00_30;UPDATE)"))));
		assertEquals("InputPanelResponse", panel.getString("type"));
		// An input panel update nests an updateResponse with its fields and a table with its
		// columns, while its messages stay at the top level.
		assertEquals("C002", panel.getJsonObject("updateResponse").getJsonArray("fields").getJsonObject(0).getString("value"));
		assertEquals("CLIENTE", panel.getJsonObject("table").getJsonArray("columns").getJsonObject(0).getString("code"));
		assertEquals("Updated", panel.getJsonArray("messages").getJsonObject(0).getString("message"));
	}
}
