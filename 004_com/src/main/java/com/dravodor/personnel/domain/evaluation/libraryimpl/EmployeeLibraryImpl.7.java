package com.dravodor.personnel.domain.evaluation.libraryimpl;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.CalculationBasic;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.carriedforward.system.sidistance.EECarriedForwardSIDistance;
import com.dravodor.personnel.domain.employee.carriedforward.zvk.EECarriedForwardZVK;
import com.dravodor.personnel.domain.employee.pensionscheme.AdvancementTypeEnum;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.employee.vblu.EEVBLU;
import com.dravodor.personnel.domain.employee.vblu.VbluImplementationPathEnum;
import com.dravodor.personnel.domain.employee.work.EEWork;
import com.dravodor.personnel.domain.employee.zvk.CalcOfAddContEnum;
import com.dravodor.personnel.domain.employee.zvk.EEZVK;
import com.dravodor.personnel.domain.employee.zvk.FurtherInsuranceEnum;
import com.dravodor.personnel.domain.employee.zvk.ZvkTypeOfCalcAddContEnum;
import com.dravodor.personnel.domain.employee.zvk.ZvkTypeOfCalculationEnum;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.global.recipient.Recipient;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EmployeeLibraryImpl implements EmployeeLibrary {

    private final CalculationCase mCalculationCase;
    private final ValuePosition mValuePosition;

    
    // boolean-Flag um festzustellen, ob die Berechnung des Kurzarbeitergeldes stattfindet
    private boolean mKugBerechnung = false;
    private boolean mInsGPflichtig = false;
    private boolean mInsGPflichtigLoaded = false;
    
    
    @Override
    public BigDecimal marbVortragKVLuftOst() {
        BigDecimal result = BigDecimal.ZERO;
        EECarriedForwardSIDistance[] vortraege = marb().getEECarriedForwardSIDistance();
        // Sums the eastern health insurance payments across all carried-forward entries; with no
        // entries the result is zero.
        for (EECarriedForwardSIDistance cFSID : vortraege) {
            result = result.add(cFSID.getHIPaymentEast());
        }
        return result;        
    }

    @Override
    public int mbs() throws BusinessDomainException {
        int result = 0;
        // Bei Besteuerungsart 2 bleibt MBS 0, sonst 1 (ausser waehrend der Kurzarbeitergeld-Berechnung)
        if (getTax() != null) {
            // Only taxation type 2 leaves the result at 0. Every other type gives 1 unless the
            // short-time work allowance calculation is running, and without a tax record the
            // result stays 0.
            switch (getTax().getTaxacation().value()) {
                case 2:
                    break;
                default:
                    if (!mKugBerechnung) {
                        result = 1;
                    }
                    break;
            }
        }
        return result;
    }

    @Override
    public boolean isMarbInsGPflichtig() throws BusinessDomainException {
        // Reads the insurance flag once. Once it is true, the flag short-circuits and no reload
        // happens; once false and loaded, later calls return false without reading the insurance
        // again.
        if (!mInsGPflichtig && !mInsGPflichtigLoaded) {
            mInsGPflichtigLoaded = true;
            if (getInsurance() != null) {
                mInsGPflichtig = getInsurance().getInsolvencyDuty();
            }
        }        
        return mInsGPflichtig;
    }

    /* ************************************
     * ##############################
     * EMPLOYEE ZVK
     * ##############################
     */
    
    @Override
    public ZvkTypeOfCalcAddContEnum zvkBerechnungZusatzbeitrag() throws BusinessDomainException {
        // Without a ZVK record, no additional contribution is calculated.
        ZvkTypeOfCalcAddContEnum result = ZvkTypeOfCalcAddContEnum.ZTOCACE_keineBerechnung;
        if (getEEZvk() != null) {
            result = getEEZvk().getTypeOfCalcAddCont();
        }
        return result;
    }

    @Override
    public CalcOfAddContEnum zvkBerechnungZusatzbeitragUeberFreigrenze() throws BusinessDomainException {
        // Without a ZVK record, the default is no calculation over the exemption limit.
        CalcOfAddContEnum result = CalcOfAddContEnum.COACE_KEINE;
        if (getEEZvk() != null) {
            result = getEEZvk().getCalculationOfAddCont();
        }
        return result;
    }

    @Override
    public boolean isZVKZusatzbeitragAN3Nr63EStG() throws BusinessDomainException {
        boolean result = false;
        if (getEEZvk() != null) {
            result = getEEZvk().isAddAmountEE3No63EStG();
        }
        return result;
    }

    @Override
    public  AdvancementTypeEnum getEinrechnungFoerderbetrag100EStG() throws BusinessDomainException {
         // Without a ZVK record, no advancement amount is included.
         AdvancementTypeEnum einrechnung = AdvancementTypeEnum.NEIN;
         if (getEEZvk() != null) {
             einrechnung = getEEZvk().getAdvancementTypeAsCtPays();
         }
         return einrechnung;
     }
    
    @Override
    public BigDecimal getVergleichswertAGZusatzbeitrag() throws BusinessDomainException {
        // Without a ZVK record, the comparison value is zero.
        BigDecimal vergleichswert = BigDecimal.ZERO;
        if (getEEZvk() != null) {
            vergleichswert = getEEZvk().getMonthCompValueErAddCont();
        }
        return vergleichswert;
    }
    
    private boolean mEeCFZvkLoaded = false;
    private EECarriedForwardZVK[] mEECarriedForwardsZVK = null;
    
    @SuppressWarnings("deprecation")
    private EECarriedForwardZVK[] getEECarriedForwardsZVK(Date stichtag) {        
        // Loaded once per instance: the first stichtag decides which year is cached, and later
        // calls with a date in another year still get that first year's entries.
        if (!mEeCFZvkLoaded) {
            EECarriedForwardZVK[] entrys = mCalculationCase.getEmployee().getEECarriedForwardZVK();
            List<EECarriedForwardZVK> entryList = new ArrayList<>();
            for (EECarriedForwardZVK entry : entrys) {
                // Keeps only the entries whose validFrom falls in the same calendar year as
                // stichtag, compared by first day of year; for example 2023-03-15 and 2023-11-01
                // both map to 2023-01-01.
                if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(
                    entry.getValidFrom()))) {
                    entryList.add(entry);
                }
            }
            if (!entryList.isEmpty()) {
                mEECarriedForwardsZVK = new EECarriedForwardZVK[entryList.size()];
                mEECarriedForwardsZVK = entryList.toArray(mEECarriedForwardsZVK);
            }
            else {
                // An empty selection is cached as null, not as an empty array, so every caller
                // must check for null.
                mEECarriedForwardsZVK = null;
            }
            mEeCFZvkLoaded = true;
        }
        return mEECarriedForwardsZVK;
    }
    
    @Override
    public boolean hasCFZVK(Date stichtag) throws BusinessDomainException {        
        EECarriedForwardZVK[] entrys = getEECarriedForwardsZVK(stichtag);
        if (entrys == null) {
            return false;
        }
        // A non-null cached array always has at least one entry, so this returns true whenever
        // entries exist.
        return (entrys.length != 0);     
    }

    @Override
    public BigDecimal getCFZVK3Nr63(Date stichtag) throws BusinessDomainException {
        BigDecimal result = BigDecimal.ZERO;
        
        EECarriedForwardZVK[] entrys = getEECarriedForwardsZVK(stichtag);
        if (entrys == null) {
            return result;
        }
        for (EECarriedForwardZVK entry : entrys) {
            // Null and zero amounts are skipped, so a null field never reaches add; the other
            // carried-forward sums follow the same rule.
            if (!BigDecimalMapper.isZeroOrNull(entry.getTaxfreeAdditionalContributionER())) {
                result = result.add(entry.getTaxfreeAdditionalContributionER());
            }
        }
        return result;
    }
    
    @Override
    public BigDecimal getCFZVK3Nr56(Date stichtag) throws BusinessDomainException {
        BigDecimal result = BigDecimal.ZERO;
        EECarriedForwardZVK[] entrys = getEECarriedForwardsZVK(stichtag);
        if (entrys == null) {
            return result;
        }
        for (EECarriedForwardZVK entry : entrys) {
            if (!BigDecimalMapper.isZeroOrNull(entry.getTaxfreeAssessmentER())) {
                result = result.add(entry.getTaxfreeAssessmentER());
            }
        }
        return result;
    }

    @Override
    public BigDecimal getCFZVKPauschalsteuer(Date stichtag) throws BusinessDomainException {
        BigDecimal result = BigDecimal.ZERO;
        EECarriedForwardZVK[] entrys = getEECarriedForwardsZVK(stichtag);
        if (entrys == null) {
            return result;
        }
        for (EECarriedForwardZVK entry : entrys) {
            if (!BigDecimalMapper.isZeroOrNull(entry.getLumpsumAssessmentER())) {
                result = result.add(entry.getLumpsumAssessmentER());
            }
        }
        return result;
    }

    @Override
    public BigDecimal getCFZVKZusatzPauschalsteuer(Date stichtag) throws BusinessDomainException {
        BigDecimal result = BigDecimal.ZERO;
        EECarriedForwardZVK[] entrys = getEECarriedForwardsZVK(stichtag);
        if (entrys == null) {
            return result;
        }
        for (EECarriedForwardZVK entry : entrys) {
            if (!BigDecimalMapper.isZeroOrNull(entry.getLumpsumAdditionalContribution())) {
                result = result.add(entry.getLumpsumAdditionalContribution());
            }
        }
        return result;
    }

    @Override
    public BigDecimal getCFZVKSteuerpflichtig(Date stichtag) throws BusinessDomainException {
        BigDecimal result = BigDecimal.ZERO;
        EECarriedForwardZVK[] entrys = getEECarriedForwardsZVK(stichtag);
        if (entrys == null) {
            return result;
        }
        for (EECarriedForwardZVK entry : entrys) {
            if (!BigDecimalMapper.isZeroOrNull(entry.getTaxableAdditionalContributionER())) {
                result = result.add(entry.getTaxableAdditionalContributionER());
            }
        }
        return result;
    }

    @Override
    public BigDecimal getCFZVKSVfreiAusZusatzbeitrag(Date stichtag) throws BusinessDomainException {
        BigDecimal result = BigDecimal.ZERO;
        EECarriedForwardZVK[] entrys = getEECarriedForwardsZVK(stichtag);
        if (entrys == null) {
            return result;
        }
        for (EECarriedForwardZVK entry : entrys) {
            if (!BigDecimalMapper.isZeroOrNull(entry.getSIfreeAdditionalContribution())) {
                result = result.add(entry.getSIfreeAdditionalContribution());
            }
        }
        return result;
    }

    @Override
    public boolean isZVKZusatzumlage() throws BusinessDomainException {
        boolean result = false;
        if (getEEZvk() != null) {
            result = getEEZvk().isCalculateAddAssessment();
        }
        return result;
    }

    @Override
    public boolean isZVKWeiteresVersicherungsverhaeltnis() throws BusinessDomainException {
        boolean result = false;
        if (getEEZvk() != null) {
            FurtherInsuranceEnum furtherInsurance = getEEZvk().getFurtherInsurance();
            // Values 0 and 1 mean no further insurance, 2 and 3 mean a further one, and any other
            // value also gives false. A null FurtherInsurance on an existing record would throw
            // here.
            switch (furtherInsurance.value()) {
                case 0:
                case 1:
                    result = false;
                    break;
                case 2:
                case 3:
                    result = true;
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    @Override
    public ZvkTypeOfCalculationEnum zvkBerechnungUmlage() throws BusinessDomainException {
        // Without a ZVK record, no assessment is calculated.
        ZvkTypeOfCalculationEnum result = ZvkTypeOfCalculationEnum.ZTOCE_keine_Berechnung;
        if (getEEZvk() != null)  {
            result = getEEZvk().getTypeOfCalculation();
        }
        return result;
    }
    
    @Override
    public Recipient zvKasse() throws BusinessDomainException {
        // Without a ZVK record, no fund is returned and the result is null.
        Recipient result = null;
        if (getEEZvk() != null)  {
            result = getEEZvk().getZVK();
        }
        return result;
    }

    private boolean mEeZvkLoaded = false;
    private EEZVK mEEZVK;
    
    private EEZVK getEEZvk() throws BusinessDomainException {
        if (!mEeZvkLoaded) {
            try {
                // Loads the ZVK record once per instance; a history exception is swallowed, so the
                // result may stay null and every caller checks for null. Other
                // BusinessDomainExceptions are rethrown, and then mEeZvkLoaded stays false so the
                // next call tries again.
                mEEZVK = mCalculationCase.getEmployee().getEEZVK(mCalculationCase.getEffectiveFrom(), mCalculationCase.getValidFrom());
                // The insurance is loaded here only for its side effect; a null result is
                // acceptable for the ZVK.
                getInsurance(); // kann null sein, interessiert aber für die eezvk nicht!
                // Only a ZVK record that ends before the maximum date registers a CalculationBasic
                // starting the day after its end, under the record's class name. The object is
                // created for that side effect and not kept.
                if (!DateHelper.equal(mEEZVK.getValidUntil(), VDate.getDateMax())) {
                    new CalculationBasic(mCalculationCase.getEmployee(), mValuePosition.getEffectiveFrom(), DateHelper.tomorrow(mEEZVK.getValidUntil()), mEEZVK.getClassName());
                }
            }
            catch (BusinessDomainException e) { 
                if (!FrameWorkExceptionMapper.isHistoryException(e)) {
                    throw e;
                } 
            }
            mEeZvkLoaded = true;
        }
        return mEEZVK;
    }

    @Override
    public boolean zvkAbwaelzungPauschalLstAn() throws BusinessDomainException {
        boolean result = false;
        if (getEEZvk() != null) {
            result = getEEZvk().isToShiftLumpSumITax();
        }
        return result;
    }

    @Override
    public boolean zvkAbwaelzungPauschalSolZAn() throws BusinessDomainException {
        boolean result = false;
        if (getEEZvk() != null) {
            result = getEEZvk().isToShiftLumpSumSTax();
        }
        return result;
    }

    @Override
    public boolean zvkAbwaelzungPauschalKiStAn() throws BusinessDomainException {
        boolean result = false;
        if (getEEZvk() != null) {
            result = getEEZvk().isToShiftLumpSumCTax();
        }
        return result;
    }

    @Override
    public boolean zvkAbwaelzungPauschalLstAnZusatzbeitrag() throws BusinessDomainException {
        boolean result = false;
        // Holds only for the two old-contract calculation types combined with lump-sum taxation
        // shifted to the employee; the SolZ and KiSt variants below use the same test.
        if ((getEEZvk() != null) &&
            ((getEEZvk().getTypeOfCalcAddCont() == ZvkTypeOfCalcAddContEnum.ZTOCACE_Altvertrag) ||
                (getEEZvk().getTypeOfCalcAddCont() == ZvkTypeOfCalcAddContEnum.ZTOCACE_Altvertrag_Gruppenvers))) {
            if (getEEZvk().getCalculationOfAddCont() == CalcOfAddContEnum.COACE_PASCHALIERT_AN) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public boolean zvkAbwaelzungPauschalSolZAnZusatzbeitrag() throws BusinessDomainException {
        boolean result = false;
        if ((getEEZvk() != null) &&
            ((getEEZvk().getTypeOfCalcAddCont() == ZvkTypeOfCalcAddContEnum.ZTOCACE_Altvertrag) ||
                (getEEZvk().getTypeOfCalcAddCont() == ZvkTypeOfCalcAddContEnum.ZTOCACE_Altvertrag_Gruppenvers))) {
            if (getEEZvk().getCalculationOfAddCont() == CalcOfAddContEnum.COACE_PASCHALIERT_AN) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public boolean zvkAbwaelzungPauschalKiStAnZusatzbeitrag() throws BusinessDomainException {
        boolean result = false;
        if ((getEEZvk() != null) &&
            ((getEEZvk().getTypeOfCalcAddCont() == ZvkTypeOfCalcAddContEnum.ZTOCACE_Altvertrag) ||
                (getEEZvk().getTypeOfCalcAddCont() == ZvkTypeOfCalcAddContEnum.ZTOCACE_Altvertrag_Gruppenvers))) {
            if (getEEZvk().getCalculationOfAddCont() == CalcOfAddContEnum.COACE_PASCHALIERT_AN) {
                result = true;
            }
        }
        return result;
    }
        
    @Override
    public boolean zvkAltersteilzeitVor2003() throws BusinessDomainException {
        boolean result = false;
        if (getEEZvk() != null) {
            result = getEEZvk().getBeginAgePartTimeBefore2003();
        }
        return result;
    }


    @Override
    public BigDecimal marbBeitrPKPv() throws BusinessDomainException {
        // Without an insurance record the private insurance rate is zero instead of null.
        if (getInsurance() == null) {
            return BigDecimal.ZERO;
        }
        return getInsurance().getBaseRatePrivateInsurance();
    }

    @Override
    public boolean isMarbZVKPflichtig() throws BusinessDomainException {
        boolean result = false;
        // wenn iwas vertragliches eingetragen ist, dann ist er auch pflichtig
        if ((getEEZvk() != null) &&
        	(!(((getEEZvk().getTypeOfCalcAddCont().value() == 0)) &&
        		((getEEZvk().getTypeOfCalculation().value() == 0))))) {
            // With a withdrawal date, liability lasts up to and including that day; without one it
            // has no end.
            if (getEEZvk().getDateOfWithdrawl() != null) {
                if (DateHelper.beforeOrEqual(mCalculationCase.getValidFrom(), getEEZvk().getDateOfWithdrawl())) {
                    result = true;
                }
            }
            else {
                result = true;
            }
        }
        return result;
    }

    @Override
    public Date marbEintrittSozialKonzernEintritt() throws BusinessDomainException {
        return getEmployment().getAllowableEntryDate();
    }

    @Override
    public int vorherigePNR() throws BusinessDomainException {
        // Without an insurance record the previous personnel number is 0.
        if (getInsurance() == null) {
            return 0;
        }
        return getInsurance().getChangePersonnelnumber();        
    }

    // Eintritt des Mitarbeiters in die VBLU
    @Override
    public Date marbVbluEintritt() throws BusinessDomainException {
        return marbVblu().getDateOfEntry();
    }

    @Override
    public Date marbVbluAustritt() throws BusinessDomainException {
        // Without a withdrawal date the maximum date is returned, never null.
        Date result = VDate.getDateMax();
        if (marbVblu().getDateOfWithdrawal() != null) {
            // While the withdrawal still lies after validFrom, registers a CalculationBasic from
            // the day after the last day of the withdrawal month, for example withdrawal
            // 2024-05-10 starts it on 2024-06-01.
            if (DateHelper.before(mCalculationCase.getValidFrom(), marbVblu().getDateOfWithdrawal())) {
                new CalculationBasic(marb(), mCalculationCase.getEffectiveFrom(), DateHelper.tomorrow(DateHelper.getLastDayOfMonth(marbVblu().getDateOfWithdrawal())), marbVblu().getClassName());
            }
            result = marbVblu().getDateOfWithdrawal();
        }
        return result;
    }

    @Override
    public BigDecimal marbVbluVHSatzAG() throws BusinessDomainException {
        return marbVblu().getContPercER();
    }

    @Override
    public BigDecimal marbVbluVHSatzAN() throws BusinessDomainException {
        return marbVblu().getContPercEE();
    }

    @Override
    public Recipient vblu() throws BusinessDomainException {
        Recipient result = this.marbVblu().getVBLU();
        return result;
    }
    
    @Override
    public VbluImplementationPathEnum marbVbluDurchfuehrungsweg() throws BusinessDomainException {
        return marbVblu().getImplementationPath();
    }

    @Override
    public boolean marbVbluJaehrlicheFreigrenze() throws BusinessDomainException {
        return marbVblu().isConsumptionExemtionLimit();
    }

    @Override
    public int marbVbluVortragJahr() throws BusinessDomainException {
        return marbVblu().getCarriedForwardYear(); 
    }

    @Override
    public BigDecimal marbVbluVortrag() throws BusinessDomainException {
        return marbVblu().getCarriedForward();
    }

    @Override
    public boolean marbVbluPauschLStAN() throws BusinessDomainException {
        return marbVblu().isToShiftLumpsumITax();
    }

    @Override
    public boolean marbVbluPauschSolZAN() throws BusinessDomainException {
        return marbVblu().isToShiftLumpsumSTax();
    }

    @Override
    public boolean marbVbluPauschKiStAN() throws BusinessDomainException {
        return marbVblu().isToShiftLumpsumCTax();
    }

    @Override
    public boolean marbVbluBeitragskappung() throws BusinessDomainException {
        return marbVblu().isTruncationOfContribution();
    }

    @Override
    public EEVBLU marbVblu() throws BusinessDomainException {
        // Not cached: every VBLU accessor queries the record again with the case's effective and
        // valid dates.
        return marb().getEEVBLU(mCalculationCase.getEffectiveFrom(), mCalculationCase.getValidFrom());
    }

    @Override
    public EEWork marbArbeitsangabenVM() throws BusinessDomainException {
        // Takes the first day of the month before the value position's month, for example
        // validFrom 2024-03-20 gives 2024-02-01.
        return getEEWorkVM(mValuePosition.getEffectiveFrom(),
            DateHelper.getFirstDayOfMonth(DateHelper.yesterday(DateHelper.getFirstDayOfMonth(mValuePosition.getValidFrom()))));
    }
    
    @Override
    public EEAbsentTimeTP[] fehlzeitenBerechnungsZeitraum() {
        // Selects the periods of this employee that are effective at the case's effectiveFrom and
        // whose validity overlaps the calendar month of the case's validFrom.
        EEAbsentTimeTP[] tpArray = mValuePosition.getEmployee().getEEAbsentTimesTP(null, Restrictions.conjunction(new Criterion[] {
            Restrictions.eq("oidemployee", mValuePosition.getEmployee().getObjectid()),
            Restrictions.le("effectivefrom", DateMapper.toString(mCalculationCase.getEffectiveFrom())),
            Restrictions.ge("effectiveuntil", DateMapper.toString(mCalculationCase.getEffectiveFrom())),
            Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(mCalculationCase.getValidFrom()))),
            Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(mCalculationCase.getValidFrom())))
        }), true);
        if (tpArray.length > 0) {
            // geloeschte Fehlzeiten auslassen
            List<EEAbsentTimeTP> list = new ArrayList<>();
            for (EEAbsentTimeTP absentTimeTP : tpArray) {
                // Deleted absence times are dropped, so the returned array can be shorter than the
                // query result or empty.
                if (!absentTimeTP.getEEAbsentTime().getIsDeleted()) {
                    list.add(absentTimeTP);
                }
            }
            EEAbsentTimeTP[] array = new EEAbsentTimeTP[list.size()];
            return list.toArray(array);
        }
        // An empty query result gives a new empty array, never null.
        return new EEAbsentTimeTP[0];
    }
}
