/*
 * Keeps a graphical-properties string unchanged and parses gLun from it once, in the constructor.
 */
package it.zenviro.transformer.table;

import java.io.Serializable;

public class GraphicalProperties implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String grpAsString;
    private String gLun;

    public String getgLun() {
        return gLun;
    }

    public String getGrpAsString() {
        return grpAsString;
    }

    public GraphicalProperties(String grp) {
        this.grpAsString = grp;
        setGrpVariables(grp);
    }

    /**
     * gLun gets the text between the first '(' and the first ')' only for strings starting with
     * GLUN, so "GLUN(12)" gives "12" and anything else gives "".
     */
    private void setGrpVariables(String grp) {
        int startBr = grp.indexOf('(');
        int endBr = grp.indexOf(')');
        if (startBr > 0 && endBr > 0 && startBr < endBr && grp.startsWith("GLUN")) {
            gLun = grp.substring(startBr + 1, endBr);
        } else {
            gLun = "";
        }
    }

}
