/*
 * Computes the pension-insurance (RV) relevant current pay of one value position for an employee
 * (marb) and caps it at a contribution ceiling pro-rated over mRvTage. ermittel first reads
 * mRvTage, then has ermittleRvBbg set mRvBbg and record the ceiling as value positions. It then
 * totals the month's earlier results, offsets a negative result against amounts buffered as over
 * the ceiling, and caps the current result. The capped amount goes to CalculationLibrary, to a
 * follow-up position of type 360100 and to new positions chosen by the employee's marbBgrRv and
 * marbPgs codes.
 */
package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.GlobalLibrary;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;
import com.dravodor.personnel.domain.evaluation.mapper.EvaluationExceptionMapper;
import com.dravodor.personnel.domain.evaluation.mapper.ValueTypeHelper;
import com.dravodor.personnel.domain.typeofvalue.ValueType;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ErmittlungRVEntgeltMehrarbeitFormula {

    private static final BigDecimal DREISSIG = BigDecimal.valueOf(30);

    private final CalculationLibrary callib;
    private final EmployeeLibrary eelib;
    private final GlobalLibrary gllib;
    private final ValuePositionLibrary wplib;

    /**
     * tempRvBBG, mRvBbg, mRvTage, rvEntgeltLfd, ueberBBG, bisherErmitteltesRVEntgeltLfd and
     * differenz start at zero and are never reset, so the sums in ueberBBG and
     * bisherErmitteltesRVEntgeltLfd hold for one ermittel call on a fresh instance.
     */
    private BigDecimal tempRvBBG = BigDecimal.ZERO;

    private BigDecimal mRvBbg = BigDecimal.ZERO;
    private BigDecimal mRvTage = BigDecimal.ZERO;

    private BigDecimal rvEntgeltLfd = BigDecimal.ZERO;
    private BigDecimal ueberBBG = BigDecimal.ZERO;

    private BigDecimal bisherErmitteltesRVEntgeltLfd = BigDecimal.ZERO;
    private BigDecimal differenz = BigDecimal.ZERO;

    public ErmittlungRVEntgeltMehrarbeitFormula(final CalculationLibrary calculationLibrary, final EmployeeLibrary employeeLibrary, final GlobalLibrary globalLibrary, final ValuePositionLibrary valuePositionLibrary) {
        this.callib = calculationLibrary;
        this.eelib = employeeLibrary;
        this.gllib = globalLibrary;
        this.wplib = valuePositionLibrary;
    }

    public void ermittel() throws BusinessDomainException {
        // mRvTage must be read before ermittleRvBbg, because every pro-rated ceiling there is
        // multiplied by it.
        mRvTage = wplib.rvTageMarbLfd();
        ermittleRvBbg();
        // A zero ceiling forces a zero RV pay. This happens, for example, when marbBgrRv is 0,
        // krkTyp is 6 and the Knappschaft flag is false. The earlier-results sum is still zero
        // here and no new positions are added.
        if (mRvBbg.compareTo(BigDecimal.ZERO) == 0) {
            rvEntgeltLfd = BigDecimal.ZERO;
            callib.result(rvEntgeltLfd);
            callib.factor1(mRvTage);
            callib.summeErgebnisseAlsBasisFuerDifferenzbildung(bisherErmitteltesRVEntgeltLfd);
            modifiziereUmlage(rvEntgeltLfd, mRvTage);
        } else {
            // Collects this month's earlier positions up to the current one, for the value types
            // 327510, 327550, 327555 and the current position's own type. Their results are summed
            // as the RV pay already determined this month.
            final ValuePosition[] vpArray = wplib.wpAusWPListeBisUebergebeneWP(wplib.wirksamAb(), wplib.wirksamBis(), DateHelper.getFirstDayOfMonth(wplib.gueltigAb()), DateHelper.getLastDayOfMonth(wplib.gueltigAb()), wplib.wertPosition(), aufgelaufeneWertarten());
            for (final ValuePosition lElement : vpArray) {
                bisherErmitteltesRVEntgeltLfd = bisherErmitteltesRVEntgeltLfd.add(lElement.getResult());
            }
            // A negative current result is first offset against the buffered amounts of earlier
            // positions that lay above the ceiling.
            if (wplib.result().compareTo(BigDecimal.ZERO) < 0) {
                for (final ValuePosition lElement : vpArray) {
                    if (lElement.getBufferResult() != null) {
                        ueberBBG = ueberBBG.add(lElement.getBufferResult());
                    }
                }
                // Example: result -100 with 60 buffered gives 60 not greater than 100, so the
                // buffer becomes -60 and the result -40. With 150 buffered, 150 > 100, so the
                // buffer becomes -100 and the result 0.
                if (ueberBBG.compareTo(wplib.result().negate()) > 0) {
                    wplib.wertPosition().setBufferResult(wplib.result());
                    wplib.result(BigDecimal.ZERO);
                } else {
                    wplib.wertPosition().setBufferResult(ueberBBG.negate());
                    wplib.result(wplib.result().add(ueberBBG));
                }
            }
            // Caps the month total at mRvBbg. Example: ceiling 7550, earlier 7000, result 800
            // gives 7800 > 7550, so differenz is 550, the RV pay is 550 and the remaining 250 is
            // buffered on the position.
            if (bisherErmitteltesRVEntgeltLfd.add(wplib.result()).compareTo(mRvBbg) <= 0) {
                rvEntgeltLfd = wplib.result();
            } else {
                differenz = mRvBbg.subtract(bisherErmitteltesRVEntgeltLfd);
                // A zero difference means earlier positions already used the whole ceiling, so the
                // entire result is buffered. The difference can also be negative if earlier
                // results exceed the ceiling. In that case it is taken as the pay as it stands.
                if (differenz.compareTo(BigDecimal.ZERO) == 0) {
                    rvEntgeltLfd = BigDecimal.ZERO;
                    wplib.wertPosition().setBufferResult(wplib.result());
                } else {
                    rvEntgeltLfd = differenz;
                    wplib.wertPosition().setBufferResult(wplib.result().subtract(differenz));
                }
            }
            // Reports the capped pay, the RV days and the earlier-results sum to the calculation
            // library, then mirrors the pay and days onto the 360100 follow-up position.
            callib.result(rvEntgeltLfd);
            callib.factor1(mRvTage);
            callib.summeErgebnisseAlsBasisFuerDifferenzbildung(bisherErmitteltesRVEntgeltLfd);
            modifiziereUmlage(rvEntgeltLfd, mRvTage);
            // Summiert lfd. RV-Entgelte; bei Ueberschreiten der Geringverdienergrenze ist grvImLimit false
            boolean grvImLimit = false;
            // Sums the results of all positions of the current value type in the month, read from
            // the list or the database. Once the running sum exceeds svGeringverdienerGrenze, the
            // flag is cleared and stays false, even if later negative results lower the sum again.
            if (eelib.isMarbGeringverdiener()) {
                grvImLimit = true;
                BigDecimal lfdRVEntgeltImMonat = BigDecimal.ZERO;
                final ValuePosition[] vPArray = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(), DateHelper.getFirstDayOfMonth(wplib.gueltigAb()), DateHelper.getLastDayOfMonth(wplib.gueltigAb()));
                for (final ValuePosition lElement : vPArray) {
                    if (wplib.wertartenNummer() == lElement.getValueType().getValueTypeKey()) {
                        lfdRVEntgeltImMonat = lfdRVEntgeltImMonat.add(lElement.getResult());
                        if (lfdRVEntgeltImMonat.compareTo(gllib.svGeringverdienerGrenze()) > 0) {
                            grvImLimit = false;
                        }
                    }
                }
            }
            // Adds new positions carrying rvEntgeltLfd, with value types chosen first by marbBgrRv
            // and then by marbPgs. The threshold flag only matters for groups 102, 105 and 121.
            switch (eelib.marbBgrRv()) {
            case 1:
            case 2:
                switch (eelib.marbPgs()) {
                case 102:
                case 105:
                    if (!grvImLimit) {
                        wplib.addNeueWertPosition(328510, rvEntgeltLfd);
                        wplib.addNeueWertPosition(329510, rvEntgeltLfd);
                    } else {
                        wplib.addNeueWertPosition(329520, rvEntgeltLfd);
                    }
                    break;
                case 109:
                    wplib.addNeueWertPosition(328512, rvEntgeltLfd);
                    wplib.addNeueWertPosition(329512, rvEntgeltLfd);
                    break;
                case 121:
                    if (!grvImLimit) {
                        // Person group 121 may not exceed the low-earner threshold, so the
                        // evaluation stops with a domain exception that carries the pay and the
                        // threshold.
                        throw EvaluationExceptionMapper.makePersonGroupe121PermanentPaymentOverGeneralMarginalValueOfLowIncomeEarners(rvEntgeltLfd, gllib.svGeringverdienerGrenze());
                    }
                    wplib.addNeueWertPosition(329520, rvEntgeltLfd);
                    break;
                case 122:
                    wplib.addNeueWertPosition(329520, rvEntgeltLfd);
                    break;
                default:
                    if (eelib.isBufdi()) {
                        wplib.addNeueWertPosition(329520, rvEntgeltLfd);
                    } else {
                        wplib.addNeueWertPosition(328510, rvEntgeltLfd);
                        wplib.addNeueWertPosition(329510, rvEntgeltLfd);
                    }
                    break;
                }
                break;
            case 3:
            case 4:
                wplib.addNeueWertPosition(329510, rvEntgeltLfd);
                break;
            case 5:
            case 6:
                switch (eelib.marbPgs()) {
                case 109:
                    wplib.addNeueWertPosition(329512, rvEntgeltLfd);
                    break;
                default:
                    wplib.addNeueWertPosition(329510, rvEntgeltLfd);
                    break;
                }
                break;
            // Any other marbBgrRv value adds no position, although the results above have already
            // been reported.
            default:
                break;
            }
        }
    }

    /**
     * Sets mRvBbg and, in most paths, records it as a 327590 position with mRvTage as days. A
     * 327591 position is added only when the current position lies in the calculation month and
     * interruption days were evaluated. That position carries the ceiling for those days, computed
     * by the same path's formula.
     */
    private void ermittleRvBbg() throws BusinessDomainException {
        // With multiple employment, and krkTyp not 6, the ceiling is split between employers by
        // rvBBGBeiBeitragsteilung instead of taken pro rata directly.
        if (eelib.isMehrfachbeschaeftigt() && gllib.krkTyp() != 6) {
            mRvBbg = rvBBGBeiBeitragsteilung();
            wplib.addNeueWertPosition(327590, BigDecimal.ZERO, BigDecimal.ZERO, mRvTage, BigDecimal.ZERO, mRvBbg, true);
            if (DateHelper.between(wplib.gueltigAb(), DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb()), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb())) && callib.getCalculationCase().isSVTageUnterbrechungEvaluated()) {
                tempRvBBG = rvBBGBeiBeitragsteilung(callib.getCalculationCase().getSVTageUnterbrechung());
                wplib.addNeueWertPosition(327591, BigDecimal.ZERO, BigDecimal.ZERO, callib.getCalculationCase().getSVTageUnterbrechung(), BigDecimal.ZERO, tempRvBBG, true);
            }
        } else {
            switch (eelib.marbBgrRv()) {
            // For marbBgrRv 0 the ceiling is computed but no 327590 or 327591 position is written.
            case 0:
                switch (gllib.krkTyp()) {
                case 6:
                    if (eelib.marbErhBeitrErmKnappschRV()) {
                        // Pro-rates the monthly ceiling to a 30-day month at two decimals.
                        // Example: ceiling 9000 with 15 days gives 9000 × 15 / 30 = 4500.00.
                        mRvBbg = gllib.svBbgKnappschaft().multiply(mRvTage).divide(DREISSIG, 2, RoundingMode.HALF_UP);
                    }
                    break;
                default:
                    mRvBbg = gllib.svBbgRvAv().multiply(mRvTage).divide(DREISSIG, 2, RoundingMode.HALF_UP);
                    break;
                }
                break;
            default:
                switch (gllib.krkTyp()) {
                case 6:
                    // The break sits inside the if, so krkTyp 6 without the Knappschaft flag falls
                    // through to the default branch and uses the general RV/AV ceiling.
                    if (eelib.marbErhBeitrErmKnappschRV()) {
                        mRvBbg = gllib.svBbgKnappschaft().multiply(mRvTage).divide(DREISSIG, 2, RoundingMode.HALF_UP);
                        wplib.addNeueWertPosition(327590, BigDecimal.ZERO, BigDecimal.ZERO, mRvTage, BigDecimal.ZERO, mRvBbg, true);
                        if (DateHelper.between(wplib.gueltigAb(), DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb()), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb())) && callib.getCalculationCase().isSVTageUnterbrechungEvaluated()) {
                            tempRvBBG = gllib.svBbgKnappschaft().multiply(callib.getCalculationCase().getSVTageUnterbrechung()).divide(DREISSIG, 2, RoundingMode.HALF_UP);
                            wplib.addNeueWertPosition(327591, BigDecimal.ZERO, BigDecimal.ZERO, callib.getCalculationCase().getSVTageUnterbrechung(), BigDecimal.ZERO, tempRvBBG, true);
                        }
                        break;
                    }
                default:
                    mRvBbg = gllib.svBbgRvAv().multiply(mRvTage).divide(DREISSIG, 2, RoundingMode.HALF_UP);
                    wplib.addNeueWertPosition(327590, BigDecimal.ZERO, BigDecimal.ZERO, mRvTage, BigDecimal.ZERO, mRvBbg, true);
                    if (DateHelper.between(wplib.gueltigAb(), DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb()), DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb())) && callib.getCalculationCase().isSVTageUnterbrechungEvaluated()) {
                        tempRvBBG = gllib.svBbgRvAv().multiply(callib.getCalculationCase().getSVTageUnterbrechung()).divide(DREISSIG, 2, RoundingMode.HALF_UP);
                        wplib.addNeueWertPosition(327591, BigDecimal.ZERO, BigDecimal.ZERO, callib.getCalculationCase().getSVTageUnterbrechung(), BigDecimal.ZERO, tempRvBBG, true);
                    }
                    break;
                }
            }
        }
    }

    private ValueType[] aufgelaufeneWertarten() throws BusinessDomainException {
        // The current position's own value type is included so that earlier positions of the same
        // type count toward the month's sum.
        return ValueTypeHelper.getValueTypes(new int[] { 327510, 327550, 327555, wplib.wertartenNummer() });
    }

    /**
     * Only takes effect when a 360100 follow-up position exists for this position; otherwise
     * nothing changes.
     */
    private void modifiziereUmlage(final BigDecimal rvEntgeltLfd, final BigDecimal rvTage) throws BusinessDomainException {
        final ValuePosition vp = wplib.folgeWertartVomGenesis(360100);
        if (vp != null) {
            vp.setResult(rvEntgeltLfd);
            vp.setFactor1(rvTage);
        }
    }

    private BigDecimal rvBBGBeiBeitragsteilung() throws BusinessDomainException {
        return rvBBGBeiBeitragsteilung(wplib.rvTageMarb());
    }

    /**
     * Scales the ceiling by this employer's share of the combined current pay. Example: ceiling
     * 7550, own pay 5000, other employer 5000 gives a total of 10000 > 7550, so the result is 7550
     * × 5000 / 10000 = 3775.00. At or below the ceiling, the full ceiling is returned, which also
     * avoids dividing by a zero total.
     */
    private BigDecimal rvBBGBeiBeitragsteilung(final BigDecimal rvTage) throws BusinessDomainException {
        BigDecimal rvBBG = BigDecimal.ZERO;
        ValuePosition[] vpArray = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(), DateHelper.getFirstDayOfMonth(wplib.gueltigAb()), DateHelper.getLastDayOfMonth(wplib.gueltigAb()), ValueTypeHelper.getValueTypes(new int[] { 129200 }));
        BigDecimal mEntgeltLfdAndererAG = BigDecimal.ZERO;
        for (final ValuePosition lElement : vpArray) {
            mEntgeltLfdAndererAG = mEntgeltLfdAndererAG.add(lElement.getResult());
        }
        // The other employer's pay (type 129200) is pro-rated to the SV days when these differ
        // from 30. Example: 3000 with 15 days gives 1500.00.
        if (wplib.svTage().compareTo(DREISSIG) != 0) {
            mEntgeltLfdAndererAG = mEntgeltLfdAndererAG.multiply(wplib.svTage()).divide(DREISSIG, 2, RoundingMode.HALF_UP);
        }
        vpArray = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(), DateHelper.getFirstDayOfMonth(wplib.gueltigAb()), DateHelper.getLastDayOfMonth(wplib.gueltigAb()), ValueTypeHelper.getValueTypes(new int[] { 130510 }));
        BigDecimal mEntgeltLfdEigenerAG = BigDecimal.ZERO;
        for (final ValuePosition lElement : vpArray) {
            mEntgeltLfdEigenerAG = mEntgeltLfdEigenerAG.add(lElement.getResult());
        }
        BigDecimal svBbg = BigDecimal.ZERO;
        // krkTyp 6 selects the Knappschaft ceiling, any other value the general RV/AV ceiling.
        if (gllib.krkTyp() == 6) {
            svBbg = gllib.svBbgKnappschaft().multiply(rvTage).divide(DREISSIG, 2, RoundingMode.HALF_UP);
        } else {
            svBbg = gllib.svBbgRvAv().multiply(rvTage).divide(DREISSIG, 2, RoundingMode.HALF_UP);
        }
        if (mEntgeltLfdEigenerAG.add(mEntgeltLfdAndererAG).compareTo(svBbg) > 0) {
            rvBBG = svBbg.multiply(mEntgeltLfdEigenerAG).divide(mEntgeltLfdEigenerAG.add(mEntgeltLfdAndererAG), 2, RoundingMode.HALF_UP);
        } else {
            rvBBG = svBbg;
        }
        return rvBBG;
    }

}
