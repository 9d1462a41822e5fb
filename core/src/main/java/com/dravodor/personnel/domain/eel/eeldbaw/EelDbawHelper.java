package com.dravodor.personnel.domain.eel.eeldbaw;

import com.dravodor.personnel.domain.eel.EelEmployee;
import com.dravodor.personnel.domain.eel.EelValues;
import java.util.Date;

/** Values of the DBAW block: the SV days of the billing periods. */
public class EelDbawHelper {
	/** the SV days of the billing month starting at the date */
	public static int getTage(EelEmployee eelEmployee, Date monthBegin) {
		// monthBegin is taken as the first day of the billing month whose days are counted.
		return EelValues.svDays(eelEmployee, monthBegin);
	}
}
