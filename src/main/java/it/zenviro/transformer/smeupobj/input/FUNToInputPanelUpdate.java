package it.zenviro.transformer.smeupobj.input;

import com.telbetix.telbetix.connector.Connection;
import com.telbetix.telbetix.connector.TelbeTixException;
import com.telbetix.telbetix.connector.fun.FUN;
import com.telbetix.telbetix.connector.reader.TelbetixEventReader;

import it.zenviro.transformer.ConversionException;
import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.table.FUNToTelbetixTable;
import it.zenviro.transformer.table.Row;
import it.zenviro.transformer.table.TelbetixTable;
import it.zenviro.transformer.table.form.InputPanelResponse;
import it.zenviro.transformer.table.form.InputPanelSetupResponse;
import it.zenviro.transformer.table.form.MultiInputPanelResponse;
import it.zenviro.transformer.table.form.TelbetixForm;
import it.zenviro.transformer.util.XMLUtils;

import java.io.StringReader;
import java.util.stream.Collectors;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FUNToInputPanelUpdate {
	private Connection connection;
	
	private static final Logger LOGGER = LoggerFactory.getLogger(FUNToInputPanelUpdate.class);
	
	/**
	 * Check if since last call some columns have been added or deleted from the response
	 * @param form
	 * @return True if removing or adding columns happened
	 */
	public static boolean checkIfIsToReloadLayout(TelbetixForm form, TelbetixTable st) {
		boolean reloadLayout = false;
		if (st.getColumnCount()!=0 ) {
			if ( st.getColumnCount()!= form.getInputFieldList().size() ) {
				reloadLayout = true;
			}
			else {
				reloadLayout = !st.getColumns().stream().allMatch(c -> form.getInputFieldByName(c.getCode())!= null);
			}
		}
		return reloadLayout;
	}
	

	public FUNToInputPanelUpdate() {
		
	}
	
	public FUNToInputPanelUpdate(Connection connection) {
		this.connection = connection;
		
	}
	public Connection getConnection() {
		return connection;
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
	}
	
	/**
	 * Transform a FUN to a InputPanelResponse
	 * @param fun
	 * @return InputPanelResponse
	 */
	public InputPanelResponse transform(FUN fun){
		LOGGER.trace("Transforming fun: {}", fun);
		XMLEventReader xmlEventReader = null;
		String xmlAsString = "";
		InputPanelResponse response = null;
		try {
			FUNToTelbetixTable funToTable = new FUNToTelbetixTable();
			funToTable.setConnection(getConnection());
			TelbetixTable st = funToTable.transform(fun, false);
			xmlAsString = st.getDebugInfo();

			if (st.getRowCount()==0) {
				//No row. The response might be empty or without rows
				//Possible response:
				//<input>
				//    <ERROR>; Asset di riferimento non consentito</ERROR>
				//</input>
				//fun is transformed in a table without rows, can be updated adding one row
				st.addRow(new Row(st.getColumns().stream().collect(Collectors.toMap(c -> c.getCode(), c -> new TelbetixObject(c.getCanonicalForm()+";")))));
			}
		
			//setup response - used to get properties of every field (title, hidden, ...)
			InputPanelSetupResponse setupResponse = null;
			
			// Without debug info, empty setup and panel responses are used, so the table is still
			// returned.
			if (xmlAsString!=null) {
				//setup response
				xmlEventReader = new TelbetixEventReader(new StringReader(xmlAsString));
				setupResponse = XMLToInputPanelSetup.getResponse(xmlEventReader);
				
				// A new reader is created because the setup parse has already consumed the
				// previous one.
				xmlEventReader = new TelbetixEventReader(new StringReader(xmlAsString));
				response= XMLToInputPanelUpdate.toInputPanelResponse(xmlEventReader);
				
			} else {
				setupResponse= new InputPanelSetupResponse();
				response = new InputPanelResponse();
			}
			response.setTable(st);
			response.setDebugInfo(xmlAsString);
			response.setSetupResponse(setupResponse);
		} catch (XMLStreamException ex) {
			// Built from the XML string already retrieved, so the FUN is not run again to report
			// the error.
			ConversionException exception = XMLUtils.getConversionException(ex, xmlAsString);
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
			} catch(XMLStreamException e) {
				LOGGER.error(e.getMessage());
			}
		}
		return response;
	}
	
	/**
	 * Transform a FUN to a MultiInputPanelResponse
	 * @param fun
	 * @return MultiInputPanelResponse
	 */
	
	public MultiInputPanelResponse transformFromList(FUN fun){
		XMLEventReader xmlEventReader = null;
		String xmlAsString = "";
		MultiInputPanelResponse response = null;
		try {
			FUNToTelbetixTable funToTable = new FUNToTelbetixTable();
			funToTable.setConnection(getConnection());
			TelbetixTable st = funToTable.transform(fun, false);
			xmlAsString = st.getDebugInfo();

			// The same placeholder row as in transform, so the returned table always has at least
			// one row.
			if (st.getRowCount()==0) {
				//No row. The response might be empty or without rows
				//Possible response:
				//<input>
				//    <ERROR>; Asset di riferimento non consentito</ERROR>
				//</input>
				//fun is transformed in a table without rows, can be updated adding one row
				st.addRow(new Row(st.getColumns().stream().collect(Collectors.toMap(c -> c.getCode(), c -> new TelbetixObject(c.getCanonicalForm()+";")))));
			}
		
			// Without debug info an empty response is used, so the table is still returned.
			if (xmlAsString != null) {
				xmlEventReader = new TelbetixEventReader(new StringReader(xmlAsString));
				response= XMLToInputPanelUpdate.toInputPanelResponseFromList(xmlEventReader);
			} else {
				response = new MultiInputPanelResponse();
			}
			if (response != null) {
				response.setDebugInfo(xmlAsString);
				response.setTable(st);
			}
		} catch (XMLStreamException ex) {
			ConversionException exception = XMLUtils.getConversionException(ex, xmlAsString);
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
			} catch(XMLStreamException e) {
				LOGGER.error(e.getMessage());
			}
		}
		return response;
	}
}
