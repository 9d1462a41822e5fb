package com.dravodor.personnel.domain.evaluation.libraryimpl;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.tax.Tax;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.GlobalLibrary;
import com.dravodor.personnel.domain.evaluation.library.ICalculationCheck;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;
import com.dravodor.personnel.domain.evaluation.mapper.ValueTypeHelper;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Checks of the current calculation: transition zone (Gleitzone) per insurance branch, increased
 * short-time work benefit rate and the exclusions of the employer's annual wage-tax reconciliation.
 */
public class CalculationCheckImpl implements ICalculationCheck {
	/** wage replacement benefits under progression reservation (certificate line 15): §42b (1) 3 no. 4 EStG */
	private static final int[] VT_LOHNERSATZLEISTUNGEN = { 103500, 400100, 400400, 695200, 695500, 230510, 150526 };
	/** wage free of tax under a double taxation agreement or the foreign activity decree: no. 6 */
	private static final int[] VT_STEUERFREI_DBA = { 103510, 103515 };
	/** regular social insurance wage of the month */
	private static final int[] VT_SV_ENTGELT_LFD = { 130510, 130560 };

	/**
	 * All four libraries come from the caller and are shared with the formula being evaluated.
	 */
	private final CalculationLibrary mCallib;
	private final EmployeeLibrary mEelib;
	private final GlobalLibrary mGllib;
	private final ValuePositionLibrary mWplib;

	public CalculationCheckImpl(CalculationLibrary callib, EmployeeLibrary eelib, GlobalLibrary gllib, ValuePositionLibrary wplib) {
		mCallib = callib;
		mEelib = eelib;
		mGllib = gllib;
		mWplib = wplib;
	}

	public boolean checkGleitzoneKV() throws BusinessDomainException {
		// With a DBBG record whose KV total is null, the employee's own monthly wage decides, as
		// if no DBBG existed.
		return isInGleitzone(mCallib.dbbgVorhanden() ? mCallib.dbbgGAEGKV() : null);
	}

	/** care insurance follows the health insurance wage */
	public boolean checkGleitzonePV() throws BusinessDomainException {
		return isInGleitzone(mCallib.dbbgVorhanden() ? mCallib.dbbgGAEGKV() : null);
	}

	public boolean checkGleitzoneRV() throws BusinessDomainException {
		return isInGleitzone(mCallib.dbbgVorhanden() ? mCallib.dbbgGAEGRV() : null);
	}

	public boolean checkGleitzoneAV() throws BusinessDomainException {
		return isInGleitzone(mCallib.dbbgVorhanden() ? mCallib.dbbgGAEGALV() : null);
	}

	/** the insolvency levy is raised on the pension insurance wage */
	public boolean checkGleitzoneInsG() throws BusinessDomainException {
		return isInGleitzone(mCallib.dbbgVorhanden() ? mCallib.dbbgGAEGRV() : null);
	}

	/**
	 * The wage of the month lies above the lower and up to the upper limit of the transition zone. With a
	 * multiple-employment record (DBBG) its total wage of all employments counts, otherwise the regular social
	 * insurance wage of the month, extrapolated to a full month when the pay period is partial.
	 */
	private boolean isInGleitzone(BigDecimal gesamtEntgeltDbbg) throws BusinessDomainException {
		Date stichtag = mWplib.gueltigAb();
		BigDecimal untergrenze = mGllib.svGleitzonenUntergrenze(stichtag);
		BigDecimal obergrenze = mGllib.svGleitzonenObergrenze(stichtag);
		BigDecimal entgelt = gesamtEntgeltDbbg;
		if (entgelt == null) {
			// Only the regular SV wage of the month is counted; one-off payments do not move it
			// into or out of the zone.
			entgelt = mWplib.summeWPErgebnisVonWertarten(ValueTypeHelper.getValueTypes(VT_SV_ENTGELT_LFD));
			// Extrapolation applies only to a partial pay period; a full month is compared as it
			// is.
			if (mEelib.isTeilLZZVorhanden()) {
				entgelt = mWplib.hochrechnungGleitzonenEntgeltBeiLZZ(entgelt, untergrenze);
			}
		}
		// The lower limit is exclusive and the upper limit inclusive: with limits 100 and 200, a
		// wage of 100 is outside the zone and 200 is inside.
		return BigDecimalMapper.compareTo(entgelt, untergrenze) > 0 && BigDecimalMapper.compareTo(entgelt, obergrenze) <= 0;
	}

