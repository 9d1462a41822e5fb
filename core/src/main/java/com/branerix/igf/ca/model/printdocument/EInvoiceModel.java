package com.branerix.igf.ca.model.printdocument;

import java.time.LocalDate;

/** an e-invoice file of a company as the client lists it */
public class EInvoiceModel {

	private String mFileName;

	/**
	 * A day only, without a time of day; null until set.
	 */
	private LocalDate mCreationDate;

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
}
