package com.dravodor.accounting.domain.payment.export.xml.util;

import com.dravodor.accounting.domain.bankaccount.IBankAccount;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.framework.domain.payment.sepa.data.PartyData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;

public class PaymentDataUtils {

	public static LocationData getAddress(PartyData arg0) {
		throw new UnsupportedOperationException("PaymentDataUtils.getAddress");
	}

	public static boolean isUnicreditMulticashBGPaymentFormat(PaymentInfoData arg0) {
		throw new UnsupportedOperationException("PaymentDataUtils.isUnicreditMulticashBGPaymentFormat");
	}

	public static String getChargesIBAN(PaymentInfoData arg0) {
		throw new UnsupportedOperationException("PaymentDataUtils.getChargesIBAN");
	}

	public static IBankAccount getBankAccount(PaymentInfoData arg0) {
		throw new UnsupportedOperationException("PaymentDataUtils.getBankAccount");
	}

	public static boolean isChargesIBANSet(PaymentInfoData arg0) {
		throw new UnsupportedOperationException("PaymentDataUtils.isChargesIBANSet");
	}
}
