package com.dravodor.personnel.domain.employee;

import com.dravodor.base.types.date.DateHelper;
import java.util.Date;

/**
 * Bean {@code eeCalculationHistoric}: the first day that the payroll calculates historically for a
 * calculation start (the stored start of calculation of a company, any day of its month): payroll
 * is calculated by months, so it is the first day of that month; without a start there is none.
 */
public class EECalculationHistoric implements IEECalculationHistoric {

	@Override
	public Date getCalculationHistoric(Date pDate0) {
		// A start on the 17th of a month gives the 1st of that month; a null start gives null.
		return pDate0 == null ? null : DateHelper.getFirstDayOfMonth(pDate0);
	}
}
