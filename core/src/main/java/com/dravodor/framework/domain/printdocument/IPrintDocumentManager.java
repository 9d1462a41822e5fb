package com.dravodor.framework.domain.printdocument;

import java.util.Date;
import com.branerix.igf.ca.model.printdocument.EInvoiceArchiveModel;
import com.branerix.igf.ca.model.printdocument.EInvoiceModel;
import java.util.List;

public interface IPrintDocumentManager {

	List<PrintDocument> getPrintDocumentsByUser(String arg0);

	List<PrintDocument> getPrintDocuments();

	PrintDocument getPrintDocumentByUserAndCode(String arg0, String arg1);

	String prepareAdhocJob(String arg0, String arg1);

	void deletePrintDocuments(List<String> arg0);

	Object getPrintArchiveZip(String arg0, List<String> arg1);

	Object getArchivedReceipt(String arg0);

	List<EInvoiceModel> getEInvoiceModels(String arg0, Date arg1, Date arg2, EInvoiceDocType arg3);

	EInvoiceArchiveModel getArchivedEInvoice(String arg0, String arg1);
}
