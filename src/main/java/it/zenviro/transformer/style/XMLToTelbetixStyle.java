package it.zenviro.transformer.style;

import java.util.Iterator;
import java.util.Map;
import java.util.function.Function;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.apache.commons.collections.map.HashedMap;

/**
 * Reads the Style children of a Styles block into a map from each style Name to that style's
 * attributes.
 */
public class XMLToTelbetixStyle implements Function<StartElement, Map<String, String>> {

	private static final String STYLE_TAG_NAME = "Style";
	private static final String STYLES_TAG_NAME = "Styles";
	private static final String NAME_ATTR_NAME = "Name";
	private static final String FONTNAME_ATTR_NAME = "FontName";
	private static final String FONTCOLOR_ATTR_NAME = "FontColor";
	private static final String BACKCOLOR_ATTR_NAME = "BackColor";
	private static final String FONTSIZE_ATTR_NAME = "FontSize";
	private static final String FONTITALIC_ATTR_NAME = "FontItalic";
	private static final String FONTULINE_ATTR_NAME = "FontULine";
	private static final String FONTBOLD_ATTR_NAME = "FontBold";
	private static final String VALIGN_ATTR_NAME = "VAlign";
	private static final String ALIGN_ATTR_NAME = "Align";
	private static final String BORDERRADIUS_ATTR_NAME = "BorderRadius";
	private static final String TXTORI_ATTR_NAME = "TxtOri";
	private static final String BORDER_ATTR_NAME = "Border";
	private static final String PADDING_ATTR_NAME = "Padding";

	@Override
	public Map<String, String> apply(StartElement element) {
		return null;
	}

	
	
	/**
	 * Stops at the Styles end tag without consuming it, so the caller's next read sees that end
	 * tag. If the stream ends first, whatever was read so far is returned.
	 */
	public static Map<String, Map<String,String>> transform(XMLEventReader reader) throws XMLStreamException{
		
		
		Map<String, Map<String,String>> map = new HashedMap();
		
		while(reader.hasNext()) {
			
			/* 
			 * Tipo XMLEvent (è il tipo più generico di  tutti gli elementi XML).
			 * Il metodo Peek legge il singolo evento senza estrarlo dal flusso, in modo da leggere le 
			 * informazioni e poi utilizzare il metodo nextEvent per estrarlo dal flusso e continuare con l'elemento successivo.
			 */
			XMLEvent current = reader.peek();
			
			//Verifico l'inizio di un tag con il metodo IsStartElement
			if(current.isStartElement()) {
				StartElement element = current.asStartElement();
				
				//Verifico che sia un singolo stile 
				 if(STYLE_TAG_NAME.equals( element.getName().toString())) {
					 Map<String , String> styleMap = new HashedMap();
					 // A Style with no Name attribute is stored under a null key. A later Style
					 // with the same Name replaces the earlier one.
					 String styleName=null;
					 
					//Salvo tutti gli attributi dentro un punutaore del tipo Iterator 
					@SuppressWarnings("unchecked")
					Iterator<Attribute> iterator = current.asStartElement().getAttributes();
					
					
					
					//Ciclo sugli attributi per ogni stile
					while(iterator.hasNext()) {
						
						//Salvo gli attributi
						Attribute attribute = iterator.next();
						//Ricavo il nome dell'attributo 
						String name = attribute.getName().getLocalPart();
						//Ricavo il valore dell'attributo
						String value = attribute.getValue();
						
						// Attributes not listed here are dropped. Each kept attribute is stored
						// under its own attribute name.
						if(null!=name) {
							if(name.equals(NAME_ATTR_NAME)) {
								styleName = value;
							}else if(name.equals(FONTNAME_ATTR_NAME)) {
								styleMap.put(FONTNAME_ATTR_NAME, value);
							}else if(name.equals(FONTCOLOR_ATTR_NAME)) {
								styleMap.put(FONTCOLOR_ATTR_NAME, value);
							}else if(name.equals(BACKCOLOR_ATTR_NAME)) {
								styleMap.put(BACKCOLOR_ATTR_NAME, value);
							}else if(name.equals(FONTSIZE_ATTR_NAME)) {
								styleMap.put(FONTSIZE_ATTR_NAME, value);
							}else if(name.equals(FONTITALIC_ATTR_NAME)) {
								styleMap.put(FONTITALIC_ATTR_NAME, value);
							}else if(name.equals(FONTULINE_ATTR_NAME)) {
								styleMap.put(FONTULINE_ATTR_NAME, value);
							}else if(name.equals(FONTBOLD_ATTR_NAME)) {
								styleMap.put(FONTBOLD_ATTR_NAME, value);
							}else if(name.equals(VALIGN_ATTR_NAME)) {
								styleMap.put(VALIGN_ATTR_NAME, value);
							}else if(name.equals(ALIGN_ATTR_NAME)) {
								styleMap.put(ALIGN_ATTR_NAME, value);
							}else if(name.equals(BORDERRADIUS_ATTR_NAME)) {
								styleMap.put(BORDERRADIUS_ATTR_NAME, value);
							}else if(name.equals(TXTORI_ATTR_NAME)) {
								styleMap.put(TXTORI_ATTR_NAME, value);
							}else if(name.equals(BORDER_ATTR_NAME)) {
								styleMap.put(BORDER_ATTR_NAME, value);
							}else if(name.equals(PADDING_ATTR_NAME)) {
								styleMap.put(PADDING_ATTR_NAME, value);
							}
						}
					}
					
					//Inserisco la mappa con gli attributi dello stile all'interno di quella degli stili
					map.put(styleName, styleMap);	 				 	
			 	}			
			 }

			//Verifico la fine di un tag con il metodo isEndElement
			 if(current.isEndElement()) {
				 //Se si tratta del tag di fine degli stili esco dal while
				 if(STYLES_TAG_NAME.equals(current.asEndElement().getName().toString())) {
					 break;
				 }
			 }
			 
			 //Se rimangono elementi passo al successivo
			 if(reader.hasNext()) {
				 reader.nextEvent();
			 }
		}
		
		
		return map;
	}
	
}
