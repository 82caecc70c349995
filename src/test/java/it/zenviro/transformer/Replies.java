/*
 * Shared test fixture that gives one Connection over the replies resource folder and a helper that
 * parses FUN text into a FUN.
 */
package it.zenviro.transformer;

import com.telbetix.telbetix.connector.Connection;
import com.telbetix.telbetix.connector.fun.FUN;
import com.telbetix.telbetix.connector.fun.FUNParser;

import java.net.URISyntaxException;
import java.nio.file.Path;

/**
 * The stand-in server over the reply documents of the tests.
 */
public final class Replies {

	public static final Connection CONNECTION = new Connection(folder());

	private Replies() {
	}

	private static Path folder() {
		try {
			// The path is resolved through a URI, so the replies folder must exist on the file
			// system. The checked URISyntaxException is rethrown as an unchecked exception so that
			// the static CONNECTION field can be built.
			return Path.of(Replies.class.getResource("/replies").toURI());
		} catch (URISyntaxException ex) {
			throw new IllegalStateException(ex);
		}
	}

	public static FUN fun(String text) {
		return new FUNParser().parse(text);
	}
}
