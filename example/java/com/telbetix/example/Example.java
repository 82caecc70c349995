/*
 * Boots a Weld SE container and activates a bound session context. It then fetches the gateway and
 * makes two calls through it, each a parsed FUN text paired with the class the result must have.
 * Each result is printed as JSON, followed by the functions found for the default service. The
 * nested Caller bean supplies a Guava cache for long-running results and a translation service.
 * The try-with-resources closes the container once main ends.
 */
package com.telbetix.example;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.telbetix.service.BasicTelbetixServiceGateway;
import com.telbetix.service.TelbetixServiceDiscoveryUtils;
import com.telbetix.service.commons.LanguageService;
import com.telbetix.telbetix.connector.fun.FUNParser;

import it.zenviro.transformer.TelbetixDataStructure;
import it.zenviro.transformer.table.TelbetixTable;
import it.zenviro.transformer.tree.TelbetixTreeNode;
import it.zenviro.util.DataStructureJsonify;

import java.util.HashMap;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Produces;

import org.jboss.weld.context.bound.BoundSessionContext;
import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.environment.se.WeldContainer;

/**
 * Does the caller's part, boots the CDI container, asks the gateway for a table and a tree and
 * prints their JSON and the functions of the default service.
 */
public class Example {

	public static void main(String[] args) {
		try (WeldContainer container = new Weld().initialize()) {
			BoundSessionContext session = container.select(BoundSessionContext.class).get();
			// The session context needs a backing map before it can be activated; until it is
			// active, beans in session scope cannot be resolved.
			session.associate(new HashMap<>());
			session.activate();
			BasicTelbetixServiceGateway gateway = container.select(BasicTelbetixServiceGateway.class).get();
			FUNParser parser = new FUNParser();

			TelbetixTable table = gateway.get(TelbetixTable.class, parser.parse("F(EXB;JA_00_01;LIST)"));
			System.out.println("Table: " + DataStructureJsonify.toJSONString(table));
			TelbetixTreeNode tree = gateway.get(TelbetixTreeNode.class, parser.parse("F(TRE;JA_00_01;TREE)"));
			System.out.println("Tree: " + DataStructureJsonify.toJSONString(tree));
			// An empty name asks for the default service, as the Service annotation defines it.
			System.out.println("Functions: " + DataStructureJsonify.toJSONString(TelbetixServiceDiscoveryUtils.discover("")));
		}
	}

	/**
	 * The caller's beans: the long-fun cache and the translations.
	 */
	@ApplicationScoped
	public static class Caller implements LanguageService {

		private static final long serialVersionUID = 1L;

		@Produces
		Cache<String, TelbetixDataStructure> longFunCache() {
			// Guava evicts entries once more than 100 are held.
			return CacheBuilder.newBuilder().maximumSize(100).build();
		}

		@Override
		public String getTranslation(String key, String defaultValue, Object... params) {
			// Key and params are ignored, so every text shows its default.
			return defaultValue;
		}
	}
}
