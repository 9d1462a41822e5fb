/*
 * Computes a benefit amount from payroll value positions, picked by the current value type number:
 * key 230510 runs the short-time-work calculation, and key 230520 runs the sick-pay calculation.
 * Both calculations first call initialisiereParamter, which sums hour and target/actual gross/net
 * amounts into instance fields. For short-time work within a date window, ermittlungBezugsmonate
 * counts the months of benefit received. If that count qualifies, anpassungDerLeistungssaetze
 * rewrites the net amounts at higher rates. The mutable fields are shared across these steps.
 * ermittlung then hands the percentage and result to the calculation library.
 */
package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.GlobalLibrary;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;
import com.dravodor.personnel.domain.evaluation.mapper.EvaluationExceptionMapper;
import com.dravodor.personnel.domain.evaluation.mapper.ValueTypeHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

public class ErmittlungKurzarbeitergeldFormula {

    private static final BigDecimal ZERO = BigDecimal.valueOf(0L);
    private static final BigDecimal BD_100 = BigDecimal.valueOf(100L);
    private static final BigDecimal BD_80 = BigDecimal.valueOf(80L);

    private final CalculationLibrary callib;
    private final EmployeeLibrary eelib;
    private final GlobalLibrary gllib;
    private final ValuePositionLibrary wplib;

    /**
     * Final amount that ermittlung reports through callib.result. Every branch of the two
     * calculations sets it to a value of zero or more, except when the childless surcharge is
     * subtracted.
     */
    private BigDecimal mResult = ZERO;
    /**
     * Scratch array reused by every lookup method. Each query replaces it, so its contents only
     * hold until the next lookup.
     */
    private ValuePosition[] vpArray;

    /**
     * Hour and amount totals only ever grow by addition. Nothing in this class resets them, so a
     * second ermittlung on the same instance adds to the earlier totals.
     */
    private BigDecimal mAusfallstunden = ZERO;
    private BigDecimal mKrankstunden = ZERO;
    private BigDecimal mKug_Brutto_Sollentgelt = ZERO;
    private BigDecimal mKug_Netto_Sollentgelt = ZERO;
    private BigDecimal mKug_Brutto_Istentgelt = ZERO;
    private BigDecimal mKug_Netto_Istentgelt = ZERO;
    /**
     * Share in percent with two decimals, for example 75.00.
     */
    private BigDecimal mAusfallProzentsatz = ZERO;
    /**
     * Portion removed from the sick-pay result in proportion to the lost hours.
     */
    private BigDecimal mZResult = ZERO;
    /**
     * Stays ZERO unless a 151120 position was read or the rates were adjusted. It is passed
     * unchanged to callib.percentage.
     */
    private BigDecimal mProzentsatz = ZERO;

    public ErmittlungKurzarbeitergeldFormula(CalculationLibrary calculationLibrary, EmployeeLibrary eeLibrary, GlobalLibrary glLibrary, ValuePositionLibrary valuepositionLibary) {
        callib = calculationLibrary;
        eelib = eeLibrary;
        gllib = glLibrary;
        wplib = valuepositionLibary;
    }

