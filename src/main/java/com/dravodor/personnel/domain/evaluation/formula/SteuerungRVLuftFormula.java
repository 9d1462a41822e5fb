/*
 * Computes, for the value position being evaluated, the monthly change and the prior balance of a
 * pension headroom amount ("RV-Luft"). The amount is kept separately for the 'W'/'w' area (West
 * fields) and for any other area code (East fields). steuerung dispatches on
 * wplib.wertartenNummer(): some keys compute this month's change, some only load the prior
 * balance, and some pass wplib.result() through unchanged. A second switch then writes the chosen
 * field with callib.result, or deletes the position when that field is zero. holeVormonatswert
 * must run before any step that reads the prior-balance fields, and each path calls it at most
 * once.
 */
package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.carriedforward.system.sidistance.EECarriedForwardSIDistance;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.GlobalLibrary;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;
import com.dravodor.personnel.domain.evaluation.mapper.EvaluationExceptionMapper;
import com.dravodor.personnel.domain.evaluation.mapper.ValueTypeHelper;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

public class SteuerungRVLuftFormula
{
    /**
     * Contract-kind codes chosen in wertartenArray; they are only compared with each other and
     * never passed on.
     */
    private static final int _ALTVERTRAG = 0;
    private static final int _NEUVERTRAG = 1;

    /**
     * Codes recording whether eelib.isMarbAtzVertraglich() held; used only inside wertartenArray.
     */
    private static final int _NEIN = 0;
    private static final int _JA = 1;

    /**
     * Factors for doubling in the ATZ base, for the 30-day month used in proration, and for
     * percentage division of the ceiling.
     */
    private static final BigDecimal ZWEI = BigDecimal.valueOf(2);
    private static final BigDecimal DREISSIG = BigDecimal.valueOf(30);
    private static final BigDecimal NEUNZIG = BigDecimal.valueOf(90);
    private static final BigDecimal EINHUNDERT = BigDecimal.valueOf(100);

    /**
     * Collaborators set once by the constructor: wplib supplies the position under evaluation and
     * all stored positions, and callib receives the results.
     */
    private final CalculationLibrary callib;
    private final EmployeeLibrary eelib;
    private final GlobalLibrary gllib;
    private final ValuePositionLibrary wplib;

    /**
     * This month's change per area, set by the aufbau, abbau or ATZ step and then adjusted by
     * modifiziereDurchStoerfall. Both stay zero when a step returns early.
     */
    private BigDecimal mRvLuftOst = BigDecimal.ZERO;
    private BigDecimal mRvLuftWest = BigDecimal.ZERO;

    /**
     * Prior balance per area as loaded by holeVormonatswert, including values already fixed for
     * the current month. Both stay zero until that method runs.
     */
    private BigDecimal mRVLuftWestVM = BigDecimal.ZERO;
    private BigDecimal mRVLuftOstVM = BigDecimal.ZERO;

    /**
     * Prior hourly-credit amounts and hours per area, summed by holeVormonatswert; abbauRVLuft
     * reads the two amounts.
     */
    private BigDecimal mWGHBetragOstVM = BigDecimal.ZERO;
    private BigDecimal mWGHBetragWestVM = BigDecimal.ZERO;
    private BigDecimal mWGHStundenOstVM = BigDecimal.ZERO;
    private BigDecimal mWGHStundenWestVM = BigDecimal.ZERO;

    public SteuerungRVLuftFormula(
        CalculationLibrary calculationLibrary, EmployeeLibrary employeeLibrary,
        GlobalLibrary globalLibrary, ValuePositionLibrary valuePositionLibrary)
    {
        this.callib = calculationLibrary;
        this.eelib = employeeLibrary;
        this.gllib = globalLibrary;
        this.wplib = valuePositionLibrary;
    }

