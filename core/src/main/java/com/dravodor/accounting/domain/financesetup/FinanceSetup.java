package com.dravodor.accounting.domain.financesetup;

import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominalledger.NominalLedger;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.accounting.domain.sequenceno.SequenceNo;
import com.dravodor.framework.domain.currency.ConversionTable;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Date;

public class FinanceSetup extends PersistentObject implements IFinanceSetup {
	static final int PRIORITY = 5;

	private ReAllocationOfReferenceNumberActionType mActionPostingPurchaseType;
	private ReAllocationOfReferenceNumberActionType mActionPostingSalesType;
	private ICurrency mBaseCurrency;
	private BaseDateForConsiderationType mBaseTaxReportType;
	private boolean mBlockPurchaseRegisterInvoices;
	private boolean mDiscountForAssetAccounting;
	private Object mDocumentDateFrom;
	private Object mDocumentDateTo;
	private boolean mFinalInvoiceWithDownPaymentRequest;
	private NominalLedgerAccount mIntermediateAccountForDownPaymentRequests;
	private boolean mMandatoryReferenceNumber;
	private boolean mMandatorySequenceNumber;
	private NominalLedger mNominalLedger;
	private BigDecimal mPermittedLimit;
	private Date mPostBlockDateFrom;
	private Date mPostBlockDateTo;
	private boolean mReturnPaymentWithOpenItemHistory;
	private FinancialYear mReverseChargeFinancialYear;
	private boolean mReverseChargeMethod;
	private ICurrency mSeccurrency1;
	private ICurrency mSeccurrency2;
	private ICurrency mSeccurrency3;
	private ICurrency mSeccurrency4;
	private ICurrency[] mSecondaryCurrencies;
	private boolean mSepaMultiCollector;
	private SequenceNo mSequenceNoForAllocation;
	private ConversionTable mTaxOfficeRatesTable;


	public FinanceSetup() {
		super(PRIORITY);
	}

	public ReAllocationOfReferenceNumberActionType getActionPostingPurchaseType() {
		return mActionPostingPurchaseType;
	}

	public ReAllocationOfReferenceNumberActionType getActionPostingSalesType() {
		return mActionPostingSalesType;
	}

	public ICurrency getBaseCurrency() {
		return mBaseCurrency;
	}

	public BaseDateForConsiderationType getBaseTaxReportType() {
		return mBaseTaxReportType;
	}

	public boolean getBlockPurchaseRegisterInvoices() {
		return mBlockPurchaseRegisterInvoices;
	}

	public boolean getCostingForConstructionWork(Object object) {
		throw new UnsupportedOperationException("FinanceSetup.getCostingForConstructionWork");
	}

	public FinanceSetup.FinanceCurrencyType getCurrencyType(ICurrency iCurrency) {
		throw new UnsupportedOperationException("FinanceSetup.getCurrencyType");
	}

	public boolean getDiscountForAssetAccounting() {
		return mDiscountForAssetAccounting;
	}

	public Object getDocumentDateFrom() {
		return mDocumentDateFrom;
	}

	public Object getDocumentDateTo() {
		return mDocumentDateTo;
	}

	public boolean getFinalInvoiceWithDownPaymentRequest() {
		return mFinalInvoiceWithDownPaymentRequest;
	}

	public NominalLedgerAccount getIntermediateAccountForDownPaymentRequests() {
		return mIntermediateAccountForDownPaymentRequests;
	}

	public boolean getIsBaseOrSecondaryCurrency(ICurrency iCurrency) {
		throw new UnsupportedOperationException("FinanceSetup.getIsBaseOrSecondaryCurrency");
	}

	public boolean getMandatoryReferenceNumber() {
		return mMandatoryReferenceNumber;
	}

	public boolean getMandatorySequenceNumber() {
		return mMandatorySequenceNumber;
	}

	public NominalLedger getNominalLedger() {
		return mNominalLedger;
	}

	public BigDecimal getPermittedLimit() {
		return mPermittedLimit;
	}

	public Date getPostBlockDateFrom() {
		return mPostBlockDateFrom;
	}

	public Date getPostBlockDateTo() {
		return mPostBlockDateTo;
	}

	public boolean getReturnPaymentWithOpenItemHistory() {
		return mReturnPaymentWithOpenItemHistory;
	}

	public FinancialYear getReverseChargeFinancialYear() {
		return mReverseChargeFinancialYear;
	}

	public boolean getReverseChargeMethod() {
		return mReverseChargeMethod;
	}

	public ICurrency getSeccurrency1() {
		return mSeccurrency1;
	}

	public ICurrency getSeccurrency2() {
		return mSeccurrency2;
	}

	public ICurrency getSeccurrency3() {
		return mSeccurrency3;
	}

	public ICurrency getSeccurrency4() {
		return mSeccurrency4;
	}

	public ICurrency[] getSecondaryCurrencies() {
		return mSecondaryCurrencies;
	}

	public boolean getSepaMultiCollector() {
		return mSepaMultiCollector;
	}

	public SequenceNo getSequenceNoForAllocation() {
		return mSequenceNoForAllocation;
	}

	public ConversionTable getTaxOfficeRatesTable() {
		return mTaxOfficeRatesTable;
	}

	public boolean hasParallelCurrencies() {
		throw new UnsupportedOperationException("FinanceSetup.hasParallelCurrencies");
	}

	public boolean isDocumentDateValid(Date date) {
		throw new UnsupportedOperationException("FinanceSetup.isDocumentDateValid");
	}

	public boolean isTransactionDateValid(Date date) {
		throw new UnsupportedOperationException("FinanceSetup.isTransactionDateValid");
	}

	public static enum FinanceCurrencyType {
		BASECURRENCY,
		ENTERED_CURRENCY,
		NO_FINANCE_CURRENCY,
		SECONDARY_1_CURRENCY,
		SECONDARY_2_CURRENCY,
		SECONDARY_3_CURRENCY,
		SECONDARY_4_CURRENCY;

	}

	@Override
	public void setWithoutCostCentre(boolean bValue) {
		throw new UnsupportedOperationException("FinanceSetup.setWithoutCostCentre");
	}

	@Override
	public void setWithOpeningAndClosingEntries(boolean bValue) {
		throw new UnsupportedOperationException("FinanceSetup.setWithOpeningAndClosingEntries");
	}

	@Override
	public void setUniqueReferenceNumberSales(boolean bValue) {
		throw new UnsupportedOperationException("FinanceSetup.setUniqueReferenceNumberSales");
	}

	@Override
	public void setUniqueReferenceNumberPurchase(boolean bValue) {
		throw new UnsupportedOperationException("FinanceSetup.setUniqueReferenceNumberPurchase");
	}

	@Override
	public void setToleranceForOverduePaymentsSupplier(Object object) {
		throw new UnsupportedOperationException("FinanceSetup.setToleranceForOverduePaymentsSupplier");
	}

	@Override
	public void setToleranceForOverduePaymentsCustomer(Object object) {
		throw new UnsupportedOperationException("FinanceSetup.setToleranceForOverduePaymentsCustomer");
	}
}
