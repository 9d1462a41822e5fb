/*
 * Computes the social-insurance day count of a calculation month for one employee and writes it to
 * the calculation library's result and to the calculation case. ermittel picks one of two
 * procedures by the calculation's valid-from date. The legacy procedure starts at 30 and subtracts
 * cut days. ermittleSVTageNeu marks a per-day array and counts the days that stay countable. Both
 * handle entry, exit and absence periods whose cut-of-social-insurance-days value is 1 or 2,
 * calling vortagGekuerzt and ermittleKuerzungsStart, which read the absence table held in a field
 * and may record interruption days on the case. The first result stored for the calculation month
 * is reused by later runs of the new procedure.
 */
package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.absenttime.AbsentTime;
import com.dravodor.personnel.domain.absenttime.AbsentTimeTP;
import com.dravodor.personnel.domain.calculation.CalculationBasic;
import com.dravodor.personnel.domain.calculation.TypeOfCalculationCase;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTime;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.carriedforward.system.sibreak.EECarriedForwardSystemSIBreak;
import com.dravodor.personnel.domain.employee.carriedforward.system.sibreak.EECarriedForwardSystemSIBreakPersistencyManager;
import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.GlobalLibrary;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;

import java.math.BigDecimal;
import java.util.Date;

public class ErmittlungSVTageFormula {
    /**
     * The fixed month length the count is normalised to: full months yield it, and results are
     * capped at it.
     */
    private final static BigDecimal DREISSIG = BigDecimal.valueOf(30);
    private final static BigDecimal EINS = BigDecimal.valueOf(1);
    private final static BigDecimal ZWEI = BigDecimal.valueOf(2);

    private final CalculationLibrary callib;
    private final ValuePositionLibrary wplib;
    private final EmployeeLibrary eelib;
    private final GlobalLibrary gllib;

    /**
     * Stays true only while every examined day is a cut day; any full or interruption day clears
     * it, and in the legacy path a true value forces the result to zero.
     */
    private boolean mFehlzeitFuerKompletterMonat = true;
    /**
     * Scratch slot that ermittleKuerzungsStart overwrites with the description of whichever
     * absence it is currently inspecting; no other method reads it.
     */
    private AbsentTimeTP mFehlzeitBeschreibung = null;
    /**
     * Absence periods loaded by either procedure; vortagGekuerzt reads an entry by index, so the
     * table must be loaded before it is called.
     */
    private EEAbsentTimeTP[] mFehlzeitenTabelle = null;
    /**
     * Counts days marked 2 across runs; nothing resets it, so its zero start value only holds for
     * the first run on an instance.
     */
    private BigDecimal anzahlFehltageUnterbrechung = BigDecimal.ZERO;
    /**
     * Day array of the new procedure, one slot per calendar day of the calculation month: 1 marks
     * a day that does not count, 2 an interruption day.
     */
    private Integer[] mDays;

    /**
     * Only stores the four libraries; the dates, the employee and the calculation case are read
     * from them when ermittel runs.
     */
    public ErmittlungSVTageFormula(CalculationLibrary calculationLibrary, EmployeeLibrary employeeLibrary, GlobalLibrary glLibrary, ValuePositionLibrary valuePositionLibrary) {
        callib = calculationLibrary;
        eelib = employeeLibrary;
        gllib = glLibrary;
        wplib = valuePositionLibrary;
    }

