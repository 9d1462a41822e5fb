/*
 * Works out how much of the current value position's amount counts toward the PV charge, and books
 * the parts as new value positions. ermittel runs first: it fills the month's running sums, nets a
 * negative result against the buffered excess, and scales the month sum to 30 SV days for low
 * earners. It then hands off to bewerteGfB, which caps against the low-earner limit, or to
 * bewerteNormal, which caps against the accumulated ceiling and may pull in other-employer and
 * year-to-date amounts. The four sum fields start at zero and are only ever added to, so each
 * instance supports a single ermittel run.
 */
package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.CalculationBasic;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.insurance.MultiplyEmploymentEnum;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.GlobalLibrary;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;
import com.dravodor.personnel.domain.evaluation.mapper.ValueTypeHelper;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

/**
 * The libraries are injected and the four running sums live on the instance. The private helpers
 * read and grow those sums, so they depend on ermittel's call order.
 */
public class ErmittlungPVEntgeltEGAFormula {

    /**
     * This is the target number of SV days that a low earner's month amount is scaled to in
     * ermittel.
     */
    private final static BigDecimal                                 DREISSIG                           = BigDecimal.valueOf(30);

    /**
     * Receives the outcome through result and factor1, and supplies the calculation date, the DBBG
     * flags and the dbbgEGAKV amount.
     */
    private final CalculationLibrary mCalLib;
    /**
     * Supplies the employee flags and groups (marbBgrPv, marbPgs, isBufdi, isBehinderterMA and
     * others), the insurance records and the carry-over amount.
     */
    private final EmployeeLibrary        mEeLib;
    /**
     * Only used for svGeringverdienerGrenze, which is the limit compared against in the low-earner
     * branches.
     */
    private final GlobalLibrary          mGlLib;
    /**
     * Gives access to the current value position, its dates, SV and PV days, and the lookups over
     * earlier positions; addNeueWertPosition writes the output lines.
     */
    private final ValuePositionLibrary   mVpLib;

    /**
     * This is the sum of results of value types 339510, 339720, 339740 and 339725 in the current
     * month. It is later raised by the fictitious amount when the 30-day scaling applies.
     */
    private BigDecimal                                              mSummePVEntgeltLfd                 = BigDecimal.ZERO;
    /**
     * This is the sum of results of value type 339610 already booked in the current month,
     * excluding the position now being valued.
     */
    private BigDecimal                                              mSummePVEntgeltEGA                 = BigDecimal.ZERO;
    /**
     * Other-employer running amount for the month. It only becomes non-zero in bewerteNormal, when
     * multiple employment without DBBG applies.
     */
    private BigDecimal                                              mSummePVEntgeltLfdAndererAG        = BigDecimal.ZERO;
    /**
     * Other-employer EGA for the month. It is filled alongside the previous field, and only used
     * in the pro-rata split before the cutoff.
     */
    private BigDecimal                                              mSummePVEntgeltEGAAndererAG        = BigDecimal.ZERO;

    /**
     * Stores the four library references as given, without checking them. All work happens in
     * ermittel.
     */
    public ErmittlungPVEntgeltEGAFormula(final CalculationLibrary calculationLibrary,
            final EmployeeLibrary employeeLibrary,
            final GlobalLibrary globalLibrary,
            final ValuePositionLibrary valuePositionLibrary) {
        super();
        mCalLib = calculationLibrary;
        mEeLib = employeeLibrary;
        mGlLib = globalLibrary;
        mVpLib = valuePositionLibrary;
    }

