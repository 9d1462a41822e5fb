/*
 * Computes the running SV pay (`svEntgeltLfd`) of the value position being evaluated and derives
 * the follow-up value positions from it. The public `steuereSVEntgeltLfd` drives the whole run. It
 * first does plausibility checks, then handles a negative pay that comes from a pension scheme,
 * writes the pay into `callib`, and then creates the KV, RV, AV, PV, InsG and tax positions. Each
 * branch is chosen by the employee's contribution group keys and Gleitzone data. The instance
 * fields carry state between the steps, so `steuereSVEntgeltLfd` must run first: it creates `cci`
 * and fills `svEntgeltLfd`, `gesamtesBruttoLfd` and `mIsLKK`, which the other methods read.
 */
package com.dravodor.personnel.domain.evaluation.formula;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.CalculationBasic;
import com.dravodor.personnel.domain.calculation.TypeOfCalculationCase;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.insurance.MultiplyEmploymentEnum;
import com.dravodor.personnel.domain.employee.pensionscheme.EEPensionSchemeTP;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.library.CalculationLibrary;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.GlobalLibrary;
import com.dravodor.personnel.domain.evaluation.library.ValuePositionLibrary;
import com.dravodor.personnel.domain.evaluation.libraryimpl.CalculationCheckImpl;
import com.dravodor.personnel.domain.evaluation.mapper.EvaluationExceptionMapper;
import com.dravodor.personnel.domain.evaluation.mapper.ValueTypeHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.Date;

/**=====================================================================================================
 * Ermittelt das aktuelle SV-Entgelt innerhalb der laufenden Zeit eines Entgeltabschnittes
 *=====================================================================================================
 */
public class ErmittlungSVEntgeltLfdFormula
{
    // Instanzvariablen
    private final CalculationLibrary callib;
    private final EmployeeLibrary eelib;
    private final GlobalLibrary gllib;
    private final ValuePositionLibrary wplib;
    /**
     * Compared with the SV days in the RV branch for contribution groups 3 and 4, where a value of
     * exactly 30 always leads to an RV position.
     */
    private final static BigDecimal DREISSIG = BigDecimal.valueOf(30);

    /**
     * Created fresh at the start of each `steuereSVEntgeltLfd` run; every `erzeuge*Entgelt` method
     * calls its Gleitzone checks, so those methods must not run before it is set.
     */
    private CalculationCheckImpl cci;
    /**
     * Monthly total of the positions with keys 130510 and 130560, set in `steuereSVEntgeltLfd`
     * before `checkLfdEntgeltAusserhalbLFZ` reads it; while it is still zero that check raises
     * nothing.
     */
    private BigDecimal gesamtesBruttoLfd = BigDecimal.ZERO;
    /**
     * The amount every follow-up position is created with; it starts as the current position's
     * result and is replaced by zero (negative pension case) or by a fictitious value
     * (Personengruppe 102 case).
     */
    private BigDecimal svEntgeltLfd = BigDecimal.ZERO;
    /**
     * Scratch array that the steps reuse for whatever position list they fetch last; no step
     * relies on the contents left by an earlier one.
     */
    private ValuePosition vpArray[];
    /**
     * Running sum of the key-130510 results in the month, built only in the negative pension
     * branch to decide whether the whole month is negative.
     */
    private BigDecimal tempSVEntgelt = BigDecimal.ZERO;
    /**
     * Set once any of the keys 130570, 130575, 130580 or 130585 is found in the month; it then
     * stops the disabled-employee branch from creating those base positions a second time.
     */
    private boolean bemessungsgrundlagenAngelegt = false;
    /**
     * Read by `erzeugeKVEntgelt` and `erzeugePVEntgelt`, but assigned only on the standard path
     * just before they run, so both see the current employee's value.
     */
    private boolean mIsLKK = false;
    /**=====================================================================================================
     * Constructor
     *=====================================================================================================
     */
    public ErmittlungSVEntgeltLfdFormula(CalculationLibrary callib, EmployeeLibrary eelib, GlobalLibrary gllib,
                                         ValuePositionLibrary wplib)
    {
        // The constructor only stores the four libraries; no value is read from them until
        // `steuereSVEntgeltLfd` is called.
        this.callib = callib;
        this.eelib = eelib;
        this.gllib = gllib;
        this.wplib = wplib;
    }

