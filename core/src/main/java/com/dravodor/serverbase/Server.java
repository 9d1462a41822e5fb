package com.dravodor.serverbase;

import java.io.File;
import java.io.PrintStream;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.sql.DataSource;
import java.util.Set;

import org.h2.tools.RunScript;
import org.springframework.context.ApplicationContext;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Settings;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.session.Session;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.session.SessionManager;
import com.dravodor.base.session.support.SessionFactory;
import com.dravodor.license.service.ILicenseService;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.node.NullNode;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

/**
 * The start of the server; it stands in for the client and runs one job:
 * <pre>
 * Server [--sql file.sql]... &lt;ClassName | beanName&gt; &lt;method&gt; [args.json]
 * </pre>
 * It reads the settings ({@link Settings}) in the home folder, builds the Spring context, opens
 * the database (bean {@code dataSource}, which creates the schema on the first run), runs the
 * {@code --sql} scripts (H2 RunScript), starts the licence service, opens a session for the user of the settings and calls
 * the method. args.json: {@code {"constructor": [...], "args": [...]}}, values in parameter
 * order; Jackson maps them onto the parameter types; constructor and method are chosen by name
 * and number of arguments. A static method needs no constructor; a bean is called as it is. The
 * text {@code "@callback"} for an interface parameter passes an object that records the calls
 * made on it; {@code {"@call": "<class|bean>", "method": "...", "constructor": [...], "args": [...]}} passes the
 * result of that call (for example a business object got by its object id); {@code "then": [{"method": ..., "args": [...]}, ...]}
 * makes further calls on the same instance (the result is the list of all results); a {@code "constructor"} that is itself
 * such an {@code "@call"} object makes the method run on the object that call hands back; {@code "get"} picks
 * values out of the result or, with {@code "@args.N"}, out of an argument after the call (both also in an {@code "@call"}). The result is printed as JSON ({@code {"result": ..., "callbacks": [...]}}) and
 * the session is flushed. Exit code 0, or 1 when the job failed.
 */
public final class Server {

	/**
	 * Replaces only an interface parameter; for any other parameter type the text goes to Jackson
	 * as a plain string.
	 */
	public static final String CALLBACK = "@callback";
	public static final String CALL = "@call";
	/** Further calls on the same instance, in order; the result is then the list of all results. */
	public static final String THEN = "then";
	/** Path(s) into the result, or into the arguments after the call ({@code "@args.0…"}). */
	public static final String GET = "get";
	public static final String ARGS = "@args";
	/** Path step: the object the calls ran on (so that {@code "@call"} can hand over an object it built with {@code "then"}). */
	public static final String THIS = "@this";
	/** Path step: the result of the call (a path starts there anyway; for a list of paths that names it). */
	public static final String RESULT = "@result";

	/**
	 * The recorder answers with these for primitive return types, because a proxy that returns
	 * null for a primitive result throws; every other return type, void included, gets null.
	 */
	private static final Map<Class<?>, Object> PRIMITIVE_DEFAULTS = Map.of(boolean.class, false, char.class, '\0',
			byte.class, (byte) 0, short.class, (short) 0, int.class, 0, long.class, 0L, float.class, 0f, double.class, 0d);

	private final ObjectMapper mMapper;
	private final List<Map<String, Object>> mCallbacks = new ArrayList<>();
	private ApplicationContext mContext;

	private Server() {
		mMapper = new ObjectMapper();
		mMapper.registerModule(new JavaTimeModule());
		mMapper.registerModule(new IdlUnionModule());
		mMapper.registerModule(new PersistentObjectModule());
		mMapper.registerModule(new OptionalModule());
		// A result without readable properties prints as {} instead of failing the whole answer.
		mMapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
		// Dates and java.time values print as ISO text, not as numbers.
		mMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
		mMapper.addMixIn(AuthorizationToken.class, AuthorizationTokenMixIn.class);
	}

	/**
	 * Gives Jackson the constructor to build an AuthorizationToken from args.json by its userId
	 * and rightsPerCompany.
	 */
	abstract static class AuthorizationTokenMixIn {
		@JsonCreator
		AuthorizationTokenMixIn(@JsonProperty("userId") String userId,
				@JsonProperty("rightsPerCompany") Map<String, ? extends Set<String>> rightsPerCompany) {
		}
	}

	public static void main(String[] args) throws Exception {
		System.exit(run(args, System.out));
	}

