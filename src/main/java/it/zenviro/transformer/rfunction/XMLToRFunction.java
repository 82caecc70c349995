/*
 * Reads the text of an RFunction element into an RFunction object, either from a StAX event stream
 * or from a raw XML string. On the stream path, moveUntilStartTag first scans forward to the
 * RFunction start element or to any stop element the caller names, and then apply skips to the
 * first character event inside it. The string path works on plain text and uses no parser.
 */
package it.zenviro.transformer.rfunction;

import java.util.Arrays;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class XMLToRFunction {

	private static final Logger LOGGER = LoggerFactory.getLogger(XMLToRFunction.class);
	
	private static final String RFUNCTION_TAG_NAME = "RFunction";
	
	private static final String RFUNCTION_START_TAG = "<" + RFUNCTION_TAG_NAME + ">";
	private static final String RFUNCTION_END_TAG = "</" + RFUNCTION_TAG_NAME + ">";
	
	/**
	 * Always returns an RFunction. Its fun stays unset when the stream ends, when a stop element
	 * comes first, or when the element holds no text. Stream errors are rethrown unchecked.
	 */
	public static RFunction apply(XMLEventReader reader, String... stopIfStartElements) {
		
		RFunction rFunction = new RFunction();
		
		try {
			StartElement startElement = moveUntilStartTag(reader, RFUNCTION_TAG_NAME, stopIfStartElements);
			
			// A stop element ends the search: there is no RFunction.
			if(null != startElement && RFUNCTION_TAG_NAME.equals(startElement.getName().getLocalPart())) {
				
				// Skip events until the first character event, or the end of an empty RFunction
				while(null != reader.peek() && !reader.peek().isCharacters() && !reader.peek().isEndElement()) {
					reader.nextEvent();
				}
				
				if(null != reader.peek() && reader.peek().isCharacters()) {
					// The event is peeked, not consumed, so the reader is left on this text event.
					// Only the first character event's data is taken.
					rFunction.setFun(reader.peek().asCharacters().getData());
				}
			}
			
			return rFunction;
			
		} catch (XMLStreamException e) {
			throw new RuntimeException(e);
		}
		
	}
	
	/*
	 * Advances the reader until a start element named tag or one of the stop elements is found,
	 * returning that start element without consuming it.
	 */
	private static StartElement moveUntilStartTag(XMLEventReader reader, String tag, String... stopIfStartElements) throws XMLStreamException {
		
		StartElement foundEvent = null;
		
		while(true) {
			XMLEvent event = reader.peek();
			if(null != event) {
			
				// This check runs before the tag match, so a stop element ends the scan even when
				// an RFunction comes later; the caller tells the two cases apart by name.
				if(isStartWithName(event, stopIfStartElements)) {
					foundEvent = event.asStartElement();
					break;
				}
				
				if(event.isStartElement() && tag.equals(event.asStartElement().getName().getLocalPart())) {
					foundEvent = event.asStartElement();
					break;
					
				}
			}
			
			// At the end of input the scan stops and foundEvent stays null.
			if(!reader.hasNext()) {
				break;
			}
			
			reader.nextEvent();
		}
		
		return foundEvent;
	}
	
	private static boolean isStartWithName(XMLEvent event, String... tags) {
		return (null != event) && (event.isStartElement() && Arrays.asList(tags).contains(event.asStartElement().getName().getLocalPart()));
	}

	/**
	 * Returns null for null input or for input without the start tag. With
	 * "<a><RFunction>x</RFunction></a>" fun becomes "x"; if the end tag is missing,
	 * substringBetween yields null.
	 */
	public static RFunction extractRFunctionFromString(String xml){
		RFunction rFunction = null;
		if( xml != null && xml.contains(RFUNCTION_START_TAG) ){
			rFunction = new RFunction();
			rFunction.setFun( StringUtils.substringBetween( xml, RFUNCTION_START_TAG, RFUNCTION_END_TAG ) );
		}
		return rFunction;
	}
	
}
