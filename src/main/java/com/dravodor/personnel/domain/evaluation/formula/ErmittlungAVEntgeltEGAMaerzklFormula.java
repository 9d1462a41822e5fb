/*
 * Works out how much of the current value position's EGA amount counts as AV entgelt, and books
 * the split as new value positions through the value position library. ermittel first totals the
 * month's earlier Lfd and EGA positions into the instance sums. It then offsets a negative current
 * result against stored buffer results and may add a fictitious monthly amount for Marb
 * Geringverdiener. Finally it hands the EGA amount to either bewerteGfB or bewerteNormal, and each
 * writes the rated amount to the calculation library's result and the AV days to factor1.
 * bewerteNormal compares the year's accumulated AV entgelt with the accumulated avBBG, may pull in
 * another employer's amounts for multiple employment, and switches rule sets at a cutoff date of
 * the calculation period.
 */
package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.GlobalLibrary;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;
import com.dravodor.personnel.domain.evaluation.mapper.ValueTypeHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

/**
 * Holds the running sums of one calculation next to the four libraries, which supply employee
 * flags, global limits and access to value positions.
 */
public class ErmittlungAVEntgeltEGAMaerzklFormula {
    private final CalculationLibrary mCalLib;
    private final EmployeeLibrary mEeLib;
    private final GlobalLibrary mGlLib;
    private final ValuePositionLibrary mVpLib;

    /**
     * Running totals of the current month's Lfd and EGA results, for this employer and for the
     * other employer. Every method only adds to them and none resets them, so bewerteNormal must
     * read them only after ermittel and the Fremdentgelt methods have filled them.
     */
    private BigDecimal mSummeAVEntgeltLfd = BigDecimal.ZERO;
    private BigDecimal mSummeAVEntgeltEGA = BigDecimal.ZERO;
    private BigDecimal mSummeAVEntgeltLfdAndererAG = BigDecimal.ZERO;
    private BigDecimal mSummeAVEntgeltEGAAndererAG = BigDecimal.ZERO;

    /**
     * Day count that svTage is compared with and scaled to when ermittel computes the fictitious
     * amount.
     */
    private static BigDecimal DREISSIG = BigDecimal.valueOf(30);

    public ErmittlungAVEntgeltEGAMaerzklFormula(CalculationLibrary pCalcLib,
                                                EmployeeLibrary pEmployeeLib, GlobalLibrary pGlobalLib,
                                                ValuePositionLibrary pValuePositionLib) {
        mCalLib = pCalcLib;
        mEeLib = pEmployeeLib;
        mVpLib = pValuePositionLib;
        mGlLib = pGlobalLib;
    }

    /**
     * Entry point, to be called once per instance because it adds to the running sums. Disabled
     * employees (isBehinderterMA) start from this position's own result, and all others start from
     * the parent position's result.
     */
    public void ermittel() throws BusinessDomainException {
        BigDecimal aktuellesEGA = BigDecimal.ZERO;

        if (mEeLib.isBehinderterMA()) {
            aktuellesEGA = mVpLib.result();
        } else {
            aktuellesEGA = mVpLib.parentWPErgebnis();
        }

        // Reads only positions of the gueltigAb month that the list holds up to the current
        // position; the four keys form the Lfd pair and the EGA pair summed below.
        ValuePosition[] vpArray = mVpLib.wpAusWPListeBisUebergebeneWP(mVpLib.wirksamAb(),
                mVpLib.wirksamBis(),
                DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()),
                DateHelper.getLastDayOfMonth(mVpLib.gueltigAb()), mVpLib.wertPosition(),
                ValueTypeHelper.getValueTypes(new int[]{333510, 333540, 333610, 333620}));


        for (ValuePosition lElement : vpArray) {
            switch (lElement.getValueType().getValueTypeKey()) {
                case 333510:
                case 333540:
                    mSummeAVEntgeltLfd = mSummeAVEntgeltLfd.add(lElement.getResult());
                    break;

                case 333610:
                case 333620:
                    mSummeAVEntgeltEGA = mSummeAVEntgeltEGA.add(lElement.getResult());
                    break;
            }
        }

