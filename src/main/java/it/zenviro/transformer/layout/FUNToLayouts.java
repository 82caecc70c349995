/*
 * Base for transformers that turn a FUN reply into a Layout whose node content is of type T.
 * transform prepares the FUN on the connection, hands the XML event reader to the subclass's
 * loadFromReader, records the connector debug info and closes the reader. Subclasses decide how
 * nodes and content are parsed, and readLaysetup gives them one shared way to read the laysetup.
 */
package it.zenviro.transformer.layout;

import com.telbetix.telbetix.connector.Connection;
import com.telbetix.telbetix.connector.PreparedStatement;
import com.telbetix.telbetix.connector.TelbeTixException;

import it.zenviro.loocup.connector.reader.Laysetup;
import it.zenviro.transformer.ConversionException;
import it.zenviro.transformer.util.XMLUtils;

import java.io.Serializable;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract  class FUNToLayouts<T extends Serializable> {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(FUNToLayouts.class);

	/**
	 * Must be set, through the constructor or setConnection, before transform runs; otherwise the
	 * prepareStatement call fails with a NullPointerException.
	 */
	private Connection connection;
	/**
	 * Latest debug info: connector output after transform, or the input XML after a subclass's
	 * transformFromXml.
	 */
	private String debugInfo;

	public FUNToLayouts() {
	}

	public FUNToLayouts(Connection connection) {
		this.connection = connection;
	}

	public Connection getConnection() {
		return connection;
	}

	public String getDebugInfo() {
		return debugInfo;
	}

	public void setDebugInfo(String debugInfo) {
		this.debugInfo = debugInfo;
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
	}
	
	public Layout<T> transform(String funAsString) {
		LOGGER.trace("Transforming fun: {}", funAsString);
		Layout<T> lay = null;
		PreparedStatement preparedStatement = getConnection().prepareStatement(funAsString);
		XMLEventReader xmlEventReader = null;
		try {
			xmlEventReader = preparedStatement.executeQuery();
			lay = loadFromReader(xmlEventReader);
			// Assigned only after loadFromReader succeeds, so a failed transform leaves the
			// previous value in place.
			debugInfo = preparedStatement.getDebugInfo();
			
		} catch (XMLStreamException ex) {
			// The reply text is attached to the ConversionException so that the failing XML can be
			// inspected.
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
	
	

	public abstract Layout<T> transformFromXml(String xmlAsString);
	public abstract Layout<T> loadFromReader(XMLEventReader r) throws XMLStreamException;

	/**
	 * Creates a new XMLToLaysetup on each call and reads from the reader's current position, so it
	 * must run after the node layouts have been consumed.
	 */
	public Laysetup readLaysetup(XMLEventReader r) throws XMLStreamException {
		XMLToLaysetup toLaysetup = new XMLToLaysetup();
		return toLaysetup.apply(r);
	}

	

}
