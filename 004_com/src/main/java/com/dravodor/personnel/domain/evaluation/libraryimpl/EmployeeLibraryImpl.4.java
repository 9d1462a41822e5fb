package com.dravodor.personnel.domain.evaluation.libraryimpl;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.CalculationBasic;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.calculation.TypeOfCalculationCase;
import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.designationtype.costunit.CostUnit;
import com.dravodor.personnel.domain.designationtype.designation.Designation;
import com.dravodor.personnel.domain.designationtype.wagefactor.WageFactor;
import com.dravodor.personnel.domain.employee.carriedforward.entry.EECarriedForwardOfEntry;
import com.dravodor.personnel.domain.employee.eewagefactor.EEWageFactorTP;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.insurance.ChoiseOfDuesHIEnum;
import com.dravodor.personnel.domain.employee.insurance.ChoiseOfDuesNIEnum;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.insurance.ModeOfCalculationEnum;
import com.dravodor.personnel.domain.employee.insurance.ModeOfPensionEnum;
import com.dravodor.personnel.domain.employee.insurance.MultiplyEmploymentEnum;
import com.dravodor.personnel.domain.employee.insurance.RemittanceEnum;
import com.dravodor.personnel.domain.employee.insurance.SpecialCategoryEnum;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.employee.scalepayment.ScalePaymentTP;
import com.dravodor.personnel.domain.employee.tax.Tax;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.employee.work.EEWork;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.mapper.EvaluationExceptionMapper;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;
import java.util.Date;

public class EmployeeLibraryImpl implements EmployeeLibrary
{

    // ========== Attributes ====================================================================
    private final CalculationCase mCalculationCase;
    private final ValuePosition mValuePosition;

    private Master mMaster = null;
    private boolean mMasterLoaded = false;

    private Tax mTax = null;
    private boolean mTaxLoaded = false;

    private Insurance mInsurance = null;
    private boolean mInsuranceLoaded = false;

    private Employment mEmployment = null;
    private boolean mEmploymentLoaded = false;

    private ScalePaymentTP[] marbTarifdaten;
    private boolean marbTarifdatenLoaded = false;

    // ========== Business-Methods ==============================================================

    @Override
    public ChoiseOfDuesHIEnum marbKvBeitragsErmKVdR() throws BusinessDomainException
    {
        if(getInsurance() != null) return getInsurance().getChoiseOfDuesHI();
        else return ChoiseOfDuesHIEnum.CODHIE_KEIN_BEITRAG;
    }

    @Override
    public ChoiseOfDuesNIEnum marbPvBeitragsErmKVdR() throws BusinessDomainException
    {
        if(getInsurance() != null) return getInsurance().getChoiseOfDuesNI();
        else return ChoiseOfDuesNIEnum.CODNIE_KEIN_BEITRAG;
    }

    @Override
    public BigDecimal marbKvBeitragKVdR() throws BusinessDomainException
    {
        if(getInsurance() != null) return getInsurance().getDuesHI();
        else return BigDecimal.ZERO;
    }

    @Override
    public BigDecimal marbPvBeitragKVdR() throws BusinessDomainException
    {
        if(getInsurance() != null) return getInsurance().getDuesHI();
        else return BigDecimal.ZERO;
    }

    @Override
    public BigDecimal marbVBMAX() throws BusinessDomainException
    {
        if(getInsurance() != null) return getInsurance().getLimitOfDues();
        else return BigDecimal.ZERO;
    }

    @Override
    public BigDecimal marbGesetzlicheRente() throws BusinessDomainException
    {
        if(getInsurance() != null) return getInsurance().getLegalPension();
        else return BigDecimal.ZERO;
    }

    @Override
    public MultiplyEmploymentEnum marbMehrfachBeschaeftigung() throws BusinessDomainException
    {
        MultiplyEmploymentEnum result = MultiplyEmploymentEnum.MEE_KEINE;
        if(getInsurance() != null) result = getInsurance().getMultiplyEmployment();
        return result;
    }