	/**
	 * §105 SGB III: 67 percent when the employee has a child allowance on the tax data, 60 percent otherwise; a
	 * deviating rate stored on the tax data (1 = increased, 2 = general) overrides the child allowance.
	 */
	public boolean checkErhoehterLeistungssatz() throws BusinessDomainException {
		// Any value other than 1 or 2 falls back to the child allowance check.
		switch (mEelib.abwLeistungsSatzKug().value()) {
		case 1:
			return true;
		case 2:
			return false;
		default:
			return BigDecimalMapper.compareTo(mEelib.zkf(), BigDecimal.ZERO) > 0;
		}
	}

	/**
	 * True when the employer may not carry out the annual wage-tax reconciliation (§42b EStG) for the year of
	 * the calculation month: the employee is not marked for it, left before 31 December, was taxed in class V or
	 * VI, in class II, III or IV for only part of the year, with an allowance or addition amount, with the factor
	 * procedure, received wage replacement benefits under progression reservation, or had wage free of tax under
	 * a double taxation agreement. The months of the year up to the calculation month are checked.
	 */
	public boolean ausschlussLSTJA() throws BusinessDomainException {
		if (!mEelib.isMarbLStJA()) {
			return true;
		}
		Date gueltigAb = mWplib.gueltigAb();
		// The year and the calculation month come from the evaluated position, not from the case.
		Date jahresBeginn = DateHelper.getFirstDayOfYear(gueltigAb);
		Date jahresEnde = DateHelper.getLastDayOfYear(gueltigAb);
		Date bis = DateHelper.getLastDayOfMonth(gueltigAb);

		Date austritt = mEelib.marbAustritt();
		// A leaving date of 31 December does not exclude; any earlier date in the year does, as
		// does a date in an earlier year.
		if (austritt != null && DateHelper.before(austritt, jahresEnde)) {
			return true;
		}

		Employee employee = mEelib.marb();
		Set<Integer> steuerklassen = new HashSet<Integer>();
		// Steps month by month from 1 January through the calculation month; for a June position
		// this is six tax lookups.
		for (Date monat = jahresBeginn; DateHelper.beforeOrEqual(monat, bis); monat = new VDate(monat).addMonths(1).getDate()) {
			Tax tax = null;
			try {
				tax = employee.getTax(mCallib.berchnungWirksamAb(), monat);
			} catch (BusinessDomainException e) {
				// A month without a tax record is skipped; every other error stops the check.
				if (!FrameWorkExceptionMapper.isHistoryException(e)) {
					throw e;
				}
			}
			if (tax == null) {
				continue;
			}
			int stkl = tax.getTaxBracket();
			// Class V or VI in any single month excludes at once.
			if (stkl == 5 || stkl == 6) {
				return true;
			}
			steuerklassen.add(stkl);
			// Any allowance or addition amount, yearly, monthly, weekly or daily, in any month
			// excludes.
			if (!isZero(tax.getFreeAllowanceYY()) || !isZero(tax.getFreeAllowanceMM()) || !isZero(tax.getFreeAllowanceWeekly())
					|| !isZero(tax.getFreeAllowanceDaily()) || !isZero(tax.getAddAmountYY()) || !isZero(tax.getAddAmountMM())
					|| !isZero(tax.getAddAmountWeekly()) || !isZero(tax.getAddAmountDaily())) {
				return true;
			}
			// A non-zero split in class IV is the factor procedure.
			if (stkl == 4 && !isZero(tax.getPercentageSplit())) {
				return true;
			}
			if (tax.getCtfcDBAwoutTax()) {
				return true;
			}
		}
		// Classes V and VI have already returned, so mixed classes here mean II, III or IV for
		// only part of the year: {1, 4} excludes, {4} alone does not.
		if (steuerklassen.size() > 1 && (steuerklassen.contains(2) || steuerklassen.contains(3) || steuerklassen.contains(4))) {
			return true;
		}

		// Values are searched from January through the end of the calculation month.
		return hatWerte(jahresBeginn, bis, VT_LOHNERSATZLEISTUNGEN) || hatWerte(jahresBeginn, bis, VT_STEUERFREI_DBA);
	}

	/** a value position of the given value types with a result other than zero lies in [von, bis] */
	private boolean hatWerte(Date von, Date bis, int[] valueTypeKeys) throws BusinessDomainException {
		// Positions are taken from the current list or the database, within the effective range of
		// the running case.
		ValuePosition[] vps = mWplib.wpAusWPListeOderDB(mWplib.wirksamAb(), mWplib.wirksamBis(), von, bis,
				ValueTypeHelper.getValueTypes(valueTypeKeys));
		for (ValuePosition vp : vps) {
			if (!isZero(vp.getResult())) {
				return true;
			}
		}
		return false;
	}

	private static boolean isZero(BigDecimal value) {
		// A null result or amount counts as zero.
		return BigDecimalMapper.isZeroOrNull(value);
	}
}
