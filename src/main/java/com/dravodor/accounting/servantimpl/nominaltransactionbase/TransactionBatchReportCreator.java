/*
 * Builds a printable journal of the nominal transactions picked by a criterion and returns the URL
 * of the generated file. Rows are read in the fixed order from getSortTransaction and wrapped in a
 * report data source. For a Turkish company, when the ISKRONOSPAN flag is set, the rows are
 * rebuilt first: existing tax lines are replaced by tax postings computed from each taxed line. A
 * compiled Jasper template is then chosen from the document type, jurisdiction and configuration,
 * and the report goes to the archive, to a PDF and the archive, or to a PDF only. The rebuild
 * reads the company from a static field, so createTransactionBatchReport must set that field under
 * the class lock before calling reviseTransaction.
 */
package com.dravodor.accounting.servantimpl.nominaltransactionbase;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.report.InvoiceOrCreditNoteTransactionReportDataSource;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerItem;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerItemPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.PrintDocumentType;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxCodePersistencyManager;
import com.dravodor.accounting.domain.taxcode.TaxHandlingType;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.accounting.domain.taxcode.TaxRatePersistencyManager;
import com.dravodor.accounting.persistency.nlacctransact.INlacctransactDao;
import com.dravodor.accounting.persistency.nlacctransact.NlacctransactContainer;
import com.dravodor.accounting.servantimpl.invoiceorcreditnotetransaction.InvoiceOrCreditNoteTransactionFileCallbackImpl;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.types.Ternary;
import com.dravodor.framework.basictypes.ReportExportFormatType;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.reports.JasperReportCompiler;
import com.dravodor.framework.domain.reports.JasperReportManager;
import com.dravodor.framework.domain.reports.ReportExceptionMapper;
import com.dravodor.license.service.ILicenseService;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperReport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stateless utility apart from the company field shared with the rebuild; every entry point is
 * static.
 */
public class TransactionBatchReportCreator {
	
	/**
	 * Beans are looked up once, when the class is initialised, and shared by all calls.
	 */
	private static final INlacctransactDao dao = UtilitiesManager.getBean("nlacctransactDao",INlacctransactDao.class);
	private static final Configuration configuration = UtilitiesManager.getBean("com.branerix.igf.configuration", Configuration.class);
	private static final ILicenseService licenseService = UtilitiesManager.getBean("licenseService", ILicenseService.class);
	
	private final static Logger LOGGER = LoggerFactory.getLogger(InvoiceOrCreditNoteTransactionFileCallbackImpl.class);

	/**
	 * Configuration key whose value, if present, is the classpath of a template that replaces the
	 * posting-document template chosen below.
	 */
	public static final String PROPKEY_TRANSACTIONREPORTXML = "com.dravodor.reports.AlternativeTransactionReportXML";
	
	/**
	 * Software-variant flags are read once at class load, so a change at runtime is not picked up.
	 */
	private static final boolean ISLOVAT = ISoftware.isLovat();
	private static final boolean ISKRONOSPAN = ISoftware.isKronospan();
	
	private static final boolean ISWAZV_Arnstadt = ISoftware.isWAZV_Arnstadt();
	
	/**
	 * Shared static state: createTransactionBatchReport sets it under the class lock just before
	 * reviseTransaction runs, and reviseSingleTransaction reads it within that same lock.
	 */
	private static AccountingCompany mCompany=null;
	
	/**
	 * File name prefix passed to every JasperReportManager run in this class.
	 */
	private static final String PDFFILE_PREFIX = "BJR";
	
