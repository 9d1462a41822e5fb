package com.dravodor.personnel.domain.reports.wagetax;

import com.dravodor.personnel.domain.reports.wagetaxperemployee.WageTaxEnum;
import com.dravodor.personnel.domain.reports.wagetaxperemployee.WageTaxPerEmployeeReportDataSource;

/**
 * Wage tax return form from 2010: the chamber contribution is reported for every plant.
 */
public class WageTaxValuePositonFactory2010 extends WageTaxValuePositonFactory {

	/**
	 * No plant filter is passed, so every plant's chamber contribution is booked. Only the current
	 * year is booked, and the energy price allowance stays off.
	 */
	public void run(WageTaxPerEmployeeReportDataSource dataSource, WageTaxEmployeeBean eWT, String[] valueTypeNumbers) {
		book(eWT, null, false, WageTaxEnum.WTE_AKTUELLES_JAHR);
	}
}