    public void steuerung() throws BusinessDomainException
    {
        // Set only for key 327730, which then skips modifiziereDurchStoerfall at the end of the
        // month computation.
        boolean stoerfallErm = false;

        switch (wplib.wertartenNummer()) {
            // No break here: the flag is set and control falls through into the month computation.
            // The second switch then reports West plus East change for this key.
            case 327730:
                stoerfallErm = true;
            case 330210:
            case 330250:
                ermittlungRVLuftimMonat(stoerfallErm);
                break;
            // These keys only load the prior balance; nothing is computed for the current month.
            case 330130:
            case 330170:
                holeVormonatswert();
                break;
            // Pass-through keys write back the evaluated position's own result, and the second
            // switch has no case for them.
            case 330220:
            case 330221:
            case 330260:
            case 330261:
                callib.result(wplib.result());
                break;
            // Every other key is rejected, so the second switch only ever sees keys accepted here.
            default:
                throw EvaluationExceptionMapper.makeWrongValueTypeDomaineException(this.getClass().getName(), wplib.wertartenNummer());
        }

        switch (wplib.wertartenNummer()) {
            case 327730:
                callib.result(mRvLuftOst.add(mRvLuftWest));
                break;
            case 330130:
                // A zero balance deletes the evaluated position instead of storing a zero result;
                // the three cases below follow the same pattern.
                if (mRVLuftWestVM.compareTo(BigDecimal.ZERO) == 0) {
                    wplib.loescheWertPosition(wplib.wertPosition());
                } else {
                    callib.result(mRVLuftWestVM);
                }
                break;
            case 330170:
                if (mRVLuftOstVM.compareTo(BigDecimal.ZERO) == 0) {
                    wplib.loescheWertPosition(wplib.wertPosition());
                } else {
                    callib.result(mRVLuftOstVM);
                }
                break;
            case 330210:
                if (mRvLuftWest.compareTo(BigDecimal.ZERO) == 0) {
                    wplib.loescheWertPosition(wplib.wertPosition());
                } else {
                    callib.result(mRvLuftWest);
                }
                break;
            case 330250:
                if (mRvLuftOst.compareTo(BigDecimal.ZERO) == 0) {
                    wplib.loescheWertPosition(wplib.wertPosition());
                } else {
                    callib.result(mRvLuftOst);
                }
                break;
        }
    }

    private void ermittlungRVLuftimMonat(boolean stoerfallErm) throws BusinessDomainException
    {
        BigDecimal summeWGH = BigDecimal.ZERO;
        BigDecimal stundenWGH = BigDecimal.ZERO;
        BigDecimal stundenSatz = BigDecimal.ZERO;
        BigDecimal stoerfallBrutto = BigDecimal.ZERO;

        // Loads the hourly-credit additions (801310) and removals (801320) for the calendar month
        // of wplib.gueltigAb().
        ValuePosition[] vpArray = wplib.wpAusWPListeOderDB(
            wplib.wirksamAb(),
            wplib.wirksamBis(),
            DateHelper.getFirstDayOfMonth(wplib.gueltigAb()),
            DateHelper.getLastDayOfMonth(wplib.gueltigAb()),
            ValueTypeHelper.getValueTypes(new int[]{
                801320,
                801310}));

        for (ValuePosition vp : vpArray) {
            // stundenSatz is overwritten by every position, so the rate of the last position in
            // array order wins. That rate is zero if the position has no hours or its parent has
            // no rate.
            switch (vp.getValueType().getValueTypeKey()) {
                case 801310:
                    stundenSatz = checkWGHStunden(vp);
                    stundenWGH = stundenWGH.add(vp.getFactor1());
                    summeWGH = summeWGH.add(vp.getResult());
                    break;
                case 801320:
                    stundenSatz = checkWGHStunden(vp);
                    // A removal is netted out only when its linked 130750 positions sum to zero or
                    // null. Otherwise its gross becomes stoerfallBrutto (the last such removal
                    // wins) and the removal stays out of both sums.
                    stoerfallBrutto = stoerfallAbbau(vp);
                    if (BigDecimalMapper.isZeroOrNull(stoerfallBrutto)) {
                        stundenWGH = stundenWGH.subtract(vp.getFactor1());
                        summeWGH = summeWGH.subtract(vp.getResult());
                    }
                    break;
                default:
                    throw EvaluationExceptionMapper.makeWrongValueTypeDomaineException(this.getClass().getName(), vp.getValueType().getValueTypeKey());
            }
        }

        // Remaining hours are valued at the rate: 3 hours at 12.345 give 37.035, rounded half-up
        // to 37.04 and added to summeWGH. Nonzero hours with a zero rate abort with an exception.
        if (stundenWGH.compareTo(BigDecimal.ZERO) != 0) {
            if (stundenSatz.compareTo(BigDecimal.ZERO) == 0) {
                throw EvaluationExceptionMapper.makeNoAmountForHourlyEECreditFoundDomainException(callib.berchnungGueltigAb());
            }
            summeWGH = summeWGH.add(stundenWGH.multiply(stundenSatz).setScale(2, RoundingMode.HALF_UP));
        }

        // atz datenfortschreibung
        if (eelib.marbPgs() == 103) {
            // marbPgs() code 103 takes this route whatever the sign of summeWGH. Otherwise a
            // negative sum reduces headroom, and zero or a positive sum builds it.
            ermittlungRVLuftFuerATZimMonat();
        } else if (summeWGH.compareTo(BigDecimal.ZERO) < 0) {
            abbauRVLuft(summeWGH);
        } else {
            // aufbauRVLuft returns the given gross unchanged on early exit; otherwise it returns
            // the last stored 327730 result, if any.
            stoerfallBrutto = aufbauRVLuft(stoerfallBrutto);
        }
        // modify stoerfall
        if (stoerfallBrutto.compareTo(BigDecimal.ZERO) > 0 && !stoerfallErm) {
            // Reached only with a positive gross and never while evaluating 327730 itself. In the
            // ATZ and abbau routes the gross is still the one found in the loop above.
            modifiziereDurchStoerfall(stoerfallBrutto);
        }
    }

