/*
 * Computes contribution and subsidy figures for one value position, choosing the branch by its
 * value type number: 771020 (running month), 771030 (EGA), 771040 (KUG) or 771050 (100AG).
 * pvBeitragsermittlung is the entry point; it sets the LKK and Firmenzahler flags, raises the day
 * count to the DBBG days if larger, derives a day-prorated ceiling and dispatches. The branches
 * read rates and ceilings from GlobalLibrary, employee flags from EmployeeLibrary and the month's
 * or year's positions from ValuePositionLibrary. They pass intermediate results through the
 * instance fields, store the rate and subsidy in CalculationLibrary via percentage and pvAGZ, add
 * new value positions, and change the first 771090 position of the month in place.
 */
package com.dravodor.personnel.domain.evaluation.formula;

import static com.dravodor.base.types.date.DateHelper.afterOrEqual;
import static com.dravodor.base.types.date.DateHelper.before;
import static com.dravodor.base.types.date.DateHelper.beforeOrEqual;
import static com.dravodor.base.types.date.DateHelper.between;
import static com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth;
import static com.dravodor.base.types.date.DateHelper.getFirstDayOfYear;
import static com.dravodor.base.types.date.DateHelper.getLastDayOfMonth;
import static com.dravodor.base.types.date.DateHelper.tomorrow;
import static com.dravodor.personnel.domain.evaluation.mapper.EvaluationExceptionMapper.makeWrongValueTypeDomaineException;
import static com.dravodor.serverbase.mapper.BigDecimalMapper.isZeroOrNull;
import static java.math.BigDecimal.ONE;
import static java.math.BigDecimal.ZERO;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.GlobalLibrary;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;
import com.dravodor.personnel.domain.evaluation.mapper.ValueTypeHelper;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Several fields only ever accumulate (the mAufgel* sums), so a second pvBeitragsermittlung call
 * on the same instance would add onto the first call's totals.
 */
public class PVBeitragsermittlungFreiwillig2013Formula {

    /**
     * All rates are percentages and are divided by _100. Prorating multiplies by a day count and
     * divides by _30, so exactly 30 days leaves a monthly amount unchanged; _360 prorates the
     * yearly ceiling in the EGA branch.
     */
    private static final BigDecimal _2 = BigDecimal.valueOf(2);
    private static final BigDecimal _30 = BigDecimal.valueOf(30);
    private static final BigDecimal _100 = BigDecimal.valueOf(100);
    private static final BigDecimal _360 = BigDecimal.valueOf(360);

    /**
     * The four libraries come from the caller and are never replaced. Every lookup, every new
     * value position and every write of the subsidy result goes through them.
     */
    private final CalculationLibrary mCalLib;
    private final EmployeeLibrary mEeLib;
    private final GlobalLibrary mGlLib;
    private final ValuePositionLibrary mVpLib;

    /**
     * AG and AN contribution rates in percent, set by whichever branch runs; the running-month
     * branch halves, adds and subtracts on top of the base rates it reads from GlobalLibrary.
     */
    private BigDecimal mPvBeitragssatzAG = ZERO;
    private BigDecimal mPvBeitragssatzAN = ZERO;
    /**
     * Monthly total contributions, prorated by days. They serve as caps: half the AG total caps
     * the subsidy, and the AN total is compared with the KUG contribution. If marbBklFPv() is not
     * 1, they keep their starting value of zero.
     */
    private BigDecimal mPvGesamtbeitragAN = ZERO;
    private BigDecimal mPvGesamtbeitragAG = ZERO;
    /**
     * Entgelt bases for the running month, summed from the month's 771090 positions
     * (mPvZuschussGrundlage) and 771100 positions. mPvZuschussGrundlage may then be capped or
     * scaled down to the ceiling.
     */
    private BigDecimal mPvZuschussGrundlage = ZERO;
    private BigDecimal mPvEntgelt100AGImMonat = ZERO;
    private BigDecimal mPvAgz = ZERO;
    /**
     * Differences between the normal monthly total and the reduced total under KUG or check23c.
     * They are passed into every new 771000/771010/771080 position and stay zero when neither
     * reduction applies.
     */
    private BigDecimal mDifferenzAN = ZERO;
    private BigDecimal mDifferenzAG = ZERO;
    /**
     * Upper limit for mPvAgz, always half of mPvGesamtbeitragAG as it stands when the limit is
     * computed.
     */
    private BigDecimal mMaxPvAgz = ZERO;
    /**
     * Year-to-date sums filled by sammleJahreswerte for the EGA branch: AN amounts, days from
     * 771080 positions, and the KUG-related entgelt that modifiziereGesamtbeitragKuG compares with
     * the ceiling.
     */
    private BigDecimal mAufgelANA = ZERO;
    private BigDecimal mAufgelEntgeltKUG = ZERO;
    private BigDecimal mAufgelSVTage = ZERO;
    /**
     * Headroom left under the prorated yearly ceiling, and the month's EGA amount after it has
     * been limited to that headroom.
     */
    private BigDecimal mSvLuft = ZERO;
    private BigDecimal mAktuellesEGA = ZERO;
    private BigDecimal mBeitragspflichtigAndererAG = ZERO;
    private BigDecimal mAufgelAGZFaehig = ZERO;
    
    /**
     * Set only for positions valid from the VDate cutoff in pvBeitragsermittlung onward whose
     * health fund has type TOHF_LKK. It sends 771020 to the LKK branch and turns the other three
     * value types into no-ops or read-only.
     */
    private boolean mIsLKK;
    
    /**
     * Starts true and is cleared when marbBgrKv() is 0. It decides whether new AN positions get
     * key 771000 (true) or 771010 (false).
     */
    private boolean mIsFirmenzahler = true;

    /**
     * Only stores the libraries; no lookup happens until pvBeitragsermittlung is called.
     */
    public PVBeitragsermittlungFreiwillig2013Formula(
            CalculationLibrary pCalLib,
            EmployeeLibrary pEeLib,
            GlobalLibrary pGlLib,
            ValuePositionLibrary pVpLib) {
        mCalLib = pCalLib;
        mEeLib = pEeLib;
        mGlLib = pGlLib;
        mVpLib = pVpLib;
    }

    /**
     * Sets the two flags first, because every branch below depends on them. The day count and
     * ceiling are computed once here and handed to the branches that take them.
     */
    public void pvBeitragsermittlung() throws BusinessDomainException {
        if (mEeLib.marbBgrKv() == 0) {
            mIsFirmenzahler = false;
        }
        // Before the cutoff the LKK check is skipped entirely, so mIsLKK stays false whatever the
        // fund type.
        if (afterOrEqual(mVpLib.gueltigAb(), (new VDate(2019, 0, 1)).getDate())) {
            HealthFund hf = mEeLib.marbKrk();
            if (hf != null  && hf.getHealthFundTP(mVpLib.wirksamAb(),
                    mVpLib.gueltigAb()).getTypeOfHealthFundEnum() == TypeOfHealthFundEnum.TOHF_LKK) {
                mIsLKK = true;
            }
        }
        // Uses the larger of the position's SV days and the DBBG days. For example, 20 SV days
        // with DBBG present and 30 DBBG days gives 30, so the ceiling below is not prorated.
        BigDecimal pvTage = mVpLib.svTage();
        if (mCalLib.dbbgVorhanden() && BigDecimal.valueOf(mCalLib.dbbgSVTG()).compareTo(pvTage) > 0) {
            pvTage = BigDecimal.valueOf(mCalLib.dbbgSVTG());
        }

        // For example, a monthly ceiling of 4987.50 with 20 days and single employment becomes
        // 4987.50 × 20 / 30 = 3325.00.
        BigDecimal pvBBG = ermittleBBG(pvTage);

        // Any other value type number throws, so this formula may only be attached to these four
        // keys.
        switch (mVpLib.wertartenNummer()) {
        case 771020 :
            if (mIsLKK) {
                zuschussErmittlungLKKLfd(pvBBG, pvTage);
            } else {
                zuschussErmittlungLfd(pvBBG, pvTage);
            }
            break;
        case 771030 :
            if (! mIsLKK){
                zuschussErmittlungEGA();
            }
            break;
        case 771040 :
            if (! mIsLKK){
                zuschussErmittlungKug(pvBBG);
            }
            break;
        case 771050 :
            // A 100AG subsidy is computed only for a non-LKK Firmenzahler; in every other case the
            // position is locked instead of computed.
            if (!mIsLKK && mIsFirmenzahler) {
                zuschussErmittlung100AG(pvBBG);
            } else {
                mVpLib.wertPosition().makeReadOnly();
            }
            break;
        default :
            throw makeWrongValueTypeDomaineException(getClass().getName(),
                    mVpLib.wertartenNummer());
        }
    }

