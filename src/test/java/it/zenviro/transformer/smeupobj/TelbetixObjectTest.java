/*
 * Checks how TelbetixObject splits type;parameter;code text into its parts and how a numeric code
 * keeps its scale.
 */
package it.zenviro.transformer.smeupobj;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class TelbetixObjectTest {

	@Test
	void canonicalFormFillsMissingParts() {
		// Missing parts become empty, so each canonical form here has two semicolons: CN;COL gives
		// CN;COL; and both empty and null text give ;;.
		assertEquals("CN;COL;", new TelbetixObject("CN;COL").getCanonicalForm());
		assertEquals(";;", new TelbetixObject("").getCanonicalForm());
		assertEquals(";;", new TelbetixObject((String) null).getCanonicalForm());
		// Only the first two semicolons split the text, and the rest stays in the code, so
		// AR;CLI;7;8 has the code 7;8.
		TelbetixObject withSemicolons = new TelbetixObject("AR;CLI;7;8");
		assertEquals("7;8", withSemicolons.getCodice());
		assertEquals(new TelbetixObject("AR", "CLI", "7;8"), withSemicolons);
		// Objects that differ only in the parameter are not equal.
		assertFalse(new TelbetixObject("AR;CLI;7").equals(new TelbetixObject("AR;CLX;7")));
	}

	@Test
	void numbersKeepTheScaleOfTheCode() {
		TelbetixObject object = new TelbetixObject("NR;;12.50");
		assertEquals(new BigDecimal("12.50"), object.asNumber());
		// Worked example: the earlier code 12.50 has two decimals, so setting 3.14159 gives 3.14.
		object.setCodiceFromNumber(new BigDecimal("3.14159"));
		assertEquals("3.14", object.getCodice());
		// An empty code reads as zero.
		assertEquals(BigDecimal.ZERO, new TelbetixObject("NR;;").asNumber());
	}
}