    @Override
    public boolean isMehrfachbeschaeftigt() throws BusinessDomainException
    {
        // Als mehrfach beschaeftigt gelten nur die Varianten mit Beitragsteilung:
        //        MEE_BEITRAGSTEILUNG                                     (=A mit Beitraegen)
        //        MEE_BEITRAGSTEILUNG_UND_ANDERER_RECHTSKREIS             (=C mit Beitraegen)
        //        MEE_BEITRAGSTEILUNG_OHNE_BV                             (=A ohne Beitraege)
        //        MEE_BEITRAGSTEILUNG_UND_ANDERER_RECHTSKREIS_OHNE_BV     (=C ohne Beitraege)
        boolean mehrfachbeschaeftigt = false;
        // Only the four contribution-sharing variants count. Any other value, or missing insurance
        // data, gives false.
        if(getInsurance() != null)
        {
            MultiplyEmploymentEnum multiplyEmployment = getInsurance().getMultiplyEmployment();

            if(multiplyEmployment == MultiplyEmploymentEnum.MEE_BEITRAGSTEILUNG                                              ) mehrfachbeschaeftigt = true;
            if(multiplyEmployment == MultiplyEmploymentEnum.MEE_BEITRAGSTEILUNG_UND_ANDERER_RECHTSKREIS                      ) mehrfachbeschaeftigt = true;
            if(multiplyEmployment == MultiplyEmploymentEnum.MEE_BEITRAGSTEILUNG_OHNE_BV                                      ) mehrfachbeschaeftigt = true;
            if(multiplyEmployment == MultiplyEmploymentEnum.MEE_BEITRAGSTEILUNG_UND_ANDERER_RECHTSKREIS_OHNE_BV              ) mehrfachbeschaeftigt = true;
        }
        return mehrfachbeschaeftigt;
    }

    @Override
    public int marbRentenart() throws BusinessDomainException
    {
        // Without insurance data, 0 is returned as the type of pension.
        if(getInsurance() == null) return 0;
        else return getInsurance().getTypeOfPension();
    }

    @Override
    public ModeOfPensionEnum marbVersorgungsart() throws BusinessDomainException
    {
        if(getInsurance() == null) return ModeOfPensionEnum.MOPE_KEINE;
        else return getInsurance().getModeOfPension();
    }

    @Override
    public ModeOfCalculationEnum marbBerechnungsArtBefreiendeLV() throws BusinessDomainException
    {
        if(getInsurance() == null) return ModeOfCalculationEnum.MOCE_TATSAECHLICHES_ENTGELT;
        else return getInsurance().getModeOfCalculation();
    }

    @Override
    public BigDecimal marbGesamtbeitragBefreiendeLV() throws BusinessDomainException
    {
        if(getInsurance() == null) return BigDecimal.ZERO;
        // A null or zero total is normalized to BigDecimal.ZERO, so callers never receive null.
        if(BigDecimalMapper.isZeroOrNull(getInsurance().getTotalDues())) return BigDecimal.ZERO;
        else return getInsurance().getTotalDues();
    }

    @Override
    public BigDecimal marbAGZBefrLV() throws BusinessDomainException
    {
        if(getInsurance() == null) return BigDecimal.ZERO;
        if(BigDecimalMapper.isZeroOrNull(getInsurance().getEmployersAllowance())) return BigDecimal.ZERO;
        else return getInsurance().getEmployersAllowance();
    }

    @Override
    public RemittanceEnum marbZahlungsArtBefreiendeLV() throws BusinessDomainException
    {
        if(getInsurance() == null) return RemittanceEnum.RE_AUSZAHLUNG_AN_MITARBEITER;
        else return getInsurance().getRemittance();
    }

    @Override
    public SpecialCategoryEnum marbBesonderesSvMerkmal() throws BusinessDomainException
    {
        if(getInsurance() == null) return SpecialCategoryEnum.SCE_KEINE_BESONDERHEIT;
        else return getInsurance().getSpecialCategoryOfPersons();
    }

    @Override
    public Date marbAustritt() throws BusinessDomainException
    {
        // For a certificate covering the complete month, a withdrawal on the 10th is reported as
        // the last day of that month.
        Date marbAustritt = getEmployment().getDateOfWithDrawal();
        if(marbAustritt != null)
        {
            // Bei einer Bescheinigung fuer den kompletten Monat gilt der letzte Tag des Austrittsmonats
            return (mCalculationCase.getTypeOfCalculationCase() != TypeOfCalculationCase.BescheinigungKompletterMonat) ?
                    getEmployment().getDateOfWithDrawal() : DateHelper.getLastDayOfMonth(getEmployment().getDateOfWithDrawal());
        }
        else return null;
    }

