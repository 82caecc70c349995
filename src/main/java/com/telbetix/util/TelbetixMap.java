/*
 * A string map whose keys are lowercased on put, putAll and get, so lookups through get ignore
 * case. Values from putAll are stored as their toString, and nulls are kept.
 */
package com.telbetix.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TelbetixMap extends HashMap<String, String> {
	
	@Override
    @SuppressWarnings({"unchecked","rawtypes"})
    public void putAll(Map m) {
        Iterator i = m.entrySet().iterator();
        while (i.hasNext()) {
        	Map.Entry pairs = (Map.Entry)i.next();
        	// Calls this class's put, so keys are lowercased a second time, which does no harm.
        	put(pairs.getKey().toString().toLowerCase(), pairs.getValue() != null ? pairs.getValue().toString() : null);
        }
    }
    
	@Override
    public String get(Object key) {
        // A null key is never stored, so get returns null for it without a lookup.
        if (null != key)
        	return super.get(key.toString().toLowerCase());
        else
        	return null;
    }
	
	@Override
    public String put(String key, String value) {
        // A null key is dropped and the call returns null.
        if (null != key)
        	return super.put(key.toLowerCase(), value);
        else
        	return null;
    }

}
