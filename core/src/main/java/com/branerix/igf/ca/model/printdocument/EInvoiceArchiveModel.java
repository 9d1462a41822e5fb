/*
 * Collects an archived e-invoice's data, URL, creation date and file name, each written through
 * its own setter.
 */
package com.branerix.igf.ca.model.printdocument;

import java.time.LocalDate;

public class EInvoiceArchiveModel {

	private EInvoiceDataModel mEInvoiveData;

	private String mUrl;

	/**
	 * A day without time of day.
	 */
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

	public void setEInvoiveData(EInvoiceDataModel eInvoiveData) {
		mEInvoiveData = eInvoiveData;
	}
}
