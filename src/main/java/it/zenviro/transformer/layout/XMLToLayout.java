/*
 * Turns a StAX event stream into a NodeLayout tree. First, createNodeLayout moves forward to the
 * first Layout or Sez start element to build the root. Then XMLToNestedNode.complete walks the
 * nested Sez elements, calling the inner transformer once per element. Each call creates a child
 * node, maps its attributes and links it under its parent. The content function set on this object
 * is kept in that inner transformer and passed on through it.
 */
package it.zenviro.transformer.layout;

import it.zenviro.transformer.util.NestedTagTransformer;
import it.zenviro.transformer.util.XMLToNestedNode;

import java.io.Serializable;
import java.util.Iterator;
import java.util.function.Function;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe per fare il parsing con StAX della struttura NodeLayout che contiene
 * dette posizione delle componenti in base alle quali selezionare quale
 * LayoutContainer utilizzare per raggruppare le stesse.
 */
public class XMLToLayout<T extends Serializable> implements Function<XMLEventReader, NodeLayout<T>> {

	private static final Logger LOGGER = LoggerFactory.getLogger(XMLToLayout.class);

	private static final String SEZ_TAG_NAME = "Sez";
	private static final String LAYOUT_TAG_NAME = "Layout";

	/**
	 * Uses peek so that the matching Layout or Sez element is left unread for the next stage,
	 * while every earlier event is consumed by nextEvent. If the stream ends first, the root is
	 * returned with no attributes.
	 */
	private static <T extends Serializable> NodeLayout<T> createNodeLayout(XMLEventReader reader) throws XMLStreamException {
		final NodeLayout<T> layout = new NodeLayout<>();
		while (reader.hasNext()) {
			final XMLEvent event = reader.peek();
			if(event.isStartElement()) {
				final StartElement startElement = event.asStartElement();
				final String tagName = startElement.getName().getLocalPart();
				if(LAYOUT_TAG_NAME.equals(tagName)) {
					// Copies every attribute without filtering, keyed by the full QName string
					// rather than the local part as addParameters does.
					startElement.getAttributes().forEachRemaining(attribute -> {
						layout.getAttributes().put(attribute.getName().toString(), attribute.getValue());
					});
					break;
				}else if (SEZ_TAG_NAME.equals(tagName)) {
					break;
				}
			}
			reader.nextEvent();
		}
		return layout;
	}

