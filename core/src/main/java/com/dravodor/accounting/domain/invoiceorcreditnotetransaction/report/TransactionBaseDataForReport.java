package com.dravodor.accounting.domain.invoiceorcreditnotetransaction.report;

import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.accounting.persistency.nlacctransact.NlacctransactContainer;
import com.dravodor.interfaces.ICurrency;
import java.math.BigDecimal;
import java.util.Date;

public class TransactionBaseDataForReport {
	private ICurrency mBaseCurrency;
	private String mBaseCurrencyCode;
	private BigDecimal mBaseGrossAmount;
	private Date mDocumentDate;
	private String mDocumentType;
	private Date mDueDate;
	private ICurrency mForeignCurrency;
	private String mForeignCurrencyCode;
	private BigDecimal mForeignGrossAmount;
	private String mReferenceNumber;
	private String mSequenceNumber;
	private Date mTaxDate;
	private ITermOfPayment mTermOfPayment;
	private Date mTransactionDate;
	private Date mValueDate;
	private boolean mPayment;


	public TransactionBaseDataForReport(NlacctransactContainer nlacctransactContainer, ICurrency iCurrency) {
		throw new UnsupportedOperationException("TransactionBaseDataForReport.<init>");
	}

	public ICurrency getBaseCurrency() {
		return mBaseCurrency;
	}

	public String getBaseCurrencyCode() {
		return mBaseCurrencyCode;
	}

	public BigDecimal getBaseGrossAmount() {
		return mBaseGrossAmount;
	}

	public Date getDocumentDate() {
		return mDocumentDate;
	}

	public String getDocumentType() {
		return mDocumentType;
	}

	public Date getDueDate() {
		return mDueDate;
	}

	public ICurrency getForeignCurrency() {
		return mForeignCurrency;
	}

	public String getForeignCurrencyCode() {
		return mForeignCurrencyCode;
	}

	public BigDecimal getForeignGrossAmount() {
		return mForeignGrossAmount;
	}

	public String getReferenceNumber() {
		return mReferenceNumber;
	}

	public String getSequenceNumber() {
		return mSequenceNumber;
	}

	public Date getTaxDate() {
		return mTaxDate;
	}

	public ITermOfPayment getTermOfPayment() {
		return mTermOfPayment;
	}

	public Date getTransactionDate() {
		return mTransactionDate;
	}

	public Date getValueDate() {
		return mValueDate;
	}

	public boolean isPayment() {
		return mPayment;
	}
}
