/*
 * Holds one imported invoice record of a transfer: its company code, batch type, dates, reference
 * numbers, currency, KSeF and JPK data, flags, and the single personal account line it owns. Side
 * and kind come from the inherited transaction type when one is set; the boolean fields act as a
 * fallback or an addition, as isCustomerInvoice, isSupplierInvoice and isFinalInvoice show.
 * setPersonalAccountEntry links the line back to this invoice. TransferHelper,
 * TransferTransactionHelper and TransferInvoiceHelper read these fields to find the company,
 * financial year, batch and cancel amount.
 */
package com.dravodor.transfer.domain.accounting.invoicetransaction;

import com.dravodor.accounting.transfer.invoice.KSeFNumberTypeEnum;
import com.dravodor.framework.domain.jpkvat.IJPKVAT;
import com.dravodor.transfer.domain.accounting.transaction.TransferNLEntry;
import com.dravodor.transfer.domain.accounting.transaction.TransferTax;
import com.dravodor.transfer.domain.accounting.transaction.TransferTransaction;
import java.math.BigDecimal;
import java.util.Date;

public class TransferInvoice extends TransferTransaction {
	private Date mAllocationDocumentDate;
	private String mAllocationReferenceNumber;
	/**
	 * Left untyped. TransferTransactionHelper.getBatch hands it to the session, both to find an
	 * open batch of this type and to register a new one.
	 */
	private Object mBatchType;
	/**
	 * This is a company code, not an object id. TransferHelper.getCompany looks it up and throws
	 * an application exception when the code is unknown.
	 */
	private String mCompanyID;
	private Date mCorrectionDocumentDate;
	private String mCorrectionReferenceNumber;
	private BigDecimal mConversionRate;
	private String mCurrencyID;
	private Date mDateOfReceipt;
	private Date mDeliveryDate;
	private Date mDocumentDate;
	private boolean mImportCancelInvoiceWithBalancedOpenItem;
	private boolean mImportIndividualInstalment;
	private boolean mImportWithNotUniqueRefNum;
	private boolean mIsCreditnote;
	private IJPKVAT mJpkVAT;
	private String mKSeFNumber;
	private KSeFNumberTypeEnum mKSeFNumberType;
	private boolean mNoNetBalance;
	private TransferPersonalAccountEntry mPersonalAccountEntry;
	private String mReferenceNumber;
	private String mReferenceNumberCancel;
	private String mSequenceNumber;
	private Date mTaxDate;
	/**
	 * TransferHelper.getFinancialYear picks the year by this date, and getFirstOpenDay starts its
	 * search from it. When the date is null there, getFirstOpenDay returns the start date of the
	 * first period still open for the side.
	 */
	private Date mTransactionDate;
	private boolean mCancel;
	private boolean mCorrection;
	/**
	 * This flag and mSupplierInvoice are fallbacks only: the matching side check reads them just
	 * while getType() is null.
	 */
	private boolean mCustomerInvoice;
	private boolean mDownPaymentRequest;
	/**
	 * isFinalInvoice adds this flag to the type check rather than replacing it with the type.
	 */
	private boolean mFinalInvoice;
	/**
	 * TransferInvoiceHelper.isInputTax counts a record as input tax when this flag or
	 * isSupplierInvoice is true.
	 */
	private boolean mPurchaseRegister;
	private boolean mSupplierInvoice;


	public Date getAllocationDocumentDate() {
		return mAllocationDocumentDate;
	}

	public String getAllocationReferenceNumber() {
		return mAllocationReferenceNumber;
	}

	public Object getBatchType() {
		return mBatchType;
	}

	public String getCompanyID() {
		return mCompanyID;
	}

	public Date getCorrectionDocumentDate() {
		return mCorrectionDocumentDate;
	}

	public String getCorrectionReferenceNumber() {
		return mCorrectionReferenceNumber;
	}

	/** the rate of the record's currency to the base currency (base amount of one unit), null in the base currency */
	public BigDecimal getConversionRate() {
		return mConversionRate;
	}

	/** the code of the currency the foreign amounts of the record are in; null or the base currency: no foreign currency */
	public String getCurrencyID() {
		return mCurrencyID;
	}

	public Date getDateOfReceipt() {
		return mDateOfReceipt;
	}

	public Date getDeliveryDate() {
		return mDeliveryDate;
	}

	public Date getDocumentDate() {
		return mDocumentDate;
	}

	public boolean getImportCancelInvoiceWithBalancedOpenItem() {
		return mImportCancelInvoiceWithBalancedOpenItem;
	}

	public boolean getImportIndividualInstalment() {
		return mImportIndividualInstalment;
	}

	public boolean getImportWithNotUniqueRefNum() {
		return mImportWithNotUniqueRefNum;
	}

	public boolean getIsCreditnote() {
		return mIsCreditnote;
	}

	public IJPKVAT getJpkVAT() {
		return mJpkVAT;
	}

	public String getKSeFNumber() {
		return mKSeFNumber;
	}

	public KSeFNumberTypeEnum getKSeFNumberType() {
		return mKSeFNumberType;
	}

	public boolean getNoNetBalance() {
		return mNoNetBalance;
	}

	public TransferPersonalAccountEntry getPersonalAccountEntry() {
		// TransferInvoiceHelper.getCancelAmount reads the foreign amount of this line, else its
		// base amount, else zero.
		return mPersonalAccountEntry;
	}

	public String getReferenceNumber() {
		return mReferenceNumber;
	}

	public String getReferenceNumberCancel() {
		return mReferenceNumberCancel;
	}

	public String getSequenceNumber() {
		return mSequenceNumber;
	}


