/*
 * Parses an XML event stream into a TelbetixHtmImpl that describes a link or a document. A Link
 * element sets data to its URL, sets the link flag and records an Ogg attribute when present. A
 * Contenuto element sets the document flag and takes file name, encoding and mime type from its
 * attributes. CDATA text after it is gathered until its end tag, which sets data to that text and
 * stops reading. UIDoc and Links elements are matched but change nothing.
 */
package it.zenviro.transformer.htm;

import java.io.Serializable;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class XMLToTelbetixHtm implements Serializable {
	/**
	 * The constant names are used as attribute names through name(), so renaming a constant
	 * changes which attribute is read.
	 */
	enum ContenutoAttributes{
		FileName,Encoding,MimeType;
	}

	private static final long serialVersionUID = 1L;



	private static final Logger LOGGER = LoggerFactory.getLogger(XMLToTelbetixHtm.class);
	private static final String UIDOC_TAG_NAME = "UIDoc";
	private static final String LINKS_TAG_NAME = "Links";
	private static final String LINK_TAG_NAME = "Link";
	private static final String CONTENUTO_TAG_NAME = "Contenuto";
	private static final String URL_ATTRIBUTE_NAME = "URL";
	private static final String OGG_ATTRIBUTE_NAME = "Ogg";

	public static TelbetixHtm toTelbetixHtm(XMLEventReader xmlEventReader) throws XMLStreamException {
		TelbetixHtm telbetixHtm = new TelbetixHtmImpl();
		// Gathers only CDATA text once the document flag is set; plain character text is skipped.
		// Example: a Contenuto holding CDATA "ab" gives data "ab".
		StringBuilder sb = new StringBuilder();
		while (xmlEventReader.hasNext()) {
			XMLEvent event = xmlEventReader.nextEvent();
			if (event.isStartElement()) {
				StartElement element = event.asStartElement();
				LOGGER.debug("OPEN_TAG: " + element.getName().getLocalPart());
				
				String vLocalPart = element.getName().getLocalPart();
				if (LINK_TAG_NAME.equals(vLocalPart)) {
					String url = element.getAttributeByName(new QName(URL_ATTRIBUTE_NAME)).getValue();	
					telbetixHtm.setData(url);
					telbetixHtm.setLink(true);
					Attribute ogg = element.getAttributeByName(new QName(OGG_ATTRIBUTE_NAME));
					if (ogg!=null) {
						telbetixHtm.setOgg(ogg.getValue());
					}
				}else if(UIDOC_TAG_NAME.equals(vLocalPart)) {
				
				}else if(LINKS_TAG_NAME.equals(vLocalPart)) {
				
				}else if(CONTENUTO_TAG_NAME.equals(vLocalPart)) {
					telbetixHtm.setDocument(true);
					Attribute fileName = element.getAttributeByName(new QName(ContenutoAttributes.FileName.name()));
					Attribute encoding = element.getAttributeByName(new QName(ContenutoAttributes.Encoding.name()));
					Attribute mimeType = element.getAttributeByName(new QName(ContenutoAttributes.MimeType.name()));
					// File name and encoding are taken as a pair: if either is missing or blank,
					// neither replaces the empty default. Example: FileName=" a.pdf " with
					// Encoding="BASE64" gives "a.pdf" and "base64", while FileName="x" with no
					// Encoding leaves both empty. Mime type is checked on its own.
					if(fileName!=null && !fileName.getValue().trim().isEmpty() && encoding!=null && !encoding.getValue().trim().isEmpty()) {
						telbetixHtm.setFileName(fileName.getValue().trim());
						telbetixHtm.setEncoding(encoding.getValue().trim().toLowerCase());
					}
					if(mimeType!=null && !mimeType.getValue().trim().isEmpty()) {
						telbetixHtm.setMimeType(mimeType.getValue().trim().toLowerCase());
					}
					
				}
			}else if(event.isEndElement()) {
				EndElement element = event.asEndElement();
				LOGGER.debug("CLOSE_TAG: " + element.getName().getLocalPart());
				String vLocalPart = element.getName().getLocalPart();
				// Reading stops at the first Contenuto end tag seen while the document flag is
				// set, leaving the rest of the stream unread. If no Contenuto closes, the loop
				// runs to the end and data keeps the last URL, or null.
				if(CONTENUTO_TAG_NAME.equals(vLocalPart) && telbetixHtm.isDocument()) {
					telbetixHtm.setData(sb.toString());
					break;
				}
			}else
				if(event.isCharacters()) {
					// CDATA before any Contenuto start is ignored because the document flag is
					// still false; after it, CDATA in nested elements is gathered too.
					if(event.asCharacters().isCData() && telbetixHtm.isDocument()) {
						sb.append(event.asCharacters().getData());
					}
				}else
					if(event.isAttribute()) {
					
					}
		}
		return telbetixHtm;
	}

}
