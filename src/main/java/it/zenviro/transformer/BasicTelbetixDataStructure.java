package it.zenviro.transformer;

import com.telbetix.service.GatewayFunRequest;

import it.zenviro.transformer.rfunction.RFunction;

/**
 * Holds the gateway request and the redirect function for every data structure; the subclasses
 * hold the rest.
 */
public abstract class BasicTelbetixDataStructure implements TelbetixDataStructure {

	private static final long serialVersionUID = 1L;

	private GatewayFunRequest gatewayFunRequest;

	private RFunction rFunction;

	@Override
	public GatewayFunRequest getGatewayFunRequest() {
		return gatewayFunRequest;
	}

	@Override
	public void setGatewayFunRequest(GatewayFunRequest request) {
		this.gatewayFunRequest = request;
	}

	@Override
	public RFunction getRFunction() {
		return rFunction;
	}

	@Override
	public void setRFunction(RFunction rFunction) {
		this.rFunction = rFunction;
	}
}
