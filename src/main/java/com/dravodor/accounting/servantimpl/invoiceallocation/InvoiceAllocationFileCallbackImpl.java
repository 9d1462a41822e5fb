/*
 * Renders an invoice allocation report to PDF as an asynchronous print command and returns the
 * file's URL through the callback. execute flattens the allocation into an ordered list of report
 * rows. The payment receipt comes first, then the sorted allocated amounts, then the remainder
 * open items, and last the nominal ledger entries and costing splits of every adjustment
 * transaction. The first row that yields an allocation number fixes the number handed to the data
 * source. The company's jurisdiction selects the Polish or the default template, which is compiled
 * and then run to a PDF.
 */
package com.dravodor.accounting.servantimpl.invoiceallocation;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocationExceptionMapper;
import com.dravodor.accounting.domain.invoiceallocation.PersonalAccountAdjustmentTransaction;
import com.dravodor.accounting.domain.invoiceallocation.RemainderOpenItem;
import com.dravodor.accounting.domain.invoiceallocation.report.InvoiceAllocationReportContainer;
import com.dravodor.accounting.domain.invoiceallocation.report.InvoiceAllocationReportDataSource;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.servantimpl.invoiceorcreditnotetransaction.InvoiceOrCreditNoteTransactionFileCallbackImpl;
import com.dravodor.base.callback.AbstractAsynchronousPrintCommand;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.costing.base.domain.actcostingdata.ActCosting;
import com.dravodor.costing.base.domain.actcostingdata.CostingSplit;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.reports.JasperReportCompiler;
import com.dravodor.framework.domain.reports.JasperReportManager;
import com.dravodor.framework.domain.reports.ReportExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.PutDataException;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperReport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InvoiceAllocationFileCallbackImpl extends AbstractAsynchronousPrintCommand<ReportFileStructCallback> {

	private static Logger LOGGER = LoggerFactory.getLogger(InvoiceOrCreditNoteTransactionFileCallbackImpl.class.getName());
	private static String PDFFILE_PREFIX = "IAR";
	
	private final AccountingCompany mCompany;

	private final OpenItemAllocation mOiAllocation;
	
	/**
	 * Row-kind codes passed to each InvoiceAllocationReportContainer so the report knows what sort
	 * of line each row holds.
	 */
	private static int PAYMENT_RECEIPT = 0;
	private static int ALLOCATED_OPEN_ITEM = 1;
	private static int REMAINDER = 2;
	private static int TRANSACTION = 3;
	
	private String mAllocationNumber = "";

    public InvoiceAllocationFileCallbackImpl(
            AuthorizationToken token,
            ReportFileStructCallback callback, OpenItemAllocation oiAllocation, AccountingCompany company) {
        super(token, callback);
        mCompany = company;
        mOiAllocation = oiAllocation;
    }

	@Override
	public void execute() throws BusinessDomainException, PutDataException {
		// A placeholder allocation has nothing to print, so it is rejected before any rows are
		// built.
		if(mOiAllocation.isPaymentPlaceholder())
			throw OpenItemAllocationExceptionMapper.makeEmptyAllocationDomainException();
		
		List<InvoiceAllocationReportContainer> list = new LinkedList<>();
		InvoiceAllocationReportContainer container = null;
		AllocationAmount paymentReceipt = null;
		
		
		if(mOiAllocation.getPaymentReceipt() != null){
			paymentReceipt = mOiAllocation.getPaymentReceipt();
			container = new InvoiceAllocationReportContainer(PAYMENT_RECEIPT , paymentReceipt.getOpenItem());
			list.add(container);
			mAllocationNumber = container.getAllocationNumber();
		}
		
		AllocationAmount[] allocationAmounts = mOiAllocation.getSortedAllocationAmounts();
		for(int i=0 ; i< allocationAmounts.length ; i++){
			container = new InvoiceAllocationReportContainer(ALLOCATED_OPEN_ITEM , allocationAmounts[i]);
			list.add(container);
			// Only taken while no number is set yet, so precedence is the receipt's number, then
			// the first allocated amount's, then the first remainder's.
			if(StringMapper.isNullString(mAllocationNumber))
				mAllocationNumber = container.getAllocationNumber();
		}
		
		RemainderOpenItem[] remainder =  mOiAllocation.getRemainderOpenItems();
		for(int i=0 ; i< remainder.length ; i++){
			container = new InvoiceAllocationReportContainer(REMAINDER , remainder[i].getOpenItem());
			list.add(container);
			if(StringMapper.isNullString(mAllocationNumber))
				mAllocationNumber = container.getAllocationNumber();
		}
		
		// Adjustments are gathered from the allocated amounts with the receipt appended last, the
		// reverse of the row order above, where the receipt comes first.
		List<AllocationAmount> listAllocationAmounts = new LinkedList<>();
		for(int i=0 ; i< allocationAmounts.length ; i++)
			listAllocationAmounts.add(allocationAmounts[i]);

		if(paymentReceipt != null)
			listAllocationAmounts.add(paymentReceipt);
		
		AllocationAmount[] allAllocationAmounts = new AllocationAmount[listAllocationAmounts.size()];
		listAllocationAmounts.toArray(allAllocationAmounts);
		
		// Each amount contributes its four adjustment kinds in fixed order: discount, base
		// conversion, residue, association; absent adjustments add no rows.
		for(int i=0 ; i< allAllocationAmounts.length ; i++){
			list = addEntries(list , allAllocationAmounts[i].getDiscountAdjustment());
			list = addEntries(list , allAllocationAmounts[i].getBaseConversionAdjustment());
			list = addEntries(list , allAllocationAmounts[i].getResidueAdjustment());
			list = addEntries(list , allAllocationAmounts[i].getAssociationAdjustment());
		}
		// The allocation-wide residue adjustment always comes after all per-amount adjustments.
		list = addEntries(list , mOiAllocation.getResidueAdjustment());
		
		// An allocation with no receipt, no amounts, no remainders and no adjustment entries
		// yields no rows, and it fails here instead of producing an empty PDF.
		if (list.isEmpty()) {
			throw ReportExceptionMapper.makeNoDataDomainException();
		}
		
		
		InvoiceAllocationReportDataSource dataSource = new InvoiceAllocationReportDataSource(list , mCompany , mOiAllocation , mAllocationNumber);
		
		

        Map<String, Object> parameters = dataSource.getParameters();

		JasperReport jasperReport = null;
		
		// Only the PL jurisdiction uses its own template; every other jurisdiction shares the
		// default one.
		if (mCompany.getJurisdictionType() == JurisdictionType.PL) {
			jasperReport = JasperReportCompiler.compileReport("com/dravodor/accounting/jasperreport/invoiceallocation/InvoiceAllocationReportPL.jrxml");
		} else {
			jasperReport =  JasperReportCompiler.compileReport("com/dravodor/accounting/jasperreport/invoiceallocation/InvoiceAllocationReport.jrxml");
		}
		
        // The PDF is produced for the requesting user's id with the "IAR" prefix, and the
        // single-element array carries its URL back via putData.
        File file = JasperReportManager.runReportToPdf(getToken().getUserId(), jasperReport, parameters, dataSource , PDFFILE_PREFIX);
        String[] result = new String[1];
        result[0] = JasperReportManager.getUrl(file);
        LOGGER.debug("File name: {}", result[0]);
        getCallback().putData(result);
	}
	
	/**
	 * Appends into the list it is given and returns that same list, so the caller's reassignment
	 * keeps one list throughout. A null adjustment adds nothing. Each entered ledger entry adds
	 * one TRANSACTION row, followed at once by one row per costing split of that entry. Example:
	 * two entries, the first with three splits, give five rows in the order entry1, split1,
	 * split2, split3, entry2.
	 */
	private List<InvoiceAllocationReportContainer> addEntries(List<InvoiceAllocationReportContainer> list , PersonalAccountAdjustmentTransaction adjTransaction) throws BusinessDomainException{
		List<InvoiceAllocationReportContainer> result = list;
		if(adjTransaction != null){
			//Standard Entries
			NominalLedgerEntry[] nlEntries =  adjTransaction.getAllEnteredEntries();
			for(int j=0 ; j< nlEntries.length ; j++){
				InvoiceAllocationReportContainer container = new InvoiceAllocationReportContainer(TRANSACTION , adjTransaction , nlEntries[j]);
				result.add(container);
				
				//Costings Splits
				ActCosting  actCosting = nlEntries[j].getCosting();
				if(actCosting != null){
					CostingSplit[]  costingSplit = actCosting.getCostingSplits();
					for(int i=0 ; i< costingSplit.length ; i++){
						container = new InvoiceAllocationReportContainer(TRANSACTION , adjTransaction, actCosting , costingSplit[i]);
						result.add(container);
					}
				}
			}
		}
		return result;
	}
}
