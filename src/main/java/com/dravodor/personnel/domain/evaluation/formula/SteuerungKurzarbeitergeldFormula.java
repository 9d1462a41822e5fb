/*
 * Control step for Kurzarbeitergeld value positions, where steuere dispatches on the current
 * position's value type. For 150310, 150320 and 150510 it checks whether the month holds nonzero
 * entries of three value types; if so it adds four follow-up positions with the 60 or 67 percent
 * rate, otherwise it locks the position. For the 150520 employer subsidy it splits the subsidy
 * into a contribution-free and a liable part, adds positions for both, and carries the running
 * free amount to the next 150520 position in buffer field 01. Finally factor1, faktor2 and result
 * go to the calculation library.
 */
package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.library.ICalculationCheck;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;
import com.dravodor.personnel.domain.evaluation.libraryimpl.CalculationLibraryImpl;
import com.dravodor.personnel.domain.evaluation.mapper.ValueTypeHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Steuerungsvalueposition für Kurzarbeitergeld.
 */
public class SteuerungKurzarbeitergeldFormula {
    private final static BigDecimal SECHZIG = BigDecimal.valueOf(60);
    private final static BigDecimal SIEBENUNDSECHZIG = BigDecimal.valueOf(67);

    private final ValuePositionLibrary wplib;
    private final CalculationLibraryImpl callib;

    private final ICalculationCheck calculationCheck;

    /**
     * Copied from the position in steuere and handed back to the calculation library at its end;
     * result is also the amount of every follow-up position.
     */
    private BigDecimal factor1;
    private BigDecimal faktor2;
    private BigDecimal result;
    /**
     * Set by pruefeMitarbeiter to 60 or 67 and placed in two of the follow-up positions.
     */
    private BigDecimal percentage;

    /**
     * Set by pruefeMitarbeiter when the month's relevant entries are nonzero; never reset, so it
     * stays true for later steuere calls on the same instance.
     */
    private boolean mFolgeErzeugung;

    public SteuerungKurzarbeitergeldFormula(final CalculationLibraryImpl calculationLibraryImpl, final ValuePositionLibrary valuePositionLibrary, final ICalculationCheck calculationCheck) {
        super();
        this.factor1 = BigDecimal.ZERO;
        this.faktor2 = BigDecimal.ZERO;
        this.result = BigDecimal.ZERO;
        this.percentage = BigDecimal.ZERO;
        this.mFolgeErzeugung = false;
        this.callib = calculationLibraryImpl;
        this.wplib = valuePositionLibrary;
        this.calculationCheck = calculationCheck;
    }

    public void steuere() throws BusinessDomainException {
        factor1 = wplib.factor1();
        faktor2 = wplib.factor2();
        result = wplib.result();

        switch (wplib.wertartenNummer()) {
            // No break: 150320 writes its result back and then runs the same check as 150310 and
            // 150510.
            case 150320:
                wplib.result(result);
            case 150310:
            case 150510:
                this.pruefeMitarbeiter();
                // Without relevant entries no follow-ups are created, and the position is made
                // read-only instead.
                if (mFolgeErzeugung) {
                    this.erzeugeFolgePositionen();
                } else {
                    wplib.wertPosition().makeReadOnly();
                }
                break;
            // After the subsidy split, control falls into default, which does nothing more.
            case 150520: // AG-Zuschuss zum KUG
                this.ermittleBeitragspflichtAusAGZuschuss();
            default:
                break;
        }

        // No branch here changes these three values, so the library gets what was read at the
        // start.
        callib.result(result);
        callib.factor1(factor1);
        callib.factor2(faktor2);
    }

    private void erzeugeFolgePositionen() throws BusinessDomainException {
        // All four follow-ups carry result, and 151020 and 151120 also carry the percentage; the
        // trailing true is passed for all four, whereas the subsidy positions pass false.
        wplib.addNeueWertPosition(151010, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, result, true);
        wplib.addNeueWertPosition(151020, percentage, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, result, true);
        wplib.addNeueWertPosition(151110, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, result, true);
        wplib.addNeueWertPosition(151120, percentage, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, result, true);
    }

