/*
 * Mutable holder for the values a remainder open item is built from. These are two amounts,
 * currency and conversion rate, debit, tax and instalment flags, five dates, account, address,
 * tax, payment and reference data, and the OpenItemAllocation it belongs to. Every field has a
 * getter and setter that store or return the reference unchanged, with no defaults beyond null and
 * false and no cross-field checks.
 */
package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.interfaces.ICurrency;
import java.math.BigDecimal;
import java.util.Date;

/** The data of a remainder open item an allocation leaves (see utils.OpenItemAllocationHelper#createRemainderOpenItem). */
public class InvoiceAllocationRemainderOpenItemData {
	/**
	 * mAmount and mBaseAmount are independent fields. Nothing here derives one from the other
	 * through mConversionRate, so a caller that changes one must set the other itself.
	 */
	private BigDecimal mAmount;
	/**
	 * The array is stored and returned by reference, so later changes to the caller's array show
	 * through getAnalysisCodes.
	 */
	private String[] mAnalysisCodes;
	private com.dravodor.accounting.domain.personalaccount.PersonalAccountBankAddress mBankAddress;
	private BigDecimal mBaseAmount;
	private ConversionRate mConversionRate;
	private ICurrency mCurrency;
	/**
	 * Read through isDebit, unlike getIsDebit in InvoiceAllocationAmountBaseData.
	 */
	private boolean mDebit;
	/**
	 * Date fields keep the caller's mutable Date objects, not copies. Changing such a Date
	 * afterwards changes the value seen here.
	 */
	private Date mDocumentDate;
	private Date mDueDate;
	private com.dravodor.accounting.domain.financialyear.FinancialYear mFinancialYear;
	private boolean mInputTax;
	private boolean mInstalment;
	private CustSupAddress mOneOffAccountAddress;
	/**
	 * Link to the owning allocation; it is null until setOpenItemAllocation runs, and nothing here
	 * checks it against mPersonalAccount or mFinancialYear.
	 */
	private OpenItemAllocation mOpenItemAllocation;
	private ModeOfPayment mPaymentType;
	private PersonalAccount mPersonalAccount;
	/**
	 * Process id, reference number and sequence number are free strings, with no format or
	 * uniqueness check here.
	 */
	private String mProcessId;
	private String mReferenceNumber;
	private String mSequenceNumber;
	private com.dravodor.accounting.domain.taxcode.TaxCode mTaxCode;
	private Date mTaxDate;
	private com.dravodor.accounting.domain.termsofpayment.ITermOfPayment mTermOfPayment;
	private Date mTransactionDate;
	private Date mValueDate;

	public BigDecimal getAmount() {
		return mAmount;
	}

	public void setAmount(BigDecimal value) {
		mAmount = value;
	}

	/**
	 * Returns the stored array itself, so writing into the result changes this object's codes.
	 */
	public String[] getAnalysisCodes() {
		return mAnalysisCodes;
	}

	public void setAnalysisCodes(String[] value) {
		mAnalysisCodes = value;
	}

	public com.dravodor.accounting.domain.personalaccount.PersonalAccountBankAddress getBankAddress() {
		return mBankAddress;
	}

	public void setBankAddress(com.dravodor.accounting.domain.personalaccount.PersonalAccountBankAddress value) {
		mBankAddress = value;
	}

	public BigDecimal getBaseAmount() {
		return mBaseAmount;
	}

	public void setBaseAmount(BigDecimal value) {
		mBaseAmount = value;
	}

	public ConversionRate getConversionRate() {
		return mConversionRate;
	}

	public void setConversionRate(ConversionRate value) {
		mConversionRate = value;
	}

	/**
	 * The currency is typed as the ICurrency interface, so any implementation can be stored.
	 */
	public ICurrency getCurrency() {
		return mCurrency;
	}

	public void setCurrency(ICurrency value) {
		mCurrency = value;
	}

	public boolean isDebit() {
		return mDebit;
	}

	public void setDebit(boolean value) {
		mDebit = value;
	}

	public Date getDocumentDate() {
		return mDocumentDate;
	}

	public void setDocumentDate(Date value) {
		mDocumentDate = value;
	}

	public Date getDueDate() {
		return mDueDate;
	}

	public void setDueDate(Date value) {
		mDueDate = value;
	}

	public com.dravodor.accounting.domain.financialyear.FinancialYear getFinancialYear() {
		return mFinancialYear;
	}

	public void setFinancialYear(com.dravodor.accounting.domain.financialyear.FinancialYear value) {
		mFinancialYear = value;
	}

	public boolean isInputTax() {
		return mInputTax;
	}

	public void setInputTax(boolean value) {
		mInputTax = value;
	}

	public boolean isInstalment() {
		return mInstalment;
	}

	public void setInstalment(boolean value) {
		mInstalment = value;
	}

	/**
	 * Kept alongside mPersonalAccount; both can be set, and nothing here makes one exclude the
	 * other.
	 */
	public CustSupAddress getOneOffAccountAddress() {
		return mOneOffAccountAddress;
	}

	public void setOneOffAccountAddress(CustSupAddress value) {
		mOneOffAccountAddress = value;
	}

	public OpenItemAllocation getOpenItemAllocation() {
		return mOpenItemAllocation;
	}

	public void setOpenItemAllocation(OpenItemAllocation value) {
		mOpenItemAllocation = value;
	}

	public ModeOfPayment getPaymentType() {
		return mPaymentType;
	}

	public void setPaymentType(ModeOfPayment value) {
		mPaymentType = value;
	}

	public PersonalAccount getPersonalAccount() {
		return mPersonalAccount;
	}

	public void setPersonalAccount(PersonalAccount value) {
		mPersonalAccount = value;
	}

	public String getProcessId() {
		return mProcessId;
	}

	public void setProcessId(String value) {
		mProcessId = value;
	}

	public String getReferenceNumber() {
		return mReferenceNumber;
	}

	public void setReferenceNumber(String value) {
		mReferenceNumber = value;
	}

	public String getSequenceNumber() {
		return mSequenceNumber;
	}

	public void setSequenceNumber(String value) {
		mSequenceNumber = value;
	}

	public com.dravodor.accounting.domain.taxcode.TaxCode getTaxCode() {
		return mTaxCode;
	}

	public void setTaxCode(com.dravodor.accounting.domain.taxcode.TaxCode value) {
		mTaxCode = value;
	}

	public Date getTaxDate() {
		return mTaxDate;
	}

	public void setTaxDate(Date value) {
		mTaxDate = value;
	}

	public com.dravodor.accounting.domain.termsofpayment.ITermOfPayment getTermOfPayment() {
		return mTermOfPayment;
	}

	public void setTermOfPayment(com.dravodor.accounting.domain.termsofpayment.ITermOfPayment value) {
		mTermOfPayment = value;
	}

	public Date getTransactionDate() {
		return mTransactionDate;
	}

	public void setTransactionDate(Date value) {
		mTransactionDate = value;
	}

	public Date getValueDate() {
		return mValueDate;
	}

	public void setValueDate(Date value) {
		mValueDate = value;
	}
}
