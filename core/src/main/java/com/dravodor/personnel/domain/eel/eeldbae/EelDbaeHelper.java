package com.dravodor.personnel.domain.eel.eeldbae;

import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.eel.EelCompany;
import com.dravodor.personnel.domain.eel.EelEmployee;
import com.dravodor.personnel.domain.eel.EelValues;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.employee.valueposition.ValuePositionPersistencyManager;
import com.dravodor.personnel.domain.statisticalvalue.StatisticalValue;
import com.dravodor.serverbase.mapper.DateMapper;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Values of the DBAE block (Arbeitsentgelt): the billing periods (Entgeltabrechnungszeiträume)
 * before the absence and the one-time payments of the last twelve months.
 */
public class EelDbaeHelper {
	/** one-time payment value types: KV, RV, ALV (the order of the result of getEzValues) */
	private static final int EZ_KV = 130610;
	private static final int EZ_RV = 130620;
	private static final int EZ_ALV = 130630;

	/** gross paid by the employer during the benefit (sick-pay supplement); null when none */
	public static BigDecimal getWaehreEelBrutto(EelEmployee eelEmployee) {
		// Zero counts as no pay, so the block reports null rather than 0.
		// EelDbbeHelper.getBeitrPflBrutto reports the same pay as zero instead.
		BigDecimal pay = eelEmployee.getEEAbsentTimeTP().getStickPay();
		return pay == null || pay.signum() == 0 ? null : pay;
	}

	/** first day of the billing month i months before the last billed month */
	public static Date getEazBeginn(EelEmployee eelEmployee, EelCompany eelCompany, int i, Date deviating, boolean kug, int reason, int entgeltart) {
		return EelValues.monthBegin(eelEmployee, i, deviating);
	}

	/** as getEazBeginn, but not before the entry date */
	public static Date getEazBeginnWithEntry(EelEmployee eelEmployee, EelCompany eelCompany, int i, Date deviating, boolean kug, int reason, int entgeltart) {
		Date begin = getEazBeginn(eelEmployee, eelCompany, i, deviating, kug, reason, entgeltart);
		Date entry = EelValues.employment(eelEmployee).getDateOfEntry();
		// Example: a billing month from 1 March with entry on 15 March gives 15 March. Without an
		// entry date the month begin is kept.
		return entry != null ? DateHelper.max(begin, entry) : begin;
	}

	/** as getEazEnde, but not after the withdrawal date */
	public static Date getEazEndeWithDrawal(EelEmployee eelEmployee, int i, Date deviating, boolean kug, int reason, int entgeltart) {
		Date end = getEazEnde(eelEmployee, i, deviating, kug, reason, entgeltart);
		Employment employment = EelValues.employment(eelEmployee);
		// Example: a month end of 31 March with withdrawal on 20 March gives 20 March. Without a
		// withdrawal date the month end is kept.
		return employment.getDateOfWithDrawal() != null ? DateHelper.min(end, employment.getDateOfWithDrawal()) : end;
	}

	/** last day of the billing month i months before the last billed month */
	public static Date getEazEnde(EelEmployee eelEmployee, int i, Date deviating, boolean kug, int reason, int entgeltart) {
		return EelValues.monthEnd(eelEmployee, i, deviating);
	}

	/**
	 * The one-time payments (KV, RV, ALV) of the twelve billing months before the absence, summed
	 * from the given value positions.
	 */
	public static BigDecimal[] getEzValues(EelEmployee eelEmployee, EelCompany eelCompany, Date deviating, boolean kug, int reason, int entgeltart, String[] oidsParentValues) {
		// Result order is KV, RV, ALV. Positions without a result, or with any other key, are
		// skipped, so three zeros come back when none match.
		BigDecimal[] result = { BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO };
		for (ValuePosition vp : ValuePositionPersistencyManager.query(null, Restrictions.in("objectid", oidsParentValues))) {
			if (vp.getResult() == null) {
				continue;
			}
			switch (vp.getValueType().getValueTypeKey()) {
			case EZ_KV:
				result[0] = result[0].add(vp.getResult());
				break;
			case EZ_RV:
				result[1] = result[1].add(vp.getResult());
				break;
			case EZ_ALV:
				result[2] = result[2].add(vp.getResult());
				break;
			default:
				break;
			}
		}
		return result;
	}

	/** the object ids of the value positions with the keys valid in the period; null when there are none */
	public static String[] getParentValues(Employee employee, Date effective, Date from, Date until, int[] valueTypeKeys) {
		// The valuetypenumber restriction takes strings, so each key is converted first.
		String[] keys = new String[valueTypeKeys.length];
		for (int i = 0; i < keys.length; i++) {
			keys[i] = String.valueOf(valueTypeKeys[i]);
		}
		// A position must be effective at the given date and its validity must overlap
		// from..until, i.e. validfrom ≤ until and validuntil ≥ from. Example: the range 1 Jan to
		// 31 Dec keeps a position valid from 1 Nov to 31 Jan of the next year.
		ValuePosition[] vps = ValuePositionPersistencyManager.query(null, Restrictions.conjunction(
				Restrictions.eq("oidemployee", employee.getObjectid()),
				Restrictions.le("effectivefrom", DateMapper.toString(effective)),
				Restrictions.ge("effectiveuntil", DateMapper.toString(effective)),
				Restrictions.le("validfrom", DateMapper.toString(until)),
				Restrictions.ge("validuntil", DateMapper.toString(from)),
				Restrictions.in("valuetypenumber", keys)));
		// Returns null, not an empty array, when nothing matches.
		if (vps.length == 0) {
			return null;
		}
		List<String> oids = new ArrayList<>();
		for (ValuePosition vp : vps) {
			oids.add(vp.getObjectid());
		}
		return oids.toArray(new String[0]);
	}

	/** converted pay (Entgeltumwandlung) of the last billed month from the statistical value */
	public static BigDecimal getUmgewae(EelEmployee eelEmployee, EelCompany eelCompany, Date deviating, boolean kug, int reason, int entgeltart, StatisticalValue statisticalValue) {
		if (statisticalValue == null) {
			return null;
		}
		// Only the last billed month (i = 0) is summed.
		return EelValues.statisticalSum(eelEmployee, statisticalValue, getEazBeginn(eelEmployee, eelCompany, 0, deviating, kug, reason, entgeltart),
				getEazEnde(eelEmployee, 0, deviating, kug, reason, entgeltart));
	}
}