    /**
     * Returns the parent position's factor2 as the hourly rate when this position has nonzero
     * hours (factor1) and that rate is nonzero, and zero otherwise. The parent is cast to
     * ValuePosition.
     */
    private BigDecimal checkWGHStunden(ValuePosition vp)
    {
        BigDecimal stundenSatz = BigDecimal.ZERO;
        if (vp.getFactor1().compareTo(java.math.BigDecimal.ZERO) != 0) {
            BigDecimal lStundensatz = ((ValuePosition) vp.getParentObject()).getFactor2();
            if (lStundensatz.compareTo(java.math.BigDecimal.ZERO) != 0) {
                stundenSatz = lStundensatz;
            }
        }
        return stundenSatz;
    }

    /**
     * Sums the results of all 130750 positions among genesisUndFolgen(vp). With none present it
     * returns zero, which makes the caller net the removal out.
     */
    private BigDecimal stoerfallAbbau(ValuePosition vp) throws BusinessDomainException
    {
        BigDecimal stoerfallBrutto = BigDecimal.ZERO;
        ValuePosition[] tempVPArray = wplib.genesisUndFolgen(vp);
        for (ValuePosition valuePosition : tempVPArray) {
            if (valuePosition.getValueType().getValueTypeKey() == 130750) {
                stoerfallBrutto = stoerfallBrutto.add(valuePosition.getResult());
            }
        }
        return stoerfallBrutto;
    }

    /**
     * Sets the own area's change to the prorated contribution ceiling minus contributory pay. The
     * change is bounded so that prior balance plus change never drops below zero.
     */
    private BigDecimal aufbauRVLuft(BigDecimal stoerfallBrutto) throws BusinessDomainException
    {
        // Returns at once for marbBgrRv() codes 0 and 5 and for the combinations 'W' with 330250
        // and 'O' with 330210, leaving both change fields at zero.
        if (eelib.marbBgrRv() == 0 || eelib.marbBgrRv() == 5 || (gllib.marbRechtskreis() == 'W' && wplib.wertartenNummer() == 330250) || (gllib.marbRechtskreis() == 'O' && wplib.wertartenNummer() == 330210)) {
            return stoerfallBrutto;
        }

        // Loaded here because the bound applied at the end of this method reads the prior
        // balances.
        holeVormonatswert();

        ValuePosition[] vpArray = wplib.wpAusWPListeOderDB(
            wplib.wirksamAb(),
            wplib.wirksamBis(),
            DateHelper.getFirstDayOfMonth(wplib.gueltigAb()),
            DateHelper.getLastDayOfMonth(wplib.gueltigAb()),
            ValueTypeHelper.getValueTypes(new int[]{
                327510,
                327610,
                327620,
                327730}));

        // Rentenentgelt ermitteln
        BigDecimal rvEntgeltGesamt = BigDecimal.ZERO;
        BigDecimal rvEntgeltLfd = BigDecimal.ZERO;

        for (ValuePosition vp : vpArray) {
            if (vp.getValueType().getValueTypeKey() == 327730) {
                // Not summed: each 327730 position replaces stoerfallBrutto, so the last one in
                // array order wins, and these results stay out of the pay totals.
                stoerfallBrutto = vp.getResult();
            } else {
                // 327510 counts as running pay; every non-327730 key, 327510 included, counts
                // toward the total.
                if (vp.getValueType().getValueTypeKey() == 327510) {
                    rvEntgeltLfd = rvEntgeltLfd.add(vp.getResult());
                }
                rvEntgeltGesamt = rvEntgeltGesamt.add(vp.getResult());
            }
        }

        // rv luft bestimmen
        BigDecimal rvBBG;

        // krkTyp() 6 selects svBbgKnappschaft() as the ceiling; every other value selects
        // svBbgRvAv().
        if (gllib.krkTyp() == 6) {
            rvBBG = gllib.svBbgKnappschaft();
        } else {
            rvBBG = gllib.svBbgRvAv();
        }

        // tage lohnfortzahlung
        if (wplib.rvTageMarbLfd().compareTo(DREISSIG) != 0) {
            // Prorated by days: 15 days on a ceiling of 7000 give 7000 × 15 / 30 = 3500.00. Zero
            // days zero the ceiling, and exactly 30 days leave it unrounded.
            if (wplib.rvTageMarbLfd().compareTo(BigDecimal.ZERO) == 0) {
                rvBBG = BigDecimal.ZERO;
            } else {
                rvBBG = rvBBG.multiply(wplib.rvTageMarbLfd()).divide(
                    DREISSIG, 2, RoundingMode.HALF_UP);
            }
        }

        // vergleich bbg - entgelt
        BigDecimal rvLuft = BigDecimal.ZERO;
        // Only running pay is compared with the ceiling, yet total pay is subtracted, so one-off
        // pay can make the result negative. Ceiling 3500, running 3000 and total 4000 give −500;
        // running pay at or above the ceiling gives zero.
        if (BigDecimalMapper.compareTo(rvEntgeltLfd, rvBBG) < 0) {
            rvLuft = rvBBG.subtract(rvEntgeltGesamt);
        }

        // Get result write the result in the fields
        switch (gllib.marbRechtskreis()) {
            case 'W':
            case 'w':
                // Caps a negative change at the prior balance: a prior balance of 200 with a
                // change of −500 becomes −200.
                if (BigDecimalMapper.compareTo(rvLuft.add(mRVLuftWestVM), BigDecimal.ZERO) < 0) {
                    rvLuft = mRVLuftWestVM.negate();
                }
                mRvLuftWest = rvLuft;
                break;
            default:
                // Same bound for any area code other than 'W' or 'w'.
                if (BigDecimalMapper.compareTo(rvLuft.add(mRVLuftOstVM), BigDecimal.ZERO) < 0) {
                    rvLuft = mRVLuftOstVM.negate();
                }
                mRvLuftOst = rvLuft;
                break;
        }

        return stoerfallBrutto;
    }

