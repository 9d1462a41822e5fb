package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import java.util.Date;
import com.dravodor.framework.domain.paymentbase.PaymentSession;

public class FinancePaymentSession extends PaymentSession {

	public static String getName() {
		throw new UnsupportedOperationException("FinancePaymentSession.getName");
	}

	public Date getCreationDate() {
		throw new UnsupportedOperationException("FinancePaymentSession.getCreationDate");
	}

	public AccountingCompany getAccountingCompany() {
		throw new UnsupportedOperationException("FinancePaymentSession.getAccountingCompany");
	}

	public String getIBankAccount() {
		throw new UnsupportedOperationException("FinancePaymentSession.getIBankAccount");
	}

	public boolean getIsDirectDebit() {
		throw new UnsupportedOperationException("FinancePaymentSession.getIsDirectDebit");
	}

	public boolean isGeneratePaymentSession() {
		throw new UnsupportedOperationException("FinancePaymentSession.isGeneratePaymentSession");
	}

	public boolean getIsForeignPayment() {
		throw new UnsupportedOperationException("FinancePaymentSession.getIsForeignPayment");
	}

	public Date getExecuteDate() {
		throw new UnsupportedOperationException("FinancePaymentSession.getExecuteDate");
	}

	public static boolean isPayment() {
		throw new UnsupportedOperationException("FinancePaymentSession.isPayment");
	}

	public static Object getFinanceSetup() {
		throw new UnsupportedOperationException("FinancePaymentSession.getFinanceSetup");
	}

	public FinancePayment[] getFinancePayments() {
		throw new UnsupportedOperationException("FinancePaymentSession.getFinancePayments");
	}

	public Object getCompany() {
		throw new UnsupportedOperationException("FinancePaymentSession.getCompany");
	}

	public boolean getGenerateSepa() {
		throw new UnsupportedOperationException("FinancePaymentSession.getGenerateSepa");
	}

	public String getObjectid() {
		throw new UnsupportedOperationException("FinancePaymentSession.getObjectid");
	}
}
