package it.zenviro.transformer;

/**
 * A reply held more than the one row that was expected.
 */
public class NotUniqueObjectException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public NotUniqueObjectException() {
		super("More than one row where exactly one was expected");
	}
}
