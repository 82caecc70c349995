package it.zenviro.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Ids for page elements, made from a key.
 */
public class TelbetixID {

	private TelbetixID() {
	}

	/**
	 * @return the same id for the same key: "t" followed by 20 hex digits of the key's SHA-256, safe
	 *         as a DOM id
	 */
	public static String encodeId(String key) {
		try {
			byte[] hash = MessageDigest.getInstance("SHA-256").digest(String.valueOf(key).getBytes(StandardCharsets.UTF_8));
			StringBuilder id = new StringBuilder("t");
			for (int i = 0; i < 10; i++) {
				id.append(String.format("%02x", hash[i]));
			}
			return id.toString();
		} catch (NoSuchAlgorithmException ex) {
			throw new IllegalStateException(ex);
		}
	}
}
