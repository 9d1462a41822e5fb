package com.dravodor.framework.domain.paymentbase;

import java.util.Date;
import com.dravodor.interfaces.IBankAccount;

public class PaymentSession {

	public static Date getCreationDate() {
		throw new UnsupportedOperationException("PaymentSession.getCreationDate");
	}

	public static Object getCompany() {
		throw new UnsupportedOperationException("PaymentSession.getCompany");
	}

	public IBankAccount getIBankAccount() {
		throw new UnsupportedOperationException("PaymentSession.getIBankAccount");
	}

	public Payment[] getPaymentsForDirectDebit() {
		throw new UnsupportedOperationException("PaymentSession.getPaymentsForDirectDebit");
	}

	public Payment[] getPaymentsForBacs() {
		throw new UnsupportedOperationException("PaymentSession.getPaymentsForBacs");
	}

	public boolean getIsForeignPayment() {
		throw new UnsupportedOperationException("PaymentSession.getIsForeignPayment");
	}

	public static Date getExecuteDate() {
		throw new UnsupportedOperationException("PaymentSession.getExecuteDate");
	}
}
