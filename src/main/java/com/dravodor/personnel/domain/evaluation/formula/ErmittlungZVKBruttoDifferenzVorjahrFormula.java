/*
 * Turns the current value position of type 99991 or 99992 into follow-up value positions that
 * carry a ZVK gross difference. It reads and writes through the shared value-position library and
 * calculation library. When the position stems from a VarPaymentTP, its own result is passed
 * straight into fixed positions. Otherwise ermittel dispatches to ermittelVorjahr or
 * ermittelFolgejahr, which total earlier and current results by value type and book the
 * differences. Both computations delete the current position when every difference is zero or
 * null, and otherwise write the total as the calculation result.
 */
package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.CalculationBasicPersistencyManager;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.employee.valueposition.ValuePositionHistory;
import com.dravodor.personnel.domain.employee.varpayment.VarPaymentTP;
import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;
import com.dravodor.personnel.domain.evaluation.mapper.ValueTypeHelper;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.Date;

import static java.math.BigDecimal.ONE;
import static java.math.BigDecimal.ZERO;

/**
 * Holds no state besides the three libraries, so each call to ermittel works on whatever value
 * position and calculation those libraries currently point to.
 */
public class ErmittlungZVKBruttoDifferenzVorjahrFormula {

private final CalculationLibrary callib;
private final ValuePositionLibrary wplib;
private final EmployeeLibrary eelib;


public ErmittlungZVKBruttoDifferenzVorjahrFormula(CalculationLibrary calculationLibrary, EmployeeLibrary employeeLibrary,
                                         ValuePositionLibrary valuePositionLibrary)
{
    callib = calculationLibrary;
    eelib = employeeLibrary;
    wplib = valuePositionLibrary;
}

/**
 * Chooses the branch by the genesis of the current position: a VarPaymentTP genesis means the
 * amount is already known and only split up, while any other genesis triggers a recalculation.
 * Type numbers other than 99991 and 99992 create nothing, but in the VarPaymentTP branch the
 * result is still forwarded to the calculation.
 */
public void ermittel() throws BusinessDomainException {
    // Indikator der Wertposition prüfen
    if (wplib.wertPosition().getGenesisOfParentObjects() instanceof VarPaymentTP) {
        switch (wplib.wertartenNummer()) {
            case 99991:    // Ermittlung ZVK Brutto Differenz Vorjahr 
                // Each pair books the same amount with opposite signs. For example, a result of
                // 120 gives 100901 with 120 and 100906 with -120.
                wplib.addNeueWertPosition(100901, ZERO, ZERO, ZERO, ZERO, wplib.result(), false, wplib.wertPosition());
                wplib.addNeueWertPosition(100906, ZERO, ZERO, ZERO, ZERO, wplib.result().negate(), false, wplib.wertPosition());
                break;
            case 99992:    // Ermittlung ZVK Brutto Differenz Folgejahr
                wplib.addNeueWertPosition(100903, ZERO, ZERO, ZERO, ZERO, wplib.result(), false, wplib.wertPosition());
                // Both positions are created with a zero result; only 100903 carries the amount.
                wplib.addNeueWertPosition(110610, ZERO, ZERO, ZERO, ZERO, ZERO, false, wplib.wertPosition());
                wplib.addNeueWertPosition(130610, ZERO, ZERO, ZERO, ZERO, ZERO, false, wplib.wertPosition());
                break;
        }
        callib.result(wplib.result());
    }
    else {
        switch (wplib.wertartenNummer()) {
            case 99991:    // Ermittlung ZVK Brutto Nachberechnung Vorjahr
                ermittelVorjahr();
                break;
            case 99992:    // Ermittlung ZVK Brutto Nachberechnung Folgejahr
                ermittelFolgejahr();
                break;
        }
    }
}

/**
 * Ermittlung ZVK-Brutto-Nachberechnung zum Vorjahr
 */
private void ermittelVorjahr() throws BusinessDomainException {
    // The Akt totals collect results of the current calculation: positions effective in the
    // calculation month and valid in the calculation's validity month.
    BigDecimal zvkBruttoLfdAkt = ZERO;
    BigDecimal zvkBruttoSdZAkt = ZERO;
    BigDecimal zvkBruttoFiktiveAkt = ZERO;
    //Suche alle variablen Zahlungen des Vorjahres in der Liste der zu berechnenden Wertpositionen
    ValuePosition[] vpArray = wplib.wpAusWPListeOderDB(callib.berchnungWirksamAb(), DateHelper.getLastDayOfMonth(callib.berchnungWirksamAb()),
            callib.berchnungGueltigAb(), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb()),
            ValueTypeHelper.getValueTypes(new int[]{100901, 100902, 100903, 100908}));
    ValuePosition parentVP;
    // über die Vps iterieren
    for (ValuePosition vPos : vpArray) {
        // Positions whose parent is not a value position yield null and are not counted.
        parentVP = getValuePositionFromParent(vPos);
        if (parentVP != null) {
            // This leaves out the children of pass-through 99991 positions, so the 100901 and
            // 100906 rows booked by the first branch of ermittel are not added to the current
            // totals.
            if (isParentRelevant(parentVP)) {
                BigDecimal result = vPos.getResult();
                switch (vPos.getValueType().getValueTypeKey()) {
                    case 100901: // laufender ZVK Beitrag
                        zvkBruttoLfdAkt = zvkBruttoLfdAkt.add(result);
                        break;
                    case 100902: // fiktiv Beitrag
                        zvkBruttoFiktiveAkt = zvkBruttoFiktiveAkt.add(result);
                        break;
                    case 100903: // ZVK Sonderzahlung
                    case 100908: // ZVK Aushilfe
                        zvkBruttoSdZAkt = zvkBruttoSdZAkt.add(result);
                        break;
                }
            }
        }
    }
    // The Alt totals hold what the previous month's calculation booked for the same validity
    // month. If wirksamAb is the first of a month, the day before is the last day of the prior
    // month, so the search window below covers that whole prior month. The NachFJ totals hold
    // back-calculation rows that earlier 99991 or 99992 positions already wrote.
    BigDecimal zvkBruttoLfdNachFJ = ZERO;
    BigDecimal zvkBruttoFiktivNachFJ = ZERO;
    BigDecimal zvkBruttoSdZNachFJ = ZERO;
    BigDecimal zvkBruttoLfdAlt = ZERO;
    BigDecimal zvkBruttoSdZAlt = ZERO;
    BigDecimal zvkBruttoFiktiveAlt = ZERO;
    //Suche alle variablen Zahlungen des Vorjahres in der Datenbank und in der Liste der zu berechnenden Wertpositionen welche nach der Berechnung angelegt wurden
    vpArray = wplib.wpAusWPListeOderDB(DateHelper.getFirstDayOfMonth(DateHelper.yesterday(callib.berchnungWirksamAb())),
            DateHelper.yesterday(callib.berchnungWirksamAb()), callib.berchnungGueltigAb(),
            DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb()),
            ValueTypeHelper.getValueTypes(new int[]{100901, 100902, 100903, 100906, 100907, 100908}));
    //über die Vps iterieren
    for (ValuePosition vPos : vpArray) {
        if (vPos != null) {
            parentVP = getValuePositionFromParent(vPos);
            if (parentVP != null) {
                if (isParentRelevant(parentVP)) {
                    // Children of an ordinary parent count as old amounts, and their 100906 and
                    // 100907 rows fall through the switch. Children of a 99991 or 99992 parent are
                    // earlier differences, and only their 100906 and 100907 rows are counted.
                    if (parentVP.getValueType().getValueTypeKey() !=  99991 && parentVP.getValueType().getValueTypeKey() !=  99992) {
                        BigDecimal result = vPos.getResult();
                        switch (vPos.getValueType().getValueTypeKey()) {
                            case 100901: // laufender ZVK Beitrag
                                zvkBruttoLfdAlt = zvkBruttoLfdAlt.add(result);
                                break;
                            case 100902: // fiktiv Beitrag
                                zvkBruttoFiktiveAlt = zvkBruttoFiktiveAlt.add(result);
                                break;
                            case 100903: // ZVK Sonderzahlung
                            case 100908: // ZVK Aushilfe
                                zvkBruttoSdZAlt = zvkBruttoSdZAlt.add(result);
                                break;
                        }
                    }
                    else {
                        BigDecimal result = vPos.getResult();
                        switch (vPos.getValueType().getValueTypeKey()) {
                            case 100906: // ZVK Rückrechnung (lfd.)
                                // A buffer 5 equal to ONE marks the fictive counterpart written
                                // further below. BigDecimal.equals also compares scale, so only a
                                // marker with scale 0 matches. Without the marker, the row counts
                                // as running.
                                if (vPos.getPersistentBuffer5() != null && vPos.getPersistentBuffer5().equals(ONE)) {
                                    zvkBruttoFiktivNachFJ = zvkBruttoFiktivNachFJ.add(result);
                                }
                                else {
                                    zvkBruttoLfdNachFJ = zvkBruttoLfdNachFJ.add(result);
                                }
                                break;
                            case 100907: // ZVK Rückrechnung (Sonderzahlung)
                                zvkBruttoSdZNachFJ = zvkBruttoSdZNachFJ.add(result);
                                break;
                        }
                    }
                }
            }
        }
    }
    //Ergebnis der Berechnung ermitteln
    BigDecimal resultZVKLfd = zvkBruttoLfdAlt.subtract(zvkBruttoLfdAkt).subtract(zvkBruttoLfdNachFJ);
    // Each difference is old minus current minus already corrected. For example, Alt 500, Akt 450
    // and NachFJ -20 give 500 - 450 - (-20) = 70.
    BigDecimal resultZVKFiktiv = zvkBruttoFiktiveAlt.subtract(zvkBruttoFiktiveAkt).subtract(zvkBruttoFiktivNachFJ);
    BigDecimal resultZVKSdZ = zvkBruttoSdZAlt.subtract(zvkBruttoSdZAkt).subtract(zvkBruttoSdZNachFJ);
    // Falls das Ergebnis 0 ist, wird die Wertposition gelöscht, ansonsten wird ein Ergebnis erzeugt
    if (BigDecimalMapper.isZeroOrNull(resultZVKLfd) && BigDecimalMapper.isZeroOrNull(resultZVKFiktiv) && BigDecimalMapper.isZeroOrNull(resultZVKSdZ)) {
        // With nothing to correct, the triggering position itself is removed, and neither a result
        // nor the ZVK RR flag is set.
        wplib.loescheWertPosition(wplib.wertPosition());
    }
    else {
        // Bei inhaltslosen Werten werden keine Wertpositionen angelegt.
        if (!BigDecimalMapper.isZeroOrNull(resultZVKLfd)) {
            // Running and special-payment differences are booked as a positive position plus a
            // negated 100906 or 100907 partner. A zero difference creates neither.
            wplib.addNeueWertPosition(100901, ZERO, ZERO, ZERO, ZERO, resultZVKLfd, false, wplib.wertPosition());
            wplib.addNeueWertPosition(100906, ZERO, ZERO, ZERO, ZERO, resultZVKLfd.negate(), false, wplib.wertPosition());
        }
        if (!BigDecimalMapper.isZeroOrNull(resultZVKFiktiv)) {
            // The fictive partner is created directly on the current position, which lets buffer 5
            // be set to ONE. That marker is what the second loop above reads to sort a 100906 row
            // into the fictive total.
            wplib.addNeueWertPosition(100902, ZERO, ZERO, ZERO, ZERO, resultZVKFiktiv, false, wplib.wertPosition());
            // ZVK-Rückrechnung (lfd.)
            ValuePosition newVP = wplib.wertPosition().create(ValueType.getValueType(100906), ZERO, ZERO, ZERO, ZERO, resultZVKFiktiv.negate());
            if (newVP != null) {
                newVP.setPersistentBuffer5(ONE);
                // Making the current position both genesis and parent lets
                // getValuePositionFromParent find it on later runs, where it then counts as a
                // child of a 99991 parent.
                newVP.setGenesisOfParentObjects(wplib.wertPosition());
                newVP.setParentObject(wplib.wertPosition());
                // The new row goes into the calculation case's value position history, which is
                // sorted again right after the addition.
                ValuePositionHistory vpHistory = callib.getCalculationCase().getValuePositionHistory();
                vpHistory.addItem(newVP);
                vpHistory.sort();
            }
        }
        if (!BigDecimalMapper.isZeroOrNull(resultZVKSdZ)) {
            wplib.addNeueWertPosition(100903, ZERO, ZERO, ZERO, ZERO, resultZVKSdZ, false, wplib.wertPosition());
            wplib.addNeueWertPosition(100907, ZERO, ZERO, ZERO, ZERO, resultZVKSdZ.negate(), false, wplib.wertPosition());
        }
        //Gesamtergebnis = laufende ZVK-Differenz + Sonderzahlung ZVK-Differenz + Differenz zvk Beitrag für fiktiv   
        BigDecimal resultGesamt = resultZVKLfd.add(resultZVKSdZ).add(resultZVKFiktiv);
        // The total is the sum of the three differences, for example 70 + 0 + (-15) = 55. The ZVK
        // RR flag is set only on this path.
        callib.result(resultGesamt);
        callib.setKenzeichenZVKRR(true);
    }
}

