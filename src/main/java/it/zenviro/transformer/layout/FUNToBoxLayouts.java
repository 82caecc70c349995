/*
 * Builds box layouts in one of two ways: by running a FUN over the connection, or by parsing an
 * XML string. Both paths go through loadFromReader. That method wires an XMLToLayouts over an
 * XMLToLayout whose node content is read by BoxObjectTransformer, and then reads the laysetup from
 * the same reader. The connection must be set before transform is called.
 */
package it.zenviro.transformer.layout;

import com.telbetix.telbetix.connector.Connection;
import com.telbetix.telbetix.connector.PreparedStatement;
import com.telbetix.telbetix.connector.TelbeTixException;
import com.telbetix.telbetix.connector.reader.TelbetixEventReader;

import it.zenviro.transformer.ConversionException;
import it.zenviro.transformer.box.BoxObject;
import it.zenviro.transformer.box.BoxObjectTransformer;
import it.zenviro.transformer.util.XMLUtils;

import java.io.StringReader;
import java.util.LinkedList;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FUNToBoxLayouts extends FUNToLayouts<LinkedList<BoxObject>> {

	private static final Logger LOGGER = LoggerFactory.getLogger(FUNToBoxLayouts.class);

	public FUNToBoxLayouts() {
	}

	public FUNToBoxLayouts(Connection connection) {
		setConnection(connection);
	}

	/**
	 * Overrides the base transform so that it returns a LayoutBox and copies the statement's debug
	 * info onto both this transformer and the returned layout. On an XML error, the
	 * ConversionException is built with the reply text taken from executeToXMLString.
	 */
	@Override
	public LayoutBox transform(String funAsString) {
		LOGGER.trace("Transforming fun: {}", funAsString);
		LayoutBox lay = null;
		PreparedStatement preparedStatement = getConnection().prepareStatement(funAsString);
		XMLEventReader xmlEventReader = null;
		try {
			xmlEventReader = preparedStatement.executeQuery();
			lay = loadFromReader(xmlEventReader);
			setDebugInfo(preparedStatement.getDebugInfo());
			lay.setDebugInfo(preparedStatement.getDebugInfo());
		} catch (XMLStreamException ex) {
			ConversionException exception = XMLUtils.getConversionException(ex, preparedStatement.executeToXMLString());
			LOGGER.error(null, exception);
			throw exception;
		} catch (TelbeTixException ex) {
			LOGGER.error(null, ex);
			throw ex;
		} finally {
			// The close sits in finally so the reader is released on success and on failure. A
			// close error is only logged, so it never replaces an exception that is already
			// propagating.
			try {
				if (null != xmlEventReader) xmlEventReader.close();
			} catch (XMLStreamException exception) {
				LOGGER.error(exception.getMessage());
			}
		}
		return lay;
	}

	@Override
	public LayoutBox loadFromReader(XMLEventReader r) throws XMLStreamException {
		LayoutBox layout = new LayoutBox();

		XMLToLayout<LinkedList<BoxObject>> toLayout = new XMLToLayout<>();
		toLayout.setContentTransformer(new BoxObjectTransformer());

		XMLToLayouts<LinkedList<BoxObject>> toLayouts = new XMLToLayouts<>();
		toLayouts.setContentTransformer(toLayout);

		// Order matters: the node layouts are read first and the laysetup after, both from the
		// same forward-only stream.
		layout.setNodeLayouts(toLayouts.apply(r));
		layout.setLaySetup(readLaysetup(r));

		return layout;
	}

	@Override
	public Layout<LinkedList<BoxObject>> transformFromXml(String xmlAsString) {
		Layout<LinkedList<BoxObject>> lay = null;
		try {

			XMLEventReader xmlEventReader = new TelbetixEventReader(new StringReader(xmlAsString));
			lay = loadFromReader(xmlEventReader);
			// On this path the stored debug info is the input XML itself, not connector output.
			setDebugInfo(xmlAsString);
			

		} catch (TelbeTixException e) {
			// A TelbeTixException is only printed and not rethrown, so the method then returns
			// null.
			e.printStackTrace();
		} catch (XMLStreamException ex) {
			ConversionException exception = XMLUtils.getConversionException(ex, xmlAsString);
			LOGGER.error(null, exception);
			throw exception;
		}
		return lay;
	}

}
