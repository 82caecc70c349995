/*
 * Lists the kinds of Sub, each tied to three values: the XML tag name it is read from, a SetupKey,
 * and a component name (funComponentName). fromXmlTagName turns a tag name back into a constant.
 * For most constants all three codes equal the constant name; EXD, MAT and CHA differ.
 */
package it.zenviro.transformer.sch;

import it.zenviro.setup.SetupKey;

public enum SubType {

	FLT("FLT", SetupKey.FLT, "FLT"),
	/**
	 * Read from the SCH tag but keyed and named EXD, so fromXmlTagName("SCH") gives EXD while
	 * fromXmlTagName("EXD") gives null.
	 */
	EXD("SCH", SetupKey.EXD, "EXD"),
	TRE("TRE", SetupKey.TRE, "TRE"),
	ACC("ACC", SetupKey.ACC, "ACC"),
	/**
	 * The tag stays MAT while the setup key and component name are EXB; CHA below does the same
	 * with EXA.
	 */
	MAT("MAT", SetupKey.EXB, "EXB"),
	PGB("PGB", SetupKey.PGB, "PGB"),
    BTN("BTN", SetupKey.BTN, "BTN"),
    LAB("LAB", SetupKey.LAB, "LAB"),
    CHA("CHA", SetupKey.EXA, "EXA"),
    IMG("IMG", SetupKey.IMG, "IMG"),
    IML("IML", SetupKey.IML, "IML"),
    GEO("GEO", SetupKey.GEO, "GEO"),
    DYN("DYN", SetupKey.DYN, "DYN"),
    INP("INP", SetupKey.INP, "INP"),
    HTM("HTM", SetupKey.HTM, "HTM"),
    UNK("UNK", SetupKey.UNK, "UNK"),
    WUP("WUP", SetupKey.WUP, "WUP"),
    FBK("FBK", SetupKey.FBK, "FBK"),
    ACT("ACT", SetupKey.ACT, "ACT"),
    INT("INT", SetupKey.INT, "INT"),
    CAL("CAL", SetupKey.CAL, "CAL"),
    SPL("SPL", SetupKey.SPL, "SPL"),
    BOX("BOX", SetupKey.BOX, "BOX"),
    GAU("GAU", SetupKey.GAU, "GAU"),
    SEM("SEM", SetupKey.SEM, "SEM"),
    G53("G53", SetupKey.G53, "G53"),
    IMD("IMD", SetupKey.IMD, "IMD"),
    OPN("OPN", SetupKey.OPN, "OPN"),
    EXC("EXC", SetupKey.EXC, "EXC"),
    REP("REP", SetupKey.REP, "REP"),
    EXU("EXU", SetupKey.EXU, "EXU"),
    PAY("PAY", SetupKey.PAY, "PAY"),
    EMU("EMU", SetupKey.EMU, "EMU"),
    FLU("FLU", SetupKey.FLU, "FLU"),
    EDT("EDT", SetupKey.EDT, "EDT"),
    TED("TED", SetupKey.TED, "TED"),
    SVF("SVF", SetupKey.SVF, "SVF"),
    TML("TML", SetupKey.TML, "TML"),
    FLD("FLD", SetupKey.FLD, "FLD"),
    OUT("OUT", SetupKey.OUT, "OUT"),
    GNT("GNT", SetupKey.GNT, "GNT"),
    MIN("MIN", SetupKey.MIN, "MIN"),
    TCL("TCL", SetupKey.TCL, "TCL"),
    SHE("SHE", SetupKey.SHE, "SHE"),
    IFL("IFL", SetupKey.IFL, "IFL"),
    OGN("OGN", SetupKey.OGN, "OGN"),
    HTR("HTR", SetupKey.HTR, "HTR"),
    PDF("PDF", SetupKey.PDF, "PDF"),
    CDE("CDE", SetupKey.CDE, "CDE"),
    TMP("TMP", SetupKey.TMP, "TMP"),
    CAM("CAM", SetupKey.CAM, "CAM"),
    JSO("JSO", SetupKey.JSO, "JSO"),
    ATM("ATM", SetupKey.ATM, "ATM"),
    KNO("KNO", SetupKey.KNO, "KNO"),
    LIN("LIN", SetupKey.LIN, "LIN"),
    PAT("PAT", SetupKey.PAT, "PAT"),
    MSS("MSS", SetupKey.MSS, "MSS"),
    CND("CND", SetupKey.CND, "CND"),
    EML("EML", SetupKey.EML, "EML"),
    RDS("RDS", SetupKey.RDS, "RDS"),
	DSH("DSH", SetupKey.DSH, "DSH"),
	FIS("FIS", SetupKey.FIS, "FIS"),
	PLN("PLN", SetupKey.PLN, "PLN"),
	DFT("DFT", SetupKey.DFT, "DFT"),
	FOR("FOR", SetupKey.FOR, "FOR")
	;
	
	private final SetupKey setupKey;
	private final String xmlTagName;
	private final String funComponentName;

	/**
	 * The arguments come in the order tag, key, component name, which differs from the field
	 * declaration order above.
	 */
	SubType(String xmlTagName, SetupKey setupKey, String funComponentName) {
		this.xmlTagName = xmlTagName;
		this.setupKey = setupKey;
		this.funComponentName = funComponentName;
	}

	public SetupKey getSetupKey() {
		return setupKey;
	}

	public String getXmlTagName() {
		return xmlTagName;
	}

	public String getFunComponentName() {
		return funComponentName;
	}
	
	/**
	 * Scans the constants in declaration order and returns the first whose tag matches ignoring
	 * case, so "tre" gives TRE. Null or unmatched text gives null rather than an exception.
	 */
	public static SubType fromXmlTagName(String text) {
	    for (SubType subType : SubType.values()) {
	      if (subType.getXmlTagName().equalsIgnoreCase(text)) {
	        return subType;
	      }
	    }
	    
	    return null;
	  }
	
}
