/*
 * Runs the service gateway inside a Weld SE container started once for the class, with a session
 * activated, and checks dispatch, caching, memoizing, RFunction redirects, default-service
 * fallback, tree completion, file streams and discovery. The nested beans are what the gateway
 * dispatches to: CustomerService answers JA_00_40, DefaultService has an unnamed @Service,
 * StreamService serves the file stream service, Observer records GatewayFunRequest events, Caller
 * produces the long-fun cache and Translations returns defaults. Static counters and lists are
 * shared by all tests, so tests read them first and check differences.
 */
package com.telbetix.service;

import static it.zenviro.transformer.Replies.CONNECTION;
import static it.zenviro.transformer.Replies.fun;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.telbetix.debug.DebugInfoType;
import com.telbetix.interpreter.assignments.AssigmentExecutor;
import com.telbetix.service.cache.FunCache;
import com.telbetix.service.commons.LanguageService;
import com.telbetix.telbetix.connector.fun.FUN;

import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.transformer.TelbetixDataStructure;
import it.zenviro.transformer.fbk.FBKData;
import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.table.FUNToTelbetixTable;
import it.zenviro.transformer.table.TelbetixTable;
import it.zenviro.transformer.tree.FUNToTelbetixTreeNode;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.Dependent;
import javax.enterprise.event.Observes;
import javax.enterprise.inject.Produces;

import org.jboss.weld.context.bound.BoundSessionContext;
import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.environment.se.WeldContainer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The gateway inside Weld SE, with the caller's part done here: service beans, a language service,
 * the long-fun cache and an active session.
 */
class GatewayTest {

	/**
	 * Static so that the container and gateway built in boot serve every test of the class.
	 */
	private static WeldContainer container;
	private static BasicTelbetixServiceGateway gateway;

	@TempDir
	static Path files;

	@BeforeAll
	static void boot() {
		container = new Weld().initialize();
		BoundSessionContext session = container.select(BoundSessionContext.class).get();
		// The bound session context needs its backing map associated before it is activated, and
		// session-scoped beans cannot be used until it is active, so this comes before the gateway
		// is looked up.
		session.associate(new HashMap<>());
		session.activate();
		gateway = container.select(BasicTelbetixServiceGateway.class).get();
	}

	@AfterAll
	static void shutdown() {
		container.shutdown();
	}

	private static List<String> codes(TelbetixTable table, String column) {
		return table.getColumnValues(column).stream().map(TelbetixObject::getCodice).collect(Collectors.toList());
	}

	@Test
	void functionsAreCalledOnTheirServiceAndCachedWhenTheReplySaysSo() {
		// Counting from the current value keeps the checks right whatever other tests called LIST
		// before.
		int calls = CustomerService.CALLS.get();
		TelbetixTable table = gateway.get(TelbetixTable.class, fun("F(EXB;JA_00_40;LIST)"));
		assertEquals(List.of("0001", "0002"), codes(table, "COD"));
		// The second call gets the same instance from the cache, and the service runs only once,
		// as the next check shows.
		assertSame(table, gateway.get(TelbetixTable.class, fun("F(EXB;JA_00_40;LIST)")));
		assertEquals(calls + 1, CustomerService.CALLS.get());
		// The cache key is the FUN text as written.
		assertTrue(container.select(FunCache.class).get().containsKey("F(EXB;JA_00_40;LIST)"));

		gateway.get(TelbetixTable.class, fun("F(EXB;JA_00_40;NOCACHE)"));
		TelbetixTable again = gateway.get(TelbetixTable.class, fun("F(EXB;JA_00_40;NOCACHE)"));
		// Worked count: one call for LIST plus two for NOCACHE gives calls + 3.
		assertEquals(calls + 3, CustomerService.CALLS.get(), "a reply without Cache is asked for again");
		// The third argument memoizes the call, so two identical calls reach the service once,
		// bringing the count to calls + 4.
		assertSame(gateway.get(TelbetixTable.class, fun("F(EXB;JA_00_40;NOCACHE) P(M(1))"), true),
				gateway.get(TelbetixTable.class, fun("F(EXB;JA_00_40;NOCACHE) P(M(1))"), true));
		assertEquals(calls + 4, CustomerService.CALLS.get(), "a memoized call runs once");
		assertEquals(List.of("0003"), codes(again, "COD"));

		// The REDIRECT reply carries an RFunction that the gateway follows, so the result has the
		// LIST rows.
		TelbetixTable redirected = gateway.get(TelbetixTable.class, fun("F(EXB;JA_00_40;REDIRECT)"));
		assertEquals(List.of("0001", "0002"), codes(redirected, "COD"), "the RFunction of the reply is followed");
	}