    /**
     * Builds the rates and monthly totals, reduces the AN total when KUG applies, sums the month's
     * 771090/771100 bases, picks the subsidy-eligible base according to marbAGZFPv, and finally
     * adds one AN position and one 771080 position. The ceiling passed in is already prorated by
     * the caller.
     */
    private void zuschussErmittlungLfd(BigDecimal pvBBG, BigDecimal pvTage) throws BusinessDomainException {

        // For any state key other than 15, the AG rate is half the total rate, rounded half-up to
        // 4 places (3.4 gives 1.7000); key 15 uses its own bulaPvAga rate.
        if (mGlLib.bundeslandSchluesselBeschaeftigungsort() != 15) {
            mPvBeitragssatzAG = mGlLib.svBsGesamtPV()
                    .divide(_2, 4, BigDecimal.ROUND_HALF_UP);
        } else {
            mPvBeitragssatzAG = mGlLib.bulaPvAga();
        }
        // The AN rate starts from the full total rate, not half of it; the 771080 rate below is
        // then twice the AG rate.
        mPvBeitragssatzAN = mGlLib.svBsGesamtPV();

        // With marbBgrPv 2 both rates are halved again, e.g. AG 1.7000 to 0.8500 and AN 3.4 to
        // 1.7000.
        if (mEeLib.marbBgrPv() == 2) {
            mPvBeitragssatzAG = mPvBeitragssatzAG
                    .divide(_2, 4, BigDecimal.ROUND_HALF_UP);
            mPvBeitragssatzAN = mPvBeitragssatzAN
                    .divide(_2, 4, BigDecimal.ROUND_HALF_UP);
        }

        // The kinderlos surcharge applies only when the over-23 flag is set and the child flag is
        // not.
        if (mEeLib.marbAelterDreiUndZwanzig() && ! mEeLib.isMarbKindErz()) {
            mPvBeitragssatzAN = mPvBeitragssatzAN.add(mGlLib.svBsKinderlosPV());
        }
        // From the VDate cutoff the per-child reduction is subtracted from the AN rate. It is kept
        // in a local so the KUG step can subtract the same reduction from the KUG contribution.
        BigDecimal pvBeitragssatzAbschlagKi = BigDecimal.ZERO;
        if (afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2023, 6, 1).getDate())) {
            pvBeitragssatzAbschlagKi = mEeLib.pVAbschlagKinder();
            mPvBeitragssatzAN = mPvBeitragssatzAN.subtract(pvBeitragssatzAbschlagKi);
        }

        // zuschussKinderlos is the gap between the two health fund totals. For example, 110.00 and
        // 100.00 give 10.00, which is added on top of the allgemein total for kinderlos cases.
        BigDecimal gesamtbeitragPVAllgemein = mGlLib.krkGesBeitragBklAllgemeinAGZPV();
        BigDecimal zuschussKinderlos = mGlLib.krkGesBeitragBklAlllgemeinPV()
                .subtract(mGlLib.krkGesBeitragBklAllgemeinAGZPV());
        // Only class value 1 sets the totals; any other value leaves both at their previous value
        // (zero on a fresh instance), and those zero totals later act as caps.
        switch (mEeLib.marbBklFPv().value()) {
        case 1 :
            if (!mEeLib.isMarbKindErz() && mEeLib.marbAelterDreiUndZwanzig())  {
                if (mEeLib.marbBgrPv() == 2) {
                    // Only the allgemein part is halved for marbBgrPv 2; the kinderlos gap is
                    // added whole. With the figures above this gives 100.00 / 2 + 10.00 = 60.00.
                    mPvGesamtbeitragAN = gesamtbeitragPVAllgemein
                            .divide(_2, 2, BigDecimal.ROUND_HALF_UP)
                            .add(zuschussKinderlos);
                } else {
                    mPvGesamtbeitragAN = gesamtbeitragPVAllgemein
                            .add(zuschussKinderlos);
                }
            } else {
                if (mEeLib.marbBgrPv() == 2) {
                    mPvGesamtbeitragAN = gesamtbeitragPVAllgemein
                            .divide(_2, 2, BigDecimal.ROUND_HALF_UP);
                } else {
                    mPvGesamtbeitragAN = gesamtbeitragPVAllgemein;
                }
            }
            if (mEeLib.marbBgrPv() == 2) {
                mPvGesamtbeitragAG = mGlLib.krkGesBeitragBklAllgemeinAGZPV()
                        .divide(_2, 2, BigDecimal.ROUND_HALF_UP);
            } else {
                mPvGesamtbeitragAG = mGlLib.krkGesBeitragBklAllgemeinAGZPV();
            }
            break;
        default :
        }

        if (mCalLib.dbbgVorhanden() && BigDecimal.valueOf(mCalLib.dbbgSVTG()).compareTo(pvTage) > 0) {
            pvTage = BigDecimal.valueOf(mCalLib.dbbgSVTG());
        }

        // Prorates both totals to the day count, e.g. 60.00 × 15 / 30 = 30.00. At exactly 30 days
        // the values are kept without rescaling.
        if (pvTage.compareTo(_30) != 0) {
            mPvGesamtbeitragAN = mPvGesamtbeitragAN.multiply(pvTage)
                    .divide(_30, 2, BigDecimal.ROUND_HALF_UP);
            mPvGesamtbeitragAG = mPvGesamtbeitragAG.multiply(pvTage)
                    .divide(_30, 2, BigDecimal.ROUND_HALF_UP);
        }

        // KUG handling needs at least one 230510 position in the calculation month and the
        // employee's flag for contribution lowering under KUG.
        boolean isKUG = checkKugImMonat() && mEeLib.marbBeitragsabsenkungBeiKuG();
        if (isKUG) {
            ValuePosition[] vpArray = mVpLib.wpAusWPListeOderDB(
                    mVpLib.wirksamAb(),
                    mVpLib.wirksamBis(),
                    getFirstDayOfMonth(mVpLib.gueltigAb()),
                    getLastDayOfMonth(mVpLib.gueltigAb()),
                    ValueTypeHelper.getValueTypes
                    (
                            771090,
                            771100,
                            230110
                    )
            );

            BigDecimal lPvEntgelt = ZERO;
            BigDecimal lPvEntgeltKug = ZERO;
            BigDecimal lPvGesamtEntgeltKug = ZERO;

            // Value type 230110 is summed as KUG entgelt; every other returned position (771090 or
            // 771100) goes into lPvEntgelt.
            for(ValuePosition vPos : vpArray)
            {
                switch(vPos.getValueType().getValueTypeKey())
                {
                case (230110):
                    lPvEntgeltKug = lPvEntgeltKug.add(vPos.getResult());
                    break;
                default :
                    lPvEntgelt = lPvEntgelt.add(vPos.getResult());
                }
            }

            lPvGesamtEntgeltKug = lPvEntgelt.add(lPvEntgeltKug);

            // The combined entgelt is capped at the full monthly ceiling from GlobalLibrary, not
            // at the day-prorated one.
            if (lPvGesamtEntgeltKug.compareTo(mGlLib.svBbgKvPv()) > 0) {
                lPvGesamtEntgeltKug = mGlLib.svBbgKvPv();
            }

            BigDecimal lPvGesamtbeitragKug = ZERO;

            if(lPvGesamtEntgeltKug.compareTo(ZERO) > 0)
            {
                // The KUG contribution uses the full total rate plus any kinderlos surcharge. It
                // is not halved for marbBgrPv 2.
                BigDecimal pvBeitragssatzKuG = mGlLib.svBsGesamtPV();
                if (! mEeLib.isMarbKindErz()
                        && mEeLib.marbAelterDreiUndZwanzig()) {
                    pvBeitragssatzKuG = pvBeitragssatzKuG.add(mGlLib.svBsKinderlosPV());
                }
                // Before the cutoff the amount is rounded up, afterwards half-up. For example,
                // 1000.10 × 3.05 / 100 = 30.50305 gives 30.51 rounded up but 30.50 half-up.
                if (before(mCalLib.berchnungGueltigAb(), new VDate(2019, 6, 1).getDate())) {
                    lPvGesamtbeitragKug = lPvGesamtEntgeltKug
                            .multiply(pvBeitragssatzKuG)
                            .divide(_100, 2, BigDecimal.ROUND_UP);
                } else {
                    lPvGesamtbeitragKug = lPvGesamtEntgeltKug
                            .multiply(pvBeitragssatzKuG)
                            .divide(_100, 2, BigDecimal.ROUND_HALF_UP);
                }
                
                // The child reduction is taken only from lPvEntgelt, not from the KUG entgelt
                // part.
                if (!BigDecimalMapper.isZeroOrNull(pvBeitragssatzAbschlagKi)) {
                    lPvGesamtbeitragKug = lPvGesamtbeitragKug.subtract(lPvEntgelt.multiply(pvBeitragssatzAbschlagKi)
                                .divide(_100, 2, BigDecimal.ROUND_HALF_UP));
                }
            }

            // The KUG amount replaces the AN total only when it is lower, and mDifferenzAN records
            // the drop. Otherwise the total and the difference stay as they were.
            if (lPvGesamtbeitragKug.compareTo(mPvGesamtbeitragAN) < 0) {
                mDifferenzAN = mPvGesamtbeitragAN.subtract(lPvGesamtbeitragKug);
                mPvGesamtbeitragAN = lPvGesamtbeitragKug;
            }
        }

        boolean is23c = check23c();
        BigDecimal aGZFaehigEntgelt = ZERO;

        // Both bases are reset and rebuilt from the positions, so values left from an earlier step
        // do not leak into the sums.
        mPvZuschussGrundlage = ZERO;
        mPvEntgelt100AGImMonat = ZERO;


                ValuePosition[] vpArray = mVpLib.wpAusWPListeOderDB(
                    mVpLib.wirksamAb(),
                    mVpLib.wirksamBis(),
                    getFirstDayOfMonth(mVpLib.gueltigAb()),
                    getLastDayOfMonth(mVpLib.gueltigAb()),
                    ValueTypeHelper.getValueTypes
                    (
                            771090,
                            771100
                    )
                );


                // Every position read here is marked, whichever of the two keys it has;
                // sammleJahreswerte counts a past month only if the last matching position it sees
                // carries this mark.
                for(ValuePosition vp : vpArray)
                {
                    switch(vp.getValueType().getValueTypeKey())
                    {
                    case (771090):
                        mPvZuschussGrundlage = mPvZuschussGrundlage.add(vp.getResult());
                        break;
                    case (771100):
                        mPvEntgelt100AGImMonat = mPvEntgelt100AGImMonat.add(vp.getResult());
                        break;
                    }

                    // marks the month as calculated for the yearly accumulation
                    vp.setPersistentBuffer1(ONE);
                }

        // Values 1 and 2 use the entgelt-based route only for a check23c case or when KUG appeared
        // earlier in the year, and the BBG route otherwise; value 3 always uses the entgelt route.
        // Any other value writes the capped base into the 771090 position and takes the whole
        // ceiling without setting percentage or pvAGZ.
        switch (mEeLib.marbAGZFPv()) {
        case 1 :
        case 2 :
            if (is23c || checkKugImJahr())
            {
                aGZFaehigEntgelt = ermittlungNachEntgelt(pvBBG, is23c);
            } else {
                aGZFaehigEntgelt = ermittlungNachBBG(pvBBG);
            }
            break;
        case 3 :
            aGZFaehigEntgelt = ermittlungNachEntgelt(pvBBG, is23c);
            break;
        default :
            setFPVEntgelt(mPvZuschussGrundlage, pvBBG);
            aGZFaehigEntgelt = pvBBG;
        }

        // The eligible rate is twice the AG rate, so an AG rate of 0.8500 gives 1.7000. The amount
        // is then base × rate / 100, e.g. 4987.50 × 3.4 / 100 = 169.575, stored as 169.58.
        BigDecimal aGZfaehigSatz = mPvBeitragssatzAG.multiply(_2)
                .setScale(4, BigDecimal.ROUND_HALF_UP);
        BigDecimal aGZFaehigBetrag = aGZFaehigEntgelt.multiply(aGZfaehigSatz)
                .divide(_100, 2, BigDecimal.ROUND_HALF_UP);

        // Under KUG the AN amount is the reduced monthly total from above. Otherwise it is the
        // eligible base times the AN rate, e.g. 3325.00 × 1.7 / 100 = 56.53 (56.525 rounded
        // half-up).
        BigDecimal anGesamtBeitrag;
        if (isKUG) {
            anGesamtBeitrag =  mPvGesamtbeitragAN;
        } else {
            anGesamtBeitrag =  aGZFaehigEntgelt
                    .multiply(mPvBeitragssatzAN).divide(_100, 2,
                            BigDecimal.ROUND_HALF_UP);
        }


        // Both cases add the same 771080 position carrying svTage; sammleJahreswerte later reads
        // factor1 of 771080 positions as days. Only the AN key differs.
        if (mIsFirmenzahler){
            mVpLib.addNeueWertPosition(
                    771000,
                    mPvBeitragssatzAN,
                    ZERO,
                    ZERO,
                    ZERO,
                    anGesamtBeitrag,
                    true,
                    ZERO,
                    ZERO,
                    mDifferenzAN,
                    ZERO,
                    ZERO
            );
            
            mVpLib.addNeueWertPosition(
                    771080,
                    aGZfaehigSatz,
                    ZERO,
                    mVpLib.svTage(),
                    ZERO,
                    aGZFaehigBetrag,
                    true,
                    ZERO,
                    ZERO,
                    mDifferenzAG,
                    ZERO,
                    ZERO
            );
        } else {
            mVpLib.addNeueWertPosition(
                    771010,
                    mPvBeitragssatzAN,
                    ZERO,
                    ZERO,
                    ZERO,
                    anGesamtBeitrag,
                    true,
                    ZERO,
                    ZERO,
                    mDifferenzAN,
                    ZERO,
                    ZERO
            );
            
            mVpLib.addNeueWertPosition(
                    771080,
                    aGZfaehigSatz,
                    ZERO,
                    mVpLib.svTage(),
                    ZERO,
                    aGZFaehigBetrag,
                    true,
                    ZERO,
                    ZERO,
                    mDifferenzAG,
                    ZERO,
                    ZERO
            );
            
        }

    }

    /**
     * Works only from the insurance's farm allowance. When it is zero or null, nothing is added
     * and pvAGZ receives the current AG total, which is zero on a fresh instance; percentage is
     * always set to zero.
     */
    private void zuschussErmittlungLKKLfd(BigDecimal pvBBG, BigDecimal svTage) throws BusinessDomainException {

        Insurance insurance = mEeLib.marbVersicherungsdaten();

        if (!BigDecimalMapper.isZeroOrNull( insurance.getERallowanceNIFarm())) {
            mPvGesamtbeitragAG = insurance.getERallowanceNIFarm();
            // The AN amount is twice the unprorated allowance and is added before the AG side is
            // prorated. For example, an allowance of 40.00 gives AN 80.00, while at 15 days the AG
            // value becomes 20.00.
            mPvGesamtbeitragAN = mPvGesamtbeitragAG.multiply(_2).setScale(2, BigDecimal.ROUND_HALF_UP);
            mVpLib.addNeueWertPosition(
                    771010,
                    ZERO,
                    ZERO,
                    ZERO,
                    ZERO,
                    mPvGesamtbeitragAN,
                    true,
                    ZERO,
                    ZERO,
                    mDifferenzAN,
                    ZERO,
                    ZERO
                   );
            if (svTage.compareTo(_30) != 0) {
                mPvGesamtbeitragAG = mPvGesamtbeitragAG.multiply(svTage).divide(_30,2, BigDecimal.ROUND_HALF_UP);
            }
       
            BigDecimal pVBeitragsVHSatzAG = ZERO;
            // Same state-key and marbBgrPv rule as the running-month branch, but kept in a local
            // so the shared AG rate field is not touched.
            if (mGlLib.bundeslandSchluesselBeschaeftigungsort() != 15) {
                pVBeitragsVHSatzAG = mGlLib.svBsGesamtPV().divide(_2, 4, BigDecimal.ROUND_HALF_UP);
            } else {
                pVBeitragsVHSatzAG= mGlLib.bulaPvAga();
            }
            if (mEeLib.marbBgrPv() == 2) {
                pVBeitragsVHSatzAG = pVBeitragsVHSatzAG.divide(_2, 4, BigDecimal.ROUND_HALF_UP);
            }

            // The ceiling is already day-prorated, so this cap is prorated too; the subsidy is the
            // smaller of the prorated allowance and this cap.
            BigDecimal aGZFaehigBetrag = pvBBG.multiply(pVBeitragsVHSatzAG).divide(_100, 2, BigDecimal.ROUND_HALF_UP);
            
            mPvGesamtbeitragAG = BigDecimalMapper.compareTo(mPvGesamtbeitragAG, aGZFaehigBetrag) > 0 ? aGZFaehigBetrag
                    : mPvGesamtbeitragAG;
        }
        mCalLib.pvAGZ(mPvGesamtbeitragAG);
        mCalLib.percentage(ZERO);
    }


    /**
     * Treats the whole prorated ceiling as the base, writes it into the month's 771090 position,
     * and limits the subsidy to half the AG total. For example, 4987.50 × 1.7 / 100 = 84.79, which
     * an AG total of 160.00 caps to 80.00.
     */
    private BigDecimal ermittlungNachBBG(BigDecimal pvBBG)
            throws BusinessDomainException 
    {
        BigDecimal pvTage = mVpLib.svTage();
        if (mCalLib.dbbgVorhanden() && BigDecimal.valueOf(mCalLib.dbbgSVTG()).compareTo(pvTage) > 0) {
            pvTage = BigDecimal.valueOf(mCalLib.dbbgSVTG());
        }
        mPvZuschussGrundlage = pvBBG;
        setFPVEntgelt(mPvZuschussGrundlage, pvBBG);

        mPvAgz = mPvZuschussGrundlage.multiply(mPvBeitragssatzAG)
                .divide(_100, 2, BigDecimal.ROUND_HALF_UP);

        BigDecimal gesamtEntgelt = pvBBG;


        // If the AG total stayed zero because marbBklFPv() is not 1, this cap forces the subsidy
        // to zero.
        mMaxPvAgz =
                mPvGesamtbeitragAG.divide(_2, 2, BigDecimal.ROUND_HALF_UP);
        if (mPvAgz.compareTo(mMaxPvAgz) > 0) {
            mPvAgz = mMaxPvAgz;
        }
        BigDecimal vHSatz = mPvBeitragssatzAG;

       mCalLib.percentage(vHSatz);
       mCalLib.pvAGZ(mPvAgz);

        return gesamtEntgelt;
    }


    /**
     * setFPVEntgelt writes the base, capped at the ceiling, before the proportional reduction
     * below, so the 771090 position receives the capped value and not the scaled one.
     */
    private BigDecimal ermittlungNachEntgelt(BigDecimal pvBBG, boolean is23c)
            throws BusinessDomainException {
        BigDecimal pvTage = mVpLib.svTage();

        if (mCalLib.dbbgVorhanden() && BigDecimal.valueOf(mCalLib.dbbgSVTG()).compareTo(pvTage) > 0) {
            pvTage = BigDecimal.valueOf(mCalLib.dbbgSVTG());
        }

        setFPVEntgelt(mPvZuschussGrundlage, pvBBG);

        BigDecimal gesamtesEntgelt = mPvZuschussGrundlage.add(mPvEntgelt100AGImMonat);

        // When 100AG entgelt exists, the base shrinks in proportion so that both parts together
        // fit under the ceiling. For example, 3000 and 2000 against a ceiling of 4000 give 3000 ×
        // 4000 / 5000 = 2400.00. Without 100AG entgelt the base is simply capped.
        if (! isZeroOrNull(mPvEntgelt100AGImMonat)) {
            if (gesamtesEntgelt.compareTo(pvBBG) > 0) {
                mPvZuschussGrundlage = mPvZuschussGrundlage.multiply(
                        pvBBG).divide(gesamtesEntgelt, 2,
                                BigDecimal.ROUND_HALF_UP);
            }
        } else {
            if (mPvZuschussGrundlage.compareTo(pvBBG) > 0) {
                mPvZuschussGrundlage = pvBBG;
            }
        }

        if (gesamtesEntgelt.compareTo(pvBBG) > 0) {
            gesamtesEntgelt = pvBBG;
        }

        mPvAgz = mPvZuschussGrundlage.multiply(mPvBeitragssatzAG).divide(_100,
                2, BigDecimal.ROUND_HALF_UP);

        // Recomputes both monthly totals for a check23c case. The AN side uses the ceiling plus
        // any excess of sachbezug over the 129525 allowance; the AG side uses the base times the
        // full total rate. The differences from the previous totals go into mDifferenzAN and
        // mDifferenzAG.
        if (is23c) {
            BigDecimal normalerGesamtBeitrag = BigDecimal.valueOf(mPvGesamtbeitragAN.doubleValue());
            BigDecimal vHSatz = (mEeLib.isMarbKindErz() || ! mEeLib.marbAelterDreiUndZwanzig()) ? mGlLib.svBsGesamtPV() : mGlLib.svBsGesamtPV().add(mGlLib.svBsKinderlosPV());

            ValuePosition[] vpArray = mVpLib.wpAusWPListeOderDB(
                    mVpLib.wirksamAb(),
                    mVpLib.wirksamBis(),
                    getFirstDayOfMonth(mVpLib.gueltigAb()),
                    getLastDayOfMonth(mVpLib.gueltigAb()),
                    ValueTypeHelper.getValueTypes
                    (
                            129530,
                            129525
                    )
                );

            BigDecimal svFreibetrag = ZERO;
            BigDecimal sachbezug = ZERO;
            // Defaults to 30 days. Each 129530 position overwrites it with its factor1, so with
            // several such positions the last one in array order wins.
            BigDecimal tempSVTage = _30;

            for(ValuePosition vp : vpArray)
            {
                switch(vp.getValueType().getValueTypeKey())
                {
                case (129525) :
                    svFreibetrag = svFreibetrag.add(vp.getResult());
                    break;
                case (129530) :
                    sachbezug = sachbezug.add(vp.getResult());
                    tempSVTage = vp.getFactor1();
                    break;
                default:
                    break;
                }
            }

            BigDecimal ueberschreitung = ZERO;
            // The excess exists only when sachbezug is larger than the allowance and is prorated
            // by the taken days. For example, an excess of 300.00 at 12 days becomes 120.00.
            if (BigDecimalMapper.compareTo(svFreibetrag, sachbezug) < 0) {
                ueberschreitung = sachbezug.subtract(svFreibetrag);
                if (! BigDecimalMapper.isZeroOrNull(tempSVTage)) {
                    if (BigDecimalMapper.compareTo(tempSVTage, _30) != 0) {
                        ueberschreitung = ueberschreitung.multiply(tempSVTage).divide(_30, 2, BigDecimal.ROUND_HALF_UP);
                    }
                }
            }
            BigDecimal tempBBG = pvBBG;
            
            // The ceiling is prorated by the taken days only when pvTage is 30, meaning it has not
            // been prorated already. For example, 4987.50 at 12 days gives 1995.00.
            if (BigDecimalMapper.compareTo(tempSVTage, _30) != 0 
                    && BigDecimalMapper.compareTo(pvTage, _30) == 0) {
                tempBBG = pvBBG.multiply(tempSVTage).divide(_30, 2, BigDecimal.ROUND_HALF_UP);
            }
            
            BigDecimal kvArbeitsphase = tempBBG
                    .multiply(vHSatz)
                    .divide(_100, 2, BigDecimal.ROUND_HALF_UP);

            BigDecimal kvKrankheitsphase = ueberschreitung
                    .multiply(vHSatz)
                    .divide(_100, 2, BigDecimal.ROUND_HALF_UP);

            mPvGesamtbeitragAN = kvArbeitsphase.add(kvKrankheitsphase);

            mDifferenzAN = normalerGesamtBeitrag.subtract(mPvGesamtbeitragAN);

            normalerGesamtBeitrag = BigDecimal.valueOf(mPvGesamtbeitragAG.doubleValue());

            vHSatz = mGlLib.svBsGesamtPV();

            mPvGesamtbeitragAG = mPvZuschussGrundlage
                    .multiply(vHSatz)
                    .divide(_100, 2, BigDecimal.ROUND_HALF_UP);

            mDifferenzAG = normalerGesamtBeitrag.subtract(mPvGesamtbeitragAG);
        }

        // This cap uses the AG total as it now stands, which in a check23c case is the
        // recalculated one.
        mMaxPvAgz
             =
            mPvGesamtbeitragAG.divide(_2, 2, BigDecimal.ROUND_HALF_UP);
        if (mMaxPvAgz.compareTo(mPvAgz) < 0) {
            mPvAgz = mMaxPvAgz;
        }
        BigDecimal vHSatz = mPvBeitragssatzAG;

        mCalLib.percentage(vHSatz);
        mCalLib.pvAGZ(mPvAgz);

        // Outside check23c the full ceiling is returned as eligible entgelt, even though the
        // subsidy above used the possibly reduced base.
        return is23c ? gesamtesEntgelt : pvBBG;
    }

    /**
     * For multiple employment, unless the other employer's KV group is 6, the share of the ceiling
     * comes from ErmittlungSVEntgeltMfBFormula; otherwise the ceiling is prorated by days. DBBG KV
     * entgelt is passed only when DBBG exists, and from the VDate cutoff onward only if dbbgKVLBBG
     * equals "J".
     */
    private BigDecimal ermittleBBG(BigDecimal pvTage)
            throws BusinessDomainException {
        BigDecimal result = mGlLib.svBbgKvPv();

        if (mEeLib.isMehrfachbeschaeftigt()
                && mEeLib.marbBgrKvAndererAG() != 6) {

            BigDecimal dbbgKVEntgelt = ZERO;
            if (mCalLib.dbbgVorhanden()) {
                if (afterOrEqual(mVpLib.gueltigAb(), (new VDate(2015, 0, 1)).getDate())) {
                    if ((StringMapper.compareTo(mCalLib.dbbgKVLBBG(), "J") == 0)) {
                        dbbgKVEntgelt = mCalLib.dbbgGAEGKV();
                    }
                } else {
                    dbbgKVEntgelt = mCalLib.dbbgGAEGKV();
                }
            }

            result = pvBBGBeiBeitragsteilung(result, pvTage, dbbgKVEntgelt);
        } else {
            if (BigDecimalMapper.compareTo(pvTage, _30) != 0) {
                result = result.multiply(pvTage).divide(_30, 2, BigDecimal.ROUND_HALF_UP);
            }
        }
        return result;
    }

    /**
     * Besides returning the current employer's share of the ceiling, this adds a 339595 position
     * with the other employer's running entgelt whenever that amount is non-zero and not null.
     */
    private BigDecimal pvBBGBeiBeitragsteilung(BigDecimal pvBBG, BigDecimal pvTage, BigDecimal dbbgKVEntgelt)
            throws BusinessDomainException {

        ErmittlungSVEntgeltMfBFormula formula = new ErmittlungSVEntgeltMfBFormula(mCalLib, mVpLib);
        ErmittlungSVEntgeltMfBFormula.SVEntgeltMfBDatas sVEntgeltMfBDatas =
                formula.getBBGBeiBeitragsteilungEigenerRK(pvBBG, pvTage, dbbgKVEntgelt);

        if (! BigDecimalMapper.isZeroOrNull(sVEntgeltMfBDatas.getEntgeltLfdAndererAG())) {
            mVpLib.addNeueWertPosition(
                    339595,
                    ZERO, ZERO, ZERO, ZERO,
                    sVEntgeltMfBDatas.getEntgeltLfdAndererAG(), true);
        }
        return sVEntgeltMfBDatas.getAnteiligeBBGAktuellerAG();
    }

    /**
     * Checks each month from the first day of the calculation's year up to the calculation month
     * for a 230110 position with a positive result, and stops after the first hit. For a
     * calculation in April that is at most four lookups. tomorrow(getLastDayOfMonth(...)) moves
     * the search to the first of the next month.
     */
    private boolean checkKugImJahr() throws BusinessDomainException {
        boolean kugGefunden = false;
        Date suchdatum = getFirstDayOfYear(mCalLib.berchnungGueltigAb());
        while (beforeOrEqual(suchdatum, mCalLib.berchnungGueltigAb()) && ! kugGefunden) {
            ValuePosition[] vpArray = mVpLib.wpAusWPListeOderDB(
                    mCalLib.berchnungWirksamAb(),
                    getLastDayOfMonth(mCalLib.berchnungWirksamAb()),
                    suchdatum,
                    getLastDayOfMonth(suchdatum),
                    ValueTypeHelper.getValueTypes(230110)
                    );
            for (ValuePosition vPos : vpArray)
                {
                    if (vPos.getResult().compareTo(ZERO) > 0) {
                        kugGefunden = true;
                    }
                }
            suchdatum = tomorrow(getLastDayOfMonth(suchdatum));
        }
        return kugGefunden;
    }

    /**
     * Any 230510 position in the calculation month counts, whatever its result, including zero.
     */
    private boolean checkKugImMonat() throws BusinessDomainException {
        ValuePosition[] vpArr = mVpLib.wpAusWPListeOderDB(
                mCalLib.berchnungWirksamAb(),
                getLastDayOfMonth(mCalLib.berchnungWirksamAb()),
                mCalLib.berchnungGueltigAb(),
                getLastDayOfMonth(mCalLib.berchnungGueltigAb()),
                ValueTypeHelper.getValueTypes(230510)
        );
        return vpArr.length != 0;
    }

    // case according to section 23c SGB IV: flagged calculation case or non-zero value type 129610
    private boolean check23c() throws BusinessDomainException {
        return mCalLib.getCalculationCase().isSignedAs23cSGBIV()
                || mVpLib.summeWPErgebnisVonWertarten(
                        ValueTypeHelper.getValueTypes(
                                129610
                        )).compareTo(ZERO) != 0;
    }

    /**
     * Limits the month's KUG entgelt to the room left under the ceiling after the FPV bases, then
     * derives the subsidy at AG plus AN rate. The subsidy is capped so that it plus the 771020
     * subsidies already in the month does not exceed the AG total. For state key 15 the AN rate is
     * the total minus the state's AG rate.
     */
    private void zuschussErmittlungKug(BigDecimal pvBBG) throws BusinessDomainException {

        if (mGlLib.bundeslandSchluesselBeschaeftigungsort() != 15) {
            mPvBeitragssatzAG = mGlLib.svBsGesamtPV().divide(_2, 4, BigDecimal.ROUND_HALF_UP);
            mPvBeitragssatzAN = mGlLib.svBsGesamtPV().divide(_2, 4, BigDecimal.ROUND_HALF_UP);
        } else {
            mPvBeitragssatzAG = mGlLib.bulaPvAga();
            mPvBeitragssatzAN = mGlLib.svBsGesamtPV().subtract(mPvBeitragssatzAG);
        }

        switch (mEeLib.marbBklFPv().value()) {
        case 1 :

            // Before the cutoff the allgemein PV total always applies; afterwards it applies only
            // in kinderlos cases over 23, and otherwise the AGZPV total is used.
            if (before(mVpLib.gueltigAb(), (new VDate(2005, 0, 1)).getDate())) {
                mPvGesamtbeitragAG = mGlLib.krkGesBeitragBklAlllgemeinPV();
            } else {
                if (mEeLib.marbAelterDreiUndZwanzig()
                        && ! mEeLib.isMarbKindErz()) {
                    mPvGesamtbeitragAG = mGlLib.krkGesBeitragBklAlllgemeinPV();
                } else {
                    mPvGesamtbeitragAG = mGlLib.krkGesBeitragBklAllgemeinAGZPV();
                }

            }
            break;
        default :
        }

        BigDecimal aufgelEntgeltFPV = ZERO;
        BigDecimal kugEntgeltImMonat = ZERO;
        BigDecimal aufgelAGZ = ZERO;


        ValuePosition[] vpArray = mVpLib.wpAusWPListeOderDB(
                mVpLib.wirksamAb(),
                mVpLib.wirksamBis(),
                getFirstDayOfMonth(mVpLib.gueltigAb()),
                getLastDayOfMonth(mVpLib.gueltigAb()),
                ValueTypeHelper.getValueTypes
                (
                        771020,
                        771090,
                        771100,
                        230110
                )
            );


            for(ValuePosition vPos : vpArray)
            {
                switch(vPos.getValueType().getValueTypeKey())
                {
                case (771020) :
                    aufgelAGZ = aufgelAGZ.add(vPos.getResult());
                    break;
                case (771090):
                case (771100):
                    aufgelEntgeltFPV = aufgelEntgeltFPV.add(vPos.getResult());
                    break;
                case (230110):
                    kugEntgeltImMonat = kugEntgeltImMonat.add(vPos.getResult());
                    break;
                // Only the four requested keys are expected; any other value type returned throws
                // instead of being silently skipped.
                default:
                    throw makeWrongValueTypeDomaineException(getClass().getName(), vPos.getValueType().getValueTypeKey());
                }
            }


        // For example, a ceiling of 4000, FPV bases of 3500 and KUG of 800 leave 500. If the FPV
        // bases alone exceed the ceiling, the result is floored to zero.
        if (aufgelEntgeltFPV.add(kugEntgeltImMonat).compareTo(pvBBG) > 0) {
            kugEntgeltImMonat = pvBBG.subtract(aufgelEntgeltFPV);
        }

        if (kugEntgeltImMonat.compareTo(ZERO) < 0) {
            kugEntgeltImMonat = ZERO;
        }

        // The month's 771090 position is raised by the KUG part only when the position lies in the
        // calculation month.
        if (between(
                mVpLib.gueltigAb(),
                getFirstDayOfMonth(mCalLib.berchnungGueltigAb()),
                getLastDayOfMonth(mCalLib.berchnungGueltigAb())
            ))
        {
            modifiziereFPVEntgelt(kugEntgeltImMonat);
        }

        // For example, 500 × 3.4 / 100 = 17.00. With 60.00 already paid and an AG total of 70.00,
        // the cap reduces it to 10.00.
        mPvAgz = kugEntgeltImMonat.multiply(
                 mPvBeitragssatzAG.add(mPvBeitragssatzAN))
                 .divide(_100, 2, BigDecimal.ROUND_HALF_UP);

        if (aufgelAGZ.add(mPvAgz).compareTo(mPvGesamtbeitragAG) > 0) {
            mPvAgz = mPvGesamtbeitragAG.subtract(aufgelAGZ);
        }


           mCalLib.percentage(mPvBeitragssatzAG.add(mPvBeitragssatzAN));
           mCalLib.pvAGZ(mPvAgz);

    }

    /**
     * Sums the month's bases and subsidies already paid, then scales the 100AG entgelt down in
     * proportion when FPV base plus 100AG entgelt exceed the ceiling. It applies the AG rate, or
     * AG plus AN rate from the cutoff when the genesis parent has key 99973, and caps the subsidy
     * against the AG total.
     */
    private void zuschussErmittlung100AG(BigDecimal pvBBG)
            throws BusinessDomainException {


        if (mGlLib.bundeslandSchluesselBeschaeftigungsort() != 15) {
            mPvBeitragssatzAG = mGlLib.svBsGesamtPV()
                    .divide(_2, 4, BigDecimal.ROUND_HALF_UP);
            mPvBeitragssatzAN = mGlLib.svBsGesamtPV()
                    .divide(_2, 4, BigDecimal.ROUND_HALF_UP);
        } else {
            mPvBeitragssatzAG = mGlLib.bulaPvAga();
            mPvBeitragssatzAN = mGlLib.svBsGesamtPV().subtract(mPvBeitragssatzAG);
        }

        switch (mEeLib.marbBklFPv().value()) {
        case 1 :

            if (before(mVpLib.gueltigAb(), (new VDate(2005, 0, 1)).getDate())) {
                mPvGesamtbeitragAG = mGlLib.krkGesBeitragBklAlllgemeinPV();
            } else {
                if (mEeLib.marbAelterDreiUndZwanzig()
                        && ! mEeLib.isMarbKindErz()) {
                    mPvGesamtbeitragAG = mGlLib.krkGesBeitragBklAlllgemeinPV();
                } else {
                    mPvGesamtbeitragAG = mGlLib.krkGesBeitragBklAllgemeinAGZPV();
                }

            }
            break;
        default :
        }

        BigDecimal aufgelEntgeltFPV = ZERO;
        BigDecimal entgelt100AGImMonat = ZERO;
        BigDecimal aufgelAGZ = ZERO;


        ValuePosition[] vpArray = mVpLib.wpAusWPListeOderDB(
                mVpLib.wirksamAb(),
                mVpLib.wirksamBis(),
                getFirstDayOfMonth(mVpLib.gueltigAb()),
                getLastDayOfMonth(mVpLib.gueltigAb()),
                ValueTypeHelper.getValueTypes
                (
                        771020,
                        771090,
                        771100
                )
            );


            for(ValuePosition vPos : vpArray)
            {
                switch(vPos.getValueType().getValueTypeKey())
                {
                case (771020) :
                    aufgelAGZ = aufgelAGZ.add(vPos.getResult());
                    break;
                case (771090):
                    aufgelEntgeltFPV = aufgelEntgeltFPV.add(vPos.getResult());
                    break;
                case (771100):
                    entgelt100AGImMonat = entgelt100AGImMonat.add(vPos.getResult());
                    break;
                default:
                    throw makeWrongValueTypeDomaineException(getClass().getName(), vPos.getValueType().getValueTypeKey());
                }
            }


        // When FPV base exists, for example 3000 with 100AG entgelt 2000 and a ceiling of 4000,
        // the entgelt becomes 2000 × 4000 / 5000 = 1600.00; without FPV base it is simply capped
        // at the ceiling.
        if (! isZeroOrNull(aufgelEntgeltFPV)) {
            BigDecimal gesamtesEntgelt = aufgelEntgeltFPV.add(entgelt100AGImMonat);
            if (gesamtesEntgelt.compareTo(pvBBG) > 0) {
                entgelt100AGImMonat = entgelt100AGImMonat.multiply(
                        pvBBG).divide(gesamtesEntgelt, 2,
                                BigDecimal.ROUND_HALF_UP);
            }
        } else {
            if (entgelt100AGImMonat.compareTo(pvBBG) > 0) {
                entgelt100AGImMonat = pvBBG;
            }
        }

        BigDecimal pvVHSatz = mPvBeitragssatzAG;
        if (afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2022, 0, 1).getDate())) {
            ValuePosition genesis = mVpLib.genesisParent();
            if (genesis.getValueType().getValueTypeKey() == 99973) {
                pvVHSatz = pvVHSatz.add(mPvBeitragssatzAN);
            }
        }

        mPvAgz = entgelt100AGImMonat.multiply(pvVHSatz)
                .divide(_100, 2, BigDecimal.ROUND_HALF_UP);

        if (aufgelAGZ.add(mPvAgz).compareTo(mPvGesamtbeitragAG) > 0) {
            mPvAgz = mPvGesamtbeitragAG.subtract(aufgelAGZ);
        }

           mCalLib.percentage( pvVHSatz );
           mCalLib.pvAGZ(mPvAgz);

    }

    /**
     * Adds the difference to both the result and persistent buffer 2 of the first 771090 position
     * in the month. Nothing happens when the difference is zero or null or when no such position
     * exists.
     */
    private void modifiziereFPVEntgelt(BigDecimal differenz) throws BusinessDomainException {
        if (! isZeroOrNull(differenz)) {
            ValuePosition[] vpArray = mVpLib.wpAusWPListeOderDB(
                    mVpLib.wirksamAb(),
                    mVpLib.wirksamBis(),
                    getFirstDayOfMonth(mVpLib.gueltigAb()),
                    getLastDayOfMonth(mVpLib.gueltigAb()),
                    new ValueType[]{ValueType.getValueType(771090)});

            if (vpArray.length > 0) {
                vpArray[0].setResult(vpArray[0].getResult().add(differenz));
                vpArray[0].setPersistentBuffer2(vpArray[0].getPersistentBuffer2().add(differenz));
            }
        }
    }

    /**
     * Unless KUG appears in the year, marbAGZFPv 1 or 2 and any other value combined with multiple
     * employment lock the position and return. In every other case the month's EGA is limited to
     * the headroom left under the yearly ceiling prorated by the accumulated days, and its subsidy
     * is computed.
     */
    private void zuschussErmittlungEGA() throws BusinessDomainException {


            if (!checkKugImJahr()) {
                switch (mEeLib.marbAGZFPv()) {
                case 1 :
                case 2 :
                    mVpLib.wertPosition().makeReadOnly();
                    return;
                default :
                    if (mEeLib.isMehrfachbeschaeftigt()) {
                        mVpLib.wertPosition().makeReadOnly();
                        return;
                    }
                }
            }

        if (mGlLib.bundeslandSchluesselBeschaeftigungsort() != 15) {
            mPvBeitragssatzAG = mGlLib.svBsGesamtPV().divide(_2, 4, BigDecimal.ROUND_HALF_UP);
        } else {
            mPvBeitragssatzAG = mGlLib.bulaPvAga();
        }

        if (mEeLib.marbBgrPv() == 2) {
            mPvBeitragssatzAG = mPvBeitragssatzAG.divide(_2, 4, BigDecimal.ROUND_HALF_UP);
        }

        // sammleJahreswerte must run before the ceiling line, because it fills mAufgelSVTage. For
        // example, a yearly ceiling of 59850 at 180 days gives 29925.00.
        BigDecimal aufgelEntgeltFPV = sammleJahreswerte();
        BigDecimal pvBBG = mGlLib.svBbgKvPvJaehrl()
                .multiply(mAufgelSVTage).divide(_360, 2, BigDecimal.ROUND_HALF_UP);

        // For example, accumulated bases of 27000 leave 2925.00 of headroom, and an EGA of 4000 is
        // then cut to 2925.00. A carried-over amount is added before the floor at zero is applied.
        mSvLuft = pvBBG.subtract(aufgelEntgeltFPV);

        if (! BigDecimalMapper.isZero(mEeLib.vortragSozialVersicherungPVLuft(mVpLib.gueltigAb()))) {
            mSvLuft = mSvLuft.add(mEeLib.vortragSozialVersicherungPVLuft(mVpLib.gueltigAb()));
        }
        if (mSvLuft.compareTo(ZERO) < 0) {
            mSvLuft = ZERO;
        }

        mAktuellesEGA = holeEGAImMonat();

        if (mSvLuft.compareTo(mAktuellesEGA) < 0) {
            mAktuellesEGA = mSvLuft;
        }

        if (between(mVpLib.gueltigAb(),
                        getFirstDayOfMonth(mCalLib.berchnungGueltigAb()),
                        getLastDayOfMonth(mCalLib.berchnungGueltigAb())
                    ))
        {
            modifiziereFPVEntgelt(mAktuellesEGA);
        }

        if (mEeLib.marbBeitragsabsenkungBeiKuG()) {
            modifiziereGesamtbeitragKuG(mAktuellesEGA, pvBBG, aufgelEntgeltFPV);
        }

        mPvAgz = mAktuellesEGA.multiply(mPvBeitragssatzAG).divide(_100, 2, BigDecimal.ROUND_HALF_UP);
           mCalLib.percentage(mPvBeitragssatzAG);
           mCalLib.pvAGZ(mPvAgz);

    }

    /**
     * Computes the AN contribution on the EGA and adds it as a 771000 or 771010 position,
     * depending on Firmenzahler. The EGA used is cut so that it plus the accumulated KUG-related
     * entgelt does not exceed the ceiling, and it never goes below zero. mDifferenzAN is still
     * zero on this path on a fresh instance.
     */
    private void modifiziereGesamtbeitragKuG(
            BigDecimal aktuellesEGA,
            BigDecimal pvBBG,
            BigDecimal aufgelEntgeltFPV) throws BusinessDomainException {

        if (! isZeroOrNull(aktuellesEGA)) {
            // Rebuilds the AN rate from the full total: halved for marbBgrPv 2, with the kinderlos
            // surcharge, and minus the child reduction from the cutoff, as in the running-month
            // branch.
            mPvBeitragssatzAN = mGlLib.svBsGesamtPV();

            if (mEeLib.marbBgrPv() == 2) {
                mPvBeitragssatzAN = mPvBeitragssatzAN.divide(_2, 4, BigDecimal.ROUND_HALF_UP);
            }
            if (! mEeLib.isMarbKindErz() && mEeLib.marbAelterDreiUndZwanzig()) {
                mPvBeitragssatzAN = mPvBeitragssatzAN.add(mGlLib.svBsKinderlosPV());
            }
            if (afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2023, 6, 1).getDate())) {
                mPvBeitragssatzAN = mPvBeitragssatzAN.subtract(mEeLib.pVAbschlagKinder());
            }
            BigDecimal pvEntgeltEGA = aktuellesEGA;
            if (BigDecimalMapper.compareTo(pvBBG, pvEntgeltEGA.add(mAufgelEntgeltKUG)) < 0) {
                pvEntgeltEGA = pvBBG.subtract(mAufgelEntgeltKUG);
                if (BigDecimalMapper.compareTo(pvEntgeltEGA, ZERO) < 0) {
                    pvEntgeltEGA = ZERO;
                }
            }

            BigDecimal result = pvEntgeltEGA.multiply(mPvBeitragssatzAN)
                    .divide(_100, 2, BigDecimal.ROUND_HALF_UP);
            
        if (mIsFirmenzahler){
            mVpLib.addNeueWertPosition(
                    771000,
                    mPvBeitragssatzAN,
                    ZERO,
                    ZERO,
                    ZERO,
                    result,
                    true,
                    ZERO,
                    ZERO,
                    mDifferenzAN,
                    ZERO,
                    ZERO
                   );
            } else {
                mVpLib.addNeueWertPosition(
                        771010,
                        mPvBeitragssatzAN,
                        ZERO,
                        ZERO,
                        ZERO,
                        result,
                        true,
                        ZERO,
                        ZERO,
                        mDifferenzAN,
                        ZERO,
                        ZERO
                       );
            }
        }
    }


    /**
     * Overwrites the result and persistent buffer 2 of the first 771090 position in the month with
     * the entgelt capped at the ceiling. The reassigned parameter is local, so the caller's value
     * is not changed.
     */
    private void setFPVEntgelt(BigDecimal entgelt, BigDecimal pvBBG)
            throws BusinessDomainException {

        if (BigDecimalMapper.compareTo(entgelt, pvBBG) > 0) {
            entgelt = pvBBG;
        }

        ValuePosition[] vpArray = mVpLib.wpAusWPListeOderDB(
                mVpLib.wirksamAb(),
                mVpLib.wirksamBis(),
                getFirstDayOfMonth(mVpLib.gueltigAb()),
                getLastDayOfMonth(mVpLib.gueltigAb()),
                new ValueType[] {ValueType.getValueType(771090)}
                );

        if (vpArray.length > 0) {
            vpArray[0].setResult(entgelt);
            vpArray[0].setPersistentBuffer2(entgelt);
        }
    }

    /**
     * Sums the results of the 130610, 130620 and 130650 positions through
     * summeWPErgebnisVonWertarten.
     */
    private BigDecimal holeEGAImMonat() throws BusinessDomainException {


            return mVpLib.summeWPErgebnisVonWertarten(
                new ValueType[] {
                        ValueType.getValueType(130610),
                        ValueType.getValueType(130620),
                        ValueType.getValueType(130650)
                    }
            );

    }

    /**
     * Walks each month from the later of the year's start and the entry date up to the month
     * before the current one, then the current month, adding into the mAufgel* fields and
     * returning the accumulated FPV base. If the current month has no 771080/771090/771100 yet and
     * svTage is non-zero, it adds that month's prorated 771080 and AN positions itself.
     */
    private BigDecimal sammleJahreswerte() throws BusinessDomainException {

        BigDecimal pvBBG = mGlLib.svBbgKvPv();
        BigDecimal zwEntgeltFPV;
        BigDecimal zwEntgeltKUG;
        BigDecimal zwANA;
        BigDecimal zwSVTage;
        BigDecimal aufgelEntgeltFPV = ZERO;


        ValueType[] vtArray = ValueTypeHelper.getValueTypes
                (
                771090,
                771100,
                771000,
                771010,
                771080,
                129200,
                230110
                );

        Date suchdatum = PDateHelper.maxIgnoringNulls(
                getFirstDayOfYear(mVpLib.gueltigAb())
                , mEeLib.marbEintritt());

        // The loop stops before the current month; if entry falls inside the current month or
        // later, it is skipped.
        while (before(suchdatum, getFirstDayOfMonth(mVpLib.gueltigAb()))) {


                ValuePosition[] vpArray = mVpLib.wpAusWPListeOderDB(
                        mVpLib.wirksamAb(),
                        mVpLib.wirksamBis(),
                        getFirstDayOfMonth(suchdatum),
                        getLastDayOfMonth(suchdatum),
                        vtArray
                    );

                zwANA = ZERO;
                zwSVTage = ZERO;
                boolean isLfdErmittelt = false;
                zwEntgeltFPV = ZERO;
                zwEntgeltKUG = ZERO;

                for(ValuePosition vp : vpArray)
                {
                    switch(vp.getValueType().getValueTypeKey())
                    {
                    case (129200) :
                    case (771090) :
                    case (771100) :
                        zwEntgeltFPV = zwEntgeltFPV.add(vp.getResult());
                        // isLfdErmittelt is overwritten by each matching position, so the mark on
                        // the last one in array order decides whether the whole month is counted.
                        isLfdErmittelt = (
                                vp.getPersistentBuffer1().compareTo(
                                        ONE) == 0)
                        ? true : false;
                        break;
                    case (230110):
                        zwEntgeltKUG = zwEntgeltKUG.add(vp.getResult());
                        break;
                    case (771000) :
                    case (771010) :
                        zwANA = zwANA.add(vp.getResult() );
                        break;
                    case (771080) :
                        zwSVTage = zwSVTage.add(vp.getFactor1());
                        break;
                    default:
                        break;
                    }
                }

                if (isLfdErmittelt) {
                    mAufgelANA = mAufgelANA.add(zwANA);
                    mAufgelSVTage = mAufgelSVTage.add(zwSVTage);
                    aufgelEntgeltFPV = aufgelEntgeltFPV.add(zwEntgeltFPV);
                }

                // A month with KUG contributes its FPV bases; a month without KUG contributes the
                // full monthly ceiling. This happens whether or not the month was marked.
                if (!BigDecimalMapper.isZeroOrNull(zwEntgeltKUG)) {
                    mAufgelEntgeltKUG = mAufgelEntgeltKUG.add(zwEntgeltFPV);
                } else {
                    mAufgelEntgeltKUG = mAufgelEntgeltKUG.add(pvBBG);
                }

            suchdatum = tomorrow(getLastDayOfMonth(suchdatum));
        }

        ValuePosition[] vpArray = mVpLib.wpAusWPListeOderDB(
                mVpLib.wirksamAb(),
                mVpLib.wirksamBis(),
                getFirstDayOfMonth(mVpLib.gueltigAb()),
                getLastDayOfMonth(mVpLib.gueltigAb()),
                vtArray
            );

        boolean nichtsEnthalten = true;
        zwEntgeltFPV = ZERO;
        zwEntgeltKUG = ZERO;

        for(ValuePosition vp : vpArray)
        {
            switch(vp.getValueType().getValueTypeKey())
            {
            // In the current month 129200 and 129210 go to the other-employer sum instead of the
            // FPV base, unlike in the past-month loop.
            case (129200) :
            case (129210) :
                mBeitragspflichtigAndererAG = mBeitragspflichtigAndererAG.add(vp.getResult());
                break;
            case (230110):
                zwEntgeltKUG = zwEntgeltKUG.add(vp.getResult());
                break;
            case (771000) :
            case (771010) :
                mAufgelANA = mAufgelANA.add(vp.getResult());
                break;
            case (771080) :
                nichtsEnthalten = false;
                mAufgelSVTage = mAufgelSVTage.add(vp.getFactor1());
                break;
            case (771090) :
            case (771100) :
                nichtsEnthalten = false;
                zwEntgeltFPV = zwEntgeltFPV.add(vp.getResult());
                break;
            default:
                 break;
                }
        }

        aufgelEntgeltFPV = aufgelEntgeltFPV.add(zwEntgeltFPV);

        if (!BigDecimalMapper.isZeroOrNull(zwEntgeltKUG)) {
            mAufgelEntgeltKUG = mAufgelEntgeltKUG.add(zwEntgeltFPV);
        } else {
            mAufgelEntgeltKUG = mAufgelEntgeltKUG.add(pvBBG);
        }


        // Only when the current month has none of these positions yet are the days and amounts
        // derived here from the monthly totals.
        if (nichtsEnthalten && mVpLib.svTage().compareTo(ZERO) != 0)
        {
            mAufgelSVTage = mAufgelSVTage.add(mVpLib.svTage());

            BigDecimal agzFaehigImMonat = ZERO;

            if (before(mVpLib.gueltigAb(), (new VDate(2005, 0, 1)).getDate())) {
                agzFaehigImMonat = mGlLib.krkGesBeitragBklAlllgemeinPV();
            } else {
                agzFaehigImMonat = mGlLib.krkGesBeitragBklAllgemeinAGZPV();
            }
            if (! mEeLib.isMarbKindErz() && mEeLib.marbAelterDreiUndZwanzig()) {
                mPvGesamtbeitragAN = mGlLib.krkGesBeitragBklAlllgemeinPV();
            } else {
                mPvGesamtbeitragAN = mGlLib.krkGesBeitragBklAllgemeinAGZPV();
            }
            // Prorated like the other monthly totals; for example, 100.00 at 15 days becomes
            // 50.00.
            if (mVpLib.svTage().compareTo(_30) != 0) {
                agzFaehigImMonat = agzFaehigImMonat.multiply(
                        mVpLib.svTage()).divide(_30, 2,
                                BigDecimal.ROUND_HALF_UP);
                mPvGesamtbeitragAN = mPvGesamtbeitragAN.multiply(
                mVpLib.svTage()).divide(_30, 2, BigDecimal.ROUND_HALF_UP);
            }

            mAufgelAGZFaehig = mAufgelAGZFaehig.add(agzFaehigImMonat);

            // marbBgrKv 0 gives key 771010, any other value 771000, matching how
            // pvBeitragsermittlung sets mIsFirmenzahler.
            switch (mEeLib.marbBgrKv())
            {
            case 0:
                mVpLib.addNeueWertPosition(
                    771010,
                    ZERO,
                    ZERO,
                    ZERO,
                    ZERO,
                    mPvGesamtbeitragAN,
                    true
                   );

               mVpLib.addNeueWertPosition(
                    771080,
                    ZERO,
                    ZERO,
                    mVpLib.svTage(),
                    ZERO,
                    agzFaehigImMonat,
                    true
                   );
            break;
            default:
               mVpLib.addNeueWertPosition(
                       771000,
                       ZERO,
                       ZERO,
                       ZERO,
                       ZERO,
                       mPvGesamtbeitragAN,
                       true
                      );

                mVpLib.addNeueWertPosition(
                       771080,
                       ZERO,
                       ZERO,
                       mVpLib.svTage(),
                       ZERO,
                       agzFaehigImMonat,
                       true
                      );
            }
        }
        return aufgelEntgeltFPV;
    }

}
