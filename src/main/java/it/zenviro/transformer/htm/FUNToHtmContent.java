/*
 * Runs a FUN through a Connection and turns the XML reply into a TelbetixHtm. transform chains
 * RFunction, setup, variables, message and popup readers over the query's event reader, and hands
 * the outermost one to XMLToTelbetixHtm. It then copies each layer's collected part and the
 * statement's debug info onto the result. A connection must be set before transform. Stream errors
 * become a ConversionException carrying the XML text, while TelbeTixException is logged and
 * rethrown.
 */
package it.zenviro.transformer.htm;

import com.telbetix.telbetix.connector.Connection;
import com.telbetix.telbetix.connector.PreparedStatement;
import com.telbetix.telbetix.connector.TelbeTixException;
import com.telbetix.telbetix.connector.fun.FUN;

import it.zenviro.loocup.connector.reader.MessageEventReader;
import it.zenviro.loocup.connector.reader.RFunctionEventReader;
import it.zenviro.loocup.connector.reader.SetupEventReader;
import it.zenviro.loocup.connector.reader.UIPopupEventReader;
import it.zenviro.loocup.connector.reader.VariablesEventReader;
import it.zenviro.transformer.ConversionException;
import it.zenviro.transformer.util.XMLUtils;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FUNToHtmContent {
	
	private Connection connection;

	private static final Logger LOGGER = LoggerFactory.getLogger(FUNToHtmContent.class);
	
	public FUNToHtmContent() {
	}
	
	public FUNToHtmContent(Connection connection){
		this.connection=connection;
	}

	public Connection getConnection() {
		return connection;
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
	}
	
	public TelbetixHtm transform(FUN fun) {
		TelbetixHtm telbetixHtm = null;
		LOGGER.trace("Transforming fun: {}",fun);
		PreparedStatement preparedStatement = getConnection().prepareStatement(fun);
		UIPopupEventReader popupEventReader = null;
		try {
			XMLEventReader xmlEventReader = preparedStatement.executeQuery();
			
			// The RFunction reader sits next to the raw stream and the popup reader outermost, so
			// the parser only sees events after all five layers have passed them on.
			RFunctionEventReader rFunctionEventReader = new RFunctionEventReader(xmlEventReader);
			
			SetupEventReader setupXMLEventReader = new SetupEventReader(rFunctionEventReader); 
			VariablesEventReader varXMLEventReader = new VariablesEventReader(setupXMLEventReader);
			MessageEventReader messageEventReader = new MessageEventReader(varXMLEventReader);
			popupEventReader = new UIPopupEventReader(messageEventReader);
			
			telbetixHtm = XMLToTelbetixHtm.toTelbetixHtm(popupEventReader);
			// Parsing may stop at the end tag of a Contenuto element without reaching the end of
			// the stream; flush is called after that and before any part is read back from the
			// layers.
			popupEventReader.flush();
			telbetixHtm.setRFunction(rFunctionEventReader.getRFunction());
			telbetixHtm.setMessages(messageEventReader.getMessages());
			telbetixHtm.setSetup(setupXMLEventReader.getSetup());
			telbetixHtm.setVariables(varXMLEventReader.getSetupVariables());
			telbetixHtm.setUIPopup(popupEventReader.getUIPopup());
			telbetixHtm.setDebugInfo(preparedStatement.getDebugInfo());
		} catch (XMLStreamException ex) {
			// The XML text from executeToXMLString is wrapped with the stream error in the
			// ConversionException, which is logged and rethrown; transform declares no throws, so
			// both exception types here are unchecked.
			ConversionException exception = XMLUtils.getConversionException(ex, preparedStatement.executeToXMLString());
			LOGGER.error(null,exception);
			throw exception;
		} catch (TelbeTixException ex) {
			LOGGER.error(null,ex);
			throw ex;
		}finally {
			try {
				if (null != popupEventReader) {
					popupEventReader.close();
				}
			} catch (XMLStreamException exception) {
				LOGGER.error(exception.getMessage());
			}
		}
		return telbetixHtm;
	}

}