    public void ermittlung() throws BusinessDomainException {
        // For any other value type number neither branch runs, and mResult keeps its prior value
        // (ZERO on a fresh instance).
        switch (wplib.wertartenNummer()) {
            case 230510:
                ermittleKurzarbeitergeld();
                break;
            case 230520:
                // With marbBgrKv at zero the result is zero, no positions are read and no
                // validation exceptions can occur.
                if (eelib.marbBgrKv() != 0) {
                    ermittleKrankengeld();
                } else {
                    mResult = BigDecimal.ZERO;
                }
                break;
        }

        // Ab 2011 wird das positive Ergebnis zusätzlich als Wertposition 99970 angelegt.
        if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2011, 0, 1).getDate())
                && mResult.compareTo(ZERO) > 0) {
            wplib.addNeueWertPosition(99970, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, mResult, true);
        }

        // Both values are written on every path, including the zero-result branches.
        callib.percentage(mProzentsatz);
        callib.result(mResult);
    }

    /**
     * Berechnung des Kurzarbeitergelds:
     * (KUG Netto Sollentgelt - KUG Netto Istentgelt), bei Krankstunden anteilig nach
     * Ausfallstunden/(Ausfallstunden+Krankstunden)
     */
    private void ermittleKurzarbeitergeld() throws BusinessDomainException {
        // Must run first: it fills every total used below, and it may throw on the employee
        // checks.
        initialisiereParamter();
        mResult = BigDecimal.ZERO;

        // die KUG muss nur gerechnet werden, wenn das Sollentgelt brutto höher als das Istentgelt brutto ist
        // Paramter werden in der Funktion initialisiereParamter() gefüllt.
        if (BigDecimalMapper.compareTo(mKug_Brutto_Sollentgelt, mKug_Brutto_Istentgelt) > 0) {

            // Zwischen dem 01.03.2020 und dem 30.06.2022 steigt der Leistungssatz ab dem 4. Bezugsmonat
            // auf 70% bzw. 77% (erhöht) und ab dem 7. Bezugsmonat auf 80% bzw. 87% (erhöht).
            if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2020, 2, 1).getDate())
                    && DateHelper.beforeOrEqual(callib.berchnungGueltigAb(), new VDate(2022, 5, 30).getDate())) {
                // This returns zero unless the months were judged relevant, so the check below
                // fails and the rates stay unchanged.
                BigDecimal bezugsmonate = ermittlungBezugsmonate();

                // Anpassung nur, wenn das Sollbrutto mindestens doppelt so hoch ist wie das Istbrutto
                // und mindestens 4 Bezugsmonate vorliegen.
                if (BigDecimalMapper.compareTo(mKug_Brutto_Sollentgelt, mKug_Brutto_Istentgelt.multiply(BigDecimal.valueOf(2L))) >= 0
                        && BigDecimalMapper.compareTo(bezugsmonate, BigDecimal.valueOf(4L)) >= 0) {
                    // Replaces both net totals with amounts recomputed at the new rate, so the
                    // subtraction below uses the adjusted values. Example: gross target 3000 and
                    // gross actual 1400 qualify, because 3000 is at least 2 × 1400 = 2800.
                    anpassungDerLeistungssaetze(bezugsmonate);
                }
            }

            // Danach wird die Kurzarbeitergeld berechnet wie im Regelfall:
            mResult = mKug_Netto_Sollentgelt.subtract(mKug_Netto_Istentgelt);
            // Anteil nach Ausfallstunden ausrechnen, sofern was rauskommt.
            if (mResult.compareTo(BigDecimal.ZERO) > 0) {
                // nur bei vorhandenen Krankstunden anteilig kürzen
                if (mKrankstunden.compareTo(ZERO) != 0) {
                    // Keeps the share of lost hours. Example: 60 lost and 20 sick hours give 6000
                    // / 80 = 75.00, so a difference of 400 becomes 400 × 75.00 / 100 = 300.00.
                    mAusfallProzentsatz = mAusfallstunden.multiply(BD_100).divide(mAusfallstunden.add(mKrankstunden), 2, RoundingMode.HALF_UP);
                    mResult = mResult.multiply(mAusfallProzentsatz).divide(BD_100, 2, RoundingMode.HALF_UP);
                }
            }
        }
    }

    /**
     * Berechnung des Krankengelds:
     * (KUG Netto Sollentgelt - KUG Netto Istentgelt) abzüglich des Anteils der Ausfallstunden,
     * ggf. abzüglich des PV-Zuschlags für Kinderlose.
     */
    private void ermittleKrankengeld() throws BusinessDomainException {
        initialisiereParamter();

        // Unlike the short-time path, there is no check that gross target exceeds gross actual;
        // only the net difference decides.
        mResult = mKug_Netto_Sollentgelt.subtract(mKug_Netto_Istentgelt);
        // muss nur gerechnet werden, wenn was rauskommt
        if (mResult.compareTo(BigDecimal.ZERO) > 0) {

            // With zero lost hours the full difference is kept. Otherwise the divisor contains the
            // lost hours and cannot be zero.
            if (mAusfallstunden.compareTo(ZERO) != 0) {
                mAusfallProzentsatz = mAusfallstunden.multiply(BD_100).divide(mAusfallstunden.add(mKrankstunden), 2, RoundingMode.HALF_UP);
                // Removes the lost-hours share, so the sick-hours share remains. Example:
                // difference 400, 60 lost and 20 sick hours give 75.00, then 300.00 removed and
                // 100.00 kept. With no sick hours the share is 100.00 and the result drops to 0.
                mZResult = mResult.multiply(mAusfallProzentsatz).divide(BD_100, 2, RoundingMode.HALF_UP);
                mResult = mResult.subtract(mZResult);
            }

            // PV-Zuschlag für Kinderlose über 23 Jahre
            if (eelib.marbAelterDreiUndZwanzig() && !eelib.isMarbKindErz()) {
                // Reads gross target and actual from the calendar months of the calculation's
                // effective and valid dates, not from the range used by initialisiereParamter.
                vpArray = wplib.wpAusWPListeOderDB(callib.berchnungWirksamAb(), DateHelper.getLastDayOfMonth(callib.berchnungWirksamAb()),
                        callib.berchnungGueltigAb(), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb()),
                        ValueTypeHelper.getValueTypes(new int[]{151010, 151110}));
                BigDecimal bruttoSoll = BigDecimal.ZERO;
                BigDecimal bruttoIst = BigDecimal.ZERO;
                for (ValuePosition vPos : vpArray) {
                    switch (vPos.getValueType().getValueTypeKey()) {
                        case 151010:
                            bruttoSoll = bruttoSoll.add(vPos.getResult());
                            break;
                        case 151110:
                            bruttoIst = bruttoIst.add(vPos.getResult());
                            break;
                    }
                }
                // Gross difference times the sick-hours share, times 80 %, times the childless
                // rate, with each step rounded to two decimals. Example: 3000 − 1000 = 2000, then
                // × 20 / 80 = 500.00, then 400.00, and a rate of 0.5 gives 2.00. If both hour
                // totals are zero the division throws ArithmeticException.
                BigDecimal pvZuschlag = bruttoSoll.subtract(bruttoIst)
                        .multiply(mKrankstunden).divide(mAusfallstunden.add(mKrankstunden), 2, RoundingMode.HALF_UP)
                        .multiply(BD_80).divide(BD_100, 2, RoundingMode.HALF_UP)
                        .multiply(gllib.svBsKinderlosPV()).divide(BD_100, 2, RoundingMode.HALF_UP);

                // The surcharge is kept in persistentBuffer1 before it is subtracted from the
                // result.
                wplib.persistentBuffer1(pvZuschlag);
                mResult = mResult.subtract(pvZuschlag);
            }
        } else {
            // A difference of zero or less is reported as zero.
            mResult = BigDecimal.ZERO;
        }
    }

    /**
     * Berechnung der Stundenwerte, sowie von Soll-/Ist Entgelten
     */
    private void initialisiereParamter() throws BusinessDomainException {
        // Reads positions in the effective range that fall in the calendar month of the valid-from
        // date, for eight value type keys.
        vpArray = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(),
                DateHelper.getFirstDayOfMonth(wplib.gueltigAb()), DateHelper.getLastDayOfMonth(wplib.gueltigAb()),
                ValueTypeHelper.getValueTypes(new int[]{150110, 150115, 150120, 150140, 151020, 151120, 151010, 151110}));
        for (ValuePosition lElement : vpArray) {
            switch (lElement.getValueType().getValueTypeKey()) {
                case 150110:
                case 150115:
                case 150140:
                    // Lost-hour keys require a non-zero marbBgrAv, while the sick-hour key
                    // requires exactly 1. Both raise the same exception, and taxacation 5 under
                    // kennzBestandGleitzone2022 is rejected for either.
                    if (eelib.marbBgrAv() == 0) {
                        throw EvaluationExceptionMapper.makeShorttimeworkWithAVBGSIsnot1DomainException();
                    }
                    if (eelib.kennzBestandGleitzone2022() && eelib.taxacation() == 5) {
                        throw EvaluationExceptionMapper.makeShorttimeworkWithFLATTAXDomainException();
                    }
                    mAusfallstunden = mAusfallstunden.add(lElement.getResult());
                    break;
                case 150120:
                    if (eelib.marbBgrAv() != 1) {
                        throw EvaluationExceptionMapper.makeShorttimeworkWithAVBGSIsnot1DomainException();
                    }
                    if (eelib.kennzBestandGleitzone2022() && eelib.taxacation() == 5) {
                        throw EvaluationExceptionMapper.makeShorttimeworkWithFLATTAXDomainException();
                    }
                    mKrankstunden = mKrankstunden.add(lElement.getResult());
                    break;
                case 151010:
                    mKug_Brutto_Sollentgelt = mKug_Brutto_Sollentgelt.add(lElement.getResult());
                    break;
                case 151020:
                    mKug_Netto_Sollentgelt = mKug_Netto_Sollentgelt.add(lElement.getResult());
                    break;
                case 151110:
                    mKug_Brutto_Istentgelt = mKug_Brutto_Istentgelt.add(lElement.getResult());
                    break;
                case 151120:
                    mKug_Netto_Istentgelt = mKug_Netto_Istentgelt.add(lElement.getResult());
                    // When several 151120 positions exist, the percentage of the last one in array
                    // order wins.
                    mProzentsatz = lElement.getPercentage();
                    break;
            }
        }
    }

    /**
     * Walks back month by month from the valid-from month to the cutoff month inclusive. Each
     * month adds the 150190 values plus one if it has any non-zero 230510 position. Example: three
     * such months plus one 150190 value of 2 give 5. The count is returned only if flagged
     * relevant, otherwise zero.
     */
    private BigDecimal ermittlungBezugsmonate() throws BusinessDomainException {
        // Zählt die Bezugsmonate monatsweise rückwärts bis einschließlich März 2020.
        BigDecimal bezugsmonate = BigDecimal.ZERO;
        // Set by a non-zero 150190 value in months from the later cutoff onward, or by a non-zero
        // 230510 value in months before it.
        boolean isRelevant = false;
        Date pruefMonat = DateHelper.getFirstDayOfMonth(wplib.gueltigAb());
        while (DateHelper.afterOrEqual(pruefMonat, new VDate(2020, 2, 1).getDate())) { // 01.03.2020
            // Reset each month, so several non-zero 230510 positions in one month still add only
            // one.
            boolean hatEntgelt = false;
            vpArray = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(),
                    DateHelper.getFirstDayOfMonth(pruefMonat), DateHelper.getLastDayOfMonth(pruefMonat),
                    ValueTypeHelper.getValueTypes(new int[]{230510, 150190}));
            for (ValuePosition lElement : vpArray) {
                switch (lElement.getValueType().getValueTypeKey()) {
                    case 150190:
                        // Adds the position's value, not one, so a zero value adds nothing.
                        bezugsmonate = bezugsmonate.add(lElement.getResult());
                        if (!BigDecimalMapper.isZero(lElement.getResult()) && DateHelper.afterOrEqual(pruefMonat, new VDate(2021, 3, 1).getDate())) {
                            isRelevant = true;
                        }
                        break;
                    case 230510:
                        if (!BigDecimalMapper.isZeroOrNull(lElement.getResult())) {
                            hatEntgelt = true;
                            if (DateHelper.before(pruefMonat, new VDate(2021, 3, 1).getDate())) {
                                isRelevant = true;
                            }
                        }
                        break;
                }
            }
            if (hatEntgelt) {
                bezugsmonate = bezugsmonate.add(BigDecimal.ONE);
            }
            // The day before the first of the month is in the previous month. If the start month
            // already lies before the cutoff, the loop never runs and the count is zero.
            pruefMonat = DateHelper.getFirstDayOfMonth(DateHelper.yesterday(pruefMonat));
        }
        // ab 2022 sind mindestens 4 Bezugsmonate immer relevant
        if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2022, 0, 1).getDate()) && BigDecimalMapper.compareTo(bezugsmonate, BigDecimal.valueOf(4L)) >= 0) {
            isRelevant = true;
        }
        // The raw count is stored even when zero is returned.
        wplib.factor1(bezugsmonate);
        return isRelevant ? bezugsmonate : BigDecimal.ZERO;
    }

    /**
     * Anpassung der Leistungssätze nach Anzahl der Bezugsmonate:
     * ab dem 4. Bezugsmonat 70 Prozent bzw. 77 Prozent (erhöht),
     * ab dem 7. Bezugsmonat 80 Prozent bzw. 87 Prozent (erhöht).
     *
     * @param bezugsmonate Anzahl der Bezugsmonate
     */
    private void anpassungDerLeistungssaetze(BigDecimal bezugsmonate) throws BusinessDomainException {
        BigDecimal leistungssatz;
        BigDecimal erhoehterleistungssatz;
        // The caller passes at least 4, so counts 4 to 6 get 70/77 and 7 or more get 80/87.
        if (BigDecimalMapper.compareTo(bezugsmonate, BigDecimal.valueOf(7L)) >= 0) {
            leistungssatz = BigDecimal.valueOf(80L);
            erhoehterleistungssatz = BigDecimal.valueOf(87L);
        } else {
            leistungssatz = BigDecimal.valueOf(70L);
            erhoehterleistungssatz = BigDecimal.valueOf(77L);
        }

        // Only the 151020 and 151120 positions in this array are changed; they are modified in
        // place.
        vpArray = wplib.genesisUndFolgen();
        for (ValuePosition lElement : vpArray) {
            switch (lElement.getValueType().getValueTypeKey()) {
                case 151020:
                case 151120:
                    // bisher 60 % -> Leistungssatz, sonst erhöhter Leistungssatz
                    if (BigDecimalMapper.compareTo(lElement.getPercentage(), BigDecimal.valueOf(60L)) == 0) {
                        mProzentsatz = leistungssatz;
                    } else {
                        mProzentsatz = erhoehterleistungssatz;
                    }

                    // New amount is the buffered base times the rate over 100. Example: 1000.00 at
                    // 70 gives 700.00.
                    lElement.setResult(lElement.getPersistentBuffer1().multiply(mProzentsatz).divide(BD_100, 2, RoundingMode.HALF_UP));
                    lElement.setPercentage(mProzentsatz);
                    lElement.setFactor1(bezugsmonate);

                    // The last position of each key overwrites the net total from
                    // initialisiereParamter, and mProzentsatz ends as the rate of the last
                    // position adjusted.
                    if ((lElement.getValueType().getValueTypeKey() == 151020)) {
                        mKug_Netto_Sollentgelt = lElement.getResult();
                    } else {
                        mKug_Netto_Istentgelt = lElement.getResult();
                    }
                    break;
            }
        }
    }
}
