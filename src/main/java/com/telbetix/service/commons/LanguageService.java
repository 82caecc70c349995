/*
 * Contract for translating a key, given a default value and extra parameters.
 */
package com.telbetix.service.commons;

import java.io.Serializable;

public interface LanguageService extends Serializable {
	public String getTranslation(String telbetixKeyValue, String defaultValue, Object... params);
}
