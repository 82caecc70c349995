/*
 * Renders a Sch as indented XML text by merging it into a Velocity template loaded from the
 * classpath and passing the result to XMLUtils.beautifyXml.
 */
package it.zenviro.transformer.sch;

import it.zenviro.transformer.util.XMLUtils;

import java.io.StringWriter;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;
import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;

public class SchToXML {

	public static String transform(Sch sch) {
		
		// A new engine is built and initialised on every call, so no engine state is shared
		// between calls.
		VelocityEngine velocityEngine = new VelocityEngine();
		
		Properties velocityProps = new Properties();
		velocityProps.put("resource.loader", "class");
		velocityProps.put("class.resource.loader.class", "org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader");
		velocityEngine.init(velocityProps);
		
		Template template = velocityEngine.getTemplate("it/zenviro/transformer/sch/sch.vm", "ASCII");
		
		VelocityContext velocityContext = new VelocityContext();
		velocityContext.put("sch", sch);
		// The class object is placed in the context so the template can call StringUtils static
		// methods.
		velocityContext.put("commonsStringUtils", StringUtils.class);

		StringWriter sw = new StringWriter();
		template.merge(velocityContext, sw);
		
		return XMLUtils.beautifyXml(sw.toString(), "2");
		
	}
}
