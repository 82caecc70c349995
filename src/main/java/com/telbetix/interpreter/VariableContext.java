package com.telbetix.interpreter;

import java.io.Serializable;

/**
 * The variables that expressions are evaluated against. The caller hands it in.
 */
public interface VariableContext extends Serializable {

	/**
	 * @param expression text that may refer to variables as [NAME]
	 * @return the value of the expression
	 */
	String evaluateExpression(String expression);
}
