/*
 * Counts the tax days of an employee for the calculation month from 2014 on and stores them in the
 * calculation library and the calculation case. A per-day array marks the days between entry and
 * exit, then clears the days covered by absences whose type cuts tax days. A month with no cleared
 * day counts as DREISSIG, whatever its length; otherwise the marked days are counted.
 */
package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.absenttime.AbsentTime;
import com.dravodor.personnel.domain.absenttime.AbsentTimeTP;
import com.dravodor.personnel.domain.calculation.TypeOfCalculationCase;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;
import java.util.Date;

public class ErmittlungSteuerTage2014Formula extends ErmittlungSteuerTageFormula {

    public ErmittlungSteuerTage2014Formula(final CalculationLibrary calLibrary, final EmployeeLibrary emplLibrary, final ValuePositionLibrary vPLibrary) {
        super(calLibrary, emplLibrary, vPLibrary);
    }

    /**
     * The result is set on every call, but the calculation case's SteuerTage value is written only
     * once per calculation month.
     */
    public void ermittleAb2014() throws BusinessDomainException {
        BigDecimal AnzahlSteuerTage = BigDecimal.ZERO;

        // Garnishment without absences and full-month certificates skip the day count and always
        // get DREISSIG.
        if (callib.getTypeOfCalculationCase() != TypeOfCalculationCase.PfaendungOhneFehlzeiten && callib.getTypeOfCalculationCase() != TypeOfCalculationCase.BescheinigungKompletterMonat) {

            // Tage als Array mit 0 (Tag nicht relevant) oder 1 (Tag relevant) bereitstellen (Tage im Monat zwischen Eintritt und Austritt)
            final Integer days[] = new Integer[new VDate(DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb())).getDay()];
            // The array has one slot per day of the calculation month, 28 to 31, and index 0 is
            // the 1st.
            for (int i = 0; i < days.length; i++) {
                days[i] = 0;
            }
            int begin = 0;
            // Entry or exit dates outside the month leave the range at the month's first or last
            // day.
            if (DateHelper.between(eelib.marbEintritt(), DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb()), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb()))) {
                begin = new VDate(eelib.marbEintritt()).getDay() - 1;
            }
            int end = days.length - 1;
            if (eelib.marbAustritt() != null) {
                if (DateHelper.between(eelib.marbAustritt(), DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb()), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb()))) {
                    end = new VDate(eelib.marbAustritt()).getDay() - 1;
                }
            }
            for (int i = begin; i <= end; i++) {
                days[i] = 1;
            }

            // Tage von Fehlzeiten mit Kuerzung der Steuertage herausnehmen
            final EEAbsentTimeTP[] lFehlzeiten = eelib.marb().getEffectiveEEAbsentTimes(wplib.wirksamAb(), DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb()));
            if (lFehlzeiten.length != 0) {
                // The index is advanced by hand in both the skip path and the normal path, so each
                // absence is visited once.
                for (int index = 0; index < lFehlzeiten.length;) {

                    // Absences that take effect after the position's wirksamAb are ignored.
                    if (DateHelper.after(lFehlzeiten[index].getEffectiveFrom(), wplib.wirksamAb())) {
                        index++;
                        continue;
                    }

                    final AbsentTime lFBechreibung = lFehlzeiten[index].getEEAbsentTime().getAbsentTime();
                    final AbsentTimeTP lBeschreibungTP = lFBechreibung.getAbsentTimeTP(lFehlzeiten[index].getEffectiveFrom(), lFehlzeiten[index].getValidFrom());
                    switch (lBeschreibungTP.getCutOfTaxacationDays().value()) {
                    case 1:
                        // Only absences whose cut type is 1 and that start no later than the
                        // month's last day clear days.
                        if (DateHelper.beforeOrEqual(lFehlzeiten[index].getValidFrom(), DateHelper.getLastDayOfMonth(wplib.gueltigAb()))) {
                            erzeugeBerechnungsstart();
                            Date mKuerzungsStart;
                            if (lBeschreibungTP.getAbsentTime().getDEUVAbsentTimeKey().compareTo("9.9") == 0) {
                                //Bei Fehlzeit 9.9 erfolgt Kürzung ab dem Folgetag des ValidFrom
                                mKuerzungsStart = DateHelper.tomorrow(lFehlzeiten[index].getValidFrom());
                            } else {
                                mKuerzungsStart = lFehlzeiten[index].getValidFrom();
                            }
                            Date Steuer_Tag = DateHelper.getFirstDayOfMonth(wplib.gueltigAb());
                            // Walks the month day by day from its first day, with j as the
                            // matching array index, and stops at the array end or after the
                            // absence's last day. Days from the cut start through validUntil are
                            // set to 0.
                            for (int j = 0; j < days.length && !DateHelper.after(Steuer_Tag, lFehlzeiten[index].getValidUntil()); Steuer_Tag = DateHelper.tomorrow(Steuer_Tag), j++) {
                                if (DateHelper.between(Steuer_Tag, mKuerzungsStart, lFehlzeiten[index].getValidUntil())) {
                                    days[j] = 0;
                                }
                            }
                        }
                        break;
                    default:
                        break;
                    }
                    index++;
                }
            }
            // Example: in a 31-day month with entry on the 10th, days 10 to 31 are marked and days
            // 1 to 9 stay 0, so the count is 22. With no zero day at all, the count becomes
            // DREISSIG even in a 31-day month.
            boolean mFehlte = false;
            // Anzahl der Steuertage bestimmen
            for (int k = 0; k < days.length; k++) {
                AnzahlSteuerTage = AnzahlSteuerTage.add(BigDecimal.valueOf(days[k].longValue()));
                if (BigDecimalMapper.isZero(BigDecimal.valueOf(days[k].longValue()))) {
                    mFehlte = true;
                }
            }
            if (!mFehlte) {
                AnzahlSteuerTage = DREISSIG;
            }
            if (BigDecimalMapper.compareTo(AnzahlSteuerTage, BigDecimal.ZERO) < 0) {
                AnzahlSteuerTage = BigDecimal.ZERO;
            }
        } else {
            AnzahlSteuerTage = DREISSIG;
        }

        // Ergebniswert Steuertage setzen
        callib.result(AnzahlSteuerTage);
        callib.getCalculationCase().setBufferTaxDays(AnzahlSteuerTage);
        // The buffered tax days are overwritten on each call. The case's SteuerTage keep the first
        // value computed for a position in the calculation month.
        if (DateHelper.between(wplib.gueltigAb(), DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb()), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb()))) {
            if (!callib.getCalculationCase().isSteuerTageEvaluate()) {
                callib.getCalculationCase().setSteuerTageEvaluate(true);
                callib.getCalculationCase().setSteuerTage(AnzahlSteuerTage);
            }
        }

    }

}
