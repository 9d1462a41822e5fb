package com.dravodor.interfaces;

/** the payment export format of a bank account */
public interface IExportFormat {

	/** fully qualified name of the exporter class */
	String getExporterClass();
}