	/**
	 * Per-instance state: the stored contentTransformer is the only field, and the outer getter
	 * and setter read and write it.
	 */
	private final NestedTagTransformer<T, NodeLayout<T>> transformer = new NestedTagTransformer<>() {

		private Function<XMLEventReader, T> contentTransformer;

		// The position attributes Top and Bottom set the parent vertical, and Left and Right set
		// it horizontal. Each also stores its value as the node's dim. For example, Left="30%"
		// makes the parent horizontal, sets dim to "30%" and sets left to true. When one element
		// has several position attributes, whichever is processed last decides the parent's
		// orientation and the dim.
		private void addParameters(final NodeLayout<?> parent, final NodeLayout<?> node, final XMLEvent event) {
			final Iterator<Attribute> iterator = event.asStartElement().getAttributes();
			while (iterator.hasNext()) {
				final Attribute attribute = iterator.next();
				String localPart = attribute.getName().getLocalPart();
				String value = attribute.getValue();
				switch (localPart) {
					case NodeLayout.TOP_ATTR_NAME -> {
						parent.setHorizontal(false);
						node.setDim(value);
						node.setTop(true);
					}
					case NodeLayout.BOTTOM_ATTR_NAME -> {
						parent.setHorizontal(false);
						node.setDim(value);
						node.setBottom(true);
					}
					case NodeLayout.LEFT_ATTR_NAME -> {
						parent.setHorizontal(true);
						node.setDim(value);
						node.setLeft(true);
					}
					case NodeLayout.RIGHT_ATTR_NAME -> {
						parent.setHorizontal(true);
						node.setDim(value);
						node.setRight(true);
					}
					// Either spelling sets the id and is stored under both keys, so getName and a
					// lookup of "Nam" give the same value.
					case NodeLayout.NAME_ATTR_NAME, NodeLayout.NAM_ATTR_NAME -> {
						// We use ID as an alias for Nam
						node.setId(value);
						node.getAttributes().put(NodeLayout.NAME_ATTR_NAME, value);
						node.getAttributes().put(NodeLayout.NAM_ATTR_NAME, value);
					}
					case NodeLayout.TITLE_ATTR_NAME -> node.getAttributes().put(NodeLayout.TITLE_ATTR_NAME, value);
					case NodeLayout.STY_ATTR_NAME -> node.getAttributes().put(NodeLayout.STY_ATTR_NAME, value);
					case NodeLayout.STYLE_ATTR_NAME -> node.getAttributes().put(NodeLayout.STYLE_ATTR_NAME, value);
					case NodeLayout.TYPE_ATTR_NAME -> node.getAttributes().put(NodeLayout.TYPE_ATTR_NAME, value);
					case NodeLayout.VAL_ATTR_NAME -> node.getAttributes().put(NodeLayout.VAL_ATTR_NAME, value);
					case NodeLayout.TXT_ATTR_NAME -> node.getAttributes().put(NodeLayout.TXT_ATTR_NAME, value);
					case NodeLayout.CLASS_ATTR_NAME -> node.getAttributes().put(NodeLayout.CLASS_ATTR_NAME, value);
					// A non-numeric value such as "abc" leaves columns at its previous value (0 on
					// a new node), and only a stack trace is printed.
					case NodeLayout.COLUMNS_ATTR_NAME -> {
						try {
							node.setColumns(Integer.parseInt(value));
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
					}
					case NodeLayout.LABEL_POSITION_ATTR_NAME -> node.getAttributes().put(NodeLayout.LABEL_POSITION_ATTR_NAME, value);
					case NodeLayout.PADDING_ATTR_NAME -> node.getAttributes().put(NodeLayout.PADDING_ATTR_NAME, value);
					case NodeLayout.COLLAPSIBLE_ATTR_NAME -> node.getAttributes().put(NodeLayout.COLLAPSIBLE_ATTR_NAME, value);
					case NodeLayout.BORDER_POSITION -> node.getAttributes().put(NodeLayout.BORDER_POSITION, value);
					case NodeLayout.ROW_ATTR_NAME -> node.getAttributes().put(NodeLayout.ROW_ATTR_NAME, value);
					case NodeLayout.COL_ATTR_NAME -> node.getAttributes().put(NodeLayout.COL_ATTR_NAME, value);
					case NodeLayout.HEIGHT_ATTR_NAME -> node.getAttributes().put(NodeLayout.HEIGHT_ATTR_NAME, value);
					case NodeLayout.WIDTH_ATTR_NAME -> node.getAttributes().put(NodeLayout.WIDTH_ATTR_NAME, value);
					// Unrecognised attributes are not stored on the node, only logged at debug
					// level.
					default -> LOGGER.debug("Attribute {} not managed", localPart);
				}
			}
		}

		// Attributes are applied before the node is linked. Appending to the parent's children
		// keeps siblings in the order of the transform calls.
		private NodeLayout<T> createNode(final NodeLayout<T> parent, final StartElement startElement) {
			final NodeLayout<T> node = new NodeLayout<>();
			addParameters(parent, node, startElement);
			parent.getChildren().add(node);
			node.setParent(parent);
			return node;
		}

		@Override
		public Function<XMLEventReader, T> getContentTransformer() {
			return contentTransformer;
		}

		@Override
		public void setContentTransformer(Function<XMLEventReader, T> contentTransformer) {
			this.contentTransformer = contentTransformer;
		}

		@Override
		public NodeLayout<T> transform(StartElement startElement, NodeLayout<T> parent) {
			return createNode(parent, startElement);
		}
	};

	/**
	 * The root comes from createNodeLayout, and complete then fills in its children from Sez
	 * elements. Any XMLStreamException is rethrown wrapped in an unchecked RuntimeException.
	 */
	@Override
	public final NodeLayout<T> apply(XMLEventReader reader) {
		NodeLayout<T> layout = null;
		try {
			layout = createNodeLayout(reader);
			XMLToNestedNode.complete(reader, getTransformer(), layout, SEZ_TAG_NAME);
		} catch (XMLStreamException e) {
			throw new RuntimeException(e);
		}
		return layout;
	}

	public Function<XMLEventReader, T> getContentTransformer() {
		return transformer.getContentTransformer();
	}

	NestedTagTransformer<T, NodeLayout<T>> getTransformer() {
		return transformer;
	}
	
	/**
	 * Stores the function on the inner transformer, which getContentTransformer reads back.
	 */
	public void setContentTransformer(Function<XMLEventReader, T> transformer) {
		this.transformer.setContentTransformer(transformer);
	}

}
