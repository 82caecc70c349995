/*
 * Serializable holder for one element's attributes, kept as raw strings: value, min, max, two
 * thresholds and inv, filled by XMLToTelbetixElement.
 */
package it.zenviro.transformer.smeupele;

import java.io.Serializable;

public class TelbetixElement implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each field stays null unless the matching attribute was present. Nothing is parsed or
     * range-checked, so numbers keep their XML text form.
     */
    private String value;
    private String min;
    private String max;
    private String threshold1;
    private String threshold2;
    private String inv;

    public String getInv() {
        return inv;
    }

    public String getMax() {
        return max;
    }

    public String getMin() {
        return min;
    }

    public String getThreshold1() {
        return threshold1;
    }

    public String getThreshold2() {
        return threshold2;
    }

    public String getValue() {
        return value;
    }

    public void setInv(String inv) {
        this.inv = inv;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public void setThreshold1(String threshold1) {
        this.threshold1 = threshold1;
    }

    public void setThreshold2(String threshold2) {
        this.threshold2 = threshold2;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
