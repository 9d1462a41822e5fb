package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import java.util.Arrays;
import java.util.Date;

/** The ten analysis code values of an employee in one period. */
class RPCEEAnalyseCode extends RPCPeriod {
	final String[] mAnlysisValues;

	public RPCEEAnalyseCode(Date pValidFrom, Date pValidUntil, String ac0, String ac1, String ac2, String ac3, String ac4,
			String ac5, String ac6, String ac7, String ac8, String ac9) {
		mValidFrom = pValidFrom;
		mValidUntil = pValidUntil;
		// Index i holds ac i, so the order of the arguments counts.
		mAnlysisValues = new String[] { ac0, ac1, ac2, ac3, ac4, ac5, ac6, ac7, ac8, ac9 };
	}

	/** Same ten values, whatever the period. */
	public boolean isEqualContent(RPCEEAnalyseCode other) {
		// Arrays.equals compares element by element; null entries at the same index match.
		return other != null && Arrays.equals(mAnlysisValues, other.mAnlysisValues);
	}
}
