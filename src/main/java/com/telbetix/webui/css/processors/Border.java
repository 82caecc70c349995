/*
 * Converts a "Border" entry into one or more border declarations. The lowercased value is split on
 * semicolons into parts, and each part is compiled as an assignment list. The position, width,
 * style and color assignments are then read from each part. Each listed position gives its own
 * property, and every property gets the same value, combined in width, style and color order.
 */
package com.telbetix.webui.css.processors;

import com.telbetix.interpreter.assignments.AssigmentExecutor;
import com.telbetix.interpreter.assignments.AssignmentList;
import com.telbetix.webui.css.StyleProcessor;

import it.zenviro.util.TelbetixUtils;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import javax.enterprise.context.Dependent;

import org.apache.commons.lang.StringUtils;

@Dependent
public class Border implements StyleProcessor {
	/**
	 * Matches a semicolon that has a closing bracket ahead of it with no other bracket in between.
	 * In practice that means a semicolon inside parentheses, so "rgb(1;2;3)" becomes "rgb(1,2,3)"
	 * before the split.
	 */
	private static final String SEMICOLON_INSIDE_BRACKETS = ";(?=[^()]*\\))";
	private static final String TMP_SPLIT_CHAR = ",";

	private static final String BORDER = "Border";
	
	@Override
	public List<Entry<String, String>> apply(Entry<String, String> t) {
		List<Entry<String, String>> entries = new ArrayList<Entry<String, String>>();
	    if (test(t) && t.getValue() != null) {
		    // semicolons inside brackets (e.g. rgb(...)) must not split the border definitions
	    	String value = t.getValue().trim().toLowerCase();
	 	    String[] valueParts = value.replaceAll(SEMICOLON_INSIDE_BRACKETS, TMP_SPLIT_CHAR).split(";");
		    for (String valuePart : valueParts) {
			    AssignmentList al = null;
			    try{
				    al= AssigmentExecutor.compile(valuePart);
				}catch(Exception exc){
				    // A part that fails to compile ends processing. The declarations from earlier
				    // parts are returned, and the later parts are ignored.
				    return entries;
				}
		    	//by default the border is applied to all the sides
	    	    String positions [] = new String[1];
	    	    // A single empty position gives the plain "border" property.
	    	    positions[0] = "";
	    	    if(al.getAssignment("position") != null && al.getAssignment("position").getVariableValue() != null && !StringUtils.isEmpty(al.getAssignment("position").getVariableValue().getValue())){
	    	    	// A comma list such as "top,left" gives border-top and border-left, each with
	    	    	// the same value.
	    	    	positions = al.getAssignment("position").getVariableValue().getValue().split(",");
	    	    }
	    	    for(String position : positions){
				    String cssProperty = "border";
				    if(!StringUtils.isEmpty(position))
				    	cssProperty = cssProperty + "-" + position.toLowerCase();
				    String cssValue = "";
				    if(al.getAssignment("width") != null && al.getAssignment("width").getVariableValue() != null && !StringUtils.isEmpty(al.getAssignment("width").getVariableValue().getValue())){
				    	// Any "px" is removed before one is appended, so both "2" and "2px" become
				    	// "2px ".
				    	cssValue = cssValue + al.getAssignment("width").getVariableValue().getValue().replace("px", "") + "px ";
				    }
				    if(al.getAssignment("style") != null && al.getAssignment("style").getVariableValue() != null && !StringUtils.isEmpty(al.getAssignment("style").getVariableValue().getValue())){
				    	cssValue = cssValue + al.getAssignment("style").getVariableValue().getValue() + " ";
				    }
				    if(al.getAssignment("color") != null && al.getAssignment("color").getVariableValue() != null && !StringUtils.isEmpty(al.getAssignment("color").getVariableValue().getValue())){
				    	// The color is uppercased again, since the whole value was lowercased
				    	// earlier, before it goes to getRGB. An empty result leaves the color out.
				    	String color = al.getAssignment("color").getVariableValue().getValue().trim().toUpperCase();
				    	String cssColor = TelbetixUtils.getRGB(color);
				    	if(!StringUtils.isEmpty(cssColor))
				    		cssValue = cssValue + cssColor + " ";
				    }
					// Trimming removes the trailing space. A part with no width, style or color
					// still gives a declaration with an empty value.
					Entry<String, String> entry = new AbstractMap.SimpleEntry<String, String>(cssProperty.trim(), cssValue.trim());
				    entries.add(entry);
	    	    }
		    }
	    }
	    
		return entries;
	}
	
	@Override
	public boolean test(Entry<String, String> t) {
		return BORDER.equalsIgnoreCase(t.getKey().trim());
	}

}
