package com.telbetix.service;

import com.google.common.cache.Cache;
import com.telbetix.service.cache.FunCache;
import com.telbetix.service.cache.FunNoCache;

import it.zenviro.transformer.TelbetixDataStructure;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Event;
import javax.inject.Inject;

/**
 * Basic entry point to get data from a data source. In this version an "old"
 * telbetix server will be wrapped by a Function composed by a String containing
 * the name of the request and a set of key-value pairs as a request params and
 * resturn a structured object containing the data.
 */
@ApplicationScoped
public class BasicTelbetixServiceGateway extends AbstractTelbetixServiceGateway {

	private static final long serialVersionUID = 1L;

	@Inject
	private Event<GatewayFunRequest> gatewayFunRequest;

	@Inject
	private FunCache funCache;

	@Inject
	private Cache<String, TelbetixDataStructure> longFunCache;

	@Override
	public Event<GatewayFunRequest> getGatewayFunRequest() {
		return gatewayFunRequest;
	}

	@Override
	public FunCache getFunCache() {
		return funCache;
	}

	@Override
	public boolean isForceCacheFun() {
		// With forcing off, keys keep their component id and only explicitly cache-enabled results
		// are saved. getFunNoCache is never reached, so its null return is not dereferenced.
		return false;
	}

	/**
	 * Does nothing, so no cache or memoized entry is dropped by this call.
	 */
	@Override
	public void clearCache() {
		// do nothing
	}

	@Override
	public Cache<String, TelbetixDataStructure> getLongFunCache() {
		return longFunCache;
	}

	@Override
	public FunNoCache getFunNoCache() {
		return null;
	}

}
