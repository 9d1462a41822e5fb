package com.dravodor.personnel.domain.employee.valueposition;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.CalculationBasic;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.Validityable;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.employee.pensionscheme.EEPensionSchemeTP;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.basictypes.Interval;
import com.dravodor.serverbase.basictypes.VDate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ValuePosition extends PersonnelTimedPersistenceObject implements Cloneable, Validityable, IEmployeeReferenced {

	/**
	 * Shared zero-length result for the early returns, so those paths allocate nothing.
	 */
	private static final ValuePosition[] EMPTY_VP_ARRAY = new ValuePosition[0];

	/**
	 * Builds up to four value positions (employee and employer share, each as contribution pay and
	 * as extra) for one pension scheme entry and one calculation case. Along the way it constructs
	 * CalculationBasic objects for later months: entry month, month after withdrawal, next
	 * interval change. The references are discarded, so only their construction matters here.
	 * Returns an empty array when entry lies after the case month or withdrawal lies before the
	 * case's validFrom; never returns null.
	 */
	public static ValuePosition[] create(EEPensionSchemeTP boTP, CalculationCase calculationCase) throws BusinessDomainException {
		boTP.checkValueTypesIsNetwageAgreement(calculationCase.getEffectiveFrom(), calculationCase.getValidFrom());
		ValuePosition vpFromVtEEPaysAsCtPay;
		ValuePosition vpFromVtEEPaysAsExtra;
		ValuePosition vpFromVtERPaysAsCtPay;
		ValuePosition vpFromVtERPaysAsExtra;
		List<ValuePosition> vpList = new ArrayList<>();
		// 1. Liegt das Eintrittsdatum nach dem Abrechnungsmonat des Calculationfalles,
		//    wird nur ein Berechnungsfall zum Eintrittsmonat erzeugt.
		if (DateHelper.after(boTP.getDateOfEntry(), DateHelper.getLastDayOfMonth(calculationCase.getValidFrom()))) {
			// Entry lies after the case month, so the only work is a calculation basis on the
			// first day of the entry month. For example, entry 10 June with case validFrom in
			// April gives a basis at 1 June and no value positions.
			new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
					DateHelper.getFirstDayOfMonth(boTP.getDateOfEntry()), boTP.getEEPensionScheme().getClassName());
			// keine wertposition erzeugen
			return EMPTY_VP_ARRAY;
		}
		// 1. Ist das Austrittsdatum kleiner als die Gültigkeit des Abrechnungsfalls,
		//    so wird keine Wertposition erzeugt.
		if (boTP.getDateOfWithDrawal() != null) {
			if (DateHelper.before(boTP.getDateOfWithDrawal(),calculationCase.getValidFrom())){
				// keine wertposition erzeugen
				return EMPTY_VP_ARRAY;
			}
			// The basis starts the day after the last day of the withdrawal month. For example,
			// withdrawal 12 May gives 1 June.
			new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
					DateHelper.tomorrow(DateHelper.getLastDayOfMonth(boTP.getDateOfWithDrawal())),
					boTP.getEEPensionScheme().getClassName());
		}
		// Hole Eintrag aus dem Vormonat.
		EEPensionSchemeTP boTPVormonat=null;
		// The previous-month entry is only looked up when the case month ends before the month of
		// effectiveFrom, i.e. for a retroactive case. For example, validFrom 15 March and
		// effectiveFrom 10 May: 31 March is before 1 May, so the history is read at effective date
		// 10 April for validFrom 15 March. Otherwise boTPVormonat stays null and no interval
		// change is detected.
		if (DateHelper.before(DateHelper.getLastDayOfMonth(calculationCase.getValidFrom()),
				DateHelper.getFirstDayOfMonth(calculationCase.getEffectiveFrom())))
			boTPVormonat = (EEPensionSchemeTP)boTP.getEEPensionScheme().getHistory().getItemOrNull(
					new VDate(calculationCase.getEffectiveFrom()).addMonths(-1).getDate(),
				 	calculationCase.getValidFrom());
		// These two flags are reused by all four blocks below; each block sets checkInterval anew,
		// and changedInterval only when a previous-month entry exists.
		boolean changedInterval = false;
		boolean checkInterval = false;
		// ************ Eigenanteil
		if (boTP.getVtEEpaysAsCtPay() != null) {
			// Interval Wechsel
			if (boTPVormonat != null)
				changedInterval = ValuePosition.hasChangedInterval(boTP.getEEExpensesPays(),boTPVormonat.getEEExpensesPays());
			checkInterval = ValuePosition.checkInterval(boTP.getEEExpensesPays(), calculationCase.getValidFrom());
			// 1. Wechsel oder Vertrag wurde im Monat eingetragen
			if ((changedInterval || checkInterval) && DateHelper.afterOrEqual(calculationCase.getValidFrom(),boTP.getValidFrom())) {
				Date validFrom;
			// Feststellen welche Zeit genommen werden muss.
				if (DateHelper.before(calculationCase.getValidFrom(),boTP.getValidFrom()))
					validFrom = boTP.getValidFrom();
				else
					validFrom = calculationCase.getValidFrom();
				vpFromVtEEPaysAsCtPay = ValuePosition.createValuePosition(
						calculationCase.getEmployee(), // EMployee
						boTP.getVtEEpaysAsCtPay(), // ValueType
						boTP, // genesis
						calculationCase.getEffectiveFrom(), // effectiveFrom
						VDate.getDateMax(), // effectiveUntil
						validFrom, // validFrom
						boTP.getValidUntil()); // validUntil
				if (vpFromVtEEPaysAsCtPay != null) {
					//set the pension scheme as root genesis of the value position
					vpFromVtEEPaysAsCtPay.setRootGenesisOfParentObjects(boTP.getEEPensionScheme());
					//Basiswert wird nur gerechnet wenn der Monat im Interval liegt.
					BigDecimal result = checkInterval ? boTP.getDuesEEpaysAsCtPay() : BigDecimal.ZERO;
					vpFromVtEEPaysAsCtPay.setBasicResult(result);
					vpFromVtEEPaysAsCtPay.setResult( result );
					vpList = new ArrayList<ValuePosition>();
					vpList.add(vpFromVtEEPaysAsCtPay);
				}
			}
			// Schedules the next month in which membership in this interval flips, so the
			// following calculation picks up the change.
			ValuePosition.createNextCalculationBasicFromInterval(boTP.getEEExpensesPays(),calculationCase,
					boTP.getEEPensionScheme().getClassName());
		}
		if (boTP.getVtEEpaysAsExtra() != null) {
			if (boTPVormonat != null)
				changedInterval = ValuePosition.hasChangedInterval(boTP.getEEPaysAsExtra(),boTPVormonat.getEEPaysAsExtra());
			checkInterval = ValuePosition.checkInterval(boTP.getEEPaysAsExtra(), calculationCase.getValidFrom());
			// 1. Wechsel oder Vertrag wurde im Monat eingetragen
			if ((changedInterval || checkInterval) && DateHelper.afterOrEqual(calculationCase.getValidFrom(),boTP.getValidFrom())) {
				Date validFrom;
				if (DateHelper.before(calculationCase.getValidFrom(),boTP.getValidFrom()))
					validFrom = boTP.getValidFrom();
				else
					validFrom = calculationCase.getValidFrom();
				vpFromVtEEPaysAsExtra = ValuePosition.createValuePosition(
						calculationCase.getEmployee(), // EMployee
						boTP.getVtEEpaysAsExtra(), // ValueType
						boTP, // genesis
						calculationCase.getEffectiveFrom(), // effectiveFrom
						VDate.getDateMax(), // effectiveUntil
						validFrom, // validFrom
						boTP.getValidUntil()); // validUntil
				if (vpFromVtEEPaysAsExtra != null) {
					//set the pension scheme as root genesis of the value position
					vpFromVtEEPaysAsExtra.setRootGenesisOfParentObjects(boTP.getEEPensionScheme());
					//Basiswert wird nur gerechnet wenn der Monat im Interval liegt.
					BigDecimal result = checkInterval ? boTP.getDuesEEpaysAsExtra() : BigDecimal.ZERO;
					vpFromVtEEPaysAsExtra.setBasicResult(result);
					vpFromVtEEPaysAsExtra.setResult(result);
					vpList.add(vpFromVtEEPaysAsExtra);
				}
			}
			ValuePosition.createNextCalculationBasicFromInterval(boTP.getEEPaysAsExtra(),calculationCase,
					boTP.getClassName());
		}
		// ************ Ag-Anteil
		if (boTP.getVtERpaysAsCtPay() != null) {
			if (boTPVormonat != null)
				changedInterval = ValuePosition.hasChangedInterval(boTP.getERExpensesPays(),boTPVormonat.getERExpensesPays());
			// 1. Wechsel oder Vertrag wurde im Monat eingetragen
			checkInterval = ValuePosition.checkInterval(boTP.getERExpensesPays(),calculationCase.getValidFrom());
			if ((changedInterval || checkInterval) && DateHelper.afterOrEqual(calculationCase.getValidFrom(),boTP.getValidFrom())) {
				Date validFrom;
				if (DateHelper.before(calculationCase.getValidFrom(),boTP.getValidFrom()))
					validFrom = boTP.getValidFrom();
				else
					validFrom = calculationCase.getValidFrom();
				vpFromVtERPaysAsCtPay = ValuePosition.createValuePosition(
						calculationCase.getEmployee(), // EMployee
						boTP.getVtERpaysAsCtPay(), // ValueType
						boTP, // genesis
						calculationCase.getEffectiveFrom(), // effectiveFrom
						VDate.getDateMax(), // effectiveUntil
						validFrom, // validFrom
						boTP.getValidUntil()); // validUntil
				if (vpFromVtERPaysAsCtPay != null) {
					//set the pension scheme as root genesis of the value position
					vpFromVtERPaysAsCtPay.setRootGenesisOfParentObjects(boTP.getEEPensionScheme());
					//Basiswert wird nur gerechnet wenn der Monat im Interval liegt.
					BigDecimal result = checkInterval ? boTP.getDuesERpaysAsCtPay() : BigDecimal.ZERO;
					vpFromVtERPaysAsCtPay.setBasicResult( result );
					vpFromVtERPaysAsCtPay.setResult( result );
					vpList.add(vpFromVtERPaysAsCtPay);
				}
			}
			ValuePosition.createNextCalculationBasicFromInterval(boTP.getERExpensesPays(),calculationCase,
					boTP.getClassName());
		}

		if (boTP.getVtERpaysAsExtra() != null) {
			if (boTPVormonat != null)
				changedInterval = ValuePosition.hasChangedInterval(boTP.getERPaysAsExtra(),boTPVormonat.getERPaysAsExtra());
			checkInterval = ValuePosition.checkInterval(boTP.getERPaysAsExtra(),calculationCase.getValidFrom());
			// 1. Wechsel oder Vertrag wurde im Monat eingetragen
			if ((changedInterval || checkInterval) && DateHelper.afterOrEqual(calculationCase.getValidFrom(),boTP.getValidFrom())) {
				Date validFrom;
				if (DateHelper.before(calculationCase.getValidFrom(),boTP.getValidFrom()))
					validFrom = boTP.getValidFrom();
				else
					validFrom = calculationCase.getValidFrom();
				vpFromVtERPaysAsExtra = ValuePosition.createValuePosition(
						calculationCase.getEmployee(), // EMployee
						boTP.getVtERpaysAsExtra(), // ValueType
						boTP, // genesis
						calculationCase.getEffectiveFrom(), // effectiveFrom
						VDate.getDateMax(), // effectiveUntil
						validFrom, // validFrom
						boTP.getValidUntil()); // validUntil
				if (vpFromVtERPaysAsExtra != null) {
					//set the pension scheme as root genesis of the value position
					vpFromVtERPaysAsExtra.setRootGenesisOfParentObjects(boTP.getEEPensionScheme());
					//Basiswert wird nur gerechnet wenn der Monat im Interval liegt.
					BigDecimal result = checkInterval ? boTP.getDuesERpaysAsExtra() : BigDecimal.ZERO;
					vpFromVtERPaysAsExtra.setBasicResult(result);
					vpFromVtERPaysAsExtra.setResult(result);
					vpList.add(vpFromVtERPaysAsExtra);
				}
			}
			ValuePosition.createNextCalculationBasicFromInterval(boTP.getERPaysAsExtra(),calculationCase,
					boTP.getClassName());
		}

		// The array has exactly the number of positions created, from zero to four.
		ValuePosition[] vpArray = null;
		vpArray = new ValuePosition[vpList.size()];
		vpList.toArray(vpArray);
		return vpArray;
	}

	/**
	 * Searches forward from the month after the case's validFrom for the first month whose
	 * membership in the interval differs from the case month, and constructs one CalculationBasic
	 * on the first day of that month. For example, with interval January, April, July and October
	 * and validFrom in February (not a member), March is skipped and a basis is created for 1
	 * April. The search crosses year ends through VDate.addMonths.
	 */
	private static void createNextCalculationBasicFromInterval(Interval interval,CalculationCase calculationCase,
			String className) {
		boolean calculationBasicCreated = false;
		// Membership of the current case month; every later month is compared against it.
		boolean value = ValuePosition.checkInterval(interval,calculationCase.getValidFrom());
		// Ab dem Folgemonat den ersten Monat suchen, in dem das Interval wechselt,
		// und dort einen Berechnungsfall erzeugen.
		if (interval.isUnvalid() || interval.isWholeYearValid()) return;

		// Starts on the first of the month, so the created basis always begins on a month start.
		VDate nextCheckDate = new VDate(DateHelper.getFirstDayOfMonth(calculationCase.getValidFrom()));
		nextCheckDate.addMonths(1);
		while (!calculationBasicCreated) {
			switch (nextCheckDate.getMonth()) {
			case Calendar.JANUARY:
				if (value) {
					if (!interval.getJanuary()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
							nextCheckDate.getDate(), className);
					}

				}
				else {
					if (interval.getJanuary()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
								nextCheckDate.getDate(), className);
					}
				}
				break;
			case Calendar.FEBRUARY:
				if (value) {
					if (!interval.getFebruary()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
							nextCheckDate.getDate(), className);
					}
				}
				else {
					if (interval.getFebruary()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
								nextCheckDate.getDate(), className);
					}
				}
				break;
			case Calendar.MARCH:
				if (value) {
					if (!interval.getMarch()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
							nextCheckDate.getDate(), className);
					}
				}
				else {
					if (interval.getMarch()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
								nextCheckDate.getDate(), className);
					}
				}
				break;
			case Calendar.APRIL:
				if (value) {
					if (!interval.getApril()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
							nextCheckDate.getDate(), className);
					}
				}
				else {
					if (interval.getApril()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
								nextCheckDate.getDate(), className);
					}
				}
				break;
			case Calendar.MAY:
				if (value) {
					if (!interval.getMay()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
							nextCheckDate.getDate(), className);
					}
				}
				else {
					if (interval.getMay()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
								nextCheckDate.getDate(), className);
					}
				}
				break;
			case Calendar.JUNE:
				if (value) {
					if (!interval.getJune()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
							nextCheckDate.getDate(), className);
					}
				}
				else {
					if (interval.getJune()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
								nextCheckDate.getDate(), className);
					}
				}
				break;
			case Calendar.JULY:
				if (value) {
					if (!interval.getJuly()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
							nextCheckDate.getDate(), className);
					}
				}
				else {
					if (interval.getJuly()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
								nextCheckDate.getDate(), className);
					}
				}
				break;
			case Calendar.AUGUST:
				if (value) {
					if (!interval.getAugust()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
							nextCheckDate.getDate(), className);
					}
				}
				else {
					if (interval.getAugust()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
								nextCheckDate.getDate(), className);
					}
				}
				break;
			case Calendar.SEPTEMBER:
				if (value) {
					if (!interval.getSeptember()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
							nextCheckDate.getDate(), className);
					}
				}
				else {
					if (interval.getSeptember()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
								nextCheckDate.getDate(), className);
					}
				}
				break;
			case Calendar.OCTOBER:
				if (value) {
					if (!interval.getOctober()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
							nextCheckDate.getDate(), className);
					}
				}
				else {
					if (interval.getOctober()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
								nextCheckDate.getDate(), className);
					}
				}
				break;
			case Calendar.NOVEMBER:
				if (value) {
					if (!interval.getNovember()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
							nextCheckDate.getDate(), className);
					}
				}
				else {
					if (interval.getNovember()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
								nextCheckDate.getDate(), className);
					}
				}
				break;
			case Calendar.DECEMBER:
				if (value) {
					if (!interval.getDecember()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
							nextCheckDate.getDate(), className);
					}
				}
				else {
					if (interval.getDecember()) {
						calculationBasicCreated = true;
						new CalculationBasic(calculationCase.getEmployee(), calculationCase.getEffectiveFrom(),
								nextCheckDate.getDate(), className);
					}
				}
				break;
			}
			// The date only advances while nothing was created; setting the flag is the only loop
			// exit.
			if (!calculationBasicCreated) nextCheckDate.addMonths(1);
		}
	}

	// Prueft ob der Monat von validfrom im Interval enthalten ist.
	private static boolean checkInterval(Interval interval,Date validfrom) {
		// Any month counts as outside an unvalid interval, so false is returned without looking at
		// the months.
		boolean result = false;
		VDate checkDate = new VDate(validfrom);
		if (!interval.isUnvalid()) {
			// getMonth is compared with Calendar month constants, so only the month of validfrom
			// matters, never its day or year. For example, 15 July and 1 July give the same
			// answer.
			switch (checkDate.getMonth()) {
			case Calendar.JANUARY:
				if (interval.getJanuary()) result = true;
				break;
			case Calendar.FEBRUARY:
				if (interval.getFebruary()) result = true;
				break;
			case Calendar.MARCH:
				if (interval.getMarch()) result = true;
				break;
			case Calendar.APRIL:
				if (interval.getApril()) result = true;
				break;
			case Calendar.MAY:
				if (interval.getMay()) result = true;
				break;
			case Calendar.JUNE:
				if (interval.getJune()) result = true;
				break;
			case Calendar.JULY:
				if (interval.getJuly()) result = true;
				break;
			case Calendar.AUGUST:
				if (interval.getAugust()) result = true;
				break;
			case Calendar.SEPTEMBER:
				if (interval.getSeptember()) result = true;
				break;
			case Calendar.OCTOBER:
				if (interval.getOctober()) result = true;
				break;
			case Calendar.NOVEMBER:
				if (interval.getNovember()) result = true;
				break;
			case Calendar.DECEMBER:
				if (interval.getDecember()) result = true;
				break;
			}
		}
		return result;
	}
}
