/*
 * Runs a FUN through a Connection and parses the returned XML with
 * XMLToInputPanelSetup.getResponse into the setup part of a new InputPanelResponse; it does not
 * fill the field list or the table. The connection comes from the constructor or setConnection and
 * must be set first, since transform dereferences it. XML errors are rethrown as a
 * ConversionException that carries the statement's XML text, connector errors are logged and
 * rethrown, and the event reader is closed in the finally block whatever the outcome.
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

public class FUNToInputPanelSetup {
	
	private Connection connection;
	
	private static final Logger LOGGER = LoggerFactory.getLogger(FUNToInputPanelSetup.class);
	
	public FUNToInputPanelSetup() {
		
	}
	
	public FUNToInputPanelSetup(Connection connection) {
		this.connection = connection;
		
	}
	public Connection getConnection() {
		return connection;
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
	}
	
	/**
	 * Transform a FUN to a InputPanelResponse
	 * @param fun
	 * @return InputPanelResponse
	 */
		public InputPanelResponse transform(FUN fun){		
			InputPanelResponse response = new InputPanelResponse();
			LOGGER.trace("Transforming fun: {}", fun);
			PreparedStatement preparedStatement = getConnection().prepareStatement(fun);
			XMLEventReader xmlEventReader = null;
			try {
				xmlEventReader = preparedStatement.executeQuery();
				// The parsed setup describes field properties and is stored as the response's
				// setup response, not as its fields.
				response.setSetupResponse(XMLToInputPanelSetup.getResponse(xmlEventReader));
				response.setDebugInfo(preparedStatement.getDebugInfo());
			} catch (XMLStreamException ex) {
				ConversionException exception = XMLUtils.getConversionException(ex, preparedStatement.executeToXMLString());
				LOGGER.error(null, exception);
				throw exception;
			} catch (TelbeTixException ex) {
				LOGGER.error(null, ex);
				throw ex;
			} finally {
				try {
					// The reader is null if executeQuery failed, so only an opened reader is
					// closed.
					if (null != xmlEventReader) {
						xmlEventReader.close();
					}
				} catch(XMLStreamException e) {
					LOGGER.error(e.getMessage());
				}
			}
			return response;
		}

}
