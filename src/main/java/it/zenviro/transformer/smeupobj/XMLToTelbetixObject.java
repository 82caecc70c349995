/*
 * Turns one Oggetto start tag into a TelbetixObject that holds a separate TelbetixClass, with the
 * change listeners on both disabled while attributes are copied. Tipo and Parametro fill the
 * class, and the other known names fill the object. XMLToTelbetixObjectList uses the one-argument
 * form for each Oggetto it collects.
 */
package it.zenviro.transformer.smeupobj;

import it.zenviro.transformer.table.TelbetixTableUtils;

import java.util.Iterator;
import java.util.function.Function;

import javax.xml.namespace.QName;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;

import org.apache.commons.lang.ArrayUtils;

/**
 * Maps the attributes of an Oggetto start tag onto a TelbetixObject and its TelbetixClass.
 */
public class XMLToTelbetixObject implements Function<StartElement, TelbetixObject> {

    public static final String NOME_ATTR_NAME = "Nome";
    public static final String TIPO_ATTR_NAME = "Tipo";
    public static final String PARAMETRO_ATTR_NAME = "Parametro";
    public static final String CODICE_ATTR_NAME = "Codice";
    public static final String TESTO_ATTR_NAME = "Testo";
    public static final String EXEC_ATTR_NAME = "Exec";
    public static final String FLD_ATTR_NAME = "Fld";
    public static final String LEAF_ATTR_NAME = "Leaf";
    public static final String I_ATTR_NAME = "i";
    public static final String GRP_ATTR_NAME = "Grp";
    public static final String STYLE_ATTR_NAME = "Style";
    public static final String TYPE_TREE = "Type_Tree";
    public static final String FORMAT = "Formato";

    /**
     * Delegates with an empty parent type, which never equals TYPE_TREE, so Style is kept whole.
     */
    @Override
    public TelbetixObject apply(StartElement element) {
        return apply(element, "");
    }

    /**
     * parentType matters only for Style. Null is allowed, because equals is called on the constant
     * rather than on parentType.
     */
    public TelbetixObject apply(StartElement element, String parentType) {
        TelbetixObject telbetixObj = new TelbetixObject();
        telbetixObj.setDisableChangeListener(true);

        TelbetixClass telbetixClass = new TelbetixClass();
        telbetixClass.setDisableChangeListener(true);

        // Attributes
        Iterator<Attribute> iterator = element.getAttributes();
        // Unlisted attributes are ignored and leave their field unset. Each value is copied as the
        // raw attribute string.
        while (iterator.hasNext()) {
            Attribute attribute = iterator.next();
            QName name = attribute.getName();
            String localPart = name.getLocalPart();
            String value = attribute.getValue();
            // Tipo and Parametro belong to the TelbetixClass; every other known attribute goes on the
            // object.
            if (name.equals(new QName(TIPO_ATTR_NAME))) {
                telbetixClass.setTipo(value);
            } else if (name.equals(new QName(PARAMETRO_ATTR_NAME))) {
                telbetixClass.setParametro(value);
            } else if (name.equals(new QName(NOME_ATTR_NAME))) {
                telbetixObj.setNome(value);
            } else if (name.equals(new QName(CODICE_ATTR_NAME))) {
                telbetixObj.setCodice(value);
            } else if (name.equals(new QName(FORMAT))) {
                telbetixObj.setFormat(value);
            } else if (name.equals(new QName(EXEC_ATTR_NAME))) {
                telbetixObj.setExec(value);
            } else if (name.equals(new QName(FLD_ATTR_NAME))) {
                telbetixObj.setFld(value);
            } else if (name.equals(new QName(LEAF_ATTR_NAME))) {
                telbetixObj.setLeaf(value);
            } else if (name.equals(new QName(TESTO_ATTR_NAME))) {
                telbetixObj.setTesto(value);
            } else if (localPart.equalsIgnoreCase(I_ATTR_NAME)) {
                telbetixObj.setI(value);
            } else if (name.equals(new QName(GRP_ATTR_NAME))) {
                telbetixObj.setGrp(value);
            } else if (name.equals(new QName(STYLE_ATTR_NAME))) {
                // Under a Type_Tree parent, only the first entry of the array from
                // TelbetixTableUtils is kept, or an empty string if that array is null or empty;
                // for example, an array [A, B] gives style A. Any other parent keeps the value as
                // given.
                if (TYPE_TREE.equals(parentType)) {
                    String[] styleArray = TelbetixTableUtils.pipeSeparatedStringToStringArray(value);
                    value = !ArrayUtils.isEmpty(styleArray) ? styleArray[0] : "";
                }
                telbetixObj.setStyle(value);
            }
        }

        // Listeners are re-enabled only after every attribute is set. The object's listener is
        // back on before setTelbetixClass, the class's after it.
        telbetixObj.setDisableChangeListener(false);
        telbetixObj.setTelbetixClass(telbetixClass);
        telbetixClass.setDisableChangeListener(false);
        return telbetixObj;
    }
}
