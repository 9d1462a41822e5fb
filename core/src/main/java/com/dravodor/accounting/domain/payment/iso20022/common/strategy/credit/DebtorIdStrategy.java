package com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit;

import com.dravodor.framework.domain.payment.sepa.data.PartyData;

public class DebtorIdStrategy {

	public static boolean isDebtorIdApplicable() {
		throw new UnsupportedOperationException("DebtorIdStrategy.isDebtorIdApplicable");
	}

	public static String getDebtorId(PartyData arg0) {
		throw new UnsupportedOperationException("DebtorIdStrategy.getDebtorId");
	}
}
