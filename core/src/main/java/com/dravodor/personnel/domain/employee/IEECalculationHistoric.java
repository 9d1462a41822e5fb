/*
 * One method that maps a given date to another date.
 */
package com.dravodor.personnel.domain.employee;

import java.util.Date;

public interface IEECalculationHistoric {

	Date getCalculationHistoric(Date pDate0);
}
