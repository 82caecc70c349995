package it.zenviro.transformer.imd;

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

public class FUNToIMDContent {
	
	private Connection connection;
	
	private static final Logger LOGGER = LoggerFactory.getLogger(FUNToIMDContent.class);

	public FUNToIMDContent() {}

	public FUNToIMDContent(Connection connection) {
		this.connection = connection;
	}

	public Connection getConnection() {
		return connection;
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
	}

	/**
	 * Runs the FUN over the connection and parses the XML reply into a TelbetixIMD. The connection
	 * must be set first. On normal return the result is never null.
	 */
	public TelbetixIMD transform(FUN fun) {
		
		TelbetixIMD telbetixIMD = null;
		
		LOGGER.trace("Transforming fun: {}", fun);
		
		PreparedStatement preparedStatement = getConnection().prepareStatement(fun);
		
		MessageEventReader messageEventReader = null;
		
		try {
			XMLEventReader xmlEventReader = preparedStatement.executeQuery();
			//
			// I 3 reader vanno a "pelure" su un identico stream xml letto una
			// sola volta
			// - il SetupEventReader per processare le informazioni di
			// configurazione
			// - il VariablesEventReader per processare le variabili
			// - il MessageEventReader per processare i messaggi
			//
			SetupEventReader setupXMLEventReader = new SetupEventReader(xmlEventReader);
			VariablesEventReader varXMLEventReader = new VariablesEventReader(setupXMLEventReader);
			messageEventReader = new MessageEventReader(varXMLEventReader);

			// Only the outermost reader is consumed here. The inner readers see each event as it
			// passes, so setup and variables can be read only after this call has drained the
			// stream.
			telbetixIMD = XMLToTelbetixIMD.toTelbetixIMD(messageEventReader);
			// Messages are collected only after this flush.
			messageEventReader.flush();
			telbetixIMD.setMessages(messageEventReader.getMessages());
			telbetixIMD.setSetup(setupXMLEventReader.getSetup());
			telbetixIMD.setVariables(varXMLEventReader.getSetupVariables());
			telbetixIMD.setDebugInfo(preparedStatement.getDebugInfo());

		} catch (XMLStreamException ex) {
			// The ConversionException is built from the statement's reply as an XML string,
			// fetched through a further call on the same statement.
			ConversionException exception = XMLUtils.getConversionException(ex, preparedStatement.executeToXMLString());
			LOGGER.error(null, exception);
			throw exception;
		} catch (TelbeTixException ex) {
			LOGGER.error(null, ex);
			throw ex;
		} finally {
			// Closing the outermost reader. A close failure is only logged, so it never replaces
			// the result or the exception already thrown.
			try { if (null != messageEventReader) messageEventReader.close();} catch (XMLStreamException exception) {LOGGER.error(exception.getMessage());}
		}

		return telbetixIMD;
	}
}