    private void pruefeMitarbeiter() throws BusinessDomainException {
        // erhöhter Leistungssatz 67 Prozent, sonst 60 Prozent
        if (calculationCheck.checkErhoehterLeistungssatz()) {
            this.percentage = SIEBENUNDSECHZIG;
        } else {
            this.percentage = SECHZIG;
        }

        // Collects positions of the three types for the month of the calculation's effective date
        // and of its validity date.
        ValuePosition[] currentAndShadowPositions = wplib.wpAusWPListeOderDB(callib.berchnungWirksamAb(), DateHelper.getLastDayOfMonth(callib.berchnungWirksamAb()), callib.berchnungGueltigAb(), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb()), ValueTypeHelper.getValueTypes(new int[]{150110, 150115, 150120}));

        BigDecimal summe_ausfalldaten = BigDecimal.ZERO;
        BigDecimal summe_krankentage = BigDecimal.ZERO;
        for (ValuePosition cPos : currentAndShadowPositions) {
            int wta = cPos.getValueType().getValueTypeKey();
            switch (wta) {
                case 150110:
                case 150115:
                    summe_ausfalldaten = summe_ausfalldaten.add(cPos.getResult());
                    break;
                case 150120:
                    summe_krankentage = summe_krankentage.add(cPos.getResult());
                    break;
            }
        }
        // Only the total counts: e.g. entries of 2 and -2 sum to zero and create no follow-ups.
        BigDecimal summe = summe_ausfalldaten.add(summe_krankentage);
        if (summe.compareTo(BigDecimal.ZERO) != 0) {
            mFolgeErzeugung = true;
        }
    }

    private void ermittleBeitragspflichtAusAGZuschuss() throws BusinessDomainException {
        BigDecimal lKUGAufgelaufenesBAGFreiesKUGEntgelt = BigDecimal.ZERO;
        // Buffer field 01 holds the free amount carried in from the preceding 150520 position,
        // written at the end of this method.
        BigDecimal lKUGAziAufgelaufenesBAGFreiesAusfallEntgelt = wplib.wertPosition()
                .getBufferField01();

        BigDecimal lBeitragsfreierZuschuss = BigDecimal.ZERO;

        // Before the first cut-off date the free amount stays zero, so the whole subsidy is
        // liable.
        if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2020, 2, 1).getDate())) {
            BigDecimal lAusfallEntgelt = BigDecimal.ZERO;
            BigDecimal lFiktivEntgelt = BigDecimal.ZERO;

            final ValuePosition[] lWps = wplib.wpAusWPListeOderDB(
                    callib.berchnungWirksamAb(),
                    DateHelper.getLastDayOfMonth(callib.berchnungWirksamAb()),
                    callib.berchnungGueltigAb(),
                    DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb()),
                    ValueTypeHelper.getValueTypes(new int[]{151010, 151110, 230510, 230520})
            );

            // Fictitious pay is 151010 minus 151110; loss pay is the sum of 230510 and 230520.
            for (final ValuePosition wp : lWps) {
                switch (wp.getValueType().getValueTypeKey()) {
                    case 151010:
                        lFiktivEntgelt = lFiktivEntgelt.add(wp.getResult());
                        break;
                    case 151110:
                        lFiktivEntgelt = lFiktivEntgelt.subtract(wp.getResult());
                        break;
                    case 230510:
                    case 230520:
                        lAusfallEntgelt = lAusfallEntgelt.add(wp.getResult());
                        break;
                    default:
                        break;
                }
            }

            // 80 percent of fictitious pay minus loss pay minus the carried-in amount, e.g. 1600 -
            // 1200 - 100 = 300 for fictitious 2000, loss 1200 and 100 carried in; the division
            // keeps the scale of the product.
            lKUGAufgelaufenesBAGFreiesKUGEntgelt = lFiktivEntgelt
                    .multiply(BigDecimal.valueOf(80)) // 80% sind BAGFrei
                    .divide(BigDecimal.valueOf(100), RoundingMode.HALF_UP);

            lKUGAufgelaufenesBAGFreiesKUGEntgelt = lKUGAufgelaufenesBAGFreiesKUGEntgelt
                    .subtract(lAusfallEntgelt);

            lKUGAufgelaufenesBAGFreiesKUGEntgelt = lKUGAufgelaufenesBAGFreiesKUGEntgelt
                    .subtract(lKUGAziAufgelaufenesBAGFreiesAusfallEntgelt);
        }

        // A negative free amount is clamped to zero, so the liable part never exceeds the subsidy.
        if (BigDecimalMapper.compareTo(lKUGAufgelaufenesBAGFreiesKUGEntgelt, BigDecimal.ZERO) < 0) {
            lKUGAufgelaufenesBAGFreiesKUGEntgelt = BigDecimal.ZERO;
        }

        BigDecimal result_ag_anteil = wplib.result();
        // Liable part is the subsidy minus the free amount, e.g. 500 - 300 = 200; it goes negative
        // when the free amount is larger.
        BigDecimal lBeitragspflichtAG_K = result_ag_anteil.subtract(lKUGAufgelaufenesBAGFreiesKUGEntgelt);

        // From the second cut-off date 110510 gets the full subsidy regardless of the split;
        // before it, 110510 gets only a positive liable part. Each 110510 insert is followed by
        // setze99997Zurueck.
        if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2022, 06, 01).getDate())) {
            wplib.addNeueWertPosition(110510, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, wplib.result(), false, wplib.genesisParent());

            wplib.setze99997Zurueck();
        }

        if (BigDecimalMapper.compareTo(lBeitragspflichtAG_K, BigDecimal.ZERO) > 0) {
            if (DateHelper.before(callib.berchnungGueltigAb(), new VDate(2022, 06, 01).getDate())) {
                wplib.addNeueWertPosition(110510, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, lBeitragspflichtAG_K, false, wplib.genesisParent());

                wplib.setze99997Zurueck();
            }

            // 130510, 135200 and 150525 get the liable part whenever it is positive, whatever the
            // date; the history index is reset afterwards.
            wplib.addNeueWertPosition(130510, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, lBeitragspflichtAG_K, false, wplib.genesisParent());

            wplib.addNeueWertPosition(135200, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, lBeitragspflichtAG_K, false, wplib.genesisParent());

            wplib.addNeueWertPosition(150525, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, lBeitragspflichtAG_K, false, wplib.genesisParent());

            callib.resetValuepositionHistoryIndex();
        }

        // The free part is the smaller of subsidy and free amount, e.g. min(500, 300) = 300.
        if (BigDecimalMapper.compareTo(wplib.result(), lKUGAufgelaufenesBAGFreiesKUGEntgelt) > 0) {
            lBeitragsfreierZuschuss = lKUGAufgelaufenesBAGFreiesKUGEntgelt;
        } else {
            lBeitragsfreierZuschuss = wplib.result();
        }

        // A zero free part adds no 150526 position.
        if (!BigDecimalMapper.isZeroOrNull(lBeitragsfreierZuschuss)) {
            wplib.addNeueWertPosition(150526, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, lBeitragsfreierZuschuss, false, wplib.genesisParent());
        }

        // aufgelaufenen beitragsfreien Zuschuss an die nächste Position weitergeben
        ValuePosition wpKugAziAufgelaufenerPvBeitrag = wplib
                .naechsteWP(ValueTypeHelper.getValueType(150520));

        // The next 150520 position gets this free part plus the carried-in amount, e.g. 300 + 100
        // = 400; without a next position nothing is carried.
        if (wpKugAziAufgelaufenerPvBeitrag != null) {
            wpKugAziAufgelaufenerPvBeitrag
                    .setBufferField01(lBeitragsfreierZuschuss.add(lKUGAziAufgelaufenesBAGFreiesAusfallEntgelt));
        }
    }

}
