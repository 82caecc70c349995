/*
 * Keeps cached data structures in a per-session HashMap keyed by the fun string, along with a miss
 * counter. get counts a hit only when an entry exists and increase is true. It never counts a
 * miss, so callers must call incrementMissCount on a null result and resetMissCount to start over.
 */
package com.telbetix.service.cache;

import it.zenviro.transformer.TelbetixDataStructure;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.enterprise.context.SessionScoped;

@SessionScoped
public class FunCache implements ServiceFunCache {

	private static final long serialVersionUID = 1L;

	private final Map<String, CacheElement> cache = new HashMap<>();
	private int missCount;
	
	@Override
	public CacheElement get(String fun, boolean increase) {
		CacheElement el = cache.get(fun);
		if(el != null && increase) {
			el.incrementHitCount();
		}
		
		return el;
	}

	@Override
	public boolean containsKey(String fun) {
		return cache.containsKey(fun);
	}
	
	/**
	 * Replaces any entry under the same key with a new element, so that key's hit count restarts
	 * at zero.
	 */
	@Override
	public  void put(String fun, TelbetixDataStructure data) {
		CacheElement el = new CacheElement(fun, data);
		cache.put(fun, el);
	}

	@Override
	public void clear() {
		cache.clear();
	}

	@Override
	public Set<String> keySet() {
		// Returns the map's live key view, so removing a key through it also removes that cache
		// entry.
		return cache.keySet();
	}

	@Override
	public int getMissCount() {
		return missCount;
	}
	
	@Override
	public void incrementMissCount() {
		missCount++;
	}
	
	@Override
	public void resetMissCount() {
		missCount = 0;
	}
}
