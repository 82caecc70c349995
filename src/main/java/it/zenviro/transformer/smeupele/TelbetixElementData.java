/*
 * Filled in two steps: XMLToTelbetixElementData creates it with only the element set, then
 * transform adds the rest. Most BasicTelbetixDataStructure accessors are plain field access, while
 * actions and the cache flag are not kept.
 */
package it.zenviro.transformer.smeupele;

import com.telbetix.debug.DebugInfoType;
import com.telbetix.telbetix.connector.fun.FUN;

import it.zenviro.loocup.connector.reader.Action;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.loocup.connector.reader.UIPopup;
import it.zenviro.setup.TelbetixVariables;
import it.zenviro.transformer.BasicTelbetixDataStructure;

import java.util.List;

/**
 * Result of an element FUN: one TelbetixElement plus messages, setup, variables and debug info. The
 * FUN is kept in elementAsFun.
 */
public class TelbetixElementData extends BasicTelbetixDataStructure {

    private static final long serialVersionUID = 1L;

    private TelbetixElement element;
    private List<TelbeTixMessage> messages;
    private TelbetixVariables variables;
    private Setup setup;
    private String debugInfo;
    private FUN elementAsFun;
    private UIPopup uiPopup;
    private DebugInfoType debugInfoType;
    /**
     * Separators default to a dot for thousands and a comma for decimals, as in 1.234,5. transform
     * always overwrites both with the service reader's values, so the defaults hold only for
     * instances filled elsewhere.
     */
    private String tSep = ".";
    private String dSep = ",";

    public TelbetixElementData() {
        super();
    }

    public TelbetixElement getElement() {
        return element;
    }

    public void setElement(TelbetixElement element) {
        this.element = element;
    }

    @Override
    public List<TelbeTixMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<TelbeTixMessage> messages) {
        this.messages = messages;
    }

    /**
     * Stored as elementAsFun. transform never sets it, so it stays null unless a caller does.
     */
    @Override
    public void setFun(FUN f) {
        elementAsFun = f;
    }

    @Override
    public FUN getFun() {
        return elementAsFun;
    }

    @Override
    public Setup getSetup() {
        return setup;
    }

    @Override
    public void setSetup(Setup s) {
        setup = s;
    }

    @Override
    public TelbetixVariables getVariables() {
        return variables;
    }

    @Override
    public void setVariables(TelbetixVariables s) {
        variables = s;
    }

    @Override
    public UIPopup getUIPopup() {
        return uiPopup;
    }

    @Override
    public void setUIPopup(UIPopup p) {
        uiPopup = p;
    }

    @Override
    public String getDebugInfo() {
        return debugInfo;
    }

    @Override
    public void setDebugInfo(String debugInfo) {
        this.debugInfo = debugInfo;
    }

    /**
     * Actions are dropped: the setter ignores its argument and getActions always returns null.
     */
    @Override
    public void setActions(List<Action> actions) {
        return;
    }

    @Override
    public List<Action> getActions() {
        return null;
    }

    @Override
    public DebugInfoType getDebugInfoType() {
        return debugInfoType;
    }

    @Override
    public void setDebugInfoType(DebugInfoType debugInfoType) {
        this.debugInfoType = debugInfoType;

    }

    /**
     * The cache flag is not kept: isCacheEnabled always returns null, so callers must null-check
     * before unboxing. The setter ignores its value.
     */
    @Override
    public Boolean isCacheEnabled() {
        return null;
    }

    @Override
    public void setCacheEnabled(Boolean cacheEnabled) {
        return;
    }

    public String getDecimalSeparator() {
        return dSep;
    }

    public String getThousandSeparator() {
        return tSep;
    }

    public void setDecimalSeparator(String decimalSeparator) {
        dSep = decimalSeparator;
    }

    public void setThousandSeparator(String thousandSeparator) {
        tSep = thousandSeparator;
    }

}
