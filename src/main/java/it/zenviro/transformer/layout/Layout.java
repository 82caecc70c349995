/*
 * Declares what a layout result holds: a list of layout trees, each built from NodeLayout nodes
 * with content of type T, and one Laysetup.
 */
package it.zenviro.transformer.layout;

import it.zenviro.loocup.connector.reader.Laysetup;
import it.zenviro.transformer.TelbetixDataStructure;

import java.io.Serializable;
import java.util.List;

public interface Layout<T extends Serializable> extends TelbetixDataStructure {
	
	List<NodeLayout<T>> getNodeLayouts();

	void setNodeLayouts(List<NodeLayout<T>> nodeLayouts);

	Laysetup getLaySetup();

	void setLaySetup(Laysetup laySetup);
	
}
