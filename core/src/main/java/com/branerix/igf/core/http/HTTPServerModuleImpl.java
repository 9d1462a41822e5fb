package com.branerix.igf.core.http;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Path;

import com.dravodor.base.configuration.Settings;

/**
 * Where outside clients reach this machine: the base URLs from the settings
 * ({@code server.url}, {@code server.secureUrl}, default the plain one) and the context
 * paths under which the files of the output folder are downloaded.
 */
public enum HTTPServerModuleImpl {
	INSTANCE;

	public static final String SECURE_URL = "server.secureUrl";

	public URL getUnsecureBaseURL() {
		// The settings are read on every call; no URL is cached here.
		return toURL(Settings.get(Settings.SERVER_URL));
	}

	public URL getSecureBaseURL() {
		// Without server.secureUrl, the plain URL also serves as the secure one.
		return toURL(Settings.get(SECURE_URL, Settings.get(Settings.SERVER_URL)));
	}

	/**
	 * With no secure URL set, this follows the protocol of server.url.
	 */
	public boolean supportsHTTPS() {
		return "https".equalsIgnoreCase(getSecureBaseURL().getProtocol());
	}

	public String getDownloadContextPath() {
		return "/download";
	}

	public String getNewsContextPath() {
		return "/news";
	}

	/** The folder whose files are served under the download context: the output folder. */
	public Path getDownloadResourceBase() {
		return Settings.getOutputDir().toPath();
	}

	private static URL toURL(String url) {
		try {
			return new URL(url);
		} catch (MalformedURLException e) {
			// A malformed setting fails here, at call time, not at startup.
			throw new IllegalStateException("Setting is not a URL: " + url, e);
		}
	}
}
