/*
 * A mutable bean holding a file name, a creation day and a URL for an archive zip; each field is
 * set and read on its own, and none is required.
 */
package com.dravodor.framework.domain.printdocument;

import java.time.LocalDate;

public class PrintArchiveZip {

	private String mUrl;

	private LocalDate mCreationDate;

	private String mFileName;

	public void setFileName(String fileName) {
		mFileName = fileName;
	}

	public void setCreationDate(LocalDate creationDate) {
		mCreationDate = creationDate;
	}

	public void setUrl(String url) {
		mUrl = url;
	}

	public String getFileName() {
		return mFileName;
	}

	public LocalDate getCreationDate() {
		return mCreationDate;
	}

	public String getUrl() {
		return mUrl;
	}
}
