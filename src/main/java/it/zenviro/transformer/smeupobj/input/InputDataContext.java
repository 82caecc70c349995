package it.zenviro.transformer.smeupobj.input;

import java.io.Serializable;

/**
 * How the caller wants the fields of a form built and completed. The caller hands it in.
 */
public interface InputDataContext extends Serializable {

	/**
	 * @return true to build fields from the visible columns only
	 */
	boolean showOnlyVisibleColumns();

	/**
	 * @return true to make the visible fields that the setup does not name output only
	 */
	boolean isOnlySetupFields();
}
