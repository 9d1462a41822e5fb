package com.dravodor.accounting.domain.bankstatementposting.camt;

import java.math.BigDecimal;

public class CamtStatementNumberBuilder {

	public static Object setElctrncSeqNb(BigDecimal arg0) {
		throw new UnsupportedOperationException("CamtStatementNumberBuilder.setElctrncSeqNb");
	}
}
