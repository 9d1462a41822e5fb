package com.dravodor.accounting.domain.payment.export.util;

import java.util.Date;
import com.dravodor.accounting.domain.payment.GeneratePayment;

public class PaymentExportHelper {

	public static Date addTargetDaysSEPA(Date arg0, int arg1) {
		throw new UnsupportedOperationException("PaymentExportHelper.addTargetDaysSEPA");
	}

	public static Date resolveRequestedExecutionDate(GeneratePayment arg0) {
		throw new UnsupportedOperationException("PaymentExportHelper.resolveRequestedExecutionDate");
	}
}
