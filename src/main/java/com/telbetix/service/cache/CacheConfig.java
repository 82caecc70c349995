package com.telbetix.service.cache;

import java.io.Serializable;

/**
 * The {@code <Cache>} element of a reply: whether its result may be cached.
 */
public class CacheConfig implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean enabled;

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
