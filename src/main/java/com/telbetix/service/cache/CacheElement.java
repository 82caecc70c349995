/*
 * Holds one cached TelbetixDataStructure with the key it was stored under and a hit counter; key
 * and data are fixed at construction, while the counter starts at zero and stays mutable.
 */
package com.telbetix.service.cache;

import it.zenviro.transformer.TelbetixDataStructure;

import java.io.Serializable;

public class CacheElement implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private final String fun;
	private final TelbetixDataStructure data;
	/**
	 * Changed only by incrementHitCount or setHitCount, with no bound check, so it wraps to a
	 * negative value after Integer.MAX_VALUE increments.
	 */
	private int hitCount;
	
	public CacheElement(String fun, TelbetixDataStructure data) {
		this.fun = fun;
		this.data = data;
	}
	
	public void incrementHitCount() {
		hitCount++;
	}

	public String getFun() {
		return fun;
	}

	public TelbetixDataStructure getData() {
		return data;
	}

	public int getHitCount() {
		return hitCount;
	}

	public void setHitCount(int hitCount) {
		this.hitCount = hitCount;
	}
	
}