	@Test
	void unknownServiceFallsBackToTheDefaultAndUnknownFunctionThrows() {
		// The size before the call is the index at which this call's event will be recorded.
		int events = Observer.FUNS.size();
		// No bean is named FBK, so the call falls to DefaultService, whose feedback reads Msg from
		// P(...).
		FBKData feedback = gateway.get(FBKData.class, fun("F(FBK;JA_99_99;FBK) P(Msg(Saved))"));
		assertEquals("Saved", feedback.getMessages().get(0).getMessage());
		assertEquals(DebugInfoType.JSON, feedback.getDebugInfoType());
		assertTrue(feedback.getDebugInfo().contains("\"type\":\"FBKData\""), feedback.getDebugInfo());
		assertEquals("F(FBK;JA_99_99;FBK) P(Msg(Saved))", Observer.FUNS.get(events));
		assertTrue(feedback.getGatewayFunRequest().isDefaultService());

		// JA_00_40 exists but has no NONE function, so this throws instead of falling back to the
		// default service.
		RuntimeException missing = assertThrows(RuntimeException.class, () -> gateway.get(FBKData.class, fun("F(FBK;JA_00_40;NONE)")));
		assertTrue(missing.getMessage().contains("Function not found"), missing.getMessage());
	}

	@Test
	void treeNodeIsCompletedThroughItsService() {
		TelbetixTreeNode root = gateway.get(TelbetixTreeNode.class, fun("F(TRE;JA_00_03;TREE)"));
		TelbetixTreeNode acme = root.getChildren().get(0);
		// complete asks the gateway to fill acme's children; the test expects three objects from
		// that reply.
		gateway.complete(acme);
		assertEquals(List.of("Acme branch", "Acme north", "Acme south"),
				acme.getChildren().stream().map(n -> n.getContent().getTesto()).collect(Collectors.toList()));
	}

