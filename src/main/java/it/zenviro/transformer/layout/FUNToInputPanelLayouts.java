/*
 * Same pipeline as FUNToBoxLayouts, but for input panels. The content of each layout node is read
 * by InputFieldGroupFormTransformer into an InputFieldGroup, and the result is a LayoutInputPanel.
 * transform runs the FUN over the connection, transformFromXml parses a string, and both delegate
 * to loadFromReader. The connection must be set before transform is called.
 */
package it.zenviro.transformer.layout;

import com.telbetix.telbetix.connector.Connection;
import com.telbetix.telbetix.connector.PreparedStatement;
import com.telbetix.telbetix.connector.TelbeTixException;
import com.telbetix.telbetix.connector.reader.TelbetixEventReader;

import it.zenviro.transformer.ConversionException;
import it.zenviro.transformer.smeupobj.input.InputFieldGroup;
import it.zenviro.transformer.smeupobj.input.InputFieldGroupFormTransformer;
import it.zenviro.transformer.util.XMLUtils;

import java.io.StringReader;
import java.util.List;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FUNToInputPanelLayouts extends FUNToLayouts<InputFieldGroup> {

	private static final Logger LOGGER = LoggerFactory.getLogger(FUNToInputPanelLayouts.class);

	public FUNToInputPanelLayouts() {
	}

	public FUNToInputPanelLayouts(Connection connection) {
		setConnection(connection);
	}

	/**
	 * Narrows the return type to LayoutInputPanel and sets the connector debug info both here and
	 * on the layout. An XML error is rethrown as a ConversionException that carries the reply
	 * text.
	 */
	@Override
	public LayoutInputPanel transform(String funAsString) {
		LOGGER.trace("Transforming fun: {}", funAsString);
		LayoutInputPanel lay = null;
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
			try {
				if (null != xmlEventReader) xmlEventReader.close();
			} catch (XMLStreamException exception) {
				LOGGER.error(exception.getMessage());
			}
		}
		return lay;
	}

	@Override
	public LayoutInputPanel loadFromReader(XMLEventReader r) throws XMLStreamException {
		LayoutInputPanel layout = new LayoutInputPanel();
		XMLToLayout<InputFieldGroup> toLayout = new XMLToLayout<InputFieldGroup>();
		toLayout.setContentTransformer(new InputFieldGroupFormTransformer());

		XMLToLayouts<InputFieldGroup> toLayouts = new XMLToLayouts<>();
		toLayouts.setContentTransformer(toLayout);
		List<NodeLayout<InputFieldGroup>> nodeLayouts = toLayouts.apply(r);
		// Node layouts are set only when the list is non-empty, so a null or empty result leaves
		// the LayoutInputPanel's own initial value in place.
		if (nodeLayouts != null && !nodeLayouts.isEmpty())
			layout.setNodeLayouts(nodeLayouts);
		// Read after the node layouts, because both come from the same forward-only reader.
		layout.setLaySetup(readLaysetup(r));
		return layout;
	}

	@Override
	public Layout<InputFieldGroup> transformFromXml(String xmlAsString) {
		Layout<InputFieldGroup> lay = null;
		try {

			XMLEventReader xmlEventReader = new TelbetixEventReader(new StringReader(xmlAsString));
			lay = loadFromReader(xmlEventReader);
			setDebugInfo(xmlAsString);
			

		} catch (TelbeTixException e) {
			// The exception is only printed, so the caller receives null instead of a layout.
			e.printStackTrace();
		} catch (XMLStreamException ex) {
			ConversionException exception = XMLUtils.getConversionException(ex, xmlAsString);
			LOGGER.error(null, exception);
			throw exception;
		}
		return lay;
	}

}
