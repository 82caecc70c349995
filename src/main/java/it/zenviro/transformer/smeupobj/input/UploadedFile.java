package it.zenviro.transformer.smeupobj.input;

import java.io.Serializable;

/**
 * A file uploaded through a field. A field holds them; no member of it is used yet.
 */
public class UploadedFile implements Serializable {

	private static final long serialVersionUID = 1L;
}
