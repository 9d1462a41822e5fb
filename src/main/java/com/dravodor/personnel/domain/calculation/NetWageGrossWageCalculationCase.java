/*
 * Grosses up a given net wage to the amount that, after deductions, still leaves that net. The net
 * is placed as a value position of key 99983, 99984 or 99985 beside the running gross, any special
 * payments and any incentive. The history is evaluated, and the deductions found in the net
 * position's follower positions are added back onto the net until they stop growing.
 * initNetWageGrossWageCalculationCase must run before start, and each pass rebuilds the history
 * from scratch, while fields carry the running net, the deductions already added and cached flags
 * for the Gleitzone and the Maerzklausel.
 */
package com.dravodor.personnel.domain.calculation;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.employee.valueposition.ValuePositionHistory;
import com.dravodor.personnel.domain.employee.valueposition.ValuePositionPersistencyManager;
import com.dravodor.personnel.domain.typeofvalue.ValueTypeTP;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Brutto-Netto-Fall bei der Bestimmung des Bruttolohnes
 *
 */
public class NetWageGrossWageCalculationCase
    extends CalculationCase
{
    /**
     * Chooses the variant of createValuePositions and so the net key: TON_LFD uses 99983, TON_SBZ
     * uses 99984 and any other value uses 99985.
     */
    private TypeOfNetwageEnum mBerechnungsart;
    /**
     * With AOSI_AG all category 19/20 followers and keys 774610, 774860 and 775610 count as
     * deductions; with AOSI_AN only category 19/20 followers below key 300000 count, and
     * evaluation stops at the first position with a key of 300000 or more.
     */
    private AcceptanceOfSocialInsuranceEnum mUebenahmeSV;

    public enum TypeOfNetwageEnum
    {
        TON_LFD,
        TON_SBZ,
        TON_ERM_SBZ
    }

    public enum AcceptanceOfSocialInsuranceEnum
    {
        AOSI_AG,
        AOSI_AN
    }

    /**
     * Input amounts, overwritten by initNetWageGrossWageCalculationCase; they stay zero only if
     * init is never called.
     */
    private BigDecimal mLfdBrutto = BigDecimal.ZERO;
    private BigDecimal mLfdZVKBrutto = BigDecimal.ZERO;
    private BigDecimal mSbzBrutto = BigDecimal.ZERO;
    private BigDecimal mErmSbzBrutto = BigDecimal.ZERO;
    /**
     * Starts as the given net and is raised in place by each pass of iterationNettolohn; its final
     * value is returned as result[1] of start.
     */
    private BigDecimal mNettolohn = BigDecimal.ZERO;

    /**
     * Deductions already added into mNettolohn, so each pass adds only the difference to the newly
     * computed deductions.
     */
    private BigDecimal mTempPersAbzuege;
    /**
     * The unchanged input net, returned as result[0] and restored when the Maerzklausel is first
     * recognised.
     */
    private BigDecimal mTempNettolohn;
    /**
     * True only until the first loop pass, so first-pass Gleitzone positions are built with a net
     * of zero.
     */
    private boolean mErstDurchlauf = true;
    private boolean mGleitzone = false;
    /**
     * Marks that checkGleitzone has already looked up the insurance, so mGleitzone is computed
     * once per instance.
     */
    private boolean mGleitzoneMarb = false;
    /**
     * Only 100903 or 100908 make addZVKEGAValuePosition add a child position; the default 0 adds
     * none.
     */
    private int mZVKBruttoWertart = 0;
    private BigDecimal mIncentive = BigDecimal.ZERO;

    /**
     * Guards getBeitragspflichtigesEntgeltDezember, which adds into the December fields without
     * resetting them and so must run only once.
     */
    private boolean mBeitraegeDezemberGeholt = false;
    /**
     * False until the first getPersAbzuege call that sees the Maerzklausel; that call resets the
     * iteration instead of adding the Maerzklausel contributions.
     */
    private boolean mMKWurdeErkannt = false;
    private BigDecimal mBeitragspflichtigesEntgeltDezember = BigDecimal.ZERO;
    private BigDecimal mBeitraegeDezember = BigDecimal.ZERO;

    /**
     * Limits the overwrite of key 100901 results to the first evaluated position of each pass;
     * iterationNettolohn clears it before every re-evaluation.
     */
    private boolean mHasModifiedZVKLfD = false;

    public NetWageGrossWageCalculationCase()
    {
        makeReadOnly();
    }

    /**
     * Must precede start: it stores the amounts and modes used to build positions and creates the
     * Calculation whose Maerzklausel flag getPersAbzuege reads.
     */
    public void initNetWageGrossWageCalculationCase (
        final BigDecimal vLfdBrutto,
        final BigDecimal vMarkedSbzBrutto,
        final BigDecimal vMarkedErmessensSbzBrutto,
        final BigDecimal vZvkBrutto,
        final BigDecimal vNetto,
        final TypeOfNetwageEnum vBerechnungsart,
        final AcceptanceOfSocialInsuranceEnum vUebernahmeSv,
        final BigDecimal vIncentive,
        final int vZVKBruttoWertart
    )
    {
        mTypeOfCalculationCase = TypeOfCalculationCase.NettoBruttoHochrechnung;

        mLfdBrutto = vLfdBrutto;
        mSbzBrutto = vMarkedSbzBrutto;
        mErmSbzBrutto = vMarkedErmessensSbzBrutto;
        mLfdZVKBrutto = vZvkBrutto;
        mNettolohn = vNetto;
        mBerechnungsart = vBerechnungsart;
        mUebenahmeSV = vUebernahmeSv;
        mIncentive = vIncentive;
        mZVKBruttoWertart = vZVKBruttoWertart;

        mCalculation =  new Calculation();
    }

    /**
     * Returns a two-element array, the input net at index 0 and the grossed-up net at index 1,
     * after building and evaluating the first history and running the iteration.
     */
    public BigDecimal[] start (
        final Date vEffectiveFrom,
        final Date vValidFrom,
        final Employee vEmployee
    ) throws BusinessDomainException
    {
        BigDecimal[] result = new BigDecimal[2];

        mEffectiveFrom = vEffectiveFrom;
        mValidFrom = vValidFrom;
        mEmployee = vEmployee;

        // Resetting the added deductions to zero makes the first loop pass add the full deductions
        // onto the net.
        mTempPersAbzuege = BigDecimal.ZERO;
        mTempNettolohn = mNettolohn;
        result[0] = mTempNettolohn;
        createValuePositionsForGrossWageCalculation();

        evaluateValuePositionHistory();

        iterationNettolohn();

        // Marks the positions of the last history read-only before the result is handed back.
        makeValuePositionReadOnly();
        
        result[1] = mNettolohn;
        return result;
    }

    /**
     * wird verwendet, die evaluate() aufzurufen
     */
    @Override
    protected void evaluateValuePositionHistory()
    throws BusinessDomainException
    {
        ValuePosition vPos;

        // The update step re-reads the current position's index before incrementing, because
        // evaluation and added consequence positions can move it within the list, so the scan
        // resumes right after it.
        for (int i = 0; i < mValuePositionHistory.getAll().size(); i = mValuePositionHistory.getIndex(vPos), i++)
        {
            vPos = mValuePositionHistory.getAll().get(i);

            // The break ends the whole scan, so for AOSI_AN no later position in the list is
            // evaluated, whatever its key.
            if (mUebenahmeSV == AcceptanceOfSocialInsuranceEnum.AOSI_AN)
            {
                // Bei der AN-Übernahme wird ab Wertart 300000 nicht mehr gerechnet
                if (vPos.getValueType().getValueTypeKey() >= 300000)
                {
                    break;
                }
            }

            /*
             * Positionen der Kategorie 15 werden nicht gerechnet
             */
            ValueTypeTP vttp = vPos.getValueType().getValueTypeTP(vPos.getEffectiveFrom(), vPos.getValidFrom());
            // Positions already evaluated are skipped; this matters because the loop resumes from
            // a re-read index after consequences are added.
            if ((vttp.getValueTypeFoundation().getGeneral().getCategory().value() != 15)
                && !vPos.getEvaluateComplete())
            {
                // Order matters: evaluate first, then the optional gross wage conversion, then
                // mark complete before consequences are added, so a rescan does not evaluate the
                // position twice.
                vPos.evaluate(this);
                if (mGrossWageConversion)
                {
                    evaluateGrossWageConversion(vPos);
                }

                vPos.setEvaluateComplete(true);
                mValuePositionHistory.addConsequenceOfValueType(vPos, this);
                
                // Runs once per pass, right after the first position evaluated; only positions of
                // key 100901 that exist at that moment are overwritten.
                if ( !mHasModifiedZVKLfD )
                {
                    checkAndModificationValuepositionHistory();
                }
            }
        }
    }

    /**
     * Sets the flag first, then overwrites the result of every key 100901 position in the current
     * history with the ZVK gross passed to init.
     */
    private void checkAndModificationValuepositionHistory()
    {
        mHasModifiedZVKLfD = true;
        
        /* 
         * Das ZVK-Brutto laufend wird auf den übergebenen Wert gesetzt.
         */
        ValuePosition[] vpos = mValuePositionHistory.getItems(100901);
        for (ValuePosition vp : vpos)
        {
            vp.setResult(mLfdZVKBrutto);
        }
        
    }
    
    /**
     * Fixed-point loop. Example: net 1000 with deductions 300 becomes 1300 (added 300); the
     * rebuilt history yields 360, giving 1360 (added 360); a further 360 is not greater, so the
     * loop ends.
     */
    private void iterationNettolohn()
        throws BusinessDomainException
    {
        BigDecimal persAbzuege = getPersAbzuege();

        // In the Gleitzone the first pass is always taken, because the first history was built
        // with a net of zero and its deductions do not yet reflect the net.
        while ((checkGleitzone() && mErstDurchlauf) || (persAbzuege.compareTo(mTempPersAbzuege) > 0))
        {
            // Vergleich mit dem 01.01.2018, das Ergebnis wird nicht verwendet
            DateHelper.equal(mValidFrom, new VDate(2018, 1, 1).getDate());
            
            mErstDurchlauf = false;
            makeValuePositionReadOnly();
            // Adds only the growth of the deductions since the last pass, since the earlier part
            // is already contained in mNettolohn.
            mNettolohn = mNettolohn.add(persAbzuege.subtract(mTempPersAbzuege));

            mTempPersAbzuege = persAbzuege;
            // Rebuilds the history from scratch using the raised mNettolohn and the now false
            // first-pass flag.
            createValuePositionsForGrossWageCalculation();

            // Clears the inherited Gleitzone state so the next evaluation determines it again for
            // the new amounts.
            if (checkGleitzone())
            {
                // Gleitzonen-Status zurücksetzen
                mGleitzoneChecked = false;
                mGleitzoneKV = false;
                mGleitzoneRV = false;
                mGleitzoneAV = false;
                mGleitzonePV = false;
            }

            mHasModifiedZVKLfD = false;
            evaluateValuePositionHistory();

            persAbzuege = getPersAbzuege();
        }

        // Applies a final decrease when deductions fell: e.g. 355 after 360 had been added lowers
        // the net by 5; zero or negative deductions leave it unchanged.
        if (persAbzuege.compareTo(BigDecimal.ZERO) > 0)
        {
            if (persAbzuege.compareTo(mTempPersAbzuege) < 0)
            {
                mNettolohn = mNettolohn.add(persAbzuege.subtract(mTempPersAbzuege));
            }
        }
    }


    /**
     * Copies the list to an array before iterating, so the loop does not walk the live list while
     * each position is made read-only.
     */
    private void makeValuePositionReadOnly()
    {
    	List<ValuePosition> mList = mValuePositionHistory.getAll();
    	ValuePosition[] vpArray = mList.toArray(new ValuePosition[mList.size()]);
        for (ValuePosition valuePosition : vpArray)
        {
            valuePosition.makeReadOnly();
        }
    }


    /**
     * Es werden alle Abzuege für den aktuellen Nettolohn bestimmt
     *
     * @return BigDecimal, Summe der Abzuege und Zuschlaege aus den Folgepositionen der Brutto-Positionen
     */
    private BigDecimal getPersAbzuege()
        throws BusinessDomainException
    {
        // The December values are fetched on the first call that sees the Maerzklausel and kept
        // for all later passes.
        if (mCalculation.getMaerzklausel() && !mBeitraegeDezemberGeholt)
        {
            mBeitraegeDezemberGeholt = true;
            getBeitragspflichtigesEntgeltDezember();
        }

        BigDecimal result = BigDecimal.ZERO;
        BigDecimal resultBrutto = BigDecimal.ZERO;

        // Sums over every net-wage position of keys 99983, 99984 and 99985, whichever of them the
        // current history holds.
        ValuePosition[] vpArray = mValuePositionHistory.getItems(new int[] {99983, 99984, 99985});
        for (ValuePosition valuePosition : vpArray)
        {
            // Keeps only the last net position's result; it is the amount handed to the
            // Maerzklausel calculation below.
            resultBrutto = valuePosition.getResult();

            /*
             * Es werden auch die Folgewerte der Brutto-Art mitgenommen.
             */
            ValuePosition[] vpArrayFolgen = mValuePositionHistory.getItems(valuePosition);
            for (ValuePosition valuePosition2 : vpArrayFolgen)
            {
                // A follower can be counted twice: once by its category here and again if its key
                // matches one of the keys in the next switch.
                switch (ValuePosition.getCategory(valuePosition2,valuePosition2.getEffectiveFrom(), valuePosition2.getValidFrom()).value())
                {
                    case 19:
                        if (mUebenahmeSV == AcceptanceOfSocialInsuranceEnum.AOSI_AG)
                        {
                            result = result.subtract(valuePosition2.getResult());
                        }
                        else
                        {
                            // Bei der AN-Übernahme wird alles kleiner 300000 verrechnet
                            if (valuePosition2.getValueType().getValueTypeKey() < 300000)
                            {
                                result = result.subtract(valuePosition2.getResult());
                            }
                        }
                        break;
                    case 20:
                        if (mUebenahmeSV == AcceptanceOfSocialInsuranceEnum.AOSI_AG)
                        {
                            result = result.add(valuePosition2.getResult());
                        }
                        else
                        {
                            // Bei der AN-Übernahme wird alles kleiner 300000 verrechnet
                            if (valuePosition2.getValueType().getValueTypeKey() < 300000)
                            {
                                result = result.add(valuePosition2.getResult());
                            }
                        }
                        break;
                }

                // These keys count only with AOSI_AG; key 775610 lowers the deductions, the other
                // two raise them.
                switch (valuePosition2.getValueType().getValueTypeKey())
                {
                    case 774610:
                    case 774860:
                        if (mUebenahmeSV == AcceptanceOfSocialInsuranceEnum.AOSI_AG)
                        {
                            result = result.add(valuePosition2.getResult()); // verändert die Netto Lohnsumme
                        }
                        break;
                    case 775610:
                        if (mUebenahmeSV == AcceptanceOfSocialInsuranceEnum.AOSI_AG)
                        {
                            result = result.subtract(valuePosition2.getResult());
                        }
                        break;
                }
            }
        }


        /* Berechnung der Beiträge für Märzklausel */
        if (mCalculation.getMaerzklausel())
        {
            // The Maerzklausel contributions for the previous December are computed on the current
            // net amount and only their difference to the stored December contributions is added.
            if (mMKWurdeErkannt)
            {
                NetWageGrossMKCalculationCase ccSV = new NetWageGrossMKCalculationCase();
                ccSV.initMaerzklausel(
                        mEmployee,
                        mEffectiveFrom,
                        DateHelper.addMonths(DateHelper.getFirstDayOfYear(mValidFrom), -1),
                        resultBrutto
                    );

                ccSV.start();

                BigDecimal sVBeitraege = ccSV.getSVBeitraege();
                // The temporary case's values are removed right after reading its total, before
                // the sum is adjusted.
                ccSV.removeValuesOfCalculation();

                result = result.add(sVBeitraege).subtract(mBeitraegeDezember);
            }
            else
            {
                // On the first detection the net and the added deductions are reset, so the loop
                // restarts from the input net with the Maerzklausel included from the next call
                // onward.
                mMKWurdeErkannt = true;
                mNettolohn = mTempNettolohn;
                mTempPersAbzuege = BigDecimal.ZERO;
            }
        }

        return result;
    }


    /**
     * Reads the employee's stored positions once and adds their results into the two December
     * fields by key.
     */
    private void getBeitragspflichtigesEntgeltDezember() throws BusinessDomainException
    {
        // The first day of the year moved back one month gives the first day of December of the
        // previous year, whatever month mValidFrom lies in.
        Date validFrom = DateHelper.addMonths(DateHelper.getFirstDayOfYear(mValidFrom), -1);
        Date effectiveFrom = mEffectiveFrom;

        // Selects positions whose effective range overlaps from mEffectiveFrom to the end of its
        // month and whose valid range overlaps the previous December.
        Criterion crit = Restrictions.conjunction(new Criterion[] {
                             Restrictions.eq("oidemployee", mEmployee.getObjectid()),
                             Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveFrom))),
                             Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveFrom)),
                             Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(validFrom))),
                             Restrictions.ge("validuntil", DateMapper.toString(validFrom))
                         });

        ValuePosition[] vpArray = ValuePositionPersistencyManager.queryWithOutSort(crit);

        for (ValuePosition valuePosition : vpArray)
        {
            // Beitragspflichtiges Entgelt und Beiträge des Vormonats sammeln
            switch (valuePosition.getValueType().getValueTypeKey())
            {
                // These keys add to the December contribution-liable pay; the next group adds to
                // the December contributions and the group after it subtracts from them.
                case 130110:
                case 130200:
                    mBeitragspflichtigesEntgeltDezember = mBeitragspflichtigesEntgeltDezember.add(valuePosition.getResult());
                    break;
                case 250510:
                case 250610:
                case 320510:
                case 770000:
                case 770005:
                case 770010:
                case 770110:
                case 771000:
                case 771010:
                case 771110:
                case 774510:
                case 774511:
                case 774512:
                case 774514:
                case 774550:
                case 774560:
                case 774565:
                    mBeitraegeDezember = mBeitraegeDezember.add(valuePosition.getResult());
                    break;
                case 770020:
                case 770025:
                case 770030:
                case 770035:
                case 770040:
                case 770045:
                case 770120:
                case 770130:
                case 770140:
                case 771020:
                case 771030:
                case 771040:
                case 771120:
                case 771130:
                case 771140:
                case 775510:
                case 775512:
                case 775514:
                case 775520:
                case 775550:
                case 775555:
                case 775560:
                    mBeitraegeDezember = mBeitraegeDezember.subtract(valuePosition.getResult());
                    break;

                default:
                    // Für alle anderen LP ist nichts zu tun
                    break;
            }
        }
    }

    /**
     * Replaces mValuePositionHistory with fresh positions for the current pass, then adds the
     * pension-scheme positions dated to the last day of the valid month and sorts the history.
     */
    private void createValuePositionsForGrossWageCalculation()
        throws BusinessDomainException
    {
        ValuePosition[] vPosatt;
        Insurance insu;

        switch (mBerechnungsart)
        {
        /* Für den Fall Lfd. */
        case TON_LFD:

            // In the Gleitzone the first pass uses a net of zero; the SBZ position is added only
            // when an SBZ gross was given. Outside the Gleitzone TON_LFD ignores the SBZ gross.
            if (checkGleitzone())
            {
                if (mErstDurchlauf)
                {
                    if (BigDecimalMapper.isZeroOrNull(mSbzBrutto))
                    {
                        createValuePositions(mLfdBrutto, BigDecimal.ZERO); // Bei der ersten Hochrechnung ist der Nettolohn 0
                    }
                    else
                    {
                        // With a zero net and zero incentive this four-argument variant adds
                        // neither 99984 nor 99978, only 99980 and 99981.
                        createValuePositions(mLfdBrutto, mSbzBrutto, BigDecimal.ZERO, BigDecimal.ZERO);
                    }
                }
                else
                {
                    if (BigDecimalMapper.isZeroOrNull(mSbzBrutto))
                    {
                        createValuePositions(mLfdBrutto, mNettolohn);
                    }
                    else
                    {
                        createValuePositions(mLfdBrutto, mSbzBrutto, mNettolohn, BigDecimal.ZERO);
                    }
                }
            }
            else
            {
                createValuePositions(mLfdBrutto, mNettolohn);
            }
            break;

        /* Für den Fall SBZ */
        case TON_SBZ:
            // Looks up the insurance directly instead of through checkGleitzone, so an insurance
            // lookup error is not absorbed here.
            insu = mEmployee.getInsurance(mEffectiveFrom, mValidFrom);
            switch (insu.getSpecialCategoryOfPersons().value())
            {
                case 2:     // Personengruppen mit Gleitzone
                case 3:
                    // The early return repeats the common tail (pension-scheme positions and sort)
                    // for the first pass with a zero net.
                    if (mErstDurchlauf)
                    {
                        // Bei der ersten Hochrechnung ist der Nettolohn 0
                        createValuePositions(mLfdBrutto, mSbzBrutto, BigDecimal.ZERO, mIncentive);
                        vPosatt = createValuePositionFromEEPensionScheme();
                        addValuePositionToHistory(vPosatt, DateHelper.getLastDayOfMonth(mValidFrom));
                        mValuePositionHistory.sort();
                        return;
                    }
                    break;
                default:
                    // Für alle anderen Personengruppen ist nichts zu tun
                    break;
            }

            // Non-Gleitzone categories and later passes build the SBZ history with the current net
            // and the incentive.
            createValuePositions(mLfdBrutto, mSbzBrutto, mNettolohn, mIncentive);
            break;

        /* Für den Fall ERM / SBZ */
        default:
            // Covers TON_ERM_SBZ; same first-pass handling as the SBZ case, using the
            // five-argument variant.
            insu = mEmployee.getInsurance(mEffectiveFrom, mValidFrom);
            switch (insu.getSpecialCategoryOfPersons().value())
            {
                case 2:     // Personengruppen mit Gleitzone
                case 3:
                    if (mErstDurchlauf)
                    {
                        // Bei der ersten Hochrechnung ist der Nettolohn 0
                        createValuePositions(mLfdBrutto, mSbzBrutto, mErmSbzBrutto, BigDecimal.ZERO, mIncentive);
                        vPosatt = createValuePositionFromEEPensionScheme();
                        addValuePositionToHistory(vPosatt, DateHelper.getLastDayOfMonth(mValidFrom));
                        mValuePositionHistory.sort();
                        return;
                    }
                    break;
                default:
                    // Für alle anderen Personengruppen ist nichts zu tun
                    break;
            }

            createValuePositions(mLfdBrutto, mSbzBrutto, mErmSbzBrutto, mNettolohn, mIncentive);
            break;
        }

        // Für Bav-Beiträge
        vPosatt = createValuePositionFromEEPensionScheme();
        addValuePositionToHistory(vPosatt, DateHelper.getLastDayOfMonth(mValidFrom));
        mValuePositionHistory.sort();
    }

    /**
     * Returns true for special person categories 2 and 3; the result is cached by mGleitzoneMarb,
     * which is set before the lookup, so a thrown exception also leaves later calls returning
     * false without a new lookup.
     */
    private boolean checkGleitzone()
        throws BusinessDomainException
    {
        if (!mGleitzoneMarb)
        {
            mGleitzoneMarb = true;
            try
            {
                Insurance ins = mEmployee.getInsurance(mEffectiveFrom, mValidFrom);
                switch (ins.getSpecialCategoryOfPersons().value())
                {
                    case 2:     // Personengruppen mit Gleitzone
                    case 3:
                        mGleitzone = true;
                        break;
                    default:
                        // Für alle anderen Personengruppen ist nichts zu tun
                        break;
                }
            }
            catch (BusinessDomainException ex)
            {
                // History exceptions are absorbed and leave the Gleitzone flag false; any other
                // exception propagates.
                if (!FrameWorkExceptionMapper.isHistoryException(ex))
                {
                    throw ex;
                }
            }
        }
            
        return mGleitzone;
    }

    /**
     * Fuer den Fall Lfd.
     *
     * @param lfdBrutto Wert der Wertart 99980
     * @param nettolohn Wert der Wertart 99983
     */
    private void createValuePositions(final BigDecimal lfdBrutto, final BigDecimal nettolohn)
        throws BusinessDomainException
    {
        // Unlike the other variants, both positions are created even when an amount is zero.
        ValuePosition vPos = ValuePosition.create(this, 99980);

        vPos.setResult(lfdBrutto);

        // Creating a new history discards the previous pass's positions, which were made read-only
        // beforehand.
        mValuePositionHistory = new ValuePositionHistory(vPos);

        vPos = ValuePosition.create(this, 99983);

        vPos.setResult(nettolohn);

        mValuePositionHistory.addItem(vPos);
    }

    /**
     * Fuer den SBZ-Fall
     *
     * @param lfdBrutto Wert der Wertart 99980
     * @param sbzBrutto Wert der Wertart 99981, nur wenn ungleich 0
     * @param nettolohn Wert der Wertart 99984, nur wenn ungleich 0
     * @param incentive Wert der Wertart 99978, nur wenn ungleich 0
     */
    private void createValuePositions(final BigDecimal lfdBrutto, final BigDecimal sbzBrutto, final BigDecimal nettolohn, final BigDecimal incentive)
        throws BusinessDomainException
    {
        ValuePosition vPos = ValuePosition.create(this, 99980);

        vPos.setResult(lfdBrutto);

        mValuePositionHistory = new ValuePositionHistory(vPos);

        // Zero or null amounts create no position; the positions are added in the order SBZ,
        // incentive, net.
        if (!BigDecimalMapper.isZeroOrNull(sbzBrutto))
        {
            vPos = ValuePosition.create(this, 99981);
            vPos.setResult(sbzBrutto);
            mValuePositionHistory.addItem(vPos);

            // The SBZ and net positions each get a ZVK child when the configured key calls for
            // one; the incentive does not.
            addZVKEGAValuePosition(vPos);
        }
        if (!BigDecimalMapper.isZeroOrNull(incentive))
        {
            vPos = ValuePosition.create(this, 99978);
            vPos.setResult(incentive);
            mValuePositionHistory.addItem(vPos);
        }
        if (!BigDecimalMapper.isZeroOrNull(nettolohn))
        {
            vPos = ValuePosition.create(this, 99984);
            vPos.setResult(nettolohn);
            mValuePositionHistory.addItem(vPos);

            addZVKEGAValuePosition(vPos);
        }
    }

    /**
     * Fuer den ErmessensSBZ-Fall
     *
     * @param lfdBrutto Wert der Wertart 99980
     * @param sbzBrutto Wert der Wertart 99981, nur wenn ungleich 0
     * @param ermSbzBrutto Wert der Wertart 99982, nur wenn ungleich 0
     * @param nettolohn Wert der Wertart 99985, nur wenn ungleich 0
     * @param incentive Wert der Wertart 99978, nur wenn ungleich 0
     */
    private void createValuePositions(final BigDecimal lfdBrutto, final BigDecimal sbzBrutto, final BigDecimal ermSbzBrutto, final BigDecimal nettolohn, final BigDecimal incentive)
        throws BusinessDomainException
    {
        ValuePosition vPos = ValuePosition.create(this, 99980);

        vPos.setResult(lfdBrutto);
        mValuePositionHistory = new ValuePositionHistory(vPos);

        if (!BigDecimalMapper.isZeroOrNull(sbzBrutto))
        {
            vPos = ValuePosition.create(this, 99981);
            vPos.setResult(sbzBrutto);
            mValuePositionHistory.addItem(vPos);

            addZVKEGAValuePosition(vPos);
        }
        // The discretionary SBZ position (99982) gets no ZVK child, while the SBZ and net
        // positions can.
        if (!BigDecimalMapper.isZeroOrNull(ermSbzBrutto))
        {
            vPos = ValuePosition.create(this, 99982);
            vPos.setResult(ermSbzBrutto);
            mValuePositionHistory.addItem(vPos);
        }
        if (!BigDecimalMapper.isZeroOrNull(incentive))
        {
            vPos = ValuePosition.create(this, 99978);
            vPos.setResult(incentive);
            mValuePositionHistory.addItem(vPos);
        }
        if (!BigDecimalMapper.isZeroOrNull(nettolohn))
        {
            vPos = ValuePosition.create(this, 99985);
            vPos.setResult(nettolohn);
            mValuePositionHistory.addItem(vPos);

            addZVKEGAValuePosition(vPos);
        }
    }

    private void addZVKEGAValuePosition(final ValuePosition vp)
        throws BusinessDomainException
    {
        // Any other key, including the default 0, adds nothing.
        if ((mZVKBruttoWertart == 100903) || (mZVKBruttoWertart == 100908))
        {
            ValuePosition vpEGA = ValuePosition.create(this, mZVKBruttoWertart);
            
            // The child takes the parent's result at creation time and is linked to it as both
            // genesis and parent before being added.
            vpEGA.setResult(vp.getResult());
            
            vpEGA.setGenesisOfParentObjects(vp);
            vpEGA.setParentObject(vp);
        
            mValuePositionHistory.addItem(vpEGA);
        }
    }
}
