package it.zenviro.transformer.smeupobj.input;

import java.io.Serializable;

/**
 * A field shown as a spotlight entry. A field holds it; no member of it is used yet.
 */
public class SpotlightItem implements Serializable {

	private static final long serialVersionUID = 1L;
}