        // A negative result is offset against the buffer results that earlier positions of the
        // month stored, and positions without a buffer are skipped. This replaces aktuellesEGA for
        // disabled and other employees alike.
        if (mVpLib.result().compareTo(BigDecimal.ZERO) < 0) {
            BigDecimal ueberBBG = BigDecimal.ZERO;
            for (ValuePosition lElement : vpArray) {
                if (lElement.getBufferResult() != null) {
                    ueberBBG = ueberBBG.add(lElement.getBufferResult());
                }
            }
            // Consumes at most the available excess. Example: result -100 with ueberBBG 150 gives
            // buffer -100 and EGA 0; result -100 with ueberBBG 40 gives buffer -40 and EGA -60.
            if (ueberBBG.compareTo(mVpLib.result().negate()) > 0) {
                mVpLib.wertPosition().setBufferResult(mVpLib.result());
                aktuellesEGA = BigDecimal.ZERO;
            } else {
                mVpLib.wertPosition().setBufferResult(ueberBBG.negate());
                aktuellesEGA = mVpLib.result().add(ueberBBG);
            }
        }

        // TODO: Wofür wird die negative Zahl benötigt?
        BigDecimal fiktivesArbeitsentgelt = BigDecimal.valueOf(0);
        // compareTo ignores scale, so both 30 and 30.00 count as a full 30 days and skip the
        // scaling.
        if (mEeLib.isMarbGeringverdiener() && mVpLib.svTage().compareTo(DREISSIG) != 0) {

            if (mVpLib.svTage().compareTo(BigDecimal.ZERO) != 0) {
                // Scales the month's Lfd sum up to 30 days, rounds it to two places and keeps only
                // the difference: Lfd 300 with svTage 20 gives 450.00 - 300 = 150.00. The guard
                // above keeps zero days out of the divisor.
                fiktivesArbeitsentgelt = mSummeAVEntgeltLfd.multiply(DREISSIG).divide(mVpLib.svTage(), 2,
                        RoundingMode.HALF_UP)
                        .subtract(mSummeAVEntgeltLfd);
                mVpLib.addNeueWertPosition(333520, BigDecimal.ZERO, BigDecimal.ZERO, mVpLib
                                .svTage(),
                        BigDecimal.ZERO, fiktivesArbeitsentgelt, true);
            }
            // With zero svTage the amount stays zero and the sum is unchanged; otherwise the
            // fictitious part counts towards the limit check below.
            mSummeAVEntgeltLfd = mSummeAVEntgeltLfd.add(fiktivesArbeitsentgelt);
        }