    /**
     * Spreads an hourly-credit outflow over the prior balances of both areas as negative changes.
     * When the other area's balance is positive it is drained first: East for 'W'/'w', West
     * otherwise.
     */
    private void abbauRVLuft(BigDecimal summeWGH) throws BusinessDomainException
    {
        // summeWGH is negative on this path, so lWGHAbgang is the positive amount to remove.
        BigDecimal lWGHAbgang = summeWGH.negate();

        // Hole Vormonatwerte
        holeVormonatswert();

        // Fall: Assymetrischer Abbau Rv-Luft (nicht weggerechnet)
        BigDecimal lGesamtLuftVM = mRVLuftOstVM.add(mRVLuftWestVM);
        // Nothing changes unless the prior total headroom is at least the prior hourly-credit
        // amounts minus the outflow; otherwise both change fields stay zero.
        if (lGesamtLuftVM.compareTo(mWGHBetragOstVM.add(mWGHBetragWestVM).subtract(lWGHAbgang))
            >= 0)
        {

            // Feststellung der Rechtskreise
            switch (gllib.marbRechtskreis()) {
                case 'W':
                case 'w':
                    if (mRVLuftOstVM.compareTo(BigDecimal.ZERO) > 0) {

                        // Example for 'W' with outflow 300, East 100 and West 150: East gets −100,
                        // and the remaining 200 is capped at West's 150, so West gets −150. With
                        // East at 400, East alone takes −300.
                        if (mRVLuftOstVM.compareTo(lWGHAbgang) >= 0) {
                            mRvLuftOst = lWGHAbgang.negate();
                        } else {
                            mRvLuftOst = mRVLuftOstVM.negate();
                            lWGHAbgang = lWGHAbgang.subtract(mRVLuftOstVM);
                            if (mRVLuftWestVM.compareTo(lWGHAbgang) < 0) {
                                lWGHAbgang = mRVLuftWestVM;
                            }
                            mRvLuftWest = lWGHAbgang.negate();
                        }
                    } else {
                        // East has no positive balance, so West alone takes the outflow, capped at
                        // its prior balance.
                        if (mRVLuftWestVM.compareTo(lWGHAbgang) < 0) {
                            lWGHAbgang = mRVLuftWestVM;
                        }
                        mRvLuftWest = lWGHAbgang.negate();
                    }
                    break;
                default:
                    // Mirror of the 'W' case for other area codes: West is drained first, then
                    // East, each capped at its prior balance.
                    if (mRVLuftWestVM.compareTo(BigDecimal.ZERO) > 0) {

                        if (mRVLuftWestVM.compareTo(lWGHAbgang) >= 0) {
                            mRvLuftWest = lWGHAbgang.negate();
                        } else {
                            mRvLuftWest = mRVLuftWestVM.negate();
                            lWGHAbgang = lWGHAbgang.subtract(mRVLuftWestVM);
                            if (mRVLuftOstVM.compareTo(lWGHAbgang) < 0) {
                                lWGHAbgang = mRVLuftOstVM;
                            }
                            mRvLuftOst = lWGHAbgang.negate();
                        }
                    } else {
                        if (mRVLuftOstVM.compareTo(lWGHAbgang) < 0) {
                            lWGHAbgang = mRVLuftOstVM;
                        }
                        mRvLuftOst = lWGHAbgang.negate();
                    }
                    break;
            }
        }
    }

