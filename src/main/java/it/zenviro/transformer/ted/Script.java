/*
 * Derives a configuration name from a database name: "EDT_" plus an upper-cased suffix, and a null
 * name throws NullPointerException.
 */
package it.zenviro.transformer.ted;

import java.io.Serializable;

public class Script implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final String SCPPFX = "SCP_";
	private String configuration;
	
	public Script(String databaseName) {
	    init(databaseName);
	}
	
	private void init(String databaseName) {
		StringBuilder stringBuilder = new StringBuilder("EDT_");
		String suffix;
		if (databaseName.toUpperCase().startsWith(SCPPFX)) {
		    // The end index caps at 7, so at most three characters after the prefix are kept:
		    // "scp_abcdef" gives "EDT_ABC", and "SCP_" alone gives "EDT_".
		    suffix = databaseName.substring(SCPPFX.length(), Math.min(databaseName.length(), 7));
		} else {
		    // Any other name is kept whole, so "prod" gives "EDT_PROD".
		    suffix = databaseName;
		}
		stringBuilder.append(suffix.toUpperCase());
		setConfiguration(stringBuilder.toString());		
	}
	public String getConfiguration() {
		return configuration;
	}

	public void setConfiguration(String configuration) {
		this.configuration = configuration;
	}	
}