    public void ermittel() throws BusinessDomainException {

        BigDecimal svTage;
        // Month bounds of the calculation date, used at the end of the legacy branch to decide
        // whether the value also becomes the case's stored count.
        Date calculationFirstDayOfBerechnungGueltigAb = DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb());
        Date calculationLastDayOfBerechnungGueltigAb = DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb());
        // Calculations dated on or after the fixed switch-over date use the day-array procedure;
        // earlier ones use the legacy procedure below.
        if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2011, 4, 1).getDate())) {
            ermittleSVTageNeu();
        } else {
            svTage = DREISSIG;

            // Cases flagged as 23c SGB IV keep the full 30 without any entry, exit or absence
            // handling, but the result is still written below.
            if (callib.getCalculationCase().isSignedAs23cSGBIV()) {
                svTage = DREISSIG;
            } else {

                final Employee mitarbeiter = wplib.wertPosition().getEmployee();

                // In this branch the month bounds come from the value position's gueltigAb, not
                // from the calculation date.
                Date beginnBerechnungsMonat = DateHelper.getFirstDayOfMonth(wplib.gueltigAb());
                Date endeBerechnungsMonat = DateHelper.getLastDayOfMonth(wplib.gueltigAb());

                Date eintritt = eelib.marbEintritt();
                Date austritt = eelib.marbAustritt();

                // The table is loaded with the unadjusted month start, before entry or exit may
                // move beginnBerechnungsMonat.
                mFehlzeitenTabelle = mitarbeiter.getEffectiveEEAbsentTimes(wplib.wirksamAb(), beginnBerechnungsMonat);

                // An entry inside the month moves the counting start to the entry day, which the
                // later case checks compare against.
                if (DateHelper.between(eintritt, beginnBerechnungsMonat, endeBerechnungsMonat)) {
                    beginnBerechnungsMonat = eintritt;
                }

                // With the start moved to the day after exit, the check tomorrow(austritt) ==
                // beginnBerechnungsMonat further down sets the count to zero.
                if (austritt != null && DateHelper.equal(wplib.gueltigAb(), DateHelper.tomorrow(austritt))) {
                    // ausgetretener MA
                    beginnBerechnungsMonat = wplib.gueltigAb();
                }

                // An entry strictly after the counting start and before the month end gives zero
                // days; the CalculationBasic built for the day after month end is not kept in a
                // variable.
                if (DateHelper.after(eintritt, beginnBerechnungsMonat) && DateHelper.before(eintritt, endeBerechnungsMonat)) {
                    // Fall 1+2
                    svTage = BigDecimal.ZERO;
                    new CalculationBasic(eelib.marb(), wplib.wirksamAb(), DateHelper.tomorrow(endeBerechnungsMonat), getClass().getName());
                }

                // An entry on the counting start but not on the 1st counts the remaining calendar
                // days inclusively: an entry on the 15th of a 31-day month gives 31 + 1 - 15 = 17.
                if (DateHelper.equal(eintritt, beginnBerechnungsMonat) && !DateHelper.equal(eintritt, DateHelper.getFirstDayOfMonth(eintritt))) {
                    // Fall 3: Tage werden einzeln ermittelt
                    svTage = BigDecimal.valueOf(new VDate(DateHelper.getLastDayOfMonth(eintritt)).getDay() + 1 - new VDate(eintritt).getDay());

                    if( BigDecimalMapper.compareTo(svTage, DREISSIG) > 0) {
                        svTage = DREISSIG;
                    }

                    new CalculationBasic(eelib.marb(), wplib.wirksamAb(), DateHelper.tomorrow(endeBerechnungsMonat), "ErmittlungSVTage");
                }

                // An entry after the month keeps 30 here and builds a CalculationBasic for the
                // first of the entry month.
                if (DateHelper.after(eintritt, endeBerechnungsMonat)) {
                    // Fall 4
                    svTage = DREISSIG;
                    new CalculationBasic(eelib.marb(), wplib.wirksamAb(), DateHelper.getFirstDayOfMonth(eintritt), getClass().getName());
                }

                if (austritt != null) {
                    // An exit within the counting range, other than on the last day of the
                    // calculation month, counts from the start day to the exit day inclusive:
                    // start on the 10th and exit on the 20th gives 20 - (10 - 1) = 11.
                    if (DateHelper.compare(austritt, DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb())) != 0
                            && DateHelper.between(austritt, beginnBerechnungsMonat, endeBerechnungsMonat)) {
                        svTage = BigDecimal.valueOf(new VDate(austritt).getDay()).subtract(BigDecimal.valueOf(new VDate(beginnBerechnungsMonat).getDay() - 1));
                    }
                    // Together with the next check, any exit before the counting start leaves no
                    // days.
                    if (DateHelper.equal(DateHelper.tomorrow(austritt), beginnBerechnungsMonat)) {
                        svTage = BigDecimal.ZERO;
                    }
                    if (DateHelper.before(DateHelper.tomorrow(austritt), beginnBerechnungsMonat)) {
                        svTage = BigDecimal.ZERO;
                    }
                    // An exit after the month leaves the count unchanged and builds a
                    // CalculationBasic for the first of the exit month.
                    if (DateHelper.after(austritt, endeBerechnungsMonat)) {
                        new CalculationBasic(eelib.marb(), wplib.wirksamAb(), DateHelper.getFirstDayOfMonth(austritt), getClass().getName());
                    }
                }

                // With an empty table the count from entry and exit stands and only the range
                // correction below applies.
                if (mFehlzeitenTabelle.length != 0) {
                    // Once set by one absence, the flag stays set for every later entry of the
                    // table in this run.
                    boolean mUnterbrechungstage = false;
                    // One slot per day of the value position's month, all starting at 0, which
                    // means not cut.
                    final Integer[] lDays = new Integer[new VDate(DateHelper.getLastDayOfMonth(wplib.gueltigAb())).getDay()];
                    for (int i = 0; i < (lDays).length; i++) {
                        lDays[i] = 0;
                    }
                    for (int index = 0; index < mFehlzeitenTabelle.length; index++) {
                        Date mKuerzungsStart;

                        // Entries that become effective only after the value position's wirksamAb
                        // are skipped.
                        if (DateHelper.after(mFehlzeitenTabelle[index].getEffectiveFrom(), wplib.wirksamAb())) {
                            continue;
                        }

                        final AbsentTime mFehlzeit = mFehlzeitenTabelle[index].getEEAbsentTime().getAbsentTime();
                        final AbsentTimeTP mFehlzeitenBeschreibung = mFehlzeit.getAbsentTimeTP(mFehlzeitenTabelle[index].getEffectiveFrom(), mFehlzeitenTabelle[index].getValidFrom());

                        // Only cut values 1 and 2 mark days; any other value leaves the array as
                        // it is. The same value then selects how the cut start is found.
                        switch (mFehlzeitenBeschreibung.getCutOfSocialInsuranceDays().value()) {
                            case 1, 2 -> {
                                // Absences starting after the month end mark nothing.
                                if (DateHelper.beforeOrEqual(mFehlzeitenTabelle[index].getValidFrom(), DateHelper.getLastDayOfMonth(wplib.gueltigAb()))) {
                                    new CalculationBasic(eelib.marb(), wplib.wirksamAb(), DateHelper.tomorrow(DateHelper.getLastDayOfMonth(wplib.gueltigAb())), getClass().getName());
                                    switch (mFehlzeitenBeschreibung.getCutOfSocialInsuranceDays().value()) {
                                        case 2 -> {
                                            // For value 2, cutting starts at the date from
                                            // ermittleKuerzungsStart; if the day before this
                                            // absence was already cut, its days before that start
                                            // become interruption days.
                                            mKuerzungsStart = ermittleKuerzungsStart(mFehlzeitenTabelle[index]);
                                            // For value type key 130590, persistent buffer 5 of
                                            // the value position is set to one when the cut starts
                                            // exactly on the day after the calculation month.
                                            if (DateHelper.equal(DateHelper.tomorrow(DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb())), mKuerzungsStart) && wplib.wertPosition().getValueType().getValueTypeKey() == 130590) {
                                                wplib.wertPosition().setPersistentBuffer5(BigDecimal.ONE);
                                            }
                                            if (vortagGekuerzt(index)) {
                                                mUnterbrechungstage = true;
                                            }
                                        }
                                        default -> {
                                            // For value 1, cutting starts at validFrom unless the
                                            // DEUV key is "9.9" and the day before was not cut.
                                            if (mFehlzeitenBeschreibung.getAbsentTime().getDEUVAbsentTimeKey().compareTo("9.9") != 0) {
                                                mKuerzungsStart = mFehlzeitenTabelle[index].getValidFrom();
                                            } else if (vortagGekuerzt(index)) {
                                                mKuerzungsStart = mFehlzeitenTabelle[index].getValidFrom();
                                            } else {
                                                // Der 1. Tag wird nicht gekürzt
                                                mKuerzungsStart = DateHelper.tomorrow(mFehlzeitenTabelle[index].getValidFrom());
                                            }
                                        }
                                    }
                                    // Walks every day of the month from index 0. A day in the cut
                                    // range becomes 1, but with an exit date only up to the exit
                                    // day. Otherwise a day inside the absence becomes 2 while
                                    // mUnterbrechungstage is set. A later entry can overwrite a
                                    // mark set by an earlier one.
                                    Date svTag = DateHelper.getFirstDayOfMonth(wplib.gueltigAb());
                                    for (int j = new VDate(svTag).getDay() - 1; j < lDays.length; j++) {
                                        if (DateHelper.between(svTag, mKuerzungsStart, mFehlzeitenTabelle[index].getValidUntil())) {
                                            // gekürzter Tag
                                            if (austritt != null) {
                                                if (DateHelper.beforeOrEqual(svTag, austritt)) {
                                                    lDays[j] = 1;
                                                }
                                            } else {
                                                lDays[j] = 1;
                                            }
                                        } else if (DateHelper.between(svTag, mFehlzeitenTabelle[index].getValidFrom(), mFehlzeitenTabelle[index].getValidUntil()) && mUnterbrechungstage) {
                                            // Unterbrechungstag
                                            lDays[j] = 2;
                                        }
                                        svTag = DateHelper.tomorrow(svTag);

                                    }
                                }
                            }
                        }
                    }

                    // Cut days sum into anzahlFehltage, interruption days add to the field
                    // counter, and any day not marked 1 clears the complete-month flag.
                    BigDecimal anzahlFehltage = BigDecimal.valueOf(0);
                    for (int k = 0; k < lDays.length; k++) {
                        switch (lDays[k]) {
                            case 1 -> anzahlFehltage = anzahlFehltage.add(BigDecimal.valueOf(lDays[k]));
                            case 2 -> {
                                anzahlFehltageUnterbrechung = anzahlFehltageUnterbrechung.add(EINS);
                                mFehlzeitFuerKompletterMonat = false;
                            }
                            default -> mFehlzeitFuerKompletterMonat = false;
                        }
                    }

                    // Interruption days are written to the calculation case only once; a case
                    // already marked as evaluated keeps its earlier value.
                    if (anzahlFehltageUnterbrechung.compareTo(BigDecimal.ZERO) != 0 && !callib.getCalculationCase().isSVTageUnterbrechungEvaluated()) {
                        callib.getCalculationCase().setSVTageUnterbrechung(anzahlFehltageUnterbrechung);
                        callib.getCalculationCase().setSVTageUnterbrechungEvaluated(true);
                    }

                    // Korrektur der Fehltage auf den 30-Tage-Monat
                    if (BigDecimalMapper.compareTo(svTage, DREISSIG) == 0) {
                        // Applies only while the count is still 30, and only to a non-zero cut
                        // total: 28-day months add 2, 29-day months add 1, 31-day months subtract
                        // 1. For example, 10 cut days in a 31-day month give 30 - 9 = 21.
                        if (lDays.length == 28 && !BigDecimalMapper.isZero(anzahlFehltage)) {
                            anzahlFehltage = anzahlFehltage.add(ZWEI);
                        }
                        if (lDays.length == 29 && !BigDecimalMapper.isZero(anzahlFehltage)) {
                            anzahlFehltage = anzahlFehltage.add(EINS);
                        }

                        if (lDays.length == 31 && !BigDecimalMapper.isZero(anzahlFehltage)) {
                            anzahlFehltage = anzahlFehltage.subtract(EINS);
                        }
                    }

                    // If every day was cut, the result is zero regardless of the adjusted total.
                    if (mFehlzeitFuerKompletterMonat) {
                        svTage = BigDecimal.ZERO;
                    } else {
                        svTage = svTage.subtract(anzahlFehltage);
                    }
                }

                // Korrektur von Negativ oder >30
                if (BigDecimalMapper.compareTo(svTage, BigDecimal.ZERO) < 0) {
                    svTage = BigDecimal.ZERO;
                }

                if (BigDecimalMapper.compareTo(svTage, DREISSIG) > 0) {
                    svTage = DREISSIG;
                }

            }

            // Every run writes the result to both the library result and the case's SI-days
            // buffer.
            callib.result(svTage);
            callib.getCalculationCase().setBufferSIDays(svTage);

            // Only the first run whose value position lies in the calculation month stores its
            // result as the case's count and sets the flag; ermittleSVTageNeu returns that stored
            // count afterwards.
            if (DateHelper.between(wplib.gueltigAb(), calculationFirstDayOfBerechnungGueltigAb, calculationLastDayOfBerechnungGueltigAb) && !callib.getCalculationCase().isSVTageEvaluate()) {
                callib.getCalculationCase().setSVTageEvaluate(true);
                callib.getCalculationCase().setSVTage(callib.result());
            }
        }

    }

    /**
     * Marks the days that do not count because of the calculation start, entry, exit or absences,
     * then counts the days left at 0 or 2. A month in which every day counts becomes 30, so a
     * February with 28 counted days yields 30, while a 31-day month with 5 cut days yields 26.
     */
    private void ermittleSVTageNeu() throws BusinessDomainException {
        // Wir benutzen eine Tagesliste die am Anfang alle auf 0 = vollen Tag steht
        BigDecimal anzahlSVTage = BigDecimal.ZERO;

        // 23c SGB IV cases and the two calculation types named here get 30 and skip all day
        // handling.
        if (callib.getCalculationCase().isSignedAs23cSGBIV() ||
                callib.getTypeOfCalculationCase() == TypeOfCalculationCase.PfaendungOhneFehlzeiten ||
                callib.getTypeOfCalculationCase() == TypeOfCalculationCase.BescheinigungKompletterMonat) {
            anzahlSVTage = DREISSIG;
        } else {
            // A count already stored on the case is reused as it stands, so only the first run for
            // a case builds the day array.
            if (callib.getCalculationCase().isSVTageEvaluate()) {
                anzahlSVTage = callib.getCalculationCase().getSVTage();
            } else {
                mDays = new Integer[new VDate(DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb())).getDay()];
                for (int i = 0; i < (mDays).length; i++) {
                    mDays[i] = 0;
                }

                Date calculationFirstDayOfBerechnungGueltigAb = DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb());
                Date calculationLastDayOfBerechnungGueltigAb = DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb());
                // Tage vor dem Berechnungsbeginn zählen nicht (1)
                if (DateHelper.after(callib.berchnungGueltigAb(), calculationFirstDayOfBerechnungGueltigAb)) {
                    // Days before the calculation valid-from day do not count: a start on the 10th
                    // marks indices 0 to 8, i.e. days 1 to 9.
                    for (int i = 0; i < new VDate(callib.berchnungGueltigAb()).getDay() - 1; i++) {
                        mDays[i] = 1;
                    }
                }

                // Tage bis zum Eintritt (in Berechnungsmonat) zählen nicht
                if (DateHelper.between(eelib.marbEintritt(), calculationFirstDayOfBerechnungGueltigAb, calculationLastDayOfBerechnungGueltigAb)) {
                    // An entry on the 15th marks indices 0 to 13, i.e. days 1 to 14, so the entry
                    // day itself counts.
                    for (int i = 0; i < new VDate(eelib.marbEintritt()).getDay() - 1; i++) {
                        mDays[i] = 1;
                    }
                    // Eintritt nach dem Berechnungsmonat
                } else if (DateHelper.after(eelib.marbEintritt(), calculationLastDayOfBerechnungGueltigAb)) {
                    // An entry after the month marks nothing here and builds a CalculationBasic at
                    // the entry date.
                    new CalculationBasic(eelib.marb(), wplib.wirksamAb(), eelib.marbEintritt(), getClass().getName());
                }

                if (eelib.marbAustritt() != null) {
                    // Für ausgetretene Mitarbeiter zählen die Tage nach dem Austritt
                    // bis zum Monatsende nicht (1)
                    if (DateHelper.between(eelib.marbAustritt(), callib.berchnungGueltigAb(), calculationLastDayOfBerechnungGueltigAb)) {
                        // Index n is day n + 1, so starting at the exit day number marks only the
                        // days after the exit: an exit on the 20th marks days 21 to month end. The
                        // range check starts at the calculation valid-from date, not at the month
                        // start.
                        for (int i = new VDate(eelib.marbAustritt()).getDay(); i < mDays.length; i++) {
                            mDays[i] = 1;
                        }
                    } else if (DateHelper.after(eelib.marbAustritt(), calculationLastDayOfBerechnungGueltigAb)) {
                        // Austritt nach dem Berechnungsmonat
                        new CalculationBasic(eelib.marb(), wplib.wirksamAb(), DateHelper.getFirstDayOfMonth(eelib.marbAustritt()), getClass().getName());
                    } else {
                        // Austritt vor dem Berechnungsbeginn: kein Tag zählt
                        for (int i = 0; i < mDays.length; i++) {
                            // Any exit before the calculation valid-from date marks the whole
                            // month.
                            mDays[i] = 1;
                        }
                    }

                }

                // The table is loaded here, ahead of the absence loop and therefore before
                // vortagGekuerzt and ermittleKuerzungsStart read it.
                mFehlzeitenTabelle = eelib.marb().getEffectiveEEAbsentTimes(callib.berchnungWirksamAb(), callib.berchnungGueltigAb());

                if (mFehlzeitenTabelle.length != 0) {
                    boolean mUnterbrechungstage = false;
                    for (int index = 0; index < mFehlzeitenTabelle.length; index++) {
                        Date mKuerzungsStart;

                        if (DateHelper.after(mFehlzeitenTabelle[index].getEffectiveFrom(), wplib.wirksamAb())) {
                            continue;
                        }

                        AbsentTime mFehlzeit = mFehlzeitenTabelle[index].getEEAbsentTime().getAbsentTime();
                        AbsentTimeTP mFehlzeitenBeschreibung = mFehlzeit.getAbsentTimeTP(mFehlzeitenTabelle[index].getEffectiveFrom(), mFehlzeitenTabelle[index].getValidFrom());

                        // Absences that the calculation library marks as not to be considered are
                        // skipped, which the legacy path does not do.
                        if (callib.fehlzeitNichtBeruecksichtigen(mFehlzeit)) {
                            continue;
                        }

                        switch (mFehlzeitenBeschreibung.getCutOfSocialInsuranceDays().value()) {
                            case 1, 2 -> {
                                // The month end in this check comes from the value position's
                                // gueltigAb, while the day walk below runs over the calculation
                                // month.
                                if (DateHelper.beforeOrEqual(mFehlzeitenTabelle[index].getValidFrom(), DateHelper.getLastDayOfMonth(wplib.gueltigAb()))) {
                                    new CalculationBasic(eelib.marb(), wplib.wirksamAb(), DateHelper.tomorrow(DateHelper.getLastDayOfMonth(wplib.gueltigAb())), getClass().getName());

                                    switch (mFehlzeitenBeschreibung.getCutOfSocialInsuranceDays().value()) {
                                        case 2 -> {
                                            mKuerzungsStart = ermittleKuerzungsStart(mFehlzeitenTabelle[index]);
                                            // For value type key 130590, buffer 5 is set when the
                                            // cut start is on or before the day after the
                                            // calculation month.
                                            if (DateHelper.afterOrEqual(DateHelper.tomorrow(DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb())), mKuerzungsStart) && wplib.wertPosition().getValueType().getValueTypeKey() == 130590) {
                                                wplib.wertPosition().setPersistentBuffer5(BigDecimal.ONE);
                                            }

                                            if (vortagGekuerzt(index)) {
                                                mUnterbrechungstage = true;
                                            }
                                        }
                                        default -> {
                                            if (mFehlzeitenBeschreibung.getAbsentTime().getDEUVAbsentTimeKey().compareTo("9.9") != 0) {
                                                mKuerzungsStart = mFehlzeitenTabelle[index].getValidFrom();
                                            } else if (vortagGekuerzt(index)) {
                                                mKuerzungsStart = mFehlzeitenTabelle[index].getValidFrom();
                                            } else {
                                                mKuerzungsStart = DateHelper.tomorrow(mFehlzeitenTabelle[index].getValidFrom());
                                            }
                                        }
                                    }
                                    // Same walk as in the legacy path, except that cut days are
                                    // marked without looking at the exit, because days after the
                                    // exit are already marked 1.
                                    Date svTag = DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb());
                                    for (int j = (new VDate(svTag).getDay() - 1); j < mDays.length; j++) {
                                        if (DateHelper.between(svTag, mKuerzungsStart, mFehlzeitenTabelle[index].getValidUntil())) {
                                            mDays[j] = 1;
                                        } else if (DateHelper.between(svTag, mFehlzeitenTabelle[index].getValidFrom(), mFehlzeitenTabelle[index].getValidUntil()) && mUnterbrechungstage) {
                                            mDays[j] = 2;
                                        }
                                        svTag = DateHelper.tomorrow(svTag);
                                    }
                                }
                            }
                        }
                    }
                }

                // Only days marked 0 or 2 add to the count; any day that counts clears the
                // complete-month flag.
                for (int k = 0; k < mDays.length; k++) {

                    switch (mDays[k]) {
                        case 0 -> {  // "voller" Tag:
                            anzahlSVTage = anzahlSVTage.add(BigDecimal.ONE);
                            mFehlzeitFuerKompletterMonat = false;
                        }
                        case 2 -> { // "Unterbrechungstag
                            anzahlSVTage = anzahlSVTage.add(BigDecimal.ONE);
                            anzahlFehltageUnterbrechung = anzahlFehltageUnterbrechung.add(BigDecimal.ONE);
                            mFehlzeitFuerKompletterMonat = false;
                        }
                    }
                }

                // alle Tage sind Unterbrechungstage -> 30
                if (BigDecimalMapper.compareTo(anzahlFehltageUnterbrechung, BigDecimal.valueOf(mDays.length)) == 0) {
                    // When every day of the month is an interruption day, the interruption count
                    // is normalised to 30 before it is written to the case.
                    anzahlFehltageUnterbrechung = DREISSIG;
                }

                if (anzahlFehltageUnterbrechung.compareTo(BigDecimal.ZERO) != 0 && !callib.getCalculationCase().isSVTageUnterbrechungEvaluated()) {
                    callib.getCalculationCase().setSVTageUnterbrechung(anzahlFehltageUnterbrechung);
                    callib.getCalculationCase().setSVTageUnterbrechungEvaluated(true);
                }

                // Normalising to 30 applies only when every day counts; a partial month keeps its
                // plain day total.
                if (BigDecimalMapper.compareTo(anzahlSVTage, BigDecimal.valueOf(mDays.length)) == 0) {
                    anzahlSVTage = DREISSIG;
                }

            }
        }
        // Both a reused count and a freshly counted one are written here.
        callib.result(anzahlSVTage);
        callib.getCalculationCase().setBufferSIDays(anzahlSVTage);

        // Same first-time storage rule as at the end of the legacy branch.
        if (DateHelper.between(wplib.gueltigAb(), DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb()), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb())) && !callib.getCalculationCase().isSVTageEvaluate()) {
            callib.getCalculationCase().setSVTageEvaluate(true);
            callib.getCalculationCase().setSVTage(callib.result());
        }
    }

    /**
     * Reports whether the day before the start of the table entry at index was already cut. It
     * queries the employee's absence periods that are effective at wirksamAb and valid on that
     * day. Value 1 means cut. Value 2 means cut only if that period's own cut start is on or
     * before the entry's start. Any other value, or no match, gives false.
     */
    private boolean vortagGekuerzt(int index) throws BusinessDomainException {
        final Date todesTag = mFehlzeitenTabelle[index].getValidFrom();
        final EEAbsentTimeTP[] vorFehlzeit = eelib.marb().getEEAbsentTimesTP(null,
                Restrictions.conjunction(new Criterion[]{
                        Restrictions.eq("oidemployee", eelib.marb().getObjectid()),
                        Restrictions.le("effectivefrom", DateMapper.toString(wplib.wirksamAb())),
                        Restrictions.ge("effectiveuntil", DateMapper.toString(wplib.wirksamAb())),
                        Restrictions.le("validfrom", DateMapper.toString(DateHelper.yesterday(todesTag))),
                        Restrictions.ge("validuntil", DateMapper.toString(DateHelper.yesterday(todesTag)))}), true);

        // nur die erste gefundene Fehlzeit am Vortag wird geprüft
        for (EEAbsentTimeTP absentTimeTP : vorFehlzeit) {
            // The description is taken at wirksamAb and at the found period's validUntil.
            switch (absentTimeTP.getEEAbsentTime().getAbsentTime().getAbsentTimeTP(wplib.wirksamAb(), absentTimeTP.getValidUntil()).getCutOfSocialInsuranceDays().value()) {
                case 1 -> {
                    return true;
                }
                case 2 -> {
                    final Date kuerztAb = ermittleKuerzungsStart(absentTimeTP);
                    return DateHelper.beforeOrEqual(kuerztAb, todesTag);
                }
            }
            return false;
        }
        return false;
    }

    private Date ermittleKuerzungsStart(EEAbsentTimeTP marbFehlzeit) throws BusinessDomainException {
        // For a value-2 absence, cutting starts one month after its validFrom unless earlier
        // value-2 absences move it back.
        Date mKuerzungsStart = new VDate(marbFehlzeit.getValidFrom()).addMonths(1).getDate();
        EEAbsentTimeTP aktuelleFehlzeit = marbFehlzeit;
        EEAbsentTimeTP vorherigeFehlzeit = EEAbsentTime.getPreviosEEAbsentTimeTP(callib.berchnungWirksamAb(), aktuelleFehlzeit);

        // Walks back through immediately preceding absences while the start is still after this
        // entry's validFrom. Each value-2 predecessor resets the start to one month after its own
        // validFrom, and any other value ends the walk. Example: an entry from 10 March with a
        // value-2 predecessor from 1 February gives 1 March; that is before 10 March, so the walk
        // stops and the whole entry is cut.
        while (vorherigeFehlzeit != null && DateHelper.after(mKuerzungsStart, marbFehlzeit.getValidFrom())) {
            mFehlzeitBeschreibung = vorherigeFehlzeit.getEEAbsentTime().getAbsentTime().getAbsentTimeTP(marbFehlzeit.getEffectiveFrom(), vorherigeFehlzeit.getValidFrom());

            switch (mFehlzeitBeschreibung.getCutOfSocialInsuranceDays().value()) {
                case 2 -> {
                    mKuerzungsStart = new VDate(vorherigeFehlzeit.getValidFrom()).addMonths(1).getDate();
                    vorherigeFehlzeit = EEAbsentTime.getPreviosEEAbsentTimeTP(callib.berchnungWirksamAb(), vorherigeFehlzeit);
                }
                default -> {
                    vorherigeFehlzeit = null;
                }
            }
        }

        // Carried-forward records are consulted only if the start still falls after validFrom and
        // the absence begins on the company's calculation start.
        if (DateHelper.after(mKuerzungsStart, marbFehlzeit.getValidFrom()) && DateHelper.equal(marbFehlzeit.getValidFrom(), gllib.firmaBerechnungsStart())) {
            // Korrektur für Vortrag
            // CARRIEDFORWARDSYSTEMSIBREAK = Vortrag
            final EECarriedForwardSystemSIBreak[] vortraege = EECarriedForwardSystemSIBreakPersistencyManager.getEECarriedForwardSystemSIBreaks(Restrictions.eq("oidemployee", eelib.marb().getObjectid()),
                    new Order[]{Order.desc("validfrom")}, true);

            // Records come newest first. Each value-2 record moves the start to one month after
            // its validFrom, so the oldest record in an unbroken value-2 run decides, and the
            // first other value stops the loop.
            for (EECarriedForwardSystemSIBreak vortrag : vortraege) {
                mFehlzeitBeschreibung = vortrag.getAbsentTime().getAbsentTimeTP(marbFehlzeit.getEffectiveFrom(), vortrag.getValidFrom());
                boolean falscheKuerzung = false;
                switch (mFehlzeitBeschreibung.getCutOfSocialInsuranceDays().value()) {
                    case 2 -> {
                        mKuerzungsStart = new VDate(vortrag.getValidFrom()).addMonths(1).getDate();
                    }
                    default -> {
                        falscheKuerzung = true;
                    }
                }
                if (falscheKuerzung) {
                    break;
                }
            }
        }

        // For a value-2 entry whose cut start lies before validUntil and inside the calculation
        // month, the days before the start are recorded once as interruption days, unless the exit
        // is on or before the start. A start on the 15th records 15 - 1 = 14.
        mFehlzeitBeschreibung = marbFehlzeit.getEEAbsentTime().getAbsentTime().getAbsentTimeTP(marbFehlzeit.getEffectiveFrom(), marbFehlzeit.getValidFrom());
        switch (mFehlzeitBeschreibung.getCutOfSocialInsuranceDays().value()) {
            case 2 -> {
                if (DateHelper.before(mKuerzungsStart, marbFehlzeit.getValidUntil()) && DateHelper.between(mKuerzungsStart, DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb()), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb()))) {
                    final Date marbAustritt = eelib.marbAustritt();
                    if((marbAustritt == null || DateHelper.after(marbAustritt, mKuerzungsStart)) && !callib.getCalculationCase().isSVTageUnterbrechungEvaluated()) {
                        callib.getCalculationCase().setSVTageUnterbrechung(BigDecimal.valueOf(new VDate(mKuerzungsStart).getDay() - 1));
                        callib.getCalculationCase().setSVTageUnterbrechungEvaluated(true);
                    }
                }
            }
        }

        return mKuerzungsStart;
    }
}
