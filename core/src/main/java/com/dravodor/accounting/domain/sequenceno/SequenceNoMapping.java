package com.dravodor.accounting.domain.sequenceno;

import com.dravodor.accounting.domain.financialyear.FinancialYear;
import java.util.Date;

public class SequenceNoMapping {

	public static void giveBackSequenceNumber(FinancialYear financialYear, SequenceNo sequenceNo, String string, Date date) {
		throw new UnsupportedOperationException("SequenceNoMapping.giveBackSequenceNumber");
	}
}
