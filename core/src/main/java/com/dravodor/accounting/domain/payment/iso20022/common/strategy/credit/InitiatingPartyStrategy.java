package com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit;

import com.dravodor.framework.domain.payment.sepa.data.PartyData;

public class InitiatingPartyStrategy {

	public static boolean isCompanyIdApplicable() {
		throw new UnsupportedOperationException("InitiatingPartyStrategy.isCompanyIdApplicable");
	}

	public static String getCompanyId(PartyData arg0) {
		throw new UnsupportedOperationException("InitiatingPartyStrategy.getCompanyId");
	}
}
