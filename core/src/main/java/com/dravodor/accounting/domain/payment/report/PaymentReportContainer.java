package com.dravodor.accounting.domain.payment.report;

import com.dravodor.accounting.domain.payment.FinancePayment;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import com.dravodor.accounting.persistency.genpayremitoi.GenpayremitoiContainer;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;

public class PaymentReportContainer {

	public PaymentReportContainer(PaymentInfoData arg0, String arg1, Object arg2) {
	}

	public String getEsrNumber(FinancePayment arg0) {
		throw new UnsupportedOperationException("PaymentReportContainer.getEsrNumber");
	}

	public String getBankAccountOid(FinancePayment arg0) {
		throw new UnsupportedOperationException("PaymentReportContainer.getBankAccountOid");
	}

	public Object getPaymentInfoData() {
		throw new UnsupportedOperationException("PaymentReportContainer.getPaymentInfoData");
	}

	public String getPaymentOid(GenpayremitoiContainer arg0) {
		throw new UnsupportedOperationException("PaymentReportContainer.getPaymentOid");
	}

	public FinancePayment getPayment(GenpayremitoiContainer arg0, GeneratePaymentSession arg1) {
		throw new UnsupportedOperationException("PaymentReportContainer.getPayment");
	}
}
