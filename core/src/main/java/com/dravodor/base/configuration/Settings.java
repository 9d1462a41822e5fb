package com.dravodor.base.configuration;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Properties;

/**
 * The settings of the program: the file {@value #FILE_NAME} in the program's home folder.
 * The home folder is the system property {@value #HOME_PROPERTY}, else the environment
 * variable {@value #HOME_ENV}, else the current folder. A system property of the same name
 * overrides a key of the file. Keys:
 * <ul>
 * <li>{@value #DB_URL} JDBC URL (default: the H2 file database {@value #DB_FILE}, default
 * {@code data/dravodor} under home),
 * {@value #DB_USER} (default sa), {@value #DB_PASSWORD} (default empty)</li>
 * <li>{@value #USER} the user the start opens its session for</li>
 * <li>{@value #OUTPUT_DIR} folder for the files that jobs write (default {@code output} under home)</li>
 * <li>{@value #SMTP_HOST}, {@value #SMTP_PORT} the mail server</li>
 * <li>{@value #SERVER_URL} base URL under which outside clients reach this machine</li>
 * <li>any {@code com.dravodor.*} key read through {@link Configuration}</li>
 * </ul>
 * Relative paths are taken relative to the home folder.
 */
public final class Settings {

	public static final String FILE_NAME = "dravodor.properties";
	public static final String HOME_PROPERTY = "dravodor.home";
	public static final String HOME_ENV = "DRAVODOR_HOME";

	public static final String DB_URL = "db.url";
	public static final String DB_FILE = "db.file";
	public static final String DB_USER = "db.user";
	public static final String DB_PASSWORD = "db.password";
	public static final String USER = "user";
	public static final String OUTPUT_DIR = "output.dir";
	public static final String SMTP_HOST = "smtp.host";
	public static final String SMTP_PORT = "smtp.port";
	public static final String SERVER_URL = "server.url";

	private static Properties sProperties;

	private Settings() {
	}

	public static File getHome() {
		String home = System.getProperty(HOME_PROPERTY);
		// An empty property counts as unset, so the lookup falls through to the environment
		// variable.
		if (home == null || home.isEmpty()) {
			home = System.getenv(HOME_ENV);
		}
		if (home == null || home.isEmpty()) {
			home = ".";
		}
		return new File(home).getAbsoluteFile();
	}

	/** The settings with their defaults filled in; read once. */
	public static synchronized Properties getProperties() {
		// The settings are read once and cached. Changes to the file or to system properties take
		// effect only after reset().
		if (sProperties == null) {
			File home = getHome();
			Properties p = new Properties();
			File file = new File(home, FILE_NAME);
			// A missing file is not an error: every key then gets its default.
			if (file.isFile()) {
				try (InputStream in = Files.newInputStream(file.toPath())) {
					p.load(in);
				} catch (IOException e) {
					// sProperties stays null here, so the next call tries to read the file again.
					throw new UncheckedIOException("Settings file " + file + " could not be read", e);
				}
			}
			// A system property overrides only keys that the file already contains.
			for (String key : p.stringPropertyNames()) {
				String sys = System.getProperty(key);
				if (sys != null) {
					p.setProperty(key, sys);
				}
			}
			// Listed keys missing from the file are taken from system properties before the
			// defaults below, so an explicit value always wins.
			for (String key : new String[] { DB_URL, DB_FILE, DB_USER, DB_PASSWORD, USER, OUTPUT_DIR, SMTP_HOST, SMTP_PORT, SERVER_URL }) {
				if (!p.containsKey(key) && System.getProperty(key) != null) {
					p.setProperty(key, System.getProperty(key));
				}
			}
			// The home key is always overwritten with the absolute home folder that was actually
			// used.
			p.setProperty(HOME_PROPERTY, home.getPath());
			// db.file is resolved against home. With home /opt/d and neither key set, this gives
			// jdbc:h2:file:/opt/d/data/dravodor.
			p.putIfAbsent(DB_URL, "jdbc:h2:file:" + resolve(p.getProperty(DB_FILE, "data/dravodor")).getPath());
			p.putIfAbsent(DB_USER, "sa");
			p.putIfAbsent(DB_PASSWORD, "");
			p.putIfAbsent(USER, "ADMIN");
			// The key is always rewritten as an absolute path under home, so getOutputDir does not
			// depend on the current folder.
			p.setProperty(OUTPUT_DIR, resolve(p.getProperty(OUTPUT_DIR, "output")).getPath());
			p.putIfAbsent(SMTP_HOST, "localhost");
			p.putIfAbsent(SMTP_PORT, "25");
			p.putIfAbsent(SERVER_URL, "http://localhost:8080");
			sProperties = p;
		}
		return sProperties;
	}

	/** Forgets the settings read, so that the next call reads them again (tests, restart). */
	public static synchronized void reset() {
		sProperties = null;
	}

	public static String get(String key) {
		String value = getProperties().getProperty(key);
		// Keys not in the settings fall back to system properties, which are read at each call.
		return value != null ? value : System.getProperty(key);
	}

	public static String get(String key, String defaultValue) {
		String value = get(key);
		return value != null ? value : defaultValue;
	}

	/** A path setting: absolute as given, relative to the home folder otherwise. */
	public static File resolve(String path) {
		File f = new File(path);
		// getHome is read on each call, so resolve follows a changed home property even while the
		// settings stay cached.
		return f.isAbsolute() ? f : new File(getHome(), path);
	}

	/** The output folder, created if missing. */
	public static File getOutputDir() {
		// get never returns null here, because getProperties always sets this key.
		File dir = new File(get(OUTPUT_DIR));
		dir.mkdirs();
		return dir;
	}
}
