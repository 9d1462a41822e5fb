/*
 * Recomputes yearly totals for one value position of a calculation case. It sums gross and tax
 * amounts month by month from other value positions over the year of the position, adds
 * carry-forward amounts, re-runs LohnsteuerErmittlung2010Formula on the yearly gross, and writes
 * paid-versus-new differences as new value positions. evaluate fills the accumulator fields
 * through ermittleJahresSteuerWerte, optionally ermittleErmJahresSteuerWerte, then
 * ermittleVortraegeBeiEintrittImJahr, and only then may ermittleJahresSteuerNeu and
 * erzeugeWertpositionen read them. When isBerechnungsmonatFuerLStJA is false,
 * kopierefestgeschriebeneWerte re-adds the positions already stored for the following month
 * instead.
 */
package com.dravodor.personnel.domain.evaluation;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.employee.tax.Tax;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.formula.LohnsteuerErmittlung2010Formula;
import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.GlobalLibrary;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;
import com.dravodor.personnel.domain.evaluation.libraryimpl.CalculationCheckImpl;
import com.dravodor.personnel.domain.evaluation.libraryimpl.CalculationLibraryImpl;
import com.dravodor.personnel.domain.evaluation.libraryimpl.EmployeeLibraryImpl;
import com.dravodor.personnel.domain.evaluation.libraryimpl.GlobalLibraryImpl;
import com.dravodor.personnel.domain.evaluation.libraryimpl.IGlobalLibraryImplFactory;
import com.dravodor.personnel.domain.evaluation.libraryimpl.ValuePositionLibraryImpl;
import com.dravodor.personnel.domain.evaluation.mapper.EvaluationExceptionMapper;
import com.dravodor.personnel.domain.evaluation.mapper.ValueTypeHelper;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;
import java.util.Date;

/**
 * All yearly totals live in instance fields that evaluate fills and reads within one call.
 * evaluate does not reset them at its start, so totals from an earlier call on the same instance
 * would carry over.
 */
public class ErmittlungLStJA implements EvaluationFormula {

    /**
     * _12 and ZWOELF hold the same value 12. _12 is the divisor in the pro-rata church tax step;
     * ZWOELF caps the counted months and multiplies the monthly minimum up to a year.
     */
    private static final BigDecimal _12 = BigDecimal.valueOf(12);
    private static final BigDecimal ZWEI = BigDecimal.valueOf(2);
    private static final BigDecimal ZWOELF = _12;
    /**
     * DREISSIG is only passed as the argument to mindestbetragKiStBeschaeftigungsort. EINHUNDERT
     * divides the rate product and the scaled minimum, each rounded down to 2 places.
     */
    private static final BigDecimal DREISSIG = BigDecimal.valueOf(30);
    private static final BigDecimal EINHUNDERT = BigDecimal.valueOf(100);


    /**
     * Set only from carry-forward data in ermittleVortraegeBeiEintrittImJahr; when true, evaluate
     * deletes the value position instead of computing new amounts.
     */
    private boolean mAusschlussDurchVorarbeitgeber = false;

    /**
     * Yearly gross: month results of 110510/110610/110630 (and 110620 in the extra branch) plus
     * carry-forward gross. It is also the result evaluate writes. In the copy branch it takes the
     * stored 110700 result instead.
     */
    private BigDecimal mJWLohnsteuerpflichtigBrutto = BigDecimal.ZERO;

    /**
     * The four mJWGezahlte* fields sum the 220/223/226/227 month positions and the carry-forward
     * amounts. erzeugeWertpositionen compares each one with its *Neu partner.
     */
    private BigDecimal mJWGezahlteLohnsteuer = BigDecimal.ZERO;

    private BigDecimal mJWGezahlteKirchensteuer = BigDecimal.ZERO;

    private BigDecimal mJWGezahlteKirchensteuerEhegatte = BigDecimal.ZERO;

    private BigDecimal mJWGezahlterSolZ = BigDecimal.ZERO;

