package it.zenviro.transformer.svf;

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

/**
 * Runs a FUN through the connection and builds a TelbetixSVF from the streamed reply, stacking setup,
 * variables and message readers on the raw stream.
 */
public class FUNToSVFContent {
	private Connection connection;
	private static final Logger LOGGER = LoggerFactory.getLogger(FUNToSVFContent.class); 	
	
	public FUNToSVFContent() {

	}

	public FUNToSVFContent(Connection connection) {
		this.connection = connection;
	}

	public Connection getConnection() {
		return connection;
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
	}

	/**
	 * Transform a {@link FUN} into a {@link TelbetixSVF}
	 *
	 * @param fun
	 * @return {@link TelbetixSVF}
	 */
	public TelbetixSVF transform(final FUN fun) {
		TelbetixSVF telbetixSVF = null;
		LOGGER.trace("Transforming fun: {}", fun);
		// A connection must be set first, through the constructor or the setter, because the
		// no-argument constructor leaves it null.
		PreparedStatement preparedStatement = getConnection().prepareStatement(fun);
		MessageEventReader messageEventReader = null;
		try {
			XMLEventReader xmlEventReader = preparedStatement.executeQuery();
			SetupEventReader setupXMLEventReader = new SetupEventReader(xmlEventReader);
			VariablesEventReader varXMLEventReader = new VariablesEventReader(setupXMLEventReader);
			messageEventReader = new MessageEventReader(varXMLEventReader);
			telbetixSVF = XMLToTelbetixSVF.toTelbetixSVF(messageEventReader);
			// toTelbetixSVF stops at the closing Contenuto tag, so the rest of the stream is flushed
			// before messages, setup and variables are read from the wrapping readers.
			messageEventReader.flush();
			telbetixSVF.setMessages(messageEventReader.getMessages());
			telbetixSVF.setSetup(setupXMLEventReader.getSetup());
			telbetixSVF.setVariables(varXMLEventReader.getSetupVariables());
			telbetixSVF.setDebugInfo(preparedStatement.getDebugInfo());
		} catch (XMLStreamException ex) {	
			// On a parse failure the statement is run again as plain XML so the error can carry
			// the raw reply.
			String xmlString =  preparedStatement.executeToXMLString();
			ConversionException exception = XMLUtils.getConversionException(ex, xmlString);
			LOGGER.error(null, exception);
			throw exception;			
		} catch (TelbeTixException ex) {
			LOGGER.error(null, ex);
			throw ex;
		} finally {
			try {
				// Only the outermost reader is closed. A failure on close is logged, not thrown,
				// so it cannot replace an exception already in flight.
				if (null != messageEventReader) messageEventReader.close();
			} catch (XMLStreamException e) {
				LOGGER.error(e.getMessage());
			}
		}
		return telbetixSVF;
	}
}
