package com.dravodor.framework.domain.printdocument;

import java.time.LocalDate;

public class PrintArchiveZip {

	private String mUrl;

	private LocalDate mCreationDate;

	private String mFileName;

	public void setFileName(String arg0) {
		mFileName = arg0;
	}

	public void setCreationDate(LocalDate arg0) {
		mCreationDate = arg0;
	}

	public void setUrl(String arg0) {
		mUrl = arg0;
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