    /**
     * Sets the own area's change to the capped base minus contributory running and one-off pay. A
     * negative change is limited to the headroom built earlier in the year.
     */
    private void ermittlungRVLuftFuerATZimMonat() throws BusinessDomainException
    {

        // bgr?
        if (eelib.marbBgrRv() == 0 || eelib.marbBgrRv() == 5 || (gllib.marbRechtskreis() == 'W' && wplib.wertartenNummer() == 330250) || (gllib.marbRechtskreis() == 'O' && wplib.wertartenNummer() == 330210)) {
            return;
        }

        holeVormonatswert();

        // Every key wertartenArray can return has a case below; a key added there without a
        // matching case here would hit the default and throw.
        ValuePosition[] vpArray = wplib.wpAusWPListeOderDB(
            wplib.wirksamAb(),
            wplib.wirksamBis(),
            DateHelper.getFirstDayOfMonth(wplib.gueltigAb()),
            DateHelper.getLastDayOfMonth(wplib.gueltigAb()),
            wertartenArray());

        // ermittle grundlage
        BigDecimal lGrundlage = BigDecimal.ZERO;
        BigDecimal lBeitrPflLfd = BigDecimal.ZERO;
        BigDecimal lBeitrPflEGA = BigDecimal.ZERO;

        for (ValuePosition vp : vpArray) {
            switch (vp.getValueType().getValueTypeKey()) {
                case 109110:
                case 109130:
                    lGrundlage = lGrundlage.add(vp.getResult());
                    break;
                case 125100:
                case 125110:
                    // These bases count twice, so a result of 500 adds 1000.
                    lGrundlage = lGrundlage.add(vp.getResult().multiply(ZWEI));
                    break;
                case 327510:
                case 327550:
                case 327555:
                case 327560:
                case 327650:
                case 327655:
                    lBeitrPflLfd = lBeitrPflLfd.add(vp.getResult());
                    break;
                case 327610:
                case 327620:
                    lBeitrPflEGA = lBeitrPflEGA.add(vp.getResult());
                    break;
                case 327660:
                case 327665:
                case 327670:
                case 327675:
                    lBeitrPflLfd = lBeitrPflLfd.add(vp.getPersistentBuffer3());
                    // Split by persistentBuffer3: a result of 900 with a buffer of 600 adds 600 to
                    // running pay and 300 to one-off pay.
                    lBeitrPflEGA = lBeitrPflEGA.add(vp.getResult().subtract(vp.getPersistentBuffer3()));
                    break;
                case 327680:
                    // This key reduces running pay instead of adding to it.
                    lBeitrPflLfd = lBeitrPflLfd.subtract(vp.getResult());
                    break;
                default:
                    throw EvaluationExceptionMapper.makeWrongValueTypeDomaineException(this.getClass().getName(), vp.getValueType().getValueTypeKey());
            }
        }

        // Hole RV-BBG
        BigDecimal rvBBG = holeMonatsRVBBG();
        // The base is capped at the monthly ceiling: a base of 8000 with a ceiling of 6300 gives
        // 6300. Running pay of 5000 and one-off pay of 500 then leave a change of 800.
        if (lGrundlage.compareTo(rvBBG) > 0) {
            lGrundlage = rvBBG;
        }

        // Luft wird aus der DIFFERENZ zw. Bemessungsgrundlage und gezahlten
        // Beitraegen berechnet
        BigDecimal mRvLuft = lGrundlage.subtract(lBeitrPflLfd);

        // Falls EGA-Beitraege abgefuehrt wurden, muss dieser Betrag
        // noch abgezogen werden
        if (lBeitrPflEGA.compareTo(BigDecimal.ZERO) != 0) {
            mRvLuft = mRvLuft.subtract(lBeitrPflEGA);
        }

        // Abbau ist auf die bisherige RV-Luft im Jahr begrenzt
        if (mRvLuft.compareTo(BigDecimal.ZERO) < 0) {
            // Without the marking, a reduction is capped at the headroom built this year: a change
            // of −400 with 250 built becomes −250.
            if (callib.getCalculationCase().isSignedAs23cSGBIV()) {
                // Abbau wird bei Kennzeichnung nach § 23c SGB IV nicht beachtet
                mRvLuft = BigDecimal.ZERO;
            } else {
                BigDecimal lRVLuftImJahr = holeRVLuftImJahr();
                if (lRVLuftImJahr.compareTo(mRvLuft.negate()) < 0) {
                    mRvLuft = lRVLuftImJahr.negate();
                }
            }
        }

        // Feststellung der Rechtskreise
        switch (gllib.marbRechtskreis()) {
            case 'W':
            case 'w':
                // Only the own area's field is set; the other one keeps its value of zero.
                mRvLuftWest = mRvLuft;
                break;
            default:
                mRvLuftOst = mRvLuft;
        }
    }