	/**
	 * Throws the no-data exception when the criterion matches no rows. Returns a one-element array
	 * holding the URL of the produced file.
	 */
	public static String[] createTransactionBatchReport(Criterion mWhere, ReportExportFormatType reportExportFormatType, TransactionType mTransactionType, 
			String mOidCompany, PrintDocumentType printDocumentType, boolean mIsFromPurchaseInvoiceRegister, String userId, boolean mIsBatchClosed) throws BusinessDomainException {
		
		AccountingCompany mCompany = AccountingCompanyPersistencyManager
				.getAccountingCompany(mOidCompany);
		
		JasperReport jasperReport = null;
		// Romanian jurisdiction selects its own template and is passed to the data source only on
		// the non-Turkish path; the Turkish path passes false.
		boolean isRO = (mCompany.getJurisdictionType() == JurisdictionType.RO);
		/*------------------ run query -----------------*/
		
		// sort transaction
		Order[] order = getSortTransaction();
		byte[] bytesOfPdfTemplate = null;
		
		// The rows are always loaded as an array, because both data source constructors take it;
		// the non-Turkish path also opens a dataset with the same order and criterion.
		NlacctransactContainer[] nltContainer = dao.getRows(order, mWhere);
		
		Boolean withArchive = false;
		//if Archive
		if (reportExportFormatType == ReportExportFormatType.ARCHIVE) {
			withArchive = true;
		} 
		//if automatic archiving enabled
		if (configuration.getAutomaticArchivingType() != Ternary.FALSE){
			withArchive = true;
		}
		//if no archive license
		if (!licenseService.isArchiveLicensed("FI")){
			withArchive = false;
		}
		
		/*------------------ create data source -----------------*/
		InvoiceOrCreditNoteTransactionReportDataSource invoiceOrCreditReportDataSource;
		//special report for turkish companies: tax postings are built from the transaction rows
		if ( ISKRONOSPAN && !StringMapper.isNullString(mCompany.getCountry().getIsoCode()) && mCompany.getCountry().getIsoCode().equals("TR") ) {
			// Checked before taking the lock, so an empty result fails without touching the shared
			// company field.
			if (nltContainer == null || nltContainer.length < 1) {
				throw ReportExceptionMapper.makeNoDataDomainException();
			}			
			// The lock keeps a concurrent call from replacing the static company while this call's
			// rows are being rebuilt.
			synchronized (TransactionBatchReportCreator.class) {
				TransactionBatchReportCreator.mCompany = mCompany;
				nltContainer = reviseTransaction(nltContainer);
			}
			// The dataset argument is null here, so the data source works only from the rebuilt
			// rows.
			invoiceOrCreditReportDataSource = new InvoiceOrCreditNoteTransactionReportDataSource(
					(PersistencyDataSet) null, nltContainer, mCompany, false, reportExportFormatType);
		} else {
			
			PersistencyDataSet dataset = dao.getDataSet(order, mWhere);
			
			// An empty dataset ends the call here, before any template is compiled.
			if (!dataset.hasNext()) {
				throw ReportExceptionMapper.makeNoDataDomainException();
			}
			
			invoiceOrCreditReportDataSource = new InvoiceOrCreditNoteTransactionReportDataSource(
					dataset, nltContainer, mCompany, isRO, reportExportFormatType);
		}		
		
		// compile jasper file for costing sub-report & add sub report parameter in
		// report data source
		
		Map<String, Object> parameters = invoiceOrCreditReportDataSource.getParameters();
		
		// The costing sub-report is compiled on every call and stored in the data source's own
		// parameter map. That same map is later handed to the report run, so this entry must be in
		// place before the run.
		JasperReport subReport_CostingTransactions = JasperReportCompiler.compileReport("com/dravodor/accounting/jasperreport/invoicetransaction/TransactionCostingSubReport.jrxml");
		parameters.put("P_Subreport_CostingTransactions", subReport_CostingTransactions);
		
		//--------------------------------------------------------------------------------------------------------------------
				
		if(printDocumentType == PrintDocumentType.POSTING_DOCUMENT){
			
			// Template precedence runs from top to bottom: Romanian jurisdiction, then the ISLOVAT
			// flag, then the ISWAZV_Arnstadt flag (purchase invoice register only), then Polish
			// jurisdiction, then the default. The configured alternative below can still override
			// whichever one wins.
			if(isRO){
				jasperReport = JasperReportCompiler.compileReport("com/dravodor/accounting/jasperreport/invoicetransaction/TransactionReportRO.jrxml");
			} else if (ISLOVAT) {
				jasperReport = JasperReportCompiler.compileReport("com/dravodor/accounting/jasperreport/invoicetransaction/TransactionReport_LOVAT.jrxml");
			} else if (ISWAZV_Arnstadt && mIsFromPurchaseInvoiceRegister) {
				jasperReport = JasperReportCompiler.compileReport("com/dravodor/accounting/jasperreport/invoicetransaction/InvoiceSupplyNote.jrxml");				
			} else if (mCompany.getJurisdictionType() == JurisdictionType.PL) {
				if (ISoftware.getSpecialJournalPrintsForKronospanPL()) {
					jasperReport = JasperReportCompiler.compileReport("com/dravodor/accounting/jasperreport/invoicetransaction/TransactionReportKronospan.jrxml");
				}
				else {
					jasperReport = JasperReportCompiler.compileReport("com/dravodor/accounting/jasperreport/invoicetransaction/TransactionReportPL.jrxml");
				}
			} else {
				jasperReport = JasperReportCompiler.compileReport("com/dravodor/accounting/jasperreport/invoicetransaction/TransactionReport.jrxml");
			}
			
			String transcationReportXML = "";
			// A missing or unreadable key is swallowed, so the template chosen above is kept.
			try {
				transcationReportXML = configuration.getString(PROPKEY_TRANSACTIONREPORTXML);
			} catch (Exception ex) {}
			if (!StringMapper.isNullString(transcationReportXML)) {
				// This one template path is used only for receivable invoices, and only then is
				// the company's letter template loaded for the PDF. For any other transaction
				// type, the template chosen above stays.
				if ( transcationReportXML.contains("TransactionReport_Kluthe.jrxml") ) {
					if ( mTransactionType == TransactionType.INVOICE_RECEIVABLE ){
						jasperReport = JasperReportCompiler.compileReport(transcationReportXML);
						
		                bytesOfPdfTemplate = mCompany.getLetterTemplate();
					}
				} else {
					// Any other configured path replaces the chosen template for every transaction
					// type.
					jasperReport = JasperReportCompiler.compileReport(transcationReportXML);
				}
			}
			
		} else {
			// Non-posting documents use the internal layout; the special variant applies only when
			// the Polish journal-print setting is on and the company is Polish.
			if (ISoftware.getSpecialJournalPrintsForKronospanPL() && mCompany.getJurisdictionType() == JurisdictionType.PL) {
				jasperReport = JasperReportCompiler.compileReport("com/dravodor/accounting/jasperreport/invoicetransaction/InternalTransactionReportKronospan.jrxml");
			}
			else {
				jasperReport = JasperReportCompiler.compileReport("com/dravodor/accounting/jasperreport/invoicetransaction/InternalTransactionReport.jrxml");
			}
		}
		
		// run jasper report
		File file = null;
		// The ARCHIVE export format always archives, whatever the configuration or licence says.
		if (reportExportFormatType == ReportExportFormatType.ARCHIVE) {
			
			// archive -- use runReportToArchive
			file = JasperReportManager.runReportToArchive(jasperReport,
					parameters, invoiceOrCreditReportDataSource, 
					PDFFILE_PREFIX, null, false, 0, 0, 0, 0);
			
		} else {

			// get configured value 
			Ternary autoArchiving = configuration.getAutomaticArchivingType();
			
			// Without the archive licence, the configured automatic archiving is treated as off.
			if (!licenseService.isArchiveLicensed("FI")){
				autoArchiving = Ternary.FALSE;
			}
			
			// TRUE always archives; MAYBE archives only for a closed batch. For example, MAYBE
			// with an open batch gives a plain PDF. Only the plain PDF run receives the letter
			// template bytes, and an empty array is passed when none were loaded.
			if (autoArchiving == Ternary.TRUE || (autoArchiving == Ternary.MAYBE && mIsBatchClosed)){ 
			
				file = JasperReportManager.runReportToPdfAndArchive(userId, jasperReport, parameters,
						invoiceOrCreditReportDataSource, PDFFILE_PREFIX);
			} else {
				
				// normal -- use runReportToPdf
				file = JasperReportManager.runReportToPdf(userId, jasperReport, parameters,
						invoiceOrCreditReportDataSource, PDFFILE_PREFIX, 
						(bytesOfPdfTemplate != null && bytesOfPdfTemplate.length>0) ? bytesOfPdfTemplate : new byte[0], 
						false, 0, 0);
			}
			
		}

		String[] result = new String[1];
		
		// The caller receives a URL for the file rather than the file itself.
		result[0] = JasperReportManager.getUrl(file);

		LOGGER.debug("File name: {}", result[0]);

		return result;
	}			
	