	/** Runs the start with the command-line arguments; the JSON goes to out; the exit code is returned. */
	public static int run(String[] args, PrintStream out) throws Exception {
		List<String> sqlFiles = new ArrayList<>();
		List<String> rest = new ArrayList<>();
		for (int i = 0; i < args.length; i++) {
			// A "--sql" at the very end, with no file after it, counts as a plain argument.
			if ("--sql".equals(args[i]) && i + 1 < args.length) {
				sqlFiles.add(args[++i]);
			} else {
				rest.add(args[i]);
			}
		}
		// Exit code 2 is for wrong usage, apart from 1 for a failed job.
		if (rest.size() < 2 || rest.size() > 3) {
			System.err.println("usage: Server [--sql file.sql]... <ClassName|beanName> <method> [args.json]");
			return 2;
		}
		// Without args.json the args are missing and count as zero, so only methods and
		// constructors without parameters match.
		JsonNode json = rest.size() == 3 ? new ObjectMapper().readTree(new File(rest.get(2))) : NullNode.getInstance();
		return new Server().start(sqlFiles, rest.get(0), rest.get(1), json, out);
	}

	private int start(List<String> sqlFiles, String target, String methodName, JsonNode json, PrintStream out) throws Exception {
		File home = Settings.getHome();
		// An igf.home given on the command line wins over the home folder of the settings.
		if (System.getProperty("igf.home") == null) {
			System.setProperty("igf.home", home.getPath());
		}
		Properties settings = Settings.getProperties();
		Settings.getOutputDir();

		ApplicationContext context = UtilitiesManager.getApplicationContext();
		try {
			// the bean opens the database and creates the schema on the first run
			DataSource dataSource = context.getBean("dataSource", DataSource.class);
			// Each script runs on its own connection, in the order given, before the licence
			// check; a failing script ends run with an exception, not with exit code 1.
			for (String sql : sqlFiles) {
				try (Connection connection = dataSource.getConnection();
						Reader reader = Files.newBufferedReader(new File(sql).toPath(), StandardCharsets.UTF_8)) {
					RunScript.execute(connection, reader);
				}
			}
			ILicenseService licenseService = context.getBean("licenseService", ILicenseService.class);
			String user = settings.getProperty(Settings.USER);
			if (!licenseService.isUserLicensed(user)) {
				throw new IllegalStateException("User " + user + " is not licensed");
			}
			// the running server (settings, database and context are up): code asks it for its configuration
			com.dravodor.serverbase.serverimpl.Server.start();
			SessionManager sessionManager = context.getBean("sessionManager", SessionManager.class);
			Session session = sessionManager.createSession(user, SessionFactory.SessionType.STANDARD);
			SessionContext.attach(session);
			try {
				Object result;
				try {
					result = call(context, target, methodName, json);
					// Changes are flushed only when the whole call, with its steps, succeeded.
					session.getPersistencySession().flush();
				} catch (InvocationTargetException e) {
					// Pending changes of the failed job are dropped; the callbacks recorded up to
					// the failure are still printed.
					session.getPersistencySession().clearAll();
					Throwable cause = e.getCause();
					cause.printStackTrace();
					Map<String, Object> error = new LinkedHashMap<>();
					error.put("exception", cause.getClass().getName());
					error.put("message", cause.getMessage());
					error.put("callbacks", mCallbacks);
					out.println(mMapper.writerWithDefaultPrettyPrinter().writeValueAsString(error));
					return 1;
				}
				Map<String, Object> answer = new LinkedHashMap<>();
				answer.put("result", result);
				answer.put("callbacks", mCallbacks);
				out.println(mMapper.writerWithDefaultPrettyPrinter().writeValueAsString(answer));
				return 0;
			} finally {
				SessionContext.detach();
				sessionManager.destroySession(session);
			}
		} finally {
			UtilitiesManager.close();
		}
	}

	private Object call(ApplicationContext context, String target, String methodName, JsonNode json) throws Exception {
		// Kept so that nested "@call" objects resolve beans against the same context.
		mContext = context;
		Class<?> cls;
		Object instance = null;
		try {
			// A class name is tried first; a bean is looked up only when no class has that name.
			cls = Class.forName(target);
		} catch (ClassNotFoundException e) {
			if (!context.containsBean(target)) {
				throw new IllegalArgumentException("Neither a class nor a bean: " + target);
			}
			instance = context.getBean(target);
			cls = instance.getClass();
		}
		return call(instance, cls, methodName, json, false);
	}

	/** The result of a nested {@code {"@call": …}} object. */
	private Object call(JsonNode nested) throws Exception {
		// The "@call" object carries its own "method", "constructor", "args", "then" and "get".
		return call(mContext, nested.get(CALL).asText(), nested.path("method").asText(), nested);
	}

