package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.billofexchange.BillOfExchange;
import com.dravodor.accounting.domain.cashtransaction.CashTransaction;
import java.util.Date;
import com.dravodor.accounting.nominaltransactionbase.LedgerTypeEnum;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.framework.paymentbase.PaymentTransactionTypeEnum;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.framework.paymentbase.SepaDirectDebitTypeEnum;

public class FinancePaymentData {

	public BankAccount getBankAccount() {
		throw new UnsupportedOperationException("FinancePaymentData.getBankAccount");
	}

	public LedgerTypeEnum getLedgerType() {
		throw new UnsupportedOperationException("FinancePaymentData.getLedgerType");
	}

	public NLAccountCompanySetting getNominalAccount() {
		throw new UnsupportedOperationException("FinancePaymentData.getNominalAccount");
	}

	public PersonalAccount getPersonalAccount() {
		throw new UnsupportedOperationException("FinancePaymentData.getPersonalAccount");
	}

	public CashTransaction getCashTransaction() {
		throw new UnsupportedOperationException("FinancePaymentData.getCashTransaction");
	}

	public PaymentTransactionTypeEnum getPaymentTransactionType() {
		throw new UnsupportedOperationException("FinancePaymentData.getPaymentTransactionType");
	}

	public String getPaymentTransactionCode() {
		throw new UnsupportedOperationException("FinancePaymentData.getPaymentTransactionCode");
	}

	public BillOfExchange getBillOfExchange() {
		throw new UnsupportedOperationException("FinancePaymentData.getBillOfExchange");
	}

	public Date getDueDate() {
		throw new UnsupportedOperationException("FinancePaymentData.getDueDate");
	}

	public boolean isZ5a() {
		throw new UnsupportedOperationException("FinancePaymentData.isZ5a");
	}

	public String getProcessId() {
		throw new UnsupportedOperationException("FinancePaymentData.getProcessId");
	}

	public String getSepaMandate() {
		throw new UnsupportedOperationException("FinancePaymentData.getSepaMandate");
	}

	public Date getSepaMandateDate() {
		throw new UnsupportedOperationException("FinancePaymentData.getSepaMandateDate");
	}

	public SepaDirectDebitTypeEnum getSepaDirectDebitType() {
		throw new UnsupportedOperationException("FinancePaymentData.getSepaDirectDebitType");
	}

	public boolean isSepaOneOffDirectDebit() {
		throw new UnsupportedOperationException("FinancePaymentData.isSepaOneOffDirectDebit");
	}

	public Date getSepaLastUsage() {
		throw new UnsupportedOperationException("FinancePaymentData.getSepaLastUsage");
	}

	public Date getValidUntil() {
		throw new UnsupportedOperationException("FinancePaymentData.getValidUntil");
	}

	public WhitelistCheckState getWhitelistCheckState() {
		throw new UnsupportedOperationException("FinancePaymentData.getWhitelistCheckState");
	}

	public Date getWhitelistCheckedOn() {
		throw new UnsupportedOperationException("FinancePaymentData.getWhitelistCheckedOn");
	}

	public String getWhitelistCheckRequestId() {
		throw new UnsupportedOperationException("FinancePaymentData.getWhitelistCheckRequestId");
	}

	public String getWhitelistCheckErrorCode() {
		throw new UnsupportedOperationException("FinancePaymentData.getWhitelistCheckErrorCode");
	}
}