    /**
     * Bewertet das EGA für die PV.
     * 
     * @throws BusinessDomainException
     */
    public void ermittel() throws BusinessDomainException {
        // -- wie hoch ist das EGA?
        BigDecimal aktuellesEGA = BigDecimal.ZERO;
        // Disabled employees take the current position's own result. Everyone else takes the
        // parent position's result.
        if (mEeLib.isBehinderterMA()) {
            // Behinderte MA, die keinen Anspruch auf Krankengeld haben, haben Anspruch auf
            // ungekürztes Arbeitsentgelt
            aktuellesEGA = mVpLib.result();
        }
        else {
            aktuellesEGA = mVpLib.parentWPErgebnis();
        }

        // This has to run before everything below, because it fills mSummePVEntgeltLfd and
        // mSummePVEntgeltEGA. The array it returns holds only the already valued positions of type
        // 339610.
        final ValuePosition[] aufgelaufenesEntgeltImMonat = ermittlePVEntgeltImMonat();
        // Wenn negatives Entgelt (z.B. Erstattung von Krankengeld), muss dieses mit
        // aufgelaufenem Entgelt
        // verrechnet werden.
        if (mVpLib.result().compareTo(BigDecimal.ZERO) < 0) {
            // Collects the buffered excess above the ceiling from this month's already valued
            // positions. Positions with a null buffer result are skipped.
            BigDecimal ueberBBG = BigDecimal.ZERO;
            // Das Arbeitsentgelt, das schon über der BBG liegt
            for (final ValuePosition lElement : aufgelaufenesEntgeltImMonat) {
                if (lElement.getBufferResult() != null) {
                    ueberBBG = ueberBBG.add(lElement.getBufferResult());
                }
            }
            // Example: a result of -100 with 150 of buffered excess sets the buffer to -100 and
            // aktuellesEGA to 0. With only 40 of excess, the buffer becomes -40 and aktuellesEGA
            // becomes -100 + 40 = -60. Exactly 100 of excess takes the else branch, giving a
            // buffer of -100 and aktuellesEGA of 0.
            if (ueberBBG.compareTo(mVpLib.result().negate()) > 0) {
                // Rückerstattung wird voll berücksichtigt - keine Reduzierung des
                // BeitragsEntgelts mehr
                mVpLib.wertPosition().setBufferResult(mVpLib.result());
                aktuellesEGA = BigDecimal.ZERO;
            }
            else {
                // Rückerstattung wird nicht voll berücksichtigt. Direkte Reduzierung
                // des (positiven)
                // BeitragsEntgelts um den versicherungsfreien Betrag
                mVpLib.wertPosition().setBufferResult(ueberBBG.negate());
                aktuellesEGA = mVpLib.result().add(ueberBBG);
            }
        }
        // #-- 2.1.1 Berücksichtigung der Geringverdienerregelung ----------------#
        // # #
        // # Liegen SV-Tage vor, die ungleich 30 sind, muss das tatsächliche #
        // # Arbeitsentgelt so umgerechnet werden, als ob der Mitarbeiter 30 SV- Tage # #
        // verbucht hätte. #
        // #----------------------------------------------------------------------#

        BigDecimal fiktivesArbeitsentgelt = BigDecimal.valueOf(0);

        // Scaling only applies to low earners whose SV days differ from 30. With zero SV days the
        // fictitious amount stays 0, no protocol line is written, and the sum below is unchanged.
        if (mEeLib.isMarbGeringverdiener() && mVpLib.svTage().compareTo(DREISSIG) != 0) {
            if (mVpLib.svTage().compareTo(BigDecimal.ZERO) != 0) {
                // Example: a month sum of 600 over 20 SV days gives 600 × 30 / 20 = 900.00.
                // Subtracting 600 leaves 300.00, so the running sum becomes 900. The division
                // keeps two decimals, rounding half up.
                fiktivesArbeitsentgelt = mSummePVEntgeltLfd.multiply(DREISSIG).divide(mVpLib.svTage(), 2,
                        RoundingMode.HALF_UP).subtract(mSummePVEntgeltLfd);
                // Zeile ergänzen für Protokoll
                mVpLib.addNeueWertPosition(339520,
                        BigDecimal.ZERO,
                        BigDecimal.ZERO,
                        mVpLib.svTage(),
                        BigDecimal.ZERO,
                        fiktivesArbeitsentgelt,
                        true);
            }

            // #---------- Auf-laufend einbeziehen --------------------------#
            mSummePVEntgeltLfd = mSummePVEntgeltLfd.add(fiktivesArbeitsentgelt);
        }

        // #-- 2.1.2 Berechnung des pv-pflichtigen Entgelts -----------------------#

        if ((mEeLib.isMarbGeringverdiener() && mSummePVEntgeltLfd.compareTo(mGlLib.svGeringverdienerGrenze()) <= 0)
                || (mEeLib.marbPgs() == 122 && mEeLib.isPGS122Geringverdiener())
                || mEeLib.isBufdi()) {
            // Taken for a low earner whose sum, after scaling, is at or below the limit, for PGS
            // 122 with its low-earner flag, or for any Bufdi. All other cases use the
            // ceiling-based valuation.
            bewerteGfB(aktuellesEGA);
        }
        else {
            // Here aktuellesEGA may already have been reduced, or set to zero, by the refund
            // netting above.
            bewerteNormal(aktuellesEGA);
        }
    }

