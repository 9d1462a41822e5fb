/*
 * Exposes print-document services to callers holding an AuthorizationToken: each method opens a
 * query or update service, delegates to the shared print-document manager, and converts domain
 * results through PrintDocumentMapper or returns the manager's models as they are. endService
 * always runs in a finally block, so the service is closed whether the manager returns or throws.
 * Update methods flush the context before returning, and the archived-receipt and eInvoice methods
 * check a licence first and throw a domain exception from PrintDocumentExceptionMapper when it is
 * missing.
 */
package com.dravodor.framework.servantimpl.printdocument;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.branerix.igf.ca.model.printdocument.EInvoiceArchiveModel;
import com.branerix.igf.ca.model.printdocument.EInvoiceModel;
import com.branerix.igf.ca.model.printdocument.PrintArchiveModel;
import com.branerix.igf.ca.model.printdocument.PrintDocumentModel;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.service.AbstractApplicationService;
import com.dravodor.framework.domain.company.Company;
import com.dravodor.framework.domain.company.CompanyPersistencyManager;
import com.dravodor.framework.domain.printdocument.DocumentCategoryArchivType;
import com.dravodor.framework.domain.printdocument.EInvoiceDocType;
import com.dravodor.framework.domain.printdocument.IPrintDocumentManager;
import com.dravodor.framework.domain.printdocument.PrintDocument;
import com.dravodor.framework.domain.printdocument.PrintDocumentExceptionMapper;
import com.dravodor.framework.domain.systemoptions.SystemOptionsExt;
import com.dravodor.framework.domain.systemoptions.SystemOptionsExtPersistencyManager;
import com.dravodor.license.service.ILicenseService;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PrintDocumentServantImpl extends AbstractApplicationService implements
        PrintDocumentServantService {

	/**
	 * Looked up by bean name from the application context when each servant instance is created;
	 * the cast throws ClassCastException at construction if the bean is not an
	 * IPrintDocumentManager.
	 */
	private final IPrintDocumentManager manager = (IPrintDocumentManager) UtilitiesManager.getApplicationContext().getBean("printDocumentManager");
	
	/**
	 * Static, so it is resolved once when the class is initialized and shared by all instances.
	 */
	private static final ILicenseService licenseService = UtilitiesManager.getBean("licenseService", ILicenseService.class);
	/**
	 * Licence key checked by getEInvoices and getEInvoiceZIP; getArchivedReceipt checks a
	 * different key inline.
	 */
	private static final String licenceForEInvoice = "AC5034";
	private static final String EMPTY_STRING = "";
	private static DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");

	@Override
	public List<PrintDocumentModel> getPrintDocuments(AuthorizationToken token)  throws BusinessDomainException {
		try {
			beginQueryService();
			String userid = token.getUserId();
			// Only documents of the token's user are returned, unlike getAllPrintDocuments below,
			// which ignores the token.
			List<PrintDocument> printDocuments = manager.getPrintDocumentsByUser(userid);
			return PrintDocumentMapper.getInstance().toModel(printDocuments);
		} finally {
			endService();
		}
} 

	@Override
	public List<PrintDocumentModel> getAllPrintDocuments(AuthorizationToken token) throws BusinessDomainException {
		try {
			beginQueryService();
			List<PrintDocument> printDocuments = manager.getPrintDocuments();
			return PrintDocumentMapper.getInstance().toModel(printDocuments);
		} finally {
			endService();
		}
	}
	
	@Override
    public PrintDocumentModel getPrintDocumentByCode(AuthorizationToken token, String code) throws BusinessDomainException {
		try {
			beginQueryService();
			String userid = token.getUserId();
			PrintDocument printDocument = manager.getPrintDocumentByUserAndCode(userid, code);
			return PrintDocumentMapper.getInstance().toModel(printDocument);
		} finally {
			endService();
		}
	}
 
	@Override
	public String prepareDisplayAdhocJob(AuthorizationToken token, String oidPrintDocument) throws BusinessDomainException {
		try {
			beginUpdateService();
			String userid = token.getUserId();
			String url = manager.prepareAdhocJob(userid, oidPrintDocument);
			// Flushes pending changes made by prepareAdhocJob before the URL is returned and
			// endService runs in the finally block.
			getContext().flush();
			return url;
		} finally {
			endService();
		}
	}

	@Override
	public void deletePrintDocuments(AuthorizationToken token, List<ObjectIdentifierModel> oidTs) throws BusinessDomainException {
		try {
			beginUpdateService();
			List<String> objectids = new ArrayList<>();
			// Collects only the object IDs, in input order; an empty list passes an empty ID list
			// to the manager.
			for (int i = 0; i < oidTs.size(); i++) {
				String objectid = oidTs.get(i).getObjectID();
				objectids.add(objectid);
			}
			manager.deletePrintDocuments(objectids);
			getContext().flush();
		}finally{
			endService();
		}
}
	
	@Override
	public void deletePrintDocumentsByPrintDocument(AuthorizationToken token, List<PrintDocumentModel> printDocuments) throws BusinessDomainException {
		try {
			beginUpdateService();
			// The user ID goes to the manager alongside the mapped documents, unlike
			// deletePrintDocuments, which passes IDs only.
			manager.deletePrintDocumentsByPrintDocument(token.getUserId(),PrintDocumentMapper.getInstance().toPrintDocument(printDocuments));
			getContext().flush();
		}finally{
			endService();
		}
    }

	@Override
	public PrintArchiveModel getPrintArchiveZip(AuthorizationToken token,List<String> documentIds) throws BusinessDomainException {
		try {
			beginQueryService();
			return PrintDocumentMapper.getInstance().toModel(manager.getPrintArchiveZip(token.getUserId(),documentIds));
		} finally {
			endService();
		}
	}

    @Override
    public PrintArchiveModel getArchivedReceipt(
    		AuthorizationToken token, 
    		String companyCode, 
    		String financialYearCode, 
    		String accountCode, 
    		String referenceNumber, 
    		String sequenceNumber, 
    		String orderNumber,
    		DocumentCategoryArchivType documentCategoryArchivType) throws BusinessDomainException {
        try {
            beginQueryService();
            // The licence check runs inside the query service, so endService still runs when it
            // throws.
            if (!licenseService.isLicensed("WARFW")) {
                throw PrintDocumentExceptionMapper.makeOnlineSearchNotLicensedDomainException();
            }

            final SystemOptionsExt soExt = SystemOptionsExtPersistencyManager.load();
            SystemOptionsExt.OnlineSearchMode searchMode = soExt.getOnlineSearchMode();
            String searchNumber = EMPTY_STRING;
            
            // The configured search mode picks which of the three numbers is sent; with no mode
            // set, searchNumber keeps EMPTY_STRING and goes to the check below as is.
            if (searchMode != null) {
                switch (searchMode) {
                case SEQUENCENUMBER:
                    searchNumber = sequenceNumber;
                    break;
                case REFERENCENUMBER:
                    searchNumber = referenceNumber;
                    break;
                case ORDERNUMBER:
                    searchNumber = orderNumber;
                    break;
                }
            }
            
            // Rejects a number StringMapper flags as null before any key is built, so the manager
            // is never called with a missing search value.
            if (StringMapper.isNullString(searchNumber)) {
                throw PrintDocumentExceptionMapper.makeNoValidSearchForOnlineRechercheDomainException();
            }
            
            // Each part is wrapped in double quotes and separated by spaces; for example company
            // C1, year FY, account 4711 and search number 900 give FB BELEG "C1" "FY" "4711"
            // "900".
            String receiptKey = "FB BELEG \"" + companyCode + "\" \"" + financialYearCode + "\" \"" + accountCode + "\" \""
                    + searchNumber +"\""; 

            // OTHER adds nothing; any other category appends a space and its persistent value to
            // the key.
            if (documentCategoryArchivType != DocumentCategoryArchivType.OTHER)
			{
				receiptKey += " " + documentCategoryArchivType.persistentValue();
            }
            return PrintDocumentMapper.getInstance().toModel(manager.getArchivedReceipt(receiptKey));
        } finally {
            endService();
        }
    }
	
	@Override
	public List<EInvoiceModel> getEInvoices(AuthorizationToken token,
											String 		oidCompany,
											String 		fromDate,
											String 		toDate,
											EInvoiceDocType eInvoiceType) throws BusinessDomainException{
		try{
			beginQueryService();
			if (!licenseService.isLicensed(licenceForEInvoice)) {
				throw PrintDocumentExceptionMapper.makeEInvoiceNotLicensedDomainException();
			}
			// The manager is queried by the company's code, not by the object ID the caller
			// passed.
			final Company company = CompanyPersistencyManager.getCompany(oidCompany);
			// Both bounds are parsed by DateMapper before the query, so the manager receives Date
			// values.
			final Date fromEInvoiceDate = DateMapper.toDate(fromDate);
			final Date toEInvoiceDate = DateMapper.toDate(toDate);
			// Returns the manager's models directly, with no PrintDocumentMapper step.
			return manager.getEInvoiceModels(company.getCode(), fromEInvoiceDate, toEInvoiceDate, eInvoiceType);
		}finally{
			endService();
		}
	}
	
	@Override
	public EInvoiceArchiveModel getEInvoiceZIP(	AuthorizationToken token,
												String  oidCompany,
												String  fileName) throws BusinessDomainException{
		try{
			beginQueryService();
			// Same licence check as getEInvoices, done before the company is loaded.
			if (!licenseService.isLicensed(licenceForEInvoice)) {
				throw PrintDocumentExceptionMapper.makeEInvoiceNotLicensedDomainException();
			}
			final Company company = CompanyPersistencyManager.getCompany(oidCompany);
			return manager.getArchivedEInvoice(company.getCode(),fileName);
		}finally{
			endService();
		}
	}
}