	/**
	 * Calls the method named that takes the arguments of json on the instance; a call that is not a further step of
	 * {@code "then"} (step false) makes the instance when none is given, then runs its own steps and picks its {@code "get"} values.
	 */
	private Object call(Object instance, Class<?> cls, String methodName, JsonNode json, boolean step) throws Exception {
		JsonNode args = json.path("args");
		// Public methods only, inherited ones included; the first overload with this name and
		// argument count whose arguments convert is called, so among overloads of equal count the
		// reflection order decides.
		for (Method method : cls.getMethods()) {
			if (!method.getName().equals(methodName) || method.getParameterCount() != args.size()) {
				continue;
			}
			Object[] values = convert(method, args);
			if (values == null) {
				continue;
			}
			// A "then" step reuses the instance and only invokes: no constructor, no holders run,
			// no own "then" or "get".
			if (step) {
				return method.invoke(instance, values);
			}
			// Static methods and beans get no new instance; the instance is built only once a
			// fitting instance method is found.
			if (!Modifier.isStatic(method.getModifiers()) && instance == null) {
				JsonNode constructor = json.path("constructor");
				// a constructor given as {"@call": …}: the method runs on the object that call hands back
				// (e.g. a business object loaded by its persistency manager)
				instance = constructor.has(CALL) ? call(constructor) : construct(cls, constructor);
			}
			Object result = method.invoke(instance, values);
			// work a servant handed over to run after the call (query commands delivering rows through a callback)
			for (Object value : values) {
				if (value instanceof com.dravodor.base.service.LazyRunnableHolder) {
					((com.dravodor.base.service.LazyRunnableHolder) value).run();
				}
			}
			if (json.has(THEN)) {
				List<Object> results = new ArrayList<>();
				results.add(result);
				for (JsonNode next : json.get(THEN)) {
					results.add(call(instance, cls, next.path("method").asText(), next, true));
				}
				result = results;
			}
			// With "then", "get" reads from the list of results: "1.name" is the name of the first
			// step's result, "0" the main call's result.
			return json.has(GET) ? select(result, instance, values, json.get(GET)) : result;
		}
		throw new IllegalArgumentException("No method " + methodName + " with " + args.size() + " arguments in " + cls.getName());
	}

	/**
	 * The values named by {@code "get"}: one path, or an array of paths (then a map path → value).
	 * A path is read from the result, or from the arguments after the call when it starts with
	 * {@code "@args"} (or from the object the calls ran on, with {@code "@this"}); its steps are bean
	 * properties (getX/isX, a method of that name without arguments, else the field), map keys or
	 * list/array indexes, for example {@code "bkToCstmrStmt.stmt.0"}.
	 */
	private static Object select(Object result, Object instance, Object[] args, JsonNode get) throws Exception {
		// One path gives its value; an array gives a map from each path text to its value, in the
		// order given.
		if (!get.isArray()) {
			return path(result, instance, args, get.asText());
		}
		Map<String, Object> values = new LinkedHashMap<>();
		for (JsonNode path : get) {
			values.put(path.asText(), path(result, instance, args, path.asText()));
		}
		return values;
	}

	private static Object path(Object result, Object instance, Object[] args, String path) throws Exception {
		Object current = result;
		// Empty steps are skipped, so "" or a leading dot reads the result itself.
		for (String step : path.split("\\.")) {
			if (step.isEmpty()) {
				continue;
			}
			// These three steps reset the position wherever they stand in the path; "@args.1" is
			// the second argument after the call.
			if (ARGS.equals(step)) {
				current = Arrays.asList(args);
			} else if (THIS.equals(step)) {
				current = instance;
			} else if (RESULT.equals(step)) {
				current = result;
			} else if (current == null) {
				return null;
			} else if (current instanceof List && step.matches("\\d+")) {
				// Only digits reach here; a number too big for an int throws
				// NumberFormatException, an index past the end gives null.
				int index = Integer.parseInt(step);
				current = index < ((List<?>) current).size() ? ((List<?>) current).get(index) : null;
			} else if (current.getClass().isArray() && step.matches("\\d+")) {
				int index = Integer.parseInt(step);
				current = index < java.lang.reflect.Array.getLength(current) ? java.lang.reflect.Array.get(current, index) : null;
			} else if (current instanceof Map) {
				// Looked up by the step text, so a map with keys that are not strings gives null.
				current = ((Map<?, ?>) current).get(step);
			} else {
				current = property(current, step);
			}
		}
		return current;
	}

