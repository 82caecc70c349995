package it.zenviro.transformer.smeupobj;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telbetix.telbetix.connector.reader.TelbetixEventReader;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLEventReader;

import org.junit.jupiter.api.Test;

class XMLToTelbetixObjectTest {

	@Test
	void objectsAreReadFromOggettoElements() throws Exception {
		XMLEventReader reader = new TelbetixEventReader(new StringReader("<Oggetti>"
				+ "<Oggetto Tipo=\"CN\" Parametro=\"CLI\" Codice=\"0001\" Testo=\"Acme\" Nome=\"n\" Formato=\"f\" Exec=\"F(A;B;C)\""
				+ " Fld=\"x|y\" Leaf=\"Yes\" I=\"3\" Grp=\"g\" Style=\"S1|S2\" Other=\"z\"/>"
				+ "<Oggetto Codice=\"0002\"/></Oggetti><Next/>"));
		// nextTag moves past the document start onto the Oggetti start tag, which is where
		// complete begins reading.
		reader.nextTag();
		List<TelbetixObject> objects = new ArrayList<>();
		// complete fills the list it is given instead of returning a new one.
		XMLToTelbetixObjectList.complete(objects, reader);

		assertEquals(2, objects.size());
		TelbetixObject first = objects.get(0);
		assertEquals("CN;CLI;0001", first.getCanonicalForm());
		assertEquals("Acme", first.getTesto());
		assertEquals("F(A;B;C)", first.getExec());
		assertEquals("x|y", first.getFld());
		assertEquals("3", first.getI());
		assertEquals("S1|S2", first.getStyle());
		// An Oggetto that has only Codice gets an empty type and parameter.
		assertEquals(";;0002", objects.get(1).getCanonicalForm());
		// peek is used instead of nextEvent, so the check leaves the end tag in place.
		assertTrue(reader.peek().isEndElement(), "the enclosing end tag is left to the caller");
	}
}
