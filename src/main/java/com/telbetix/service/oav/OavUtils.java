package com.telbetix.service.oav;

import com.telbetix.interpreter.assignments.AssigmentExecutor;
import com.telbetix.telbetix.connector.fun.FUN;

import org.apache.commons.lang.StringUtils;

public class OavUtils {
	
	/*
	 * Ricerca dalla funzione l'identificativo dello script oav.
	 * 
	 * La get restituisce un array con i vari OAV code.
	 * 
	 * Se non viene trovato nessun identificativo, viene restituito null. 
	 */
	public static String[] getVarOavNam(FUN f) {
		// The pipe is escaped because split takes a regex. "ab|cd" gives ["AB","CD"]. A missing or
		// empty value returns null, not an empty array.
		String oavNam = StringUtils.upperCase(AssigmentExecutor.getParamValue(f, OavConstants.VAROAV_TYPE_PARAM_NAM));
		if (!StringUtils.isEmpty(oavNam)) {
			return oavNam.split("\\|");
		}
		return null;
	}
}
