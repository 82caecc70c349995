package it.zenviro.transformer.rep;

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
 * Converts a FUN to Telbetix Document
 * 
 */
public class FUNToREPContent
{

	private Connection connection;

	private static final Logger LOGGER = LoggerFactory.getLogger(FUNToREPContent.class);

	/** Costruttore vuoto. */
	public FUNToREPContent()
	{
	}

	/**
	 * Costruttore.
	 * 
	 * @param connection the {@link Connection}
	 */
	public FUNToREPContent(Connection connection)
	{
		this.connection = connection;
	}

	/**
	 * Recupera la connessione al database.
	 * 
	 * @return the {@link Connection}
	 */
	public Connection getConnection()
	{
		return connection;
	}

	/**
	 * Seleziona la connessione al database da utilizzare.
	 * 
	 * @param connection the {@link Connection}
	 */
	public void setConnection(Connection connection)
	{
		this.connection = connection;
	}

	/**
	 * Converts the input FUN to a object usable by engine.
	 * 
	 * @param fun the {@link FUN}
	 * @return the {@link TelbetixREP}
	 */
	public TelbetixREP transform(FUN fun)
	{
		LOGGER.trace("Transforming fun: {}", fun);

		TelbetixREP telbetixREP = null;

		// This is outside the try, so a failure while preparing the statement is not logged here,
		// and nothing is closed.
		PreparedStatement preparedStatement = getConnection().prepareStatement(fun);
		MessageEventReader messageEventReader = null;

		try {
			XMLEventReader xmlEventReader = preparedStatement.executeQuery();

			// Readers are stacked setup, then variables, then messages. The conversion pulls only
			// from the outermost, so every event passes through all three, and setup, variables
			// and messages are taken from them afterwards.
			SetupEventReader setupXMLEventReader = new SetupEventReader(xmlEventReader);

			VariablesEventReader varXMLEventReader = new VariablesEventReader(setupXMLEventReader);

			messageEventReader = new MessageEventReader(varXMLEventReader);

			telbetixREP = XMLToTelbetixREP.toTelbetixREP(messageEventReader);

			// toTelbetixREP can stop at an Oggetto end tag before the stream ends. The reader is
			// flushed before messages, setup and variables are read from the chain.
			messageEventReader.flush();

			telbetixREP.setMessages(messageEventReader.getMessages());

			telbetixREP.setSetup(setupXMLEventReader.getSetup());

			telbetixREP.setVariables(varXMLEventReader.getSetupVariables());
			
			telbetixREP.setDebugInfo(preparedStatement.getDebugInfo());

		}
		catch (XMLStreamException ex) {
			// The error is built from executeToXMLString on the same statement, so the XML text is
			// reported along with the stream failure.
			ConversionException exception = XMLUtils.getConversionException(ex, preparedStatement.executeToXMLString());
			LOGGER.error(null, exception);
			throw exception;
		}
		catch (TelbeTixException ex) {
			LOGGER.error(null, ex);
			throw ex;
		}
		finally {
			// A close failure is only logged. It neither hides an exception already thrown nor
			// discards a result about to be returned.
			try {
				if (null != messageEventReader) {
					messageEventReader.close();
				}
			}
			catch (XMLStreamException exception) {
				LOGGER.error(exception.getMessage());
			}
		}

		return telbetixREP;
	}
}