	private static Object property(Object bean, String name) throws Exception {
		// The step is never empty here, as path skips empty steps.
		String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
		// Order: the exact name, getX, isX, all public and without arguments; then fields up the
		// class chain, the name or "m" plus the capitalised name, so "day" also finds mDay.
		for (String candidate : new String[] { name, "get" + cap, "is" + cap }) {
			try {
				Method method = bean.getClass().getMethod(candidate);
				// A public method of a class that is not public cannot be invoked by reflection
				// without this.
				method.setAccessible(true);
				return method.invoke(bean);
			} catch (NoSuchMethodException e) {
				// next form of the name
			}
		}
		for (Class<?> c = bean.getClass(); c != null; c = c.getSuperclass()) {
			for (String candidate : new String[] { name, "m" + cap }) {
				try {
					java.lang.reflect.Field field = c.getDeclaredField(candidate);
					field.setAccessible(true);
					return field.get(bean);
				} catch (NoSuchFieldException e) {
					// next form of the name, or the superclass
				}
			}
		}
		throw new IllegalArgumentException("No property " + name + " in " + bean.getClass().getName());
	}

	/** Reads an XML file into the JAXB class given (its root element as that type), for {@code "@call"}. */
	public static Object readXml(String file, String type) throws Exception {
		Class<?> cls = Class.forName(type);
		return javax.xml.bind.JAXBContext.newInstance(cls).createUnmarshaller()
				.unmarshal(new javax.xml.transform.stream.StreamSource(new File(file)), cls).getValue();
	}

	private Object construct(Class<?> cls, JsonNode args) throws Exception {
		// Public constructors only; the first one with this count whose arguments convert is used.
		for (Constructor<?> constructor : cls.getConstructors()) {
			if (constructor.getParameterCount() == args.size()) {
				Object[] values = convert(constructor, args);
				if (values != null) {
					return constructor.newInstance(values);
				}
			}
		}
		// a singleton (mapper) without a public constructor: its static getInstance()
		if (args.size() == 0) {
			try {
				Method getInstance = cls.getMethod("getInstance");
				if (Modifier.isStatic(getInstance.getModifiers()) && cls.isAssignableFrom(getInstance.getReturnType())) {
					return getInstance.invoke(null);
				}
			} catch (NoSuchMethodException e) {
				// no singleton either
			}
		}
		throw new IllegalArgumentException("No constructor with " + args.size() + " arguments in " + cls.getName());
	}

	/** The JSON values as the parameter types, or null when they do not fit. */
	private Object[] convert(Executable executable, JsonNode args) throws InvocationTargetException {
		// Generic types let Jackson build the elements of, say, a List of a class as that class
		// instead of maps.
		Type[] types = executable.getGenericParameterTypes();
		Class<?>[] classes = executable.getParameterTypes();
		Object[] values = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			// The callers have already matched the argument count, so this node exists.
			JsonNode arg = args.get(i);
			if (classes[i].isInterface() && arg.isTextual() && CALLBACK.equals(arg.asText())) {
				values[i] = recorder(classes[i]);
				continue;
			}
			if (arg.has(CALL)) {
				try {
					values[i] = call(arg);
				} catch (InvocationTargetException e) {
					// Passed on unchanged so that start reports it as the job failing; any other
					// failure of the nested call names the argument index.
					throw e; // the job's own code failed in the nested call: a job failure like any other
				} catch (Exception e) {
					throw new IllegalArgumentException("Argument " + i + ": " + arg, e);
				}
				// The nested call has already run; when another overload of the same count is
				// tried, it runs again. A null result or a primitive parameter is not checked
				// here.
				if (values[i] != null && !classes[i].isPrimitive() && !classes[i].isInstance(values[i])) {
					return null; // another overload takes the result
				}
				continue;
			}
			try {
				values[i] = mMapper.readerFor(mMapper.constructType(types[i])).readValue(arg);
			} catch (java.io.IOException | IllegalArgumentException e) {
				return null;
			}
		}
		return values;
	}

	private Object recorder(Class<?> type) {
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, margs) -> {
			// Object methods are answered here and not recorded; equals is identity.
			if (method.getDeclaringClass() == Object.class) {
				switch (method.getName()) {
					case "toString": return type.getSimpleName() + " recorder";
					case "hashCode": return System.identityHashCode(proxy);
					default: return proxy == margs[0];
				}
			}
			Map<String, Object> call = new LinkedHashMap<>();
			call.put("callback", type.getSimpleName() + "." + method.getName());
			// A callback method without parameters gets null arguments from the proxy, recorded as
			// an empty list.
			call.put("args", margs == null ? List.of() : Arrays.asList(margs));
			mCallbacks.add(call);
			return PRIMITIVE_DEFAULTS.get(method.getReturnType());
		});
	}
}
