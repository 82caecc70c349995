/*
 * Turns a StAX event stream into input-panel responses: one method fills a single
 * InputPanelResponse, the other builds one InputPanelResponse per Line inside a
 * MultiInputPanelResponse. Both walk the reader by peeking each event and consuming it only at the
 * end of the loop, so nested converters handed the reader start at the current start element.
 * Boolean flags set on start tags and cleared on the matching end tags decide where Field,
 * Messaggio, Oggetto and Action elements go. Messages with a level of zero or below are raised to
 * 1 before returning.
 */
package it.zenviro.transformer.smeupobj.input;

import it.zenviro.loocup.connector.reader.XMLToAction;
import it.zenviro.loocup.connector.reader.XMLToMessage;
import it.zenviro.loocup.connector.reader.XMLToMessageWithPopup;
import it.zenviro.setup.TelbetixVariables;
import it.zenviro.setup.XMLToSetupVariables;
import it.zenviro.transformer.table.form.InputPanelResponse;
import it.zenviro.transformer.table.form.InputPanelUpdateResponse;
import it.zenviro.transformer.table.form.MultiInputPanelResponse;

import java.util.LinkedList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class XMLToInputPanelUpdate {
	private static final Logger LOGGER = LoggerFactory.getLogger(XMLToInputPanelUpdate.class);
	
	/**
	 * Tag and attribute names are matched against local parts only, so namespace prefixes are
	 * ignored.
	 */
	private static final String FIELD_TAG_NAME = "Field";
	private static final String LINE_TAG_NAME = "Line";
	private static final String COMANDI_TAG_NAME = "Comandi";
	private static final String OGGETTO_TAG_NAME = "Oggetto";
	private static final String ACTIONS_TAG_NAME = "Actions";
	private static final String ACTION_TAG_NAME = "Action";

	private static final String COD_ATTR_NAME = "Cod";
	private static final String VAL_ATTR_NAME = "Val";
	private static final String UPD_ATTR_NAME = "Upd";
	private static final String ID_ATTR_NAME = "Id";
	private static final String ROW_ATTR_NAME = "Row";

	
	static final String MESSAGGIO_TAG_NAME = "Messaggio";
	static final String MESSAGGI_TAG_NAME = "Messaggi";
	static final String VARIABLES_TAG_NAME = "Variables";
	
	/**
	 * Loops while the reader has events rather than stopping at a closing tag. Fields count only
	 * inside a Line and commands only inside Comandi. The latest Field stays current until its end
	 * tag, so a Messaggio nested in it attaches to that field.
	 */
	public static InputPanelResponse toInputPanelResponse(XMLEventReader xmlEventReader) throws XMLStreamException {
		InputPanelResponse response = new InputPanelResponse();
		InputField inputField = null;
		boolean inline = false; 
		boolean inmessages = false;
		boolean incomandi = false;
		boolean inactions = false;
		List<InputField> fields = new LinkedList<>(); 
		List<InputButton> commands = new LinkedList<>();

		//Switch on the tag name.
		while (xmlEventReader.hasNext()) {
			XMLEvent event = xmlEventReader.peek();
			if (event.isStartElement()) {
				StartElement element = event.asStartElement();
				LOGGER.debug("OPEN_TAG: " + element.getName().getLocalPart());

				switch (element.getName().getLocalPart()) {
				case LINE_TAG_NAME:
					// Id and Upd are required: getAttributeByName returns null when an attribute
					// is absent, so getValue would throw. Only Id "0" is accepted, and any other
					// value aborts the parse.
					String id = element.getAttributeByName(new QName(ID_ATTR_NAME)).getValue();
					String upd = element.getAttributeByName(new QName(UPD_ATTR_NAME)).getValue();
					if (!"0".equalsIgnoreCase(id))
						throw new IllegalStateException("Line Id must be 0, it is" + id);
					response.setUpdate(upd);
					inline = true;
					break;
				case MESSAGGI_TAG_NAME:
					inmessages = true;
					break;
				case FIELD_TAG_NAME:
					if (inline) {
						String fname = element.getAttributeByName(new QName(COD_ATTR_NAME)).getValue();
						String val = element.getAttributeByName(new QName(VAL_ATTR_NAME)).getValue();
						InputFieldPlaceHolder f = new InputFieldPlaceHolder();
						f.setName(fname);
						f.setValue(val);
						fields.add(f);
						inputField = f;
					}
					break;
				case MESSAGGIO_TAG_NAME:
					// The order of checks matters. A message inside a Field belongs to that field.
					// One directly inside a Line, or outside any container, is read from its
					// attributes alone. One inside Messaggi is read by passing the whole reader
					// on.
					if (null!=inputField) {
						inputField.setMessage(new XMLToMessage().apply(element));					
					} else if (inline) {
						response.getMessages().add(new XMLToMessage().apply(element));
					} else if (inmessages) {
						response.getMessages().add(XMLToMessageWithPopup.transform(xmlEventReader));
					} else {
						response.getMessages().add(new XMLToMessage().apply(element));
					}
					break;
				case VARIABLES_TAG_NAME:
					TelbetixVariables variables = new XMLToSetupVariables().apply(xmlEventReader);
					response.setVariables(variables);
					break;
				case COMANDI_TAG_NAME:
					incomandi = true;
					break;
				case OGGETTO_TAG_NAME:
					if (incomandi) {
						commands.add(new XMLToInputButton().apply(element));				
					}										
					break;
				case ACTIONS_TAG_NAME:
					inactions = true;
					break;
				case ACTION_TAG_NAME:
					if (inactions) {
						response.getActions().add(new XMLToAction().apply(element));				
					}
					break;
				}
			}// end if start element
			else if (event.isEndElement()) {
				EndElement element = event.asEndElement();
				LOGGER.debug("CLOSE_TAG: " + element.getName().getLocalPart());
				final String localPart = element.getName().getLocalPart();
				if ((LINE_TAG_NAME).equals(localPart)) {
					inline=false;
				} else if ((FIELD_TAG_NAME).equals(localPart)) {
					inputField = null;
				} else if ((MESSAGGI_TAG_NAME).equals(localPart)) {
					inmessages = false;
				} else if ((COMANDI_TAG_NAME).equals(localPart)) {
					incomandi = false;
				} else if ((ACTIONS_TAG_NAME).equals(localPart)) {
					inactions = false;
				}
			}
			// The peeked event is consumed here, and the hasNext guard avoids a
			// NoSuchElementException if the stream ended during this iteration.
			if (xmlEventReader.hasNext())
				xmlEventReader.nextEvent();
		}//end while event reader

		final InputPanelUpdateResponse updResp = new InputPanelUpdateResponse();
		response.setUpdateResponse(updResp);
		// With no fields or commands the setters are not called, so the update response keeps its
		// own defaults.
		if (!fields.isEmpty()) 
			updResp.setFields(fields); 
		if (!commands.isEmpty())
			updResp.setCommands(commands);

		// Example: levels 0 and -2 become 1, while a level of 3 is left unchanged.
		response.getMessages().stream().filter(m->m.getLivello()<=0).forEach(m->m.setLivello(1));
		return response;

	}

	/**
	 * Each Line with a positive Row starts a fresh InputPanelResponse and field list, which are
	 * completed and added to the result when that Line closes. Messages outside a Field, variables
	 * and actions go on the outer response, not the per-line one.
	 */
	public static MultiInputPanelResponse toInputPanelResponseFromList(XMLEventReader xmlEventReader) throws XMLStreamException {
		MultiInputPanelResponse response = new MultiInputPanelResponse();
		InputPanelResponse res = new InputPanelResponse();
		List<InputField> ifields = null;
		InputField inputField = null;
		boolean inline = false; 
		boolean inactions = false;
		int dataRowId=-1;

		//Switch on the tag name.
		while (xmlEventReader.hasNext()) {
			XMLEvent event = xmlEventReader.peek();
			if (event.isStartElement()) {
				StartElement element = event.asStartElement();
				String localPart = element.getName().getLocalPart();
				LOGGER.debug("OPEN_TAG: {}", localPart );

				if((LINE_TAG_NAME).equals(localPart)) {
					try {
						// If Row is not a number, the exception is only printed and dataRowId
						// keeps its previous value. That value is -1 at the start and after every
						// Line end, so the check below then throws. Example: Row="abc" or Row="0"
						// fails, while Row="2" gives a response with id 2.
						dataRowId = Integer.parseInt(element.getAttributeByName(new QName(ROW_ATTR_NAME)).getValue());
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
					if (dataRowId <= 0) 
						throw new IllegalStateException("Row must be greater than 0, it is" + dataRowId);
					inline = true;
					res  = new InputPanelResponse();
					res.setId( dataRowId );
					res.setUpdate( element.getAttributeByName(new QName(UPD_ATTR_NAME)).getValue() );
					ifields = new LinkedList<>();
				}
				else if ((FIELD_TAG_NAME).equals(localPart) ){
					//N.B. it can be out of a line element. If it is out of line, check what to do!
					if (inline && dataRowId>0) {
						String fname = element.getAttributeByName(new QName(COD_ATTR_NAME)).getValue();
						String val = element.getAttributeByName(new QName(VAL_ATTR_NAME)).getValue();
						InputFieldPlaceHolder f = new InputFieldPlaceHolder ();
						f.setName(fname);
						f.setValue(val);
						ifields.add(f);
						inputField=f;
					}
				}
				else if ((MESSAGGIO_TAG_NAME).equals(localPart) ){
					if (null!=inputField) {
						inputField.setMessage(new XMLToMessage().apply(element));					
					} else {
						// Every message not inside a Field, including one within a Line, is read
						// by handing over the reader and kept on the outer response.
						response.getMessages().add(XMLToMessageWithPopup.transform(xmlEventReader));
					}
				}
				else if ((VARIABLES_TAG_NAME).equals(localPart) ){
					TelbetixVariables variables = new XMLToSetupVariables().apply(xmlEventReader);
					response.setVariables(variables);
				} 
				else if ((ACTIONS_TAG_NAME).equals(localPart) ){
					inactions = true;
				}
				else if ((ACTION_TAG_NAME).equals(localPart) ){
					if (inactions) {
						response.getActions().add(new XMLToAction().apply(element));				
					}
				}
			}// end if start element

			else if (event.isEndElement()) {
				EndElement element = event.asEndElement();
				LOGGER.debug("CLOSE_TAG: " + element.getName().getLocalPart());
				String localPart = element.getName().getLocalPart();
				if ((LINE_TAG_NAME).equals(localPart)) {
					inline=false;
					dataRowId=-1;
					// This normalizes every message collected so far; those read after the last
					// Line end are normalized before returning.
					response.getMessages().stream().filter(m->m.getLivello()<=0).forEach(m->m.setLivello(1));
					final InputPanelUpdateResponse updResp = new InputPanelUpdateResponse();
					res.setUpdateResponse(updResp);
					// The field list is set even when it is empty, unlike in the single-panel
					// method.
					updResp.setFields(ifields); 
					response.add(res);
					// Nulling res and ifields marks that no Line is open; the next Line start
					// recreates both.
					res=null;
					ifields = null;
				}
				else if ((FIELD_TAG_NAME).equals(localPart)) {
					inputField = null;
				}
				else if ((ACTIONS_TAG_NAME).equals(localPart)) {
					inactions = false;
				}
			}
			if (xmlEventReader.hasNext())
				xmlEventReader.nextEvent();
		}//end while event reader

		response.getMessages().stream().filter(m->m.getLivello()<=0).forEach(m->m.setLivello(1));
		return response;

	}
}