    /**
     * The four *Neu fields are filled by ermittleJahresSteuerNeu from the formula outputs, scaled
     * back with movePointLeft(2). Church tax values are additionally rounded to 2 places.
     */
    private BigDecimal mJWLohnsteuerNeu = BigDecimal.ZERO;

    private BigDecimal mJWKirchensteuerNeu = BigDecimal.ZERO;

    private BigDecimal mJWKirchensteuerEhegatteNeu = BigDecimal.ZERO;

    private BigDecimal mJWSolZNeu = BigDecimal.ZERO;

    /**
     * Sum of the 110595 results over the year. Any positive sum makes evaluate delete the value
     * position before carry-forwards or recomputation.
     */
    private BigDecimal mJWAnzahlU = BigDecimal.ZERO;

    /**
     * Months counted from per-month Tax data plus carry-forward months, capped at 12 once
     * carry-forwards are added. Zero switches off all church tax differences; a value under 12
     * prorates the new church tax.
     */
    private BigDecimal mAnzKiStMonate = BigDecimal.ZERO;

    /**
     * Builds libraries that share the same value position and case; the global and value-position
     * libraries also receive eelib. It then either recomputes the year or copies stored values.
     * Each early exit either marks vPos read-only or deletes it through wplib, and sets no result.
     */
    public void evaluate(ValuePosition vPos, CalculationCase cCase) throws BusinessDomainException {

        ValuePosition mVPos = vPos;

        CalculationLibraryImpl callib = new CalculationLibraryImpl(mVPos, cCase);
        EmployeeLibraryImpl eelib = new EmployeeLibraryImpl(mVPos, cCase);
        IGlobalLibraryImplFactory glFac = UtilitiesManager
                .getBean("globalLibraryImplFactory", IGlobalLibraryImplFactory.class);
        GlobalLibraryImpl gllib = glFac.create(vPos, cCase, eelib);
        ValuePositionLibraryImpl wplib = new ValuePositionLibraryImpl(mVPos, cCase, eelib);
        CalculationCheckImpl calculationCheckImpl = new CalculationCheckImpl(callib, eelib, gllib,
                wplib);

        // True when journalizing does not reach past the end of the calculation month, so this
        // month may still be recomputed.
        boolean isBmgFuerLStJA = this.isBerechnungsmonatFuerLStJA(eelib.marbJournalisiertBis(), callib.berchnungGueltigAb());
        if (isBmgFuerLStJA) {

            // The exclusion check runs before any positions are read, so an excluded case is
            // frozen as it is.
            if (calculationCheckImpl.ausschlussLSTJA()) {
                vPos.makeReadOnly();
                return;
            }
                // Must run before the check below, because it is what fills mJWAnzahlU, together
                // with the yearly sums.
                ermittleJahresSteuerWerte(callib, wplib, mVPos);
                if (mJWAnzahlU.compareTo(BigDecimal.ZERO) > 0) {
                    wplib.loescheWertPosition(mVPos);
                    return;
                }

            // Only with this employee flag and a position valid from VDate(2008, 0, 1) onward are
            // the 620-series month positions added into the same totals.
            // ermittleVortraegeBeiEintrittImJahr applies the same condition to its carry-forwards.
            if (eelib.isMarbLStJA34EStG() && DateHelper.afterOrEqual(mVPos.getValidFrom(), new VDate(2008, 0, 1).getDate())) {

                    ermittleErmJahresSteuerWerte(wplib);

            }

            // The position is deleted only if the exception's error number is not 110 and the
            // entry date lies between the day after the first day of the year and the last day of
            // the year, as DateHelper.between defines it. Otherwise the exception is dropped and
            // processing continues with whatever carry-forward amounts were added before the
            // failure.
            try {
                ermittleVortraegeBeiEintrittImJahr(eelib, mVPos);
            } catch (BusinessDomainException e) {
                if (e.getErrorNumber() != 110
                        && DateHelper.between(eelib.marbEintritt(), DateHelper.tomorrow(DateHelper.getFirstDayOfYear(mVPos.getValidFrom())), DateHelper.getLastDayOfYear(mVPos.getValidFrom()))) {

                    wplib.loescheWertPosition(mVPos);
                    return;
                }
            }

            // Checked only after the carry-forward step, because that step is what sets the flag.
            if (mAusschlussDurchVorarbeitgeber) {
                wplib.loescheWertPosition(mVPos);
            } else {
                // The new amounts must exist before erzeugeWertpositionen compares them with the
                // paid totals.
                ermittleJahresSteuerNeu(callib, eelib, gllib);
                erzeugeWertpositionen(eelib, wplib);
                mVPos.setResult(mJWLohnsteuerpflichtigBrutto);
            }
        }
        else {

            // The month is already journalized past its end, so stored results are reproduced
            // rather than recomputed.
            kopierefestgeschriebeneWerte(callib, wplib);

            vPos.setResult(mJWLohnsteuerpflichtigBrutto);
        }

    }

