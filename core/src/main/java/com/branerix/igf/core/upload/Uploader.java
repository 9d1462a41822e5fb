package com.branerix.igf.core.upload;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * URLs under which the client fetches files the server wrote: files of the output folder
 * (root), documents of the print archive (print manager) and online archive files.
 */
public class Uploader {

	private final String mRootURL;
	private final String mPrintManagerURL;
	private final String mBaseURL;

	Uploader(String baseURL, String rootURL, String printManagerURL) {
		mBaseURL = baseURL;
		mRootURL = rootURL;
		mPrintManagerURL = printManagerURL;
	}

	/**
	 * A null file name throws NullPointerException in join.
	 */
	public URL asRootURL(String fileName) {
		return join(mRootURL, fileName);
	}

	public URL asPrintManagerURL(String pathInArchive) {
		return join(mPrintManagerURL, pathInArchive);
	}

	public URL asOnlineArchiveURL(String path) {
		return join(mBaseURL, path);
	}

	private static URL join(String base, String path) {
		String p = path.replace('\\', '/');
		// Stripping every leading slash leaves exactly one slash between base and path.
		while (p.startsWith("/")) {
			p = p.substring(1);
		}
		String b = base.endsWith("/") ? base : base + "/";
		try {
			return new URL(b + p);
		} catch (MalformedURLException e) {
			throw new IllegalStateException("Not a URL: " + b + p, e);
		}
	}
}
