/*
 * One row of the print document table as public fields; status holds a PrintDocumentStatus
 * ordinal, reporttype a ReportType name, and groupreport "T" or "F".
 */
package com.dravodor.framework.domain.printdocument;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of PRINTDOCUMENT_T: one document of the print archive. */
public class PrintdocumentContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String recipient;
	public String creator;
	public String code;
	public String description;
	public java.sql.Timestamp starttime;
	public java.sql.Timestamp endtime;
	public String pathinarchive;
	public int status;
	public String mediatype;
	public String reporttype;
	public String codepreset;
	public String groupreport;
}