    /**
     * Example: journalized through the end of the previous month gives true; journalized through
     * the last day of the calculation month itself also gives true (equal dates count).
     * Journalized into a later month gives false.
     */
    protected boolean isBerechnungsmonatFuerLStJA(Date marbJournalisiertBis, Date berchnungGueltigAb) {

        return DateHelper.beforeOrEqual(marbJournalisiertBis, DateHelper.getLastDayOfMonth(berchnungGueltigAb));

    }

    /**
     * Reads positions stored for the month after the calculation month that are valid within the
     * calculation month, and rebuilds them as new positions with unchanged results.
     */
    private void kopierefestgeschriebeneWerte(CalculationLibrary callib, ValuePositionLibrary wplib) throws BusinessDomainException {

        Date wirksamab = getWirksamAb(callib.berchnungGueltigAb());
        Date wirksambis = DateHelper.getLastDayOfMonth(wirksamab);
        ValuePosition[] vpArray = wplib.wpAusWPListeOderDB(wirksamab, wirksambis,
                callib.berchnungGueltigAb(),
                DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb()),
                ValueTypeHelper.getValueTypes(new int[]{
                        110700,
                        760100,
                        760110,
                        760120,
                        760130,
                        760400,
                        760410,
                        760420,
                        760430,
                        760450,
                        760460,
                        760470,
                        760480
                })
        );

