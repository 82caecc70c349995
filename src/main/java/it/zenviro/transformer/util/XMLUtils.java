package it.zenviro.transformer.util;

import it.zenviro.transformer.ConversionException;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.stream.Location;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Helpers for the XML text of replies.
 */
public class XMLUtils {

	private XMLUtils() {
	}

	/**
	 * @param ex  the parse error
	 * @param xml the reply that failed to parse, may be null
	 * @return the conversion error, with the parse error as its cause and its location and the
	 *         reply in its message
	 */
	public static ConversionException getConversionException(XMLStreamException ex, String xml) {
		Location location = ex.getLocation();
		String where = location == null ? "" : " at line " + location.getLineNumber() + ", column " + location.getColumnNumber();
		return new ConversionException("The reply could not be read" + where + ": " + ex.getMessage() + "\nReply:\n" + xml, ex);
	}

	/**
	 * @return the value of the element's attribute, null when it has none
	 */
	public static String attributeValue(StartElement element, String name) {
		Attribute attribute = element.getAttributeByName(new QName(name));
		return attribute == null ? null : attribute.getValue();
	}

	/**
	 * @return true when the attribute is "Yes" in any letter case, null when the element has none
	 */
	public static Boolean attributeFlag(StartElement element, String name) {
		String value = attributeValue(element, name);
		return value == null ? null : "Yes".equalsIgnoreCase(value.trim());
	}

	/**
	 * Indents the XML anew, dropping the whitespace between its tags.
	 *
	 * @param xml          the XML text
	 * @param indentAmount the number of spaces a level
	 * @return the indented XML
	 */
	public static String beautifyXml(String xml, String indentAmount) {
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
			NodeList blanks = (NodeList) XPathFactory.newInstance().newXPath()
					.evaluate("//text()[normalize-space(.)='']", document, XPathConstants.NODESET);
			for (int i = 0; i < blanks.getLength(); i++) {
				Node blank = blanks.item(i);
				if (blank.getNodeType() == Node.TEXT_NODE) {
					blank.getParentNode().removeChild(blank);
				}
			}
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", indentAmount);
			StringWriter writer = new StringWriter();
			transformer.transform(new DOMSource(document), new StreamResult(writer));
			return writer.toString();
		} catch (Exception ex) {
			throw new IllegalArgumentException("Not well-formed XML: " + ex.getMessage(), ex);
		}
	}
}
