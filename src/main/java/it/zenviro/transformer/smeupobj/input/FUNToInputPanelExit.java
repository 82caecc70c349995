/*
 * Runs a FUN through a Connection and turns the XML it returns into an InputPanelResponse using
 * XMLToInputPanelExit.getResponse, then attaches the statement's debug info. setConnection must be
 * called before transform, because there is no constructor that takes a connection and transform
 * dereferences it. XML parsing errors become a ConversionException that carries the statement's
 * XML text. Connector errors are logged and rethrown unchanged, and the event reader is closed on
 * every path.
 */
package it.zenviro.transformer.smeupobj.input;

import com.telbetix.telbetix.connector.Connection;
import com.telbetix.telbetix.connector.PreparedStatement;
import com.telbetix.telbetix.connector.TelbeTixException;
import com.telbetix.telbetix.connector.fun.FUN;

import it.zenviro.transformer.ConversionException;
import it.zenviro.transformer.table.form.InputPanelResponse;
import it.zenviro.transformer.util.XMLUtils;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Launch a FUN and obtain an InputPanelResponse
 */
public class FUNToInputPanelExit {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(FUNToInputPanelExit.class);
	
	private Connection connection;	

	/**
	 * Transform a FUN to a InputPanelResponse
	 * @param fun
	 * @return InputPanelResponse
	 */
	public InputPanelResponse transform(FUN fun){
		InputPanelResponse response = null;
		LOGGER.trace("Transforming fun: {}", fun);
		// Throws NullPointerException if no connection has been set.
		PreparedStatement preparedStatement = getConnection().prepareStatement(fun);
		XMLEventReader xmlEventReader = null;
		try {
			xmlEventReader = preparedStatement.executeQuery();
			// The parser builds the response itself, so the next line relies on it returning a
			// non-null object.
			response = XMLToInputPanelExit.getResponse(xmlEventReader);
			response.setDebugInfo(preparedStatement.getDebugInfo());
		} catch (XMLStreamException ex) {
			ConversionException exception = XMLUtils.getConversionException(ex, preparedStatement.executeToXMLString());
			LOGGER.error(null, exception);
			throw exception;
		} catch (TelbeTixException ex) {
			LOGGER.error(null, ex);
			throw ex;
		} finally {
			// A failure while closing is only logged, so it cannot replace the returned response
			// or an exception already being thrown.
			try {
				if (null != xmlEventReader) {
					xmlEventReader.close();
				}
			} catch(XMLStreamException e) {
				LOGGER.error(e.getMessage());
			}
		}
		return response;
	}

	Connection getConnection() {
		return connection;
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
	}

}
