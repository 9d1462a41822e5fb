package com.dravodor.personnel.domain.reports.wagetax;

import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.reports.library.ReportEmployeesHandlingHelper;
import com.dravodor.personnel.domain.reports.wagetaxperemployee.WageTaxEnum;
import com.dravodor.personnel.domain.reports.wagetaxperemployee.WageTaxPerEmployeeReportDataSource;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Wage tax return form from 2019: the church tax lines start at line 26, amounts of the previous
 * and of earlier years have lines of their own, and the energy price allowance (2022) is booked
 * when asked for. The allowance of the bean's month is also summed as seen now and as seen before
 * the last calculation (end of the previous month), which a correction of the allowance compares.
 */
public class WageTaxValuePositonFactory2019 extends WageTaxValuePositonFactory {

	/**
	 * The same value type that bookPosition books as the energy price allowance.
	 */
	private static final String[] EPP = { "102590" };

	/**
	 * Both fields change only in runs with mitEPP. In between, the getters return what the earlier
	 * runs left.
	 */
	private BigDecimal mEPPAktuellerMonat = BigDecimal.ZERO;
	private BigDecimal mEPPVormonatMonat = BigDecimal.ZERO;

	@Override
	protected int firstChurchTaxLine() {
		return 26;
	}

	@Override
	protected boolean withYearClasses() {
		return true;
	}

	public void run(WageTaxPerEmployeeReportDataSource dataSource, WageTaxEmployeeBean eWT, String[] valueTypeNumbers,
			boolean mitEPP, WageTaxEnum wageTaxEnum) {
		// wageTaxEnum is the year class used for beans that are not distinguished.
		book(eWT, null, mitEPP, wageTaxEnum);
		if (mitEPP) {
			// Read after booking, since book only sums 102590 when mitEPP is set.
			mEPPAktuellerMonat = eWT.getFIELD_Energiepreispauschale();
			// The key date is the day before the first of the effective month, so an effective
			// date of 15.03.2024 gives 29.02.2024.
			Date before = DateHelper.yesterday(DateHelper.getFirstDayOfMonth(dataSource.getForEffectiveDate()));
			for (ValuepositionContainer vp : ReportEmployeesHandlingHelper.getValuePositionsLi(eWT.getOidEmployee(), EPP,
					before, eWT.getEmployeeStartDate(), eWT.getEmployeeEndDate())) {
				// Adds to what the field already holds.
				mEPPVormonatMonat = mEPPVormonatMonat.add(vp.results);
			}
		}
	}

	public BigDecimal getEPPAktuellerMonat() {
		return mEPPAktuellerMonat;
	}

	public BigDecimal getEPPVormonatMonat() {
		return mEPPVormonatMonat;
	}
}