	public Date getTaxDate() {
		return mTaxDate;
	}

	public Date getTransactionDate() {
		return mTransactionDate;
	}

	public boolean isCancel() {
		return mCancel;
	}

	public boolean isCorrection() {
		return mCorrection;
	}

	public boolean isCustomerInvoice() {
		// A set type wins over the flag: TTTE_SUPPLIERINVOICE gives false even when
		// mCustomerInvoice is true, and the flag counts only when there is no type.
		// TransferTransactionHelper.isCustomer relies on this to choose between customer and
		// supplier closing of periods.
		if (getType() != null) {
			return getType() == com.dravodor.transfer.domain.accounting.transaction.TransferTransactionTypeEnum.TTTE_CUSTOMERINVOICE
					|| getType() == com.dravodor.transfer.domain.accounting.transaction.TransferTransactionTypeEnum.TTTE_CUSTOMER_FINALINVOICE;
		}
		return mCustomerInvoice;
	}

	public boolean isDownPaymentRequest() {
		return mDownPaymentRequest;
	}

	public boolean isFinalInvoice() {
		// Unlike the side checks, this ORs the flag with the type. Type TTTE_CUSTOMERINVOICE with
		// mFinalInvoice true still returns true, and either final-invoice type returns true
		// whatever the flag says.
		return mFinalInvoice
				|| getType() == com.dravodor.transfer.domain.accounting.transaction.TransferTransactionTypeEnum.TTTE_CUSTOMER_FINALINVOICE
				|| getType() == com.dravodor.transfer.domain.accounting.transaction.TransferTransactionTypeEnum.TTTE_SUPPLIER_FINALINVOICE;
	}

	public boolean isPurchaseRegister() {
		return mPurchaseRegister;
	}

	public boolean isSupplierInvoice() {
		if (getType() != null) {
			// When a type outside the four invoice types is set, both this method and
			// isCustomerInvoice return false, whatever the flags say.
			return getType() == com.dravodor.transfer.domain.accounting.transaction.TransferTransactionTypeEnum.TTTE_SUPPLIERINVOICE
					|| getType() == com.dravodor.transfer.domain.accounting.transaction.TransferTransactionTypeEnum.TTTE_SUPPLIER_FINALINVOICE;
		}
		return mSupplierInvoice;
	}

	public void setTransactionDate(Date date) {
		mTransactionDate = date;
	}


	public void setAllocationDocumentDate(Date value) {
		mAllocationDocumentDate = value;
	}

	public void setAllocationReferenceNumber(String value) {
		mAllocationReferenceNumber = value;
	}

	public void setBatchType(Object value) {
		mBatchType = value;
	}

	public void setCompanyID(String value) {
		mCompanyID = value;
	}

	public void setCorrectionDocumentDate(Date value) {
		mCorrectionDocumentDate = value;
	}

	public void setCorrectionReferenceNumber(String value) {
		mCorrectionReferenceNumber = value;
	}

	public void setConversionRate(BigDecimal value) {
		mConversionRate = value;
	}

	public void setCurrencyID(String value) {
		mCurrencyID = value;
	}

	public void setDateOfReceipt(Date value) {
		mDateOfReceipt = value;
	}

	public void setDeliveryDate(Date value) {
		mDeliveryDate = value;
	}

	public void setDocumentDate(Date value) {
		mDocumentDate = value;
	}

	public void setImportCancelInvoiceWithBalancedOpenItem(boolean value) {
		mImportCancelInvoiceWithBalancedOpenItem = value;
	}

	public void setImportIndividualInstalment(boolean value) {
		mImportIndividualInstalment = value;
	}

	public void setImportWithNotUniqueRefNum(boolean value) {
		mImportWithNotUniqueRefNum = value;
	}

	public void setIsCreditnote(boolean value) {
		mIsCreditnote = value;
	}

	public void setJpkVAT(IJPKVAT value) {
		mJpkVAT = value;
	}

	public void setKSeFNumber(String value) {
		mKSeFNumber = value;
	}

	public void setKSeFNumberType(KSeFNumberTypeEnum value) {
		mKSeFNumberType = value;
	}

	public void setNoNetBalance(boolean value) {
		mNoNetBalance = value;
	}

	public void setReferenceNumber(String value) {
		mReferenceNumber = value;
	}

	public void setReferenceNumberCancel(String value) {
		mReferenceNumberCancel = value;
	}

	public void setSequenceNumber(String value) {
		mSequenceNumber = value;
	}

	public void setTaxDate(Date value) {
		mTaxDate = value;
	}

	public void setCancel(boolean value) {
		mCancel = value;
	}

	public void setCorrection(boolean value) {
		mCorrection = value;
	}

	public void setCustomerInvoice(boolean value) {
		mCustomerInvoice = value;
	}

	public void setDownPaymentRequest(boolean value) {
		mDownPaymentRequest = value;
	}

	public void setFinalInvoice(boolean value) {
		mFinalInvoice = value;
	}

	public void setPurchaseRegister(boolean value) {
		mPurchaseRegister = value;
	}

	public void setSupplierInvoice(boolean value) {
		mSupplierInvoice = value;
	}

	/** the personal account line of the invoice; it knows its invoice (and transaction) */
	public void setPersonalAccountEntry(TransferPersonalAccountEntry value) {
		mPersonalAccountEntry = value;
		// Both back-links are set on the entry. Passing null clears only this field and leaves an
		// earlier entry still pointing here.
		if (value != null) {
			value.setInvoice(this);
			// The entry holds the invoice twice, as a TransferInvoice and as a
			// TransferTransaction, so its getTransaction also returns this record.
			value.setTransaction(this);
		}
	}
}