    @Override
    public Date marbEintritt() throws BusinessDomainException
    {
        // Ab 2008 gilt das Eintrittsdatum, davor das SV-Eintrittsdatum;
        // bei einer Bescheinigung fuer den kompletten Monat jeweils der Monatserste
        if(DateHelper.afterOrEqual(mCalculationCase.getValidFrom(), new VDate(2008, 0, 1).getDate()))
        {
            return (mCalculationCase.getTypeOfCalculationCase() != TypeOfCalculationCase.BescheinigungKompletterMonat) ? getEmployment().getDateOfEntry() :
                    DateHelper.getFirstDayOfMonth(getEmployment().getDateOfEntry());
        }
        else
        {
            return (mCalculationCase.getTypeOfCalculationCase() != TypeOfCalculationCase.BescheinigungKompletterMonat) ? getEmployment().getDateOfEntrySI() :
                    DateHelper.getFirstDayOfMonth(getEmployment().getDateOfEntrySI());
        }
    }

    @Override
    public Plant marbBetriebsstaette() throws BusinessDomainException
    {
        // Returns null when either the employment or its plant is missing.
        if(getEmployment() != null)  { if(getEmployment().getPlant() != null)  return getEmployment().getPlant(); else return null; }
        else return null;
    }

    @Override
    public BigDecimal marbLohnfaktor(WageFactor lohnfaktor) throws BusinessDomainException
    {
        BigDecimal result = BigDecimal.ZERO;
        EEWageFactorTP ewftp = null;
        try
        {
            // The wage factor record is read for the value position's dates, not the calculation
            // case's. A missing history is caught below and leaves the result at zero.
            ewftp = marb().getEEWageFactorTP(lohnfaktor, mValuePosition.getEffectiveFrom(), mValuePosition.getValidFrom());

            if(ewftp != null)
            {
                result = ewftp.getDues();
                // Folgesatz des Lohnfaktors als neue Berechnungsgrundlage anmelden
                EEWageFactorTP next = ewftp.getEEWageFactor().getHistory().getItemOrNull(mValuePosition.getEffectiveFrom(), DateHelper.tomorrow(ewftp.getValidUntil()));
                if(next != null)
                {
                    // Announces the start of the next wage factor record, so the value changing
                    // within the period triggers its own calculation.
                    CalculationBasic cb = new CalculationBasic(marb(), mValuePosition.getEffectiveFrom(), next.getValidFrom(), next.getClassName());
                }
            }
        }
        // Fehlende Historie ist kein Fehler
        catch(BusinessDomainException e)  { if(!FrameWorkExceptionMapper.isHistoryException(e))  throw e; }

        return result;
    }

    @Override
    public ScalePaymentTP[] marbTarifdaten() throws BusinessDomainException
    {
        // Tarifdaten nur einmal laden
        if(!marbTarifdatenLoaded)
        {
            marbTarifdaten = ScalePaymentTP.getScalePaymentTP(mCalculationCase.getEmployee(), mCalculationCase.getEffectiveFrom(), mCalculationCase.getValidFrom());
            marbTarifdatenLoaded = true;
        }
        return marbTarifdaten;
    }

    @Override
    public EEWork marbArbeitsangaben() throws BusinessDomainException
    {
        return getEEWork(mValuePosition.getEffectiveFrom(), mValuePosition.getValidFrom());
    }

    @Override
    public boolean isMarbVierundfuenfzigBeiERAStart(Date eraStart, int anzMonateBetriebszugehörigkeit) throws BusinessDomainException
    {
        // Wahr, wenn der Mitarbeiter im Monat des ERA-Starts 54 ist und
        // mindestens anzMonateBetriebszugehörigkeit Monate vor dem ERA-Start eingetreten ist
        boolean result = false;
        if(getMaster() != null)
        {
            // The person counts as 54 if the 54th birthday falls on or before the last day of the
            // ERA start month.
            Date vergleichsdateum = DateHelper.getLastDayOfMonth(eraStart);
            Date vierundfuenfzigsterGeburtstag = new VDate(getMaster().getDateOfBirth()).addYears(54).getDate();
            // The count of months is subtracted from the ERA start. With a start on 1 March and 12
            // months, entry must be on or before 1 March of the previous year.
            Date spaetesterEintritt = new VDate(eraStart).addMonths(anzMonateBetriebszugehörigkeit * -1).getDate();
            // Uses marbEintritt, so the entry date follows the same 2008 rule and month-rounding
            // as elsewhere.
            if(DateHelper.afterOrEqual(vergleichsdateum, vierundfuenfzigsterGeburtstag) && DateHelper.beforeOrEqual(marbEintritt(), spaetesterEintritt)) result = true;
        }
        return result;
    }