	@Test
	void filesGoThroughTheStreamService() throws IOException {
		// Set before any stream call, since StreamService resolves every path against it.
		StreamService.folder = files;
		String path = gateway.sendStream(new ByteArrayInputStream("hello".getBytes(StandardCharsets.UTF_8)), "docs", "a.txt");
		assertEquals(files.resolve("docs").resolve("a.txt").toString(), path);
		try (InputStream in = gateway.getStream("docs/a.txt")) {
			assertEquals("hello", new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
		// The connection argument here is the folder itself, against which the connection function
		// resolves the file.
		try (InputStream in = gateway.getStreamConnection("a.txt", files.resolve("docs").toString())) {
			assertEquals("hello", new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	@Test
	void servicesAreDiscovered() {
		TelbetixTable functions = TelbetixServiceDiscoveryUtils.discover("JA_00_40");
		// Sorted because the order of discovered functions is not checked.
		assertEquals(List.of("LIST", "NOCACHE", "REDIRECT"), codes(functions, TelbetixServiceDiscoveryUtils.FUNCTION).stream().sorted().collect(Collectors.toList()));
		assertEquals(Set.of("Customers"), Set.copyOf(codes(functions, TelbetixServiceDiscoveryUtils.SERVICE_DESC)));
		assertEquals(Set.of("TelbetixTable"), Set.copyOf(codes(functions, TelbetixServiceDiscoveryUtils.FUNCTION_RET)));
		// The filter drops null values, leaving the one description.
		assertEquals(List.of("The customers"), functions.getColumnValues(TelbetixServiceDiscoveryUtils.FUNCTION_DESC).stream()
				.filter(o -> o != null).map(TelbetixObject::getCodice).collect(Collectors.toList()), "only LIST has a description");
		assertTrue(TelbetixServiceDiscoveryUtils.discover("JA_99_99").getRows().isEmpty(), "an unknown service has no functions");
		// The empty name is DefaultService's @Service with no value.
		assertEquals(Set.of("", "JA_00_40", "JA_00_05"), TelbetixServiceDiscoveryUtils.discoverTelbetixServices().stream()
				.map(TelbetixService::getServiceName).collect(Collectors.toSet()));
	}

	@Dependent
	@Service("JA_00_40")
	@ServiceDescription("Customers")
	public static class CustomerService {

		static final AtomicInteger CALLS = new AtomicInteger();

		@Function("LIST")
		@FunctionDescription("The customers")
		public TelbetixTable list(FUN fun) {
			CALLS.incrementAndGet();
			return new FUNToTelbetixTable(CONNECTION).transform(fun);
		}

		@Function("NOCACHE")
		public TelbetixTable uncached(FUN fun) {
			// Delegates to list, so NOCACHE calls also raise CALLS.
			return list(fun);
		}

		@Function("REDIRECT")
		public TelbetixTable redirect(FUN fun) {
			return new FUNToTelbetixTable(CONNECTION).transform(fun);
		}
	}

	@Dependent
	@Service
	public static class DefaultService {

		@Function("TREE")
		public TelbetixTreeNode tree(FUN fun) {
			FUNToTelbetixTreeNode trees = new FUNToTelbetixTreeNode();
			trees.setConnection(CONNECTION);
			return trees.transform(fun);
		}

		@Function("CHILDREN")
		public TelbetixTreeNode children(FUN fun) {
			return tree(fun);
		}

		@Function("FBK")
		public FBKData feedback(FUN fun) {
			FBKData data = new FBKData();
			TelbeTixMessage message = new TelbeTixMessage();
			message.setMessage(AssigmentExecutor.getParamValue(fun, "Msg"));
			// Wrapped in an ArrayList so the message list is modifiable, which List.of alone is
			// not.
			data.setMessages(new ArrayList<>(List.of(message)));
			return data;
		}
	}

	@Dependent
	@Service(AbstractTelbetixServiceGateway.FILE_STREAM_SERVICE)
	public static class StreamService {

		static Path folder;

		@StreamFunction
		public String send(InputStream in, String parentPath, String fileName) throws IOException {
			Path file = folder.resolve(parentPath).resolve(fileName);
			// Creates the parent folders first; Files.copy without options throws if the file
			// already exists, so each name can be sent once per folder.
			Files.createDirectories(file.getParent());
			Files.copy(in, file);
			return file.toString();
		}

		@StreamFunction
		public InputStream get(String fileName) throws IOException {
			return Files.newInputStream(folder.resolve(fileName));
		}

		@StreamConnectionFunction
		public InputStream get(String fileName, Serializable connection) {
			try {
				// The connection's text is taken as the folder path; the checked IOException is
				// wrapped because the method declares none.
				return Files.newInputStream(Path.of(connection.toString()).resolve(fileName));
			} catch (IOException ex) {
				throw new UncheckedIOException(ex);
			}
		}
	}

	@ApplicationScoped
	public static class Observer {

		/**
		 * Static so the tests can read the recorded FUN texts, appended in event order.
		 */
		static final List<String> FUNS = new ArrayList<>();

		void observe(@Observes GatewayFunRequest request) {
			FUNS.add(request.getFun());
		}
	}

	@ApplicationScoped
	public static class Caller {

		@Produces
		Cache<String, TelbetixDataStructure> longFunCache() {
			return CacheBuilder.newBuilder().maximumSize(100).build();
		}
	}

	@ApplicationScoped
	public static class Translations implements LanguageService {

		private static final long serialVersionUID = 1L;

		@Override
		public String getTranslation(String key, String defaultValue, Object... params) {
			// Returns the default text unchanged, so messages stay untranslated.
			return defaultValue;
		}
	}
}
