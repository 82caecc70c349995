package com.telbetix.masquerade;

import com.telbetix.telbetix.connector.Connection;

import it.zenviro.transformer.smeupobj.TelbetixClass;
import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Anonymises the objects of the data read through a connection, for demos. An object is given a
 * pseudonym, its class's parametro (or tipo) and a number, the same for the same class and code
 * as long as the connection is used.
 */
public class MasqueratorHelper {

	private static final Map<Connection, MasqueratorHelper> INSTANCES = new WeakHashMap<>();

	private final Map<String, String> pseudonyms = new HashMap<>();

	private MasqueratorHelper() {
	}

	/**
	 * @return the helper of the connection
	 */
	public static synchronized MasqueratorHelper getInstance(Connection connection) {
		return INSTANCES.computeIfAbsent(connection, c -> new MasqueratorHelper());
	}

	/**
	 * @return true for the classes of objects: not free text, numbers, dates or times
	 */
	public boolean mustBeMasked(TelbetixClass telbetixClass) {
		TelbetixObject object = new TelbetixObject(telbetixClass.getTipo(), telbetixClass.getParametro(), "");
		return !object.isText() && !object.isNumber() && !object.isDate() && !object.isTime() && !object.isTimestamp();
	}

	/**
	 * @return the pseudonym of the object
	 */
	public synchronized String maskedText(Connection connection, TelbetixObject object) {
		String pseudonym = pseudonyms.get(object.getCanonicalForm());
		if (pseudonym == null) {
			String sameClass = object.getTelbetixClass().getCanonicalForm() + ";";
			long number = pseudonyms.keySet().stream().filter(k -> k.startsWith(sameClass)).count() + 1;
			pseudonym = (object.getParametro().isEmpty() ? object.getTipo() : object.getParametro()) + " " + number;
			pseudonyms.put(object.getCanonicalForm(), pseudonym);
		}
		return pseudonym;
	}
}
