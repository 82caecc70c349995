/*
 * Builds box layouts from a layout XML stream, then fills their leaves either with the visible
 * columns of a TelbetixTable or with fixed texts and execs from TelbetixObjects. Both fill methods
 * walk the leaves in order and pair each one with the next column or object. Filling stops once
 * the source runs out.
 */
package it.zenviro.transformer.layout;

import com.telbetix.telbetix.connector.TelbeTixException;

import it.zenviro.transformer.box.BoxObject;
import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.table.Column;
import it.zenviro.transformer.table.TelbetixTable;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Function;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileToLayouts {

	private static final Logger LOGGER = LoggerFactory.getLogger(FileToLayouts.class);

	/**
	 * Parses a single node layout and closes the reader in finally, so the reader cannot be reused
	 * after this call.
	 */
	private static NodeLayout<LinkedList<BoxObject>> transform(XMLEventReader reader,Function<XMLEventReader, LinkedList<BoxObject>> contentTransformer) {

		NodeLayout<LinkedList<BoxObject>> node = null;
		try {

			XMLToLayout<LinkedList<BoxObject>> toLayout = new XMLToLayout<>();
			
			toLayout.setContentTransformer(contentTransformer);

			node = toLayout.apply(reader);

		} catch (TelbeTixException ex) {
			LOGGER.error(null, ex);
			throw ex;
		} finally {
			try {
				if (null != reader) reader.close();
			} catch (XMLStreamException exception) {
				LOGGER.error(exception.getMessage());
			}
		}
		return node;
	}

	/**
	 * Decodes the stream with the platform default charset and returns a one-element list. Leaves
	 * are filled afterwards by fillLayout or fillLayoutFromObjects.
	 */
	public static List<NodeLayout<LinkedList<BoxObject>>> transform(InputStream is,TelbetixTable data,Function<XMLEventReader, LinkedList<BoxObject>> contentTransformer) throws XMLStreamException {
		XMLInputFactory factory = XMLInputFactory.newInstance();
		// no external entities resolved from the layout stream
		factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);

		Reader reader = new InputStreamReader(is);

		// Arrays.asList returns a fixed-size list, so callers cannot add or remove layouts from
		// it.
		return Arrays.asList(transform(factory.createXMLEventReader(reader),contentTransformer));

	}

	public static List<NodeLayout<LinkedList<BoxObject>>> fillLayout(NodeLayout<LinkedList<BoxObject>> node, TelbetixTable data) {
		
		// Null data gives null, not an empty list.
		if(null == data) return null;
		Iterator<Column> visible = data.getVisibleColumns().iterator();

		// Example with leaves A, B and C and visible columns c1, c2 and c3. A has no content, so
		// it gets a new box bound to c1. B's first box has no column and no fixed value, so it
		// takes c2. C has a fixed value, so c3 is consumed and skipped. With only two columns, C
		// is left untouched. A leaf whose content list is empty makes get(0) throw.
		node.getLeaves().forEach(l -> {
			if (visible.hasNext()) {
				if (l.getContent() == null) {
					Column current = visible.next();
					BoxObject obj = new BoxObject();
					obj.setTable(data);
					obj.setColumn(current);
					LinkedList<BoxObject> ll = new LinkedList<>();
					ll.add(obj);
					l.setContent(ll);
	
				} else if (l.getContent() != null && l.getContent().get(0).getColumn() == null && ! l.getContent().get(0).hasFixedValue()) {
					l.getContent().get(0).setColumn(visible.next());
				} else {
					visible.next();
				}
			}
		});
		return Arrays.asList(node);
	}
	
	/**
	 * Each layout restarts the object iterator, so every layout receives the same objects in the
	 * same leaf order. Any existing content of a filled leaf is replaced, and leaves beyond the
	 * number of objects keep their content.
	 */
	public static void fillLayoutFromObjects(List<NodeLayout<LinkedList<BoxObject>>> l, List<TelbetixObject> objects) {
		l.forEach(layout -> {
			Iterator<TelbetixObject> visible = objects.iterator();
			layout.getLeaves().forEach(n -> {
				if (visible.hasNext()) {
					TelbetixObject so = visible.next();
					BoxObject bo = new BoxObject();
					bo.setOggField("  ");
					bo.setFixedValue(so.getTesto());
					bo.setFixedExec(so.getExec());
					LinkedList<BoxObject> ll = new LinkedList<>();
					ll.add(bo);
					n.setContent(ll);
				}
			
			});
		});
	}

}
