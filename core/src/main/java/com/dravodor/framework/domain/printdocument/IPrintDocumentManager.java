/*
 * Declares the print document service. It stores documents created from print jobs, lists, fetches
 * and deletes them per user or by id, prepares ad hoc jobs, and reads archived documents, receipts
 * and e-invoices.
 */
package com.dravodor.framework.domain.printdocument;

import com.branerix.igf.ca.model.printdocument.EInvoiceArchiveModel;
import com.branerix.igf.ca.model.printdocument.EInvoiceModel;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.reports.PrintJob;

import java.util.Date;
import java.util.List;

public interface IPrintDocumentManager {

	void createPrintDocumentFromPrintJob(PrintJob printJob);

	List<PrintDocument> getPrintDocumentsByUser(String userid);

	List<PrintDocument> getPrintDocuments();

	PrintDocument getPrintDocumentByUserAndCode(String userid, String code);

	String prepareAdhocJob(String userid, String oidPrintDocument);

	void deletePrintDocuments(List<String> objectids);

	void deletePrintDocumentsByPrintDocument(String userid, List<PrintDocument> printDocuments);

	/**
	 * Only the archive methods, which are this one, getArchivedReceipt and the two e-invoice
	 * methods, declare BusinessDomainException as a checked failure.
	 */
	PrintArchiveZip getPrintArchiveZip(String user, List<String> documentIds) throws BusinessDomainException;

	PrintArchiveZip getArchivedReceipt(String receiptKey) throws BusinessDomainException;

	/**
	 * The e-invoice list is narrowed by company code, a date range and an EInvoiceDocType.
	 */
	List<EInvoiceModel> getEInvoiceModels(String companyCode, Date fromEInvoiceDate, Date toEInvoiceDate, EInvoiceDocType eInvoiceType)
			throws BusinessDomainException;

	EInvoiceArchiveModel getArchivedEInvoice(String companyCode, String fileName) throws BusinessDomainException;
}
