package com.dravodor.accounting.domain.payment.iso20022.foreign;

import com.dravodor.framework.domain.payment.sepa.data.TransactionInfoData;

public final class IsoForeignPaymentUtils {

	private IsoForeignPaymentUtils() {
	}

	/**
	 * A foreign payee's bank is named by its national sorting code (ClrSysMmbId) when there is no
	 * BIC to name it and a sorting code is known.
	 */
	public static boolean needsBankSortingCode(TransactionInfoData payment) {
		// A present BIC always wins, and blank counts as missing for both values.
		boolean noBic = payment.getBic() == null || payment.getBic().isBlank();
		return noBic && payment.getBankSortingCode() != null && !payment.getBankSortingCode().isBlank();
	}
}
