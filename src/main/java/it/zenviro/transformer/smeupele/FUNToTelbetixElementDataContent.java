/*
 * Executes a FUN on the held Connection and turns the streamed XML reply into a
 * TelbetixElementData. The reply passes through a chain of wrapping event readers (function,
 * service, setup, variables, message), each taking the previous one as its source.
 * XMLToTelbetixElementData drains the outermost reader, and only after that are the RFunction,
 * messages, setup, variables and separators taken from the individual readers, with debug info
 * taken from the statement. XML errors become a ConversionException, and connector errors are
 * logged and rethrown.
 */
package it.zenviro.transformer.smeupele;

import com.telbetix.telbetix.connector.Connection;
import com.telbetix.telbetix.connector.PreparedStatement;
import com.telbetix.telbetix.connector.TelbeTixException;
import com.telbetix.telbetix.connector.fun.FUN;

import it.zenviro.loocup.connector.reader.MessageEventReader;
import it.zenviro.loocup.connector.reader.RFunctionEventReader;
import it.zenviro.loocup.connector.reader.ServiceEventReader;
import it.zenviro.loocup.connector.reader.SetupEventReader;
import it.zenviro.loocup.connector.reader.VariablesEventReader;
import it.zenviro.transformer.ConversionException;
import it.zenviro.transformer.util.XMLUtils;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs a FUN through the connection and builds a TelbetixElementData from the XML reply, adding its
 * messages, setup, variables, debug info and number separators.
 */
public class FUNToTelbetixElementDataContent {

    private static final Logger LOGGER =
            LoggerFactory.getLogger(FUNToTelbetixElementDataContent.class);
    /**
     * Null when the no-arg constructor is used, so setConnection must be called before transform,
     * or the prepareStatement call fails with a NullPointerException.
     */
    private Connection connection;

    public FUNToTelbetixElementDataContent() {}

    public FUNToTelbetixElementDataContent(Connection connection) {
        super();
        this.connection = connection;
    }

    public Connection getConnection() {
        return connection;
    }

    public void setConnection(Connection connection) {
        this.connection = connection;
    }

    public TelbetixElementData transform(FUN fun) {

        TelbetixElementData toReturn = null;

        LOGGER.trace("Transforming fun: {}", fun);
        final PreparedStatement preparedStatement = getConnection()
                .prepareStatement(fun);

        MessageEventReader messageEventReader = null;

        try {
            XMLEventReader xmlEventReader = preparedStatement.executeQuery();
            RFunctionEventReader rFunctionEventReader =
                    new RFunctionEventReader(xmlEventReader);
            ServiceEventReader serviceEventReader =
                    new ServiceEventReader(rFunctionEventReader);
            SetupEventReader setupXMLEventReader =
                    new SetupEventReader(serviceEventReader);
            VariablesEventReader varXMLEventReader =
                    new VariablesEventReader(setupXMLEventReader);
            messageEventReader = new MessageEventReader(varXMLEventReader);
            toReturn = XMLToTelbetixElementData.toTelbetixElementData(messageEventReader);

            // The messages are read only after flush, and every getter below runs after the whole
            // stream has been consumed by toTelbetixElementData.
            messageEventReader.flush();
            toReturn.setRFunction(rFunctionEventReader.getRFunction());
            toReturn.setMessages(messageEventReader.getMessages());
            toReturn.setSetup(setupXMLEventReader.getSetup());
            toReturn.setVariables(varXMLEventReader.getSetupVariables());
            toReturn.setDebugInfo(preparedStatement.getDebugInfo());
            toReturn.setThousandSeparator(serviceEventReader.gettSep());
            toReturn.setDecimalSeparator(serviceEventReader.getdSep());
        } catch (XMLStreamException e) {
            ConversionException exception = XMLUtils.getConversionException(e,
                    preparedStatement.executeToXMLString());
            LOGGER.error(null, exception);
            throw exception;
        } catch (TelbeTixException e) {
            LOGGER.error(null, e);
            throw e;
        } finally {
            // Closes only the outermost reader, and only if the chain was built. A failing close
            // is logged rather than thrown, so it cannot replace the result or an earlier
            // exception.
            try {
                if (null != messageEventReader) {
                    messageEventReader.close();
                }
            } catch (XMLStreamException e) {
                LOGGER.error(e.getMessage());
            }
        }
        return toReturn;
    }
}