    @Override
    public boolean marbAelterDreiUndZwanzig() throws BusinessDomainException
    {
        // Wenn kein Geburtstag bekannt ist, gehen wir davon aus, dass es bereits gilt
        if(getMaster() == null) return true;

        // Compares against the first of the calculation month, so a birthday inside that month
        // does not yet count for it.
        Date berechnungsStart = DateHelper.getFirstDayOfMonth(mCalculationCase.getValidFrom());
        Date dreiundzwanzigsterGeburtstag = new VDate(getMaster().getDateOfBirth()).addYears(23).getDate();

        // Gilt bereits ab Beginn der Berechnung
        if(DateHelper.afterOrEqual(berechnungsStart, dreiundzwanzigsterGeburtstag)) return true;

        // Wenn er am ersten Tag des Monats Geburtstag hat, gilt es bereits in diesem Monat.
        // Wenn er an einem anderen Tag seinen Geburtstag hat, gilt es erst ab dem Folgemonat
        Date berechneAb = null;
        // With the 23rd birthday on 15 May, berechneAb becomes 1 June. With the birthday on 1 May,
        // 1 May itself is used.
        if(!DateHelper.equal(DateHelper.getFirstDayOfMonth(dreiundzwanzigsterGeburtstag), dreiundzwanzigsterGeburtstag))
            berechneAb = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(dreiundzwanzigsterGeburtstag));
        else berechneAb = dreiundzwanzigsterGeburtstag;

