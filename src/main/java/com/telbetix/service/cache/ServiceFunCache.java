/*
 * Contract for a serializable store from key to CacheElement that tracks hits per entry and a
 * single miss count driven by the caller.
 */
package com.telbetix.service.cache;

import it.zenviro.transformer.TelbetixDataStructure;

import java.io.Serializable;
import java.util.Set;

public interface ServiceFunCache extends Serializable{

	CacheElement get(String fun, boolean increase);
	boolean containsKey(String fun);
	void put(String fun, TelbetixDataStructure f);
	void clear();
	Set<String> keySet();
	int getMissCount();
	void incrementMissCount();
	void resetMissCount();
}
