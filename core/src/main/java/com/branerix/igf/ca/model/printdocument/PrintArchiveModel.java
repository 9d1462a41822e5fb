package com.branerix.igf.ca.model.printdocument;

import java.time.LocalDate;

/** a file fetched from the archive (ZIP of print documents, archived receipt) and its URL */
public class PrintArchiveModel {

	private String mFileName;

	/**
	 * A day only, without a time of day.
	 */
	private LocalDate mCreationDate;

	/**
	 * Kept as plain text; its form is not checked.
	 */
	private String mUrl;

	public String getFileName() {
		return mFileName;
	}

	public void setFileName(String fileName) {
		mFileName = fileName;
	}

	public LocalDate getCreationDate() {
		return mCreationDate;
	}

	public void setCreationDate(LocalDate creationDate) {
		mCreationDate = creationDate;
	}

	public String getUrl() {
		return mUrl;
	}

	public void setUrl(String url) {
		mUrl = url;
	}
}
