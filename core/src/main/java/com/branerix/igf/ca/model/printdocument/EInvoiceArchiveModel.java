package com.branerix.igf.ca.model.printdocument;

import java.time.LocalDate;

public class EInvoiceArchiveModel {

	private EInvoiceDataModel mEInvoiveData;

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

	public void setEInvoiveData(EInvoiceDataModel arg0) {
		mEInvoiveData = arg0;
	}
}