    /* Modifiziere durch stoerfall */
    private void modifiziereDurchStoerfall(BigDecimal stoerfallBrutto) throws BusinessDomainException
    {
        // Balances after this month's change. The gross reduces the other area first (East for
        // 'W'/'w', West otherwise), and each reduction is capped at that area's balance.
        BigDecimal lRVLuftWest = mRVLuftWestVM.add(mRvLuftWest);
        BigDecimal lRVLuftOst = mRVLuftOstVM.add(mRvLuftOst);

        switch (gllib.marbRechtskreis()) {
            case 'W':
            case 'w':
                if (lRVLuftOst.compareTo(BigDecimal.ZERO) > 0) {
                    // Example for 'W' with East balance 100, West 500 and gross 300: East's change
                    // drops by 100, and the remaining 200 fits within West's 500, so West's change
                    // drops by 200. With East at 400, East alone absorbs the 300.
                    if (lRVLuftOst.compareTo(stoerfallBrutto) > 0) {
                        mRvLuftOst = mRvLuftOst.subtract(stoerfallBrutto);
                    } else {
                        mRvLuftOst = mRvLuftOst.subtract(lRVLuftOst);
                        stoerfallBrutto = stoerfallBrutto.subtract(lRVLuftOst);
                        if (lRVLuftWest.compareTo(stoerfallBrutto) < 0) {
                            stoerfallBrutto = lRVLuftWest;
                        }
                        mRvLuftWest = mRvLuftWest.subtract(stoerfallBrutto);
                    }
                } else {
                    // East is not positive, so West absorbs the gross up to its balance.
                    if (lRVLuftWest.compareTo(stoerfallBrutto) < 0) {
                        stoerfallBrutto = lRVLuftWest;
                    }
                    mRvLuftWest = mRvLuftWest.subtract(stoerfallBrutto);
                }
                break;
            default:
                // Mirror for other area codes: West is reduced first, then East.
                if (lRVLuftWest.compareTo(BigDecimal.ZERO) > 0) {
                    if (lRVLuftWest.compareTo(stoerfallBrutto) > 0) {
                        mRvLuftWest = mRvLuftWest.subtract(stoerfallBrutto);
                    } else {
                        mRvLuftWest = mRvLuftWest.subtract(lRVLuftWest);
                        stoerfallBrutto = stoerfallBrutto.subtract(lRVLuftWest);
                        if (lRVLuftOst.compareTo(stoerfallBrutto) < 0) {
                            stoerfallBrutto = lRVLuftOst;
                        }
                        mRvLuftOst = mRvLuftOst.subtract(stoerfallBrutto);
                    }
                } else {
                    if (lRVLuftOst.compareTo(stoerfallBrutto) < 0) {
                        stoerfallBrutto = lRVLuftOst;
                    }
                    mRvLuftOst = mRvLuftOst.subtract(stoerfallBrutto);
                }
        }
    }

    /* RV-Luft der Vormonate im Berechnungsjahr */
    private BigDecimal holeRVLuftImJahr() throws BusinessDomainException
    {
        // The month loop runs from the first month of the calculation year up to, but excluding,
        // the calculation month. A January calculation adds nothing here, and an April calculation
        // reads January to March.
        BigDecimal resultat = BigDecimal.ZERO;
        // Get Months from BerJahr
        for (Date start = DateHelper.getFirstDayOfYear(callib.berchnungGueltigAb());
             DateHelper.before(start, DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb()));
             start = new VDate(start).addMonths(1).getDate())
        {
            // Each month's stored change results are read with the current calculation's effective
            // window and summed across both areas.
            ValuePosition[] vpArray = wplib.wpAusWPListeOderDB(
                callib.berchnungWirksamAb(),
                DateHelper.getLastDayOfMonth(callib.berchnungWirksamAb()),
                start,
                DateHelper.getLastDayOfMonth(start),
                ValueTypeHelper.getValueTypes(new int[]{
                    330250,
                    330210,
                    330261,
                    330221}));

            for (ValuePosition vp : vpArray) {
                resultat = resultat.add(vp.getResult());
            }
        }
        // Vortraege SV-Luft im Berechnungsjahr
        EECarriedForwardSIDistance[] svLuftVortraege = eelib.marb().getEECarriedForwardSIDistance();
        // Carried-forward amounts count when their validFrom lies within the calculation year, and
        // both their West and East payments are added.
        for (EECarriedForwardSIDistance carriedForwardSIDistance : svLuftVortraege) {
            if (DateHelper.between(
                carriedForwardSIDistance.getValidFrom(),
                DateHelper.getFirstDayOfYear(callib.berchnungGueltigAb()),
                DateHelper.getLastDayOfYear(callib.berchnungGueltigAb())))
            {
                resultat = resultat.add(carriedForwardSIDistance.getPIPaymentWest());
                resultat = resultat.add(carriedForwardSIDistance.getPIPaymentEast());
            }
        }

