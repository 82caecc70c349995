/*
 * Executes a function given as a string and parses the returned XML into an EmulationRequest. The
 * raw reader is wrapped only in a MessageEventReader, and XMLToEmulationRequest reads the stack
 * and buffer through it. The first collected message and the debug text are then added. If the
 * stream yields no first tag, the result is null and no messages are read.
 */
package it.zenviro.transformer.emulator;

import com.telbetix.telbetix.connector.Connection;
import com.telbetix.telbetix.connector.PreparedStatement;
import com.telbetix.telbetix.connector.TelbeTixException;

import it.zenviro.loocup.connector.reader.MessageEventReader;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.transformer.ConversionException;
import it.zenviro.transformer.util.XMLUtils;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Transforms the result of FUN execution into an object that contains: -
 * Requested program info - Program call stack - Last displayed display file
 * buffer
 */
public class FUNToEmulationRequest {

	private static final Logger LOGGER = LoggerFactory.getLogger(FUNToEmulationRequest.class);

	private Connection connection;

	public FUNToEmulationRequest() {
	}

	public FUNToEmulationRequest(Connection connection) {
		this.connection = connection;
	}

	public Connection getConnection() {
		return connection;
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
	}

	/**
	 * Transform function execution result into EmulationRequest.
	 * 
	 * @param funAsString Function to execute.
	 * 
	 * @return EmulationRequest
	 */
	public EmulationRequest transform(final String funAsString) {

		EmulationRequest emulationRequest = null;

		PreparedStatement preparedStatement = getConnection().prepareStatement(funAsString);
		// Kept outside try so that finally can close it. Unlike in FUNToEDT, it is the raw reader
		// that is closed, not the message wrapper.
		XMLEventReader xmlEventReader = null;
		try {
			xmlEventReader = preparedStatement.executeQuery();
			MessageEventReader messageEventReader = new MessageEventReader(xmlEventReader);
			emulationRequest = XMLToEmulationRequest.toEmulationRequest(messageEventReader);
			// Null comes back when the opening nextTag fails. It is logged and returned unchanged,
			// so callers must handle null.
			if (null == emulationRequest) {
				LOGGER.error("toEmulationReques empty request");
			} else {
				messageEventReader.flush();
				// first message only, if any
				emulationRequest.setMsg(messageEventReader.getMessages().stream().findFirst().orElse(null));
				emulationRequest.setDebugInfo(preparedStatement.getDebugInfo());
			}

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
				if (null != xmlEventReader) {
					xmlEventReader.close();
				}
			} catch (XMLStreamException ex) {
				LOGGER.error(ex.getMessage());
			}
		}

		return emulationRequest;

	}


}
