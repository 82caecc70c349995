/*
 * Contract for reading a configuration value by key, given a default value and extra parameters.
 */
package com.telbetix.service.commons;

import java.io.Serializable;

public interface ConfigService extends Serializable {
	public String getConfigValue(String telbetixKeyValue, String defaultValue, Object... params);
}
