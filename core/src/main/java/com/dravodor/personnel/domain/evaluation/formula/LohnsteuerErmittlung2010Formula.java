package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import info.kuechler.bmf.taxcalculator.Accessor;
import info.kuechler.bmf.taxcalculator.rw.ReadWriteException;
import info.kuechler.bmf.taxcalculator.rw.TaxCalculatorFactory;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Runs the BMF programme flow for the maschinelle Lohnsteuerberechnung (PAP, from 2010 on) of the
 * year of the calculation: the wage inputs come from the calculation library (re4, jre4, sonstb ...,
 * in cents), the employee's tax data (STKL, LZZ, ZKF, R, KRV, PKV ...) from the employee library.
 * The results (LSTLZZ, SOLZLZZ, BK ...) are handed back to the calculation library. The programme
 * flows themselves are those of the Maven package info.kuechler.bmf.taxcalculator, which are
 * generated from the BMF's published pseudo code.
 */
public class LohnsteuerErmittlung2010Formula {

	private final CalculationLibrary mCalLib;
	private final EmployeeLibrary mEeLib;
	/** flag of the caller; the programme flow itself has no option for it */
	private final boolean mFlag;

	public LohnsteuerErmittlung2010Formula(CalculationLibrary callib, EmployeeLibrary eelib, boolean flag) {
		mCalLib = callib;
		mEeLib = eelib;
		mFlag = flag;
	}

	/**
	 * The year and month of the calculation's validity date choose the programme flow.
	 */
	public void lst() throws BusinessDomainException {
		Date date = mCalLib.berchnungGueltigAb();
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int year = cal.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0; the +1 makes January 1.
		int month = cal.get(Calendar.MONTH) + 1;
		TaxCalculatorFactory factory = new TaxCalculatorFactory();
		Accessor<String, ?> acc;
		Map<String, Class<?>> inputs;
		try {
			String key = factory.getYearKey(month, year);
			inputs = factory.getInputsWithType(key);
			acc = TaxCalculatorFactory.createWithAccessor(month, year);
		} catch (ReadWriteException | RuntimeException e) {
			throw ExceptionMapper.makeDomainException(LohnsteuerErmittlung2010Formula.class.getName(), "lst",
					String.valueOf(year), 1, "no wage tax programme flow (PAP) for " + year);
		}
		// Starts from zero everywhere; the loop below then sets every input this year's flow
		// declares.
		acc.setAllToZero();
		for (Map.Entry<String, Class<?>> in : inputs.entrySet()) {
			// Names are matched upper-case, but the value is written under the flow's own spelling
			// of the key.
			BigDecimal value = input(in.getKey().toUpperCase(Locale.ROOT));
			Class<?> type = in.getValue();
			if (type == int.class || type == Integer.class) {
				// intValue drops any fraction, so 2.9 becomes 2; doubleValue can lose precision on
				// large amounts.
				acc.setInt(in.getKey(), value.intValue());
			} else if (type == double.class || type == Double.class) {
				acc.setDouble(in.getKey(), value.doubleValue());
			} else {
				acc.setBigDecimal(in.getKey(), value);
			}
		}
		acc.getCalculator().calculate();
		for (String out : acc.getOutputsWithType().keySet()) {
			Object v = acc.get(out);
			// Outputs that are not BigDecimal, such as an int, go through their string form. Every
			// output is handed on under its upper-case name.
			BigDecimal value = v instanceof BigDecimal ? (BigDecimal) v : new BigDecimal(String.valueOf(v));
			mCalLib.papErgebnis(out.toUpperCase(Locale.ROOT), value);
		}
	}

	/** the value of one PAP input, zero when neither library provides it */
	private BigDecimal input(String name) throws BusinessDomainException {
		switch (name) {
		case "AF":
			return BigDecimal.valueOf(mEeLib.af());
		case "AJAHR":
			return BigDecimal.valueOf(mEeLib.ajahr());
		case "ALTER1":
			return BigDecimal.valueOf(mEeLib.alter1());
		case "F":
			// F falls back to 1 rather than 0 when the employee library gives none.
			return nz(mEeLib.faktorF(), BigDecimal.ONE);
		case "JFREIB":
			return nz(mEeLib.jfreib(), BigDecimal.ZERO);
		case "JHINZU":
			return nz(mEeLib.jhinzu(), BigDecimal.ZERO);
		case "KRV":
			return BigDecimal.valueOf(mEeLib.krv());
		case "KVZ":
			return nz(mEeLib.kvz(), BigDecimal.ZERO);
		case "LZZ":
			return BigDecimal.valueOf(mEeLib.lzz());
		case "LZZFREIB":
			return nz(mEeLib.lzzfreib(), BigDecimal.ZERO);
		case "LZZHINZU":
			return nz(mEeLib.lzzhinzu(), BigDecimal.ZERO);
		case "PKPV":
			return nz(mEeLib.pkpv(), BigDecimal.ZERO);
		case "PKV":
			return BigDecimal.valueOf(mEeLib.pkv());
		case "PVZ":
			return BigDecimal.valueOf(mEeLib.pvz());
		case "R":
			return BigDecimal.valueOf(mEeLib.r());
		case "STKL":
			return BigDecimal.valueOf(mEeLib.stkl());
		case "VBEZM":
			return nz(mEeLib.vbezm(), BigDecimal.ZERO);
		case "VBEZS":
			return nz(mEeLib.vbezs(), BigDecimal.ZERO);
		case "VJAHR":
			return BigDecimal.valueOf(mEeLib.vjahr());
		case "ZKF":
			return nz(mEeLib.zkf(), BigDecimal.ZERO);
		case "ZMVB":
			return nz(mEeLib.zmvb(), BigDecimal.ZERO);
		default:
			// the wage amounts (RE4, VBEZ, JRE4, SONSTB, ...); PVS and MBV are not kept: zero
			return nz(mCalLib.papEingabe(name), BigDecimal.ZERO);
		}
	}

	private static BigDecimal nz(BigDecimal value, BigDecimal dflt) {
		return value == null ? dflt : value;
	}
}