        // 110700 only sets the gross used as the result. Each 760xxx result is re-added under its
        // own key. Any other key throws a wrong-value-type exception.
        for (ValuePosition vPos : vpArray) {
            switch (vPos.getValueType().getValueTypeKey()) {
                case 110700:
                    mJWLohnsteuerpflichtigBrutto = vPos.getResult();
                    break;
                case 760100:
                    wplib.addNeueWertPosition(760100, vPos.getResult());
                    break;
                case 760110:
                    wplib.addNeueWertPosition(760110, vPos.getResult());
                    break;
                case 760120:
                    wplib.addNeueWertPosition(760120, vPos.getResult());
                    break;
                case 760130:
                    wplib.addNeueWertPosition(760130, vPos.getResult());
                    break;
                case 760400:
                    wplib.addNeueWertPosition(760400, vPos.getResult());
                    break;
                case 760410:
                    wplib.addNeueWertPosition(760410, vPos.getResult());
                    break;
                case 760420:
                    wplib.addNeueWertPosition(760420, vPos.getResult());
                    break;
                case 760430:
                    wplib.addNeueWertPosition(760430, vPos.getResult());
                    break;
                case 760450:
                    wplib.addNeueWertPosition(760450, vPos.getResult());
                    break;
                case 760460:
                    wplib.addNeueWertPosition(760460, vPos.getResult());
                    break;
                case 760470:
                    wplib.addNeueWertPosition(760470, vPos.getResult());
                    break;
                case 760480:
                    wplib.addNeueWertPosition(760480, vPos.getResult());
                    break;
                default:
                    throw EvaluationExceptionMapper.makeWrongValueTypeDomaineException(
                            this.getClass().getName(), vPos.getValueType().getValueTypeKey());
            }
        }

    }

    /**
     * Gives the first day of the following month: a date in March yields the first of April, and a
     * last day of December yields the first of January of the next year.
     */
    protected Date getWirksamAb(Date gueltigAb) {

        return DateHelper.tomorrow(DateHelper.getLastDayOfMonth(gueltigAb));

    }

    /**
     * For each of four paid/new pairs, an equal pair adds nothing. Paid above new adds the
     * difference under the 7601x0 key; new above paid adds it under 7604x0, or under the
     * 76045x–76048x key when the employee's offset flag is set. Example: paid 1200.00 and new
     * 1150.00 give a 760100 position of 50.00.
     */
    private void erzeugeWertpositionen(EmployeeLibrary eelib, ValuePositionLibrary wplib) throws BusinessDomainException {

        if (mJWGezahlteLohnsteuer.compareTo(mJWLohnsteuerNeu) != 0) {
            if (mJWGezahlteLohnsteuer.compareTo(mJWLohnsteuerNeu) > 0) {
                BigDecimal diff = mJWGezahlteLohnsteuer.subtract(mJWLohnsteuerNeu);
                wplib.addNeueWertPosition(760100, BigDecimal.ZERO, BigDecimal.ZERO,
                        BigDecimal.ZERO, BigDecimal.ZERO, diff, true);
            } else {
                BigDecimal diff = mJWLohnsteuerNeu.subtract(mJWGezahlteLohnsteuer);
                // The flag only chooses between two keys for the same shortfall amount; the
                // difference itself is unchanged.
                if (!eelib.marbVerrgUnterzahlungLSt()) {
                    wplib.addNeueWertPosition(760400, BigDecimal.ZERO,
                            BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, diff, true);
                } else {
                    wplib.addNeueWertPosition(760450, BigDecimal.ZERO, BigDecimal.ZERO,
                            BigDecimal.ZERO, BigDecimal.ZERO, diff, true);
                }
            }
        }
        if (mJWGezahlterSolZ.compareTo(mJWSolZNeu) != 0) {
            if (mJWGezahlterSolZ.compareTo(mJWSolZNeu) > 0) {
                BigDecimal diff = mJWGezahlterSolZ.subtract(mJWSolZNeu);
                wplib.addNeueWertPosition(760110, BigDecimal.ZERO, BigDecimal.ZERO,
                        BigDecimal.ZERO, BigDecimal.ZERO, diff, true);
            } else {
                BigDecimal diff = mJWSolZNeu.subtract(mJWGezahlterSolZ);
                if (!eelib.marbVerrgUnterzahlungSolZ()) {
                    wplib.addNeueWertPosition(760410, BigDecimal.ZERO, BigDecimal.ZERO,
                            BigDecimal.ZERO, BigDecimal.ZERO, diff, true);
                } else {
                    wplib.addNeueWertPosition(760460, BigDecimal.ZERO,
                            BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, diff, true);
                }
            }
        }
        if (mJWGezahlteKirchensteuer.compareTo(mJWKirchensteuerNeu) != 0) {
            if (mJWGezahlteKirchensteuer.compareTo(mJWKirchensteuerNeu) > 0) {
                BigDecimal diff = mJWGezahlteKirchensteuer.subtract(mJWKirchensteuerNeu);
                wplib.addNeueWertPosition(760120, BigDecimal.ZERO, BigDecimal.ZERO,
                        BigDecimal.ZERO, BigDecimal.ZERO, diff, true);
            } else {
                BigDecimal diff = mJWKirchensteuerNeu.subtract(mJWGezahlteKirchensteuer);
                if (!eelib.marbVerrgUnterzahlungKiSt()) {
                    wplib.addNeueWertPosition(760420, BigDecimal.ZERO, BigDecimal.ZERO,
                            BigDecimal.ZERO, BigDecimal.ZERO, diff, true);
                } else {
                    wplib.addNeueWertPosition(760470, BigDecimal.ZERO,
                            BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, diff, true);
                }
            }
        }
        // The spouse pair uses marbVerrgUnterzahlungKiSt, the same flag as the employee's own
        // church tax pair.
        if (mJWGezahlteKirchensteuerEhegatte.compareTo(mJWKirchensteuerEhegatteNeu) != 0) {
            if (mJWGezahlteKirchensteuerEhegatte.compareTo(mJWKirchensteuerEhegatteNeu) > 0) {
                BigDecimal diff = mJWGezahlteKirchensteuerEhegatte.subtract(mJWKirchensteuerEhegatteNeu);
                wplib.addNeueWertPosition(760130, BigDecimal.ZERO, BigDecimal.ZERO,
                        BigDecimal.ZERO, BigDecimal.ZERO, diff, true);
            } else {
                BigDecimal diff = mJWKirchensteuerEhegatteNeu.subtract(mJWGezahlteKirchensteuerEhegatte);
                if (!eelib.marbVerrgUnterzahlungKiSt()) {
                    wplib.addNeueWertPosition(760430, BigDecimal.ZERO,
                            BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, diff, true);
                } else {
                    wplib.addNeueWertPosition(760480, BigDecimal.ZERO,
                            BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, diff, true);
                }
            }
        }

    }

    /**
     * Feeds the yearly gross into the formula as a single period via lzz(1), then derives church
     * tax from the formula's bk value, applying a yearly minimum, a spouse split and month
     * proration in that order.
     */
    private void ermittleJahresSteuerNeu(CalculationLibrary callib, EmployeeLibrary eelib, GlobalLibrary gllib) throws BusinessDomainException {

        // The formula works on values scaled by 100: a gross of 30000.00 is passed as 3000000.
        callib.re4(mJWLohnsteuerpflichtigBrutto.movePointRight(2));

        // Set before lst() runs, so the formula sees it through eelib.
        if (!BigDecimalMapper.isZeroOrNull(mAnzKiStMonate)) {
            eelib.marbKiStLStJA(true);
        }
        eelib.lzz(1);

        LohnsteuerErmittlung2010Formula lst = new LohnsteuerErmittlung2010Formula(callib, eelib, false);
        lst.lst();

        // Read only after lst(); an output of 450000 becomes 4500.00.
        mJWLohnsteuerNeu = callib.lstlzz().movePointLeft(2);
        mJWSolZNeu = callib.solzlzz().movePointLeft(2);


        if (!BigDecimalMapper.isZero(mAnzKiStMonate)) {

            BigDecimal bmgKiSt = callib.bk().movePointLeft(2);
            // The rate from gllib is treated as a percentage: a base of 5000.00 at rate 9 gives
            // 450.00, rounded down.
            mJWKirchensteuerNeu = bmgKiSt.multiply(gllib.kiStBeschaeftigungsort()).divide(EINHUNDERT, 2, BigDecimal.ROUND_DOWN);

            // The monthly minimum times 12, divided by 100: a returned 300 gives 3600, then 36.00.
            BigDecimal jaehrlMindestbetragKistBeschOrt = (gllib.mindestbetragKiStBeschaeftigungsort(DREISSIG).multiply(ZWOELF));
            jaehrlMindestbetragKistBeschOrt = jaehrlMindestbetragKistBeschOrt.divide(EINHUNDERT, 2, BigDecimal.ROUND_DOWN);

            // The minimum replaces the computed amount only if the minimum is non-zero, exceeds
            // the computed amount, and the base is non-zero, so a zero base keeps zero church tax.
            if (jaehrlMindestbetragKistBeschOrt.compareTo(BigDecimal.ZERO) != 0
                    && jaehrlMindestbetragKistBeschOrt.compareTo(mJWKirchensteuerNeu) > 0
                    && bmgKiSt.compareTo(BigDecimal.ZERO) != 0) {
                // in these states the minimum church tax only applies with deduction key 1
                switch (gllib.kiStBundeslandSchluesselBeschaeftigungsort()) {
                    case 15:
                    case 16:
                    case 17:
                        if (eelib.marbKiStAbz() == 1) {
                            mJWKirchensteuerNeu = jaehrlMindestbetragKistBeschOrt;
                        }
                        break;
                    default:
                        mJWKirchensteuerNeu = jaehrlMindestbetragKistBeschOrt;
                        break;
                }
            }

            // && binds tighter than ||, so either the spouse deduction value is non-zero, or
            // months and the paid spouse amount are both non-zero.
            if ((eelib.marbKiStAbzEhegatte(gllib.bundeslandSchluesselBeschaeftigungsort()) != 0)
                    || !BigDecimalMapper.isZero(mAnzKiStMonate) && !BigDecimalMapper.isZero(mJWGezahlteKirchensteuerEhegatte)) {
                // The spouse gets half, rounded down, and the employee keeps the remainder: 450.01
                // becomes 225.00 and 225.01, so the two parts still add up to the total.
                mJWKirchensteuerEhegatteNeu = mJWKirchensteuerNeu.divide(ZWEI, 2, BigDecimal.ROUND_DOWN);
                mJWKirchensteuerNeu = mJWKirchensteuerNeu.subtract(mJWKirchensteuerEhegatteNeu);
            }

            // Proration with half-up rounding: 225.01 over 7 months is 1575.07 / 12 = 131.2558…,
            // giving 131.26.
            if (BigDecimalMapper.compareTo(mAnzKiStMonate, _12) < 0) {
                mJWKirchensteuerNeu = (mJWKirchensteuerNeu.multiply(mAnzKiStMonate)).divide(_12, 2, BigDecimal.ROUND_HALF_UP);
                mJWKirchensteuerEhegatteNeu = (mJWKirchensteuerEhegatteNeu.multiply(mAnzKiStMonate)).divide(_12, 2, BigDecimal.ROUND_HALF_UP);
            }

        }
        else {
            // Zeroing both the paid and the new church amounts makes erzeugeWertpositionen skip
            // both church tax pairs.
            mJWGezahlteKirchensteuer = BigDecimal.ZERO;
            mJWGezahlteKirchensteuerEhegatte = BigDecimal.ZERO;
            mJWKirchensteuerNeu = BigDecimal.ZERO;
            mJWKirchensteuerEhegatteNeu = BigDecimal.ZERO;
        }
    }

    /**
     * Walks the first day of each month from January until it reaches the last day of the year,
     * which gives twelve passes. Each pass counts a church tax month from Tax data and adds that
     * month's positions into the yearly totals.
     */
    private void ermittleJahresSteuerWerte(CalculationLibrary callib, ValuePositionLibrary wplib, ValuePosition vPos) throws BusinessDomainException {

        Date suchdatum = DateHelper.getFirstDayOfYear(wplib.gueltigAb());

        while (DateHelper.before(suchdatum, DateHelper.getLastDayOfYear(wplib.gueltigAb()))) {

            Tax steuerdaten = null;
            // A history exception leaves steuerdaten null, so that month is not counted; any other
            // exception propagates out of evaluate.
            try {
                steuerdaten = vPos.getEmployee().getTax(callib.berchnungWirksamAb(), suchdatum);
            } catch (BusinessDomainException e) {
                if (!FrameWorkExceptionMapper.isHistoryException(e)) {
                    throw e;
                }
            }

            if (steuerdaten != null && steuerdaten.getChurchTaxEE().value() != 0) {
                mAnzKiStMonate = mAnzKiStMonate.add(BigDecimal.ONE);
            }

            // Positions are read for the library's wirksam window but restricted to validity
            // within the current month.
            ValuePosition[] vpArray = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(),
                    DateHelper.getFirstDayOfMonth(suchdatum),
                    DateHelper.getLastDayOfMonth(suchdatum),
                    getValueTypeArray(vPos));

            // Any key not handled here throws, so the requested types and these cases must be kept
            // in step with getValueTypeArray.
            for (ValuePosition element : vpArray) {
                switch (element.getValueType().getValueTypeKey()) {
                    case 110510:
                    case 110610:
                    case 110630:
                        mJWLohnsteuerpflichtigBrutto = mJWLohnsteuerpflichtigBrutto.add(element.getResult());
                        break;
                    case 110595:
                        mJWAnzahlU = mJWAnzahlU.add(element.getResult());
                        break;
                    case 220510:
                    case 220610:
                    case 220630:
                        mJWGezahlteLohnsteuer = mJWGezahlteLohnsteuer.add(element.getResult());
                        break;
                    case 223510:
                    case 223610:
                    case 223630:
                        mJWGezahlterSolZ = mJWGezahlterSolZ.add(element.getResult());
                        break;
                    case 226510:
                    case 226610:
                    case 226630:
                        mJWGezahlteKirchensteuer = mJWGezahlteKirchensteuer.add(element.getResult());
                        break;
                    case 227510:
                    case 227610:
                    case 227630:
                        mJWGezahlteKirchensteuerEhegatte = mJWGezahlteKirchensteuerEhegatte.add(element.getResult());
                        break;
                    default:
                        throw EvaluationExceptionMapper.makeWrongValueTypeDomaineException(
                                this.getClass().getName(), element.getValueType().getValueTypeKey());
                }
            }
            // Advancing from the first day of a month always lands on the first day of the next
            // month, which keeps the loop bound exact.
            suchdatum = new VDate(suchdatum).addMonths(1).getDate();
        }

    }

    /**
     * Positions valid from VDate(2008, 0, 1) onward also request the 630-series keys; earlier ones
     * omit them.
     */
    private ValueType[] getValueTypeArray(ValuePosition pVPos) {
        if (DateHelper.afterOrEqual(pVPos.getValidFrom(), new VDate(2008, 0, 1).getDate())) {
            return ValueTypeHelper.getValueTypes(new int[]{
                    110510,
                    110610,
                    110630,
                    110595,

                    220510,
                    220610,
                    220630,

                    223510,
                    223610,
                    223630,

                    226510,
                    226610,
                    226630,

                    227510,
                    227610,
                    227630
            });
        } else {
            return ValueTypeHelper.getValueTypes(new int[]{
                    110510,
                    110610,
                    110595,

                    220510,
                    220610,

                    223510,
                    223610,

                    226510,
                    226610,

                    227510,
                    227610
            });
        }
    }

    /**
     * Same twelve-month walk as ermittleJahresSteuerWerte, but it adds only the 620-series
     * positions and counts no church tax months.
     */
    private void ermittleErmJahresSteuerWerte(ValuePositionLibrary wplib) throws BusinessDomainException {

        Date suchdatum = DateHelper.getFirstDayOfYear(wplib.gueltigAb());

        while (DateHelper.before(suchdatum, DateHelper.getLastDayOfYear(wplib.gueltigAb()))) {

            ValuePosition[] vpArray = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(),
                    DateHelper.getFirstDayOfMonth(suchdatum),
                    DateHelper.getLastDayOfMonth(suchdatum),
                    ValueTypeHelper.getValueTypes(new int[]{
                            110620,
                            220620,
                            223620,
                            226620,
                            227620
                    })
            );

            for (ValuePosition element : vpArray) {
                switch (element.getValueType().getValueTypeKey()) {
                    case 110620:
                        mJWLohnsteuerpflichtigBrutto = mJWLohnsteuerpflichtigBrutto.add(element.getResult());
                        break;
                    case 220620:
                        mJWGezahlteLohnsteuer = mJWGezahlteLohnsteuer.add(element.getResult());
                        break;
                    case 223620:
                        mJWGezahlterSolZ = mJWGezahlterSolZ.add(element.getResult());
                        break;
                    case 226620:
                        mJWGezahlteKirchensteuer = mJWGezahlteKirchensteuer.add(element.getResult());
                        break;
                    case 227620:
                        mJWGezahlteKirchensteuerEhegatte = mJWGezahlteKirchensteuerEhegatte.add(element.getResult());
                        break;
                    default:
                        throw EvaluationExceptionMapper.makeWrongValueTypeDomaineException(
                                this.getClass().getName(), element.getValueType().getValueTypeKey());

                }
            }
            suchdatum = new VDate(suchdatum).addMonths(1).getDate();

        }

    }

    /**
     * Adds the carry-forward amounts valid at the position's date into the yearly totals and reads
     * the exclusion flag. Any exception from an eelib call here reaches evaluate's catch, and
     * amounts added before it stay in the fields.
     */
    private void ermittleVortraegeBeiEintrittImJahr(EmployeeLibrary eelib, ValuePosition mVPos) throws BusinessDomainException {

        if (!BigDecimalMapper.isZeroOrNull(eelib.vortragBruttoArbeitslohn(mVPos.getValidFrom()))
                && eelib.vortragKiStAuspraegung(mVPos.getValidFrom()).value() != 0) {
            // Adds the month difference between the carry-forward start and the day after its end.
            // A span from the first of January to the last day of April would be measured against
            // the first of May.
            mAnzKiStMonate = mAnzKiStMonate.add(BigDecimal.valueOf(DateHelper.getDiffInMonths(DateHelper.tomorrow(eelib.vortragGueltigBis(mVPos
                    .getValidFrom())), eelib.vortragGueltigAb(mVPos.getValidFrom()))));
        }
        // The cap applies after monthly and carry-forward months are combined, so overlapping
        // counts cannot prorate above a full year.
        if (mAnzKiStMonate.compareTo(ZWOELF) > 0) {
            mAnzKiStMonate = ZWOELF;
        }

        // The gross carry-forward is added even when the church tax condition above failed.
        mJWLohnsteuerpflichtigBrutto = mJWLohnsteuerpflichtigBrutto.add(eelib.vortragBruttoArbeitslohn(mVPos.getValidFrom()));
        mAusschlussDurchVorarbeitgeber = eelib.vortragAusschlussLStJAVorAG(mVPos.getValidFrom());

        mJWGezahlteLohnsteuer = mJWGezahlteLohnsteuer.add(eelib.vortragLSt(mVPos.getValidFrom()));
        mJWGezahlterSolZ = mJWGezahlterSolZ.add(eelib.vortragSolZ(mVPos.getValidFrom()));
        mJWGezahlteKirchensteuer = mJWGezahlteKirchensteuer.add(eelib.vortragKiSt(mVPos.getValidFrom()));
        mJWGezahlteKirchensteuerEhegatte = mJWGezahlteKirchensteuerEhegatte.add(eelib.vortragKiStEhegatte(mVPos.getValidFrom()));

        // This condition matches evaluate's extra-positions branch, so the 620-series
        // carry-forwards are added exactly when those month positions were summed.
        if (eelib.isMarbLStJA34EStG() && DateHelper.afterOrEqual(mVPos.getValidFrom(), new VDate(2008, 0, 1).getDate())) {
            mJWLohnsteuerpflichtigBrutto = mJWLohnsteuerpflichtigBrutto.add(eelib.vortragErmBruttoArbeitslohn(mVPos.getValidFrom()));

            mJWGezahlteLohnsteuer = mJWGezahlteLohnsteuer.add(eelib.vortragErmLSt(mVPos.getValidFrom()));
            mJWGezahlterSolZ = mJWGezahlterSolZ.add(eelib.vortragErmSolZ(mVPos.getValidFrom()));
            mJWGezahlteKirchensteuer = mJWGezahlteKirchensteuer.add(eelib.vortragErmKiSt(mVPos.getValidFrom()));
            mJWGezahlteKirchensteuerEhegatte = mJWGezahlteKirchensteuerEhegatte.add(eelib.vortragErmKiStEhegatte(mVPos.getValidFrom()));

        }

    }
}
