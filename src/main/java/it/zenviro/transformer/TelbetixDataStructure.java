package it.zenviro.transformer;

import com.telbetix.debug.DebugInfoType;
import com.telbetix.service.GatewayFunRequest;
import com.telbetix.telbetix.connector.fun.FUN;

import it.zenviro.loocup.connector.reader.Action;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.loocup.connector.reader.UIPopup;
import it.zenviro.setup.TelbetixVariables;
import it.zenviro.transformer.rfunction.RFunction;

import java.io.Serializable;
import java.util.List;

/**
 * What every structure built from a server reply carries beside its own data: setup, messages,
 * variables, popup, actions, the FUN, debug info, the cache flag, the gateway request and the
 * redirect function.
 */
public interface TelbetixDataStructure extends Serializable {

	Setup getSetup();

	void setSetup(Setup setup);

	List<TelbeTixMessage> getMessages();

	String getDebugInfo();

	void setDebugInfo(String debugInfo);

	TelbetixVariables getVariables();

	void setVariables(TelbetixVariables variables);

	UIPopup getUIPopup();

	void setUIPopup(UIPopup uiPopup);

	FUN getFun();

	void setFun(FUN fun);

	List<Action> getActions();

	void setActions(List<Action> actions);

	DebugInfoType getDebugInfoType();

	void setDebugInfoType(DebugInfoType debugInfoType);

	/**
	 * @return TRUE when the reply enabled the cache, FALSE when it disabled it, null when it said
	 *         nothing
	 */
	Boolean isCacheEnabled();

	void setCacheEnabled(Boolean cacheEnabled);

	GatewayFunRequest getGatewayFunRequest();

	void setGatewayFunRequest(GatewayFunRequest request);

	RFunction getRFunction();

	void setRFunction(RFunction rFunction);
}
