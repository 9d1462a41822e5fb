package com.dravodor.personnel.domain.reports.wagetax;

/**
 * Wage tax return form 2018: the church tax lines start at line 27.
 */
public class WageTaxValuePositonFactory2018 extends WageTaxValuePositonFactory2015 {

	@Override
	protected int firstChurchTaxLine() {
		return 27;
	}
}
