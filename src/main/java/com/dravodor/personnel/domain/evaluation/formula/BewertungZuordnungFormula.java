/*
 * Computes the value of one assignment for a value position and stores it in the calculation
 * library and back in the position. `bewerte` picks a source by the assignment kind from `walib`:
 * the position's own factors or input, a constant, target hours or days from `mumlib`, calendar
 * days, months of service, a wage factor, or the tariff and average sub-formulas. The tariff and
 * average sub-formulas write into `callib`, which is then read back. Every path except the early
 * return in the factor branch then scales the value by optional constants and rounds it. It then
 * writes the main and VM results and copies the main result into the value position. Both result
 * fields live on the instance, and `bewerte` does not reset them.
 */
package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.CalculationBasic;
import com.dravodor.personnel.domain.designationtype.wagefactor.WageFactor;
import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.GlobalLibrary;
import com.dravodor.personnel.domain.evaluation.library.IMultipleUsedMethods;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;
import com.dravodor.personnel.domain.evaluation.library.ValueTypeLibrary;
import com.dravodor.personnel.domain.typeofvalue.coefficient.specification.UnitEnum;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

/**
 * Holds the libraries for one evaluation context and the intermediate main and VM results that
 * `bewerte` builds before rounding.
 */
public class BewertungZuordnungFormula {

    /**
     * Zero with scale 2, written as the result when inputs are missing; comparisons against it use
     * compareTo, so the scale of the compared value does not matter.
     */
    public static final BigDecimal NULLKOMMANULLNULL = BigDecimal.ZERO.setScale(2);

    private final CalculationLibrary callib;
    private final EmployeeLibrary eelib;
    private final ValuePositionLibrary wplib;
    private final ValueTypeLibrary walib;
    /**
     * Main result before scaling and rounding; it stays null when no switch case matches, and
     * `bewerte` then turns it into zero.
     */
    private BigDecimal zuordnungsErgebnis;
    /**
     * VM result before rounding; only the fixed factor branch sets it, and a zero here later means
     * "use the main result for VM too".
     */
    private BigDecimal zuordnungsErgebnisVM = BigDecimal.ZERO;
    private final IMultipleUsedMethods mumlib;
    private final GlobalLibrary gllib;

    /**
     * Only stores the libraries; all work happens in `bewerte`, which reads its configuration from
     * `walib` and `wplib` at call time.
     */
    public BewertungZuordnungFormula(final CalculationLibrary callib,
                                     final EmployeeLibrary eelib,
                                     final GlobalLibrary gllib,
                                     final ValuePositionLibrary wplib,
                                     final ValueTypeLibrary walib,
                                     final IMultipleUsedMethods mumlib)
    {
        this.callib = callib;
        this.eelib = eelib;
        this.gllib = gllib;
        this.wplib = wplib;
        this.walib = walib;
        this.mumlib = mumlib;
    }

