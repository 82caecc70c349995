package it.zenviro.transformer.tree;

import com.telbetix.debug.DebugInfoType;
import com.telbetix.service.GatewayFunRequest;
import com.telbetix.telbetix.connector.fun.FUN;

import it.zenviro.loocup.connector.reader.Action;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.loocup.connector.reader.UIPopup;
import it.zenviro.setup.TelbetixVariables;
import it.zenviro.transformer.Service;
import it.zenviro.transformer.TelbetixDataStructure;
import it.zenviro.transformer.rfunction.RFunction;
import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.table.Column;
import it.zenviro.transformer.util.Node;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of a tree read from a reply. Its content, the same as its user object, is the object of
 * the node; the root has none and keeps the FUN that fills it, the reply's service, columns and
 * side data. A node's values for the columns are the '|'-separated Fld of its object.
 */
public class TelbetixTreeNode extends DefaultMutableTreeNode
		implements TelbetixDataStructure, Node<TelbetixObject> {

	private static final long serialVersionUID = 1L;

	private FUN fun;
	private Service service;
	private final Map<String, Column> columnsMap = new LinkedHashMap<>();
	private String stato;
	private List<TelbeTixMessage> messages;
	private Setup setup;
	private String debugInfo;
	private DebugInfoType debugInfoType;
	private TelbetixVariables variables;
	private UIPopup uiPopup;
	private List<Action> actions;
	private Boolean cacheEnabled;
	private GatewayFunRequest gatewayFunRequest;
	private RFunction rFunction;

	@Override
	public TelbetixObject getContent() {
		return getUserObject();
	}

	@Override
	public void setContent(TelbetixObject content) {
		setUserObject(content);
	}

	@Override
	public TelbetixObject getUserObject() {
		return (TelbetixObject) super.getUserObject();
	}

	/**
	 * @return a copy of the children, so that they can be moved to another node while iterating
	 */
	public List<TelbetixTreeNode> getChildren() {
		List<TelbetixTreeNode> children = new ArrayList<>();
		for (int i = 0; i < getChildCount(); i++) {
			children.add((TelbetixTreeNode) getChildAt(i));
		}
		return children;
	}

	/**
	 * Raw, so that callers read the nodes as TelbetixTreeNode.
	 */
	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Enumeration breadthFirstEnumeration() {
		return super.breadthFirstEnumeration();
	}

	/**
	 * @return the live, ordered map of the columns by code
	 */
	public Map<String, Column> getColumnsMap() {
		return columnsMap;
	}

	public Column getColumnByName(String name) {
		return columnsMap.get(name);
	}

	/**
	 * @return the value of the column for every node below this one, breadth first; "" where a
	 *         node's Fld has no value for it, an empty list for an unknown column
	 */
	public List<TelbetixObject> getColumnValues(String code) {
		List<TelbetixObject> values = new ArrayList<>();
		int index = new ArrayList<>(columnsMap.keySet()).indexOf(code);
		if (index < 0) {
			return values;
		}
		Enumeration<?> nodes = breadthFirstEnumeration();
		nodes.nextElement();
		while (nodes.hasMoreElements()) {
			TelbetixObject content = ((TelbetixTreeNode) nodes.nextElement()).getContent();
			String[] fields = content == null || content.getFld() == null ? new String[0]
					: content.getFld().split("\\|", -1);
			TelbetixObject value = columnsMap.get(code).getColumnObject();
			value.setCodice(index < fields.length ? fields[index] : "");
			values.add(value);
		}
		return values;
	}

	@Override
	public FUN getFun() {
		return fun;
	}

	@Override
	public void setFun(FUN fun) {
		this.fun = fun;
	}

	public Service getService() {
		return service;
	}

	public void setService(Service service) {
		this.service = service;
	}

	public String getStato() {
		return stato;
	}

	public void setStato(String stato) {
		this.stato = stato;
	}

	@Override
	public List<TelbeTixMessage> getMessages() {
		return messages;
	}

	public void setMessages(List<TelbeTixMessage> messages) {
		this.messages = messages;
	}

	@Override
	public Setup getSetup() {
		return setup;
	}

	@Override
	public void setSetup(Setup setup) {
		this.setup = setup;
	}

	@Override
	public String getDebugInfo() {
		return debugInfo;
	}

	@Override
	public void setDebugInfo(String debugInfo) {
		this.debugInfo = debugInfo;
	}

	@Override
	public DebugInfoType getDebugInfoType() {
		return debugInfoType;
	}

	@Override
	public void setDebugInfoType(DebugInfoType debugInfoType) {
		this.debugInfoType = debugInfoType;
	}

	@Override
	public TelbetixVariables getVariables() {
		return variables;
	}

	@Override
	public void setVariables(TelbetixVariables variables) {
		this.variables = variables;
	}

	@Override
	public UIPopup getUIPopup() {
		return uiPopup;
	}

	@Override
	public void setUIPopup(UIPopup uiPopup) {
		this.uiPopup = uiPopup;
	}

	@Override
	public List<Action> getActions() {
		return actions;
	}

	@Override
	public void setActions(List<Action> actions) {
		this.actions = actions;
	}

	@Override
	public Boolean isCacheEnabled() {
		return cacheEnabled;
	}

	@Override
	public void setCacheEnabled(Boolean cacheEnabled) {
		this.cacheEnabled = cacheEnabled;
	}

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
