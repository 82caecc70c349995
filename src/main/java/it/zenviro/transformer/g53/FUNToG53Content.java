/*
 * Runs a FUN through a Connection and turns the XML event stream it returns into a TelbetixG53.
 * transform stacks a setup, a variables and a message reader over the query's event reader and
 * lets XMLToTelbetixG53 read the outermost one. It then copies what each layer collected, plus the
 * statement's debug info, onto the result. A connection must be given through the constructor or
 * setConnection before transform is called.
 */
package it.zenviro.transformer.g53;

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

public class FUNToG53Content {

	private Connection connection;

	private static final Logger LOGGER = LoggerFactory.getLogger(FUNToG53Content.class);

	public FUNToG53Content() {
	}

	public FUNToG53Content(Connection connection) {
		this.connection = connection;
	}

	public Connection getConnection() {
		return connection;
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
	}

	public TelbetixG53 transform(FUN fun) {
		TelbetixG53 telbetixG53 = null;
		LOGGER.debug("Transforming fun: {}", fun);
		PreparedStatement preparedStatement = getConnection().prepareStatement(fun);
		MessageEventReader messageEventReader = null;
		try {
			XMLEventReader xmlEventReader = preparedStatement.executeQuery();

			// Each reader wraps the previous one, so events pass the setup, variables and message
			// layers before the parser sees them; the same layer objects are queried afterwards
			// for their parts.
			SetupEventReader setupXMLEventReader = new SetupEventReader(xmlEventReader);
			VariablesEventReader varXMLEventReader = new VariablesEventReader(setupXMLEventReader);
			messageEventReader = new MessageEventReader(varXMLEventReader);

			telbetixG53 = XMLToTelbetixG53.toTelbetixG53(messageEventReader);
			// flush runs after parsing and before any collected part is read back from the reader
			// layers.
			messageEventReader.flush();
			telbetixG53.setMessages(messageEventReader.getMessages());
			telbetixG53.setSetup(setupXMLEventReader.getSetup());
			telbetixG53.setVariables(varXMLEventReader.getSetupVariables());
			telbetixG53.setDebugInfo(preparedStatement.getDebugInfo());

		} catch (XMLStreamException ex) {
			ConversionException exception = XMLUtils.getConversionException(ex,
					preparedStatement.executeToXMLString());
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
			} catch (XMLStreamException exception) {
				LOGGER.error(exception.getMessage());
			}
		}
		// Reached only after parsing succeeded, and the parser always creates a new object, so the
		// value returned here is never null.
		return telbetixG53;
	}

}
