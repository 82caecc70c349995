package it.zenviro.transformer.table;

import com.telbetix.telbetix.connector.Connection;
import com.telbetix.telbetix.connector.PreparedStatement;
import com.telbetix.telbetix.connector.TelbeTixException;
import com.telbetix.telbetix.connector.fun.FUN;

import it.zenviro.loocup.connector.reader.ActionsEventReader;
import it.zenviro.loocup.connector.reader.CacheEventReader;
import it.zenviro.loocup.connector.reader.MessageEventReader;
import it.zenviro.loocup.connector.reader.RFunctionEventReader;
import it.zenviro.loocup.connector.reader.ServiceEventReader;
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
 * This transformer receives a fun and produces a TelbetixTable.
 */
public class FUNToTelbetixTable {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(FUNToTelbetixTable.class);
    
    private Connection connection;
    
    /**
     * Constructor.
     */
    public FUNToTelbetixTable() {
    }
    
    /**
     * Constructor.
     * @param connection the connection that the transformer will use to convert FUNs.
     */
    public FUNToTelbetixTable(Connection connection) {
        this.connection = connection;
    }
    
    /**
     * @return the connection
     */
    public Connection getConnection() {
        return connection;
    }
    
    /**
     * @param connection the connection to set
     */
    public void setConnection(Connection connection) {
        this.connection = connection;
    }
    
    /**
     * Transform an {@link XMLEventReader} coming from a fun to {@link TelbetixTable}
     *
     * @param xmlEventReader the {@link XMLEventReader} to be transformed
     * @param preparedStatement the statement that produced the reader, used to report conversion errors
     * @return a {@link TelbetixTable} representing the current heterogeneous table
     */
    public TelbetixTable transform(XMLEventReader xmlEventReader, PreparedStatement preparedStatement){
        TelbetixTable telbetixTable = null;
        UIPopupEventReader popupEventReader = null;
        try {
            // Event readers recall as a russian doll
            RFunctionEventReader rFunctionEventReader = new RFunctionEventReader(xmlEventReader);
            ServiceEventReader serviceEventReader = new ServiceEventReader(rFunctionEventReader);
            CacheEventReader cacheEventReader = new CacheEventReader(serviceEventReader);
            SetupEventReader setupXMLEventReader = new SetupEventReader(cacheEventReader);
            VariablesEventReader varXMLEventReader = new VariablesEventReader(setupXMLEventReader);
            ActionsEventReader actionsEventReader = new ActionsEventReader(varXMLEventReader);
            MessageEventReader messageEventReader = new MessageEventReader(actionsEventReader);
            popupEventReader = new UIPopupEventReader(messageEventReader);
            // The transformation actually
            telbetixTable = XMLToTelbetixTable.toTelbetixTable(popupEventReader);
            // I flush the event reader for UIPopup because some of its data (attributes) are calculated while reading and not at once
            popupEventReader.flush();
            // NOTE: I only transfer the configuration data from the event readers to the TelbetixTable -
            // this is the result of the decoration pattern behind the FUN event readers.
            telbetixTable.setRFunction(rFunctionEventReader.getRFunction());
            // Set the th. and dec. separators
            telbetixTable.setDecimalSeparator(serviceEventReader.getdSep());
            telbetixTable.setThousandSeparator(serviceEventReader.gettSep());
            // These values come from the layers and are complete only after the full read and the
            // flush above.
            telbetixTable.setMessages(messageEventReader.getMessages());
            telbetixTable.setSetup(setupXMLEventReader.getSetup());
            telbetixTable.setVariables(varXMLEventReader.getSetupVariables());
            telbetixTable.setUIPopup(popupEventReader.getUIPopup());
            telbetixTable.setActions(actionsEventReader.getActions());
            // The cache section is optional; without it, the table's cache flag is left unchanged.
            if (null != cacheEventReader.getCacheConfig()) {
                telbetixTable.setCacheEnabled(cacheEventReader.getCacheConfig().getEnabled());
            }

        }
        catch (XMLStreamException ex) {
            // The statement's XML text is passed along with the cause to build the conversion
            // error, which is logged and thrown.
            ConversionException exception = XMLUtils.getConversionException(ex, preparedStatement.executeToXMLString());
            LOGGER.error(null, exception);
            throw exception;
        }
        catch (TelbeTixException ex) {
            // Logged and rethrown unchanged.
            LOGGER.error(null, ex);
            throw ex;
        }
        finally {
            // A failure while closing is only logged, so it neither hides an exception from the
            // try block nor discards a parsed table.
            try {
                if (null != popupEventReader) {
                    popupEventReader.close();
                }
            } catch (XMLStreamException exception) {
                LOGGER.error(exception.getMessage());
            }
        }
        return telbetixTable;
    }
    
    /**
     * Transform a fun to a {@link TelbetixTable}.
     *
     * @param fun the {@link FUN} to transform
     * @return A {@link TelbetixTable} representing the current fun
     */
    public TelbetixTable transform(FUN fun) {
        TelbetixTable telbetixTable = null;
        LOGGER.trace("Transforming fun: {}", fun);
        // Prepare and execute the fun
        PreparedStatement preparedStatement = getConnection().prepareStatement(fun);
        try {
            XMLEventReader xmlEventReader = preparedStatement.executeQuery();
            
            telbetixTable = transform(xmlEventReader, preparedStatement);
            // The debug info is stored as is and also scanned for the grid element.
            telbetixTable.setDebugInfo(preparedStatement.getDebugInfo());
            telbetixTable.setGrid(extractGrid(preparedStatement.getDebugInfo()));
            
            return telbetixTable;
        }
        catch (XMLStreamException ex) {
            ConversionException exception = XMLUtils.getConversionException(ex, preparedStatement.executeToXMLString());
            LOGGER.error(null, exception);
            throw exception;
        }
    }
    
    /**
     * Transform a fun to a {@link TelbetixTable}.
     *
     * @param fun the {@link FUN} to transform
     * @param mask if true after the calculation of TelbetixTable it is applied a TableMasquerator to it
     * @return A {@link TelbetixTable} representing the current fun
     */
    public TelbetixTable transform(FUN fun, boolean mask) {
        TelbetixTable telbetixTable = transform(fun);
        if (mask) {
            telbetixTable = new TableMasquerator(getConnection()).apply(telbetixTable);
        }
        // Runs after transform(fun) in both cases, and on the masked table when mask is true.
        TelbetixTableUtils.initGColumnsValues(telbetixTable);
        return telbetixTable;
    }
    
    /**
     * Utility method to extract a string containing the OBJECT TELBETIX Grid from the current Fun debugInfo.
     * @param xml the complete xml string to sanitize to get the Grid.
     * @return the Grid element, or an empty string if not found
     */
    private String extractGrid(String xml) {
        String grid = "";
        if (null != xml && !"".equals(xml)) {
            int gridPosStart = xml.indexOf("<Griglia>");
            int gridPosEnd = xml.indexOf("</Griglia>");
            // Both tags must be found. The end index is moved past "</Griglia>" so the closing tag
            // is included: start 5 and end 30 give substring(5, 40).
            if (gridPosStart >= 0 && gridPosEnd >= 0) {
                gridPosEnd += 10; // 10 is the length of "</Griglia>"
                grid = xml.substring(gridPosStart, gridPosEnd);
            }
        }
        return grid;
    }
}