    /**=====================================================================================================
     * Abarbeitungsbaum
     *=====================================================================================================
     */
    public void steuereSVEntgeltLfd() throws BusinessDomainException
    {
        // Built from the same four libraries as this formula, so the Gleitzone checks see the same
        // employee, calculation and position.
        cci = new CalculationCheckImpl(this.callib, this.eelib, this.gllib, this.wplib);
        // 1. Umliegender Bereich
        vorabCheck();
        // 2. Aktuelle Wertposition prüfen
        svEntgeltLfd = wplib.result();
        // 2,5 Ausnahmeprüfung für negatives Entgelt aus Versorgungsbezügen
        if (svEntgeltLfd.compareTo(BigDecimal.ZERO) < 0 && wplib.genesisParent().getGenesisOfParentObjects() instanceof EEPensionSchemeTP)
        {
            // Collects the results of the key-110510 positions that are zeroed below, so their
            // total can be moved onto the key-99997 chains afterwards.
            BigDecimal steuerpflichtigLFD = BigDecimal.ZERO;
            // Fetches all key-130510 positions in the calendar month of `gueltigAb` within the
            // current `wirksamAb`/`wirksamBis` window, to see if the month as a whole is negative.
            vpArray = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(), DateHelper.getFirstDayOfMonth(wplib.gueltigAb()), DateHelper
                    .getLastDayOfMonth(wplib.gueltigAb()), ValueTypeHelper.getValueTypes(new int[] { 130510 }));
            for (ValuePosition lElement : vpArray)
            {
                // Example: results of -200 and +50 give -150, so the zeroing below runs; -200 and
                // +250 give +50, and the negative position is left as it is.
                tempSVEntgelt = tempSVEntgelt.add(lElement.getResult());
            }
            // The month total decides the case, not the single result: one negative pension
            // position that other pay in the month covers is kept unchanged.
            if (tempSVEntgelt.compareTo(BigDecimal.ZERO) < 0)
            {
                // setze vorhandene Wertpositionen auf 0 und schütze sie vor Änderungen
                vpArray = wplib.genesisUndFolgen();
                // Without an argument this returns the current position's genesis and its
                // follow-up positions; each of them is zeroed and locked in the loop below.
                for (ValuePosition lElement : vpArray)
                {
                    // Only key 110510 adds to the amount to move; all other keys are just zeroed.
                    switch (lElement.getValueType().getValueTypeKey())
                    {
                        case 110510:
                            steuerpflichtigLFD = steuerpflichtigLFD.add(lElement.getResult());
                            break;
                        default:
                            break;
                    }
                    // The result is read before it is overwritten, so the key-110510 amount is
                    // captured first and then set to zero like every other position in the chain.
                    lElement.setResult(BigDecimal.ZERO);
                    lElement.makeReadOnly();
                }

                // With the pay set to zero, `callib.result` and every position created further
                // down in this run use zero as their amount.
                svEntgeltLfd = BigDecimal.ZERO;
                wplib.wertPosition().makeReadOnly(); // kein Ergebnis schreiben!
                // The rebooking runs only for a non-zero taxable amount; otherwise the zeroed
                // positions are the only effect.
                if (!BigDecimalMapper.isZero(steuerpflichtigLFD))
                {
                    // Fetches the key-99997 positions of the same month; each one is the starting
                    // point of a chain that gets the taxable amount.
                    vpArray = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(), DateHelper.getFirstDayOfMonth(wplib.gueltigAb()), DateHelper
                            .getLastDayOfMonth(wplib.gueltigAb()), ValueTypeHelper.getValueTypes(new int[] { 99997 }));
                    // steuerpflichtigen laufenden Betrag auf die Folge-Wertpositionen umbuchen
                    for (ValuePosition lElement : vpArray)
                    {
                        // Unlike the call without an argument above, this returns the chain of the
                        // fetched position `lElement`, not of the current one.
                        ValuePosition[] tempVPArray = wplib.genesisUndFolgen(lElement);
                        for (ValuePosition tempVP : tempVPArray)
                        {
                            // Keys not listed here are left unchanged, because the switch has no
                            // default branch.
                            switch (tempVP.getValueType().getValueTypeKey())
                            {
                                case 99997:
                                case 110510:
                                    // Example: a captured taxable amount of -120 lowers the
                                    // key-99997 and key-110510 results by 120 and raises the
                                    // key-110540 result by 120 through the subtraction below.
                                    tempVP.setResult(tempVP.getResult().add(steuerpflichtigLFD));
                                    break;
                                case 110540:
                                    tempVP.setResult(tempVP.getResult().subtract(steuerpflichtigLFD));
                                    break;
                            }
                        }
                    }
                }
            }
        }
        // Writes either the position's own result or the zero from the pension branch as the
        // calculation result.
        this.callib.result(svEntgeltLfd);
        // 3. Laufendes Entgelt außerhalb des laufenden Zeitraums prüfen
        gesamtesBruttoLfd = this.gesamtesSVEntgeltLfdImMonat();
        // The check for pay outside the running period is skipped for a calculation case of type
        // FiktiveBeitragsermittlung.
        if (callib.getCalculationCase().getTypeOfCalculationCase() != TypeOfCalculationCase.FiktiveBeitragsermittlung)
        {
            checkLfdEntgeltAusserhalbLFZ();
        }
        // 4. SVTage bilden (nur dann Erzeugung, wenn es sich um eine echte SV-Berechnung
        // handelt)
        if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2011, Calendar.JANUARY, 1).getDate()))
        {
            // From 2011 the SV days position 130590 is created unless all four group keys fall in
            // the listed set: KV 0 or 6, RV 0 or 5, AV 0 and PV 0. Example: KV 6, RV 5, AV 0, PV 0
            // creates nothing; KV 1 with the rest the same creates it. Before 2011 the PV branch
            // creates it instead.
            if (!((eelib.marbBgrKv() == 0 || eelib.marbBgrKv() == 6) &&
                    (eelib.marbBgrRv() == 0 || eelib.marbBgrRv() == 5) && eelib.marbBgrAv() == 0 && eelib.marbBgrPv() == 0))
            {
                // The amount is the SV days value, not money; `erzeugePVEntgelt` creates the same
                // key for earlier dates.
                wplib.addNeueWertPosition(130590, wplib.svTageLfd());
            }
        }
        // 5. und bedingt folgende Wertposition(en) anlegen
        if (eelib.isBehinderterMA())
        {
            // For disabled employees this replaces the KV, RV, AV and PV creation below; only the
            // InsG and tax steps still follow.
            erzeugeMindesbemessungsgrundlagenFuerDieBehindertenabrechnung();
        }
        else
        {
            // Personengruppe 102 with an empty or zero result and group keys KV 0, RV 1, AV 1, PV
            // 0 gets fictitious RV and AV pay and no KV or PV positions.
            if (eelib.marbPgs() == 102 && BigDecimalMapper.isZeroOrNull(wplib.result()) &&
                    eelib.marbBgrKv() == 0 && eelib.marbBgrRv() == 1 && eelib.marbBgrAv() == 1 && eelib.marbBgrPv() == 0)
            {

                BigDecimal bezugsgroesse;
                // Only the character 'O' selects the Ost reference value; any other value of
                // `marbRechtskreis` uses West.
                bezugsgroesse = gllib.marbRechtskreis() == 'O' ? gllib.bezugsgroesseRVAVBehinderteOst() : gllib.bezugsgroesseRVAVBehinderteWest();
                // Example: a reference value of 3150 gives 31.50. It is rounded half up to two
                // places and kept in the field, so the InsG and tax positions below use this
                // fictitious pay as well.
                svEntgeltLfd = bezugsgroesse.divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_HALF_UP);
                // Both fictitious methods pass 100 as the second argument and false as the last
                // one, unlike the plain two-argument calls elsewhere.
                erzeugeRVEntgeltFiktiv();
                erzeugeAVEntgeltFiktiv();
            }
            else
            {
                // Must be set before the KV and PV methods, because both branch on it when the
                // group key is 0 or outside the handled values.
                mIsLKK = eelib.isMarbKrkLKK();
                erzeugeKVEntgelt();
                erzeugeRVEntgelt();
                erzeugeAVEntgelt();
                // For Personengruppe 112 no PV position is created, while KV, RV and AV still are.
                if (this.eelib.marbPgs() != 112)
                {
                    erzeugePVEntgelt();
                }
            }
        }
        // From 2009 the InsG position is created. For earlier dates a `CalculationBasic` is
        // constructed with the employee, the calculation's `wirksamAb` and 1 January 2009; the
        // object is not kept, so only the effect of its constructor counts.
        if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2009, Calendar.JANUARY, 1).getDate()))
        {
            erzeugeInsGEntgelt();
        }
        else
        {
            new CalculationBasic(eelib.marb(), callib.berchnungWirksamAb(), new VDate(2009, Calendar.JANUARY, 1).getDate(), this.getClass().getName());
        }
        // Uses the position's own `gueltigAb`, not the calculation date, and applies only when
        // `taxacation` equals 5.
        if (DateHelper.afterOrEqual(wplib.gueltigAb(), new VDate(2008, Calendar.JANUARY, 1).getDate()) && eelib.taxacation() == 5)
        {
            // Key 736800 is chosen only when the employee transfers the wage tax and the position
            // is not from `aus37b`; every other case gets 736300, each paired with key 101680.
            if (this.eelib.ueberwaelzungLstAN() && !wplib.aus37b())
            {
                wplib.addNeueWertPosition(new int[] { 101680, 736800 },svEntgeltLfd);
            }
            else
            {
                wplib.addNeueWertPosition(new int[] { 101680, 736300 },svEntgeltLfd);
            }
        }
    }

    /**=====================================================================================================
     * Prüft, ob im Abrechnungsmonat laufendes SV-Entgelt ohne SV-Tage vorliegt.<br>
     * Ausnahme: kein Fehler, wenn fiktives Arbeitsentgelt Insolvenz vorhanden ist
     *=====================================================================================================
     */
    protected void checkLfdEntgeltAusserhalbLFZ() throws BusinessDomainException
    {
        // The check applies only when the position's `gueltigAb` lies between the calculation's
        // `gueltigAb` and the last day of that month; for other months a `CalculationBasic` is
        // constructed instead.
        if (DateHelper.between(wplib.gueltigAb(), callib.berchnungGueltigAb(),
                DateHelper.getLastDayOfMonth(callib.berchnungGueltigAb())))
        {
            // An error is possible only when the running period has zero SV days but the month
            // still has positive pay of keys 130510 or 130560.
            if (wplib.svTageLfd().compareTo(BigDecimal.ZERO) == 0 && gesamtesBruttoLfd.compareTo(BigDecimal.ZERO) > 0)
            {
                // The same two keys as the monthly total; each positive position is then traced
                // back to its source.
                vpArray = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(), DateHelper.getFirstDayOfMonth(wplib.gueltigAb()), DateHelper.getLastDayOfMonth(wplib.gueltigAb()), ValueTypeHelper.getValueTypes(new int[] { 130510, 130560 }));
                for (ValuePosition lElement : vpArray)
                {
                    // Zero and negative results are never checked, so a month that only has
                    // corrections does not raise the error.
                    if (lElement.getResult().compareTo(BigDecimal.ZERO) > 0)
                    {
                        // keine Prüfung bei Versorgungsbezügen
                        ValuePosition genesisVP = (ValuePosition) lElement.getGenesisOfParentObjects();
                        // Two levels up: the position's parent is a value position, and that
                        // parent's own genesis decides whether the pay comes from a pension
                        // scheme.
                        PersistentObject genesis = genesisVP.getGenesisOfParentObjects();

                        if (!(genesis instanceof EEPensionSchemeTP))
                        {
                            ValuePosition[] vpArrayOfFiktivEntgeltInsolvenz;
                            // Source keys 99980, 99983 and 99990 are exempt from the check.
                            switch (genesisVP.getValueType().getValueTypeKey())
                            {
                                case 99980:
                                case 99983:
                                case 99990:
                                    break;
                                default:
                                    // Looks up key-130530 positions in the same month; a single
                                    // one of them is enough to suppress the error.
                                    vpArrayOfFiktivEntgeltInsolvenz = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(),
                                            DateHelper.getFirstDayOfMonth(wplib.gueltigAb()), DateHelper.getLastDayOfMonth(wplib.gueltigAb()),
                                            ValueTypeHelper.getValueTypes(new int[] { 130530 }));
                                    // The first offending position throws, so any later positions
                                    // in the array are not examined; the error reports the month's
                                    // `gueltigAb` and that position's source key.
                                    if (vpArrayOfFiktivEntgeltInsolvenz.length == 0)
                                    {
                                        // SV-Entgelt laufend gefunden ohne SV-Tage /
                                        // Zeit außerhalb des laufenden Entgeltabrechnungszeitraums
                                        throw EvaluationExceptionMapper.makePermanentPaymentInNonContributoryTimeDomainException(wplib.gueltigAb(), ((ValuePosition)lElement.getGenesisOfParentObjects()).getValueType().getValueTypeKey());
                                    }
                                    break;
                            }
                        }
                    }
                }
            }
        }
        else
        {
            // Outside the billing month a `CalculationBasic` is constructed for the first day of
            // the position's month; the object is discarded, so only its constructor's effect
            // remains.
            new CalculationBasic(eelib.marb(), callib.berchnungWirksamAb(), DateHelper.getFirstDayOfMonth(wplib.gueltigAb()), "ErmittlungSVEntgeltLfd");
        }
    }

    /**=====================================================================================================
     * Umliegender Bereich, Vorabcheck
     *=====================================================================================================
     */
    private void vorabCheck() throws BusinessDomainException
    {
        // Ergebnis prüfen, ob Bruchteile von Cent vorhanden -> Wiedervorlage
        this.pruefeaufBruchteilevonCent();
        // The fractional-cent check above runs first in every case and uses the position's date;
        // this check uses the calculation date and runs only from 2007.
        if (DateHelper.afterOrEqual(this.callib.berchnungGueltigAb(), new VDate(2007, Calendar.JANUARY, 1).getDate()))
        {
            checkMehrfachbeschaeftigung();
        }
    }

    /**=====================================================================================================
     * Wertpositionen zur Mehrfachbeschäftigung sind nur bei passender Mehrfachbeschäftigung des Mitarbeiters erlaubt
     * @throws BusinessDomainException
     *=====================================================================================================
     */
    protected void checkMehrfachbeschaeftigung() throws BusinessDomainException
    {
        // Prüfung nur im Abrechnungsmonat, ab 2015 und bis zum Tag nach der Journalisierung
        if (DateHelper.equal(DateHelper.getFirstDayOfMonth(wplib.gueltigAb()), DateHelper.getFirstDayOfMonth(this.callib.berchnungGueltigAb())))
        {
            // Both conditions use the calculation date: from 2015 on, and only while the first day
            // of the billing month is no later than the day after `marbJournalisiertBis`.
            if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2015, Calendar.JANUARY, 1).getDate()) && DateHelper.beforeOrEqual(DateHelper.getFirstDayOfMonth(callib.berchnungGueltigAb()), DateHelper.tomorrow(eelib.marbJournalisiertBis())))
            {
                // Fetches the four multiple-employment position keys in the position's month.
                vpArray = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(),
                        DateHelper.getFirstDayOfMonth(wplib.gueltigAb()),
                        DateHelper.getLastDayOfMonth(wplib.gueltigAb()),
                        ValueTypeHelper.getValueTypes(new int[] { 129200,
                                129205, 129215,
                                129210}));
                // Throws when any such position exists and the employee's multiple-employment
                // value is neither 2 nor `MEE_BEITRAGSTEILUNG_UND_ANDERER_RECHTSKREIS`. The
                // message names only the source key of the first position found.
                if (vpArray.length > 0 && eelib.marbMehrfachBeschaeftigung().value() != 2 &&
                        eelib.marbMehrfachBeschaeftigung() != MultiplyEmploymentEnum.MEE_BEITRAGSTEILUNG_UND_ANDERER_RECHTSKREIS)
                {
                    throw EvaluationExceptionMapper.makeNoMultipleEmploymentForCalculateOfValuePositionDomainException(callib.berchnungGueltigAb(),
                            ((ValuePosition)vpArray[0].getGenesisOfParentObjects()).getValueType().getValueTypeKey());
                }
            }
        }
    }

    /**=====================================================================================================
     * Prüfe, ob bei der aktuellen bearbeiteten Wertposition Bruchteile von Cent vorhanden sind -> Wiedervorlage
     *=====================================================================================================
     */
    private void pruefeaufBruchteilevonCent() throws BusinessDomainException
    {
        if (DateHelper.afterOrEqual(this.wplib.gueltigAb(), new VDate(2007, Calendar.JANUARY, 1).getDate()))
        {
            // Truncates toward zero at two decimal places: 12.345 becomes 1234 and then 12.34.
            // Because `toBigInteger` drops the fraction, -12.345 becomes -12.34 as well.
            BigInteger tempBigI = wplib.result().movePointRight(2).toBigInteger();
            BigDecimal tempBigD = new BigDecimal(tempBigI).movePointLeft(2);
            // `compareTo` ignores scale, so 12.3 and 12.30 count as equal and only real sub-cent
            // digits such as 12.345 trigger the resubmission.
            if (tempBigD.compareTo(wplib.result()) != 0)
            {
                // Creates a resubmission entry for the genesis key instead of throwing, so the
                // calculation goes on with the unrounded amount.
                gllib.erzeugeWiedervorlageBruchteileVonCent(wplib.genesisParent().getValueType().getValueTypeKey());
            }
        }
    }

    /**=====================================================================================================
     * Erzeugt SessionWP SV-Entgelt Insolvenzgeldumlage
     *=====================================================================================================
     */
    private void erzeugeInsGEntgelt() throws BusinessDomainException
    {
        // Nothing is created unless the business is InsG-liable; the employee's own InsG liability
        // is checked again in each branch below.
        if (gllib.isInsGPflBetrieb())
        {
            // Same Gleitzone condition as KV and PV: general Gleitzone without `dbbg`, or `dbgz`
            // data with marker 1 or 3.
            if ((eelib.isMarbGleitzoneAllgemein() && !callib.dbbgVorhanden()) ||
                    (callib.dbgzVorhanden() && (callib.dbgzKennzGLZ().value() == 1 || callib.dbgzKennzGLZ().value() == 3)))
            {
                if (eelib.isMarbInsGPflichtig())
                {
                    // Key 365514 arises only here: Gleitzone, a passing `checkGleitzoneInsG` and
                    // no waiver of the RV reduction. Every other liable case gets 365510.
                    if (cci.checkGleitzoneInsG())
                    {
                        if (!eelib.marbVerzichtRvReduzierung())
                        {
                            wplib.addNeueWertPosition(365514, svEntgeltLfd);
                        }
                        else
                        {
                            wplib.addNeueWertPosition(365510, svEntgeltLfd);
                        }
                        // Leaves the method after the Gleitzone position, so no second InsG
                        // position is created.
                        return;
                    }
                    else
                    {
                        wplib.addNeueWertPosition(365510, svEntgeltLfd);
                    }
                }
            }
            else
            {
                // Without Gleitzone, a liable employee gets the standard position 365510.
                if (eelib.isMarbInsGPflichtig())
                {
                    wplib.addNeueWertPosition(365510, svEntgeltLfd);
                }
            }
        }
    }

    /**=====================================================================================================
     * Erzeugt SessionWP SV-Entgelt PV
     *=====================================================================================================
     */
    private void erzeugePVEntgelt() throws BusinessDomainException
    {
        // Fall Gleitzone
        if ((eelib.isMarbGleitzoneAllgemein() && !callib.dbbgVorhanden()) || (callib.dbgzVorhanden() && (callib.dbgzKennzGLZ().value() == 1 || callib.dbgzKennzGLZ().value() == 3)))
        {
            // Only PV groups 1 and 2 get Gleitzone key 339514; other groups, or a failed check,
            // continue to the standard switch below.
            if (cci.checkGleitzonePV())
            {
                // nur für Beitragsgruppe 1 und 2
                switch (eelib.marbBgrPv())
                {
                    case 1:
                    case 2:
                        wplib.addNeueWertPosition(339514, svEntgeltLfd);
                	    return;
                }
            }
        }
        // 1.Fall Beitragsgruppenschlüssel
        switch (eelib.marbBgrPv())
        {
            case 1:
            case 2:
                // Each inner branch ends in a return, so groups 1 and 2 never fall through into
                // the default case below.
                switch (eelib.marbBklFPv().value())
                {
                    case 0:
                        // Contribution class 0 gives the standard PV position, and the SV days
                        // become the secondary result.
                        wplib.addNeueWertPosition(339510, svEntgeltLfd);
                        // Generieren der SV-Tage PV vor 2011
                        if (DateHelper.before (this.callib.berchnungGueltigAb(), new VDate(2011, Calendar.JANUARY, 1).getDate()))
                        {
                            // From 2011 the 130590 position is created in `steuereSVEntgeltLfd`;
                            // this pre-2011 branch keeps it from being created twice.
                            wplib.addNeueWertPosition(130590, wplib.svTageLfd());
                        }
                        callib.result1(wplib.svTageLfd());
                        return;
                    default:
                        // A non-zero contribution class gives the pair 771020/771090 and a zero
                        // secondary result.
                        wplib.addNeueWertPosition(771020, svEntgeltLfd);
                        wplib.addNeueWertPosition(771090, svEntgeltLfd);
                        callib.result1(BigDecimal.ZERO);
                		return;
                }
            // Groups other than 1 and 2 are tested in order: LKK first, then private PV, then the
            // special SV feature 5; the first match wins.
            default: // 2. Fall Personengruppe
                if (mIsLKK)
                {
                    wplib.addNeueWertPosition(771020, svEntgeltLfd);
                    wplib.addNeueWertPosition(771090, svEntgeltLfd);
                    callib.result1(BigDecimal.ZERO);
                    break;
                }
                // With private PV only the employer-share position 771120 can arise; the value 9
                // of `marbAGZPPv` suppresses it, and the secondary result is not set.
                if (eelib.marbPPVv())
                {
                    // Wertpostenerzeugung AG-Anteil private PV
                    if (eelib.marbAGZPPv() != 9)
                    {
                        wplib.addNeueWertPosition(771120, svEntgeltLfd);
                    }
                    break;
                }
                if (DateHelper.afterOrEqual(this.callib.berchnungGueltigAb(), new VDate(2007, 3, 1).getDate()))
                {
                    switch (eelib.marbBesonderesSvMerkmal().value())
                    {
                        case 5:
                            wplib.addNeueWertPosition(771020, svEntgeltLfd);
                            wplib.addNeueWertPosition(771090, svEntgeltLfd);
                            callib.result1(wplib.svTageLfd());
                            return;
                        default:
                            break;
                    }
                }
                // When nothing matches, no PV position is created and `callib.result1` keeps
                // whatever an earlier branch wrote.
                return; // ist Nullfall
        }
    }

    /**=====================================================================================================
     * Erzeugt SessionWP SV-Entgelt AV, Beitragsgruppenschlüssel 1,2
     *=====================================================================================================
     */
    private void erzeugeAVEntgelt() throws BusinessDomainException
    {
        // Gleitzone
        if ((eelib.isMarbGleitzoneAllgemein() && !callib.dbbgVorhanden()) || (callib.dbgzVorhanden() && (callib.dbgzKennzGLZ().value() == 1 || callib.dbgzKennzGLZ().value() == 4)))
        {
            // Unlike the other branches, the `dbgz` marker for AV accepts 1 or 4, not 1 or 3.
            if (cci.checkGleitzoneAV())
            {
                // Group 1 always gets Gleitzone key 333514. Group 2 gets it only without the
                // employer AV exemption, but returns either way, so it never reaches the standard
                // position.
                switch (eelib.marbBgrAv())
                {
                    case 1:
                        wplib.addNeueWertPosition(333514, svEntgeltLfd);
                        return;
                    case 2:
                        if (!eelib.marbAVBefreiungAG())
                        {
                            wplib.addNeueWertPosition(333514, svEntgeltLfd);
                        }
                        return;
                }
            }
        }
        // Standard case: groups 1 and 2 get 333510 and the SV days as secondary result; every
        // other group creates nothing.
        switch (eelib.marbBgrAv())
        {
            case 1:
            case 2:
                wplib.addNeueWertPosition(333510, svEntgeltLfd);
                callib.result1(wplib.svTageLfd());
                break;
        }
    }

    /**=====================================================================================================
     * Erzeugt SessionWP SV-Entgelt AV fiktives Arbeitsentgelt
     *=====================================================================================================
     */
    private void erzeugeAVEntgeltFiktiv() throws BusinessDomainException
    {
        // Same argument shape as `erzeugeRVEntgeltFiktiv`, differing only in the key; the
        // fictitious pay from `steuereSVEntgeltLfd` is the amount.
        wplib.addNeueWertPosition(333510, BigDecimal.valueOf(100), BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, svEntgeltLfd, false);
    }

    /**=====================================================================================================
     * Erzeugt SessionWP SV-Entgelt RV
     *=====================================================================================================
     */
    private void erzeugeRVEntgelt() throws BusinessDomainException
    {
        // 1. Fall Gleitzone
        if ((eelib.isMarbGleitzoneAllgemein() && !eelib.marbVerzichtRvReduzierung() && !callib.dbbgVorhanden()) || (callib.dbgzVorhanden() && (callib.dbgzKennzGLZ().value() == 1 || callib.dbgzKennzGLZ().value() == 3)))
        {
            // The general Gleitzone path also requires that the RV reduction is not waived, but
            // the `dbgz` path (marker 1 or 3) does not, so a waiver can still reach the 327510
            // choices below.
            if (cci.checkGleitzoneRV())
            {
                switch (eelib.marbBgrRv())
                {
                    // Group 0 uses Gleitzone logic only from 2011 and with a non-zero
                    // `marbVersorgungsart`; otherwise the break leads to the standard switch,
                    // where group 0 is tested again.
                    case 0:
                        // Gleitzonenlogik Versorgungsbezüge ab 2011
                        if (DateHelper.afterOrEqual(callib.berchnungGueltigAb(), new VDate(2011, Calendar.JANUARY, 1).getDate()))
                        {
                            if (eelib.marbVersorgungsart().value() != 0)
                            {
                                if (!eelib.marbVerzichtRvReduzierung())
                                {
                                    wplib.addNeueWertPosition(327514, svEntgeltLfd);
                                }
                                else
                                {
                                    wplib.addNeueWertPosition(327510, svEntgeltLfd);
                                }
                                return;
                            }
                        }
                        break;
                    // Groups 1 and 2 choose 327514, or 327510 when the reduction is waived, and
                    // return without setting a factor.
                    case 1:
                    case 2:
                        if (!eelib.marbVerzichtRvReduzierung())
                        {
                            wplib.addNeueWertPosition(327514, svEntgeltLfd);
                        }
                        else
                        {
                            wplib.addNeueWertPosition(327510, svEntgeltLfd);
                        }
                        return;
                    // Group 3 always gets 327514, with no waiver test.
                    case 3:
                        wplib.addNeueWertPosition(327514, svEntgeltLfd);
                        return;
                    default:
                        break;  // 4, 5, 6
                }
            }
        }
        // 2. Fall Beitragsgruppenschlüssel
        switch (eelib.marbBgrRv())
        {
            // Group 0 creates a position only with a non-zero `marbVersorgungsart`: before 2011
            // key 772110 with the flag true, afterwards 327510, or 327512 for Personengruppe 109.
            // No factor is set.
            case 0:
                if (eelib.marbVersorgungsart().value() != 0)
                {
                    if (DateHelper.before(callib.berchnungGueltigAb(), new VDate(2011, Calendar.JANUARY, 1).getDate()))
                    {
                        wplib.addNeueWertPosition(772110, BigDecimal.ZERO,
                                BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, svEntgeltLfd, true);
                    }
                    else
                    {
                        if (eelib.marbPgs() != 109)
                        {
                            wplib.addNeueWertPosition(327510, svEntgeltLfd);
                        }
                        else
                        {
                            wplib.addNeueWertPosition(327512, svEntgeltLfd);
                        }
                    }
                }
                break;
            case 1:
            case 2:
                // Standard
                if (eelib.marbPgs() != 109)
                {
                    wplib.addNeueWertPosition(327510, svEntgeltLfd);
                }
                else
                {
                    wplib.addNeueWertPosition(327512, svEntgeltLfd);
                }
                // RV stores the SV days with `factor1`, not `result1` as KV, AV and PV do.
                callib.factor1(wplib.svTageLfd());
                break;
            case 3:
            case 4:
                // nur mit SV-Tagen anlegen
                if (wplib.svTageLfd().compareTo(DREISSIG) != 0)
                {
                    if (wplib.svTageLfd().compareTo(BigDecimal.ZERO) != 0)
                    {
                        wplib.addNeueWertPosition(327510, svEntgeltLfd);
                    }
                }
                else
                {
                    wplib.addNeueWertPosition(327510, svEntgeltLfd);
                }
                callib.factor1(wplib.svTageLfd());
                break;
            case 5:
            case 6:
                // Groups 5 and 6 get 327512 and a zero secondary result.
                wplib.addNeueWertPosition(327512, svEntgeltLfd);
                callib.result1(BigDecimal.ZERO);
                break;
        }
    }

    /**=====================================================================================================
     * Erzeugt SessionWP SV-Entgelt RV fiktiv
     *=====================================================================================================
     */
    private void erzeugeRVEntgeltFiktiv() throws BusinessDomainException
    {
        wplib.addNeueWertPosition(327510, BigDecimal.valueOf(100), BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, svEntgeltLfd, false);
    }

    /**=====================================================================================================
     * Erzeugt SessionWP SV-Entgelt KV
     *=====================================================================================================
     */
    private void erzeugeKVEntgelt() throws BusinessDomainException
    {
        // 1. Fall Gleitzone
        if ((eelib.isMarbGleitzoneAllgemein() && (!callib.dbbgVorhanden())) ||
                (callib.dbgzVorhanden() && (callib.dbgzKennzGLZ().value() == 1 || callib.dbgzKennzGLZ().value() == 3)))
        {
            // KV groups 1, 2 and 3 get Gleitzone key 321514; a failed check or another group falls
            // through to the standard switch.
            if (cci.checkGleitzoneKV())
            {
                switch (eelib.marbBgrKv())
                {
                    case 1:
                    case 2:
                    case 3:
                        wplib.addNeueWertPosition(321514, svEntgeltLfd);
                        return;
                }
            }
        }
        // 2.Fall Beitragsgruppenschlüssel
        switch (eelib.marbBgrKv())
        {
            // Group 5 gets the standard KV position only here, because the Gleitzone branch above
            // covers only 1 to 3.
            case 1:
            case 2:
            case 3:
            case 5:
                // Wertpostenanlage für KV
                wplib.addNeueWertPosition(321510, svEntgeltLfd);
                callib.result1(wplib.svTageLfd());
                break;
            // Group 0 is tested in order: LKK members get 770020/770090 and leave; otherwise the
            // contribution class and then private KV are evaluated one after the other.
            case 0:
                if (mIsLKK)
                {
                    wplib.addNeueWertPosition(770020,
                            BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, svEntgeltLfd, true);
                    wplib.addNeueWertPosition(770090,
                            BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, svEntgeltLfd, true);
                    callib.result1(BigDecimal.ZERO);
                    break;
                }
                // A non-zero class creates the pair only for employees without private KV; the
                // secondary result is set to zero either way.
                switch (eelib.marbBklFKv().value())
                {
                    case 0:
                        break; // Nullfall
                    default:
                        if (!eelib.marbPKv())
                        {
                            // Wertpostenanlage für KV Mitgliedsfall
                            wplib.addNeueWertPosition(770020,
                                    BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, svEntgeltLfd, true);
                            wplib.addNeueWertPosition(770090,
                                    BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, svEntgeltLfd, true);
                        }
                        callib.result1(BigDecimal.ZERO);
                        break;
                }
                // private Krankenversicherung
                if (eelib.marbPKv())
                {
                    // Wertpostenanlage AG-Anteil private KV
                    if (eelib.marbAGZPKv() != 9)
                    {
                        wplib.addNeueWertPosition(770120,
                                BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, svEntgeltLfd, true);
                    }
                    callib.result1(BigDecimal.ZERO); // Nullbeiträge
                }
                break;
            // Group 6 gets 321512 with a zero secondary result.
            case 6:
                wplib.addNeueWertPosition(321512, svEntgeltLfd);
                callib.result1(BigDecimal.ZERO);
                break;
            // Any group not listed above (for example 4) creates the 770020/770090 pair only for a
            // non-zero contribution class; class 0 leaves without a position.
            default:
                switch (eelib.marbBklFKv().value())
                {
                    case 0:
                        return;
                    default:
                        wplib.addNeueWertPosition(770020,
                                BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, svEntgeltLfd, true);
                        wplib.addNeueWertPosition(770090,
                                BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, svEntgeltLfd, true);
                        callib.result1(BigDecimal.ZERO);
                        return;
                }
        }
    }

    /**======================================================================================================
     * Mindesbemessungsgrundlagen für die Behindertenabrechnung anlegen
     *=====================================================================================================
     */
    private void erzeugeMindesbemessungsgrundlagenFuerDieBehindertenabrechnung() throws BusinessDomainException
    {
        // The "Mindest" values come from the minimum base figures in `gllib`, the "Beitrags"
        // values from its REHA figures; all six are prorated to the SV days below.
        BigDecimal mindestbemessungsgrundlageKVPVWest, mindestbemessungsgrundlageRVWest, mindestbemessungsgrundlageRVOst;
        BigDecimal beitragsbemessungsgrundlageKVPVWest, beitragsbemessungsgrundlageRVWest, beitragsbemessungsgrundlageRVOst;
        BigDecimal svEntLfd = BigDecimal.ZERO, svEntEGA = BigDecimal.ZERO, svEntgelt = BigDecimal.ZERO;
        BigDecimal prozentsatzKVPV, prozentsatzRV, prozentsatzAV;
        BigDecimal svTage;

        // Sonstige Lohnart ohne SVTage
        // und sonstige lfd. Bruttobezüge
        ValuePosition[] vpArray = wplib.wpAusWPListeOderDB(wplib.wirksamAb(), wplib.wirksamBis(), DateHelper.getFirstDayOfMonth(wplib.gueltigAb()), DateHelper.getLastDayOfMonth(wplib.gueltigAb()), ValueTypeHelper.getValueTypes(new int[] { 130570, 130575, 130580, 130585, 130610, 130620, 130510 }));
        // Ermittlung der Bemessungsgrundlagen aus den Rentenläufen
        // sonstige lfd. Bezüge + Rehabilitationsgelder
        for (ValuePosition lElement : vpArray)
        {
            // The local `vpArray` hides the field. Key 130510 adds to the running pay, keys
            // 130610/130620 add to `svEntEGA`, and the four base keys only set the flag.
            switch (lElement.getValueType().getValueTypeKey())
            {
                case 130510:
                    svEntLfd = svEntLfd.add(lElement.getResult());
                    break;
                case 130570:
                case 130580:
                case 130575:
                case 130585:
                    // Wenn bereits im Rentenlauf angelegt, wird hier die Mindestbemessungsgrundlage nicht zusätzlich angelegt
                    bemessungsgrundlagenAngelegt = true;
                    break;
                case 130610:
                case 130620:
                    svEntEGA = svEntEGA.add(lElement.getResult());
                    break;
            }
        }
        // Und wieder unionieren, da die *Entgelte in svEntgelt Teile der Mindestbemessungsgrundlage sein können
        svEntgelt = svEntLfd.add(svEntEGA);
        // Svtage unter Berücksichtigung von Fehlzeiten berechnen
        int pgs = eelib.marbPgs();
        // Reduced by qualifying absence days, except for Personengruppe 127; used for proration
        // only, while the positions below still record the unreduced SV days.
        svTage = getSVTageUnterBeruecksichtigungFehlzeiten(pgs);
        // Mindestbemessungsgrundlagen für Behinderte abhängig von Svtage
        mindestbemessungsgrundlageKVPVWest = this.gllib.mindestBemessGrundKVPVBehinderteWest().multiply(svTage).divide(BigDecimal.valueOf(30), 4);
        mindestbemessungsgrundlageRVWest = this.gllib.mindestBemessGrundRVBehinderteWest().multiply(svTage).divide(BigDecimal.valueOf(30), 4);
        mindestbemessungsgrundlageRVOst = this.gllib.mindestBemessGrundRVBehinderteOst().multiply(svTage).divide(BigDecimal.valueOf(30), 4);
        // Beitragsbemessungsgrundlagen für Behinderte abhängig von Svtage
        beitragsbemessungsgrundlageKVPVWest = this.gllib.mindestBemessGrundKVPVBehinderteREHAWest().multiply(svTage).divide(BigDecimal.valueOf(30), 4);
        beitragsbemessungsgrundlageRVWest = this.gllib.mindestBemessGrundRVAVBehinderteREHAWest().multiply(svTage).divide(BigDecimal.valueOf(30), 4);
        beitragsbemessungsgrundlageRVOst = this.gllib.mindestBemessGrundRVAVBehinderteREHAOst().multiply(svTage).divide(BigDecimal.valueOf(30), 4);
        // Prozentsätze je Personengruppe
        if (pgs == 127)
        {
            // Personengruppe 127 gets 50 percent for every branch without comparing pay against
            // any base.
            prozentsatzKVPV = BigDecimal.valueOf(50);
            prozentsatzAV = BigDecimal.valueOf(50);
            prozentsatzRV = BigDecimal.valueOf(50);
        }
        else if (pgs == 111)
        {
            // Only the key-130510 pay (`svEntLfd`) is compared here, not the sum with `svEntEGA`.
            // KV/PV always uses the West REHA base, whatever the legal area.
            if (svEntLfd.compareTo(beitragsbemessungsgrundlageKVPVWest) <= 0)
            {
                prozentsatzKVPV = BigDecimal.valueOf(100);
            }
            else
            {
                prozentsatzKVPV = BigDecimal.valueOf(50);
            }
            // RV and AV share one percentage, set against the REHA RV base of the area chosen by
            // 'O'. Pay at or below the base gives 100, above it gives 50.
            if (gllib.marbRechtskreis() == 'O')
            {
                if (svEntLfd.compareTo(beitragsbemessungsgrundlageRVOst) <= 0)
                {
                    prozentsatzRV = BigDecimal.valueOf(100);
                    prozentsatzAV = BigDecimal.valueOf(100);
                }
                else
                {
                    prozentsatzRV = BigDecimal.valueOf(50);
                    prozentsatzAV = BigDecimal.valueOf(50);
                }
            }
            else
            {
                if (svEntLfd.compareTo(beitragsbemessungsgrundlageRVWest) <= 0)
                {
                    prozentsatzRV = BigDecimal.valueOf(100);
                    prozentsatzAV = BigDecimal.valueOf(100);
                }
                else
                {
                    prozentsatzRV = BigDecimal.valueOf(50);
                    prozentsatzAV = BigDecimal.valueOf(50);
                }
            }
        }
        else
        {
            // Every other Personengruppe is handled with the same comparisons as group 111.
            if (svEntLfd.compareTo(beitragsbemessungsgrundlageKVPVWest) <= 0)
            {
                prozentsatzKVPV = BigDecimal.valueOf(100);
            }
            else
            {
                prozentsatzKVPV = BigDecimal.valueOf(50);
            }
            if (gllib.marbRechtskreis() == 'O')
            {
                if (svEntLfd.compareTo(beitragsbemessungsgrundlageRVOst) <= 0)
                {
                    prozentsatzRV = BigDecimal.valueOf(100);
                    prozentsatzAV = BigDecimal.valueOf(100);
                }
                else
                {
                    prozentsatzRV = BigDecimal.valueOf(50);
                    prozentsatzAV = BigDecimal.valueOf(50);
                }
            }
            else
            {
                if (svEntLfd.compareTo(beitragsbemessungsgrundlageRVWest) <= 0)
                {
                    prozentsatzRV = BigDecimal.valueOf(100);
                    prozentsatzAV = BigDecimal.valueOf(100);
                }
                else
                {
                    prozentsatzRV = BigDecimal.valueOf(50);
                    prozentsatzAV = BigDecimal.valueOf(50);
                }
            }
        }
        // Erzeugung der Wertposten auf Basis der passenden Beitragsbemessungsgrundlage
        // und der Prozentsätze
        // KV Beitrag
        switch (eelib.marbBgrKv())
        {
            // The contribution positions use the field `svEntgeltLfd` (the current position's
            // result) as amount, with the percentage as the second argument; the local sums serve
            // only the base comparisons.
            case 1:
            case 2:
            case 3:
                wplib.addNeueWertPosition(321510, prozentsatzKVPV,
                        BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, svEntgeltLfd, false);
                // As in the standard branches, KV, AV and PV set `result1` to the SV days, while
                // RV sets `factor1`.
                callib.result1(wplib.svTageLfd());
                break;
            default:
                break;
        }
        // RV Beitrag
        switch (eelib.marbBgrRv())
        {
            case 1:
            case 2:
                wplib.addNeueWertPosition(327510, prozentsatzRV, BigDecimal.ZERO,
                        BigDecimal.ZERO, BigDecimal.ZERO, svEntgeltLfd, false);
                callib.factor1(wplib.svTageLfd());
                break;
            default:
                break;
        }
        // AV Beitrag
        switch (eelib.marbBgrAv())
        {
            // AV is created only for group 1 here, not for group 2 as in `erzeugeAVEntgelt`.
            case 1:
                wplib.addNeueWertPosition(333510, prozentsatzAV, BigDecimal.ZERO,
                        BigDecimal.ZERO, BigDecimal.ZERO, svEntgeltLfd, false);
                callib.result1(wplib.svTageLfd());
                break;
            default:
                break;
        }
        // PV Beitrag
        switch (eelib.marbBgrPv())
        {
            case 1:
            case 2:
                wplib.addNeueWertPosition(339510, prozentsatzKVPV,
                        BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, svEntgeltLfd, false);
                callib.result1(wplib.svTageLfd());
                break;
            default:
                break;
        }
        // Bemessungsgrundlagen nur anlegen, wenn für diesen Zeitraum nicht bereits im Rentenlauf angelegt
        if (!bemessungsgrundlagenAngelegt)
        {
            // RV-Anmerkung: Bezugsgrößen RV West/Ost
            switch (eelib.marbBgrRv())
            {
                // Groups 1 to 4 get an RV base position 130575 and, when the total pay falls
                // short, a top-up position 327700 with the difference.
                case 1:
                case 2:
                case 3:
                case 4:
                    // Personengruppe 111 uses the REHA base; all others use the minimum base of
                    // their legal area.
                    if (pgs != 111)
                    {
                        if (gllib.marbRechtskreis() == 'O')
                        {
                            wplib.addNeueWertPosition(130575, mindestbemessungsgrundlageRVOst);
                            // Ausgleich wenn SVEntgelt < Mindestbemessungsgrundlage -> Ausgleichsbetrag
                            if (svEntgelt.compareTo(mindestbemessungsgrundlageRVOst) < 0)
                            {
                                // Example: base 466.67 and total pay 300.00 give a top-up of
                                // 166.67; pay equal to or above the base creates no top-up.
                                wplib.addNeueWertPosition(327700,
                                        BigDecimal.valueOf(100), BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, mindestbemessungsgrundlageRVOst.subtract(svEntgelt), false);
                            }
                        }
                        else
                        {
                            wplib.addNeueWertPosition(130575, mindestbemessungsgrundlageRVWest);
                            // Ausgleich wenn SVEntgelt < Mindestbemessungsgrundlage -> Ausgleichsbetrag
                            if (svEntgelt.compareTo(mindestbemessungsgrundlageRVWest) < 0)
                            {
                                wplib.addNeueWertPosition(327700,
                                        BigDecimal.valueOf(100), BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, mindestbemessungsgrundlageRVWest.subtract(svEntgelt), false);
                            }
                        }
                    }
                    else // Beitragsbemessungsgrundlage für Personengruppe 111
                    {
                        if (gllib.marbRechtskreis() == 'O')
                        {
                            wplib.addNeueWertPosition(130575, beitragsbemessungsgrundlageRVOst);
                            // Ausgleich wenn SVEntgelt < Bemessungsgrundlage -> Ausgleichsbetrag
                            if (svEntgelt.compareTo(beitragsbemessungsgrundlageRVOst) < 0)
                            {
                                wplib.addNeueWertPosition(327700,
                                        BigDecimal.valueOf(100), BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, beitragsbemessungsgrundlageRVOst.subtract(svEntgelt), false);
                            }
                        }
                        else
                        {
                            wplib.addNeueWertPosition(130575, beitragsbemessungsgrundlageRVWest);
                            // Ausgleich wenn SVEntgelt < Bemessungsgrundlage -> Ausgleichsbetrag
                            if (svEntgelt.compareTo(beitragsbemessungsgrundlageRVWest) < 0)
                            {
                                wplib.addNeueWertPosition(327700,
                                        BigDecimal.valueOf(100), BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, beitragsbemessungsgrundlageRVWest.subtract(svEntgelt), false);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            // For Personengruppe 127 only the RV bases above are created; KV, AV and PV bases are
            // skipped.
            if (pgs != 127) // Bei 127 liegen (siehe oben) keine Bemessungsgrundlagen vor
            {
                switch (eelib.marbBgrKv())
                {
                    case 1:
                    case 2:
                    case 3:
                        // Bezugsgrößen KV und PV
                        wplib.addNeueWertPosition(130570, mindestbemessungsgrundlageKVPVWest);
                        if (gllib.marbRechtskreis() == 'O')
                        {
                            wplib.addNeueWertPosition(130571, beitragsbemessungsgrundlageRVOst);
                        }
                        // Ausgleich wenn SVEntgelt < Bemessungsgrundlage -> Ausgleichsbetrag
                        if (svEntgelt.compareTo(mindestbemessungsgrundlageKVPVWest) < 0)
                        {
                            wplib.addNeueWertPosition(321700,
                                    BigDecimal.valueOf(100), BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, mindestbemessungsgrundlageKVPVWest.subtract(svEntgelt), false);
                        }
                        break;
                    default:
                        break;
                }
                // AV-Bem.-Grenze
                switch (eelib.marbBgrAv())
                {
                    case 1:
                        // Personengruppe 111 with special SV feature 7 stores the West REHA base
                        // in every legal area, but measures the AV top-up against the prorated
                        // `svBezugsgroesseAV` instead of that base.
                        if (pgs == 111 && eelib.marbBesonderesSvMerkmal().value() == 7)
                        {
                            wplib.addNeueWertPosition(130580, beitragsbemessungsgrundlageRVWest);
                            BigDecimal svBezugsgroesseAV = gllib.svBezugsgroesseAV();
                            // Rounding mode 4 again, keeping the scale: 2500.00 gives 25.00, and
                            // 25.00 × 12 days / 30 gives 10.00.
                            svBezugsgroesseAV = svBezugsgroesseAV.divide(BigDecimal.valueOf(100), 4);
                            // The AV reference value is taken as a percentage and prorated to SV
                            // days. As in the other branches, the 333700 position gets the
                            // shortfall against the prorated value.
                            svBezugsgroesseAV = svBezugsgroesseAV.multiply(svTage).divide(BigDecimal.valueOf(30), 4);
                            if (svEntgelt.compareTo(svBezugsgroesseAV) < 0)
                            {
                                wplib.addNeueWertPosition(333700,
                                        BigDecimal.valueOf(100), BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, svBezugsgroesseAV.subtract(svEntgelt), false);
                            }
                        }
                        else
                        {
                            // All other AV group-1 cases use the REHA base of the legal area, as
                            // the RV branch for Personengruppe 111 does.
                            if (gllib.marbRechtskreis() == 'O')
                            {
                                wplib.addNeueWertPosition(130580, beitragsbemessungsgrundlageRVOst);
                                // Ausgleich wenn SVEntgelt < Bemessungsgrundlage -> Ausgleichsbetrag
                                if (svEntgelt.compareTo(beitragsbemessungsgrundlageRVOst) < 0)
                                {
                                    wplib.addNeueWertPosition(333700,
                                            BigDecimal.valueOf(100), BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, beitragsbemessungsgrundlageRVOst.subtract(svEntgelt), false);
                                }
                            }
                            else
                            {
                                wplib.addNeueWertPosition(130580, beitragsbemessungsgrundlageRVWest);
                                // Ausgleich wenn SVEntgelt < Bemessungsgrundlage -> Ausgleichsbetrag
                                if (svEntgelt.compareTo(beitragsbemessungsgrundlageRVWest) < 0)
                                {
                                    wplib.addNeueWertPosition(333700,
                                            BigDecimal.valueOf(100), BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, beitragsbemessungsgrundlageRVWest.subtract(svEntgelt), false);
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
                // PV-Bem.-Grenze
                switch (eelib.marbBgrPv())
                {
                    case 1:
                    case 2:
                        // PV uses the same West minimum base as KV, with its own base key 130585
                        // and top-up key 339700.
                        wplib.addNeueWertPosition(130585, mindestbemessungsgrundlageKVPVWest);
                        // Ausgleich wenn SVEntgelt < Bemessungsgrundlage -> Ausgleichsbetrag
                        if (svEntgelt.compareTo(mindestbemessungsgrundlageKVPVWest) < 0)
                        {
                            wplib.addNeueWertPosition(339700,
                                    BigDecimal.valueOf(100), BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, mindestbemessungsgrundlageKVPVWest.subtract(svEntgelt), false);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**===========================================================================
     * Basis der SV-Tage unter Berücksichtigung von Fehlzeiten bilden
     *===========================================================================
     */
    private BigDecimal getSVTageUnterBeruecksichtigungFehlzeiten( int pgs) throws BusinessDomainException
    {
        // Example: 30 SV days and 12 absence days give 18. 40 absence days would give -10, which
        // is set to 0 further down; Personengruppe 127 keeps all 30.
        BigDecimal svtage = wplib.svTageLfd();
        if (pgs != 127) // Personengruppe 127 ohne SVTage-Kürzung
        {
            BigDecimal tempFehltage = this.getFehltage(wplib.gueltigAb());
            if (!BigDecimalMapper.isZeroOrNull(tempFehltage))
            {
                svtage = svtage.subtract(tempFehltage);
            }
        }
        // Ensures the proration never gets a negative day count.
        if (BigDecimalMapper.compareTo(svtage, BigDecimal.ZERO) < 0)
        {
            svtage = BigDecimal.ZERO;
        }
        return svtage;
    }

    /**===========================================================================================
     * Ermittlung der Fehltage im SV-Bereich
     * Berücksichtige die Fehlzeiten 'AU', 'AR', 'F', 'UU', die zu einer SV-Tage-Kürzung führen
     *===========================================================================================
     */
    private BigDecimal getFehltage(Date validDate) throws BusinessDomainException
    {
        // Sums the days of all qualifying absences in the month of `validDate`; it stays zero when
        // the library returns null or an empty array.
        BigDecimal fehltage  = BigDecimal.ZERO;
        String     fehlzeitSchluessel="";
        // Only these four absence keys count; any other key adds nothing.
        String     fehlzeiten[]= { "UU", "F", "AU", "AR"};
        EEAbsentTimeTP eeAbsentTimeTPs[] = eelib.aktuelleFehlzeitenfuerMonat(validDate);
        if (eeAbsentTimeTPs != null )
        {
            for (EEAbsentTimeTP eeAbsentTimeTP : eeAbsentTimeTPs)
            {
                // Prüft ob relevanter Schlüssel für Fehlzeiten vorliegt
                fehlzeitSchluessel = eeAbsentTimeTP.getEEAbsentTime().getAbsentTime().getAbsentTimeKey();
                // A key matches at most one entry, so each absence is counted once.
                for (String fehlzeit : fehlzeiten)
                {
                    if (StringMapper.equal(fehlzeitSchluessel, fehlzeit))
                    {
                        // 'AR' nur bei Rentenart 3 oder 4 berücksichtigen
                        if (StringMapper.equal(fehlzeitSchluessel, "AR"))
                        {
                            // `continue` moves on to the next key in the list, so an 'AR' absence
                            // adds nothing unless `marbRentenart` is 3 or 4.
                            if (!(eelib.marbRentenart() == 3 || eelib.marbRentenart() == 4))
                            {
                                continue;
                            }
                        }
                        // Fehlzeit innerhalb des lfd. Entgeltabrechnungszeitraums
                        // die zu einer SV-Tage-Kürzung führen
                        Date fehlzeitAb = DateHelper.before(eeAbsentTimeTP.getValidFrom(), DateHelper.getFirstDayOfMonth(validDate)) ? DateHelper.getFirstDayOfMonth(validDate) : eeAbsentTimeTP.getValidFrom();
                        // Passes the absence's real start date, not the value cut to the month, so
                        // the one-month waiting period counts from the real start.
                        Date beginnDatumFuerSVTageKuerzung = getBeginnDatumFuerSVTageKuerzung(eeAbsentTimeTP.getValidFrom());
                        // The end is the earlier of the computed begin date and the absence's own
                        // end.
                        Date fehlzeitBis = DateHelper.before(beginnDatumFuerSVTageKuerzung, eeAbsentTimeTP.getValidUntil()) ?
                                beginnDatumFuerSVTageKuerzung : eeAbsentTimeTP.getValidUntil();
                        // Days count only when that begin date falls on or after the first day of
                        // the month; absences where it lies earlier add nothing.
                        if (DateHelper.afterOrEqual(beginnDatumFuerSVTageKuerzung, DateHelper.getFirstDayOfMonth(validDate)))
                        {
                            // Ends after the month are cut to the month's last day.
                            if (DateHelper.after(fehlzeitBis, DateHelper.getLastDayOfMonth(validDate)))
                            {
                                fehlzeitBis = DateHelper.getLastDayOfMonth(validDate);
                            }
                            // Adding one makes the count include both boundary days, and
                            // `setScale(0)` keeps the total a whole number.
                            fehltage = fehltage.add(BigDecimal.valueOf((DateHelper.getDiffInDays(fehlzeitBis, fehlzeitAb))).add(BigDecimal.ONE).setScale(0));
                        }
                    }
                }
            }
        }

        return fehltage;
    }

    /**===========================================================================================
     * Feststellung des Tages, ab dem die SV-Tage gekürzt werden
     * Karenzzeit von 1 Monat bei SV-Tage bei Fehlzeitmitteilungen
     *===========================================================================================
     */
    private Date getBeginnDatumFuerSVTageKuerzung(Date date)
    {
        // Uses the default time zone and locale of the JVM; only the date fields are changed, so
        // the time of day of `date` is kept.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // einen Tag zurück, danach einen Monat vor
        cal.set(cal.DATE, cal.get(cal.DATE) - 1);
        // Example: an absence from 15 March gives 14 March, then 14 April. An absence from 1 March
        // first moves to the last day of February, then one month forward into March.
        cal.set(cal.MONTH, cal.get(cal.MONTH) + 1);
        return cal.getTime();
    }

    /**************************************************************************
     * Berechnet die Summe der laufenden SV-Entgelte im Abrechnungsmonat.
     * Wird für die Überprüfung des laufenden Entgeltes im LFZ benötigt.
     *************************************************************************
     */
    private BigDecimal gesamtesSVEntgeltLfdImMonat() throws BusinessDomainException
    {
        // Sums the results of the key-130510 and key-130560 positions that the library returns;
        // `steuereSVEntgeltLfd` stores the total in `gesamtesBruttoLfd` for the check of pay
        // without SV days.
        return wplib.summeWPErgebnisVonWertarten(ValueTypeHelper.getValueTypes(new int[] {130510, 130560 }));
    }

}