        // Registers the date from which the rule applies, so a later calculation picks up the
        // changed result. This method still answers false for the current case.
        CalculationBasic cb = new CalculationBasic(mCalculationCase.getEmployee(),
                mCalculationCase.getEffectiveFrom(),
                berechneAb,
                this.getClass().getName());
        return false; // Dann darf es noch nicht gelten

    }

    @Override
    public boolean isMarbAltersRentner() throws BusinessDomainException
    {
        if(getInsurance() == null) return false;

        // Beginn der Berechnung (Monatserster)
        Date berechnungsStart = DateHelper.getFirstDayOfMonth(mCalculationCase.getValidFrom());
        // The start is derived from marbGeburtstag, which yields the maximum date when no master
        // data exists, so adding years to it must not be relied on for such employees.
        Date renteneintritt = new VDate (marbGeburtstag()).addYears(65).getDate();

        // Regelaltersgrenze nach Geburtsjahr ueber 65 Jahre hinaus anheben
        int geburtsjahr = new VDate (marbGeburtstag()).getYear();
        // Raises the standard pension age beyond 65 by birth year. Born 1950 adds 4 months, born
        // 1960 adds 12+2*2 = 16 months, born 1964 or later adds a flat 24 months, and 1946 or
        // earlier adds nothing.
        if(geburtsjahr > 1963) renteneintritt = new VDate(renteneintritt).addMonths(24).getDate();
        else if(geburtsjahr > 1958) renteneintritt = new VDate(renteneintritt).addMonths(12+(2*(geburtsjahr-1958))).getDate();
        else if(geburtsjahr > 1946) renteneintritt = new VDate(renteneintritt).addMonths(geburtsjahr-1946).getDate();

        if(DateHelper.afterOrEqual(berechnungsStart,renteneintritt)) return true;

        // Liegt der Renteneintritt am ersten Tag des Monats, gilt es bereits in diesem Monat,
        // sonst erst ab dem Folgemonat
        Date berechneAb = null;
        // A pension start on the 15th moves berechneAb to the 1st of the following month. A start
        // on the 1st keeps that date, so the month itself already counts.
        if(!DateHelper.equal(DateHelper.getFirstDayOfMonth(renteneintritt), renteneintritt))
            berechneAb = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(renteneintritt));
        else berechneAb = renteneintritt;

        // Registers berechneAb as a further calculation basis, so that the month in which the
        // employee becomes an old-age pensioner starts its own calculation with the changed
        // result.
        CalculationBasic cb = new CalculationBasic(mCalculationCase.getEmployee(),
                mCalculationCase.getEffectiveFrom(),
                berechneAb,
                this.getClass().getName());
        // Not yet a pensioner at the start of the calculation. The switch takes effect through the
        // calculation basis registered above.
        return false;
    }

    @Override
    public Date marbGeburtstag() throws BusinessDomainException
    {
        // Ohne Stammdaten wird das Maximaldatum geliefert
        if(getMaster() == null) return VDate.getDateMax(); else return getMaster().getDateOfBirth();
    }

    private Master getMaster() throws BusinessDomainException
    {
        if(!mMasterLoaded)
        {
            try
            {
                mMaster = mCalculationCase.getEmployee().getMaster(mValuePosition.getEffectiveFrom(), mValuePosition.getValidFrom());
                // Master data ending before the maximum date has a successor. Its start, the day
                // after validUntil, is announced as a further calculation basis.
                if(!DateHelper.equal(mMaster.getValidUntil(), VDate.getDateMax()))
                {
                    CalculationBasic cb = new CalculationBasic(mCalculationCase.getEmployee(),
                            mValuePosition.getEffectiveFrom(),
                            DateHelper.tomorrow(mMaster.getValidUntil()),
                            mMaster.getClassName());
                }
            }
            // Fehlende Historie ist kein Fehler
            catch(BusinessDomainException e)  { if(!FrameWorkExceptionMapper.isHistoryException(e))  throw e; }
            // Set even when loading failed with a history exception, so a missing record is looked
            // up only once and stays null afterwards.
            mMasterLoaded = true;
        }
        return mMaster;
    }

    private Tax getTax() throws BusinessDomainException
    {
        if(!mTaxLoaded)
        {
            try
            {
                mTax = mCalculationCase.getEmployee().getTax(mValuePosition.getEffectiveFrom(), mValuePosition.getValidFrom());
                if(!DateHelper.equal(mTax.getValidUntil(), VDate.getDateMax()))
                {
                    CalculationBasic cb = new CalculationBasic(mCalculationCase.getEmployee(),
                            mValuePosition.getEffectiveFrom(),
                            DateHelper.tomorrow(mTax.getValidUntil()),
                            mTax.getClassName());
                }
            }
            // Fehlende Historie ist kein Fehler
            catch(BusinessDomainException e)  { if(!FrameWorkExceptionMapper.isHistoryException(e))  throw e; }
            // Cached after the first call. Later calls return the same result even if the value
            // position's dates would differ.
            mTaxLoaded = true;
        }
        return mTax;
    }

    @Override
    public Insurance marbVersicherungsdaten() throws BusinessDomainException
    {
        // Calls getInsurance first so the lazy load has run before the cached field is returned.
        if(getInsurance() == null) return null;
        else return mInsurance;
    }

    private Insurance getInsurance() throws BusinessDomainException
    {
        if(!mInsuranceLoaded)
        {
            // Insurance and employment are read with the calculation case's dates, while master
            // data and tax use the value position's dates.
            mInsurance = getInsurance(mCalculationCase.getEffectiveFrom(), mCalculationCase.getValidFrom());
            // Unlike the other loaders there is no catch here, so any exception from loading the
            // insurance data reaches the caller and the loaded flag stays false.
            if(!DateHelper.equal(mInsurance.getValidUntil(), VDate.getDateMax()))
            {
                CalculationBasic cb = new CalculationBasic(mCalculationCase.getEmployee(), mValuePosition.getEffectiveFrom(),
                        DateHelper.tomorrow(mInsurance.getValidUntil()), mInsurance.getClassName());
            }
            mInsuranceLoaded = true;
        }
        return mInsurance;
    }
    private Employment getEmployment() throws BusinessDomainException
    {
        if(!mEmploymentLoaded)
        {
            try
            {
                // A history exception leaves mEmployment null. The callers below that dereference
                // it directly then fail.
                mEmployment = mCalculationCase.getEmployee().getEmployment(mCalculationCase.getEffectiveFrom(), mCalculationCase.getValidFrom());
                if(!DateHelper.equal(mEmployment.getValidUntil(), VDate.getDateMax()))
                {
                    CalculationBasic cb = new CalculationBasic(mCalculationCase.getEmployee(), mValuePosition.getEffectiveFrom(),
                            DateHelper.tomorrow(mEmployment.getValidUntil()), mEmployment.getClassName());
                }
            }
            // Fehlende Historie ist kein Fehler
            catch(BusinessDomainException e)  { if(!FrameWorkExceptionMapper.isHistoryException(e))  throw e; }
            mEmploymentLoaded = true;
        }
        return mEmployment;
    }

    @Override
    public CostCenter marbStammKostenstelle() throws BusinessDomainException
    {
        return getEmployment().getCostCenter();
    }

    @Override
    public CostUnit marbStammKostentraeger() throws BusinessDomainException
    {
        return getEmployment().getCostUnit();
    }

    @Override
    public Designation marbAbteilung() throws BusinessDomainException
    {
        return getEmployment().getDepartment();
    }

    /**
     * Ermittelt das spaeteste beschaeftigungBis der Vortragseintraege,
     * deren beschaeftigungVon im Kalenderjahr des Stichtags liegt.
     * @param stichtag - aktueller Beschaeftigungsmonat fuer Auswertung
     * @throws BusinessDomainException wenn keine Vortragseintraege vorhanden sind
     */
    protected Date getCFEntryValidUntil(Date stichtag) throws BusinessDomainException
    {
        // Starts at the maximum date. If entries exist but none lies in the reference year, the
        // maximum date is returned.
        Date result = VDate.getDateMax();
        // Wird gesetzt, sobald ueberhaupt ein Vortragseintrag existiert
        boolean vortragswerteGefunden = false;
        EECarriedForwardOfEntry[] entrys = mCalculationCase.getEmployee().getEECarriedForwardOfEntry();

        for(EECarriedForwardOfEntry entry : entrys)
        {
            // Set for every entry, even those from other years. The exception below therefore
            // fires only when the employee has no entries at all.
            vortragswerteGefunden = true;

            // Entries are matched by the year of their employment start only. An entry running
            // from December into January belongs to the December year.
            if(DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(entry.getEmploymentFrom())))
            {
                // Takes the latest end date. With 31 March and 30 June in the same year, the
                // result is 30 June.
                if(DateHelper.equal(result, VDate.getDateMax())) result = entry.getEmploymentUntil();
                else if(DateHelper.after(entry.getEmploymentUntil(), result)) result = entry.getEmploymentUntil();
            }
        }

        if(!vortragswerteGefunden) throw EvaluationExceptionMapper.makeNoCFGrossWageDomainException();
        return result;
    }

    /**
     * Ermittelt das kleinste beschaeftigungVon der Vortragseintraege,
     * deren beschaeftigungVon im Kalenderjahr des Stichtags liegt.
     * @param stichtag - aktueller Beschaeftigungsmonat fuer Auswertung
     * @throws BusinessDomainException wenn keine Vortragseintraege vorhanden sind
     */
    protected Date getCFEntryValidFrom(Date stichtag) throws BusinessDomainException
    {
        Date result = VDate.getDateMax();
        // Wird gesetzt, sobald ueberhaupt ein Vortragseintrag existiert
        boolean vortragswerteGefunden = false;
        EECarriedForwardOfEntry[] entrys = mCalculationCase.getEmployee().getEECarriedForwardOfEntry();

        for(EECarriedForwardOfEntry entry : entrys)
        {
            vortragswerteGefunden = true;

            if(DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(entry.getEmploymentFrom())))
            {
                // Keeps the earliest start date in the year. The maximum-date default remains when
                // no entry matches.
                if(DateHelper.before(entry.getEmploymentFrom(), result)) result = entry.getEmploymentFrom();
            }
        }

        if(!vortragswerteGefunden) throw EvaluationExceptionMapper.makeNoCFGrossWageDomainException();
        return result;
    }

    /**
     * Summiert das Brutto der Vortragseintraege im Kalenderjahr des Stichtags.
     * @param stichtag - aktueller Beschaeftigungsmonat fuer Auswertung
     * @throws BusinessDomainException wenn keine Vortragseintraege vorhanden sind
     */
    protected BigDecimal getCFEntryBruttoArbeitslohn(Date stichtag) throws BusinessDomainException
    {
        BigDecimal result = BigDecimal.ZERO;
        // Wird gesetzt, sobald ueberhaupt ein Vortragseintrag existiert
        boolean vortragswerteGefunden = false;
        EECarriedForwardOfEntry[] entrys = mCalculationCase.getEmployee().getEECarriedForwardOfEntry();

        for(EECarriedForwardOfEntry entry : entrys)
        {
            vortragswerteGefunden = true;

            // Zero or null gross pay is skipped, so a null amount never reaches add. An empty
            // matching set sums to zero without an exception, as long as any entry exists.
            if(DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(entry.getEmploymentFrom())) && !BigDecimalMapper.isZeroOrNull(entry.getGrossPay()))
                result = result.add(entry.getGrossPay());
        }

        if(!vortragswerteGefunden) throw EvaluationExceptionMapper.makeNoCFGrossWageDomainException();
        return result;
    }
}
