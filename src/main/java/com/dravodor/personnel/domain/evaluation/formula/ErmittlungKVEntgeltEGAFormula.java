/*
 * Works out how much of the current position's result counts as one-off pay that is subject to the
 * KV ceiling or to a low-earner limit, and records the split as new value positions. ermittel is
 * the entry point. It first calls ermittleKVEntgeltImMonat to total this month's ongoing and
 * one-off amounts into the sum fields, and offsets a negative current result against buffered
 * amounts. It can then add a fictitious top-up for part months, and finally hands the amount to
 * either bewerteGfB or bewerteNormal. Both of those write the assessed amount and a day factor to
 * the calculation library. The sum fields only ever grow, so a second call to ermittel on the same
 * instance would add the month totals again.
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
 * Instances hold the four libraries plus running totals that are filled during ermittel and read
 * by the evaluation methods afterwards.
 */
public class ErmittlungKVEntgeltEGAFormula {

    private final CalculationLibrary mCalLib;
    private final EmployeeLibrary mEeLib;
    private final GlobalLibrary mGlLib;
    private final ValuePositionLibrary mVpLib;
    /**
     * Ongoing pay of this month from value types 321510, 321720, 321740 and 321725. For flagged
     * employees with fewer than 30 SV days, ermittel also adds the fictitious top-up here.
     */
    private BigDecimal mSummeKVEntgeltLfd = BigDecimal.ZERO;
    /**
     * One-off amounts of value type 321610 already recorded in this month, excluding positions
     * past the current one.
     */
    private BigDecimal mSummeKVEntgeltEGA = BigDecimal.ZERO;
    /**
     * Other employer's one-off amounts. They are only filled by the Fremdentgelt methods, which
     * run only for multiple employment without a usable DBBG.
     */
    private BigDecimal mSummeKVEntgeltEGAAndererAG = BigDecimal.ZERO;
    /**
     * Other employer's ongoing pay. It is filled under the same condition as the field above and
     * otherwise stays zero.
     */
    private BigDecimal mSummeKVEntgeltLfdAndererAG = BigDecimal.ZERO;

    /**
     * Thirty is used both as the full-month day count for scaling pay and as the value svTage is
     * compared against.
     */
    private static final BigDecimal DREISSIG = BigDecimal.valueOf(30);

    /**
     * The wpLib argument becomes mVpLib. Each library is kept for the lifetime of the instance.
     */
    public ErmittlungKVEntgeltEGAFormula(CalculationLibrary calLib, EmployeeLibrary eeLib,
            GlobalLibrary glLib, ValuePositionLibrary wpLib) {
        super();
        mCalLib = calLib;
        mEeLib = eeLib;
        mGlLib = glLib;
        mVpLib = wpLib;
    }

