package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.interfaces.ICurrency;
import java.math.BigDecimal;

public class InvoiceAllocationRemainderOpenItemData {
	private BigDecimal mAmount;
	private Object mAnalysisCodes;
	private Object mBankAddress;
	private BigDecimal mBaseAmount;
	private ConversionRate mConversionRate;
	private ICurrency mCurrency;
	private boolean mDebit;
	private Object mDocumentDate;
	private Object mDueDate;
	private Object mFinancialYear;
	private boolean mInputTax;
	private boolean mInstalment;
	private CustSupAddress mOneOffAccountAddress;
	private OpenItemAllocation mOpenItemAllocation;
	private ModeOfPayment mPaymentType;
	private PersonalAccount mPersonalAccount;
	private String mProcessId;
	private String mReferenceNumber;
	private String mSequenceNumber;
	private Object mTaxCode;
	private Object mTaxDate;
	private Object mTermOfPayment;
	private Object mTransactionDate;
	private Object mValueDate;


	public void setAmount(BigDecimal bigDecimal) {
		mAmount = bigDecimal;
	}

	public void setAnalysisCodes(Object object) {
		mAnalysisCodes = object;
	}

	public void setBankAddress(Object object) {
		mBankAddress = object;
	}

	public void setBaseAmount(BigDecimal bigDecimal) {
		mBaseAmount = bigDecimal;
	}

	public void setConversionRate(ConversionRate conversionRate) {
		mConversionRate = conversionRate;
	}

	public void setCurrency(ICurrency iCurrency) {
		mCurrency = iCurrency;
	}

	public void setDebit(boolean bValue) {
		mDebit = bValue;
	}

	public void setDocumentDate(Object object) {
		mDocumentDate = object;
	}

	public void setDueDate(Object object) {
		mDueDate = object;
	}

	public void setFinancialYear(Object object) {
		mFinancialYear = object;
	}

	public void setInputTax(boolean bValue) {
		mInputTax = bValue;
	}

	public void setInstalment(boolean bValue) {
		mInstalment = bValue;
	}

	public void setOneOffAccountAddress(CustSupAddress custSupAddress) {
		mOneOffAccountAddress = custSupAddress;
	}

	public void setOpenItemAllocation(OpenItemAllocation openItemAllocation) {
		mOpenItemAllocation = openItemAllocation;
	}

	public void setPaymentType(ModeOfPayment modeOfPayment) {
		mPaymentType = modeOfPayment;
	}

	public void setPersonalAccount(PersonalAccount personalAccount) {
		mPersonalAccount = personalAccount;
	}

	public void setProcessId(String string) {
		mProcessId = string;
	}

	public void setReferenceNumber(String string) {
		mReferenceNumber = string;
	}

	public void setSequenceNumber(String string) {
		mSequenceNumber = string;
	}

	public void setTaxCode(Object object) {
		mTaxCode = object;
	}

	public void setTaxDate(Object object) {
		mTaxDate = object;
	}

	public void setTermOfPayment(Object object) {
		mTermOfPayment = object;
	}

	public void setTransactionDate(Object object) {
		mTransactionDate = object;
	}

	public void setValueDate(Object object) {
		mValueDate = object;
	}
}
