package com.dravodor.accounting.servantimpl.paymentrun;

import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import java.util.List;

public class PaymentRunSessionMapper {

	public static GeneratePaymentSession getGeneratePaymentSession(String arg0) {
		throw new UnsupportedOperationException("PaymentRunSessionMapper.getGeneratePaymentSession");
	}

	public static List<FinancePaymentSession> makeExportPaymentSessions(GeneratePaymentSession arg0) {
		throw new UnsupportedOperationException("PaymentRunSessionMapper.makeExportPaymentSessions");
	}

	public static Object getPayments(GeneratePaymentSession arg0) {
		throw new UnsupportedOperationException("PaymentRunSessionMapper.getPayments");
	}
}
