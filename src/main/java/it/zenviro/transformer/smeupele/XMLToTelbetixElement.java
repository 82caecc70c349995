/*
 * Compares each attribute of the tag in turn with six fixed names and copies its text unchanged
 * into the matching TelbetixElement field; any other attribute is ignored.
 */
package it.zenviro.transformer.smeupele;

import java.util.Iterator;
import java.util.function.Function;

import javax.xml.namespace.QName;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;

/**
 * Maps the attributes of an Elemento start tag onto a new TelbetixElement.
 */
public class XMLToTelbetixElement implements Function<StartElement, TelbetixElement> {

    private static final String VALORE_ATTRIBUTE_NAME = "Valore";
    private static final String MIN_ATTRIBUTE_NAME = "Min";
    private static final String MAX_ATTRIBUTE_NAME = "Max";
    private static final String INV_ATTRIBUTE_NAME = "Inv";
    private static final String SOGLIA1_ATTRIBUTE_NAME = "Soglia1";
    private static final String SOGLIA2_ATTRIBUTE_NAME = "Soglia2";

    @Override
    public TelbetixElement apply(StartElement element) {

        // A fresh element is built per call, so any field without a matching attribute stays null.
        TelbetixElement telbetixElement = new TelbetixElement();

        // Attributi
        Iterator<Attribute> iterator = element.getAttributes();
        while (iterator.hasNext()) {
            Attribute attribute = iterator.next();
            QName name = attribute.getName();
            String value = attribute.getValue();
            // QName equality checks both namespace URI and local part, so a match needs an
            // unnamespaced attribute with exactly this case: Valore matches, but valore or a
            // namespaced Valore does not.
            if (name.equals(new QName(VALORE_ATTRIBUTE_NAME))) {
                telbetixElement.setValue(value);
            } else if(name.equals(new QName(MIN_ATTRIBUTE_NAME))) {
                telbetixElement.setMin(value);
            } else if(name.equals(new QName(MAX_ATTRIBUTE_NAME))) {
                telbetixElement.setMax(value);
            } else if(name.equals(new QName(INV_ATTRIBUTE_NAME))) {
                telbetixElement.setInv(value);
            } else if(name.equals(new QName(SOGLIA1_ATTRIBUTE_NAME))) {
                telbetixElement.setThreshold1(value);
            } else if(name.equals(new QName(SOGLIA2_ATTRIBUTE_NAME))) {
                telbetixElement.setThreshold2(value);
            }
        }
        return telbetixElement;
    }
}
