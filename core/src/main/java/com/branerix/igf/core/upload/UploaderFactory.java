package com.branerix.igf.core.upload;

import com.branerix.igf.core.http.HTTPServerModuleImpl;
import com.dravodor.base.configuration.Settings;

/**
 * Makes {@link Uploader}s from the settings: the server URL with the download context for the
 * output folder, and {@code com.dravodor.server.UploaderPrintManagerURL} (default the server URL
 * with {@code /archive}) for the print archive.
 */
public enum UploaderFactory {
	INSTANCE;

	public Uploader create() {
		HTTPServerModuleImpl server = HTTPServerModuleImpl.INSTANCE;
		String base = server.getUnsecureBaseURL().toExternalForm();
		String trimmed = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
		String printManager = Settings.get("com.dravodor.server.UploaderPrintManagerURL", trimmed + "/archive");
		return new Uploader(base, trimmed + server.getDownloadContextPath(), printManager);
	}
}