/**
 * Returns the parent only when it is itself a value position, otherwise null.
 */
private ValuePosition getValuePositionFromParent(ValuePosition vp) {
    ValuePosition result = null;
    PersistentObject parent = vp.getParentObject();
    if (parent instanceof ValuePosition) {
        result = (ValuePosition) parent;
    }
    return result;
}

/**
 * Every parent counts except a 99991 position whose genesis is a VarPaymentTP, which is exactly
 * what the pass-through branch of ermittel produces.
 */
private boolean isParentRelevant(ValuePosition parentVP) {
    boolean result = true;
    if (parentVP.getValueType().getValueTypeKey() == 99991) {
        if (parentVP.getGenesisOfParentObjects() instanceof VarPaymentTP) {
            result = false;
        }
    }
    return result;
}

/**
 * Ermittlung ZVK-Brutto-Nachberechnung zum Folgejahr
 */
private void ermittelFolgejahr() throws BusinessDomainException {
    // On the retroactive path the Alt totals stay zero, so the result there equals the current
    // totals.
    BigDecimal zvkBruttoLfdAlt = ZERO;
    BigDecimal zvkBruttoSdZAlt = ZERO;
    BigDecimal zvkBruttoLfdAkt = ZERO;
    BigDecimal zvkBruttoSdZAkt = ZERO;
    // The first path runs when the position's validity ends before its effective date. The second
    // path walks month by month through the year before gueltigAb.
    if (DateHelper.before(wplib.gueltigBis(), wplib.wirksamAb())) {
        // Ermittlung zvk-Brutto-Nachberechnung im Jahr der Buchung (rückwirkende ZVK). 
        // Es werden die entsprechenden Wertpositionen aus der Liste der Wertpositionen und der Datenbank der Mitarbeiters gesucht.
        ValuePosition[] vpArray = wplib.wpAusWPListeOderDB(DateHelper.getFirstDayOfMonth(DateHelper.yesterday(wplib.wirksamAb())), DateHelper.yesterday(wplib.wirksamAb()),
                DateHelper.getFirstDayOfMonth(wplib.gueltigAb()), DateHelper.getLastDayOfMonth(wplib.gueltigAb()),
                ValueTypeHelper.getValueTypes(new int[]{100901, 100903, 100908}));
        // über die Vps iterieren
        for (ValuePosition vPos : vpArray) {
            if (vPos != null) {
                // Positions without a genesis value position are skipped, as are those whose
                // genesis has any type other than 99992.
                ValuePosition genesisVP = vPos.getValuePositionFromGenesisParent();
                if (genesisVP != null) {
                    if (genesisVP.getValueType().getValueTypeKey() == 99992) {
                        // der Verwendungszweck wird über die Wertart im Genesis festgestellt.
                        BigDecimal result = vPos.getResult();
                        switch (vPos.getValueType().getValueTypeKey()) {
                            case 100901: // laufender ZVK Beitrag
                                zvkBruttoLfdAkt = zvkBruttoLfdAkt.add(result);
                                break;
                            case 100903: // ZVK Sonderzahlung
                            case 100908: // ZVK Aushilfe
                                zvkBruttoSdZAkt = zvkBruttoSdZAkt.add(result);
                                break;
                        }
                    }
                }
            }
        }
    }
    else {
        // Ermittlung zvk-Brutto-Nachberechnung des abgerechneten Monats aufgrund einer Ermittlung des Vorjahres (rückwirkende ZVK). 
        // Es werden die entsprechenden Wertpositionen aus der Liste der Wertpositionen und der Datenbank der Mitarbeiters gesucht.            
        ValuePosition[] vpArray;
        // The walk starts at the reverse-projection date that the persistency manager returns for
        // the employee's object id and journalized-until date.
        Date suchdatum = CalculationBasicPersistencyManager.getDateOfReverseProjection(eelib.marb().getObjectid(), eelib.marb().getJournalizedUntil());
        // The end bound is the last day of the year before gueltigAb.
        Date pruefungsende = DateHelper.yesterday(DateHelper.getFirstDayOfYear(wplib.gueltigAb()));

        // One validity month is handled per pass. For example, a start in October of the prior
        // year visits October, November and December, then stops once suchdatum reaches the first
        // of January, which is not before the December 31 bound.
        while (DateHelper.before(suchdatum, pruefungsende)) {
            // Rows booked by the previous month's calculation for this validity month count as
            // Alt.
            vpArray = wplib.wpAusWPListeOderDB(DateHelper.getFirstDayOfMonth(DateHelper.yesterday(wplib.wirksamAb())),
                    DateHelper.yesterday(wplib.wirksamAb()), suchdatum,
                    DateHelper.getLastDayOfMonth(suchdatum), ValueTypeHelper.getValueTypes(new int[]{100906, 100907}));

            // über die Vps iterieren
            for (ValuePosition vPos : vpArray) {
                switch (vPos.getValueType().getValueTypeKey()) {
                    case 100906: // ZVK Rückrechnung (lfd.)
                        zvkBruttoLfdAlt = zvkBruttoLfdAlt.add(vPos.getResult());
                        break;
                    case 100907: // ZVK Rückrechnung (Sonderzahlung)
                        zvkBruttoSdZAlt = zvkBruttoSdZAlt.add(vPos.getResult());
                        break;
                }
            }
            // Rows effective within the current position's own wirksamAb to wirksamBis range count
            // as Akt for the same validity month.
            vpArray = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(), suchdatum, DateHelper.getLastDayOfMonth(suchdatum),
                    ValueTypeHelper.getValueTypes(new int[]{100906, 100907}));
            // über die Vps iterieren
            for (ValuePosition vPos : vpArray) {
                switch (vPos.getValueType().getValueTypeKey()) {
                    case 100906: // ZVK Rückrechnung (lfd.)
                        zvkBruttoLfdAkt = zvkBruttoLfdAkt.add(vPos.getResult());
                        break;
                    case 100907: // ZVK Rückrechnung (Sonderzahlung)
                        zvkBruttoSdZAkt = zvkBruttoSdZAkt.add(vPos.getResult());
                        break;
                }
            }
            // Moves to the first day of the next month, so a start in mid-month still lands on
            // month starts from the second pass on.
            suchdatum = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(suchdatum));
        }
    }
    // Here the difference is current minus old, the reverse order of ermittelVorjahr. For example,
    // Akt -80 and Alt -50 give -30.
    BigDecimal resultZVKLfd = zvkBruttoLfdAkt.subtract(zvkBruttoLfdAlt);
    BigDecimal resultZVKSdZ = zvkBruttoSdZAkt.subtract(zvkBruttoSdZAlt);

    // As in ermittelVorjahr, the triggering position is deleted when both differences are zero or
    // null.
    if (BigDecimalMapper.isZeroOrNull(resultZVKLfd) && BigDecimalMapper.isZeroOrNull(resultZVKSdZ)) {
        wplib.loescheWertPosition(wplib.wertPosition());
    }
    else {
        BigDecimal resultGesamt = resultZVKLfd.add(resultZVKSdZ);
        // Both differences are combined into a single 100903 position, with 110610 and 130610
        // created at zero. Unlike ermittelVorjahr, no negated partner and no ZVK RR flag are
        // written.
        wplib.addNeueWertPosition(100903, ZERO, ZERO, ZERO, ZERO, resultGesamt, false, wplib.wertPosition());
        wplib.addNeueWertPosition(110610, ZERO, ZERO, ZERO, ZERO, ZERO, false, wplib.wertPosition());
        wplib.addNeueWertPosition(130610, ZERO, ZERO, ZERO, ZERO, ZERO, false, wplib.wertPosition());
        callib.result(resultGesamt);
    }
}

}
