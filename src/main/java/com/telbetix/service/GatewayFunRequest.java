/*
 * Immutable record of one gateway call: the fun text, start and end instants, whether the fallback
 * service ran it, and the returned structure. The gateway fires it as an event and attaches it to
 * the result.
 */
package com.telbetix.service;

import it.zenviro.transformer.TelbetixDataStructure;

import java.io.Serializable;
import java.time.Duration;
import java.time.Instant;

/**
 * Container for data related to the structured data
 */
public class GatewayFunRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String fun;
	private final Instant start;
	private final Instant end;
	/**
	 * True when the requested service name was empty or had no matching bean.
	 */
	private final boolean defaultService;

	private final TelbetixDataStructure data;

	public GatewayFunRequest(String fun, Instant start, Instant end, boolean defaultService, TelbetixDataStructure data) {
		this.fun = fun;
		this.start = start;
		this.end = end;
		this.defaultService = defaultService;
		this.data = data;
	}

	public String getFun() {
		return fun;
	}

	@Override
	public String toString() {
		return fun;
	}

	public Instant getStart() {
		return start;
	}

	public Instant getEnd() {
		return end;
	}

	/**
	 * Returns end minus start, e.g. start 10.000 s and end 10.250 s gives 250 ms; negative if end
	 * precedes start.
	 */
	public Duration calculateDuration() {
		return Duration.between(getStart(), getEnd());
	}

	public boolean isDefaultService() {
		return defaultService;
	}

	public TelbetixDataStructure getData() {
		return data;
	}

}