    /**
     * Fills `zuordnungsErgebnis` by assignment kind, then applies multiplication, division and
     * rounding, publishes the main and VM results to `callib`, and writes the main result into the
     * evaluated field of the value position.
     */
    public void bewerte() throws BusinessDomainException {
        // Set when main factors exist but VM factors do not, so the final step keeps the explicit
        // 0.00 VM result instead of copying the main result.
        boolean vmOhneFaktoren = false;

        // Kind 0 is a fixed assignment chosen by a second switch, 1 a wage factor, 2 an average, 3
        // a tariff; any other value leaves the result null, which becomes zero.
        switch (walib.zuordnungsArt().value()) {
            case 0:
                switch (walib.festeZuordnungsArt().value()) {
                    case 0:

                        // -- Position Bewerten, wenn Entgeltfaktoren gefüllt sind.
                        if (wplib.resultatBewerten()
                                && BigDecimalMapper.compareTo(wplib.factor1(), NULLKOMMANULLNULL) != 0
                                && BigDecimalMapper.compareTo(wplib.factor2(), NULLKOMMANULLNULL) != 0) {
                            // Both main factors must be non-zero; for example 2.50 times 4.00
                            // gives 10.0000, scale 4, before the optional scaling and rounding
                            // further down.
                            zuordnungsErgebnis = wplib.factor1().multiply(wplib.factor2());

                            // -- Position Bewerten, wenn VM-Faktoren gefüllt sind.
                            if (wplib.resultatBewerten()
                                    && BigDecimalMapper.compareTo(wplib.getFactor1VM(), NULLKOMMANULLNULL) != 0
                                    && BigDecimalMapper.compareTo(wplib.getFactor2VM(), NULLKOMMANULLNULL) != 0) {
                                zuordnungsErgebnisVM = wplib.getFactor1VM().multiply(wplib.getFactor2VM());
                            } else {
                                // VM factors are missing, so VM is written now as 0.00 and the
                                // flag stops the final step from overwriting it with the main
                                // result.
                                callib.setResultVM(NULLKOMMANULLNULL);
                                vmOhneFaktoren = true;
                            }
                        } else {
                            // Without both main factors the result is 0.00 and the method returns
                            // at once, so no scaling, rounding, VM update or write-back into the
                            // value position happens.
                            callib.result(NULLKOMMANULLNULL);

                            return;
                        }
                        break;
                    case 1:
                        // Input is taken by priority: factor 1, then factor 2, then the result,
                        // matching the field that is written back at the end; with none of them
                        // flagged it stays 0.00.
                        BigDecimal eingabeWert = NULLKOMMANULLNULL;
                        if (wplib.faktor1Bewerten()) {
                            eingabeWert = wplib.factor1();
                        } else if (wplib.faktor2Bewerten()) {
                            eingabeWert = wplib.factor2();
                        } else if (wplib.resultatBewerten()) {
                            eingabeWert = wplib.result();
                        }
                        // The two 60-based time units go through `realTimeToDecimalTime`,
                        // quantities are multiplied by the configured quantity unit, and every
                        // other unit passes the input through unchanged.
                        if (walib.einheit() == UnitEnum.UE_Stunden60
                                || walib.einheit() == UnitEnum.UE_Minuten60) {
                            zuordnungsErgebnis = BigDecimalMapper.realTimeToDecimalTime(eingabeWert);
                        } else if (walib.einheit() == UnitEnum.UE_Anzahl_Menge) {
                            zuordnungsErgebnis = eingabeWert.multiply(walib.mengenEinheit());
                        } else {
                            zuordnungsErgebnis = eingabeWert;
                        }
                        break;
                    case 2:
                        // A constant configured on the value type; a null here also ends as zero
                        // further down.
                        zuordnungsErgebnis = walib.zuordnungKonstanterWert();
                        break;
                    case 3:
                        // Cases 3 to 11 take target hours or days for the employee and cases 12 to
                        // 20 for the company, each from the matching `mumlib` method.
                        zuordnungsErgebnis = ermittelTaeglicheSollstundenMitarbeiter();
                        break;
                    case 4:
                        zuordnungsErgebnis = ermittelMonatlicheKonkreteSollstundenMitarbeiter();
                        break;
                    case 5:
                        zuordnungsErgebnis = ermittelMonatlicheFesteSollstundenMitarbeiter();
                        break;
                    case 6:
                        zuordnungsErgebnis = ermittelJaehrlicheKonkreteSollstundenMitarbeiter();
                        break;
                    case 7:
                        zuordnungsErgebnis = ermittelJaehrlicheFesteSollstundenMitarbeiter();
                        break;
                    case 8:
                        zuordnungsErgebnis = ermittelMonatlicheKonkreteSolltageMitarbeiter();
                        break;
                    case 9:
                        zuordnungsErgebnis = ermittelMonatlicheFesteSolltageMitarbeiter();
                        break;
                    case 10:
                        zuordnungsErgebnis = ermittelJaehrlicheKonkreteSolltageMitarbeiter();
                        break;
                    case 11:
                        zuordnungsErgebnis = ermittelJaehrlicheFesteSolltageMitarbeiter();
                        break;
                    case 12:
                        zuordnungsErgebnis = ermittelTaeglicheSollstundenBetrieb();
                        break;
                    case 13:
                        zuordnungsErgebnis = ermittelMonatlicheKonkreteSollstundenBetrieb();
                        break;
                    case 14:
                        zuordnungsErgebnis = ermittelMonatlicheFesteSollstundenBetrieb();
                        break;
                    case 15:
                        zuordnungsErgebnis = ermittelJaehrlicheKonkreteSollstundenBetrieb();
                        break;
                    case 16:
                        zuordnungsErgebnis = ermittelJaehrlicheFesteSollstundenBetrieb();
                        break;
                    case 17:
                        zuordnungsErgebnis = ermittelMonatlicheKonkreteSolltageBetrieb();
                        break;
                    case 18:
                        zuordnungsErgebnis = ermittelMonatlicheFesteSolltageBetrieb();
                        break;
                    case 19:
                        zuordnungsErgebnis = ermittelJaehrlicheKonkreteSolltageBetrieb();
                        break;
                    case 20:
                        zuordnungsErgebnis = ermittelJaehrlicheFesteSolltageBetrieb();
                        break;
                    case 21:
                        // Number of days in the month of the calculation start date, for example
                        // 30 for any date in a 30-day month.
                        zuordnungsErgebnis = ermittlekonkreteKalendertage();
                        break;
                    case 22:
                        // Months of service counted from the entry date; case 23 counts from the
                        // social or group entry date when one is set.
                        zuordnungsErgebnis = ermittleBetriebszugehoerigkeitVomEintritt();
                        break;
                    case 23:
                        zuordnungsErgebnis = ermittleBetriebszugehoerigkeitVomSozialdatum();
                        break;
                }
                break;
            case 1:
                zuordnungsErgebnis = ermittelLohnfaktor();
                break;
            case 2:
                zuordnungsErgebnis = bewertenMitDurchschnitt();
                break;
            case 3:
                zuordnungsErgebnis = ermittelTarif();
                break;
        }

        // Covers an unmatched kind and a delegate that returned null, so the arithmetic below
        // always has a value.
        if (zuordnungsErgebnis == null) {
            zuordnungsErgebnis = BigDecimal.ZERO;
        }

        // -- eventuelle Multiplikation und Division
        if (!BigDecimalMapper.isZero(walib.zuordnungKonstanteFuerMultiplikation())
                && walib.zuordnungKonstanteFuerMultiplikation() != null) {
            zuordnungsErgebnis = zuordnungsErgebnis.multiply(walib.zuordnungKonstanteFuerMultiplikation());
            if (zuordnungsErgebnisVM.compareTo(BigDecimal.ZERO) != 0) {
                zuordnungsErgebnisVM = zuordnungsErgebnisVM.multiply(walib.zuordnungKonstanteFuerMultiplikation());
            }
        }
        if (!BigDecimalMapper.isZero(walib.zuordnungKonstanteFuerDivision())
                && walib.zuordnungKonstanteFuerDivision() != null) {
            // Division keeps 6 decimals and truncates, for example 10 divided by 3 gives 3.333333
            // before the configured rounding is applied.
            zuordnungsErgebnis = zuordnungsErgebnis.divide(walib.zuordnungKonstanteFuerDivision(),6, RoundingMode.DOWN);
            if (zuordnungsErgebnisVM.compareTo(BigDecimal.ZERO) != 0) {
                zuordnungsErgebnisVM = zuordnungsErgebnisVM.divide(walib.zuordnungKonstanteFuerDivision(), 6, RoundingMode.DOWN);
            }
        }

        // -- Rundung auf das Endergebnis
        callib.result(walib.zuordnungRundung().round(zuordnungsErgebnis));
        // The VM result falls back to the main result whenever it is still zero. Only a fixed
        // assignment with main factors but zero VM factors keeps the explicit 0.00 set above.
        if (!vmOhneFaktoren) {
            if (zuordnungsErgebnisVM.compareTo(BigDecimal.ZERO) == 0) {
                callib.setResultVM(walib.zuordnungRundung().round(zuordnungsErgebnis));
            } else {
                callib.setResultVM(walib.zuordnungRundung().round(zuordnungsErgebnisVM));
            }
        }

        // Writes the rounded main result back by the same priority used to pick the input in fixed
        // case 1; when neither factor is flagged, the position's result field receives it.
        if (wplib.faktor1Bewerten()) {
            wplib.wertPosition().setBasicFactor1(callib.result());
        } else if (wplib.faktor2Bewerten()) {
            wplib.wertPosition().setBasicFactor2(callib.result());
        } else {
            wplib.wertPosition().setBasicResult(callib.result());
        }
    }

