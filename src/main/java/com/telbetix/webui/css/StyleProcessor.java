/*
 * The contract for CSS converters: test picks the keys an entry can handle, and apply returns the
 * CSS declarations built from it.
 */
package com.telbetix.webui.css;

import java.util.List;
import java.util.Map.Entry;
import java.util.function.Function;
import java.util.function.Predicate;

public interface StyleProcessor extends Function<Entry<String, String>, List<Entry<String, String>>>, Predicate<Entry<String, String>> {

}