	/**
	 * Splits the sorted rows into runs of consecutive rows that share t_objectid and rebuilds each
	 * run separately. Rows with the same id are grouped only when they are adjacent, so this
	 * depends on the query order. For example, ids A,A,B,B give two groups of two rows each.
	 */
	private static NlacctransactContainer[] reviseTransaction(NlacctransactContainer[] nltContainer) {
		if (nltContainer == null || nltContainer.length == 0) {
			return new NlacctransactContainer[0]; 
		}
		
		List<NlacctransactContainer> resultList = new ArrayList<NlacctransactContainer>();
		List<NlacctransactContainer> nltContainerList = new ArrayList<NlacctransactContainer>();
		
		NlacctransactContainer[] contArray;
		
		String tempOid = nltContainer[0].t_objectid;
		for (int i=0; i<nltContainer.length; i++) {
			// When the id changes, the group collected so far is flushed before the current row
			// starts a new group.
			if (!nltContainer[i].t_objectid.equals(tempOid)) {
				contArray = new NlacctransactContainer[nltContainerList.size()];
				nltContainerList.toArray(contArray);
				nltContainerList.clear();
				tempOid = nltContainer[i].t_objectid;
				
				resultList.addAll(reviseSingleTransaction(contArray));
			}
			nltContainerList.add(nltContainer[i]);
		}
		// The last group is never followed by an id change, so it is flushed here.
		if (!nltContainerList.isEmpty()) {
			contArray = new NlacctransactContainer[nltContainerList.size()];
			nltContainerList.toArray(contArray);
			nltContainerList.clear();
			
			resultList.addAll(reviseSingleTransaction(contArray));
		}
		
		NlacctransactContainer[] result = new NlacctransactContainer[resultList.size()];
		resultList.toArray(result);
		return result;
	}
	
