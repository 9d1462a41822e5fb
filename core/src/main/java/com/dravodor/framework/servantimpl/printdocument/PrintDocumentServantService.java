/*
 * Declares the print manager operations a client calls: listing print documents, looking one up by
 * code, preparing an ad hoc display, deleting documents, and fetching archive files and
 * e-invoices. Every method takes the caller's AuthorizationToken first and may throw
 * BusinessDomainException.
 */
package com.dravodor.framework.servantimpl.printdocument;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.branerix.igf.ca.model.printdocument.EInvoiceArchiveModel;
import com.branerix.igf.ca.model.printdocument.EInvoiceModel;
import com.branerix.igf.ca.model.printdocument.PrintArchiveModel;
import com.branerix.igf.ca.model.printdocument.PrintDocumentModel;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.framework.domain.printdocument.DocumentCategoryArchivType;
import com.dravodor.framework.domain.printdocument.EInvoiceDocType;

import java.util.List;

/** The print manager's services for the client. */
public interface PrintDocumentServantService {

	List<PrintDocumentModel> getPrintDocuments(AuthorizationToken token) throws BusinessDomainException;

	List<PrintDocumentModel> getAllPrintDocuments(AuthorizationToken token) throws BusinessDomainException;

	PrintDocumentModel getPrintDocumentByCode(AuthorizationToken token, String code) throws BusinessDomainException;

	String prepareDisplayAdhocJob(AuthorizationToken token, String oidPrintDocument) throws BusinessDomainException;

	/**
	 * Deletes by ObjectIdentifierModel entries, each carrying an object id and a version, whereas
	 * the next method takes whole models.
	 */
	void deletePrintDocuments(AuthorizationToken token, List<ObjectIdentifierModel> oidTs) throws BusinessDomainException;

	void deletePrintDocumentsByPrintDocument(AuthorizationToken token, List<PrintDocumentModel> printDocuments)
			throws BusinessDomainException;

	/**
	 * Returns a PrintArchiveModel, i.e. file name, creation date and URL as PrintDocumentMapper
	 * fills them, for the listed document ids.
	 */
	PrintArchiveModel getPrintArchiveZip(AuthorizationToken token, List<String> documentIds) throws BusinessDomainException;

	/**
	 * Locates an archived receipt by company, financial year, account, reference, sequence and
	 * order number plus archive category.
	 */
	PrintArchiveModel getArchivedReceipt(AuthorizationToken token, String companyCode, String financialYearCode,
			String accountCode, String referenceNumber, String sequenceNumber, String orderNumber,
			DocumentCategoryArchivType documentCategoryArchivType) throws BusinessDomainException;

	List<EInvoiceModel> getEInvoices(AuthorizationToken token, String oidCompany, String fromDate, String toDate,
			EInvoiceDocType eInvoiceType) throws BusinessDomainException;

	EInvoiceArchiveModel getEInvoiceZIP(AuthorizationToken token, String oidCompany, String fileName)
			throws BusinessDomainException;
}
