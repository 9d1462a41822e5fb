/*
 * Computes the PV contributions for one value position and passes the employee share, employee
 * surcharge and employer share to the calculation library. pvbeitraege first has
 * ermittlePVEntgeltImMonat (through sammleValuePosition) sum the bases and the contribution
 * already booked by the month's positions of the same value type into three instance fields. It
 * then computes contributions on the cumulated bases and takes the booked amount off one share,
 * chosen by value type. The accumulators start at zero and are never reset, so a second
 * pvbeitraege call on the same instance adds the month's positions again.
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
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PVBeitragsermittlungGleitzone2022Formula {

    private final static BigDecimal ZWEI = BigDecimal.valueOf(2);
    private final static BigDecimal EINHUNDERT = BigDecimal.valueOf(100);

    private final CalculationLibrary mCalLib;
    private final EmployeeLibrary mEeLib;
    private final GlobalLibrary mGlLib;
    private final ValuePositionLibrary mVpLib;

    /**
     * Running totals over the month's positions of the same value type, filled by
     * ermittlePVEntgeltImMonat: employer base from sumOfBasicResult, employee base from
     * sumOfResult, and the booked contribution from result.
     */
    private BigDecimal mAufgelaufenesGesamtEntgeltAG;
    private BigDecimal mAufgelaufenesGesamtEntgeltAN;
    private BigDecimal mAufgelaufenerBeitrag;

    public PVBeitragsermittlungGleitzone2022Formula(EmployeeLibrary employeeLibrary, GlobalLibrary globalLibrary, CalculationLibrary calculationLibrary, ValuePositionLibrary valuePositionLibrary) {
        super();

        this.mAufgelaufenesGesamtEntgeltAG = BigDecimal.ZERO;
        this.mAufgelaufenesGesamtEntgeltAN = BigDecimal.ZERO;
        this.mAufgelaufenerBeitrag = BigDecimal.ZERO;
        this.mCalLib = calculationLibrary;
        this.mGlLib = globalLibrary;
        this.mEeLib = employeeLibrary;
        this.mVpLib = valuePositionLibrary;
    }

    public void pvbeitraege() throws BusinessDomainException {
        // The position's percentage slot carries the employer-side base and its result the
        // employee-side base; both are read before the month totals are added.
        BigDecimal gesBeitrPflEntgeltAG = mVpLib.prozentsatz();
        BigDecimal gesBeitrPflEntgeltAN = mVpLib.result();

        // Must run before the cumulation below, since it fills the three running totals.
        this.ermittlePVEntgeltImMonat(mVpLib.wertartenNummer());

        ValuePosition lVp = mVpLib.wertPosition();
        // A performance factor of exactly 100 selects the branch where the employer bears the full
        // contribution; that branch overwrites the factor with zero as a marker.
        boolean lAGA100Prozent = BigDecimalMapper.compareTo(lVp.getPerformanceFactor(), BigDecimal.valueOf(100)) == 0;

        // These are the fields ermittlePVEntgeltImMonat sums, so a later run in the same month
        // sees this position's own uncumulated bases.
        lVp.setSumOfBasicResult(gesBeitrPflEntgeltAG);
        lVp.setSumOfResult(gesBeitrPflEntgeltAN);

        gesBeitrPflEntgeltAG = gesBeitrPflEntgeltAG.add(this.mAufgelaufenesGesamtEntgeltAG);
        gesBeitrPflEntgeltAN = gesBeitrPflEntgeltAN.add(this.mAufgelaufenesGesamtEntgeltAN);

        BigDecimal pvAGA = BigDecimal.ZERO;
        BigDecimal pvANA = BigDecimal.ZERO;
        BigDecimal pvANAKiAbschlag = BigDecimal.ZERO;
        BigDecimal pvANZusatz = BigDecimal.ZERO;

        if (lAGA100Prozent) // AGA übernimmt 100%
        {
            // AG Anteil der Regulären Beitrag wird übergeben.
            pvAGA = gesBeitrPflEntgeltAG.multiply(mGlLib.svBsGesamtPV()).divide(EINHUNDERT, 2,
                    RoundingMode.HALF_UP);
            // The booked contribution is added here and may be taken off again by the value-type
            // switch below; e.g. base 1000 at a total rate of 3.05 gives 30.50 before the
            // addition.
            pvAGA = pvAGA.add(this.mAufgelaufenerBeitrag);
            mCalLib.pvAGProzentsatz(mGlLib.svBsGesamtPV());
            // Merker in Position
            lVp.setPerformanceFactor(BigDecimal.ZERO);
        } else {
            // Default even split of the total rate at four decimals, e.g. 3.05 gives 1.5250 for
            // each side.
            BigDecimal lVHSatzAna = mGlLib.svBsGesamtPV().divide(ZWEI, 4, RoundingMode.HALF_UP);
            BigDecimal lVHSatzAga = BigDecimal.ZERO;
            // For this Bundesland key the employee takes the remainder of the total, e.g. total
            // 3.05 with employer rate 1.025 leaves 2.025.
            if (mGlLib.bundeslandSchluesselBeschaeftigungsort() == 15) // abweichender AG-Satz des Bundeslands
            {
                lVHSatzAga = mGlLib.bulaPvAga();
                lVHSatzAna = mGlLib.svBsGesamtPV().subtract(lVHSatzAga);
            } else {
                lVHSatzAga = mGlLib.svBsGesamtPV().divide(ZWEI, 4, RoundingMode.HALF_UP);
            }

            // When this marker is 2 both rates are halved again, e.g. 1.5250 becomes 0.7625.
            if (mEeLib.marbBgrPv() == 2) {
                lVHSatzAna = lVHSatzAna.divide(ZWEI, 4, RoundingMode.HALF_UP);
                lVHSatzAga = lVHSatzAga.divide(ZWEI, 4, RoundingMode.HALF_UP);
            }

            // Both rates are applied to the employer base; the employee rate is then also applied
            // to the employee base, and the employer pays the difference.
            BigDecimal lPvGesamtAN = gesBeitrPflEntgeltAG.multiply(lVHSatzAna).divide(EINHUNDERT, 2,
                    RoundingMode.HALF_UP); // Beitrag auf Gleitzonenentgelt AG
            BigDecimal lPvGesamtAG = gesBeitrPflEntgeltAG.multiply(lVHSatzAga).divide(EINHUNDERT, 2,
                    RoundingMode.HALF_UP); // Beitrag auf AG Entgelt
            pvANA = gesBeitrPflEntgeltAN.multiply(lVHSatzAna).divide(EINHUNDERT, 2, RoundingMode.HALF_UP); // Beitrag
            // auf
            // AN
            // Entgelt

            BigDecimal vhSatz_pvAnaZusatz = BigDecimal.ZERO;
            // The childless surcharge applies only past the age check and without the
            // child-raising flag, and it is charged on the employer base.
            if (mEeLib.marbAelterDreiUndZwanzig() && !mEeLib.isMarbKindErz()) {
                vhSatz_pvAnaZusatz = mGlLib.svBsKinderlosPV();

                pvANZusatz = gesBeitrPflEntgeltAG.multiply(vhSatz_pvAnaZusatz).divide(EINHUNDERT, 2,
                        RoundingMode.HALF_UP);
            }

            BigDecimal vHSatzKinderabschlag = BigDecimal.ZERO;
            // The child discount applies only from the cut-off date on; it is charged on the
            // employee base.
            if (DateHelper.afterOrEqual(mCalLib.berchnungGueltigAb(), new VDate(2023, 6, 1).getDate())) {
                vHSatzKinderabschlag = mEeLib.pVAbschlagKinder(mCalLib.berchnungGueltigAb());
                pvANAKiAbschlag = gesBeitrPflEntgeltAN.multiply(vHSatzKinderabschlag).divide(EINHUNDERT, 2,
                        RoundingMode.HALF_UP);
            }

            // E.g. employer base 1000, employee base 800, both rates 1.5250: 15.25 + 15.25 - 12.20
            // = 18.30. The child discount is subtracted only afterwards, so it does not raise the
            // employer share.
            pvAGA = lPvGesamtAN.add(lPvGesamtAG).subtract(pvANA);
            pvANA = pvANA.subtract(pvANAKiAbschlag);

            // The employer percentage is reported only when nothing is left for the employee.
            if (BigDecimalMapper.isZeroOrNull(pvANA)) {
                mCalLib.pvAGProzentsatz(lVHSatzAna.add(lVHSatzAga));
            }

            // The reported employee rate is net of the child discount.
            mCalLib.pvANProzentsatz(lVHSatzAna.subtract(vHSatzKinderabschlag));

            mCalLib.pvANZusatzProzentsatz(vhSatz_pvAnaZusatz);
        }

        // bereits aufgelaufenen Beitrag abziehen
        switch (mVpLib.wertartenNummer()) {
            // Depending on the value type, the contribution booked earlier in the month comes off
            // exactly one of the three shares; other value types keep the full amounts.
            case 340514 ->
                    pvANA = pvANA.subtract(mAufgelaufenerBeitrag);

            case 340518 ->
                    pvANZusatz = pvANZusatz.subtract(mAufgelaufenerBeitrag);

            case 341514 ->
                    pvAGA = pvAGA.subtract(mAufgelaufenerBeitrag);

            default -> {
            }
        }

        // All three amounts are passed on, including zeros for shares the chosen branch did not
        // set.
        mCalLib.pvANBeitrag(pvANA);
        mCalLib.pvANZusatzBeitrag(pvANZusatz);
        mCalLib.pvAGBeitrag(pvAGA);
    }

    /**
     * A position counts toward the booked contribution when at least one of its bases is nonzero,
     * e.g. bases 0 and 50 with result 3.20 add 0 and 50 to the base totals and 3.20 to the booked
     * contribution.
     */
    private void ermittlePVEntgeltImMonat(final int valueType) throws BusinessDomainException {

        ValuePosition[] lVpArray = this.sammleValuePosition(ValueTypeHelper
                .getValueTypes(new int[]{valueType}));
        for (ValuePosition lElement : lVpArray) {
            if (!BigDecimalMapper.isZeroOrNull(lElement.getSumOfBasicResult())) {
                mAufgelaufenesGesamtEntgeltAG = mAufgelaufenesGesamtEntgeltAG.add(lElement
                        .getSumOfBasicResult());
            }

            if (!BigDecimalMapper.isZeroOrNull(lElement.getSumOfResult())) {
                mAufgelaufenesGesamtEntgeltAN = mAufgelaufenesGesamtEntgeltAN.add(lElement
                        .getSumOfResult());
            }

            if (!BigDecimalMapper.isZeroOrNull(lElement.getSumOfBasicResult())
                    || !BigDecimalMapper.isZeroOrNull(lElement.getSumOfResult())) {
                mAufgelaufenerBeitrag = mAufgelaufenerBeitrag.add(lElement.getResult());
            }
        }
    }

    /**
     * Sammle Werte 'Schatten' und 'normal -> DB.
     */
    private ValuePosition[] sammleValuePosition(final ValueType... valueTypes)
            throws BusinessDomainException {
        // Positions between the library's effective dates and within the calendar month of its
        // validity date, taken from the position list or the database.
        return mVpLib.wpAusWPListeOderDB(mVpLib.wirksamAb(), mVpLib.wirksamBis(),
                DateHelper.getFirstDayOfMonth(mVpLib.gueltigAb()), DateHelper
                        .getLastDayOfMonth(mVpLib.gueltigAb()), valueTypes);
    }

}