        // Takes the GfB path in three cases: when the Marb Geringverdiener's raised Lfd sum stays
        // at or under the global limit, for PGS 122 employees flagged as PGS122 Geringverdiener,
        // and for any Bufdi. Everyone else is rated normally.
        if ((mEeLib.isMarbGeringverdiener() && mSummeAVEntgeltLfd.compareTo(mGlLib
                .svGeringverdienerGrenze()) <= 0) ||
                (mEeLib.marbPgs() == 122 && mEeLib
                        .isPGS122Geringverdiener()) || mEeLib.isBufdi()) { // TODO: werden die Bufdis hier richtig behandelt?
            this.bewerteGfB(aktuellesEGA);
        } else {
            this.bewerteNormal(aktuellesEGA);
        }
    }

    /**
     * Rates the EGA amount against the Geringverdiener limit instead of the BBG. When the month's
     * Lfd plus EGA sums already exceed the limit, avEntgeltEGA stays zero and no position is
     * booked.
     */
    private void bewerteGfB(BigDecimal aktuellesEGA) throws BusinessDomainException {
        BigDecimal avEntgeltEGA = BigDecimal.ZERO;
        BigDecimal avTage = mVpLib.avTageMarb();
        BigDecimal avBBG = mGlLib.svBbgRvAv();

        // PGS 122 and Bufdi cases book the whole EGA amount without checking the limit; a Marb
        // Geringverdiener with PGS 122 also lands here.
        if (mEeLib.marbPgs() == 122 || mEeLib.isBufdi()) {
            mVpLib.addNeueWertPosition(333690, BigDecimal.ZERO, BigDecimal.ZERO, avTage, BigDecimal
                    .ZERO, avBBG, true);
            mVpLib.addNeueWertPosition(335620, aktuellesEGA);
            avEntgeltEGA = aktuellesEGA;
        } else {
            // Only when the month's own sums fit under the limit is anything booked, and the room
            // left, avLuft, is then compared with the EGA amount.
            if (mSummeAVEntgeltLfd.add(mSummeAVEntgeltEGA).compareTo(mGlLib
                    .svGeringverdienerGrenze()) <= 0) {
                BigDecimal avLuft = mGlLib.svGeringverdienerGrenze().subtract(mSummeAVEntgeltLfd.add
                        (mSummeAVEntgeltEGA));

                if (avLuft.compareTo(BigDecimal.ZERO) < 0) {
                    avLuft = BigDecimal.ZERO;
                }

                if (avLuft.compareTo(aktuellesEGA) >= 0) {
                    mVpLib.addNeueWertPosition(333690, BigDecimal.ZERO, BigDecimal.ZERO, avTage,
                            BigDecimal.ZERO, avBBG, true);
                    mVpLib.addNeueWertPosition(335620, aktuellesEGA);
                } else {
                    // When the EGA amount exceeds the room, the split depends on marbBgrAv; other
                    // values book nothing but still return the full amount. Example for value 1:
                    // limit 450, sums 400 and EGA 80 book 50 as 335620, plus 30 each as 334620 and
                    // 335630.
                    if (mEeLib.marbBgrAv() == 1) {
                        if (mEeLib.isMarbAltersRentner()) {
                            mEeLib.checkAVBGSBeiAltersvollrentner(mCalLib.berchnungGueltigAb());
                        }

                        mVpLib.addNeueWertPosition(333690, BigDecimal.ZERO, BigDecimal.ZERO, avTage,
                                BigDecimal.ZERO, avBBG, true);
                        mVpLib.addNeueWertPosition(335620, avLuft);
                        mVpLib.addNeueWertPosition(334620, aktuellesEGA.subtract(avLuft));
                        mVpLib.addNeueWertPosition(335630, aktuellesEGA.subtract(avLuft));
                    } else if (mEeLib.marbBgrAv() == 2) {
                        // The Altersrentner check runs here only when gueltigAb lies inside the
                        // fixed VDate window; with marbAVBefreiungAG set it can run once more
                        // below.
                        if (DateHelper.afterOrEqual(mVpLib.gueltigAb(), new VDate(2017, 0, 1).getDate())
                                && DateHelper.beforeOrEqual(mVpLib.gueltigAb(), new VDate(2021, 11, 31)
                                .getDate()) && mEeLib
                                .isMarbAltersRentner()) {
                            mEeLib.checkAVBGSBeiAltersvollrentner(mCalLib.berchnungGueltigAb());
                        }

                        // With the employer exemption flag, the whole amount goes to 334620 unless
                        // the employee is an Altersrentner, in which case only the check runs.
                        // Without the flag, the whole amount goes to 335620.
                        if (mEeLib.marbAVBefreiungAG()) {
                            if (mEeLib.isMarbAltersRentner()) {
                                mEeLib.checkAVBGSBeiAltersvollrentner(mCalLib.berchnungGueltigAb());
                            } else {
                                mVpLib.addNeueWertPosition(334620, aktuellesEGA);
                            }
                        } else {
                            mVpLib.addNeueWertPosition(335620, aktuellesEGA);
                        }
                    }
                }
                // Reached from both inner branches, so the full EGA amount is returned even when
                // only part of it fit under the limit.
                avEntgeltEGA = aktuellesEGA;
            }
        }

        mCalLib.result(avEntgeltEGA);
        mCalLib.factor1(avTage);
    }

    /**
     * Rates the EGA amount against the accumulated avBBG: it caps the amount at the remaining room
     * and stores any excess as the current position's buffer result. The cutoff checks on
     * berchnungGueltigAb choose between the newer rules (DBBG and the 2013-suffixed helpers) and
     * the older proportional split.
     */
    private void bewerteNormal(BigDecimal aktuellesEGA) throws BusinessDomainException {
        boolean mfb = false;
        // mfb holds only when this employer and the other employer have the same marbBgrAv, 1 or
        // 2; mixed values are rated as single employment.
        if (mEeLib.isMehrfachbeschaeftigt()) {
            if ((mEeLib.marbBgrAv() == 1 && mEeLib.marbBgrAvAndererAG() == 1) || (mEeLib.marbBgrAv
                    () == 2 && mEeLib.marbBgrAvAndererAG() == 2)) {
                mfb = true;
            }
        }

        boolean dbbgVorhanden = false;
        boolean mfbOhneDBBG = false;
        // Under the newer rules, a DBBG from the calculation library replaces fetching the other
        // employer's amounts. Under the older rules dbbgVorhanden stays false, so mfb always leads
        // to mfbOhneDBBG.
        if (mfb) {
            if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1)
                    .getDate())) {
                dbbgVorhanden = mCalLib.dbbgVorhanden();

                // Ab 2015 zählt die DBBG nur, wenn dbbgAVEBBG auf "J" steht
                if (dbbgVorhanden && DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new
                        VDate(2015, 0,
                        1).getDate())) {
                    if (!StringMapper.equal(mCalLib.dbbgAVEBBG(), "J")) {
                        dbbgVorhanden = false;
                    }
                }
            }

            // The Fremdentgelt methods add to the AndererAG sums, which must be filled before the
            // accumulated entgelt is built below.
            if (!dbbgVorhanden) {
                mfbOhneDBBG = true;
                if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1)
                        .getDate())) {
                    this.ermittleFremdentgelt2013();
                } else {
                    ermittleFremdentgelt();
                }
            }
        }

        BigDecimal aufgelaufenesAVPflichtigeEntgelt = BigDecimal.ZERO;
        if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1)
                .getDate())) {
            // The newer total leaves out the month's own EGA sum, because every newer branch below
            // subtracts it from avLuft, either directly or through the DBBG EGA cap.
            aufgelaufenesAVPflichtigeEntgelt = this.holeAufgelaufenesAVPflichtigesEntgelt2013(mfb)
                    .add(mSummeAVEntgeltLfd).add(mSummeAVEntgeltLfdAndererAG);
        } else {
            // The older total includes the own EGA sum directly, and passes mfbOhneDBBG so that
            // earlier months' other-employer amounts are added.
            aufgelaufenesAVPflichtigeEntgelt = this.holeAufgelaufenesAVPflichtigesEntgelt
                    (mfbOhneDBBG).add(mSummeAVEntgeltLfd)
                    .add(mSummeAVEntgeltLfdAndererAG).add(mSummeAVEntgeltEGA);
        }

        // Summe der Tage vom Beginn des Monats, in dem die BehM´nahme beginnt, bis zum
        // aktuellen
        // WP ermitteln
        BigDecimal avTage = mVpLib.summeAVTageFuerEGA(true);
        BigDecimal avBBG = mVpLib.aufgelBbgAv(true);
        // Room left under the accumulated BBG; it may be negative until it is clamped below.
        BigDecimal avLuft = avBBG.subtract(aufgelaufenesAVPflichtigeEntgelt);

        if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1)
                .getDate())) {
            if (dbbgVorhanden) {
                // The DBBG EGA cap matters only when it is below the month's EGA sum plus this
                // amount. avLuft then becomes the room under that cap, while temp1 keeps the room
                // under the BBG.
                if (BigDecimalMapper.compareTo(mCalLib.dbbgEGAALV(), mSummeAVEntgeltEGA.add
                        (aktuellesEGA)) < 0) {
                    BigDecimal temp1 = avLuft.subtract(mSummeAVEntgeltEGA);
                    avLuft = mCalLib.dbbgEGAALV().subtract(mSummeAVEntgeltEGA);

                    // Books the part over the DBBG cap as 333695, less any part that also lies
                    // over the BBG. Example: temp1 500, cap 300, EGA sum 100 and current 400 give
                    // avLuft 200, diff 200 and diff2 100, so 200 is booked; with temp1 300, diff2
                    // is -100 and 100 is booked.
                    if (aktuellesEGA.compareTo(avLuft) > 0) {
                        BigDecimal diff = aktuellesEGA.subtract(avLuft);
                        BigDecimal diff2 = temp1.subtract(aktuellesEGA);

                        if (diff2.compareTo(BigDecimal.ZERO) < 0) {
                            diff = diff.add(diff2);
                        }

                        if (!BigDecimalMapper.isZero(diff)) {
                            mVpLib.addNeueWertPosition(333695, BigDecimal.ZERO, BigDecimal.ZERO,
                                    BigDecimal.ZERO,
                                    BigDecimal.ZERO, diff, true);
                        }
                    }
                } else {
                    avLuft = avLuft.subtract(mSummeAVEntgeltEGA);
                }
            } else {
                avLuft = avLuft.subtract(mSummeAVEntgeltEGA);
            }
        }

        // Clamped so that a negative room caps the amount at zero rather than below it.
        if (avLuft.compareTo(BigDecimal.ZERO) < 0) {
            avLuft = BigDecimal.ZERO;
        }
        // Vor 2013 ist hier die anteilige Berechnung der MF-BBG für diesen
        // "Rest" notwendig
        if (mfbOhneDBBG && DateHelper.before(mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1)
                .getDate()) && avLuft.compareTo(aktuellesEGA.add(mSummeAVEntgeltEGA).add
                (mSummeAVEntgeltEGAAndererAG)) < 0) {
            // Under the older rules with other-employer amounts, a room smaller than all EGA
            // amounts is shared in proportion to this employer's part and rounded to two places:
            // room 300, own 400 and other 200 give 300 x 400 / 600 = 200.00.
            avLuft = avLuft.multiply(aktuellesEGA.add(mSummeAVEntgeltEGA)).divide(aktuellesEGA.add
                    (mSummeAVEntgeltEGA).add(mSummeAVEntgeltEGAAndererAG), 2, RoundingMode.HALF_UP);
        }

        BigDecimal avEntgeltEGA = BigDecimal.ZERO;
        // The rated amount is the smaller of the EGA amount and the room. Any excess goes into the
        // same bufferResult field that ermittel sums for earlier positions of the month.
        if (avLuft.compareTo(aktuellesEGA) >= 0) {
            avEntgeltEGA = aktuellesEGA;
        } else {
            avEntgeltEGA = avLuft;
            mVpLib.wertPosition().setBufferResult(aktuellesEGA.subtract(avLuft));
        }

        mCalLib.result(avEntgeltEGA);

        mCalLib.factor1(avTage);

        // For disabled employees, only marbBgrPv 1 or 2 books positions, split by whether
        // prozentsatz equals 100; 333690 is not booked on this path.
        if (mEeLib.isBehinderterMA()) {
            BigDecimal percentage = mVpLib.prozentsatz();

            switch (mEeLib.marbBgrPv()) {
                case 1:
                case 2:
                    if (BigDecimalMapper.compareTo(percentage, BigDecimal.valueOf(100)) == 0) {
                        mVpLib.addNeueWertPosition(335620, avEntgeltEGA);
                    } else {
                        mVpLib.addNeueWertPosition(334610, avEntgeltEGA);
                        mVpLib.addNeueWertPosition(335610, avEntgeltEGA);
                    }

                    break;
            }
        } else if (mEeLib.marbBgrAv() == 1) {
            if (mEeLib.isMarbAltersRentner()) {
                mEeLib.checkAVBGSBeiAltersvollrentner(mCalLib.berchnungGueltigAb());
            }

            // Value 1 books the BBG days position, plus the rated amount under both 334620 and
            // 335630.
            mVpLib.addNeueWertPosition(333690, BigDecimal.ZERO, BigDecimal.ZERO, avTage,
                    BigDecimal.ZERO, avBBG, true);
            mVpLib.addNeueWertPosition(334620, avEntgeltEGA);
            mVpLib.addNeueWertPosition(335630, avEntgeltEGA);
        } else if (mEeLib.marbBgrAv() == 2) {
            if (mEeLib.marbAVBefreiungAG()) {
                if (mEeLib.isMarbAltersRentner()) {
                    mEeLib.checkAVBGSBeiAltersvollrentner(mCalLib.berchnungGueltigAb());
                } else {
                    mVpLib.addNeueWertPosition(334620, avEntgeltEGA);
                }
            } else {
                mVpLib.addNeueWertPosition(335630, avEntgeltEGA);
            }

            mVpLib.addNeueWertPosition(333690, BigDecimal.ZERO, BigDecimal.ZERO, avTage,
                    BigDecimal.ZERO, avBBG, true);
        }
    }

    /**
     * Sums the AV entgelt of every earlier month of gueltigAb's year, then adds the employee
     * library's carry-over. A January gueltigAb runs no loop, so only the carry-over counts. With
     * mfb, the other-employer keys are added without the effectiveFrom filter.
     */
    private BigDecimal holeAufgelaufenesAVPflichtigesEntgelt2013(boolean mfb) throws BusinessDomainException {
        BigDecimal result = BigDecimal.ZERO;

        // Each step moves to the day after the month's last day, the first of the next month; an
        // April gueltigAb visits January, February and March.
        for (Date suchDatum = DateHelper.getFirstDayOfYear(mVpLib.gueltigAb());
             DateHelper.before(suchDatum, DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()));
             suchDatum = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(suchDatum))) {
            ValuePosition[] alteVP = mVpLib.wpAusWPListeOderDB(mVpLib.wirksamAb(), mVpLib.wirksamBis(), suchDatum, DateHelper
                            .getLastDayOfMonth(suchDatum),
                    ValueTypeHelper.getValueTypes(new int[]{333510, 333540, 333610, 333620, 333730,
                            333616}));

            for (ValuePosition valuePosition : alteVP) {
                // Nur Wertpositionen, die nicht nach wirksamAb wirksam werden
                if (!DateHelper.after(valuePosition.getEffectiveFrom(), mVpLib.wirksamAb())) {
                    // 333730 counts only its result less persistentBuffer1; every other key counts
                    // its full result.
                    switch (valuePosition.getValueType().getValueTypeKey()) {
                        case 333730:
                            result = result.add(valuePosition.getResult().subtract(valuePosition
                                    .getPersistentBuffer1()));
                            break;
                        default:
                            result = result.add(valuePosition.getResult());
                    }
                }
            }

            if (mfb) {
                alteVP = mVpLib.wpAusWPListeOderDB(mVpLib.wirksamAb(), mVpLib.wirksamBis(), suchDatum,
                        DateHelper.getLastDayOfMonth(suchDatum),
                        ValueTypeHelper.getValueTypes(new int[]{333595, 333596, 333695}));
                for (ValuePosition vPos : alteVP) {
                    result = result.add(vPos.getResult());
                }
            }
        }

        result = result.add(mEeLib.vortragSozialVersicherungAVEntgelt(mVpLib.gueltigAb()));
        return result;
    }

    /**
     * Adds the other employer's current-month amounts to the AndererAG sums, reading positions of
     * the calculation period's month up to the current position.
     */
    private void ermittleFremdentgelt2013() throws BusinessDomainException {
        ValuePosition[] lAufgelaufenesEntgeltImMonat = mVpLib.wpAusWPListeBisUebergebeneWP(mCalLib
                .berchnungWirksamAb(), DateHelper.getLastDayOfMonth(mCalLib
                .berchnungWirksamAb()), mCalLib.berchnungGueltigAb(), DateHelper.getLastDayOfMonth(mCalLib.berchnungGueltigAb())
                , mVpLib.wertPosition(), ValueTypeHelper.getValueTypes(new int[]{129200, 129205, 129210,
                        129215, 333595, 333596, 333695}));
        BigDecimal temp1 = BigDecimal.ZERO;
        BigDecimal temp2 = BigDecimal.ZERO;
        BigDecimal temp3 = BigDecimal.ZERO;
        BigDecimal temp4 = BigDecimal.ZERO;

        for (ValuePosition vPos : lAufgelaufenesEntgeltImMonat) {
            switch (vPos.getValueType().getValueTypeKey()) {
                case 129200:
                case 129205:
                    temp1 = temp1.add(vPos.getResult());
                    break;

                case 129210:
                case 129215:
                    temp2 = temp2.add(vPos.getResult());
                    break;

                case 333595:
                case 333596:
                    temp3 = temp3.add(vPos.getResult());
                    break;

                case 333695:
                    temp4 = temp4.add(vPos.getResult());
                    break;
            }
        }

        // A non-zero 333595/333596 total replaces the 129200/129205 total rather than adding to
        // it, and a non-zero 333695 total likewise replaces the 129210/129215 total.
        if (BigDecimalMapper.isZero(temp3)) {
            mSummeAVEntgeltLfdAndererAG = mSummeAVEntgeltLfdAndererAG.add(temp1);
        } else {
            mSummeAVEntgeltLfdAndererAG = mSummeAVEntgeltLfdAndererAG.add(temp3);
        }

        if (BigDecimalMapper.isZero(temp4)) {
            mSummeAVEntgeltEGAAndererAG = mSummeAVEntgeltEGAAndererAG.add(temp2);
        } else {
            mSummeAVEntgeltEGAAndererAG = mSummeAVEntgeltEGAAndererAG.add(temp4);
        }
    }

    /**
     * Older-rule variant that reads the gueltigAb month's positions up to the parent of the
     * current position. It adds the 129200/129205 results to the other employer's Lfd sum and the
     * 129210/129215 results to its EGA sum.
     */
    private void ermittleFremdentgelt() throws BusinessDomainException {
        ValuePosition[] vpArray = mVpLib.wpAusWPListeBisParentUebergebenerWP(mVpLib.wirksamAb(),
                mVpLib.wirksamBis(),
                DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()),
                DateHelper.getLastDayOfMonth(mVpLib.gueltigAb()), mVpLib.wertPosition(),
                ValueTypeHelper.getValueTypes(new int[]{129200, 129205, 129210, 129215}));

        for (ValuePosition lElement : vpArray) {
            switch (lElement.getValueType().getValueTypeKey()) {
                case 129200:
                case 129205:
                    mSummeAVEntgeltLfdAndererAG = mSummeAVEntgeltLfdAndererAG.add(lElement
                            .getResult());
                    break;

                case 129210:
                case 129215:
                    mSummeAVEntgeltEGAAndererAG = mSummeAVEntgeltEGAAndererAG.add(lElement
                            .getResult());
                    break;
            }
        }
    }

    /**
     * Older-rule counterpart of holeAufgelaufenesAVPflichtigesEntgelt2013, with the same month
     * loop, effectiveFrom filter and 333730 handling. Its key set holds 333616 but not 333620, and
     * with mfbOhneDBBG it adds the 129200 to 129215 results of each earlier month.
     */
    private BigDecimal holeAufgelaufenesAVPflichtigesEntgelt(boolean mfbOhneDBBG) throws
            BusinessDomainException {
        BigDecimal result = BigDecimal.ZERO;

        for (Date suchDatum = DateHelper.getFirstDayOfYear(mVpLib.gueltigAb());
             DateHelper.before(suchDatum, DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()));
             suchDatum = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(suchDatum))) {
            ValuePosition[] alteVP = mVpLib.wpAusWPListeOderDB(mVpLib.wirksamAb(), mVpLib.wirksamBis(), suchDatum, DateHelper
                            .getLastDayOfMonth(suchDatum),
                    ValueTypeHelper.getValueTypes(new int[]{333510, 333540, 333610, 333616, 333730}));

            for (ValuePosition vp : alteVP) {
                // Nur Wertpositionen, die nicht nach wirksamAb wirksam werden
                if (!DateHelper.after(vp.getEffectiveFrom(), mVpLib.wirksamAb())) {
                    switch (vp.getValueType().getValueTypeKey()) {
                        case 333730:
                            result = result.add(vp.getResult().subtract(vp.getPersistentBuffer1
                                    ()));
                            break;

                        default:
                            result = result.add(vp.getResult());
                    }
                }
            }

            if (mfbOhneDBBG) {
                alteVP = mVpLib.wpAusWPListeOderDB(mVpLib.wirksamAb(), mVpLib.wirksamBis(), suchDatum, DateHelper
                        .getLastDayOfMonth(suchDatum),
                        ValueTypeHelper.getValueTypes(new int[]{129200, 129205, 129210, 129215}));

                for (ValuePosition vPos : alteVP) {
                    result = result.add(vPos.getResult());
                }
            }
        }

        // The carry-over for gueltigAb is added once after the loop, even when no month was
        // visited.
        result = result.add(mEeLib.vortragSozialVersicherungAVEntgelt(mVpLib.gueltigAb()));

        return result;
    }
}