        return resultat;
    }

    /* Monatliche RV-BBG ermitteln */
    private BigDecimal holeMonatsRVBBG() throws BusinessDomainException
    {
        // Starts from svBbgRvAv(). The reduced flag applies 90 percent; otherwise a nonzero model
        // percentage is applied. For example, 7000 at 90 percent gives 6300.00.
        BigDecimal rvBBG = gllib.svBbgRvAv();

        if (gllib.marbAtsModellBbgRvGekuerzt()) {
            rvBBG = rvBBG.multiply(NEUNZIG).divide(EINHUNDERT, 2, RoundingMode.HALF_UP);
        } else {
            if (gllib.marbAtzModellBbgRv().compareTo(BigDecimal.ZERO) != 0) {
                rvBBG = rvBBG.multiply(gllib.marbAtzModellBbgRv())
                    .divide(EINHUNDERT, 2, RoundingMode.HALF_UP);
            }
        }

        // tage lohnfortzahlung abrechnungsmonat
        if (wplib.rvTageMarbLfd().compareTo(DREISSIG) != 0) {
            // Then prorated by days: 6300.00 for 20 days gives 4200.00. There is no separate
            // zero-day branch, but zero days still yield zero.
            rvBBG = rvBBG.multiply(wplib.rvTageMarbLfd()).divide(DREISSIG, 2, RoundingMode.HALF_UP);
        }

        return rvBBG;
    }

    /* Wertartenliste je nach Vertragsart und Atz-Modell */
    private ValueType[] wertartenArray() throws BusinessDomainException
    {
        // Local status codes that select one of the four key lists below.
        int statusTariflich; // 1 tarifl., 0 nicht tarifl.
        int statusVertragsart; // 1 Neuvertrag, 0 Altvertrag

        // Check atz-modell
        if (eelib.isMarbAtzVertraglich()) {
            statusTariflich = _JA;
            // vertragsart
            if (gllib.marbAtzModellVertragsart().value() == 0) {
                statusVertragsart = _NEUVERTRAG;
            } else {
                statusVertragsart = _ALTVERTRAG;
            }
        } else {
            statusTariflich = _NEIN;
            // Check EE Struktur
            if (eelib.isMarbAtzNeuvertrag()) {
                statusVertragsart = _NEUVERTRAG;
            } else {
                statusVertragsart = _ALTVERTRAG;
            }
        }

        // One of four fixed key lists, chosen by contract kind and contractual status.
        ValueType[] resultTypes;

        // werte- case je nach vertragsart und atz-modell

        // Neuvertrag
        if (statusVertragsart == _NEUVERTRAG) {

            if (statusTariflich == _JA) {
                resultTypes = ValueTypeHelper.getValueTypes(new int[]{
                    125100,
                    125110,
                    327550,
                    327555,
                    327680,
                    327510,
                    327560,
                    327610,
                    327620});
            } else {

                // nicht tariflich
                resultTypes = ValueTypeHelper.getValueTypes(new int[]{
                    125100,
                    327550,
                    327510,
                    327560,
                    327610,
                    327620});
            }
        }
        // Altvertrag
        else {
            if (statusTariflich == _JA) {
                resultTypes = ValueTypeHelper.getValueTypes(new int[]{
                    109130,
                    327510,
                    327560,
                    327610,
                    327620,
                    327550,
                    327650,
                    327655,
                    327660,
                    327665,
                    327670,
                    327675,
                    327680});
            } else {
                resultTypes = ValueTypeHelper.getValueTypes(new int[]{
                    109110,
                    327510,
                    327560,
                    327610,
                    327620,
                    327650,
                    327660,
                    327670});
            }
        }

        return resultTypes;
    }

    /* Hole RV-Luft Vormonat */
    private void holeVormonatswert() throws BusinessDomainException
    {

        // Ausserhalb von Eintritts- bzw. Berechnungsstartmonat werden die Vormonatswerte geholt
        if (!DateHelper.between(
            eelib.marbEintritt(),
            callib.berchnungGueltigAb(),
            DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb())) && !DateHelper.between(
            gllib.firmaBerechnungsStart(),
            callib.berchnungGueltigAb(),
            DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb())))
        {

            // Reached only when neither the entry date nor the firm's calculation start lies in
            // the calculation month. The day before the month start is the previous month's last
            // day, and the window covers that whole month.
            Date letzterImVormonat = DateHelper.yesterday(
                DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb()));
            // Stored previous-month balances (330010 to West, 330020 to East) and hourly-credit
            // totals (801010, 801020) are added into the fields.
            ValuePosition[] vpArray = wplib.wpAusWPListeOderDB(
                callib.berchnungWirksamAb(),
                DateHelper.getLastDayOfMonth(callib.berchnungWirksamAb()),
                DateHelper.getFirstDayOfMonth(letzterImVormonat),
                letzterImVormonat,
                ValueTypeHelper.getValueTypes(new int[]{
                    330010,
                    330020,
                    801010,
                    801020}));

            for (ValuePosition vp : vpArray) {
                switch (vp.getValueType().getValueTypeKey()) {
                    case 330010:
                        mRVLuftWestVM = mRVLuftWestVM.add(vp.getResult());
                        break;
                    case 330020:
                        mRVLuftOstVM = mRVLuftOstVM.add(vp.getResult());
                        break;
                    case 801010:
                        mWGHStundenWestVM = mWGHStundenWestVM.add(vp.getFactor1());
                        mWGHBetragWestVM = mWGHBetragWestVM.add(vp.getResult());
                        break;
                    case 801020:
                        mWGHStundenOstVM = mWGHStundenOstVM.add(vp.getFactor1());
                        mWGHBetragOstVM = mWGHBetragOstVM.add(vp.getResult());
                        break;
                    default:
                        throw EvaluationExceptionMapper.makeWrongValueTypeDomaineException(this.getClass().getName(), vp.getValueType().getValueTypeKey());
                }
            }

            // Hole aktuell festgelegten Monatswert
            vpArray = wplib.wpAusWPListeOderDB(
                callib.berchnungWirksamAb(),
                DateHelper.getLastDayOfMonth(callib.berchnungWirksamAb()),
                callib.berchnungGueltigAb(),
                DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb()),
                ValueTypeHelper.getValueTypes(new int[]{
                    330220,
                    330260,
                    330221,
                    330261,
                    801230,
                    801270}));

            // Values already fixed for the calculation month are added as well, so the
            // prior-balance fields hold the previous month plus the current fixed values.
            for (ValuePosition vp : vpArray) {
                switch (vp.getValueType().getValueTypeKey()) {
                    case 330220:
                    case 330221:
                        mRVLuftWestVM = mRVLuftWestVM.add(vp.getResult());
                        break;
                    case 330260:
                    case 330261:
                        mRVLuftOstVM = mRVLuftOstVM.add(vp.getResult());
                        break;
                    case 801230:
                        mWGHStundenWestVM = mWGHStundenWestVM.add(vp.getFactor1());
                        mWGHBetragWestVM = mWGHBetragWestVM.add(vp.getResult());
                        break;
                    case 801270:
                        mWGHStundenOstVM = mWGHStundenOstVM.add(vp.getFactor1());
                        mWGHBetragOstVM = mWGHBetragOstVM.add(vp.getResult());
                        break;
                    default:
                        throw EvaluationExceptionMapper.makeWrongValueTypeDomaineException(this.getClass().getName(), vp.getValueType().getValueTypeKey());
                }
            }
        } else {
            // Im Eintritts- oder Berechnungsstartmonat wird der Anfangsbetrag uebernommen
            mRVLuftWestVM = eelib.marbVortragRVLuftWest();
            mRVLuftOstVM = eelib.marbVortragRVLuftOst();

            // Hole aktuell festgelegten Monatswert
            ValuePosition[] vpArray = wplib.wpAusWPListeOderDB(
                callib.berchnungWirksamAb(),
                DateHelper.getLastDayOfMonth(callib.berchnungWirksamAb()),
                callib.berchnungGueltigAb(),
                DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb()),
                ValueTypeHelper.getValueTypes(new int[]{
                    330220,
                    330260,
                    330221,
                    330261,
                    801230,
                    801270}));

            // In the entry or start month, the carried-forward opening values replace the balance
            // fields instead of being added to them. The same current-month keys are then added on
            // top.
            for (ValuePosition vp : vpArray) {
                switch (vp.getValueType().getValueTypeKey()) {
                    case 330220:
                    case 330221:
                        mRVLuftWestVM = mRVLuftWestVM.add(vp.getResult());
                        break;
                    case 330260:
                    case 330261:
                        mRVLuftOstVM = mRVLuftOstVM.add(vp.getResult());
                        break;
                    case 801230:
                        mWGHStundenWestVM = mWGHStundenWestVM.add(vp.getFactor1());
                        mWGHBetragWestVM = mWGHBetragWestVM.add(vp.getResult());
                        break;
                    case 801270:
                        mWGHStundenOstVM = mWGHStundenOstVM.add(vp.getFactor1());
                        mWGHBetragOstVM = mWGHBetragOstVM.add(vp.getResult());
                        break;
                    default:
                        throw EvaluationExceptionMapper.makeWrongValueTypeDomaineException("SteuerungRVLuftFormula", vp.getValueType().getValueTypeKey());
                }
            }
        }
    }
}
