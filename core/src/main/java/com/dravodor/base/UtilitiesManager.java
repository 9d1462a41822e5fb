package com.dravodor.base;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.core.env.PropertiesPropertySource;

import com.dravodor.base.configuration.Settings;

/**
 * The one Spring application context of the server, built on first use from the bean file
 * {@value #BEAN_FILE} on the class path. The settings ({@link Settings}) are a property source
 * of the context, so the bean file can name them as {@code ${key}}.
 */
public final class UtilitiesManager {

	public static final String BEAN_FILE = "applicationContext.xml";

	private static ConfigurableApplicationContext sContext;

	private UtilitiesManager() {
	}

	/**
	 * Synchronized so only one context is built; a bean that calls back in on the same thread
	 * during refresh gets the context set below, since the lock is reentrant.
	 */
	public static synchronized ApplicationContext getApplicationContext() {
		if (sContext == null) {
			// false: no refresh yet, so the settings source can be added before the bean file's
			// ${key} placeholders are resolved.
			ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext(new String[] { "classpath:" + BEAN_FILE }, false);
			// Added last, so system properties and environment variables win over the settings for
			// the same key.
			context.getEnvironment().getPropertySources().addLast(new PropertiesPropertySource("settings", Settings.getProperties()));
			// set before refresh: beans whose classes look up beans while they load get this context
			sContext = context;
			try {
				context.refresh();
			} catch (RuntimeException e) {
				// A failed refresh leaves no context behind; the next call builds one from
				// scratch.
				sContext = null;
				throw e;
			}
		}
		return sContext;
	}

	public static <T> T getBean(String name, Class<T> type) {
		return getApplicationContext().getBean(name, type);
	}

	/** The bean access of the context ({@code getBean(name, type)}). */
	public static ApplicationContext getGenericAccessor() {
		return getApplicationContext();
	}

	/**
	 * Closes the context (destroy methods run); the next use builds a new one. The lock is not held
	 * while closing: the scheduler waits at its destruction for the jobs it runs, and a running job
	 * (e.g. a calculation the master-data import queued) asks for beans; it then finds the context
	 * closed and fails instead of waiting for the lock forever.
	 */
	public static void close() {
		ConfigurableApplicationContext context;
		synchronized (UtilitiesManager.class) {
			context = sContext;
		}
		if (context != null) {
			context.close();
			synchronized (UtilitiesManager.class) {
				// Another close may already have cleared it; a context built since then must stay.
				if (sContext == context) {
					sContext = null;
				}
			}
		}
	}
}
