package com.dravodor.accounting.domain.payment.iso20022.foreign;

import com.dravodor.framework.domain.payment.sepa.data.TransactionInfoData;

public class IsoForeignPaymentUtils {

	public static boolean needsBankSortingCode(TransactionInfoData arg0) {
		throw new UnsupportedOperationException("IsoForeignPaymentUtils.needsBankSortingCode");
	}
}
