package com.dravodor.personnel.domain.eel.receive;

import com.dravodor.personnel.domain.eel.eelaccount.EelAccount;
import java.math.BigDecimal;

/** Bean {@code eelReceiveHelper}: values EelReceive takes over from a health fund's answer. */
public class EelReceiveHelper {
	/**
	 * The calendar-daily sick pay of an answer with reason 71 (DBHE): its net amount, the value
	 * the absence keeps as stick pay beside the comparison net (§ 23c SGB IV).
	 */
	public BigDecimal getEelAmount(EelAccount eelAccount) {
		// Throws NullPointerException when the account has no DSLW record, or that record has no
		// DBHE.
		return eelAccount.getEelDslw().getDbhe().getEelNetto();
	}
}
