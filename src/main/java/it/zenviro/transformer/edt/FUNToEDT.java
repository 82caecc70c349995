/*
 * Executes a FUN over the set connection and turns the XML it returns into a TelbetixEDT. The raw
 * event reader is wrapped in turn by setup, variables, popup and message readers. XMLToTelbetixEDT
 * pulls events through the outermost one to read the description, library and content. What each
 * wrapper reports through its getter is then copied onto the result. XML errors become a
 * ConversionException, TelbeTix errors are logged and rethrown, and the outermost reader is closed
 * whenever it was built.
 */
package it.zenviro.transformer.edt;

import com.telbetix.telbetix.connector.Connection;
import com.telbetix.telbetix.connector.PreparedStatement;
import com.telbetix.telbetix.connector.TelbeTixException;
import com.telbetix.telbetix.connector.fun.FUN;

import it.zenviro.loocup.connector.reader.MessageEventReader;
import it.zenviro.loocup.connector.reader.SetupEventReader;
import it.zenviro.loocup.connector.reader.UIPopupEventReader;
import it.zenviro.loocup.connector.reader.VariablesEventReader;
import it.zenviro.transformer.ConversionException;
import it.zenviro.transformer.util.XMLUtils;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs a FUN on the connection and builds a TelbetixEDT from the returned XML stream. A connection
 * must be set, by constructor or setter, before transform is called.
 */
public class FUNToEDT {

	private Connection connection;

	private static final Logger LOGGER = LoggerFactory.getLogger(FUNToEDT.class);

	public FUNToEDT() {
	}

	public FUNToEDT(Connection connection) {
		this.connection = connection;
	}

	public Connection getConnection() {
		return connection;
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
	}

	/**
	 * Transform function execution result into EDT.
	 */
	public TelbetixEDT transform(FUN fun) {
		TelbetixEDT telbetixEDT = null;
		// fun must not be null, because its toString runs before anything else.
		LOGGER.trace("Transforming fun: {}", fun.toString());
		PreparedStatement preparedStatement = getConnection().prepareStatement(fun);
		// Declared outside try so that finally can close it. It stays null if executeQuery or a
		// wrapper constructor throws, and then nothing is closed.
		MessageEventReader messageEventReader = null;
		try {

			XMLEventReader xmlEventReader = preparedStatement.executeQuery();

			// The wrapping order sets the order in which events pass the readers: the setup reader
			// sees the raw stream first, and the message reader is outermost.
			SetupEventReader setupXMLEventReader = new SetupEventReader(xmlEventReader);
			VariablesEventReader varXMLEventReader = new VariablesEventReader(setupXMLEventReader);
			UIPopupEventReader popupEventReader = new UIPopupEventReader(varXMLEventReader);
			messageEventReader = new MessageEventReader(popupEventReader);

			telbetixEDT = XMLToTelbetixEDT.toTelbetixEDT(messageEventReader);
			// toTelbetixEDT stops at the closing Contenuto tag, so flush is called before the
			// collected messages are read.
			messageEventReader.flush();
			telbetixEDT.setMessages(messageEventReader.getMessages());
			telbetixEDT.setSetup(setupXMLEventReader.getSetup());
			telbetixEDT.setUIPopup(popupEventReader.getUIPopup());
			telbetixEDT.setVariables(varXMLEventReader.getSetupVariables());
			telbetixEDT.setDebugInfo(preparedStatement.getDebugInfo());

		} catch (XMLStreamException ex) {
			// The statement's result as an XML string goes with the parse error into the
			// ConversionException that is logged and thrown.
			ConversionException exception = XMLUtils.getConversionException(ex, preparedStatement.executeToXMLString());
			LOGGER.error(null, exception);
			throw exception;
		} catch (TelbeTixException ex) {
			LOGGER.error(null, ex);
			throw ex;
		} finally {
			try {
				if (null != messageEventReader) {
					messageEventReader.close();
				}
			} catch (XMLStreamException ex) {
				// A close failure is only logged, so it neither hides an exception already thrown
				// nor stops the built EDT from being returned.
				LOGGER.error(ex.getMessage());

			}
		}

		return telbetixEDT;
	}

}