    public void ermittel() throws BusinessDomainException {
        // The amount to assess starts as the raw result and is only changed below when that result
        // is negative.
        BigDecimal aktuellesEGA = mVpLib.result();

        // This call must come first, because it fills the month sums used by every later step. The
        // returned array holds only the 321610 positions from its second query.
        ValuePosition[] aufgelKVEntgelt = ermittleKVEntgeltImMonat();

        // For a negative result, the buffer results of this month's one-off positions (amounts
        // earlier left unassessed above the ceiling) are summed so the negative amount can be
        // offset against them.
        if (mVpLib.result().compareTo(BigDecimal.ZERO) < 0) {
            BigDecimal ueberBBG = BigDecimal.ZERO;
            for (ValuePosition element : aufgelKVEntgelt) {
                // Positions without a buffer result are skipped, so a month with no buffered
                // amounts gives ueberBBG = 0.
                if (element.getBufferResult() != null) {
                    ueberBBG = ueberBBG.add(element.getBufferResult());
                }
            }
            // If more was buffered than the negative amount, the whole negative EGA is kept as
            // buffer result and nothing new is assessed. Example: buffer 300, result -200 gives 300
            // > 200, so aktuellesEGA becomes 0.
            if (ueberBBG.compareTo(mVpLib.result().negate()) > 0) {
                mVpLib.wertPosition().setBufferResult(mVpLib.result());
                aktuellesEGA = BigDecimal.ZERO;
            } else {
                // When the buffer cannot absorb the whole negative amount, the rest stays
                // assessable. Example: buffer 100, result -200 gives a buffer result of -100 and
                // aktuellesEGA = -200 + 100 = -100.
                mVpLib.wertPosition().setBufferResult(ueberBBG.negate());
                aktuellesEGA = mVpLib.result().add(ueberBBG);
            }
        }

        // The fictitious amount is only computed for flagged employees whose svTage differs from
        // 30, and it stays zero otherwise.
        BigDecimal fiktivesArbeitsentgelt = BigDecimal.ZERO;
        if (mEeLib.isMarbGeringverdiener()
                && mVpLib.svTage().compareTo(DREISSIG) != 0) {
            // Zero days skips the division. The fictitious amount then stays zero, and adding it
            // below changes nothing.
            if (mVpLib.svTage().compareTo(BigDecimal.ZERO) != 0) {
                // This scales ongoing pay to a full month and keeps only the difference. Example:
                // 600 over 20 days gives 600 × 30 / 20 = 900.00, minus 600 = 300.00. That 300.00
                // is recorded as 321520 with the day count and then added to the month total.
                fiktivesArbeitsentgelt =
                        (mSummeKVEntgeltLfd.multiply(DREISSIG))
                                .divide(mVpLib.svTage(), 2, RoundingMode.HALF_UP)
                                .subtract(mSummeKVEntgeltLfd);
                mVpLib.addNeueWertPosition(321520, BigDecimal.ZERO,
                        BigDecimal.ZERO, mVpLib.svTage(), BigDecimal.ZERO, fiktivesArbeitsentgelt,
                        true);
            }
            mSummeKVEntgeltLfd = mSummeKVEntgeltLfd.add(fiktivesArbeitsentgelt);
        }

        // bewerteGfB is chosen when the flagged employee's ongoing pay (including the top-up)
        // stays at or below the low-earner limit, for PGS 122 with its flag, or when isBufdi
        // holds. Every other case goes to bewerteNormal.
        if ((mEeLib.isMarbGeringverdiener()
                && (mSummeKVEntgeltLfd.compareTo(mGlLib.svGeringverdienerGrenze()) <= 0))
                || (mEeLib.marbPgs() == 122 && mEeLib.isPGS122Geringverdiener())
                || mEeLib.isBufdi()) {
            bewerteGfB(aktuellesEGA);

        } else {
            bewerteNormal(aktuellesEGA);
        }
    }

    /**
     * Summiert die ValuePositions des aktuellen Monats auf: das KV-pflichtige laufende
     * Arbeitsentgelt und das KV-pflichtige EGA.
     *
     * @return die ValuePositions des KV-pflichtigen EGA im Monat
     * @throws BusinessDomainException
     */
    private ValuePosition[] ermittleKVEntgeltImMonat() throws BusinessDomainException {

        // The query covers the whole calendar month containing gueltigAb, with the current
        // position passed as the end of the list.
        ValuePosition[] aufgelKVEntgelt = mVpLib.wpAusWPListeBisUebergebeneWP(mVpLib.wirksamAb(),
                mVpLib.wirksamBis(), DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()),
                DateHelper.getLastDayOfMonth(mVpLib.gueltigAb()), mVpLib.wertPosition(),
                ValueTypeHelper.getValueTypes(new int[]{321510, 321720, 321740, 321725}));

        for (ValuePosition valuePosition : aufgelKVEntgelt) {

            mSummeKVEntgeltLfd = mSummeKVEntgeltLfd.add(valuePosition.getResult());
        }

