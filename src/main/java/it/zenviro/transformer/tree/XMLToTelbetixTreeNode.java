package it.zenviro.transformer.tree;

import com.telbetix.telbetix.connector.fun.FUNParser;

import it.zenviro.transformer.XMLToService;
import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.smeupobj.XMLToTelbetixObject;
import it.zenviro.transformer.table.TelbetixTableUtils;
import it.zenviro.transformer.util.NestedTagTransformer;
import it.zenviro.transformer.util.XMLToNestedNode;

import java.util.function.Function;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.StartElement;

/**
 * Reads the nested {@code <Oggetto>} elements of a reply into the children of a tree node: a
 * nested Oggetto is a child of the enclosing one. A node's Exec, when it is a FUN, is the FUN that
 * completes it, and {@code Leaf="Yes"} marks a node that has no children.
 */
public class XMLToTelbetixTreeNode {

	private static final String OGGETTO_TAG_NAME = "Oggetto";
	private static final String LEAF = "Yes";
	private static final String FUN_PREFIX = "F(";

	private XMLToTelbetixTreeNode() {
	}

	/**
	 * Reads the reply's service and columns into the root, then its objects from the first
	 * Oggetto on.
	 */
	public static void complete(TelbetixTreeNode root, XMLEventReader reader) throws XMLStreamException {
		root.setService(XMLToService.extractService(reader));
		root.getColumnsMap().putAll(TelbetixTableUtils.extractColumns(reader, OGGETTO_TAG_NAME));
		while (reader.hasNext() && !(reader.peek().isStartElement()
				&& OGGETTO_TAG_NAME.equals(reader.peek().asStartElement().getName().getLocalPart()))) {
			reader.nextEvent();
		}
		completeNoService(root, reader);
	}

	/**
	 * Reads the objects from the first Oggetto on; stops on the first end tag that encloses them,
	 * which stays pending.
	 */
	public static void completeNoService(TelbetixTreeNode root, XMLEventReader reader) throws XMLStreamException {
		XMLToNestedNode.complete(reader, new TreeNodeTransformer(), root, OGGETTO_TAG_NAME);
	}

	private static class TreeNodeTransformer implements NestedTagTransformer<TelbetixObject, TelbetixTreeNode> {

		private Function<XMLEventReader, TelbetixObject> contentTransformer;

		@Override
		public Function<XMLEventReader, TelbetixObject> getContentTransformer() {
			return contentTransformer;
		}

		@Override
		public void setContentTransformer(Function<XMLEventReader, TelbetixObject> contentTransformer) {
			this.contentTransformer = contentTransformer;
		}

		@Override
		public TelbetixTreeNode transform(StartElement event, TelbetixTreeNode parentNode) {
			TelbetixObject object = new XMLToTelbetixObject().apply(event, XMLToTelbetixObject.TYPE_TREE);
			TelbetixTreeNode node = new TelbetixTreeNode();
			node.setContent(object);
			if (object.getExec() != null && object.getExec().trim().startsWith(FUN_PREFIX)) {
				node.setFun(new FUNParser().parse(object.getExec()));
			}
			node.setAllowsChildren(!LEAF.equalsIgnoreCase(object.getLeaf()));
			parentNode.add(node);
			return node;
		}
	}
}
