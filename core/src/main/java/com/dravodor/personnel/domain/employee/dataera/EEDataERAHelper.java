package com.dravodor.personnel.domain.employee.dataera;

import com.dravodor.personnel.domain.employee.Employee;
import java.util.Date;

public class EEDataERAHelper {

	public static String getERAValueForDisplay(Employee pEmployee0, Date pDate1, Date pDate2, EEDataERA pEEDataERA3) {
		throw new UnsupportedOperationException("EEDataERAHelper.getERAValueForDisplay");
	}
}
