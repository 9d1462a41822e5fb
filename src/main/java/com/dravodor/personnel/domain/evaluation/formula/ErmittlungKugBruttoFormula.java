/*
 * Works out a gross short-time-work (KUG) amount, either target pay or actual pay, for the current
 * value position and hands it to the calculation library. ermittel picks the path from the value
 * type number; each path loads the month's value positions through wplib, sums their results by
 * value type, stores the uncapped sum in persistent buffer 1 and then caps it at
 * gllib.svBbgRvAv(). The target path adds hourly rate times monthly target hours and writes a
 * 230110 position. The actual path can start a nested fictive holiday-pay calculation whose
 * results are added to the current calculation's history.
 */
package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.CertificateCalculationCase;
import com.dravodor.personnel.domain.calculation.TypeOfCalculationCase;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.employee.valueposition.ValuePositionHistory;
import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.GlobalLibrary;
import com.dravodor.personnel.domain.evaluation.library.IMultipleUsedMethods;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;
import com.dravodor.personnel.domain.evaluation.mapper.EvaluationExceptionMapper;
import com.dravodor.personnel.domain.evaluation.mapper.ValueTypeHelper;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ErmittlungKugBruttoFormula {

    /**
     * Selectors for findeWertarten: only SOLLENTGELT (1) picks the target list, and any other
     * value, ISTENTGELT included, picks the actual list.
     */
    private final static int ISTENTGELT = 0;
    private final static int SOLLENTGELT = 1;
    private final CalculationLibrary callib;
    private final EmployeeLibrary eelib;
    private final GlobalLibrary gllib;
    private final ValuePositionLibrary wplib;
    private final IMultipleUsedMethods mumlib;
    private ValuePosition[] vpArray;
    private BigDecimal result = BigDecimal.ZERO;
    /**
     * Running sums and chosen hours for the target path; they start at zero and fuelleVariablen
     * adds onto their current values.
     */
    private BigDecimal kug_Sollentgelt_Stunde = BigDecimal.ZERO;
    private BigDecimal kug_Sollentgelt_Monat = BigDecimal.ZERO;
    private BigDecimal mSollstunden = BigDecimal.ZERO;


    public ErmittlungKugBruttoFormula(CalculationLibrary calculationLibrary, EmployeeLibrary employeeLibrary, GlobalLibrary glLibrary,
                                      ValuePositionLibrary valuePositionLibrary, IMultipleUsedMethods multipleUsedMethods) {
        callib = calculationLibrary;
        eelib = employeeLibrary;
        gllib = glLibrary;
        wplib = valuePositionLibrary;
        mumlib = multipleUsedMethods;
    }


    /**
     * Only value types 151010 (target) and 151110 (actual) are handled; any other number throws
     * before callib.result is reached, so no result is reported.
     */
    public void ermittel() throws BusinessDomainException {
        switch (wplib.wertartenNummer()) {
            case 151010 -> ermittlungBruttoSollentgelt();
            case 151110 -> ermittlungBruttoIstentgelt();
            default -> throw EvaluationExceptionMapper.makeWrongValueTypeDomaineException(getClass().getName(), wplib.wertartenNummer());
        }
        callib.result(result);
    }

    /**
     * Ermittlung von Brutto-KUG-Sollentgelt.
     */
    private void ermittlungBruttoSollentgelt() throws BusinessDomainException {
        fuelleVariablen();
        // Target hours are only looked up when a mode is set and an hourly amount exists; a mode
        // outside 1 to 4 matches no case and leaves mSollstunden at its current value, which is
        // zero on a new instance, so the hourly part adds nothing.
        if (eelib.marbSollermittlungKug().value() != 0 && kug_Sollentgelt_Stunde.compareTo(BigDecimal.ZERO) != 0) {
            switch (eelib.marbSollermittlungKug().value()) {
                case 1 -> mSollstunden = mumlib.monatlicheKonkreteSollstundenMitarbeiter();
                case 2 -> mSollstunden = mumlib.monatlicheFesteSollstundenMitarbeiter();
                case 3 -> mSollstunden = mumlib.monatlicheKonkreteSollstundenBetrieb();
                case 4 -> mSollstunden = mumlib.monatlicheFesteSollstundenBetrieb();
            }
        }
        // The monthly amount is the base, the fictive loss-of-earnings amount is optional, and the
        // hourly part comes last. Example: monthly 1000.00, hourly 15.50, 160.25 hours gives 15.50
        // × 160.25 = 2483.875, rounded HALF_UP to 2483.88, for a total of 3483.88.
        result = kug_Sollentgelt_Monat;
        // Verdienstausfall: Betrag aus der fiktiven Berechnung
        if (callib.getTypeOfCalculationCase() == TypeOfCalculationCase.Verdienstausfall &&
            DateHelper.before(callib.berchnungGueltigAb(), new VDate(2021, 0, 1).getDate())) {
            result = result.add(addFiktivesVerdienstausfallEntgelt());
        }
        result = result.add(kug_Sollentgelt_Stunde.multiply(mSollstunden).setScale(2, RoundingMode.HALF_UP));
        // The uncapped amount goes into buffer 1 before the cap is applied, so the buffer can hold
        // more than the reported result.
        wplib.wertPosition().setPersistentBuffer1(result);
        // Kappungsgrenze:
        BigDecimal rvBbg = gllib.svBbgRvAv();
        if (result.compareTo(rvBbg) > 0) {
            result = rvBbg;
        }
        // Only the target path writes this 230110 position, and it carries the capped amount.
        wplib.addNeueWertPosition(230110, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, result, true);
    }

    private void fuelleVariablen() throws BusinessDomainException {
        // Reads positions in the calculation's effective range whose validity falls in the
        // calendar month of wplib.gueltigAb(). The target type list also holds 150110, 150115 and
        // 150120, but the switch below only sums 150310 (hourly) and 150320 (monthly).
        vpArray = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(), DateHelper.getFirstDayOfMonth(wplib.gueltigAb()),
                                           DateHelper.getLastDayOfMonth(wplib.gueltigAb()), findeWertarten(SOLLENTGELT));
        for (int i = 0; i < vpArray.length; i++) {
            switch (vpArray[i].getValueType().getValueTypeKey()) {
                case 150310 -> kug_Sollentgelt_Stunde = kug_Sollentgelt_Stunde.add(vpArray[i].getResult());
                case 150320 -> kug_Sollentgelt_Monat = kug_Sollentgelt_Monat.add(vpArray[i].getResult());
            }
        }
    }


    /**
     * Sums the results of value type 99983 and turns a null or zero sum into BigDecimal.ZERO, so
     * the caller can always add the return value.
     */
    private BigDecimal addFiktivesVerdienstausfallEntgelt() throws BusinessDomainException {
        BigDecimal fiktivesVerdienstausfallEntgelt = wplib.summeWPErgebnisVonWertarten(
            ValueTypeHelper.getValueTypes(new int[]{99983}));
        if (BigDecimalMapper.isZeroOrNull(fiktivesVerdienstausfallEntgelt)) {
            return BigDecimal.ZERO;
        } else {
            return fiktivesVerdienstausfallEntgelt;
        }
    }

    private void ermittlungBruttoIstentgelt() throws BusinessDomainException {
        vpArray = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(), DateHelper.getFirstDayOfMonth(wplib.gueltigAb()),
                                           DateHelper.getLastDayOfMonth(wplib.gueltigAb()), findeWertarten(ISTENTGELT));
        BigDecimal kugIstEntgelt = BigDecimal.ZERO;
        BigDecimal kugFeiertagsstunden = BigDecimal.ZERO;
        ValuePosition genesisFeiertagslohn = null;
        // Holiday hours (150130) are kept apart, and each other loaded type adds to the actual
        // pay. When several 150130 positions occur, the genesis parent of the last one is the one
        // used later.
        for (int i = 0; i < vpArray.length; i++) {
            switch (vpArray[i].getValueType().getValueTypeKey()) {
                case 150130 -> {
                    kugFeiertagsstunden = kugFeiertagsstunden.add(vpArray[i].getResult());
                    genesisFeiertagslohn = (ValuePosition) vpArray[i].getGenesisOfParentObjects();
                }
                default -> kugIstEntgelt = kugIstEntgelt.add(vpArray[i].getResult());
            }
        }
        // The holiday part is only computed when holiday hours were found, which also means
        // genesisFeiertagslohn was assigned in the loop.
        if (!BigDecimalMapper.isZeroOrNull(kugFeiertagsstunden)) {
            kugIstEntgelt = kugIstEntgelt.add(getKugFeiertagsentgelt(genesisFeiertagslohn));
        }
        result = kugIstEntgelt;
        // Unlike the target path, no new position is written here; only buffer 1 and the capped
        // result are set.
        wplib.wertPosition().setPersistentBuffer1(result);
        // Kappungsgrenze:
        BigDecimal rvBbg = gllib.svBbgRvAv();
        if (result.compareTo(rvBbg) > 0) {
            result = rvBbg;
        }
    }

    /**
     * Errechnung des Entgelts bei KUG aus fiktiver Feiertagslohnberechnung. Läuft bereits die fiktive Feiertagslohnberechnung,
     * wird 0 zurückgegeben.
     *
     * @return Entgelt bei KUG bei Feiertagen
     */
    private BigDecimal getKugFeiertagsentgelt(ValuePosition genesisFeiertagslohn) throws BusinessDomainException {
        // Returns zero when the fictive holiday calculation is itself running, which stops it from
        // starting itself again, and also when that calculation yields an empty history.
        BigDecimal kugFeiertagsentgelt = BigDecimal.ZERO;
        // Fiktive Feiertagslohnberechnung nur starten, wenn sie nicht selbst gerade läuft:
        if (callib.getTypeOfCalculationCase() != TypeOfCalculationCase.FiktivBerechnungKUGFeiertagslohn) {
            BigDecimal ausfallEntgelt = BigDecimal.ZERO;
            BigDecimal ausfallStunden = BigDecimal.ZERO;
            BigDecimal feiertagsStunden = BigDecimal.ZERO;
            ValuePositionHistory vpHistory = getValuepositionHistory(TypeOfCalculationCase.FiktivBerechnungKUGFeiertagslohn);
            if (vpHistory.getSize() > 0) {
                for (ValuePosition vp : vpHistory.getAll()) {
                    switch (vp.getValueType().getValueTypeKey()) {
                        case 150110, 150115 -> ausfallStunden = ausfallStunden.add(vp.getResult());
                        case 150130 -> feiertagsStunden = feiertagsStunden.add(vp.getResult());
                        case 230510 -> ausfallEntgelt = ausfallEntgelt.add(vp.getResult());
                    }
                }
                // Spreads the fictive loss pay over loss and holiday hours in proportion. Example:
                // 900.00 pay, 8 holiday hours and 32 loss hours gives 900 × 8 / 40 = 180.00. If
                // both hour sums are zero, divide throws ArithmeticException.
                BigDecimal gesamteAusfallstunden = ausfallStunden.add(feiertagsStunden);
                kugFeiertagsentgelt = ausfallEntgelt.multiply(feiertagsStunden);
                kugFeiertagsentgelt = kugFeiertagsentgelt.divide(gesamteAusfallstunden, 2, RoundingMode.HALF_UP);
                // Neue WP Feiertagsentgelt bauen:
                ValuePosition feiertagsentgelt = ValuePosition.create(callib.getCalculationCase(), 99973);
                feiertagsentgelt.setResult(kugFeiertagsentgelt);
                feiertagsentgelt.setGenesisOfParentObjects(genesisFeiertagslohn);
                feiertagsentgelt.setParentObject(genesisFeiertagslohn);
                callib.getCalculationCase().getValuePositionHistory().addItem(feiertagsentgelt);
                // Setzen von SV-Pflicht,Umlagenpflicht,Steuerpflicht:
                wplib.setze99997Zurueck();
                ValuePosition vpSVPflicht = ValuePosition.create(callib.getCalculationCase(), 130540);
                vpSVPflicht.setResult(kugFeiertagsentgelt);
                vpSVPflicht.setGenesisOfParentObjects(feiertagsentgelt);
                vpSVPflicht.setParentObject(feiertagsentgelt);
                callib.getCalculationCase().getValuePositionHistory().addItem(vpSVPflicht);
                int valueTypeUmlage;
                // The levy value type depends on whether the position's validity date is on or
                // after the date built here.
                if (DateHelper.afterOrEqual(wplib.gueltigAb(), new VDate(2021, 0, 1).getDate())) {
                    valueTypeUmlage = 135250;
                } else {
                    valueTypeUmlage = 135200;
                }
                ValuePosition vpUmlagePflicht = ValuePosition.create(callib.getCalculationCase(), valueTypeUmlage);
                vpUmlagePflicht.setResult(kugFeiertagsentgelt);
                vpUmlagePflicht.setGenesisOfParentObjects(feiertagsentgelt);
                vpUmlagePflicht.setParentObject(feiertagsentgelt);
                callib.getCalculationCase().getValuePositionHistory().addItem(vpUmlagePflicht);
                ValuePosition vpSTPflicht = ValuePosition.create(callib.getCalculationCase(), 110510);
                vpSTPflicht.setResult(kugFeiertagsentgelt);
                vpSTPflicht.setGenesisOfParentObjects(feiertagsentgelt);
                vpSTPflicht.setParentObject(feiertagsentgelt);
                callib.getCalculationCase().getValuePositionHistory().addItem(vpSTPflicht);
                // history sortieren:
                callib.getCalculationCase().getValuePositionHistory().sort();
                // Index zurücksetzen wg. Liste geändert:
                callib.resetValuepositionHistoryIndex();
                // The value returned to the caller is replaced here by the fictive holiday hours
                // times factor 2 of the origin position, so the prorated amount only lives on in
                // the new positions.
                kugFeiertagsentgelt = feiertagsStunden.multiply(genesisFeiertagslohn.getFactor2());
            }
        }
        return kugFeiertagsentgelt;
    }

    /**
     * Aufruf des Berechnungsrahmens und Ermittlung der History für den übergebenen Berechnungstyp.
     *
     * @return Die History.
     */
    private ValuePositionHistory getValuepositionHistory(TypeOfCalculationCase typeOfCalculationCase) throws BusinessDomainException {
        // Runs a separate calculation for the same employee and calculation dates with the given
        // type and a zero amount. The history is fetched before removeValuesOfCalculation is
        // called on that calculation.
        CertificateCalculationCase calc = new CertificateCalculationCase();
        calc.init(eelib.marb(), callib.berchnungWirksamAb(), callib.berchnungGueltigAb(), BigDecimal.ZERO, typeOfCalculationCase);
        calc.start();
        ValuePositionHistory vpHistory = calc.getValuePositionHistory();
        calc.removeValuesOfCalculation();
        return vpHistory;
    }

    /**
     * Methode zur Findung der Wertarten mit Hilfe von Magicnumbers.
     *
     * @param typ der gewünschten Liste:
     * @return Wertarten im ValueType-Array.
     */
    private ValueType[] findeWertarten(int typ) {
        // Both lists are built from fixed value type numbers; the target list includes types that
        // fuelleVariablen loads but does not sum.
        ValueType[] result = null;
        switch (typ) {
            case 1: // KUG BruttoSollentgelt
                result = ValueTypeHelper.getValueTypes(new int[]{150110, 150115, 150120, 150310, 150320});
                break;
            default: // KUG BruttoIstentgelt
                result = ValueTypeHelper.getValueTypes(new int[]{130510, 150130, 150510, 150515});
        }
        return result;
    }

}