    /**
     * Returns the day number of the last day of the calculation month, which equals the number of
     * calendar days in that month.
     */
    private BigDecimal ermittlekonkreteKalendertage() throws BusinessDomainException {
        VDate monatsende = new VDate(DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb()));
        return BigDecimal.valueOf(monatsende.getDay());
    }

    /**
     * Runs the tariff sub-formula with this value type's tariff table, group and level; that
     * formula stores its monthly value in `callib`, which is returned here.
     */
    private BigDecimal ermittelTarif() throws BusinessDomainException {
        BewertungTarifvertragFormula formel = null;
        formel = new BewertungTarifvertragFormula(this.callib, this.eelib, this.gllib,
                this.wplib, this.walib.zuordnungTarifTabelle(), this.walib.zuordnungTarifgruppe(),
                this.walib.zuordnungTarifstufe());
        formel.bewerte();
        return callib.tarifWertMonat();
    }

    /**
     * Runs the average sub-formula with this value type's averaging settings and reads the average
     * it stores in `callib`; the argument false is passed through to its `bewerte`.
     */
    private BigDecimal bewertenMitDurchschnitt() throws BusinessDomainException {
        BewertungDurchschnittFormula formel = new BewertungDurchschnittFormula(this.callib, this.eelib, this.gllib,
                this.wplib, this.walib.zuordnungDurchschnitt(),
                this.walib.zuordnungZeitbereich(), this.walib.zuordnungReferenzperiode(),
                this.walib.zuordnungRelativePeriode(), this.walib.zuordnungAbsolutePeriode(),
                this.walib.isZuordnungPeriodenVerschiebung(),
                this.walib.zuordnungMindestanzahlPerioden(),
                this.walib.zuordnungGrenzanzahlPerioden(),
                this.walib.zuordnungPeriodenUnterdrueckung(), this.walib.zuordnungGrenzwert(),
                this.walib.zuordnungDurchschnittsBehandlung(),
                this.walib.zuordnungKuerzungReferenzen()
        );
        formel.bewerte(false);

        new CalculationBasic(this.eelib.marb(), this.wplib.wirksamAb(),
                DateHelper.tomorrow(DateHelper.getLastDayOfMonth(this.wplib.gueltigAb())), this.getClass().getName());

        return callib.durchschnittsWert();
    }

    /**
     * Returns the employee's value for the wage factor configured on the value type, as supplied
     * by the employee library.
     */
    private BigDecimal ermittelLohnfaktor() throws BusinessDomainException {
        BigDecimal result = new BigDecimal("0.00");

        WageFactor lohnfaktor = walib.zuordnungLohnfaktor();

        result = eelib.marbLohnfaktor(lohnfaktor);

        return result;
    }

    /**
     * This and the following `ermittel...` methods pass straight through to the shared target
     * hours and days methods of `mumlib`, one per fixed assignment kind.
     */
    private BigDecimal ermittelTaeglicheSollstundenMitarbeiter() throws BusinessDomainException {
        return mumlib.taeglicheSollstundenMitarbeiter();
    }

    private BigDecimal ermittelMonatlicheKonkreteSollstundenMitarbeiter() throws BusinessDomainException {
        return mumlib.monatlicheKonkreteSollstundenMitarbeiter();
    }

    private BigDecimal ermittelMonatlicheKonkreteSolltageMitarbeiter() throws BusinessDomainException {
        return mumlib.monatlicheKonkreteSolltageMitarbeiter();
    }

    private BigDecimal ermittelMonatlicheFesteSollstundenMitarbeiter() throws BusinessDomainException {
        return mumlib.monatlicheFesteSollstundenMitarbeiter();
    }

    private BigDecimal ermittelMonatlicheFesteSolltageMitarbeiter() throws BusinessDomainException {
        return mumlib.monatlicheFesteSolltageMitarbeiter();
    }

    private BigDecimal ermittelJaehrlicheKonkreteSollstundenMitarbeiter() throws BusinessDomainException {
        return mumlib.jaehrlicheKonkreteSollstundenMitarbeiter();
    }

    private BigDecimal ermittelJaehrlicheKonkreteSolltageMitarbeiter() throws BusinessDomainException {
        return mumlib.jaehrlicheKonkreteSolltageMitarbeiter();
    }

    private BigDecimal ermittelJaehrlicheFesteSollstundenMitarbeiter() throws BusinessDomainException {
        return mumlib.jaehrlicheFesteSollstundenMitarbeiter();
    }

    private BigDecimal ermittelJaehrlicheFesteSolltageMitarbeiter() throws BusinessDomainException {
        return mumlib.jaehrlicheFesteSolltageMitarbeiter();
    }

    private BigDecimal ermittelTaeglicheSollstundenBetrieb() throws BusinessDomainException {
        return mumlib.taeglicheSollstundenBetrieb();
    }

    private BigDecimal ermittelMonatlicheKonkreteSollstundenBetrieb() throws BusinessDomainException {
        return mumlib.monatlicheKonkreteSollstundenBetrieb();
    }

    private BigDecimal ermittelMonatlicheKonkreteSolltageBetrieb() throws BusinessDomainException {
        return mumlib.monatlicheKonkreteSolltageBetrieb();
    }

    private BigDecimal ermittelMonatlicheFesteSollstundenBetrieb() throws BusinessDomainException {
        return mumlib.monatlicheFesteSollstundenBetrieb();
    }

    private BigDecimal ermittelMonatlicheFesteSolltageBetrieb() throws BusinessDomainException {
        return mumlib.monatlicheFesteSolltageBetrieb();
    }

    private BigDecimal ermittelJaehrlicheKonkreteSollstundenBetrieb() throws BusinessDomainException {
        return mumlib.jaehrlicheKonkreteSollstundenBetrieb();
    }

    private BigDecimal ermittelJaehrlicheKonkreteSolltageBetrieb() throws BusinessDomainException {
        return mumlib.jaehrlicheKonkreteSolltageBetrieb();
    }

    private BigDecimal ermittelJaehrlicheFesteSollstundenBetrieb() throws BusinessDomainException {
        return mumlib.jaehrlicheFesteSollstundenBetrieb();
    }

    private BigDecimal ermittelJaehrlicheFesteSolltageBetrieb() throws BusinessDomainException {
        return mumlib.jaehrlicheFesteSolltageBetrieb();
    }

    private BigDecimal ermittleBetriebszugehoerigkeitVomEintritt() throws BusinessDomainException {
        return ermittleBetriebszugehoerigkeit(eelib.marbEintritt());
    }

    private BigDecimal ermittleBetriebszugehoerigkeitVomSozialdatum() throws BusinessDomainException {
        // Uses the social or group entry date when present and otherwise the plain entry date.
        Date bezugsdatum = eelib.marbEintrittSozialKonzernEintritt() != null ? eelib.marbEintrittSozialKonzernEintritt() : eelib.marbEintritt();
        return ermittleBetriebszugehoerigkeit(bezugsdatum);
    }

    /**
     * Months from the given date to the calculation start; a date on or after the start yields 0.
     */
    private BigDecimal ermittleBetriebszugehoerigkeit(Date datum) throws BusinessDomainException {
        int result = 0;
        if (DateHelper.after(callib.berchnungGueltigAb(), datum)) {
            result = DateHelper.getDiffInMonths(callib.berchnungGueltigAb(), datum);
        }
        return BigDecimal.valueOf(result);
    }

}