    /**
     * Bewertet das EGA für Geringverdiener, PGS 122 und Bufdi.
     * 
     * @param aktuellesEGA
     * @throws BusinessDomainException
     */
    private void bewerteGfB(final BigDecimal aktuellesEGA) throws BusinessDomainException {
        // Stays zero when marbBgrPv is not 1, 2 or 3. In that case no positions are written, but
        // result and factor1 are still set.
        BigDecimal pvEntgeltEGA = BigDecimal.ZERO;
        // Only PV groups 1 to 3 produce positions in this path.
        if (mEeLib.marbBgrPv() == 1 || mEeLib.marbBgrPv() == 2 || mEeLib.marbBgrPv() == 3) {
            // PGS 122 and Bufdi skip the limit check and book the full amount under 341620.
            if (mEeLib.marbPgs() != 122 && !mEeLib.isBufdi()) {
                // The limit is checked against the month's running sum plus the EGA already booked
                // this month.
                if (mSummePVEntgeltLfd.add(mSummePVEntgeltEGA)
                        .compareTo(mGlLib.svGeringverdienerGrenze()) <= 0) {
                    // Puffer, um den sich das PV-Entgelt vergrößern kann, ohne die
                    // Geringverdienergrenze zu überschreiten
                    BigDecimal pvLuft = mGlLib.svGeringverdienerGrenze()
                            .subtract(mSummePVEntgeltLfd.add(mSummePVEntgeltEGA));
                    if (pvLuft.compareTo(BigDecimal.ZERO) < 0) {
                        pvLuft = BigDecimal.ZERO;
                    }
                    // Example with a limit of 500, a running sum of 300 and 100 of booked EGA: the
                    // room is 100. An amount of 80 goes entirely to 341620. An amount of 150
                    // splits into 100 under 341620 and 50 each under 340610 and 341610, with a
                    // Zusatzbeitrag on 50.
                    if (pvLuft.compareTo(aktuellesEGA) >= 0) {
                        mVpLib.addNeueWertPosition(
                                341620,
                                aktuellesEGA);
                    }
                    else {
                        mVpLib.addNeueWertPosition(
                                341620,
                                pvLuft);

                        mVpLib.addNeueWertPosition(
                                340610,
                                aktuellesEGA.subtract(pvLuft));

                        erzeugeZusatzbeitrag(aktuellesEGA.subtract(pvLuft), false);

                        mVpLib.addNeueWertPosition(
                                341610,
                                aktuellesEGA.subtract(pvLuft));
                    }
                }
                else {
                    // The month is already above the limit, so the whole amount goes to 340610 and
                    // 341610, with a Zusatzbeitrag on the full amount.
                    mVpLib.addNeueWertPosition(
                            340610,
                            aktuellesEGA);

                    erzeugeZusatzbeitrag(aktuellesEGA, false);

                    mVpLib.addNeueWertPosition(
                            341610,
                            aktuellesEGA);
                }
            }
            else { // PGS 122 oder Bufdi
                mVpLib.addNeueWertPosition(
                        341620,
                        aktuellesEGA);
            }
            // The reported result is the full amount, whichever way it was split into positions.
            pvEntgeltEGA = aktuellesEGA;
        }
        // Ergebnisse setzen
        mCalLib.result(pvEntgeltEGA);
        // This path uses the employee's PV days, whereas bewerteNormal reports summePVTageFuerEGA.
        mCalLib.factor1(mVpLib.pvTageMarb());
    }

