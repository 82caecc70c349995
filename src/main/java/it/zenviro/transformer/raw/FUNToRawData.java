package it.zenviro.transformer.raw;

import com.telbetix.telbetix.connector.Connection;
import com.telbetix.telbetix.connector.PreparedStatement;
import com.telbetix.telbetix.connector.fun.FUN;

import it.zenviro.transformer.RawData;
import it.zenviro.transformer.rfunction.XMLToRFunction;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Converts a FUN to XML
 * 
 */
public class FUNToRawData
{

	/**
	 * Null after the no-argument constructor. transform needs a connection set first, otherwise
	 * getConnection() returns null and prepareStatement throws a NullPointerException.
	 */
	private Connection connection;

	private static final Logger LOGGER = LoggerFactory.getLogger(FUNToRawData.class);

	/** Costruttore vuoto. */
	public FUNToRawData()
	{
	}

	/**
	 * Costruttore.
	 * 
	 * @param connection the {@link Connection}
	 */
	public FUNToRawData(Connection connection)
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
	 * @return the {@link RawData}
	 */
	public RawData transform(FUN fun)
	{
		LOGGER.trace("Transforming fun: {}", fun);

		RawData rawData=new RawData();

		PreparedStatement preparedStatement = getConnection().prepareStatement(fun);
		// The XML is fetched once, and the same string feeds both the raw data and the RFunction
		// extraction.
		String xml=preparedStatement.executeToXMLString();
		rawData.setData(xml);
		rawData.setRFunction(XMLToRFunction.extractRFunctionFromString(xml));
		return rawData;
	}

	
}
