/*
 * Runs a FUN given as a string and hands the response's event reader, the tag name Oggetto and a
 * transformer to XMLToList.extractList, returning the list it builds. transform uses an identity
 * transformer, so its list holds the TelbetixObject parsed from each start element the transformer
 * is applied to.
 */
package it.zenviro.transformer.tree;

import com.telbetix.telbetix.connector.Connection;
import com.telbetix.telbetix.connector.PreparedStatement;

import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.util.XMLToList;

import java.util.List;
import java.util.function.Function;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;

public class FUNToList {
	
	/**
	 * Identity transformer: each parsed TelbetixObject is returned unchanged.
	 */
	private class TelbetixObjectTransformer extends AbstractTelbetixTreeTransformer<TelbetixObject>{
		public TelbetixObjectTransformer(){			
		}		
		@Override
		public TelbetixObject transform(TelbetixObject telbetixObject) {
			return telbetixObject;
		}		
	}
	
	private static final String OGGETTO_TAG_NAME = "Oggetto";
	
	private Connection connection;
	
	public FUNToList() {
		
	}
	public FUNToList(Connection connection) {
		this.connection = connection;
	}

	/**
	 * The reader is closed in finally even when extraction fails. If executeQuery itself throws,
	 * there is no reader and nothing is closed. A missing connection gives a NullPointerException.
	 */
	public <T> List<T> apply(Function<XMLEventReader, T> transformer, String funAsString) throws XMLStreamException{
		List<T> list;
		PreparedStatement preparedStatement = getConnection().prepareStatement(funAsString);
		XMLEventReader  xmlEventReader= preparedStatement.executeQuery();
		try {
			list = XMLToList.extractList(transformer, OGGETTO_TAG_NAME, xmlEventReader);
		} finally {
			xmlEventReader.close();
		}
		return list;
	}
	public Connection getConnection() {
		return connection;
	}
	public void setConnection(Connection connection) {
		this.connection = connection;
	}
	public List<TelbetixObject> transform(String funAsString) throws XMLStreamException{
		return apply(new TelbetixObjectTransformer(), funAsString);
	}

}
