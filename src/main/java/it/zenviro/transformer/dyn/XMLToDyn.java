/*
 * Builds a Dyn from the attributes of one start element. Each recognised attribute name sets a
 * scalar field, adds to the target list, or adds an expression to one of the variable lists.
 * Unrecognised attributes are ignored.
 */
package it.zenviro.transformer.dyn;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;

public class XMLToDyn {
	private static final String WHERE_ATTR_NAME = "Where";
	private static final String WHEN_ATTR_NAME = "When";
	private static final String TIT_ATTR_NAME = "Title";
	private static final String COMVAR_ATTR_NAME = "Com.Var";
	private static final String SECVAR_ATTR_NAME = "Sec.Var";
	private static final String SCHVAR_ATTR_NAME = "Sch.Var";
	private static final String SSCVAR_ATTR_NAME = "Ssc.Var";
	private static final String LOOVAR_ATTR_NAME = "Loo.Var";
	private static final String BASE_ATTR_NAME = "Base";
	private static final String EXEC_ATTR_NAME = "Exec";
	private static final String ENABLED_ATTR_NAME = "Enabled";
	private static final String SOURCE_ATTR_NAME = "Source";
	private static final String LOAD_ATTR_NAME = "Load";

	/**
	 * Null or empty input gives one empty target. Input without a comma is returned whole, even if
	 * it contains ';'. With commas, each part is cut at its first ';': "A;x,B" gives ["A","B"].
	 * String.split drops trailing empty parts, so "A,," gives ["A"].
	 */
	private static String[] splitDynamismTargets(String target) {
		if (null == target || target.isEmpty())
			return new String[] { "" };
		if (target.indexOf(',') == -1)
			return new String[] { target };

		String[] targets = target.split(",");

		for (int i = 0; i < targets.length; i++) {
			String t = targets[i];
			if (t.contains(";"))
				targets[i] = t.substring(0, t.indexOf(";"));
		}
		return targets;
	}

	public static Dyn transform(StartElement element) {
		Dyn dyn = new Dyn();
		// Where and Base both append to this one list, so when both are present the targets are
		// combined in attribute order.
		List<String> targets = new LinkedList<String>();
		Iterator<Attribute> iterator = element.getAttributes();

		while (iterator.hasNext()) {
			Attribute attribute = iterator.next();
			QName name = attribute.getName();
			String value = attribute.getValue();

			// QName equality compares the namespace URI and the local name, so a namespaced
			// attribute with one of these local names does not match.
			if (name.equals(new QName(WHEN_ATTR_NAME))) {
				dyn.setEvent(value);
			} else if (name.equals(new QName(WHERE_ATTR_NAME))) {
				String[] dynTargets = splitDynamismTargets(value);
				for (String target : dynTargets) {
					targets.add(target);
				}
				dyn.setTargets(targets);
			} else if (name.equals(new QName(BASE_ATTR_NAME))) {
				String[] dynTargets = splitDynamismTargets(value);
				for (String target : dynTargets) {
					targets.add(target);
				}
				dyn.setTargets(targets);
			} else if (name.equals(new QName(SCHVAR_ATTR_NAME))) {
				dyn.getVariables().getSchExpressions().add(value);
			} else if (name.equals(new QName(SSCVAR_ATTR_NAME))) {
				dyn.getVariables().getSscExpressions().add(value);
			} else if (name.equals(new QName(SECVAR_ATTR_NAME))) {
				dyn.getVariables().getSecExpressions().add(value);
			} else if (name.equals(new QName(LOOVAR_ATTR_NAME))) {
				dyn.getVariables().getLooExpressions().add(value);
			} else if (name.equals(new QName(COMVAR_ATTR_NAME))) {
				dyn.getVariables().getComExpressions().add(value);
			} else if (name.equals(new QName(EXEC_ATTR_NAME))) {
				dyn.setExec(value);
			} else if (name.equals(new QName(TIT_ATTR_NAME))) {
				dyn.setTitle(value);
			} else if (name.equals(new QName(ENABLED_ATTR_NAME))) {
				dyn.setEnabled(value);
			} else if (name.equals(new QName(SOURCE_ATTR_NAME))) {
				dyn.setSource(value);
			} else if (name.equals(new QName(LOAD_ATTR_NAME))) {
				dyn.setLoad(value);
			}

		}
		return dyn;
	}

}
