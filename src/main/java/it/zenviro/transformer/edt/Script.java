/*
 * Builds a configuration name from a file name. The result is "EDT_" plus the upper-cased name,
 * or, when the name starts with SCP_ in any case, "EDT_" plus at most the three characters after
 * that prefix.
 */
package it.zenviro.transformer.edt;

import java.io.Serializable;

public class Script implements Serializable {

	private static final long serialVersionUID = 1L;
	private static final String SCPPFX = "SCP_";
	private String configuration;

	public Script(String file) {
		this.init(file);
	}

	private void init(String file) {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("EDT_");

		String suffix;
		if (file.toUpperCase().startsWith(SCPPFX)) {
			// For example, "scp_ab12" gives substring(4, 7) = "ab1", so the result is "EDT_AB1". A
			// bare "SCP_" gives "EDT_".
			suffix = file.substring(SCPPFX.length(), Math.min(file.length(), 7));
		} else {
			suffix = file;
		}

		stringBuilder.append(suffix.toUpperCase());

		this.setConfiguration(stringBuilder.toString());
	}

	public String getConfiguration() {
		return configuration;
	}

	public void setConfiguration(String configuration) {
		this.configuration = configuration;
	}
}
