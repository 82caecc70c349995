package com.telbetix.service;

import com.google.common.cache.Cache;
import com.telbetix.debug.DebugInfoType;
import com.telbetix.interpreter.assignments.FUNUtilities;
import com.telbetix.service.cache.CacheElement;
import com.telbetix.service.cache.ServiceFunCache;
import com.telbetix.telbetix.connector.fun.FUN;
import com.telbetix.telbetix.connector.fun.FUNParser;

import it.zenviro.transformer.TelbetixDataStructure;
import it.zenviro.transformer.tree.TelbetixTreeNode;
import it.zenviro.util.DataStructureJsonify;

import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Instant;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.enterprise.event.Event;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.spi.CDI;

import org.apache.commons.lang.StringUtils;

/**
 * Basic entry point to get data from a data source. In this version an "old"
 * telbetix service will be wrapped by a Function composed by a String containing
 * the name of the request and a set of key-value pairs as a request params and
 * resturn a structured object containing the data.
 */
public abstract class AbstractTelbetixServiceGateway implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * All three stream operations resolve this service, and they wrap reflection failures without
	 * unwrapping the target exception.
	 */
	public static final String FILE_STREAM_SERVICE = "JA_00_05";

	// storing already computed "memoized" calls
	private final Map<Call<?>, Object> cache = new HashMap<>();

	public abstract Event<GatewayFunRequest> getGatewayFunRequest();

	public abstract ServiceFunCache getFunCache();

	/**
	 * Used only when isForceCacheFun is true.
	 */
	public abstract ServiceFunCache getFunNoCache();

	/**
	 * This cache is read before invoking, keyed by the normalized fun with webup attributes
	 * removed. This class never writes to it.
	 */
	public abstract Cache<String, TelbetixDataStructure> getLongFunCache();

	public abstract void clearCache();

	/**
	 * Controls key normalization, which results are saved, and use of the no-cache store.
	 */
	public abstract boolean isForceCacheFun();

	/**
	 * This method execute a call and return the object in a cache under key "fun"
	 * if TelbetixDataStructure object has cache attributes
	 * 
	 * @param fun the name of function to be invoked
	 * @return TelbetixDataStructure object returned by the service
	 */
	public <T extends TelbetixDataStructure> T get(Class<T> clazz, FUN fun) {
		// Lookup order is the fun cache under the normalized key, then the long cache under that
		// key with webup attributes stripped, then a real invocation. A long-cache hit returns at
		// once and is not written into the fun cache.
		T v;
		try {

			final String funString = fun.toString();

			final String norm = normalizeCacheKey(funString);

			if (retrieveFunFromCache(norm, fun.getService())) {
				v = (T) getFunCache().get(norm, true).getData();
			} else {
				final String cleanFun = FUNUtilities.removeWebupattributesFromSS(norm);
				v = (T) getLongFunCache().getIfPresent(cleanFun);
				if (v != null) {

					return v;
				}

				v = invoke(clazz, fun);
				if (v.getRFunction() != null && !StringUtils.isEmpty(v.getRFunction().getFun())) {
					// A result carrying a non-empty redirect fun is replaced by a fresh get of
					// that fun, repeated until a result has none. The final result may then also
					// be stored under the original key.
					v = get(clazz, new FUNParser().parse(v.getRFunction().getFun()));
				}
				/** write funCache */
				if (saveStructureInCache(v, fun)) {
					getFunCache().put(norm, v);
				} else {
					// This path runs only when caching is forced. Results not eligible for the fun
					// cache go to the no-cache store, and an existing entry there is kept rather
					// than overwritten.
					if (isForceCacheFun()) {
						CacheElement elNoCache = getFunNoCache().get(norm, true);
						if (elNoCache == null) {
							getFunNoCache().put(norm, v);
						}
					}
				}
			}

		} catch (InvocationTargetException e) {
			// Unwraps the reflection wrapper so the service's own exception becomes the cause.
			throw new RuntimeException(e.getTargetException());
		} catch (IllegalAccessException | IllegalArgumentException e) {
			throw new RuntimeException(e);
		}
		return v;
	}

	/*
	 * when fun caching is forced, the component id ID({...}) is removed from the
	 * cache key
	 */
	private String normalizeCacheKey(String cacheKey) {
		// Only the first ID({...}) match is found, but String.replace removes every occurrence of
		// that exact text. The reluctant group stops at the first "})". For example, "A ID({c1})
		// B" becomes "A  B". Any failure leaves the key unchanged.
		String norm = cacheKey;
		if (isForceCacheFun()) {
			try {
				Matcher matcher = NORMALIZE_CACHE_KEY_PATTERN.matcher(cacheKey);
				if (matcher.find()) {
					String compId = matcher.group(0);
					norm = norm.replace(compId, "");
				}
			} catch (Exception e) {
				/* do nothing */
			}
		}
		return norm;
	}

	private static final String COMPONENT_ID = "ID\\(\\{(.*?)\\}\\)";
	private static final Pattern NORMALIZE_CACHE_KEY_PATTERN = Pattern.compile(COMPONENT_ID);

	/**
	 * This method execute a service call and return the result. <b>If
	 * {@link #get(Class, FUN, boolean)} is called with the third argument set to
	 * true the method cache the data structure for successive calls.</b>
	 * 
	 * @param fun     the name of function to be invoked
	 * @param memoize if true caches the data
	 * @return TelbetixDataStructure object returned by the service
	 */
	public <T extends TelbetixDataStructure> T get(Class<T> clazz, FUN fun, boolean memoize) {
		// Memoized results live in this instance's map and are never refreshed, and nothing in
		// this class removes entries. Keys match only as far as Call equality does.
		if (memoize) {
			Call<T> call = new Call<>(clazz, fun);
			if (!getCache().containsKey(call)) {
				getCache().put(call, get(clazz, fun));
			}
			return (T) getCache().get(call);
		} else {
			return get(clazz, fun);
		}
	}

	/**
	 * This method execute a service call and return the result.
	 * 
	 * @param fun the name of function to be invoked
	 * @return TelbetixDataStructure object returned by the service
	 */
	@Deprecated
	public <T extends TelbetixDataStructure> T get(Class<T> clazz, String fun) {
		return get(clazz, new FUNParser().parse(fun));
	}

	/**
	 * This method execute a service call and completes the given TreeNode with
	 * the returned data and children.
	 * 
	 * @param telbetixTreeNode input TreeNode
	 */
	public void complete(TelbetixTreeNode telbetixTreeNode) {
		// Invokes the service directly, bypassing every cache. Columns are merged with putAll, so
		// same-named columns are overwritten. Children are appended after existing ones, and the
		// other fields are replaced, null included.
		try {

			TelbetixTreeNode tn = invoke(TelbetixTreeNode.class, telbetixTreeNode.getFun());
			telbetixTreeNode.setService(tn.getService());
			telbetixTreeNode.getColumnsMap().putAll(tn.getColumnsMap());
			telbetixTreeNode.setAllowsChildren(tn.getAllowsChildren());
			telbetixTreeNode.setMessages(tn.getMessages());
			telbetixTreeNode.setSetup(tn.getSetup());
			telbetixTreeNode.setDebugInfo(tn.getDebugInfo());
			telbetixTreeNode.setActions(tn.getActions());
			telbetixTreeNode.setVariables(tn.getVariables());
			telbetixTreeNode.setUIPopup(tn.getUIPopup());
			for (TelbetixTreeNode n : tn.getChildren()) {
				telbetixTreeNode.add(n);
			}
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getTargetException());
		} catch (IllegalAccessException | IllegalArgumentException e) {
			throw new RuntimeException(e);
		}

	}

	/**
	 * This method execute a sendStream service call and return the file path.
	 * 
	 * @param inputStream stream to be uploaded
	 * @param parentPath  path where upload
	 * @param fileName    final file name
	 * @return the name of uploaded file
	 */
	public String sendStream(InputStream inputStream, String parentPath, String fileName) {
		try {
			return findAndExecSendStreamFunction(findService(FILE_STREAM_SERVICE), fileName, parentPath, inputStream);
		} catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
			throw new RuntimeException(e);
		}

	}

	/**
	 * This method execute a getStream service call and return the server file since
	 * exist.
	 * 
	 * @param fileName final file name
	 * @return inputStream
	 */
	public InputStream getStream(String fileName) {
		try {
			return findAndExecGetStreamFunction(findService(FILE_STREAM_SERVICE), fileName);
		} catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
			throw new RuntimeException(e);
		}

	}

	/**
	 * This method execute a getStream via connection service call and return the
	 * server file on server since exist.
	 * 
	 * @param fileName final file name
	 * @return inputStream
	 */
	public InputStream getStreamConnection(String fileName, Serializable connection) {
		try {
			return findAndExecGetStreamConnectionFunction(findService(FILE_STREAM_SERVICE), fileName, connection);
		} catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
			throw new RuntimeException(e);
		}

	}

	/**
	 * 
	 * @param name is the name of the service (es JA_00_51)
	 */
	protected TelbetixService findService(String name) {
		// A null or empty name gives the default service, possibly null, without the not-found
		// check. A named lookup falls back to the default when no bean carries that qualifier, and
		// fails only if the default is also missing.
		if (name == null || name.isEmpty()) {
			return new TelbetixService(getDefaultService(), true);
		} else {
			Instance<Object> instance = CDI.current().select(new ServiceAnnotationLiteral(name));
			boolean isDefaultService = instance.isUnsatisfied();
			Object service = null;
			if (isDefaultService) {
				service = getDefaultService();
			} else {
				// CDI's Instance.get throws if several beans match the qualifier.
				service = instance.get();
			}
			if (service == null) {
				throw new RuntimeException("Service " + name + " not found");

			} else {
				return new TelbetixService(service, isDefaultService);
			}
		}
	}

	/**
	 * Returns null rather than throwing when no bean carries the default qualifier value.
	 * Subclasses choose that value by overriding getDefaultServiceValue.
	 */
	protected Object getDefaultService() {
		Instance<Object> instance = CDI.current().select(new ServiceAnnotationLiteral(getDefaultServiceValue()));
		if (!instance.isUnsatisfied()) {
			return instance.get();
		} else {
			return null;
		}

	}

	protected String getDefaultServiceValue() {
		return "";
	}

	protected <T extends TelbetixDataStructure> T invoke(Class<T> clazz, String fun)
			throws InvocationTargetException, IllegalAccessException, IllegalArgumentException {
		return invoke(clazz, new FUNParser().parse(fun));
	}

	@SuppressWarnings("unchecked")
	protected <T extends TelbetixDataStructure> T invoke(Class<T> clazz, FUN f)
			throws InvocationTargetException, IllegalAccessException, IllegalArgumentException {
		String service = f.getService();
		String function = f.getFunction();
		TelbetixService telbetixService = findService(service);
		return findAndExecFunction(clazz, f, function, telbetixService);
	}

	protected <T extends TelbetixDataStructure> T findAndExecFunction(Class<T> clazz, FUN fun, String function,
			TelbetixService service) throws IllegalAccessException, InvocationTargetException {
		Object telbetixService = service.getService();
		// In order to have methods with Function annotated preferred by the others
		List<Method> sortedMethods = Arrays.stream(telbetixService.getClass().getDeclaredMethods()).sorted((m1, m2) -> {
			Function function1 = m1.getAnnotation(Function.class);
			Function function2 = m2.getAnnotation(Function.class);
			boolean named2 = function2 != null && function2.value() != null && !function2.value().trim().isEmpty();
			if (function1 != null && function1.value() != null && !function1.value().trim().isEmpty()) {
				return named2 ? 0 : -1;
			} else {
				return named2 ? 1 : 0;
			}
		}).collect(Collectors.toList());

		// The first valid method is called with the FUN as its only argument, and timing covers
		// just that call. Listeners get the event before the result is stamped with it and given
		// debug info.
		for (Method m : sortedMethods) {
			if (isValidFUNMethod(clazz, m, function, service, FUN.class)) {
				Instant start = Instant.now();
				T ris = (T) m.invoke(telbetixService, fun);
				GatewayFunRequest req = new GatewayFunRequest(fun.toString(), start, Instant.now(), service.isDefault(),
						ris);

				getGatewayFunRequest().fire(req);
				ris.setGatewayFunRequest(req);
				checkDebugInfo(ris);
				return ris;
			}
		}
		throw new RuntimeException("Function not found for fun: " + fun);
	}

	protected <T extends TelbetixDataStructure> T findAndExecFunction(Class<T> clazz, String fun, String function,
			TelbetixService service) throws IllegalAccessException, InvocationTargetException {
		return findAndExecFunction(clazz, new FUNParser().parse(fun), function, service);
	}

	/**
	 * Every matching StreamFunction method is invoked and the last result is kept, or null when
	 * none match. Arguments go as inputStream, parentPath, fileName. The return type must be
	 * String or a supertype of it.
	 */
	protected String findAndExecSendStreamFunction(TelbetixService service, String fileName, String parentPath,
			InputStream inputStream) throws IllegalAccessException, InvocationTargetException {
		Object telbetixService = service.getService();
		List<Method> methods = Arrays.stream(telbetixService.getClass().getDeclaredMethods()).collect(Collectors.toList());
		String ris = null;
		for (Method m : methods) {
			Class<?> returnType = m.getReturnType();
			StreamFunction annotation = m.getAnnotation(StreamFunction.class);
			if (returnType.isAssignableFrom(String.class) && annotation != null && m.getParameterTypes() != null
					&& Arrays.asList(m.getParameterTypes()).contains(InputStream.class)) {
				ris = (String) m.invoke(telbetixService, inputStream, parentPath, fileName);
			}
		}

		return ris;
	}

	/**
	 * Any StreamFunction method returning InputStream or a supertype of it is called with the file
	 * name alone. The last one wins, or null if none match.
	 */
	protected InputStream findAndExecGetStreamFunction(TelbetixService service, String fileName)
			throws IllegalAccessException, IllegalArgumentException, InvocationTargetException {
		Object telbetixService = service.getService();
		List<Method> methods = Arrays.stream(telbetixService.getClass().getDeclaredMethods()).collect(Collectors.toList());
		InputStream ris = null;
		for (Method m : methods) {
			Class<?> returnType = m.getReturnType();
			StreamFunction annotation = m.getAnnotation(StreamFunction.class);
			if (returnType.isAssignableFrom(InputStream.class) && annotation != null) {
				ris = (InputStream) m.invoke(telbetixService, fileName);
			}
		}

		return ris;
	}

	/**
	 * Same as the get-stream lookup but with StreamConnectionFunction, passing the file name and
	 * the connection.
	 */
	protected InputStream findAndExecGetStreamConnectionFunction(TelbetixService service, String fileName,
			Serializable connection) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException {
		Object telbetixService = service.getService();
		List<Method> methods = Arrays.stream(telbetixService.getClass().getDeclaredMethods()).collect(Collectors.toList());
		InputStream ris = null;
		for (Method m : methods) {
			Class<?> returnType = m.getReturnType();
			StreamConnectionFunction annotation = m.getAnnotation(StreamConnectionFunction.class);
			if (returnType.isAssignableFrom(InputStream.class) && annotation != null) {
				ris = (InputStream) m.invoke(telbetixService, fileName, connection);
			}
		}

		return ris;
	}

	/**
	 * Sets the JSON form of the structure as debug info when none is present.
	 * 
	 * @param <T>  The type of TelbetixDataStructure
	 * @param comp The instance of TelbetixDataStructure to set
	 * @return the same instance
	 */
	private <T extends TelbetixDataStructure> T checkDebugInfo(T comp) {
		// A null structure passes through unchanged.
		if (comp != null && comp.getDebugInfo() == null) {
			comp.setDebugInfo(DataStructureJsonify.toJSONString(comp));
			comp.setDebugInfoType(DebugInfoType.JSON);
		}
		return comp;
	}

	/**
	 * The method's return type must be the requested class or a supertype of it. So a method
	 * declared to return TelbetixDataStructure matches any requested subclass, and the result is cast
	 * unchecked. Its first parameter must accept typeOfFun.
	 */
	private <T> boolean isValidFUNMethod(Class<T> clazz, Method m, String function, TelbetixService service,
			Class<?> typeOfFun) {
		// if the return type is null can't be a valid method
		if (clazz == null) {
			return false;
		}

		// check returnType
		Class<?> returnType = m.getReturnType();
		if (!returnType.isAssignableFrom(clazz)) {
			return false;
		}

		Class<?>[] params = m.getParameterTypes();
		if (params == null || params.length == 0) {
			return false;
		}

		if (!params[0].isAssignableFrom(typeOfFun)) {
			return false;
		}

		// check annotation
		Function annotation = m.getAnnotation(Function.class);
		if (annotation == null) {
			return false;
		}

		return validateMethodWithAnnotation(annotation, function, service);
	}

	/**
	 * An empty or blank value matches every function. Otherwise names compare trimmed and
	 * case-insensitive, so " ja_00_02" matches "JA_00_02".
	 */
	private boolean validateMethodWithAnnotation(Function annotation, String function, TelbetixService service) {
		if (annotation.value().trim().isEmpty()) {
			return true;
		}
		return annotation.value().trim().equalsIgnoreCase(function.trim());
	}

	/**
	 * Every non-hit counts as a miss, including a present key whose service is not cacheable.
	 */
	private boolean retrieveFunFromCache(final String fun, String service) {
		boolean retrieveFromCache = !fun.isEmpty() && getFunCache().containsKey(fun) && isCachableService(service);
		if (!retrieveFromCache) {
			getFunCache().incrementMissCount();
		}
		return retrieveFromCache;
	}

	/**
	 * A null service is never cacheable, and JB_00_07 is excluded in any letter case.
	 */
	static private boolean isCachableService(String service) {
		return service != null && !"JB_00_07".equalsIgnoreCase(service);
	}

	/**
	 * With forcing on, a structure is saved unless its flag is explicitly FALSE or the fun is
	 * exactly "PING". With forcing off it needs an explicit TRUE. A non-cacheable service is never
	 * saved. For example, a null flag is saved only when forcing.
	 */
	private <T extends TelbetixDataStructure> boolean saveStructureInCache(T v, FUN fun) {
		if (isForceCacheFun()) {
			return !fun.toString().equals("PING") && isCachableService(fun.getService()) && ((isForceCacheFun()
					&& !Boolean.FALSE.equals(v.isCacheEnabled())) || Boolean.TRUE.equals(v.isCacheEnabled()));
		} else {
			return isCachableService(fun.getService()) && ((isForceCacheFun()
					&& !Boolean.FALSE.equals(v.isCacheEnabled())) || Boolean.TRUE.equals(v.isCacheEnabled()));
		}
	}

	private Map<Call<?>, Object> getCache() {
		return cache;
	}

}
