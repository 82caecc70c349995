/*
 * Exercises the FUN-to-content transformers for replies that carry one piece of content. Each test
 * parses FUN text with Replies.fun, passes it to a transformer built over the shared
 * Replies.CONNECTION, and checks the object that comes back. The kinds covered are HTML pages and
 * links, editor scripts, text notes, vector images, reports, charts, images, element values with
 * their separators, raw data and emulation requests. FUNs that differ only in their last part,
 * such as HTM and LINK, give different replies, so one transformer can yield either a document or
 * a link.
 */
package it.zenviro.transformer;

import static it.zenviro.transformer.Replies.CONNECTION;
import static it.zenviro.transformer.Replies.fun;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.zenviro.transformer.edt.FUNToEDT;
import it.zenviro.transformer.edt.TelbetixEDT;
import it.zenviro.transformer.edt.TelbetixEDTImpl;
import it.zenviro.transformer.emulator.EmulationRequest;
import it.zenviro.transformer.emulator.FUNToEmulationRequest;
import it.zenviro.transformer.g53.FUNToG53Content;
import it.zenviro.transformer.g53.TelbetixG53;
import it.zenviro.transformer.htm.FUNToHtmContent;
import it.zenviro.transformer.htm.TelbetixHtm;
import it.zenviro.transformer.imd.FUNToIMDContent;
import it.zenviro.transformer.imd.TelbetixIMD;
import it.zenviro.transformer.raw.FUNToRawData;
import it.zenviro.transformer.rep.FUNToREPContent;
import it.zenviro.transformer.rep.TelbetixREP;
import it.zenviro.transformer.smeupele.FUNToTelbetixElementDataContent;
import it.zenviro.transformer.smeupele.TelbetixElementData;
import it.zenviro.transformer.svf.FUNToSVFContent;
import it.zenviro.transformer.svf.TelbetixSVF;
import it.zenviro.transformer.ted.FUNToTED;
import it.zenviro.transformer.ted.TelbetixTED;
import it.zenviro.transformer.ted.TelbetixTEDImpl;
import it.zenviro.setup.SetupKey;

import org.junit.jupiter.api.Test;

class DocumentsTest {

	@Test
	void htmlDocumentAndLink() {
		TelbetixHtm page = new FUNToHtmContent(CONNECTION).transform(fun("F(HTM;JA_00_10;HTM)"));
		assertTrue(page.isDocument());
		// getData returns the text with a bare ampersand, not an entity.
		assertEquals("<p>Hello & welcome</p>", page.getData());
		assertEquals("page.html", page.getFileName());
		assertEquals("utf-8", page.getEncoding());
		assertEquals("text/html", page.getMimeType());
		assertEquals("Page ready", page.getMessages().get(0).getMessage());

		// This uses the same transformer as above, and only the last FUN part changes, which here
		// yields a link instead of a document.
		TelbetixHtm link = new FUNToHtmContent(CONNECTION).transform(fun("F(HTM;JA_00_10;LINK)"));
		assertTrue(link.isLink());
		assertEquals("http://docs.example/guide", link.getData());
		assertEquals("J1;URL", link.getOgg());
	}

	@Test
	void editorScript() {
		TelbetixEDT script = new FUNToEDT(CONNECTION).transform(fun("F(EDT;JA_00_10;EDT)"));
		assertEquals("Order script", script.getDescription());
		assertEquals("SCRLIB", script.getLibrary());
		// The script keeps its line break and two-space indent, so multi-line content is read
		// verbatim.
		assertEquals("IF A < B\n  CALL X", ((TelbetixEDTImpl) script).getData());
		// The variables given in the reply end up in the Ssc expression list, written as
		// name=value.
		assertEquals("[S]=1", script.getVariables().getSscExpressions().get(0));
	}

	@Test
	void textDocument() {
		TelbetixTED note = new FUNToTED(CONNECTION).transform(fun("F(TED;JA_00_10;TED)"));
		assertEquals("Customer note", note.getDescription());
		assertEquals("NOTES", note.getLibrary());
		assertEquals("Call back & confirm", ((TelbetixTEDImpl) note).getData());
		// isUpdate comes straight from the reply, and it is true for this note.
		assertTrue(note.isUpdate());
		assertEquals("Note read", note.getMessages().get(0).getMessage());
	}

