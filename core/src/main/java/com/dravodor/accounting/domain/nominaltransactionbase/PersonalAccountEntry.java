package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.openitem.IOpenItem;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import java.math.BigDecimal;

public class PersonalAccountEntry extends NominalLedgerEntry implements IPersonalAccountEntry {
	private CustSupAddress mCustSupAddress;
	private String mDescription;
	private boolean mDownPaymentInputTax;
	private String mDownPaymentProcessId;
	private Object mOneOffAccountAddress;
	private CustSupAddress mOneOffAddressFromOpenItem;
	private PrepaidTax mPrepaidTax;
	private Object mReverseAllocation;
	private Object mTypeOfOpenItems;
	private BigDecimal mDownPaymentDiscountAmount;
	private TaxCode mDownPaymentTaxCode;
	private OpenItem[] mOpenItems;
	private String mProcessId;


	public PersonalAccountEntry(InvoiceTransaction invoiceTransaction) {
		throw new UnsupportedOperationException("PersonalAccountEntry.<init>");
	}

	public PersonalAccountEntry(PersonalAccountEntry personalAccountEntry, InvoiceTransaction invoiceTransaction, CancelData cancelData) {
		throw new UnsupportedOperationException("PersonalAccountEntry.<init>");
	}

	public void adjustInvoices() {
		throw new UnsupportedOperationException("PersonalAccountEntry.adjustInvoices");
	}

	public void adjustPrepaidOpenItems() {
		throw new UnsupportedOperationException("PersonalAccountEntry.adjustPrepaidOpenItems");
	}

	public void checkOpenItems() {
		throw new UnsupportedOperationException("PersonalAccountEntry.checkOpenItems");
	}

	public void checkPrepaidPaEntry() {
		throw new UnsupportedOperationException("PersonalAccountEntry.checkPrepaidPaEntry");
	}

	public CustSupAddress getCustSupAddress() {
		return mCustSupAddress;
	}

	public String getDescription() {
		return mDescription;
	}

	public boolean getDownPaymentInputTax() {
		return mDownPaymentInputTax;
	}

	public String getDownPaymentProcessId() {
		return mDownPaymentProcessId;
	}

	public Object getOneOffAccountAddress() {
		return mOneOffAccountAddress;
	}

	public CustSupAddress getOneOffAddressFromOpenItem() {
		return mOneOffAddressFromOpenItem;
	}

	public static PersonalAccountEntry getPersonalAccountEntry(String string, int iValue) {
		throw new UnsupportedOperationException("PersonalAccountEntry.getPersonalAccountEntry");
	}

	public PrepaidTax getPrepaidTax() {
		return mPrepaidTax;
	}

	public Object getReverseAllocation() {
		return mReverseAllocation;
	}

	public Object getTypeOfOpenItems() {
		return mTypeOfOpenItems;
	}

	public boolean hasAllocatedOpenItem() {
		throw new UnsupportedOperationException("PersonalAccountEntry.hasAllocatedOpenItem");
	}

	public boolean hasOpenItemIncludedInInstalment() {
		throw new UnsupportedOperationException("PersonalAccountEntry.hasOpenItemIncludedInInstalment");
	}

	public boolean hasOpenItemIncludedInPaymentSession() {
		throw new UnsupportedOperationException("PersonalAccountEntry.hasOpenItemIncludedInPaymentSession");
	}

	public boolean requiresPaymentEffectiveDate() {
		throw new UnsupportedOperationException("PersonalAccountEntry.requiresPaymentEffectiveDate");
	}

	public void setDownPaymentDiscountAmount(BigDecimal bigDecimal) {
		mDownPaymentDiscountAmount = bigDecimal;
	}

	public void setDownPaymentTaxCode(TaxCode taxCode) {
		mDownPaymentTaxCode = taxCode;
	}

	public void setOneOffAccountAddress(CustSupAddress custSupAddress, boolean bValue) {
		throw new UnsupportedOperationException("PersonalAccountEntry.setOneOffAccountAddress");
	}

	public void setOpenItems(OpenItem[] openItem) {
		mOpenItems = openItem;
	}

	public void setPrepaidTax(PrepaidTax prepaidTax) {
		mPrepaidTax = prepaidTax;
	}

	public void setProcessId(String string) {
		mProcessId = string;
	}

	@Override
	public IOpenItem[] getOpenItems() {
		throw new UnsupportedOperationException("PersonalAccountEntry.getOpenItems");
	}

	@Override
	public boolean changedDescription() {
		throw new UnsupportedOperationException("PersonalAccountEntry.changedDescription");
	}
}