        // The array variable is reused, so the caller only receives the 321610 positions queried
        // here.
        aufgelKVEntgelt = mVpLib.wpAusWPListeBisUebergebeneWP(mVpLib.wirksamAb(),
                mVpLib.wirksamBis(), DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()),
                DateHelper.getLastDayOfMonth(mVpLib.gueltigAb()), mVpLib.wertPosition(),
                ValueTypeHelper.getValueTypes(new int[]{321610}));

        for (ValuePosition valuePosition : aufgelKVEntgelt) {
            mSummeKVEntgeltEGA = mSummeKVEntgeltEGA.add(valuePosition.getResult());
        }

        return aufgelKVEntgelt;
    }

    /**
     * Only for KV groups 1, 2 and 3 are positions written and the result set to aktuellesEGA. For
     * any other group the result is zero. factor1 always gets kvTageMarb.
     */
    private void bewerteGfB(BigDecimal aktuellesEGA) throws BusinessDomainException {
        BigDecimal kvEntgeltEGA = BigDecimal.ZERO;
        if ((mEeLib.marbBgrKv() == 1) || (mEeLib.marbBgrKv() == 2) || (mEeLib.marbBgrKv() == 3)) {

            // For PGS 122 or isBufdi, the whole amount is written as both 323620 and 323625
            // without checking any limit.
            if ((mEeLib.marbPgs() == 122) || mEeLib.isBufdi()) {
                mVpLib.addNeueWertPosition(323620,
                        aktuellesEGA);

                mVpLib.addNeueWertPosition(323625,
                        aktuellesEGA);
            } else {
                // The headroom is what is left under the low-earner limit after this month's
                // ongoing and one-off pay. If nothing is left, the else branch assigns the full
                // amount to 322610 and the related types.
                if ((mSummeKVEntgeltLfd.add(mSummeKVEntgeltEGA))
                        .compareTo(mGlLib.svGeringverdienerGrenze()) <= 0) {
                    BigDecimal kvLuft = (mGlLib.svGeringverdienerGrenze())
                            .subtract(mSummeKVEntgeltLfd.add(mSummeKVEntgeltEGA));

                    if (kvLuft.compareTo(BigDecimal.ZERO) < 0) {
                        kvLuft = BigDecimal.ZERO;
                    }

                    // Example: with a headroom of 100, an amount of 80 fits entirely into 323620.
                    // An amount of 150 is split into 100 and 50, as below.
                    if (kvLuft.compareTo(aktuellesEGA) >= 0) {
                        mVpLib.addNeueWertPosition(323620,
                                aktuellesEGA);
                    } else {
                        // From this cutoff on, the split writes 323620 and 323625 for the part
                        // within the headroom. The excess goes to 322610, 322616, 323610 and
                        // 323615, using the long form with 100 as the second argument for the
                        // 323625, 322616 and 323615 types.
                        if (DateHelper.afterOrEqual(mVpLib.gueltigAb(),
                                new VDate(2015, 0, 1).getDate())) {
                            mVpLib.addNeueWertPosition(
                                    323620, kvLuft);
                            mVpLib.addNeueWertPosition(
                                    323625,
                                    BigDecimal.valueOf(100), BigDecimal.ZERO, BigDecimal.ZERO,
                                    BigDecimal.ZERO, kvLuft, false);
                            mVpLib.addNeueWertPosition(322610,
                                    aktuellesEGA.subtract(kvLuft));
                            mVpLib.addNeueWertPosition(322616,
                                    BigDecimal.valueOf(100), BigDecimal.ZERO, BigDecimal.ZERO,
                                    BigDecimal.ZERO, aktuellesEGA.subtract(kvLuft), false);
                            mVpLib.addNeueWertPosition(323610,
                                    aktuellesEGA.subtract(kvLuft));
                            mVpLib.addNeueWertPosition(
                                    323615,
                                    BigDecimal.valueOf(100), BigDecimal.ZERO, BigDecimal.ZERO,
                                    BigDecimal.ZERO, aktuellesEGA.subtract(kvLuft), false);
                        } else {
                            // Before the cutoff, only 323620 gets the headroom part. 322616 and
                            // 323615 are added only when gueltigAb passes their own nested
                            // cutoffs, and 322610 and 323610 are written for every date.
                            mVpLib.addNeueWertPosition(
                                    323620, kvLuft);
                            mVpLib.addNeueWertPosition(322610,
                                    aktuellesEGA.subtract(kvLuft));

                            if (DateHelper.afterOrEqual(mVpLib.gueltigAb(),
                                    new VDate(2005, 6, 1).getDate())) {
                                mVpLib.addNeueWertPosition(
                                        322616,
                                        aktuellesEGA.subtract(kvLuft));
                                if (DateHelper.afterOrEqual(mVpLib.gueltigAb(),
                                        new VDate(2019, 0, 1).getDate())) {
                                    mVpLib.addNeueWertPosition(
                                            323615,
                                            aktuellesEGA.subtract(kvLuft));
                                }
                            }
                            mVpLib.addNeueWertPosition(323610,
                                    aktuellesEGA.subtract(kvLuft));
                        }

                    }
                } else {
                    mVpLib.addNeueWertPosition(322610, aktuellesEGA);

                    if (DateHelper.afterOrEqual(mVpLib.gueltigAb(),
                            new VDate(2005, 6, 1).getDate())) {
                        mVpLib.addNeueWertPosition(
                                322616, aktuellesEGA);
                        if (DateHelper.afterOrEqual(mVpLib.gueltigAb(),
                                new VDate(2019, 0, 1).getDate())) {
                            mVpLib.addNeueWertPosition(
                                    323615,
                                    aktuellesEGA);
                        }
                    }
                    mVpLib.addNeueWertPosition(323610,
                            aktuellesEGA);

                }
            }
            // The reported result is the full amount, however it was split among the positions
            // above.
            kvEntgeltEGA = aktuellesEGA;
        }
        mCalLib.result(kvEntgeltEGA);
        mCalLib.factor1(mVpLib.kvTageMarb());
    }

    /**
     * Assesses the amount against the year-to-date KV ceiling. The headroom is reduced by a DBBG
     * cap or, in the older rules, shared with another employer. Any excess is stored as the
     * current position's buffer result, and the type-specific positions are then written.
     */
    private void bewerteNormal(BigDecimal aktuellesEGA) throws BusinessDomainException {

        boolean mfb = false;

        // Multiple employment counts only when both the other employer's group and the own group
        // are 1, 3 or 9, or marbPKv holds.
        if (mEeLib.isMehrfachbeschaeftigt()
                && ((mEeLib.marbBgrKvAndererAG() == 1) || (mEeLib.marbBgrKvAndererAG() == 3)
                        || (mEeLib.marbBgrKvAndererAG() == 9) || mEeLib.marbPKv())
                && ((mEeLib.marbBgrKv() == 1) || (mEeLib.marbBgrKv() == 3)
                        || (mEeLib.marbBgrKv() == 9) || mEeLib.marbPKv())) {
            mfb = true;
        }

        boolean dbbgVorhanden = false;
        boolean mfbOhneDBBG = false;
        if (mfb) {
            // From the first cutoff, a DBBG is taken from the calculation library. From the later
            // cutoff, it only counts if dbbgKVEBBG equals "J".
            if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(),
                    new VDate(2013, 0, 1).getDate())) {
                dbbgVorhanden = mCalLib.dbbgVorhanden();
                if (dbbgVorhanden && DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(),
                        new VDate(2015, 0, 1).getDate())) {
                    if (!StringMapper.equal(mCalLib.dbbgKVEBBG(), "J")) {
                        dbbgVorhanden = false;
                    }
                }
            }
            // Without a usable DBBG, the other employer's amounts are gathered into the AndererAG
            // fields, using the method that matches the computation date.
            if (!dbbgVorhanden) {
                mfbOhneDBBG = true;
                if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(),
                        new VDate(2013, 0, 1).getDate())) {
                    ermittleFremdentgelt2013();
                } else {
                    ermittleFremdentgelt();
                }
            }
        }

        BigDecimal aufgelaufenesKVPflichtigeEntgelt = BigDecimal.ZERO;
        // The contributory status of the computation period selects which earlier months count and
        // which day sum and ceiling apply.
        boolean beitragspflichtig = mEeLib.marb().isContributory(mCalLib.berchnungWirksamAb(),
                mCalLib.berchnungGueltigAb());

        // The newer path leaves this month's one-off total out of the accumulated pay, because it
        // is subtracted from the headroom below instead. The older path adds it here directly.
        if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())) {
            aufgelaufenesKVPflichtigeEntgelt = holeAufgelaufenesKVPflichtigesEntgelt2013(
                    beitragspflichtig, mfb).add(mSummeKVEntgeltLfd).add(mSummeKVEntgeltLfdAndererAG);
        } else {
            aufgelaufenesKVPflichtigeEntgelt =
                    holeAufgelaufenesKVPflichtigesEntgelt(mfbOhneDBBG).add(mSummeKVEntgeltLfd)
                            .add(mSummeKVEntgeltLfdAndererAG).add(mSummeKVEntgeltEGA);
        }

        BigDecimal kvTage = mVpLib.summeKVTageFuerEGA(beitragspflichtig);
        BigDecimal kvBBG = mVpLib.aufgelBbgKv(beitragspflichtig);
        // Headroom is the year-to-date ceiling minus pay already subject to contributions, and it
        // may be negative until it is clamped below.
        BigDecimal kVLuft = kvBBG.subtract(aufgelaufenesKVPflichtigeEntgelt);

        if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2013, 0, 1).getDate())) {
            if (dbbgVorhanden) {
                // If the DBBG one-off cap is below this month's one-off pay including the current
                // amount, the headroom becomes that cap minus the month's one-off pay. The part of
                // the current amount beyond it is recorded as 321695, less any shortfall in the
                // own headroom.
                if (BigDecimalMapper.compareTo(mCalLib.dbbgEGAKV(), mSummeKVEntgeltEGA.add(aktuellesEGA)) < 0) {
                    BigDecimal temp1 = kVLuft.subtract(mSummeKVEntgeltEGA);
                    kVLuft = (mCalLib.dbbgEGAKV()).subtract(mSummeKVEntgeltEGA);
                    if (aktuellesEGA.compareTo(kVLuft) > 0) {
                        // Example: own headroom 1000, month one-off pay 200, current amount 500,
                        // cap 400. Then temp1 = 800 and kVLuft = 200, so diff = 300. diff2 = 300
                        // is not negative, so 321695 gets 300.
                        BigDecimal diff = aktuellesEGA.subtract(kVLuft);
                        BigDecimal diff2 = temp1.subtract(aktuellesEGA);
                        if (diff2.compareTo(BigDecimal.ZERO) < 0) {
                            diff = diff.add(diff2);
                        }
                        if (!BigDecimalMapper.isZero(diff)) {
                            mVpLib.addNeueWertPosition(
                                    321695,
                                    BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
                                    BigDecimal.ZERO, diff, false);
                        }
                    }
                } else {
                    kVLuft = kVLuft.subtract(mSummeKVEntgeltEGA);
                }
            } else {
                kVLuft = kVLuft.subtract(mSummeKVEntgeltEGA);
            }
        }

        // Clamping keeps the assessed amount from going negative when earlier pay already exceeds
        // the ceiling.
        if (kVLuft.compareTo(BigDecimal.ZERO) < 0) {
            kVLuft = BigDecimal.ZERO;
        }

        if (mfbOhneDBBG && DateHelper.before(mCalLib.berchnungGueltigAb(),
                new VDate(2013, 0, 1).getDate())) {
            // Under the older rules, the headroom is shared in proportion to the own one-off pay.
            // Example: headroom 600, own 400, other employer 800 gives 600 × 400 / 1200 = 200.00.
            // The condition only holds when the divisor is positive, because the headroom is at
            // least zero.
            if (kVLuft.compareTo(aktuellesEGA.add(mSummeKVEntgeltEGA).add(mSummeKVEntgeltEGAAndererAG)) < 0) {

                kVLuft =
                        kVLuft
                                .multiply(mSummeKVEntgeltEGA.add(aktuellesEGA))
                                .divide(mSummeKVEntgeltEGA.add(aktuellesEGA)
                                        .add(mSummeKVEntgeltEGAAndererAG), 2, RoundingMode.HALF_UP);
            }
        }

        BigDecimal kvEntgeltEGA = BigDecimal.ZERO;
        // The assessed amount is the smaller of the amount and the headroom. The excess becomes
        // the buffer result, which is the kind of value ermittel sums when a later result is
        // negative.
        if (kVLuft.compareTo(aktuellesEGA) >= 0) {
            kvEntgeltEGA = aktuellesEGA;
        } else {
            kvEntgeltEGA = kVLuft;
            mVpLib.wertPosition().setBufferResult(aktuellesEGA.subtract(kVLuft));
        }

        mCalLib.result(kvEntgeltEGA);
        mCalLib.factor1(kvTage);

        // For the disabled flag, only groups 1 to 3 write positions. At 100 percent the amount
        // goes to 323620 (plus 323625 from the cutoff on). Otherwise it goes through the same
        // 322610 chain as below, but without 321690.
        if (mEeLib.isBehinderterMA()) {
            BigDecimal percentage = mVpLib.prozentsatz();
            switch (mEeLib.marbBgrKv()) {
                case 1:
                case 2:
                case 3:
                    if (BigDecimalMapper.compareTo(percentage, BigDecimal.valueOf(100)) == 0) {
                        if (DateHelper.afterOrEqual(mVpLib.gueltigAb(),
                                new VDate(2015, 0, 1).getDate())) {
                            mVpLib.addNeueWertPosition(
                                    323620, kvEntgeltEGA);
                            mVpLib.addNeueWertPosition(
                                    323625, kvEntgeltEGA);
                        } else {
                            mVpLib.addNeueWertPosition(
                                    323620, kvEntgeltEGA);
                        }
                    } else {
                        mVpLib.addNeueWertPosition(322610, kvEntgeltEGA);
                        if (DateHelper.afterOrEqual(mVpLib.gueltigAb(),
                                new VDate(2005, 6, 1).getDate())) {
                            mVpLib.addNeueWertPosition(
                                    322616, kvEntgeltEGA);
                            if (DateHelper.afterOrEqual(mVpLib.gueltigAb(),
                                    new VDate(2019, 0, 1).getDate())) {
                                mVpLib.addNeueWertPosition(
                                        323615,
                                        kvEntgeltEGA);
                            }
                        }
                        mVpLib.addNeueWertPosition(323610,
                                kvEntgeltEGA);
                    }
                    break;

                default:
                    break;
            }
        } else {
            switch (mEeLib.marbBgrKv()) {
                case 1:
                case 2:
                case 3:
                    // Groups 1 to 3 also record 321690 with the day sum and the ceiling used, then
                    // the date-gated 322610, 322616, 323615 and 323610 positions.
                    mVpLib.addNeueWertPosition(321690,
                            BigDecimal.ZERO, BigDecimal.ZERO, kvTage, BigDecimal.ZERO, kvBBG, true);

                    mVpLib.addNeueWertPosition(322610, kvEntgeltEGA);

                    if (DateHelper.afterOrEqual(mVpLib.gueltigAb(),
                            new VDate(2005, 6, 1).getDate())) {
                        mVpLib.addNeueWertPosition(
                                322616, kvEntgeltEGA);
                        if (DateHelper.afterOrEqual(mVpLib.gueltigAb(),
                                new VDate(2019, 0, 1).getDate())) {
                            mVpLib.addNeueWertPosition(
                                    323615,
                                    kvEntgeltEGA);
                        }
                    }
                    mVpLib.addNeueWertPosition(323610,
                            kvEntgeltEGA);
                    break;

                case 5:
                    // Group 5 records 321690 and 323610 only, and group 6 records 323512 only. Any
                    // other group writes nothing, although the result and factor are already set.
                    mVpLib.addNeueWertPosition(321690,
                            BigDecimal.ZERO, BigDecimal.ZERO, kvTage, BigDecimal.ZERO, kvBBG, true);

                    mVpLib.addNeueWertPosition(
                            323610,
                            kvEntgeltEGA);
                    break;

                case 6:
                    mVpLib.addNeueWertPosition(
                            323512,
                            kvEntgeltEGA);

                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Adds the other employer's ongoing pay (129200, 129205) and one-off pay (129210, 129215) for
     * the current month to the AndererAG fields. The list is fetched with the Parent variant of
     * the query.
     */
    private void ermittleFremdentgelt() throws BusinessDomainException {

        // Entgelte des anderen Arbeitgebers im aktuellen Monat aufsummieren
        ValuePosition[] vpArray =
                mVpLib.wpAusWPListeBisParentUebergebenerWP(mVpLib.wirksamAb(), mVpLib.wirksamBis(),
                        DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()),
                        DateHelper.getLastDayOfMonth(mVpLib.gueltigAb()), mVpLib.wertPosition(),
                        ValueTypeHelper.getValueTypes(new int[]{129200, 129205, 129210, 129215}));

        for (ValuePosition element : vpArray) {
            switch (element.getValueType().getValueTypeKey()) {
                case 129200:
                case 129205:
                    mSummeKVEntgeltLfdAndererAG = mSummeKVEntgeltLfdAndererAG
                            .add(element.getResult());
                    break;

                case 129210:
                case 129215:
                    mSummeKVEntgeltEGAAndererAG = mSummeKVEntgeltEGAAndererAG
                            .add(element.getResult());
                    break;

                default:
                    break;

            }
        }
    }

    /**
     * Same purpose as ermittleFremdentgelt, but 321595, 321596 and 321695 positions are also read,
     * and each bucket is first summed into a local total.
     */
    private void ermittleFremdentgelt2013() throws BusinessDomainException {

        // Entgelte des anderen Arbeitgebers im aktuellen Monat aufsummieren
        ValuePosition[] vpArray =
                mVpLib.wpAusWPListeBisUebergebeneWP(mVpLib.wirksamAb(), mVpLib.wirksamBis(),
                        DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()),
                        DateHelper.getLastDayOfMonth(mVpLib.gueltigAb()), mVpLib.wertPosition(),
                        ValueTypeHelper.getValueTypes(
                                new int[]{129200, 129205, 129210, 129215, 321595, 321596, 321695}));

        BigDecimal temp1 = BigDecimal.ZERO;
        BigDecimal temp2 = BigDecimal.ZERO;
        BigDecimal temp3 = BigDecimal.ZERO;
        BigDecimal temp4 = BigDecimal.ZERO;

        for (ValuePosition vPos : vpArray) {
            switch (vPos.getValueType().getValueTypeKey()) {
                case 129200:
                case 129205:
                    temp1 = temp1.add(vPos.getResult());
                    break;

                case 129210:
                case 129215:
                    temp2 = temp2.add(vPos.getResult());
                    break;

                case 321595:
                case 321596:
                    temp3 = temp3.add(vPos.getResult());
                    break;

                case 321695:
                    temp4 = temp4.add(vPos.getResult());
                    break;

                default:
                    break;
            }
        }

        // Ongoing pay of the other employer takes the 321595/321596 total when it is non-zero, and
        // falls back to the 129200/129205 total only when that total is zero.
        if (BigDecimalMapper.isZero(temp3)) {
            mSummeKVEntgeltLfdAndererAG = mSummeKVEntgeltLfdAndererAG.add(temp1);
        } else {
            mSummeKVEntgeltLfdAndererAG = mSummeKVEntgeltLfdAndererAG.add(temp3);
        }

        if (BigDecimalMapper.isZeroOrNull(temp4)) {
            mSummeKVEntgeltEGAAndererAG = mSummeKVEntgeltEGAAndererAG.add(temp4);
        } else {
            mSummeKVEntgeltEGAAndererAG = mSummeKVEntgeltEGAAndererAG.add(temp2);
        }
    }

    /**
     * Sums the pay subject to contributions from the start of the year up to, but not including,
     * the current month, counting only months whose contributory status matches beitragspflichtig.
     * The carry-over amount is added at the end. In the first month of the year the loop runs zero
     * times and only the carry-over is returned.
     */
    private BigDecimal holeAufgelaufenesKVPflichtigesEntgelt2013(boolean beitragspflichtig,
            boolean mfb) throws BusinessDomainException {

        BigDecimal result = BigDecimal.ZERO;

        // alle Monate vom Jahresanfang bis vor den aktuellen Monat durchlaufen
        for (Date suchDatum = DateHelper.getFirstDayOfYear(mVpLib.gueltigAb()); DateHelper.before(
                suchDatum, DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb())); suchDatum =
                        DateHelper.tomorrow(DateHelper.getLastDayOfMonth(suchDatum))) {

            if (mEeLib.marb().isContributory(mCalLib.berchnungWirksamAb(),
                    suchDatum) == beitragspflichtig) {
                ValuePosition[] alteVP =
                        mVpLib.wpAusWPListeOderDB(mVpLib.wirksamAb(), mVpLib.wirksamBis(),
                                suchDatum, DateHelper.getLastDayOfMonth(suchDatum),
                                ValueTypeHelper.getValueTypes(
                                        new int[]{321510, 321610, 321616, 321720, 321740, 321725, 321730}));

                for (ValuePosition vPos : alteVP) {
                    // Positions that become effective after wirksamAb are ignored for the total.
                    if (!DateHelper.after(vPos.getEffectiveFrom(), mVpLib.wirksamAb())) {
                        switch (vPos.getValueType().getValueTypeKey()) {
                            case 321730:
                                // For 321730, persistentBuffer1 is subtracted, so only the
                                // remainder counts. For example, a result of 500 with a buffer of
                                // 200 adds 300.
                                result = result.add(vPos.getResult()
                                        .subtract(vPos.getPersistentBuffer1()));
                                break;

                            default:
                                result = result.add(vPos.getResult());
                                break;
                        }
                    }
                }

                // For multiple employment, the month's 321595, 321596 and 321695 amounts are added
                // on top.
                if (mfb) {
                    alteVP =
                            mVpLib
                                    .wpAusWPListeOderDB(
                                            mVpLib.wirksamAb(), mVpLib.wirksamBis(), suchDatum,
                                            DateHelper.getLastDayOfMonth(suchDatum),
                                            ValueTypeHelper.getValueTypes(
                                                    new int[]{321595, 321596, 321695}));

                    for (ValuePosition vPos : alteVP) {
                        result = result.add(vPos.getResult());
                    }
                }
            }
        }
        result = result.add(mEeLib.vortragSozialVersicherungKVEntgelt(mVpLib.gueltigAb()));

        return result;
    }

    /**
     * Older rule for the year-to-date total: every earlier month counts, whatever its contributory
     * status. The other employer's 129200 to 129215 amounts are added only when mfbOhneDBBG holds,
     * and the carry-over is added last.
     */
    private BigDecimal holeAufgelaufenesKVPflichtigesEntgelt(boolean mfbOhneDBBG)
            throws BusinessDomainException {

        BigDecimal result = BigDecimal.ZERO;

        // alle Monate vom Jahresanfang bis vor den aktuellen Monat durchlaufen
        for (Date suchDatum = DateHelper.getFirstDayOfYear(mVpLib.gueltigAb()); DateHelper.before(
                suchDatum, DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb())); suchDatum =
                        DateHelper.tomorrow(DateHelper.getLastDayOfMonth(suchDatum))) {

            ValuePosition[] alteVP =
                    mVpLib.wpAusWPListeOderDB(mVpLib.wirksamAb(), mVpLib.wirksamBis(), suchDatum,
                            DateHelper.getLastDayOfMonth(suchDatum),
                            ValueTypeHelper.getValueTypes(
                                    new int[]{321510, 321610, 321616, 321720, 321740, 321725, 321730}));

            for (ValuePosition vPos : alteVP) {
                if (!DateHelper.after(vPos.getEffectiveFrom(), mVpLib.wirksamAb())) {
                    switch (vPos.getValueType().getValueTypeKey()) {
                        case 321730:
                            result = result.add(vPos.getResult()
                                    .subtract(vPos.getPersistentBuffer1()));
                            break;

                        default:
                            result = result.add(vPos.getResult());
                            break;
                    }
                }
            }

            if (mfbOhneDBBG) {

                alteVP =
                        mVpLib.wpAusWPListeOderDB(mVpLib.wirksamAb(), mVpLib.wirksamBis(),
                                suchDatum, DateHelper.getLastDayOfMonth(suchDatum),
                                ValueTypeHelper.getValueTypes(new int[]{129200, 129205, 129210, 129215}));

                for (ValuePosition element : alteVP) {
                    result = result.add(element.getResult());
                }
            }
        }

        result = result.add(mEeLib.vortragSozialVersicherungKVEntgelt(mVpLib.gueltigAb()));
        return result;
    }
}
