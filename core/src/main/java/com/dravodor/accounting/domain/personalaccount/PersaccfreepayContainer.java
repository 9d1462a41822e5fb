/*
 * Carries one PERSACCFREEPAY_T row; PeriodFreeFromPayment keeps the same six values, and
 * PersonalAccount fetches rows ordered by frommonth, then fromday.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** Row of PERSACCFREEPAY_T. */
public class PersaccfreepayContainer extends PersistencyContainer {

	public String oidpersonalaccount;
	public short fromday;
	public short frommonth;
	public short today;
	public short tomonth;
	public String oidtermofpayment;
}
