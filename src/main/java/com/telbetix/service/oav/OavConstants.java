package com.telbetix.service.oav;

/**
 * Fixed parameter name and type codes for the OAV component. The codes J/01 to J/15 fall in groups
 * of create, modify, display and delete for subroutines, VAROAV, SUBVAR and scripts.
 */
public class OavConstants {

	/**
	  * This is a constant: Name of the parameter used by the OAV transformers to
	  * retrieve the identifier of the VAROAV to be displayed
	  */
	public static final String VAROAV_TYPE_PARAM_NAM = "Nam"; 

	/**
	 * OAV_Jxx_TYPE is the prefix of the types used by OAV component to retrieve specific parameters
	 */
	public static final String OAV_J01_TYPE = "J/01"; /* New subroutine */
	public static final String OAV_J02_TYPE = "J/02"; /* Modify subroutines */
	public static final String OAV_J03_TYPE = "J/03"; /* Display component for subroutines */
	public static final String OAV_J04_TYPE = "J/04"; /* Delete subroutine */
	
	/**
	 * J/05 to J/08 cover VAROAV; J/06 changes only the identifier or description.
	 */
	public static final String OAV_J05_TYPE = "J/05"; /* New VAROAV */
	public static final String OAV_J06_TYPE = "J/06"; /* Modify VAROAV (ide or description)*/
	public static final String OAV_J07_TYPE = "J/07"; /* Display component for VAROAV */
	public static final String OAV_J08_TYPE = "J/08"; /* Delete VAROAV should show a confirmation dialog  */
	
	/**
	 * SUBVAR has no separate create code: J/09 both creates and modifies.
	 */
	public static final String OAV_J09_TYPE = "J/09"; /* Create/Modify SUBVAR component */
	public static final String OAV_J10_TYPE = "J/10"; /* Display component for SUBVAR */
	public static final String OAV_J11_TYPE = "J/11"; /* Delete SUBVAR should show a confirmation dialog */	
	
	public static final String OAV_J12_TYPE = "J/12"; /* New Script component */
	public static final String OAV_J13_TYPE = "J/13"; /* Modify Script component */
	public static final String OAV_J14_TYPE = "J/14"; /* Display Script component */
	public static final String OAV_J15_TYPE = "J/15"; /* Delete Script component */
}
