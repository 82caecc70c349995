package it.zenviro.transformer.layout;

/**
 * Lets a caller ask whether an element holds a progress bar box object.
 */
public interface LayoutObject {
	
	/**
	 * @return true, if the Node contains a <i>Progress Bar BoxObject</i>
	 */
	boolean isProgressBar();

}