	@Test
	void vectorImageReportChartAndImage() {
		TelbetixSVF svf = new FUNToSVFContent(CONNECTION).transform(fun("F(SVF;JA_00_10;SVF)"));
		// The SVG markup is returned as one string with its attributes and nesting intact.
		assertEquals("<svg width=\"10\"><circle r=\"4\"/></svg>", svf.getData());

		TelbetixREP report = new FUNToREPContent(CONNECTION).transform(fun("F(REP;JA_00_10;REP)"));
		assertTrue(report.isLink());
		assertEquals("/reports/sales.pdf", report.getData());
		assertEquals("Report made", report.getMessages().get(0).getMessage());
		// The REP transformer gives a document instead of a link when the last FUN part is REPDOC.
		TelbetixREP document = new FUNToREPContent(CONNECTION).transform(fun("F(REP;JA_00_10;REPDOC)"));
		assertTrue(document.isDocument());
		assertEquals("Sales & costs", document.getData());

		TelbetixG53 chart = new FUNToG53Content(CONNECTION).transform(fun("F(G53;JA_00_10;G53)"));
		assertEquals("http://charts.example/sales?year=2026", chart.getData());
		// Besides the chart data, the reply carries a setup, and its title is read from that
		// setup.
		assertEquals("Sales", chart.getSetup().getTitle());

		TelbetixIMD image = new FUNToIMDContent(CONNECTION).transform(fun("F(IMD;JA_00_10;IMD)"));
		assertEquals("http://images.example/plant.png", image.getData());
		assertEquals("Image found", image.getMessages().get(0).getMessage());
	}

	@Test
	void elementValuesWithTheReplySeparators() {
		TelbetixElementData element = new FUNToTelbetixElementDataContent(CONNECTION).transform(fun("F(GAU;JA_00_10;ELE)"));
		assertEquals("42.5", element.getElement().getValue());
		assertEquals("50", element.getElement().getThreshold1());
		assertEquals("80", element.getElement().getThreshold2());
		// The separators come from the reply itself: an apostrophe for thousands and a dot for
		// decimals.
		assertEquals("'", element.getThousandSeparator());
		assertEquals(".", element.getDecimalSeparator());
		// The GAU setup attributes are reached through the SetupKey.GAU key.
		assertEquals("100", element.getSetup().getAttributes(SetupKey.GAU).get("Max"));
		// getRFunction holds the FUN that the reply names as its RFunction.
		assertEquals("F(GAU;JA_00_10;ELE2)", element.getRFunction().getFun());
	}

	@Test
	void rawReplyAndItsRedirect() {
		RawData raw = new FUNToRawData(CONNECTION).transform(fun("F(RAW;JA_00_10;RAW)"));
		// Raw data keeps the reply's XML as text, so the test looks for a fragment with contains.
		assertTrue(raw.getData().contains("<Data Value=\"1\"/>"));
		// For raw replies too, the follow-up FUN keeps its object part after the FUN.
		assertEquals("F(EXB;JA_00_10;NEXT) 1(CN;CLI;0001)", raw.getRFunction().getFun());
	}

	@Test
	void emulationRequestTakesOperationAndFunFromTheBuffer() {
		// Unlike the other transformers here, this one takes the FUN as a plain string instead of
		// a parsed FUN.
		EmulationRequest action = new FUNToEmulationRequest(CONNECTION).transform("F(EMU;JA_00_10;EMU)");
		assertEquals("STK01", action.getStack());
		// The stack and the FUN are both taken from the reply buffer, and the object parameters
		// stay after the FUN.
		assertEquals("F(EXB;JA_00_11;OPEN) 1(CN;CLI;0001)", action.getFun());
		assertEquals("Emulated", action.getMsg().getMessage());

		EmulationRequest other = new FUNToEmulationRequest(CONNECTION).transform("F(EMU;JA_00_10;EMU2)");
		// The FUN is compared after trim, so blanks around it in the buffer do not count.
		assertEquals("F(EXB;JA_00_11;EDIT) 2(AR;ART;9)", other.getFun().trim());
	}
}
