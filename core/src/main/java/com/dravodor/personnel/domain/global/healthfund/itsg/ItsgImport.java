package com.dravodor.personnel.domain.global.healthfund.itsg;

import com.dravodor.base.types.date.DateHelper;

import java.util.Date;

/** Common data of an import of ITSG health fund master data. */
public class ItsgImport {
	/**
	 * @return Effective date of the tariff periods an import creates: the day the import runs
	 */
	public static Date getItsgBegin() {
		// Not fixed per import: every call reads the current day again.
		return DateHelper.today();
	}
}
