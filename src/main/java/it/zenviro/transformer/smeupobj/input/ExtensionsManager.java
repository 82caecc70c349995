package it.zenviro.transformer.smeupobj.input;

import com.telbetix.interpreter.VariableContext;
import com.telbetix.interpreter.assignments.AssigmentExecutor;
import com.telbetix.interpreter.assignments.AssignmentList;
import com.telbetix.interpreter.assignments.VariableAssignment;

import java.util.Map;
import java.util.Optional;

public class ExtensionsManager {

	
	/**
	 * Loaded once when the class initializes and shared by every call.
	 */
	private static final Defaults DEFAULTS = Defaults.defaults();


	
	/**
	 * Return, if available, the attribute of the extensions looking at attribute's name
	 * 
	 * @param ext - raw extensions
	 * @param attribute - attribute name
	 * @return Value of the attribute, or empty string if not available
	 */
	public static String getExtAttributeByName(String ext, String attribute) {
		String value = "";
		if (ext == null) return value;
		
		
		// The raw extension string is compiled again on each call. Nothing is cached.
		AssignmentList st = AssigmentExecutor.compile(ext);
		VariableAssignment va = st.getAssignment(attribute);
		if (va!=null) {
			value = va.getVariableValue().getValue();
		}
		return value;
	}
	
	
	/**
	 * Returns null when comp has no defaults, and the default when ext is null. Otherwise it looks
	 * up the key comp+attribute, e.g. "X"+"Y" gives "XY", and evaluates it against ctx when one is
	 * given. A null or blank result falls back to the default.
	 */
	public static String getResolvedExtAttributeByName(VariableContext ctx, String ext, String comp, String attribute) {
		Map<String, String> defaultComp = DEFAULTS.get(comp);
		if (null == defaultComp) {
			return null;
		}
		String value = defaultComp.get(attribute);
		if (ext == null) return value;
		
		String extVal = getExtAttributeByName(ext, comp+attribute);
		if (ctx != null) {
			extVal = ctx.evaluateExpression(extVal);
		}		
		return Optional.ofNullable(extVal).filter(e -> !e.trim().isEmpty()).orElse(value);
	}
}
