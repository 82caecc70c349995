/*
 * Declares twenty-one three-letter cell shape codes, whose ordinals follow declaration order.
 */
package com.telbetix.service.dto.form;

public enum TelbetixCellShapes {
	ACP, BTL, BTN, GRA, CHK, CHI, CLP, CMB, EDT, GAU, IMG, INC, INF, KNB, AML, CML, PGB, RAD, RTG, SWT, ITX;
}
