/*
 * Checks that FUNToTelbetixTreeNode turns the reply to a tree FUN into nested TelbetixTreeNode
 * objects, carrying the reply's state, messages, service title and column values. It also checks
 * that a masked transform hides node texts but keeps codes, and that FUNToList turns a reply into
 * a flat list of TelbetixObject. The tree transformer is given the CONNECTION from Replies before
 * each transform, and the first test then calls complete on one child to reload that child's own
 * children.
 */
package it.zenviro.transformer.tree;

import static it.zenviro.transformer.Replies.CONNECTION;
import static it.zenviro.transformer.Replies.fun;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class TreeTest {

	/**
	 * Maps each node to the testo of its content, in order, so that one level of the tree can be
	 * compared with a List.of(...). A node with null content would throw here, so it is only
	 * applied to lists of children.
	 */
	private static List<String> texts(List<TelbetixTreeNode> nodes) {
		return nodes.stream().map(n -> n.getContent().getTesto()).collect(Collectors.toList());
	}

	@Test
	void treeIsReadWithNestedChildren() {
		// This transformer takes no connection in its constructor, so it gets one through the
		// setter before transform is called.
		FUNToTelbetixTreeNode transformer = new FUNToTelbetixTreeNode();
		transformer.setConnection(CONNECTION);
		TelbetixTreeNode root = transformer.transform(fun("F(TRE;JA_00_03;TREE)"));

		// Two top-level nodes, Acme then Beta, in this order; Acme holds one child whose content
		// carries the style B1.
		assertEquals(List.of("Acme", "Beta"), texts(root.getChildren()));
		TelbetixTreeNode acme = root.getChildren().get(0);
		assertEquals(List.of("Acme branch"), texts(acme.getChildren()));
		assertEquals("B1", acme.getChildren().get(0).getContent().getStyle());
		// Acme may hold children and Beta may not; the reply's state, first message and service
		// title are read from the root.
		assertTrue(acme.getAllowsChildren());
		assertFalse(root.getChildren().get(1).getAllowsChildren());
		assertEquals("OK", root.getStato());
		assertEquals("Tree read", root.getMessages().get(0).getMessage());
		assertEquals("Customers", root.getService().getTitolo1());
		// The CITY values come back as TelbetixObjects, and only their codes are compared, in
		// order.
		assertEquals(List.of("Rome", "Turin", "Milan"),
				root.getColumnValues("CITY").stream().map(TelbetixObject::getCodice).collect(Collectors.toList()));

		// A node is completed by the FUN of its Exec; its children are replaced.
		assertEquals("F(TRE;JA_00_03;CHILDREN) 1(CN;CLI;0001)", acme.getFun().toString());
		// Afterwards the single branch seen above is gone: acme holds the two nodes of the
		// CHILDREN reply, and its state is DONE.
		transformer.complete(acme);
		assertEquals(List.of("Acme north", "Acme south"), texts(acme.getChildren()));
		assertEquals("DONE", acme.getStato());
	}

	@Test
	void maskedTreeHidesTexts() {
		FUNToTelbetixTreeNode transformer = new FUNToTelbetixTreeNode();
		transformer.setConnection(CONNECTION);
		// The extra true asks for masking: each text differs from the real one and from its
		// sibling but still begins with "CLI ", while the code stays 0001.
		TelbetixTreeNode root = transformer.transform(fun("F(TRE;JA_00_03;TREE)"), true);

		List<String> masked = texts(root.getChildren());
		assertNotEquals("Acme", masked.get(0));
		assertNotEquals(masked.get(0), masked.get(1));
		// The message argument shows the masked text when the check fails.
		assertTrue(masked.get(0).startsWith("CLI "), masked.get(0));
		assertEquals("0001", root.getChildren().get(0).getContent().getCodice());
	}

	@Test
	void listOfObjects() throws Exception {
		// FUNToList takes its connection in the constructor and the FUN as plain text; transform
		// declares a checked exception, hence the throws clause.
		List<TelbetixObject> objects = new FUNToList(CONNECTION).transform("F(TRE;JA_00_03;CHILDREN)");
		assertEquals(List.of("CN;CLI;0004", "CN;CLI;0005"), objects.stream().map(TelbetixObject::getCanonicalForm).collect(Collectors.toList()));
		// The leaf flag is the text Yes, not a boolean.
		assertEquals("Yes", objects.get(0).getLeaf());
	}
}
