package it.zenviro.transformer.table;

import com.telbetix.telbetix.connector.Connection;
import com.telbetix.telbetix.connector.PreparedStatement;

import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each call prepares and executes its FUN once and turns the streamed XML result into row maps or
 * typed objects.
 */
public class FUNToList {

    private static final Logger LOGGER = LoggerFactory.getLogger(FUNToList.class);

    /**
     * Must be set, by constructor or setConnection, before any transform call, because every
     * transform dereferences it.
     */
    private Connection connection;

    /**
     * Constructor.
     */
    public FUNToList() {
    }

    /**
     * Constructor.
     * @param connection the connection that the transformer will use to convert FUNs.
     */
    public FUNToList(Connection connection) {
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
     * Transform a fun to a list of objects.
     *
     * @param funAsString the fun to transform
     * @return A list of objects, with generics
     * @throws XMLStreamException
     */
    public List<Map<String, String>> transform(String funAsString) throws XMLStreamException {
        LOGGER.trace("Transforming fun: " + funAsString);

        PreparedStatement preparedStatement = getConnection().prepareStatement(funAsString);
        XMLEventReader xmlEventReader = preparedStatement.executeQuery();

        // A new transformer is built per call, so calls never share transformer state.
        BasicXMLRowTransformer rowTransformer = new BasicXMLRowTransformer();

        // Extract the list of objects
        List<Map<String, String>> list;
        try {
            list = XMLTableToList.extract(rowTransformer, xmlEventReader);
        } finally {
            // The reader is closed before returning or throwing, so the returned list must already
            // hold everything extracted.
            xmlEventReader.close();
        }
        
        return list;
    }

    /**
     * Transform a fun to a list of objects.
     *
     * @param <T> the type of the target objects
     * @param transformer the inner transformer from XML rows to objects
     * @param funAsString the fun to transform
     * @return A list of objects, with generics
     * @throws XMLStreamException
     */
    public <T> List<T> transform(TableTransformer<XMLEventReader, T> transformer, String funAsString) throws XMLStreamException {
        List<T> list;

        // The caller's transformer decides how each XML row becomes a T. It must not keep the
        // reader, which is closed below.
        PreparedStatement preparedStatement = getConnection().prepareStatement(funAsString);
        XMLEventReader xmlStreamReader = preparedStatement.executeQuery();
        
        // Extract the list of objects
        try {
            list = XMLTableToList.extract(transformer, xmlStreamReader);
        } finally {
            xmlStreamReader.close();
        }
        
        return list;
    }

    /**
     * Transform a fun to a single object.
     *
     * @param funAsString the fun to transform
     * @return the extracted row as a map
     * @throws XMLStreamException
     */
    public Map<String, String> transformUnique(String funAsString) throws XMLStreamException {
        LOGGER.trace("Transforming fun: " + funAsString);

        // Expects the result to describe a single row, returned as a column-to-value map.
        PreparedStatement preparedStatement = getConnection().prepareStatement(funAsString);
        XMLEventReader xmlEventReader = preparedStatement.executeQuery();

        // Extract the single object
        Map<String, String> map;
        try {
            map = XMLTableToList.extractUnique(new BasicXMLRowTransformer(), xmlEventReader);
        } finally {
            xmlEventReader.close();
        }
        
        return map;
    }

    /**
     * Transform a fun to an object of type T.
     *
     * @param <T> the type of the target objects
     * @param transformer the inner transformer from XML rows to objects
     * @param funAsString the fun to transform
     * @return the extracted object
     * @throws XMLStreamException
     */
    public <T> T transformUnique(TableTransformer<XMLEventReader, T> transformer, String funAsString) throws XMLStreamException {
        PreparedStatement preparedStatement = getConnection().prepareStatement(funAsString);
        XMLEventReader xmlStreamReader = preparedStatement.executeQuery();

        // Extract the single object
        T element;
        try {
            element = XMLTableToList.extractUnique(transformer, xmlStreamReader);
        } finally {
            xmlStreamReader.close();
        }
        
        return element;
    }

}
