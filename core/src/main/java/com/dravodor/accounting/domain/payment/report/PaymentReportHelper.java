package com.dravodor.accounting.domain.payment.report;

import java.math.BigDecimal;
import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;

public class PaymentReportHelper {

	public static Object makePaymentInfoDataForAsciiFile(FinancePaymentSession arg0) {
		throw new UnsupportedOperationException("PaymentReportHelper.makePaymentInfoDataForAsciiFile");
	}

	public static Object getPersonalAccontNotes(PersonalAccount arg0) {
		throw new UnsupportedOperationException("PaymentReportHelper.getPersonalAccontNotes");
	}

	public static BigDecimal format(BigDecimal arg0, ICurrency arg1) {
		throw new UnsupportedOperationException("PaymentReportHelper.format");
	}

	public static BigDecimal setSignum(Object arg0, Object arg1, boolean arg2) {
		throw new UnsupportedOperationException("PaymentReportHelper.setSignum");
	}

	public static Object getFileNameAscii(FinancePaymentSession arg0, Object arg1) {
		throw new UnsupportedOperationException("PaymentReportHelper.getFileNameAscii");
	}

	public static String getFileName(boolean arg0, boolean arg1, String arg2, FinancePaymentSession arg3) {
		throw new UnsupportedOperationException("PaymentReportHelper.getFileName");
	}
}