    /**
     * Bewertet das EGA im Normalfall.
     * 
     * @param aktuellesEGA
     * @throws BusinessDomainException
     */
    private void bewerteNormal(final BigDecimal aktuellesEGA) throws BusinessDomainException {
        // Multiple employment only counts if the other employer's PV group is 1 or marbPPVv is
        // set.
        boolean mfb = false;
        if (mEeLib.isMehrfachbeschaeftigt()
                && (mEeLib.marbBgrPvAndererAG() == 1 || mEeLib
                        .marbPPVv())) {
            mfb = true;
        }

        boolean dbbgVorhanden = false;
        boolean mfbOhneDBBG = false;
        if (mfb) {

            // DBBG is only consulted from the first cutoff on. Before it, dbbgVorhanden stays
            // false, so every multiple-employment case is treated as having no DBBG.
            if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())) {

                // **** aktuelles DBBG = J ?
                dbbgVorhanden = mCalLib.dbbgVorhanden();
                // From the later cutoff, a DBBG also needs dbbgKVEBBG to equal "J". Otherwise it
                // is ignored.
                if (dbbgVorhanden && DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2015,
                        0, 1).getDate()) && !(StringMapper.equal(mCalLib.dbbgKVEBBG(), "J"))) {
                    dbbgVorhanden = false;
                }
            }

            // Without a usable DBBG, the other employer's amounts are added to the two
            // other-employer fields. The query used depends on the calculation date.
            if (!(dbbgVorhanden)) {
                mfbOhneDBBG = true;

                if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())) {
                    ermittleFremdentgelt2013();
                }
                else {
                    ermittleFremdentgelt();
                }
            } // ende aktuelles DBBG != J
        }
        // ende MFB
        BigDecimal aufgelaufenesPVPflichtigeEntgelt = BigDecimal.ZERO;

        // From the cutoff on, the month's booked EGA is not part of this sum. It is taken off
        // pvLuft further down instead. The older branch adds it here directly. The newer helper
        // also receives mfb, not mfbOhneDBBG.
        if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())) {
            aufgelaufenesPVPflichtigeEntgelt = holeAufgelaufenesPVPflichtigesEntgelt2013(mfb).add(
                    mSummePVEntgeltLfd).add(mSummePVEntgeltLfdAndererAG);
        }
        else {
            aufgelaufenesPVPflichtigeEntgelt = holeAufgelaufenesPVPflichtigesEntgelt(mfbOhneDBBG).add(
                    mSummePVEntgeltLfd).add(mSummePVEntgeltLfdAndererAG).add(mSummePVEntgeltEGA);
        }

        // -- 2.2.3 Ermittlung der Beiträge--------------------------------------

        final BigDecimal pvTage = mVpLib.summePVTageFuerEGA(true);
        // The accumulated ceiling. The room left under it, pvLuft, can start out negative.
        final BigDecimal pvBBG = mVpLib.aufgelBbgPv(true);
        // Example: a ceiling of 4000 with 3700 already accumulated leaves a room of 300.
        BigDecimal pvLuft = pvBBG.subtract(aufgelaufenesPVPflichtigeEntgelt);

        // This block only changes pvLuft from the first cutoff on. Before it, the month's EGA is
        // already inside the accumulated sum.
        if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())) {
            if (dbbgVorhanden) {
                // The DBBG handling only applies when the DBBG EGA amount is below the month's EGA
                // including the current amount.
                if (BigDecimalMapper.compareTo(mCalLib.dbbgEGAKV(), mSummePVEntgeltEGA.add(aktuellesEGA)) < 0) {
                    // Neuer Puffer, um den sich das EGA vergrößern kann
                    final BigDecimal temp1 = pvLuft.subtract(mSummePVEntgeltEGA);
                    // Example: a DBBG EGA amount of 500 with 200 already booked gives a room of
                    // 300.
                    pvLuft = mCalLib.dbbgEGAKV().subtract(mSummePVEntgeltEGA);
                    // Continuing the example, an amount of 400 exceeds the room by 100. If temp1
                    // is 800, diff2 is 400, and 100 is booked under 339695. If temp1 is 350, diff2
                    // is -50, which reduces the booking to 50.
                    if (aktuellesEGA.compareTo(pvLuft) > 0) {
                        BigDecimal diff = aktuellesEGA.subtract(pvLuft);
                        final BigDecimal diff2 = temp1.subtract(aktuellesEGA);
                        if (diff2.compareTo(BigDecimal.ZERO) < 0) {
                            // keine Überlappung mit Pflegepflicht
                            diff = diff.add(diff2);
                        }
                        // A difference of zero writes no position.
                        if (!BigDecimalMapper.isZero(diff)) {
                            mVpLib.addNeueWertPosition(339695, BigDecimal.ZERO,
                                    BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, diff, false);
                        }
                    }
                }
                else {
                    // normale Berücksichtigung des EGA in Pflege, auch wenn DBBG=J vorliegt
                    pvLuft = pvLuft.subtract(mSummePVEntgeltEGA);
                }
                // ende Beitragsbemessungsgarantie
            }
            else {
                // Without a DBBG, the month's booked EGA reduces the room directly.
                pvLuft = pvLuft.subtract(mSummePVEntgeltEGA);
            } // ende keine DBBG vorhanden
        }
        // A ceiling that is already exceeded gives zero room. A negative aktuellesEGA can still
        // pass through to the result below.
        if (pvLuft.compareTo(BigDecimal.ZERO) < 0) {
            pvLuft = BigDecimal.ZERO;
        }
        // Bei Mehrfachbeschäftigung ohne DBBG vor 2013 wird die PV-Luft anteilig auf
        // das eigene EGA aufgeteilt
        if (mfbOhneDBBG) {
            // Only applies before the cutoff, and only when the room is smaller than the total EGA
            // of both employers. Example: a room of 300, with own EGA of 200 + 100 and 300 from
            // the other employer, gives 300 × 300 / 600 = 150.00.
            if (DateHelper.before(mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())
                    && pvLuft.compareTo(aktuellesEGA.add(mSummePVEntgeltEGA).add(
                            mSummePVEntgeltEGAAndererAG)) < 0) {
                // Dreisatz: eigenes EGA : Summe EGA * pv_luft
                pvLuft = pvLuft.multiply(aktuellesEGA.add(mSummePVEntgeltEGA)).divide(aktuellesEGA
                        .add(mSummePVEntgeltEGA).add(mSummePVEntgeltEGAAndererAG), 2, RoundingMode.HALF_UP);
            }
        }
        BigDecimal pvEntgeltEGA = BigDecimal.ZERO;
        // The result is capped at the room. Example: a room of 150 with an amount of 400 reports
        // 150 and buffers the excess of 250 on the current position.
        if (pvLuft.compareTo(aktuellesEGA) >= 0) {
            pvEntgeltEGA = aktuellesEGA;
        }
        else {
            pvEntgeltEGA = pvLuft;
            // Saldo oberhalb der BBG
            mVpLib.wertPosition().setBufferResult(aktuellesEGA.subtract(pvLuft));
        }
        // Ergebnisse setzen
        mCalLib.result(pvEntgeltEGA);
        // Result and factor1 are set before the groups are checked. Groups without a case below
        // still report them, with no positions written.
        mCalLib.factor1(pvTage);

        // For disabled employees only PV groups 1 and 2 produce positions. A rate of exactly 100
        // books 341620 with the Zusatzbeitrag flag set. Any other rate books 340610 and 341610.
        // PGS 111 gets no Zusatzbeitrag.
        if (mEeLib.isBehinderterMA()) {
            final BigDecimal percentage = mVpLib.prozentsatz();

            switch (mEeLib.marbBgrPv()) {
                case 1:
                case 2:
                    // Gruppe 1 und 2
                    if (BigDecimalMapper.compareTo(percentage, BigDecimal.valueOf(100)) == 0) {
                        mVpLib.addNeueWertPosition(
                                341620,
                                pvEntgeltEGA);
                        if (mEeLib.marbPgs() != 111) {
                            erzeugeZusatzbeitrag(pvEntgeltEGA, true);
                        }
                    }
                    else {
                        mVpLib.addNeueWertPosition(
                                340610,
                                pvEntgeltEGA);

                        mVpLib.addNeueWertPosition(
                                341610,
                                pvEntgeltEGA);
                        if (mEeLib.marbPgs() != 111) {
                            erzeugeZusatzbeitrag(pvEntgeltEGA, false);
                        }
                    }
                    break;
            }
        }
        else {
            // Groups 1 to 3 write the 339690 protocol line, which carries the PV days and the
            // ceiling, then 340610, the Zusatzbeitrag and 341610. Groups 5 and 6 write only 339690
            // and 341610, with no Zusatzbeitrag. Any other group writes nothing.
            switch (mEeLib.marbBgrPv()) {
                case 1:
                case 2:
                case 3:
                    mVpLib.addNeueWertPosition(
                            339690,
                            BigDecimal.ZERO,
                            BigDecimal.ZERO,
                            pvTage,
                            BigDecimal.ZERO,
                            pvBBG,
                            true);

                    mVpLib.addNeueWertPosition(
                            340610,
                            pvEntgeltEGA);

                    erzeugeZusatzbeitrag(pvEntgeltEGA, false);

                    mVpLib.addNeueWertPosition(
                            341610,
                            pvEntgeltEGA);
                    break;

                case 5:
                case 6:
                    mVpLib.addNeueWertPosition(
                            339690,
                            BigDecimal.ZERO,
                            BigDecimal.ZERO,
                            pvTage,
                            BigDecimal.ZERO,
                            pvBBG,
                            true);

                    mVpLib.addNeueWertPosition(
                            341610,
                            pvEntgeltEGA);
                    break;
            }
        }
    }

    // ---------------------------------------------------------------------#
    // sp_ermittle_fremdentgelt
    // #--- Summiert das im Monat erfasste Entgelt und EGA anderer Arbeitgeber auf.
    private void ermittleFremdentgelt() throws BusinessDomainException {
        // The window is the calendar month of gueltigAb. This older lookup uses
        // wpAusWPListeBisParentUebergebenerWP, whereas the newer variant uses
        // wpAusWPListeBisUebergebeneWP.
        final ValuePosition[] aufgelaufenesEntgeltImMonat =
                mVpLib.wpAusWPListeBisParentUebergebenerWP(
                        mVpLib.wirksamAb(),
                        mVpLib.wirksamBis(),
                        DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()),
                        DateHelper.getLastDayOfMonth(mVpLib.gueltigAb()),
                        mVpLib.wertPosition(),
                        ValueTypeHelper.getValueTypes(new int[]{
                                129200,
                                129205,
                                129210,
                                129215}));

        // Adds onto the existing field values. Keys outside the four listed types are ignored.
        for (final ValuePosition vPos : aufgelaufenesEntgeltImMonat) {
            switch (vPos.getValueType().getValueTypeKey()) {
                case 129200:
                case 129205:
                    // Die Summe der Fremdentgelt-Lohndaten wird auf-laufend gesetzt.
                    mSummePVEntgeltLfdAndererAG = mSummePVEntgeltLfdAndererAG.add(vPos.getResult());
                    break;
                case 129210:
                case 129215:
                    // Die Summe der Fremdentgelt-EGA wird auf-laufend gesetzt.
                    mSummePVEntgeltEGAAndererAG = mSummePVEntgeltEGAAndererAG.add(vPos.getResult());
                    break;
            }
        }
    }

    // ---------------------------------------------------------------------#
    // sp_ermittle_fremdentgelt_2013
    // #--- Summiert das im Monat erfasste Entgelt und EGA anderer Arbeitgeber auf;
    // vorhandene PV-Werte haben Vorrang vor dem Fremdentgelt.
    private void ermittleFremdentgelt2013() throws BusinessDomainException {
        // Besides the four other-employer types, this also reads 339595, 339596 and 339695. 339695
        // is the type bewerteNormal books for the DBBG difference.
        final ValuePosition[] aufgelaufenesEntgeltImMonat =
                mVpLib.wpAusWPListeBisUebergebeneWP(
                        mVpLib.wirksamAb(),
                        mVpLib.wirksamBis(),
                        DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()),
                        DateHelper.getLastDayOfMonth(mVpLib.gueltigAb()),
                        mVpLib.wertPosition(),
                        ValueTypeHelper.getValueTypes(new int[]{
                                129200,
                                129205,
                                129210,
                                129215,
                                339595,
                                339596,
                                339695}));

        BigDecimal temp1 = BigDecimal.ZERO;
        BigDecimal temp2 = BigDecimal.ZERO;
        BigDecimal temp3 = BigDecimal.ZERO;
        BigDecimal temp4 = BigDecimal.ZERO;

        // Sorts results into four buckets: other-employer running amounts, other-employer EGA,
        // 339595/339596, and 339695.
        for (final ValuePosition vPos : aufgelaufenesEntgeltImMonat) {
            switch (vPos.getValueType().getValueTypeKey()) {
                case 129200:
                case 129205:
                    temp1 = temp1.add(vPos.getResult());
                    break;
                case 129210:
                case 129215:
                    temp2 = temp2.add(vPos.getResult());
                    break;
                case 339595:
                case 339596:
                    temp3 = temp3.add(vPos.getResult());
                    break;
                case 339695:
                    temp4 = temp4.add(vPos.getResult());
                    break;

            }
        }
        // ----------------------------------------------------------#
        // 1] Aufläufendes PV-pflichtiges-Entgelt
        // ----------------------------------------------------------#
        if (BigDecimalMapper.isZero(temp3)) {
            // Existing 339595/339596 values win over the raw other-employer amount. Example: 800
            // of other-employer amount with 600 in those types adds 600, not 800 or 1400.
            mSummePVEntgeltLfdAndererAG = mSummePVEntgeltLfdAndererAG.add(temp1);
        }
        else {
            mSummePVEntgeltLfdAndererAG = mSummePVEntgeltLfdAndererAG.add(temp3);
        }

        // ----------------------------------------------------------#
        // 2] Aufgelaufenes EGA
        // ----------------------------------------------------------##
        if (BigDecimalMapper.isZero(temp4)) {
            // Likewise, any 339695 total replaces the other-employer EGA sum. The raw sum is only
            // used when that total is zero.
            mSummePVEntgeltEGAAndererAG = mSummePVEntgeltEGAAndererAG.add(temp2);
        }
        else {
            mSummePVEntgeltEGAAndererAG = mSummePVEntgeltEGAAndererAG.add(temp4);
        }
    }

    // ---------------------------------------------------------------------#
    // sp_ermittle_pv_entgeltKG_im_monat
    // ---------------------------------------------------------------------#
    private ValuePosition[] ermittlePVEntgeltImMonat() throws BusinessDomainException {
        // Covers the calendar month of gueltigAb, using the same lookup as the newer
        // other-employer query.
        ValuePosition[] aufgelaufenesEntgeltImMonat =
                mVpLib.wpAusWPListeBisUebergebeneWP(
                        mVpLib.wirksamAb(),
                        mVpLib.wirksamBis(),
                        DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()),
                        DateHelper.getLastDayOfMonth(mVpLib.gueltigAb()),
                        mVpLib.wertPosition(),
                        ValueTypeHelper.getValueTypes(new int[]{
                                339510,
                                339720,
                                339740,
                                339725}));

        // Adds onto mSummePVEntgeltLfd rather than assigning, so it relies on the field still
        // being zero.
        for (final ValuePosition valuePosition : aufgelaufenesEntgeltImMonat) {
            mSummePVEntgeltLfd = mSummePVEntgeltLfd.add(valuePosition.getResult());
        }

        // #---------- Bereits bewertetes EGA im Monat -----------------------------#

        aufgelaufenesEntgeltImMonat =
                mVpLib.wpAusWPListeBisUebergebeneWP(
                        mVpLib.wirksamAb(),
                        mVpLib.wirksamBis(),
                        DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()),
                        DateHelper.getLastDayOfMonth(mVpLib.gueltigAb()),
                        mVpLib.wertPosition(),
                        ValueTypeHelper.getValueTypes(new int[]{
                                339610}));

        // The array is reused for the second query, so the caller receives the type 339610
        // positions and reads their buffer results.
        for (final ValuePosition vp : aufgelaufenesEntgeltImMonat) {
            mSummePVEntgeltEGA = mSummePVEntgeltEGA.add(vp.getResult());
        }
        // Returns only the 339610 positions. The first query's positions are reflected solely in
        // mSummePVEntgeltLfd.
        return aufgelaufenesEntgeltImMonat;
    }

    // ---------------------------------------------------------------------
    // sp_hole_aufgelaufenes_pv_pflichtiges_entgeltTage
    // #---------------------------------------------------------------------#
    private BigDecimal holeAufgelaufenesPVPflichtigesEntgelt2013(final boolean mfg)
            throws BusinessDomainException {

        // Year-to-date total for the months before the current one, plus the carry-over.
        BigDecimal result = BigDecimal.ZERO;

        // Steps one month per pass, from the first day of the year up to, but excluding, the
        // current month. For a date in April it reads January to March. In January the loop does
        // not run, and only the carry-over is returned.
        for (Date suchDatum = DateHelper.getFirstDayOfYear(mVpLib.gueltigAb()); DateHelper.before(suchDatum,
                DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()));
                suchDatum = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(suchDatum))) {

            // Reads each month's own earlier PV values, from the working list or the database.
            ValuePosition[] alteVP =
                    mVpLib.wpAusWPListeOderDB(
                            mVpLib.wirksamAb(),
                            mVpLib.wirksamBis(),
                            suchDatum,
                            DateHelper.getLastDayOfMonth(suchDatum),
                            ValueTypeHelper.getValueTypes(new int[]{
                                    339510,
                                    339610,
                                    339616,
                                    339720,
                                    339740,
                                    339725,
                                    339730}));

            // Positions taking effect after wirksamAb are skipped, so later months booked ahead
            // are not counted.
            for (final ValuePosition vp : alteVP) {
                // #---- das zukünftige Entgelt nicht mit aufaddieren!!!
                if (DateHelper.after(vp.getEffectiveFrom(), mVpLib.wirksamAb())) {
                    continue;

                }
                // For 339730 only the part of the result above persistent buffer 1 is added. Every
                // other type adds its full result.
                switch (vp.getValueType().getValueTypeKey()) {
                    case 339730:
                        // Abzuziehender Wert aus dem Puffer
                        result = result.add(vp.getResult().subtract(vp.getPersistentBuffer1()));
                        break;
                    default:
                        result = result.add(vp.getResult());
                }
            }
            // With multiple employment, the month's 339595, 339596 and 339695 values are always
            // added. No other-employer amount is read here.
            if (mfg) {
                alteVP =
                        mVpLib.wpAusWPListeOderDB(
                                mVpLib.wirksamAb(),
                                mVpLib.wirksamBis(),
                                suchDatum,
                                DateHelper.getLastDayOfMonth(suchDatum),
                                ValueTypeHelper.getValueTypes(new int[]{
                                        339595,
                                        339596,
                                        339695}));

                for (final ValuePosition vPos : alteVP) {
                    result = result.add(vPos.getResult());
                }
            }
        }
        // Adds the employee's carry-over for gueltigAb to the month total.
        result = result.add(mEeLib.vortragSozialVersicherungPVEntgelt(mVpLib.gueltigAb()));
        return result;
    }

    // ---------------------------------------------------------------------#
    // sp_erzeuge_pv_zusatzbeitrag
    private void erzeugeZusatzbeitrag(final BigDecimal entgelt,
            final boolean behindertenAbrechnung100AGA) throws BusinessDomainException {

        // Before the cutoff no position is written. A CalculationBasic is constructed instead, for
        // the date built into the call, and the object is not kept.
        if (DateHelper.afterOrEqual(mVpLib.gueltigAb(), new VDate(2005, 0, 1).getDate())) {
            // Both conditions are needed: the over-23 flag and a birthday on or after the fixed
            // date. With the flag set but an earlier birthday, nothing happens, because the inner
            // check in the else branch fails.
            if (mEeLib.marbAelterDreiUndZwanzig() &&
                    DateHelper.afterOrEqual(mEeLib.marbGeburtstag(),
                            new VDate(1940, 0, 1).getDate())) {

                // Wenn die Kinder-Erziehungsflag gesetzt ist, wird kein PV-Zusatzbeitrag
                // erzeugt
                if (!mEeLib.isMarbKindErz()) {
                    // 341616 is used only when the employer takes over the supplement and the call
                    // comes from the disabled 100-percent path. All other cases book 340616.
                    if ((mEeLib.isUebernahmePVZuschlag()) && behindertenAbrechnung100AGA) {
                        mVpLib.addNeueWertPosition(
                                341616, entgelt);
                    }
                    else {
                        mVpLib.addNeueWertPosition(
                                340616, entgelt);
                    }
                }
                // Mitarbeiter älter als 23 Jahre und ab 1940 geboren
            }
            else {
                // Mitarbeiter jünger als 23 Jahre: Neuberechnung ab Erreichen des 23.
                // Lebensjahres
                if (!(mEeLib.marbAelterDreiUndZwanzig())) {
                    // For an employee under 23, a CalculationBasic is constructed from the first
                    // day of the month after the 23rd birthday. Example: a birthday in mid-March
                    // yields the first day of April. The object is not kept.
                    new CalculationBasic(
                            mEeLib.marb(),
                            mVpLib.wirksamAb(),
                            DateHelper.tomorrow(
                                    DateHelper.getLastDayOfMonth(
                                            new VDate(mEeLib.marbGeburtstag()).addYears(23)
                                                    .getDate())),
                            "erreichen des 23. Lebensjahres für PV Zusatzbeitrag");
                }
            }
            // PV Zusatzbeitrag seit 2005
        }
        else {
            // Neuberechnung ab 2005
            new CalculationBasic(
                    mEeLib.marb(),
                    mVpLib.wirksamAb(),
                    new VDate(2005, 0, 1).getDate(),
                    "Zusatzbeitrag PV");
        }
    }

    // ---------------------------------------------------------------------#
    // sp_hole_aufgelaufenes_pv_pflichtiges_entgelt
    // #---------------------------------------------------------------------#
    private BigDecimal holeAufgelaufenesPVPflichtigesEntgelt(final boolean mfbOhneDBBG)
            throws BusinessDomainException {
        // Pre-cutoff counterpart of the 2013 total. Other-employer amounts come in per month,
        // depending on the date and the insurance data.
        BigDecimal result = BigDecimal.ZERO;
        // Same month walk as the 2013 variant: from the first month of the year, up to but
        // excluding the current month.
        for (Date suchDatum = DateHelper.getFirstDayOfYear(mVpLib.gueltigAb()); DateHelper.before(suchDatum,
                DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()));
                suchDatum = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(suchDatum))) {

            // Reads the same own value types as the 2013 variant.
            ValuePosition[] alteVP =
                    mVpLib.wpAusWPListeOderDB(
                            mVpLib.wirksamAb(),
                            mVpLib.wirksamBis(),
                            suchDatum, DateHelper.getLastDayOfMonth(suchDatum),
                            ValueTypeHelper.getValueTypes(new int[]{
                                    339510,
                                    339610,
                                    339616,
                                    339720,
                                    339740,
                                    339725,
                                    339730}));

            // Later-effective positions are skipped here as well.
            for (final ValuePosition vp : alteVP) {
                // #---- das zukünftige Entgelt nicht mit aufaddieren!!!
                if (DateHelper.after(vp.getEffectiveFrom(),
                        mVpLib.wirksamAb())) {
                    continue;
                }

                // 339730 contributes its result minus persistent buffer 1. Other types contribute
                // their full result.
                switch (vp.getValueType().getValueTypeKey()) {
                    case 339730:
                        // Abzuziehender Wert aus dem Puffer
                        result = result.add(vp.getResult().subtract(vp.getPersistentBuffer1()));
                        break;

                    default:
                        result = result.add(vp.getResult());
                }
            }
            // MFB-Daten aus der SV werden ab 2013 ausgewertet
            if (DateHelper.afterOrEqual(suchDatum, new VDate(2013, 0, 1).getDate())) {
                // A history exception from the insurance lookup or the queries is swallowed, and
                // the month then keeps only the own values added above. Any other
                // BusinessDomainException is rethrown.
                try {
                    // Multiple employment is read from the insurance record valid for that month,
                    // not from the employee flags used in bewerteNormal.
                    final Insurance svDatenMA = mEeLib.marb().getInsurance(
                            mCalLib.berchnungWirksamAb(),
                            suchDatum);

                    // **** MFB SV Daten ?
                    if ((svDatenMA.getMultiplyEmployment() == MultiplyEmploymentEnum.MEE_BEITRAGSTEILUNG
                            || svDatenMA
                                    .getMultiplyEmployment() == MultiplyEmploymentEnum.MEE_BEITRAGSTEILUNG_UND_ANDERER_RECHTSKREIS)
                            && (svDatenMA.getDuesGroupNIOfOther() == 1 || svDatenMA
                                    .getDuesGroupNIOfOther() == 2)) {
                        // Only fetched when the record shows one of the two contribution-sharing
                        // kinds and the other employer's dues group is 1 or 2.
                        alteVP =
                                mVpLib.wpAusWPListeOderDB(
                                        mVpLib.wirksamAb(),
                                        mVpLib.wirksamBis(),
                                        suchDatum,
                                        DateHelper.getLastDayOfMonth(suchDatum),
                                        ValueTypeHelper.getValueTypes(new int[]{
                                                129200,
                                                129205,
                                                129210,
                                                129215,
                                                339595,
                                                339596,
                                                339695}));

                        BigDecimal temp2 = BigDecimal.ZERO;
                        BigDecimal temp1 = BigDecimal.ZERO;

                        // 339595, 339596 and 339695 go into temp2. The four other-employer types
                        // go into temp1.
                        for (final ValuePosition vPos : alteVP) {
                            switch (vPos.getValueType().getValueTypeKey()) {
                                case 339595:
                                case 339596:
                                case 339695:
                                    temp2 = temp2.add(vPos.getResult());
                                    break;
                                default:
                                    temp1 = temp1.add(vPos.getResult());
                            }
                        }
                        // vorhandene PV-Werte haben Vorrang vor dem Fremdentgelt
                        if (BigDecimalMapper.isZeroOrNull(temp2)) {
                            // No stored values (zero or null) means the other employer's raw
                            // amounts count.
                            result = result.add(temp1);
                        }
                        else {
                            // Stored values replace the raw amounts entirely. Example: 500 raw
                            // with 300 stored adds 300.
                            result = result.add(temp2);
                        }

                    }
                }
                catch (final BusinessDomainException e) {
                    // Rethrows everything except history exceptions, so other lookup failures
                    // still end the calculation.
                    if (!(FrameWorkExceptionMapper.isHistoryException(e))) {
                        throw e;
                    }
                }
            }
            else {
                // Vor 2013 zählt das Fremdentgelt nur bei MFB ohne DBBG
                if (mfbOhneDBBG) {
                    // Before the cutoff, other-employer amounts only count when the caller found
                    // multiple employment without DBBG.
                    alteVP =
                            mVpLib.wpAusWPListeOderDB(
                                    mVpLib.wirksamAb(),
                                    mVpLib.wirksamBis(),
                                    suchDatum,
                                    DateHelper.getLastDayOfMonth(suchDatum),
                                    ValueTypeHelper.getValueTypes(new int[]{
                                            129200,
                                            129205,
                                            129210,
                                            129215}));

                    for (final ValuePosition vp : alteVP) {
                        result = result.add(vp.getResult());
                    }
                }
            }
        }
        // Adds the same carry-over as the 2013 variant.
        result = result.add(mEeLib.vortragSozialVersicherungPVEntgelt(mVpLib.gueltigAb()));
        return result;
    }

}