	/**
	 * Rebuilds one transaction. Tax lines whose tax code is manual or tax-on-import are kept
	 * unchanged and placed first. Every other tax line is dropped, and only its ledger account is
	 * remembered. Each non-tax line is then followed by freshly computed tax postings for its tax
	 * rate.
	 */
	private static List<NlacctransactContainer> reviseSingleTransaction(NlacctransactContainer[] nltContainer) {
		List<NlacctransactContainer> containerList = new ArrayList<NlacctransactContainer>();
		List<NlacctransactContainer> taxEntryNotRelatableList = new ArrayList<NlacctransactContainer>();
		NlacctransactContainer newCont = null;
		TaxCode taxCode = null;
		TaxRate taxRate = null;
		String taxEntryMapKey = null;
		String oidTaxAccount = null;
		NominalLedgerItem nlItem = null;
		NLItemCompanySetting nlItemCompSet = null;
		// Reset to 1 for each taxed line, and raised to 2 when the tax code is an EU acquisition.
		int numberOfTaxPostings = 1;
		//key: ((oid)taxcode AND (Boolean)debit)
		//value: oidnominalledgeritem
		Map<String, String> taxEntryMap = new HashMap<String, String>();
		
		for (int i=0; i<nltContainer.length; i++) {
			// Rows with entrytype 1 are the tax lines; in this first pass, only their tax code and
			// side are recorded.
			if (nltContainer[i].entrytype == 1) {
				taxCode = TaxCodePersistencyManager.getTaxCode(nltContainer[i].oidtaxcode);
				if ( taxCode != null && (taxCode.getTaxHandlingType() == TaxHandlingType.MANUAL_TAX || taxCode.isTaxOnImport()) ) {
					taxEntryNotRelatableList.add(nltContainer[i]);
				} else {
					// The key is the tax code oid followed by BooleanMapper's string of the debit
					// flag. With duplicate keys, the last row's account wins.
					taxEntryMapKey = nltContainer[i].oidtaxcode + BooleanMapper.toString(nltContainer[i].debit);
					taxEntryMap.put(taxEntryMapKey, nltContainer[i].oidnomledgeritem);
				}
			}
		}
		// Kept tax lines are put ahead of all other rows of the transaction.
		containerList.addAll(taxEntryNotRelatableList);
		
		for (int i=0; i<nltContainer.length; i++) {
			if (nltContainer[i].entrytype != 1) {
				containerList.add(nltContainer[i]);
				
				// Lines without a tax rate are copied as they are and get no generated tax
				// postings.
				if (!StringMapper.isNullString(nltContainer[i].oidtaxrate)) {
					taxRate = TaxRatePersistencyManager.getTaxRate(nltContainer[i].oidtaxrate);
					taxCode = TaxCodePersistencyManager.getTaxCode(nltContainer[i].oidtaxcode);
					
					numberOfTaxPostings = 1;
					if (taxCode.isEuErwerb()) {
						numberOfTaxPostings = 2;
					}
					
					// The second posting uses the opposite side and looks up the account for that
					// opposite side, so debit and credit tax postings balance.
					for (int counter=0; counter<numberOfTaxPostings; counter++) {
						newCont = new NlacctransactContainer();
						newCont.t_objectid = nltContainer[i].t_objectid;
						newCont.oidfinancesetup = nltContainer[i].oidfinancesetup;
						newCont.oidfinancialyear = nltContainer[i].oidfinancialyear;
						newCont.oidnomledgeritem = nltContainer[i].oidnomledgeritem;
						if (!StringMapper.isNullString(nltContainer[i].oidnomledgeritem)) {
							taxEntryMapKey = nltContainer[i].oidtaxcode + BooleanMapper.toString(nltContainer[i].debit);
							if (counter > 0) {
								taxEntryMapKey = nltContainer[i].oidtaxcode + BooleanMapper.toString(!nltContainer[i].debit);
							}
							
							oidTaxAccount = taxEntryMap.get(taxEntryMapKey);
							
							// When no dropped tax line matched the key, the code and short name
							// stay unset on the new row.
							if (!StringMapper.isNullString(oidTaxAccount)) {
								nlItem = NominalLedgerItemPersistencyManager.getNominalLedgerItemWithCache(oidTaxAccount);
								// Reads the static company set by createTransactionBatchReport
								// under the class lock.
								nlItemCompSet = NLItemCompanySettingPersistencyManager.getNLItemCompanySetting(nlItem, mCompany, true);
								
								newCont.code = nlItem.getCode();
								newCont.settingshortname = nlItemCompSet.getShortName();
							}
						}
						newCont.oidtaxcode = nltContainer[i].oidtaxcode;
						newCont.oidtaxrate = nltContainer[i].oidtaxrate;
						if (taxRate != null) {
							newCont.description = taxRate.getDescription(mCompany.getDefaultLanguage());
							// divide with only a rounding mode keeps the dividend's scale. For
							// example, 250.00 × 19 = 4750.00, and 4750.00 / 100 gives 47.50.
							newCont.enteredamount = nltContainer[i].enteredamount.multiply(taxRate.getRate()).divide(new BigDecimal("100"), RoundingMode.HALF_DOWN);
						}
						if ( !BigDecimalMapper.isZeroOrNull(nltContainer[i].conversionrate) ) {
							// With a conversion rate, the tax amount is first rounded to two
							// places and then converted. For example, 47.50 × 1.1 gives 52.250.
							newCont.baseamount = newCont.enteredamount.setScale(2, RoundingMode.HALF_UP).multiply(nltContainer[i].conversionrate);
						} else if (taxRate != null) {
							// Without a conversion rate, the base amount is taxed directly from
							// the source line's base amount, using the same rate and rounding.
							newCont.baseamount = nltContainer[i].baseamount.multiply(taxRate.getRate()).divide(new BigDecimal("100"), RoundingMode.HALF_DOWN);
						}
						newCont.transactiondate = nltContainer[i].transactiondate;
						newCont.transactiontype = nltContainer[i].transactiontype;
						newCont.iscustomer = nltContainer[i].iscustomer;
						newCont.iscanceltransact = nltContainer[i].iscanceltransact;
						newCont.t_lastuserid = nltContainer[i].t_lastuserid;
						newCont.t_objectts = nltContainer[i].t_objectts;
						newCont.creatorid = nltContainer[i].creatorid;
						newCont.creationdate = nltContainer[i].creationdate;
						newCont.debit = nltContainer[i].debit;
						if (counter > 0) {
							newCont.debit = !nltContainer[i].debit;
						}
						
						containerList.add(newCont);
					}
				}
			}
		}
		
		
		return containerList;
	}
		
	/**
	 * The order of the keys matters. Lines of one transaction must come out adjacent for
	 * reviseTransaction, and entryno gives their order within it.
	 */
	public static Order[] getSortTransaction() {
		return new Order[] { 
				Order.desc( "oidbatch"),
				Order.asc( "creationdate"),
				Order.asc( "referencenumber"),
				Order.desc( "t_objectid" ),
				Order.asc( "entryno" ) };
	}

}
