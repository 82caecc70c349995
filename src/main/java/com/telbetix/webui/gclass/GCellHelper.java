/*
 * Decides the style class of a cell from an object's code. Codes written as S(...) assignment
 * lists are compiled, and the S value is used when the C value is Yes. Plain codes are kept only
 * if they fit a fixed five-character pattern; anything else gives null.
 */
package com.telbetix.webui.gclass;

import com.telbetix.interpreter.assignments.AssigmentExecutor;
import com.telbetix.interpreter.assignments.AssignmentList;
import com.telbetix.interpreter.assignments.VariableAssignment;

import it.zenviro.transformer.smeupobj.TelbetixObject;

public class GCellHelper {

  public static String getPreviousGCellClass(TelbetixObject so) {
    String codice = so.getCodice();
    
    if (codice.startsWith("S(") && isGCellRepeated(codice)) {
      return getGCellStyleName(codice);
    }
    
    // Example: "12A31" matches (two digits, one word character, a digit, then 1), while "12A30"
    // does not and yields null; a code starting with S( can never match here.
    if (codice.matches("\\d\\d\\w\\d1")) {
      return codice;
    }
    
    return null;
  }

  public static String getGCellStyleName(String codice) {
    String style = codice;
    if (style.startsWith("S(")) {
      AssignmentList st = AssigmentExecutor.compile(style);
      // -- S ----------------
      VariableAssignment va = st.getAssignment("S");
      if (va != null) {
        // Without an S assignment the whole code is returned unchanged.
        style = va.getVariableValue().getValue();
      }
    }
    return style;
  }

  static boolean isGCellRepeated(String codice) {
    if (codice.startsWith("S(")) {
      AssignmentList st = AssigmentExecutor.compile(codice);
      // -- C ----------------
      VariableAssignment va = st.getAssignment("C");
      if (va != null) {
        return "Yes".equalsIgnoreCase(va.getVariableValue().getValue());
      }
    }
    return false;
  }
  
}
