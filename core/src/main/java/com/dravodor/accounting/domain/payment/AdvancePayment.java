package com.dravodor.accounting.domain.payment;

import java.math.BigDecimal;
import com.branerix.igf.ca.model.currency.CurrencyModel;
import com.dravodor.accounting.domain.personalaccount.Customer;
import java.util.Date;
import com.dravodor.framework.basictypes.addresses.IPostalAddress;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.framework.domain.paymentbase.Payment;

public class AdvancePayment implements Payment {

	private boolean mStop;

	public static String getDeviatingOwner() {
		throw new UnsupportedOperationException("AdvancePayment.getDeviatingOwner");
	}

	public Object getLedgerType() {
		throw new UnsupportedOperationException("AdvancePayment.getLedgerType");
	}

	public Customer getPersonalAccount() {
		throw new UnsupportedOperationException("AdvancePayment.getPersonalAccount");
	}

	public NLAccountCompanySetting getNominalAccount() {
		throw new UnsupportedOperationException("AdvancePayment.getNominalAccount");
	}

	public String getReferenceNumber() {
		throw new UnsupportedOperationException("AdvancePayment.getReferenceNumber");
	}

	public IPostalAddress getPostalAddress() {
		throw new UnsupportedOperationException("AdvancePayment.getPostalAddress");
	}

	public Container isSepaPayment() {
		throw new UnsupportedOperationException("AdvancePayment.isSepaPayment");
	}

	public Date getSepaDirectDebitExecuteDate() {
		throw new UnsupportedOperationException("AdvancePayment.getSepaDirectDebitExecuteDate");
	}

	public BigDecimal getAmount() {
		throw new UnsupportedOperationException("AdvancePayment.getAmount");
	}

	public String getSwift() {
		throw new UnsupportedOperationException("AdvancePayment.getSwift");
	}

	public String getBankName() {
		throw new UnsupportedOperationException("AdvancePayment.getBankName");
	}

	public String getShortAddressOwner() {
		throw new UnsupportedOperationException("AdvancePayment.getShortAddressOwner");
	}

	public CurrencyModel getCurrency() {
		throw new UnsupportedOperationException("AdvancePayment.getCurrency");
	}

	public String getBankSortingCode() {
		throw new UnsupportedOperationException("AdvancePayment.getBankSortingCode");
	}

	public boolean isFinancePayment() {
		throw new UnsupportedOperationException("AdvancePayment.isFinancePayment");
	}

	public boolean isUrgentPayment() {
		throw new UnsupportedOperationException("AdvancePayment.isUrgentPayment");
	}

	public String getBankAccountNumber() {
		throw new UnsupportedOperationException("AdvancePayment.getBankAccountNumber");
	}

	public Object getBankCountry() {
		throw new UnsupportedOperationException("AdvancePayment.getBankCountry");
	}

	public String getObjectid() {
		throw new UnsupportedOperationException("AdvancePayment.getObjectid");
	}

	public boolean isGeneratePayment() {
		throw new UnsupportedOperationException("AdvancePayment.isGeneratePayment");
	}

	public GeneratePaymentSession getPaymentSession() {
		throw new UnsupportedOperationException("AdvancePayment.getPaymentSession");
	}

	public Date getDocumentDate() {
		throw new UnsupportedOperationException("AdvancePayment.getDocumentDate");
	}

	public void requireLoaded() {
		throw new UnsupportedOperationException("AdvancePayment.requireLoaded");
	}

	public void protocol(String arg0, Date arg1, Date arg2) {
		throw new UnsupportedOperationException("AdvancePayment.protocol");
	}

	public boolean isNew() {
		throw new UnsupportedOperationException("AdvancePayment.isNew");
	}

	public boolean getTypeOfPayment() {
		throw new UnsupportedOperationException("AdvancePayment.getTypeOfPayment");
	}

	public void setStop(boolean arg0) {
		mStop = arg0;
	}

	public boolean hasBankAccountNumberChanged() {
		throw new UnsupportedOperationException("AdvancePayment.hasBankAccountNumberChanged");
	}

	public String getNote() {
		throw new UnsupportedOperationException("AdvancePayment.getNote");
	}

	public String getPostChequeAccount() {
		throw new UnsupportedOperationException("AdvancePayment.getPostChequeAccount");
	}

	public boolean isAdvancePayment() {
		throw new UnsupportedOperationException("AdvancePayment.isAdvancePayment");
	}

	public String getPaymentNote() {
		throw new UnsupportedOperationException("AdvancePayment.getPaymentNote");
	}
}
