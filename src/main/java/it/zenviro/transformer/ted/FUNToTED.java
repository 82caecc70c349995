/*
 * Runs a FUN through the connection's prepared statement and turns the XML it returns into a
 * TelbetixTED. The query's event reader is wrapped by setup, variables and message readers, in
 * that order, and XMLToTelbetixTED consumes events through the outermost one. Only after that
 * reader is flushed are the setup, variables and messages gathered by the wrappers, plus the
 * statement's debug info, copied onto the result.
 */
package it.zenviro.transformer.ted;

import com.telbetix.telbetix.connector.Connection;
import com.telbetix.telbetix.connector.PreparedStatement;
import com.telbetix.telbetix.connector.TelbeTixException;
import com.telbetix.telbetix.connector.fun.FUN;

import it.zenviro.loocup.connector.reader.MessageEventReader;
import it.zenviro.loocup.connector.reader.SetupEventReader;
import it.zenviro.loocup.connector.reader.VariablesEventReader;
import it.zenviro.transformer.ConversionException;
import it.zenviro.transformer.util.XMLUtils;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FUNToTED {
	
	private Connection connection;
	private static final Logger LOGGER = LoggerFactory.getLogger(FUNToTED.class.getName());
	
	public FUNToTED() {
		
	}

	public FUNToTED(Connection connection) {
		this.connection = connection;
	}

	public Connection getConnection() {
		return connection;
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
	}
	
	/**
	 * Runs the FUN on the connection and builds a TelbetixTED from the returned XML. A connection
	 * must be set first; the no-arg constructor leaves it null. Parse errors become a
	 * ConversionException and TelbeTixException is rethrown as is.
	 */
	public TelbetixTED transform(FUN fun){
		// A normal return is never null, because toTelbetixTED always builds a new object and both
		// catch blocks rethrow.
		TelbetixTED telbetixTED = null;
		LOGGER.trace("Transforming fun: {}", fun.toString());		
		PreparedStatement preparedStatement = getConnection().prepareStatement(fun);
		MessageEventReader messageEventReader = null; 
		try {
			XMLEventReader xmlEventReader = preparedStatement.executeQuery();
			SetupEventReader setupXMLEventReader = new SetupEventReader(xmlEventReader);
			VariablesEventReader varXMLEventReader = new VariablesEventReader(setupXMLEventReader);
			messageEventReader = new MessageEventReader(varXMLEventReader);
			telbetixTED = XMLToTelbetixTED.toTelbetixTED(messageEventReader);
			// Flush comes before the getters below, which read what the wrapping readers collected
			// from the stream.
			messageEventReader.flush();
			telbetixTED.setMessages(messageEventReader.getMessages());
			telbetixTED.setSetup(setupXMLEventReader.getSetup());
			telbetixTED.setVariables(varXMLEventReader.getSetupVariables());
			telbetixTED.setDebugInfo(preparedStatement.getDebugInfo());
		} catch (XMLStreamException ex) {
			// The statement's XML as a string is passed with the parse error to XMLUtils, which
			// builds the ConversionException that is logged and thrown.
			ConversionException exception = XMLUtils.getConversionException(ex, preparedStatement.executeToXMLString());
			LOGGER.error(null,exception);
			throw exception;
		} catch (TelbeTixException ex){
			LOGGER.error(null,ex);
			throw ex;
		}finally {
			try {
				// This is null when the query or a reader constructor threw before assignment. A
				// failing close is only logged, so it never replaces the result or the exception
				// already in flight.
				if(null != messageEventReader){
					messageEventReader.close();
				}
			} catch (XMLStreamException exception) {
				LOGGER.error(exception.getMessage());
			}
		}
		return telbetixTED;
	}
	
}
