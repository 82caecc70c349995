/*
 * These are the components a setup can name. XMLToSetup matches an element's local name against
 * them exactly, letter case included.
 */
package it.zenviro.setup;

/**
 * The component that a setup entry configures.
 */
public enum SetupKey {
	FLT, EXD, TRE, ACC, EXB, PGB, BTN, LAB, EXA, IMG, IML, GEO, DYN,
	INP, HTM, UNK, WUP, FBK, ACT, INT, CAL, SPL, BOX, GAU, SEM, G53,
	IMD, OPN, EXC, REP, EXU, PAY, EMU, FLU, EDT, TED, SVF, TML, FLD,
	OUT, GNT, MIN, TCL, SHE, IFL, OGN, HTR, PDF, CDE, TMP, CAM, JSO,
	ATM, KNO, LIN, PAT, MSS, CND, EML, RDS, DSH, FIS, PLN, DFT, FOR;
}
