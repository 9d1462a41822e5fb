/*
 * Gives the payroll calculation typed, lazily loaded access to one employee's data for one value
 * position and calculation case: tax, insurance, employment, master, work, ERA, ZVK, VBLU and
 * health fund records, plus carried-forward entries from earlier periods. Most records are loaded
 * on first use by a private getter that pairs a cached field with a load flag and turns a history
 * exception into null. When the loaded record ends before VDate.getDateMax(), the getter builds a
 * CalculationBasic for the following day. Many public methods then map a missing record to a
 * neutral default such as zero, false, null or a "none" enum constant. Tax figures are scaled by
 * 100, rounded to whole numbers and spread over the wage payment period held in lzz, and setters
 * let the caller replace some cached values. Caller-set modes (KUG, flat-rate tax, DBA tax) change
 * what later calls return, so they need to be set before the dependent getters run.
 */
package com.dravodor.personnel.domain.evaluation.libraryimpl;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.absenttime.AbsentTime;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFund;
import com.dravodor.personnel.domain.calculation.CalculationBasic;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.calculation.TypeOfCalculationCase;
import com.dravodor.personnel.domain.calculation.mapper.CalculationExceptionMapper;
import com.dravodor.personnel.domain.companyplant.GeneralEmploymentOffice;
import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.designationtype.costunit.CostUnit;
import com.dravodor.personnel.domain.designationtype.designation.Designation;
import com.dravodor.personnel.domain.designationtype.wagefactor.WageFactor;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.attachment.EEAttachmentTP;
import com.dravodor.personnel.domain.employee.carriedforward.entry.EECarriedForwardOfEntry;
import com.dravodor.personnel.domain.employee.carriedforward.system.sidistance.EECarriedForwardSIDistance;
import com.dravodor.personnel.domain.employee.carriedforward.system.socialinsurance.EECarriedForwardSystemSI;
import com.dravodor.personnel.domain.employee.carriedforward.varpayment.EECarriedForwardVarPayment;
import com.dravodor.personnel.domain.employee.carriedforward.zvk.EECarriedForwardZVK;
import com.dravodor.personnel.domain.employee.datacredit.EEDataCreditTP;
import com.dravodor.personnel.domain.employee.dataera.EEDataERA;
import com.dravodor.personnel.domain.employee.education.Education;
import com.dravodor.personnel.domain.employee.eewagefactor.EEWageFactorTP;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.employment.TypeOfEarnedIncomEnum;
import com.dravodor.personnel.domain.employee.employment.TypeOfTimeOffEnum;
import com.dravodor.personnel.domain.employee.insurance.AssessmentDutyEnum;
import com.dravodor.personnel.domain.employee.insurance.ChoiseOfDuesHIEnum;
import com.dravodor.personnel.domain.employee.insurance.ChoiseOfDuesNIEnum;
import com.dravodor.personnel.domain.employee.insurance.ContributionScalePHIEnum;
import com.dravodor.personnel.domain.employee.insurance.ContributionScaleVHIEnum;
import com.dravodor.personnel.domain.employee.insurance.ContributionScaleVNIEnum;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.insurance.ModeOfCalculationEnum;
import com.dravodor.personnel.domain.employee.insurance.ModeOfPensionEnum;
import com.dravodor.personnel.domain.employee.insurance.MultipleIncomeEnum;
import com.dravodor.personnel.domain.employee.insurance.MultiplyEmploymentEnum;
import com.dravodor.personnel.domain.employee.insurance.RemittanceEnum;
import com.dravodor.personnel.domain.employee.insurance.SpecialCategoryEnum;
import com.dravodor.personnel.domain.employee.insurance.TypeAgePartTimeEnum;
import com.dravodor.personnel.domain.employee.insurance.mapper.DemandOfFreeAmountEnum;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.employee.pensionscheme.AdvancementTypeEnum;
import com.dravodor.personnel.domain.employee.pensionscheme.ContractTypeEnum;
import com.dravodor.personnel.domain.employee.pensionscheme.EEPensionSchemeTP;
import com.dravodor.personnel.domain.employee.scalepayment.ScalePaymentTP;
import com.dravodor.personnel.domain.employee.tax.ChurchTaxEnum;
import com.dravodor.personnel.domain.employee.tax.DevRedHHBenfRateEnum;
import com.dravodor.personnel.domain.employee.tax.EvaluationTargetOfPaymentEnum;
import com.dravodor.personnel.domain.employee.tax.Tax;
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
import com.dravodor.personnel.domain.evaluation.mapper.EvaluationExceptionMapper;
import com.dravodor.personnel.domain.global.ageparttimemodel.AgePartTimeModel;
import com.dravodor.personnel.domain.global.ageparttimemodel.AgePartTimeModelTP;
import com.dravodor.personnel.domain.global.creditmodel.CreditModel;
import com.dravodor.personnel.domain.global.creditmodel.TypeOfCreditEnum;
import com.dravodor.personnel.domain.global.federalstate.FederalState;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;
import com.dravodor.personnel.domain.global.recipient.Recipient;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.socialinsurancestatus.SocialInsuranceStatus;
import com.dravodor.personnel.domain.typeofvalue.basictypes.Truncation;
import com.dravodor.personnel.domain.typeofvalue.basictypes.TruncationEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.TruncationScaleEnum;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Hilfsfunktionen für den gezielten Zugriff auf Arbeitnehmerdaten
 */
public class EmployeeLibraryImpl implements EmployeeLibrary {

    //Null und Zahlen
    private static final BigDecimal SIEBEN = BigDecimal.valueOf(7);
    /**
     * ZWOELF is the month count zmvb() returns when the pension start lies before the current
     * year. SIEBEN and DREISSIG are the factor and divisor that hinzur, lzzhinzu, wfundf and
     * lzzfreib apply to a monthly amount for wage period code 3, while code 4 divides by DREISSIG
     * alone.
     */
    private static final BigDecimal ZWOELF = BigDecimal.valueOf(12);
    private static final BigDecimal DREISSIG = BigDecimal.valueOf(30);
    /**
     * EINHUNDERT scales amounts before they are rounded to scale 0, so 12.34 becomes 1234. The tax
     * figures from hinzur, wfundf, lzzfreib, jfreib, jhinzu and pkpv are held at that scale.
     */
    private static final BigDecimal EINHUNDERT = BigDecimal.valueOf(100);

    /**
     * Year offsets added to the birth date: _64 in getBeginnAltersentlastung and ajahr, _54 in
     * isMarbVierundfuenfzigBeiERAStart.
     */
    private static final int _64 = 64;
    private static final int _54 = 54;

    // Bleibt immer!
    /** CalculationCase */
    private final CalculationCase mCalculationCase;
    /** Valueposition */
    private final ValuePosition mValuePosition;

    /** WORK **/
    private EEWork mEEWork = null;

    /** Loadflag */
    private boolean mEEWorkLoaded = false;

    /** MASTER **/
    private Master mMaster = null;

    /** Loadflag */
    private boolean mMasterLoaded = false;

    /** TAX **/
    private Tax mTax = null;

    /** Loadflag */
    private boolean mTaxLoaded = false;

    /** INSURANCE **/
    private Insurance mInsurance = null;

    /** Loadflag */
    private boolean mInsuranceLoaded = false;

    /** EMPLOYMENT **/
    private Employment mEmployment = null;

    /** Loadflag */
    private boolean mEmploymentLoaded = false;

    /**
     * Cached result of ajahr(). Outside DBA mode mAJahrLoaded guards it. In DBA mode ajahr()
     * writes 0 here on every call and leaves the flag untouched.
     */
    private int mAJahr;
    /** Loadflag */
    private boolean mAJahrLoaded = false;
    /**
     * Cached hinzur() result and its flag. The setter hinzur(BigDecimal) replaces the value but
     * not the flag, so a value set before the first hinzur() call is overwritten by the computed
     * one.
     */
    private BigDecimal mHinzur = BigDecimal.ZERO;
    private boolean mHinzurLoaded = false;
    /**
     * Cached jfreib() result: the yearly allowance scaled by 100 and truncated. As with mHinzur,
     * jfreib(BigDecimal) does not set the flag.
     */
    private BigDecimal mJFreib = BigDecimal.ZERO;
    private boolean mJFreibLoaded = false;
    /** LZZ Freibetrag **/
    private BigDecimal mLZZFreib = BigDecimal.ZERO;
    /** Loadflag */
    private boolean mLZZFreibLoaded = false;
    /**
     * Cached jhinzu() and vbezs() results. jhinzu(BigDecimal) and vbezs(BigDecimal) replace the
     * value without setting the flag, so the first getter call still loads from the tax record.
     */
    private BigDecimal mJHinzu = BigDecimal.ZERO;
    private boolean mJHinzuLoaded = false;
    private BigDecimal mVBezS = BigDecimal.ZERO;
    private boolean mVBezSLoaded = false;
    /**
     * Cached pension start year from vjahr(). It is 0 when there is no tax record or no pension
     * start date.
     */
    private int mVJahr;
    /** Loadflag */
    private boolean mVJahrLoaded = false;
    /** WFUNDF **/
    private BigDecimal mWfundf = BigDecimal.ZERO;
    /** Loadflag */
    private boolean mWfundfLoaded = false;
    /** ZKF **/
    private BigDecimal mZkf = BigDecimal.ZERO;

    /**
     * Cached zmvb() month count. zmvb(BigDecimal) does not set the flag, so an override survives
     * only if it is set after the first zmvb() call.
     */
    private BigDecimal mZMVB = BigDecimal.ZERO;
    private boolean mZMVBLoaded = false;

    /**
     * Wage payment period code read by hinzur, lzzhinzu, wfundf, lzzfreib and zmvb. It defaults to
     * 2, and only codes 1 to 4 have branches. The cached figures use the code in force at their
     * first call, so set it with lzz(int) before those getters run.
     */
    private int lzz = 2;

    /**
     * Set through setPauschaleSteuerErmittlung. When true, hinzur, jfreib, jhinzu and the
     * post-cutoff branch of zkf skip loading and return the value held so far. lzzhinzu and
     * versorgungsFreibetrag return neutral values, alter1 returns 0, and wfundf caches zero.
     * lzzfreib sets its flag even in this mode, so it keeps the value it held at that first call.
     */
    private boolean pauschaleSteuerErmittlung = false;

    /** Loadflag */
    private boolean mZkfLoaded = false;
    
    // boolean-Flag um festzustellen, ob die Berechnung des Kurzarbeitergeldes stattfindet
    /** KUG Berechnung **/
    private boolean mKugBerechnung = false;
    private final boolean mBeginnKUGLoaded = false;
    // Beginn der KUG für eine Betriebsstätte
    private Date mBeginnKUG = null;

    /** KvLuft **/
    private BigDecimal mKvLuft = BigDecimal.ZERO;
    /** Loadflag */
    private boolean mKvLuftLoaded = false;

    /**
     * Prior-year sum of getErAllowanceVNIAir, built on the first vortragSozialVersicherungPVLuft
     * call. The flag stays set afterwards, so the date passed by later calls is ignored.
     */
    private BigDecimal mPvLuft = BigDecimal.ZERO;
    /** Loadflag */
    private boolean mPvLuftLoaded = false;
    /** Is INS Insg Pflichtig? */
    private boolean mInsGPflichtig = false;
    /**
     * Cache for isMarbInsGPflichtig. Once mInsGPflichtig is true, the flag is no longer consulted.
     */
    private boolean mInsGPflichtigLoaded = false;

    /**
     * Variablen für die Steuerberechnung
     */
    private BigDecimal mFaktorF = BigDecimal.ONE;

    /**
     * EmployeeZVK
     */
    private boolean mEeZvkLoaded = false;
    /**
     * EEZVK record for the calculation case dates, filled by getEEZvk(). It is null when the
     * history lookup found nothing.
     */
    private EEZVK mEEZVK;
    private boolean mEeCFZvkLoaded = false;
    /**
     * Carried-forward ZVK entries of one calendar year, filtered once in getEECarriedForwardsZVK.
     * When no entry matches, this holds null rather than an empty array, and the getCFZVK methods
     * treat that as a zero sum.
     */
    private EECarriedForwardZVK[] mEECarriedForwardsZVK = null;

    /**
     * Cached pkpv(), pvz() and pkv() results. mPvz starts at 0, and pvz() can only raise it to 1.
     */
    private boolean pkpvLoaded = false;
    private BigDecimal mPkpv = BigDecimal.ZERO;
    private boolean pvzLoaded = false;
    private int mPvz = 0;
    private int mPkv = 0;
    private boolean pkvLoaded = false;
    /**
     * Marks mFaktorF as loaded. faktorF() sets it outside DBA mode and faktorF_3NK sets it too.
     * af() does not set it, although af() writes mFaktorF directly.
     */
    private boolean faktorFLoaded = false;

    /**
     * Scale payment records for the calculation case dates, loaded once by marbTarifdaten().
     */
    private ScalePaymentTP[] marbTarifdaten;
    private boolean marbTarifdatenLoaded = false;

    //Sonstige Daten
    private boolean mEEWorkVMLoaded = false;
    /**
     * Work data for the month before the value position, loaded once by getEEWorkVM.
     */
    private EEWork mEEWorkVM;

    /**
     * Set by marbKiStLStJA(boolean). When true, r() returns 1 even if the employee's church tax
     * value is 0, provided a tax record exists.
     */
    private boolean mKiStLStJA = false;

    /**
     * Time period of the current health fund, loaded once by getHealthFundTP for the calculation
     * case dates. The additional-dues getters and kvz() share it.
     */
    private HealthFundTP mHealthFundTP = null;
    private boolean mHealthFundTPLoaded = false;

    /**
     * Set by setLohnsteuerberechnungDBA. While it is true, alter1, af, r and ajahr return 0, zkf
     * returns zero, and faktorF returns zero without setting its flag.
     */
    private boolean mLohnsteuerberechnungDBA = false;

    /**
     * ERA data for the value position dates, loaded once by marbEraDaten.
     */
    private boolean mEEDataERALoaded = false;
    private EEDataERA mEEDataERA = null;

    /**
     * KVdR fund time period, loaded once by getHealthFundTPKVdR(Date). The date passed on the
     * first call decides which period is cached.
     */
    private boolean mHealthFundTPKVdRLoaded = false;
    private HealthFundTP mHealthFundTPKVdR = null;

    /**
     * Set by checkHealthFundBeiKVdRFusion when the KVdR fund's standard company number changes
     * without a matching successor. In that case marbKrkBsZusatzbeitragKVdR reads dues at the
     * calculation date instead of two months earlier. It is assigned only inside that method's
     * branches, so otherwise it keeps the value from an earlier call.
     */
    private boolean mKrKWechselInKVdR = false;

    /**
     * Der Konstruktor baut ein neues Evaluation Objekt auf.
     *
     * @param valuePosition Wertposition
     * @param calculationCase Berechnungsfall
     */
    public EmployeeLibraryImpl(ValuePosition valuePosition, CalculationCase calculationCase) {
        // Only the two references are stored. Each record is fetched on demand by the loaders, and
        // the cached values belong to this value position and calculation case pair.
        mValuePosition = valuePosition;
        mCalculationCase = calculationCase;
    }

    /** {@inheritDoc} */
    @Override
    public Date marbJournalisiertBis() throws BusinessDomainException {
        return this.mCalculationCase.getEmployee().getJournalizedUntil();
    }

    /**
     * Company of the calculation case's employee. checkKrkFolgeOrganisation uses it to check that
     * a health fund is assigned to the company.
     */
    @Override
    public PCompany marbFirma() throws BusinessDomainException {
        return this.mCalculationCase.getEmployee().getPCompany();
    }

    @Override
    public int alter1() throws BusinessDomainException {

        // Returns 1 only outside DBA and flat-rate mode, and only when the start from
        // getBeginnAltersentlastung is on or before the calculation case's validFrom; otherwise 0.
        int altersentlastung = 0;

        if (!mLohnsteuerberechnungDBA) {
            if (!isPauschaleSteuerErmittlung()) {
                Date beginnAltersentlastung = getBeginnAltersentlastung();
                if (DateHelper.beforeOrEqual(beginnAltersentlastung,
                        mCalculationCase.getValidFrom())) {
                    altersentlastung = 1;
                }
            }
        }
        return altersentlastung;
    }

    private Date getBeginnAltersentlastung() throws BusinessDomainException {
        // Adds _64 years to the birth date. A result on the first day of its year is kept; any
        // other day moves to the first day of the following year. For example, a birth on the
        // first of January gives that same day 64 years later, while a later birth whose 64th
        // birthday falls in year N gives the first day of year N + 1.
        Date beginnAltersentlastung = new VDate(getMaster().getDateOfBirth()).addYears(_64).getDate();
        if (!DateHelper.equal(beginnAltersentlastung,
                DateHelper.getFirstDayOfYear(beginnAltersentlastung))) {
            beginnAltersentlastung = DateHelper.tomorrow(DateHelper
                    .getLastDayOfYear(beginnAltersentlastung));
        }
        return beginnAltersentlastung;
    }

    /**
     * Brutto-Arbeitslöhne aus der Lohnabrechnung des Vorjahrs
     */
    @Override
    public BigDecimal vortragBruttoArbeitslohn(Date stichtag) throws BusinessDomainException {
        // Sums getGrossPay over carried-forward entries whose employment start lies in stichtag's
        // calendar year. It throws only when the employee has no carried-forward entries at all;
        // entries that exist only for other years give zero.
        return getCFEntryBruttoArbeitslohn(stichtag);
    }

    @Override
    public BigDecimal vortragErmBruttoArbeitslohn(Date stichtag) throws BusinessDomainException {
        // Adds both the multi-year tax-privileged pensions and the multi-year reduced-taxed pay of
        // the matching entries. It uses the same year filter and exception as
        // vortragBruttoArbeitslohn.
        return getCFEntryErmBruttoArbeitslohn(stichtag);
    }

    /**
     * Die einzubehaltende oder ermittelte Lohnsteuer des Vorjahrs
     */
    @Override
    public BigDecimal vortragLSt(Date stichtag) throws BusinessDomainException {
        // Sums getIncomeTax of the entries in stichtag's year. The Erm variant below sums
        // getIncomeTaxDiverseYears instead, and the SolZ and KiSt pairs follow the same pattern
        // with their own getters.
        return getCFEntryLohnsteuer(stichtag);
    }

    @Override
    public BigDecimal vortragErmLSt(Date stichtag) throws BusinessDomainException {
        return getCFEntryErmLohnsteuer(stichtag);
    }

    /**
     * Der einzubehaltende oder ermittelte Solidaritätszuschlag des Vorjahrs
     */
    @Override
    public BigDecimal vortragSolZ(Date stichtag) throws BusinessDomainException {
        return getCFEntrySolZ(stichtag);
    }

    @Override
    public BigDecimal vortragErmSolZ(Date stichtag) throws BusinessDomainException {
        return getCFEntryErmSolZ(stichtag);
    }

    /**
     * Die einzubehaltende oder ermittelte Kirchensteuer des Vorjahrs
     */
    @Override
    public BigDecimal vortragKiSt(Date stichtag) throws BusinessDomainException {
        return getCFEntryKirchensteuer(stichtag);
    }

    @Override
    public BigDecimal vortragErmKiSt(Date stichtag) throws BusinessDomainException {
        return getCFEntryErmKirchensteuer(stichtag);
    }

    /**
     * Die einzubehaltende oder ermittelte Kirchensteuer für den Ehegatten des Vorjahrs
     */
    @Override
    public BigDecimal vortragKiStEhegatte(Date stichtag) throws BusinessDomainException {
        // Sums getChurchTaxSpouse of the entries in stichtag's year. The Erm variant below reads
        // the same getter through getCFEntryErmKirchensteuerEhegatte.
        return getCFEntryKirchensteuerEhegatte(stichtag);
    }

    @Override
    public BigDecimal vortragErmKiStEhegatte(Date stichtag) throws BusinessDomainException {
        return getCFEntryErmKirchensteuerEhegatte(stichtag);
    }

    /**
     * Ausschlussgrund der LSt-Jahresausgleichsberechnung im bisherigen Vorjahr
     */
    @Override
    public boolean vortragAusschlussLStJAVorAG(Date stichtag) throws BusinessDomainException {
        // Unlike the amount lookups, this one never throws. With no entries, or with none flagged
        // in stichtag's year, it returns false.
        return getCFAusschlussDurchVorAGLSTJA(stichtag);
    }

    /**
     * Das BBG-begrenzte Entgelt der KV des Vorjahrs
     */
    @Override
    public BigDecimal vortragSozialVersicherungKVEntgelt(Date stichtag) throws BusinessDomainException {
        // Sums getHIPayment of the system SI carry-forwards whose validFrom lies in stichtag's
        // calendar year. It gives zero when none match and never throws.
        return getCFSIKVEntgelt(stichtag);
    }

    /**
     * Die ermittelten Tage für die RV
     * des Vorjahrs
     */
    @Override
    public BigDecimal vortragSozialVersicherungRVTage(Date stichtag) throws BusinessDomainException {
        // Each record stores its day count as an int, which is converted to BigDecimal before
        // summing.
        return getCFSIRVTage(stichtag);
    }

    /**
     * Das BBG-begrenzte Entgelt der RV des Vorjahrs
     */
    @Override
    public BigDecimal vortragSozialVersicherungRVEntgelt(Date stichtag) throws BusinessDomainException {
        return getCFSIRVEntgelt(stichtag);
    }

    /**
     * Das BBG-begrenzte Entgelt der PV des Vorjahrs
     */
    @Override
    public BigDecimal vortragSozialVersicherungPVEntgelt(Date stichtag) throws BusinessDomainException {
        return getCFSIPVEntgelt(stichtag);
    }

    /**
     * Das BBG-begrenzte Entgelt der INSG des Vorjahrs
     */
    @Override
    public BigDecimal vortragSozialVersicherungInsGEntgelt(Date stichtag) throws BusinessDomainException {
        return getCFSIInsGEntgelt(stichtag);
    }

    /**
     * Das BBG-begrenzte Entgelt der AV des Vorjahrs
     */
    @Override
    public BigDecimal vortragSozialVersicherungAVEntgelt(Date stichtag) throws BusinessDomainException {
        return getCFSIAVEntgelt(stichtag);
    }

    /**
     * Die ermittelten Tage für die SV
     * des Vorjahrs
     */
    @Override
    public BigDecimal vortragSozialVersicherungSVTage(Date stichtag) throws BusinessDomainException {
        // For each record this takes the first non-zero day count in the order PI, UI, HI, NI,
        // then sums the counts of records in stichtag's year.
        return getCFSISVTage(stichtag);
    }

    @Override
    public boolean vortragSozialVersicherungMKvorhanden(Date stichtag) throws BusinessDomainException {
        // True when any system SI carry-forward has its validFrom in the year before stichtag's
        // year. This method steps back one year itself, whereas the getCFSI sums compare with
        // stichtag's own year.
        boolean result = false;
        EECarriedForwardSystemSI[] vortraege = marb().getEECarriedForwardSystemSI();
        int lVorjahr = new VDate(stichtag).getYear() - 1;

        for (EECarriedForwardSystemSI vortrag : vortraege) {
            if (new VDate(vortrag.getValidFrom()).getYear() == lVorjahr) {
                result = true;
            }
        }
        return result;
    }


    /** {@inheritDoc} */
    @Override
    public BigDecimal vortragSozialVersicherungKVLuft(Date date) {
        // The first call sums getErAllowanceVHIAir over the records from the year before date and
        // caches the sum. The flag is set before the loop, so later calls return the cached sum
        // whatever date they pass.
        if (!mKvLuftLoaded) {
            this.mKvLuftLoaded = true;

            EECarriedForwardSystemSI[] vortraege = marb().getEECarriedForwardSystemSI();

            int lVorjahr = new VDate(date).getYear() - 1;
            for (EECarriedForwardSystemSI element : vortraege) {
                if (new VDate(element.getValidFrom()).getYear() == lVorjahr) {
                    this.mKvLuft = this.mKvLuft.add(element.getErAllowanceVHIAir());
                }
            }
        }
        return this.mKvLuft;
    }

    /** {@inheritDoc} */
    @Override
    public BigDecimal vortragSozialVersicherungPVLuft(Date date) {
        // Same one-time prior-year sum as the KV variant, over getErAllowanceVNIAir.
        if (!mPvLuftLoaded) {
            this.mPvLuftLoaded = true;

            EECarriedForwardSystemSI[] vortraege = marb().getEECarriedForwardSystemSI();

            int lVorjahr = new VDate(date).getYear() - 1;
            for (EECarriedForwardSystemSI element : vortraege) {
                if (new VDate(element.getValidFrom()).getYear() == lVorjahr) {
                    this.mPvLuft = this.mPvLuft.add(element.getErAllowanceVNIAir());
                }
            }
        }
        return this.mPvLuft;
    }

    @Override
    public EECarriedForwardVarPayment[] vortragswerteFuerDurchschnitt(Date validfrom, Date validuntil)
            throws BusinessDomainException {
        // Passes the value position's employee and the period straight to
        // EECarriedForwardVarPayment; nothing is cached.
        return EECarriedForwardVarPayment.getEECarriedForwardVarPayments(mValuePosition.getEmployee(), validfrom, validuntil);
    }

    /** {@inheritDoc} */
    @Override
    public BigDecimal massgeblicherMonatsverdienst() throws BusinessDomainException {
        // getTax() fills mTax, so after its non-null check mTax can be read directly, as in the
        // tax getters below. A zero monthly earnings value and a null one both come back as
        // BigDecimal.ZERO.
        if (getTax() == null) {
            return BigDecimal.ZERO;
        }

        if (!BigDecimalMapper.isZeroOrNull(mTax.getMonthlyEarnings())) {
            return mTax.getMonthlyEarnings();
        } else {
            return BigDecimal.ZERO;
        }
    }

    /** {@inheritDoc} */
    @Override
    public int taxacation() throws BusinessDomainException {

        // Returns the numeric value of the taxation enum, or 0 with no tax record.
        // marbPauschalVersichert switches on these numbers, and mbs switches on the record's
        // taxation enum in the same way.
        if (getTax() == null) {
            return 0;
        }
        return mTax.getTaxacation().value();
    }

    /** {@inheritDoc} */
    @Override
    public boolean isDBA(Date validDate) throws BusinessDomainException {
        // The period matters only when the DBA certificate flag is set. A missing start is read as
        // VDate.getDateMin() and a missing end as VDate.getDateMax(), so an open range covers any
        // date.
        boolean isDBA = false;
        Tax tax = getTax();
        if (tax != null && tax.getCtfcDBAwoutTax()) {
            Date giltAb = tax.getFromDBAwoutTax() != null ? tax.getFromDBAwoutTax() : VDate
                    .getDateMin();
            Date giltBis = tax.getUntilDBAwoutTax() != null ? tax.getUntilDBAwoutTax() : VDate
                    .getDateMax();
            if (DateHelper.between(validDate, giltAb, giltBis)) {
                isDBA = true;
            }
        }
        return isDBA;
    }

    /** {@inheritDoc} */
    @Override
    public boolean ueberwaelzungLstAN() throws BusinessDomainException {
        if (getTax() == null) {
            return false;
        }

        return mTax.getPayeTax();
    }

    /** {@inheritDoc} */
    @Override
    public boolean ueberwaelzungKiStAN() throws BusinessDomainException {
        if (getTax() == null) {
            return false;
        }
        return mTax.getChurchTax();
    }

    /** {@inheritDoc} */
    @Override
    public boolean ueberwaelzungSolZAN() throws BusinessDomainException {
        if (getTax() == null) {
            return false;
        }
        return mTax.getSolidarityCharge();
    }

    /** {@inheritDoc} */
    @Override
    public boolean isMarbKammerBeitragsPflichtig() throws BusinessDomainException {

        boolean result = false;
        if (getTax() != null) {
            result = mTax.getAssociationEE();
        }

        return result;
    }

    /** {@inheritDoc} */
    @Override
    public int stkl() throws BusinessDomainException {
        if (getTax() == null) {
            return 0;
        }
        // In KUG mode the DevRedHHBenfGrp value is mapped first: 1, 2 and 3 stay the same, 4
        // becomes 5 and 5 becomes 6. Any other value falls through to the tax bracket, as does any
        // call outside KUG mode.
        if (mKugBerechnung) {
            switch (getTax().getDevRedHHBenfGrp().value()) {
                case 1:
                    return 1;
                case 2:
                    return 2;
                case 3:
                    return 3;
                case 4:
                    return 5;
                case 5:
                    return 6;
                default:
                    break;
            }
        }
        return mTax.getTaxBracket();
    }

    /** {@inheritDoc} */
    @Override
    public BigDecimal zkf() throws BusinessDomainException {


        // The braceless outer if pairs the first else with the inner date check and the last else
        // with itself. In DBA mode mZkf is set to zero on each call without touching mZkfLoaded.
        // Otherwise, before the hard-coded cutoff the child relief is loaded once regardless of
        // flat-rate mode, and from the cutoff on it is loaded once only outside flat-rate mode.
        if(!mLohnsteuerberechnungDBA)
        if (DateHelper.before(mCalculationCase.getValidFrom(), new VDate(2008, 0, 1).getDate())) {
            if (!mZkfLoaded) {
                mZkfLoaded = true;
                if (getTax() == null) {
                    mZkf = BigDecimal.ZERO;
                } else {
                    if (!BigDecimalMapper.isZeroOrNull(mTax.getChildRelief())) {
                        mZkf = mTax.getChildRelief();
                    } else {
                        mZkf = BigDecimal.ZERO;
                    }

                    // KUG mode forces zero after the relief was read. The flag is already set, so
                    // switching KUG mode on later does not change a value that was already loaded.
                    if (mKugBerechnung) {
                        mZkf = BigDecimal.ZERO;
                    }
                }
            }
        } else {
            // In flat-rate mode nothing is loaded, and the field keeps whatever it held, which is
            // zero if it was never loaded.
            if (!isPauschaleSteuerErmittlung()) {
                if (!mZkfLoaded) {
                    mZkfLoaded = true;
                    if (getTax() == null) {
                        mZkf = BigDecimal.ZERO;
                    } else {
                        if (!BigDecimalMapper.isZeroOrNull(mTax.getChildRelief())) {
                            mZkf = mTax.getChildRelief();
                        } else {
                            mZkf = BigDecimal.ZERO;
                        }

                        if (mKugBerechnung) {
                            mZkf = BigDecimal.ZERO;
                        }
                    }
                }
            }
        }else{
            mZkf = BigDecimal.ZERO;
        }

        return mZkf;
    }

    /** {@inheritDoc} */
    @Override
    public BigDecimal vbezm() throws BusinessDomainException {
        if (getTax() == null) {
            return BigDecimal.ZERO;
        }
        // movePointRight(2) multiplies by 100 exactly without rounding, so a pension of 1234.56
        // gives 123456. Unlike vbezs, vbezm is not cached.
        if (!BigDecimalMapper.isZeroOrNull(mTax.getPension())) {
            return mTax.getPension().movePointRight(2); // *100
        } else {
            return BigDecimal.ZERO;
        }
    }

    /** {@inheritDoc} */
    @Override
    public BigDecimal vbezs() throws BusinessDomainException {
        // Loaded once with the same scaling as vbezm. The flag is set after the value is computed,
        // so an exception from getTax leaves it unset and the next call retries.
        if (!mVBezSLoaded) {
            if (getTax() == null) {
                mVBezS = BigDecimal.ZERO;
            } else if (!BigDecimalMapper.isZeroOrNull(mTax.getBonusOfPension())) {
                mVBezS = mTax.getBonusOfPension().movePointRight(2); // *100
            } else {
                mVBezS = BigDecimal.ZERO;
            }
            mVBezSLoaded = true;
        }
        return mVBezS;
    }

    /** {@inheritDoc} */
    @Override
    public void vbezs(BigDecimal vbezs) {
        // Replaces the cached value only. If vbezs() has not run yet, its first call overwrites
        // this with the tax record's bonus.
        mVBezS = vbezs;
    }

    /** {@inheritDoc} */
    @Override
    public BigDecimal zmvb() throws BusinessDomainException {
        if (!mZMVBLoaded) {
            mZMVBLoaded = true;

            // Only lzz 1 yields a month count. With a pension start in the value position's year
            // and before its last day, the count is PDateHelper.getDiffInMonths between the month
            // end of validFrom and the start. A start before that year gives ZWOELF. No start, a
            // start on or after the last day, or any other lzz gives zero.
            if (lzz() == 1) {
                if (getTax().getStartDateOfPension() != null) {
                    if (DateHelper.afterOrEqual(getTax().getStartDateOfPension(),
                            DateHelper.getFirstDayOfYear(mValuePosition.getValidFrom()))) {
                        if (DateHelper.before(getTax().getStartDateOfPension(),
                                DateHelper.getLastDayOfYear(mValuePosition.getValidFrom()))) {
                            int i = PDateHelper.getDiffInMonths(DateHelper
                                    .getLastDayOfMonth(mValuePosition.getValidFrom()), mTax
                                    .getStartDateOfPension());

                            mZMVB = BigDecimal.valueOf(i);
                        } else {
                            mZMVB = BigDecimal.ZERO;
                        }
                    } else {
                        mZMVB = ZWOELF;
                    }
                } else {
                    mZMVB = BigDecimal.ZERO;
                }
            } else {
                mZMVB = BigDecimal.ZERO;
            }
        }
        return mZMVB;
    }

    /** {@inheritDoc} */
    @Override
    public void zmvb(BigDecimal zmvb) {
        // Replaces only the value. A zmvb() call that has not run yet will overwrite it.
        mZMVB = zmvb;
    }

    /** {@inheritDoc} */
    @Override
    public int af() throws BusinessDomainException {
        int result = 0;
        // Returns 1 for tax class 4 outside DBA mode when a non-zero percentage split exists. As a
        // side effect it writes that split into mFaktorF without setting faktorFLoaded, so a later
        // faktorF() call still reloads the split from the tax record.
        if (!mLohnsteuerberechnungDBA && stkl() == 4) {
            if (!BigDecimalMapper.isZeroOrNull(getTax().getPercentageSplit())) {
                mFaktorF = getTax().getPercentageSplit();
                result = 1;
            }
        }
        return result;
    }

    /** {@inheritDoc} */
    @Override
    public BigDecimal faktorF() throws BusinessDomainException {
        if (!faktorFLoaded) {
            // Outside DBA mode the split is loaded once, or ONE is used when there is no tax
            // record. In DBA mode zero is returned and the flag stays unset, so the value is
            // recomputed on each call. A value set by faktorF_3NK before the first call takes
            // precedence, because that method sets the flag.
            if (!mLohnsteuerberechnungDBA) {
                faktorFLoaded = true;

                if (getTax() == null) {
                    mFaktorF = BigDecimal.ONE;
                } else {
                    mFaktorF = getTax().getPercentageSplit();
                }
            } else {
                mFaktorF = BigDecimal.ZERO;
            }
        }

        return mFaktorF;
    }

    /** {@inheritDoc} */
    @Override
    public void faktorF_3NK(BigDecimal faktorF) throws BusinessDomainException {

        // Marks the factor as loaded, so faktorF() returns this value instead of the tax record's
        // split.
        if (!faktorFLoaded) {
            faktorFLoaded = true;
        }
        mFaktorF = faktorF;
    }

    /**
     * @return <li>0: keine Kennzeichnung
     * <li>1: pauschal versichert oder AGZ-Schlüssel 9
     * <li>2: sonst
     */
    @Override
    public int pkv() throws BusinessDomainException {
        if (!pkvLoaded) {
            pkvLoaded = true;
            mPkv = 0;
            boolean pauschalVersichert = marbPauschalVersichert();
            // Computed once. The employee qualifies when the KV dues group is 0 with no VHI scale
            // and no KVdR contribution, or when marbPauschalVersichert holds, or when private KV
            // is set together with a reduced VHI scale. A qualifying employee gets 1 if the PHI
            // employer allowance key is 9 or the flat-rate case applies, and 2 otherwise. A
            // non-qualifying employee keeps 0.
            if ((marbBgrKv() == 0
                    && marbBklFKv() == ContributionScaleVHIEnum.CSE_KEINE
                    && marbKvBeitragsErmKVdR() == ChoiseOfDuesHIEnum.CODHIE_KEIN_BEITRAG)
                    || pauschalVersichert
                    || (marbPKv() && marbBklFKv() == ContributionScaleVHIEnum.CSE_ERMAESSIGT)) {
                if (marbAGZPKv() == 9 || pauschalVersichert) {
                    mPkv = 1;
                } else {
                    mPkv = 2;
                }
            }
        }
        return mPkv;
    }

    private boolean marbPauschalVersichert() throws BusinessDomainException {
        boolean result = false;

        // True only for KV dues group 6 combined with a taxation value other than 0, 4 and 5. For
        // example, group 6 with taxation 2 counts, while group 6 with taxation 4 does not.
        if (marbBgrKv() == 6) {
            switch (taxacation()) {

                case 0:
                case 4:
                case 5:
                    break;
                default:
                    // der Rest als Pauschalversichert
                    result = true;
                    break;
            }
        }
        return result;
    }

    /** {@inheritDoc} */
    @Override
    public BigDecimal pkpv() throws BusinessDomainException {
        if (!pkpvLoaded) {
            pkpvLoaded = true;

            // Base rate times 100, truncated to a whole number, so 123.456 gives 12345; a zero or
            // missing rate gives zero. The result is cached after the first call.
            if (BigDecimalMapper.isZeroOrNull(marbBeitrPKPv())) {
                mPkpv = BigDecimal.ZERO;
            } else {
                mPkpv = marbBeitrPKPv().multiply(EINHUNDERT).setScale(0,
                        RoundingMode.DOWN);
            }
        }

        return mPkpv;
    }

    @Override
    public int pvz() throws BusinessDomainException {
        if (!pvzLoaded) {
            // Raises the cached value to 1 only when the employee is older than 23 and no NI child
            // education is recorded. The flag then fixes the result for this instance.
            // marbAelterDreiUndZwanzig may build a later CalculationBasic as a side effect.
            if (marbAelterDreiUndZwanzig() && !this.isMarbKindErz()) {
                mPvz = 1;
            }
            this.pvzLoaded = true;
        }
        return mPvz;
    }

    @Override
    public FederalState bundeslandKiStWohnort() throws BusinessDomainException {
        // These tax getters map a missing tax record to null or false and otherwise pass the
        // record's value through.
        if (getTax() == null) {
            return null;
        } else {
            return getTax().getFederalState();
        }
    }

    @Override
    public boolean isMarbKiStWohnort() throws BusinessDomainException {
        if (getTax() == null) {
            return false;
        } else {
            return getTax().getChurchTaxDomicile();
        }
    }

    @Override
    public boolean isKiStErhebung() throws BusinessDomainException {
        if (getTax() == null) {
            return false;
        } else {
            return getTax().getChurchTaxDeduction();
        }
    }

    @Override
    public boolean isMarbLStJA() throws BusinessDomainException {
        if (getTax() == null) {

            return false;
        } else {
            // Any income tax return value other than 0 counts as active. isMarbLStJA34EStG below
            // tests for 3 only.
            switch (getTax().getIncomeTaxReturnYY().value()) {
                case 0:
                    return false;

                default:
                    return true;
            }
        }
    }

    @Override
    public boolean isMarbLStJA34EStG() throws BusinessDomainException {
        if (getTax() == null) {
            return false;
        } else {
            switch (getTax().getIncomeTaxReturnYY().value()) {
                case 3:
                    return true;

                default:
                    return false;
            }
        }
    }

    @Override
    public boolean marbVerrgUnterzahlungKiSt() throws BusinessDomainException {
        if (getTax() == null) {
            return false;
        } else {
            return getTax().isComputationOfUnderpaymentChurchTax();
        }
    }

    @Override
    public boolean marbVerrgUnterzahlungLSt() throws BusinessDomainException {
        if (getTax() == null) {
            return false;
        } else {
            return getTax().isComputationOfUnderpaymentIncomeTax();
        }
    }

    @Override
    public boolean marbVerrgUnterzahlungSolZ() throws BusinessDomainException {
        if (getTax() == null) {
            return false;
        } else {
            return getTax().isComputationOfUnderpaymentSolidarityCharge();
        }
    }

    @Override
    public int marbKiStAbz() throws BusinessDomainException {
        int result = 0;
        // The employee's church tax value is returned only when church tax deduction is on. A
        // missing record or a disabled deduction yields 0.
        if ((getTax() != null) && (getTax().getChurchTaxDeduction())) {
            result = getTax().getChurchTaxEE().value();
        }

        return result;

    }

    @Override
    public int marbKiStAbzEhegatte(int bulaSchl) throws BusinessDomainException {
        int result = 0;
        // Requires a federal state key other than 3, 4 and 9, a tax record, a tax class other than
        // 1 and 2, and active church tax deduction. stkl() is evaluated twice, and in KUG mode it
        // returns the mapped class.
        if ((bulaSchl != 9) && (bulaSchl != 4) && (bulaSchl != 3) && (getTax() != null) && (stkl() != 1) &&
                (stkl() != 2) && (getTax().getChurchTaxDeduction())) {
            result = getTax().getChurchTaxSpouse().value();
        }
        return result;
    }

    @Override
    public int krv() throws BusinessDomainException {
        int result = 0;
        if (getTax() != null) {
            // PAYE findings values 2 and 3 map to 1 and 2, but only outside KUG mode. Any other
            // value, and KUG mode, give 0.
            switch (getTax().getPayeTaxFindings().value()) {
                case 2:
                    if (!mKugBerechnung) {
                        result = 1;
                    }
                    break;
                case 3:
                    if (!mKugBerechnung) {
                        result = 2;
                    }
                    break;

                default:
                    break;
            }
        }
        return result;
    }

    @Override
    public int r() throws BusinessDomainException {
        int result = 0;
        // Returns 1 outside DBA mode when the church tax value is non-zero or marbKiStLStJA(true)
        // has been called. With no tax record the result is 0 even if that flag is set.
        if (!this.mLohnsteuerberechnungDBA) {
            if ((getTax() != null) && ((getTax().getChurchTaxEE().value() != 0) || (this.mKiStLStJA))) {
                result = 1;
            }
        }
        return result;

    }

    private BigDecimal jaehrlHinzurechnungsbetrag() throws BusinessDomainException {
        // Returns the yearly add amount as stored. Unlike the three helpers below, it does not map
        // null to zero.
        if (getTax() == null) {
            return BigDecimal.ZERO;
        } else {
            return getTax().getAddAmountYY();
        }
    }

    private BigDecimal mtlHinzurechnungsbetrag() throws BusinessDomainException {
        // Monthly add amount; zero and null both come back as BigDecimal.ZERO, and the two
        // allowance helpers below do the same.
        if (getTax() == null) {
            return BigDecimal.ZERO;
        } else {
            if (!BigDecimalMapper.isZeroOrNull(mTax.getAddAmountMM())) {
                return mTax.getAddAmountMM();
            } else {
                return BigDecimal.ZERO;
            }
        }
    }

    private BigDecimal jaehrlFreibetrag() throws BusinessDomainException {
        if (getTax() == null) {
            return BigDecimal.ZERO;
        } else {
            if (!BigDecimalMapper.isZeroOrNull(mTax.getFreeAllowanceYY())) {
                return mTax.getFreeAllowanceYY();
            } else {
                return BigDecimal.ZERO;
            }
        }
    }

    private BigDecimal mtlFreibetrag() throws BusinessDomainException {
        if (getTax() == null) {
            return BigDecimal.ZERO;
        } else {
            if (!BigDecimalMapper.isZeroOrNull(mTax.getFreeAllowanceMM())) {
                return mTax.getFreeAllowanceMM();
            } else {
                return BigDecimal.ZERO;
            }
        }
    }

    @Override
    public int lzz() {
        return lzz;
    }

    @Override
    public void lzz(final int nlzz) {
        lzz = nlzz;
    }

    @Override
    public boolean isPauschaleSteuerErmittlung() {
        return pauschaleSteuerErmittlung;
    }

    @Override
    public void setPauschaleSteuerErmittlung(final boolean pauschaleSteuerErmittlung) {
        this.pauschaleSteuerErmittlung = pauschaleSteuerErmittlung;
    }

    @Override
    public BigDecimal hinzur() throws BusinessDomainException {
        // Computed once, using the lzz value at the first call made outside flat-rate mode. Code 1
        // uses the yearly amount, 2 the monthly amount, 3 monthly × 7 / 30 and 4 monthly / 30,
        // each × 100 and rounded HALF_UP to a whole number. A monthly amount of 150.00 gives 15000
        // for code 2, 105000 / 30 = 3500 for code 3 and 500 for code 4. Other codes leave the
        // field as it was.
        if (!isPauschaleSteuerErmittlung()) {
            if (!mHinzurLoaded) {
                mHinzurLoaded = true;
                switch (lzz()) {
                    case 1:
                        mHinzur = jaehrlHinzurechnungsbetrag()
                                .multiply(EINHUNDERT)
                                .setScale(0, RoundingMode.HALF_UP);
                        break;

                    case 2:
                        mHinzur = mtlHinzurechnungsbetrag()
                                .multiply(EINHUNDERT)
                                .setScale(0, RoundingMode.HALF_UP);
                        break;

                    case 3:
                        mHinzur = mtlHinzurechnungsbetrag()
                                .multiply(EINHUNDERT)
                                .multiply(SIEBEN)
                                .divide(DREISSIG, 0, RoundingMode.HALF_UP);
                        break;

                    case 4:
                        mHinzur = mtlHinzurechnungsbetrag()
                                .multiply(EINHUNDERT)
                                .divide(DREISSIG, 0, RoundingMode.HALF_UP);
                        break;

                    default:
                        break;
                }
            }
        }
        return mHinzur;
    }

    @Override
    public void hinzur(final BigDecimal hinzur) {
        // Replaces only the value. A hinzur() call that has not run yet will overwrite it.
        this.mHinzur = hinzur;
    }

    @Override
    public BigDecimal lzzhinzu() throws BusinessDomainException {
        // Same conversion as hinzur, but recomputed on every call and never cached, so it follows
        // later lzz or flat-rate changes. Flat-rate mode and unknown codes return zero.
        if (!isPauschaleSteuerErmittlung()) {

            switch (lzz()) {
                case 1:
                    return jaehrlHinzurechnungsbetrag()
                            .multiply(EINHUNDERT)
                            .setScale(0, RoundingMode.HALF_UP);

                case 2:
                    return mtlHinzurechnungsbetrag()
                            .multiply(EINHUNDERT)
                            .setScale(0, RoundingMode.HALF_UP);

                case 3:
                    return mtlHinzurechnungsbetrag()
                            .multiply(EINHUNDERT)
                            .multiply(SIEBEN)
                            .divide(DREISSIG, 0, RoundingMode.HALF_UP);

                case 4:
                    return mtlHinzurechnungsbetrag()
                            .multiply(EINHUNDERT)
                            .divide(DREISSIG, 0, RoundingMode.HALF_UP);

                default:
                    break;
            }

        }
        return BigDecimal.ZERO;
    }

    @Override
    public BigDecimal wfundf() throws BusinessDomainException {
        // Uses the allowance instead of the add amount, with the same per-lzz conversion; unknown
        // codes give zero. Flat-rate mode is checked after the computation and zeroes the cached
        // value, so a value computed in that mode stays zero even if the mode is switched off
        // later.
        if (!mWfundfLoaded) {
            mWfundfLoaded = true;
            switch (lzz()) {
                case 1:
                    mWfundf = jaehrlFreibetrag()
                            .multiply(EINHUNDERT)
                            .setScale(0, RoundingMode.HALF_UP);
                    break;

                case 2:
                    mWfundf = mtlFreibetrag()
                            .multiply(EINHUNDERT)
                            .setScale(0, RoundingMode.HALF_UP);
                    break;

                case 3:
                    mWfundf = mtlFreibetrag()
                            .multiply(EINHUNDERT)
                            .multiply(SIEBEN)
                            .divide(DREISSIG, 0, RoundingMode.HALF_UP);
                    break;

                case 4:
                    mWfundf = mtlFreibetrag()
                            .multiply(EINHUNDERT)
                            .divide(DREISSIG, 0, RoundingMode.HALF_UP);
                    break;

                default:
                    mWfundf = BigDecimal.ZERO;
                    break;
            }

            if (isPauschaleSteuerErmittlung()) {
                mWfundf = BigDecimal.ZERO;
            }

        }

        return mWfundf;
    }

    @Override
    public void wfundf(final BigDecimal wfundf) {
        // Replaces only the value. A wfundf() call that has not run yet will overwrite it.
        this.mWfundf = wfundf;
    }

    @Override
    public int vjahr() throws BusinessDomainException {
        // Year of the pension start date, computed once. It is 0 without a tax record or start
        // date.
        if (!mVJahrLoaded) {
            mVJahrLoaded = true;
            if (getTax() != null) {
                if (getTax().getStartDateOfPension() != null) {
                    mVJahr = new VDate(getTax().getStartDateOfPension()).getYear();
                } else {
                    mVJahr = 0;
                }
            } else {
                mVJahr = 0;
            }
        }
        return mVJahr;
    }

    @Override
    public int ajahr() throws BusinessDomainException {
        // Outside DBA mode the year is computed once as the year of the day before the 64th
        // birthday, plus one. A birth on the first of January gives the birthday's own year; any
        // later birth date gives the following year. This matches the year
        // getBeginnAltersentlastung yields.
        if (!this.mLohnsteuerberechnungDBA) {
            if (!mAJahrLoaded) {
                mAJahrLoaded = true;
                if (getMaster() != null) {
                    if (getMaster().getDateOfBirth() != null) {
                        mAJahr = new VDate
                                (DateHelper.yesterday(new VDate(getMaster().getDateOfBirth()).addYears(_64).getDate()))
                                .getYear() + 1;
                    } else {
                        mAJahr = 0;
                    }
                } else {
                    mAJahr = 0;
                }
            }
        } else {
            mAJahr = 0;
        }
        return mAJahr;

    }

    @Override
    public BigDecimal lzzfreib() throws BusinessDomainException {
        // The flag is set before the flat-rate check, so a first call in flat-rate mode freezes
        // the current value, zero unless set, for the rest of the instance. Otherwise the
        // allowance is converted like hinzur; for example, a monthly allowance of 300.00 with code
        // 4 gives 30000 / 30 = 1000.
        if (!mLZZFreibLoaded) {
            mLZZFreibLoaded = true;

            if (!isPauschaleSteuerErmittlung()) {
                switch (lzz()) {
                    case 1:
                        mLZZFreib = jaehrlFreibetrag()
                                .multiply(EINHUNDERT)
                                .setScale(0, RoundingMode.HALF_UP);
                        break;

                    case 2:
                        mLZZFreib = mtlFreibetrag()
                                .multiply(EINHUNDERT)
                                .setScale(0, RoundingMode.HALF_UP);
                        break;

                    case 3:
                        mLZZFreib = mtlFreibetrag()
                                .multiply(EINHUNDERT)
                                .multiply(SIEBEN)
                                .divide(DREISSIG, 0, RoundingMode.HALF_UP);
                        break;

                    case 4:
                        mLZZFreib = mtlFreibetrag()
                                .multiply(EINHUNDERT)
                                .divide(DREISSIG, 0, RoundingMode.HALF_UP);
                        break;
                    default:
                        mLZZFreib = BigDecimal.ZERO;
                        break;
                }
            }

        }
        return mLZZFreib;
    }

    @Override
    public void lzzfreib(final BigDecimal lzzfreib) throws BusinessDomainException {
        // Unlike the other setters, this one also sets the flag, so the given value survives later
        // lzzfreib() calls.
        mLZZFreibLoaded = true;
        mLZZFreib = lzzfreib;
    }

    @Override
    public BigDecimal jfreib() throws BusinessDomainException {
        // Yearly allowance × 100 truncated with RoundingMode.DOWN, not HALF_UP as in lzzfreib. For
        // code 1, 1200.555 gives 120055 here but 120056 there. Flat-rate mode returns the held
        // value without loading.
        if (!isPauschaleSteuerErmittlung()) {
            if (!mJFreibLoaded) {
                mJFreibLoaded = true;
                mJFreib = jaehrlFreibetrag().multiply(EINHUNDERT).setScale(0, RoundingMode.DOWN);
            }
        }

        return mJFreib;
    }

    @Override
    public void jfreib(final BigDecimal jfreib) {
        // Replaces only the value. A jfreib() call that has not run yet will overwrite it.
        this.mJFreib = jfreib;
    }

    @Override
    public BigDecimal jhinzu() throws BusinessDomainException {
        // Same truncated scaling, applied to the yearly add amount.
        if (!isPauschaleSteuerErmittlung()) {
            if (!mJHinzuLoaded) {
                mJHinzuLoaded = true;
                mJHinzu = jaehrlHinzurechnungsbetrag().multiply(EINHUNDERT).setScale(0, RoundingMode.DOWN);
            }
        }

        return mJHinzu;
    }

    @Override
    public void jhinzu(final BigDecimal jhinzu) {
        // Replaces only the value. A jhinzu() call that has not run yet will overwrite it.
        this.mJHinzu = jhinzu;
    }

    @Override
    public boolean versorgungsFreibetrag() throws BusinessDomainException {
        // Flat-rate mode and a missing tax record both give false.
        if (!isPauschaleSteuerErmittlung()) {
            if (getTax() != null) {
                return getTax().getPensionFreeDues();
            }
        }
        return false;
    }

    @Override
    public BigDecimal anzurechnendeSteuer() throws BusinessDomainException {
        return getTax().getTaxOfSwitzerland();
    }

    @Override
    public boolean negativeSteuerMoeglich() throws BusinessDomainException {
        if (getTax() != null) {
            return getTax().isNegativeTaxPossible();
        }
        return false;
    }

    @Override
    public HealthFund marbUmlagekasse() throws BusinessDomainException {
        HealthFund result = null;

        // The assessment fund passes through checkKrkFolgeOrganisation. A merged fund is therefore
        // replaced by its successor at the calculation date, and an exception is thrown when that
        // successor is not assigned to the company.
        if (getInsurance() != null) {
            result = checkKrkFolgeOrganisation(mInsurance.getAssessmentHealthFund(), mCalculationCase.getEffectiveFrom(),
                    mCalculationCase.getValidFrom());
        }

        return result;
    }

    @Override
    public AssessmentDutyEnum marbUmlagePflichtig() throws BusinessDomainException {
        if (getInsurance() == null) {
            return AssessmentDutyEnum.ADE_KEINE;
        }

        return mInsurance.getAssessmentDuty();
    }

    @Override
    public boolean abweichendeBAVEinstellung() throws BusinessDomainException {
        if (getInsurance() == null) {
            return false;
        } else {
            return mInsurance.getDifferentPensionschemeSetting();
        }
    }

    @Override
    public BigDecimal marbProzentsatzRvUnterschiedATZ() throws BusinessDomainException {
        if (getInsurance() == null) {
            return BigDecimal.ZERO;
        } else {
            return getInsurance().getPercentagePIIncrease();
        }
    }

    @Override
    public BigDecimal marbProzentsatzMindestNettoATZ() throws BusinessDomainException {
        if (getInsurance() == null) {
            return BigDecimal.ZERO;
        } else {
            return getInsurance().getPercentageMinNetIncome();
        }
    }

    @Override
    public Date marbBeginnAtz() throws BusinessDomainException {
        if (getInsurance() == null) {
            // A missing insurance record and a missing part-time start date raise the same
            // exception, so callers never receive null here.
            throw CalculationExceptionMapper.makeBeginnAltersTeilZeitNichtDefiniert();
        }
        if (getInsurance().getBeginAgePartTime() != null) {
            return getInsurance().getBeginAgePartTime();
        }

        throw CalculationExceptionMapper.makeBeginnAltersTeilZeitNichtDefiniert();
    }

    @Override
    public boolean isATZTVOeD() throws BusinessDomainException {
        // Reads the age part-time model period at the calculation case dates and returns its
        // pay-scale flag. If that period ends before VDate.getDateMax(), a CalculationBasic is
        // built for the following day, as in the loaders. A history exception leaves the result
        // false, while a missing insurance record throws.
        boolean isATZTVOeD = false;

        if (getInsurance() == null) {
            throw CalculationExceptionMapper.makeBeginnAltersTeilZeitNichtDefiniert();
        }
        final AgePartTimeModel aptModel = getInsurance().getAgePartTimeModel();
        if (aptModel != null) {
            try {
                final AgePartTimeModelTP aptModelTP = aptModel.getAgePartTimeModelTP(mCalculationCase.getEffectiveFrom(),
                        mCalculationCase.getValidFrom());
                if (!DateHelper.equal(aptModelTP.getValidUntil(), VDate.getDateMax())) {
                    new CalculationBasic(
                            mCalculationCase.getEmployee(),
                            mCalculationCase.getEffectiveFrom(),
                            DateHelper.tomorrow(aptModelTP.getValidUntil()),
                            aptModelTP.getClassName()
                    );
                }
                if (aptModelTP != null) {
                    isATZTVOeD = aptModelTP.getPIincreaseByPayScale();
                }
            } catch (final BusinessDomainException e) {
                if (!FrameWorkExceptionMapper.isHistoryException(e)) {
                    throw e;
                }
            }
        }
        return isATZTVOeD;
    }

    @Override
    public int marbPgs() throws BusinessDomainException {
        if (getInsurance() == null) {
            // With no insurance record the fixed code 997 is returned instead of 0, and
            // isBehinderterMA compares against the value this method returns.
            return 997;
        }
        return getInsurance().getPersonGroup();
    }

    @Override
    public int marbBgrKv() throws BusinessDomainException {
        if (getInsurance() == null) {
            return 0;
        } else {
            return getInsurance().getDuesGroupHI();
        }
    }

    @Override
    public int marbBgrKvAndererAG() throws BusinessDomainException {
        if (getInsurance() == null) {
            return 0;
        } else {
            return getInsurance().getDuesGroupHIOfOther();
        }
    }

    @Override
    public int marbBgrRv() throws BusinessDomainException {
        if (getInsurance() == null) {
            return 0;
        } else {
            return getInsurance().getDuesGroupPI();
        }

    }

    @Override
    public int marbBgrRvAndererAG() throws BusinessDomainException {
        if (getInsurance() == null) {
            return 0;
        } else {
            return getInsurance().getDuesGroupPIOfOther();
        }
    }

    @Override
    public int marbBgrRvStoerfall() throws BusinessDomainException {
        int result = 0;

        // A current PI dues group from 1 to 3 is used directly. Otherwise the highest group below
        // 4 across all SIDistance carry-forwards is taken; for example, records with 1, 3 and 5
        // give 3. No records, or no record with a group from 1 to 3, raise the exception.
        if ((marbBgrRv() > 0) && (marbBgrRv() < 4)) {
            result = marbBgrRv();
        } else {
            final EECarriedForwardSIDistance[] vortraege = marb().getEECarriedForwardSIDistance();
            if (vortraege.length == 0) {
                throw EvaluationExceptionMapper.makeNoBGSRVStoerfallDomainException();
            }

            for (final EECarriedForwardSIDistance vortrag : vortraege) {
                if ((vortrag.getDuesGroupPI() > result) && (vortrag.getDuesGroupPI() < 4)) {
                    result = vortrag.getDuesGroupPI();
                }
            }
        }

        if (result > 0) {
            return result;
        } else {
            throw EvaluationExceptionMapper.makeNoBGSRVStoerfallDomainException();
        }
    }

    @Override
    public boolean marbSvFrei() throws BusinessDomainException {
        // True only when all four dues groups are 0. This includes the case without an insurance
        // record, since each getter then returns 0.
        if ((marbBgrRv() == 0) && (marbBgrPv() == 0) && (marbBgrAv() == 0) && (marbBgrKv() == 0)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int marbBgrAv() throws BusinessDomainException {
        if (getInsurance() == null) {
            return 0;
        } else {
            return getInsurance().getDuesGroupUI();
        }
    }

    @Override
    public int marbBgrAvAndererAG() throws BusinessDomainException {
        if (getInsurance() == null) {
            return 0;
        } else {
            return getInsurance().getDuesGroupUIOfOther();
        }
    }


    @Override
    public int marbBgrAvStoerfall() throws BusinessDomainException {
        int result = 0;
        // Same selection as marbBgrRvStoerfall, using the UI dues groups and their own exception.
        if (marbBgrAv() > 0 && marbBgrAv() < 4)
            result = marbBgrAv();
        else {
            EECarriedForwardSIDistance[] vortraege = marb().getEECarriedForwardSIDistance();
            if (vortraege.length == 0)
                throw EvaluationExceptionMapper.makeNoBGSAVStoerfallDomainException();
            for (EECarriedForwardSIDistance vortrag : vortraege) {
                if (vortrag.getDuesGroupUI() > result && vortrag.getDuesGroupUI() < 4)
                    result = vortrag.getDuesGroupUI();
            }
        }
        if (result > 0)
            return result;
        else
            throw EvaluationExceptionMapper.makeNoBGSAVStoerfallDomainException();
    }

    @Override
    public int marbBgrPv() throws BusinessDomainException {
        if (getInsurance() == null)
            return 0;

        return getInsurance().getDuesGroupNI();
    }

    @Override
    public int marbBgrPvAndererAG() throws BusinessDomainException {
        if (getInsurance() == null)
            return 0;

        return getInsurance().getDuesGroupNIOfOther();
    }

    @Override
    public boolean isMarbInsGPflAndererAG() throws BusinessDomainException {
        if (getInsurance() == null)
            return false;

        return getInsurance().isInsGOfOther();
    }

    @Override
    public ContributionScaleVHIEnum marbBklFKv() throws BusinessDomainException {
        if (getInsurance() == null)
            return ContributionScaleVHIEnum.CSE_KEINE;

        return getInsurance().getContScaleVHI();
    }

    @Override
    public ContributionScalePHIEnum marbBklPKv() throws BusinessDomainException {
        if (getInsurance() == null)
            return ContributionScalePHIEnum.CSPHIE_KEINE;

        return getInsurance().getContributionScalePHI();

    }


    @Override
    public ContributionScaleVNIEnum marbBklFPv() throws BusinessDomainException {
        if (getInsurance() == null)
            return ContributionScaleVNIEnum.CSVNIE_KEINE;

        return getInsurance().getContScaleVNI();
    }


    @Override
    public int marbAGZFKv() throws BusinessDomainException {
        if (getInsurance() == null)
            return 0;

        return getInsurance().getERAllowanceVHI();
    }

    @Override
    public boolean marbPKv() throws BusinessDomainException {
        if (getInsurance() == null)
            return false;

        return getInsurance().getPrivateHI();
    }


    @Override
    public BigDecimal marbBeitrPKv() throws BusinessDomainException {
        if (getInsurance() == null)
            return BigDecimal.ZERO;

        return getInsurance().getTotalRateToPHI();
    }

    @Override
    public int marbAGZPKv() throws BusinessDomainException {
        if (getInsurance() == null)
            return 0;

        return getInsurance().getERAllowancePHI();
    }

    @Override
    public int marbAGZFPv() throws BusinessDomainException {
        if (getInsurance() == null)
            return 0;

        return getInsurance().getERAllowanceVNI();
    }

    @Override
    public boolean marbPPVv() throws BusinessDomainException {
        if (getInsurance() == null)
            return false;

        return getInsurance().getPrivateNI();
    }

    @Override
    public BigDecimal marbBeitrPPv() throws BusinessDomainException {
        if (getInsurance() == null)
            return BigDecimal.ZERO;

        return getInsurance().getTotalRateToPNI();
    }

    @Override
    public int marbAGZPPv() throws BusinessDomainException {
        if (getInsurance() == null)
            return 0;

        return getInsurance().getERAllowancePNI();

    }

    @Override
    public boolean marbErhBeitrErmKnappschRV() throws BusinessDomainException {
        if (getInsurance() == null)
            return false;

        return getInsurance().isIncreasedDuesMinersPISheme();
    }


    @Override
    public boolean marbAVBefreiungAG() throws BusinessDomainException {
        if (getInsurance() == null)
            return false;

        return getInsurance().getFreeingOfERDuesUI();
    }


    @Override
    public boolean isMarbKindErz() throws BusinessDomainException {
        return getInsurance().getNIChildEducation();
    }


    @Override
    public boolean isMarbKindErzKVdR() throws BusinessDomainException {
        return getInsurance().getNIChildOfEducKVdR();

    }


    @Override
    public boolean isKeineLeistungBAVKVdR() throws BusinessDomainException {
        return getInsurance().getIsNoPensionForParagraph229();
    }

    @Override
    public BigDecimal getKVdRFreibetrag() throws BusinessDomainException {
        return getInsurance().getFreeAmount();
    }

    @Override
    public DemandOfFreeAmountEnum getKennzeichenKVdRFreibetrag() throws BusinessDomainException {
        return getInsurance().getDemandOfFreeAmount();
    }

    /**
     * Returns if the employee is a "Geringverdiener"
     */
    @Override
    public boolean isMarbGeringverdiener() throws BusinessDomainException {
        // True for special category value 1 or for person group 121.
        return getInsurance().getSpecialCategoryOfPersons().value() == 1 || getInsurance().getPersonGroup() == 121;
    }

    /**
     * Returns if the employee is in the low income area
     */
    @Override
    public boolean isMarbGleitzoneAllgemein() throws BusinessDomainException {
        boolean hatGleitzonenregelung = false;
        if (getInsurance() != null) {
            // Special category values 2 and 3 are the ones that can apply. For ordinary
            // calculation cases the rule is then active; for the six certificate case types
            // listed, it is active only when the certificate number is 103. Other category values,
            // and a missing insurance record, give false.
            switch (getInsurance().getSpecialCategoryOfPersons().value()) {
                case 2:
                case 3:
                    // Bei Bescheinigungen gilt die Gleitzone nur für Bescheinigung 103
                    if (mCalculationCase.getTypeOfCalculationCase() != TypeOfCalculationCase.Bescheinigung
                            && mCalculationCase.getTypeOfCalculationCase() != TypeOfCalculationCase.BescheinigungOhneFehlzeit
                            && mCalculationCase.getTypeOfCalculationCase() != TypeOfCalculationCase.BescheinigungKompletterMonat
                            && mCalculationCase.getTypeOfCalculationCase() != TypeOfCalculationCase.BescheinigungOhneGleitzone
                            && mCalculationCase.getTypeOfCalculationCase() != TypeOfCalculationCase.BescheinigungOhneGleitzoneUndFZKindkrank
                            && mCalculationCase.getTypeOfCalculationCase() != TypeOfCalculationCase.BescheinigungOhneGeringverdienerGrenze)
                        hatGleitzonenregelung = true;
                    else if (mCalculationCase.GetCertificateNo() == 103)
                        hatGleitzonenregelung = true;
                    else
                        hatGleitzonenregelung = false;
                    break;
                default:
                    hatGleitzonenregelung = false;
            }
        } else hatGleitzonenregelung = false;
        return hatGleitzonenregelung;
    }

    @Override
    public SpecialCategoryEnum marbGleitzoneregelung() throws BusinessDomainException {
        SpecialCategoryEnum result = SpecialCategoryEnum.SCE_KEINE_BESONDERHEIT;
        if (getInsurance() != null)
            result = getInsurance().getSpecialCategoryOfPersons();
        return result;
    }

    @Override
    public boolean isMarbGleitzoneNurAV() throws BusinessDomainException {
        boolean result = false;
        // Only category value 3 returns true.
        switch (getInsurance().getSpecialCategoryOfPersons().value()) {
            case 3:
                result = true;
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public boolean kennzBestandGleitzone() throws BusinessDomainException {
        boolean result = false;
        // The stored flag counts only for calculation dates before the hard-coded cutoff; later
        // dates return false.
        if (DateHelper.before(mCalculationCase.getValidFrom(), new VDate(2015, 0, 1).getDate()))
            if (getInsurance() != null)
                result = getInsurance().isOldLowWageArea();
        return result;
    }

    @Override
    public boolean kennzBestandGleitzone2022() throws BusinessDomainException {
        boolean result = false;
        // The transition flag is read only when validFrom lies between the two hard-coded dates,
        // with both ends included through afterOrEqual and beforeOrEqual.
        if (DateHelper.afterOrEqual(mCalculationCase.getValidFrom(), new VDate(2022, 9, 1).getDate()) && DateHelper.beforeOrEqual(mCalculationCase.getValidFrom(), new VDate(2023, 11, 1).getDate()))
            if (getInsurance() != null)
                result = getInsurance().getUseTransitionBy31122022();
        return result;
    }

    @Override
    public boolean marbVerzichtRvReduzierung() throws BusinessDomainException {
        // From the hard-coded cutoff on, this returns false without reading the insurance record.
        if (DateHelper.afterOrEqual(mCalculationCase.getValidFrom(), new VDate(2019, 6, 1).getDate()))
            return false;
        return getInsurance().getNoExemptionPF();
    }

    @Override
    public boolean marbBeitragsabsenkungBeiKuG() throws BusinessDomainException {
        boolean result = false;
        // The reduction flag is read only for KV dues group 9.
        if (marbBgrKv() == 9)
            result = getInsurance().isDecreaseOfDuesInReducedHours();

        return result;
    }

    @Override
    public HealthFund marbKrk() throws BusinessDomainException {
        // Resolves fusions and checks the company assignment via checkKrkFolgeOrganisation. It is
        // not cached, so each call repeats those lookups.
        if (getInsurance() != null)
            return checkKrkFolgeOrganisation(getInsurance().getHealthFund(), mCalculationCase.getEffectiveFrom(), mCalculationCase.getValidFrom());
        else
            return null;
    }


    @Override
    public boolean isMarbKrkLKK() throws BusinessDomainException {
        boolean isLKK = false;

        // Applies only for calculation dates from the cutoff on. The fund's time period at the
        // calculation case dates decides, and a missing fund returns false early.
        if (DateHelper.afterOrEqual(mCalculationCase.getValidFrom(), new VDate(2019, 0, 1).getDate())) {
            HealthFund hf = marbKrk();
            if (hf == null)
                return isLKK;
            if (hf.getHealthFundTP(mCalculationCase.getEffectiveFrom(), mCalculationCase.getValidFrom()).getTypeOfHealthFundEnum() == TypeOfHealthFundEnum.TOHF_LKK)
                isLKK = true;
        }

        return isLKK;
    }

    @Override
    public BigDecimal marbKrkBsZusatzbeitrag() throws BusinessDomainException {
        // Reads from the cached getHealthFundTP period. The three Zusatzbeitrag getters differ
        // only in the field they take, and each turns a missing period or a null value into zero.
        BigDecimal lBeitragssatz = BigDecimal.ZERO;
        HealthFundTP healthFundTP = getHealthFundTP();
        if (healthFundTP != null)
            lBeitragssatz = healthFundTP.getAdditionalDues();

        if (lBeitragssatz == null)
            lBeitragssatz = BigDecimal.ZERO;
        return lBeitragssatz;
    }

    @Override
    public BigDecimal marbKrkAnaBsZusatzbeitrag() throws BusinessDomainException {
        BigDecimal lBeitragssatz = BigDecimal.ZERO;
        HealthFundTP healthFundTP = getHealthFundTP();
        if (healthFundTP != null)
            lBeitragssatz = healthFundTP.getAdditionalDuesEE();

        if (lBeitragssatz == null)
            lBeitragssatz = BigDecimal.ZERO;
        return lBeitragssatz;
    }

    @Override
    public BigDecimal marbKrkAgaBsZusatzbeitrag() throws BusinessDomainException {
        BigDecimal lBeitragssatz = BigDecimal.ZERO;
        HealthFundTP healthFundTP = getHealthFundTP();
        if (healthFundTP != null)
            lBeitragssatz = healthFundTP.getAdditionalDuesER();

        if (lBeitragssatz == null)
            lBeitragssatz = BigDecimal.ZERO;
        return lBeitragssatz;
    }

    private HealthFundTP getHealthFundTP() throws BusinessDomainException {
        // Loaded once: the current fund is resolved through marbKrk and its period taken at the
        // calculation case dates, with a CalculationBasic for the next day when the period is not
        // open-ended. A history exception leaves the field null. The flag is set before the
        // lookup, so a failed or empty load is not retried.
        if (!mHealthFundTPLoaded) {
            mHealthFundTPLoaded = true;
            try {
                HealthFund healthFund = marbKrk();
                if (healthFund != null) {
                    mHealthFundTP = healthFund.getHealthFundTP(mCalculationCase.getEffectiveFrom(), mCalculationCase.getValidFrom());

                    if (!DateHelper.equal(mHealthFundTP.getValidUntil(), VDate.getDateMax()))
                        new CalculationBasic(mCalculationCase.getEmployee(), mCalculationCase.getEffectiveFrom(), DateHelper.tomorrow(mHealthFundTP.getValidUntil()), mHealthFundTP.getClassName());
                }
            } catch (BusinessDomainException e) {
                if (!FrameWorkExceptionMapper.isHistoryException(e))
                    throw e;
            }
        }
        return mHealthFundTP;
    }

    @Override
    public BigDecimal marbKrkBsZusatzbeitragKVdR() throws BusinessDomainException {
        BigDecimal lBeitragssatz = BigDecimal.ZERO;
        // checkHealthFundBeiKVdRFusion must run first because it sets mKrKWechselInKVdR, which
        // picks the date. On a fund change the calculation validFrom is used; otherwise the date
        // two months earlier from getValidFromKVdR. If the check returns no fund, the cached
        // getHealthFundTPKVdR period is used, whose date was fixed by its first call.
        HealthFund healthFund = checkHealthFundBeiKVdRFusion();
        Date validFromKVdR = mKrKWechselInKVdR ? mCalculationCase.getValidFrom() : getValidFromKVdR(mCalculationCase.getValidFrom());
        HealthFundTP healthFundTP;
        if (healthFund != null)
            healthFundTP = healthFund.getHealthFundTP(mCalculationCase.getEffectiveFrom(), validFromKVdR);
        else
            healthFundTP = getHealthFundTPKVdR(validFromKVdR);
        if (healthFundTP != null)
            lBeitragssatz = healthFundTP.getAdditionalDues();

        if (lBeitragssatz == null)
            lBeitragssatz = BigDecimal.ZERO;
        return lBeitragssatz;
    }

    private HealthFund checkHealthFundBeiKVdRFusion() throws BusinessDomainException {
        HealthFund healthFund = null;
        // Loads the KVdR fund periods for the first day of the current month and of each of the
        // two months before. Before the cutoff, or without a change of standard company number,
        // the current month's fund is returned, or null when the current month has none.
        Date validFromAktuell = DateHelper.getFirstDayOfMonth(mCalculationCase.getValidFrom());
        HealthFundTP healthFundAktuell = getHealthFundTPKVdR(mCalculationCase.getEffectiveFrom(), validFromAktuell);
        Date validFromVormonat = DateHelper.addMonths(validFromAktuell, -1);
        HealthFundTP healthFundVormonat = getHealthFundTPKVdR(mCalculationCase.getEffectiveFrom(), validFromVormonat);
        Date validFromVorvormonat = DateHelper.addMonths(validFromAktuell, -2);
        HealthFundTP healthFundVorvormonat = getHealthFundTPKVdR(mCalculationCase.getEffectiveFrom(), validFromVorvormonat);

        if (DateHelper.afterOrEqual(mCalculationCase.getValidFrom(), new VDate(2021, 0, 1).getDate())) {

            // Wechsel der KVdR Krk zwischen Vorvormonat und Vormonat

            if (healthFundVormonat != null && healthFundVorvormonat != null && !StringMapper.equal(healthFundVormonat.getStandardCompanyNumber(), healthFundVorvormonat.getStandardCompanyNumber())) {
                // A number change between the month two back and the previous month first marks a
                // fund change. The mark is withdrawn when the older record's number ends within
                // its own month and names the newer number as successor. If, in addition, the
                // newer fund's additional dues start within the previous month, the older fund is
                // returned so that its dues still apply.
                mKrKWechselInKVdR = true;
                if (healthFundVorvormonat.getStandardCompanyNumberValidUntil() != null
                        && DateHelper.between(healthFundVorvormonat.getStandardCompanyNumberValidUntil(), validFromVorvormonat, DateHelper.getLastDayOfMonth(validFromVorvormonat))
                        && StringMapper.equal(healthFundVorvormonat.getStandardCompanyNumberSuccessor(), healthFundVormonat.getStandardCompanyNumber())) {
                    mKrKWechselInKVdR = false;
                    if (healthFundVormonat.getAdditionalDuesValidFrom() != null
                            && DateHelper.between(healthFundVormonat.getAdditionalDuesValidFrom(), validFromVormonat, DateHelper.getLastDayOfMonth(validFromVormonat))) {
                        healthFund = healthFundVorvormonat.getHealthFund();
                    }
                }
            }
            // Wechsel der KVdR Krk zwischen Vormonat und aktuellem Monat:
            // Stammnummer der KVdR Krk ändert sich; dann werden Stammnummer-Nachfolger des Vormonats
            // und Stammnummer des aktuellen Monats verglichen

            else if (healthFundAktuell != null && healthFundVormonat != null && !StringMapper.equal(healthFundAktuell.getStandardCompanyNumber(), healthFundVormonat.getStandardCompanyNumber())) {
                mKrKWechselInKVdR = true;       // setze immer das Krk-Insolvenz-KVdR-Flag
                // Auf dem Record des Vormonats muss im Vormonat enden, welcher Stammnummer-Nachfolger gespeichert wird
                if (healthFundVormonat.getStandardCompanyNumberValidUntil() != null
                        && DateHelper.between(healthFundVormonat.getStandardCompanyNumberValidUntil(), validFromVormonat, DateHelper.getLastDayOfMonth(validFromVormonat))
                        && StringMapper.equal(healthFundVormonat.getStandardCompanyNumberSuccessor(), healthFundAktuell.getStandardCompanyNumber())) {
                    // Zusatzbeitrag der aktuellen Krk gilt erst ab dem aktuellen Monat

                    if (healthFundAktuell.getAdditionalDuesValidFrom() != null
                            && DateHelper.between(healthFundAktuell.getAdditionalDuesValidFrom(), validFromAktuell, DateHelper.getLastDayOfMonth(validFromAktuell)))
                        healthFund = healthFundVormonat.getHealthFund();

                    // Cleared after the successor match whether or not the earlier fund was
                    // chosen, so the two-month shift in marbKrkBsZusatzbeitragKVdR still applies.
                    mKrKWechselInKVdR = false;
                }
            }
        }

        // Fallback for every path that chose no fund, including the pre-cutoff case. It stays null
        // only when the current month has no KVdR fund period.
        if (healthFund == null && healthFundAktuell != null)
            healthFund = healthFundAktuell.getHealthFund();

        return healthFund;
    }

    private HealthFundTP getHealthFundTPKVdR(Date effectiveDate, Date validDate) throws BusinessDomainException {
        // Uncached lookup for any date pair. A missing insurance history gives null. The KVdR fund
        // goes through checkKrkFolgeOrganisation before its period is read, so an unassigned
        // successor throws here.
        HealthFundTP healthFundTP = null;
        Insurance insurance = getInsurance(effectiveDate, validDate);
        if (insurance != null) {
            HealthFund healthFund = insurance.getHealthFundKVdR();
            if (healthFund != null) {
                healthFund = checkKrkFolgeOrganisation(healthFund, effectiveDate, validDate);
                healthFundTP = healthFund.getHealthFundTP(effectiveDate, validDate);
            }
        }
        return healthFundTP;
    }

    private HealthFundTP getHealthFundTPKVdR(Date ValidDate) throws BusinessDomainException {
        // Cached variant: the first call's date decides the cached period, and later calls with
        // other dates get the same object. The flag is set before the lookup, so a history
        // exception leaves the field null for good.
        if (!mHealthFundTPKVdRLoaded) {
            mHealthFundTPKVdRLoaded = true;
            try {
                HealthFund healthFund = marbKrkKVdR();
                if (healthFund != null) {
                    mHealthFundTPKVdR = healthFund.getHealthFundTP(mCalculationCase.getEffectiveFrom(), ValidDate);
                    if (!DateHelper.equal(mHealthFundTPKVdR.getValidUntil(), VDate.getDateMax()))
                        new CalculationBasic(mCalculationCase.getEmployee(), mCalculationCase.getEffectiveFrom(), DateHelper.tomorrow(mHealthFundTPKVdR.getValidUntil()), mHealthFundTPKVdR.getClassName());
                }
            } catch (BusinessDomainException e) {
                if (!FrameWorkExceptionMapper.isHistoryException(e))
                    throw e;
            }
        }
        return mHealthFundTPKVdR;
    }

    /**
     * Ermittelt unter Berücksichtigung von Fusionen die Folgeorganisation der mitgelieferten Krankenkasse
     * und gibt diese zurück. Ist sie der Firma nicht zugeordnet, wird eine Exception geworfen.
     *
     * @param healthFund    - die zu prüfende Krankenkasse
     * @param effectivefrom
     * @param validfrom
     * @return HealthFund
     */
    @Override
    public final HealthFund checkKrkFolgeOrganisation(HealthFund healthFund, Date effectivefrom, Date validfrom) throws BusinessDomainException {
        // A null fund is returned unchanged without any check. Otherwise the fund is replaced by
        // its fusion successor at validfrom, and that successor needs at least one assignment to
        // marbFirma(). If it has none, the period at effectivefrom and validfrom is read only to
        // build the exception.
        HealthFund currentHealthFund = healthFund;
        if (currentHealthFund != null) {

            currentHealthFund = HealthFund.getHealthFundConsiderFusions(currentHealthFund, validfrom);

            AssignmentPCompanyHealthFund[] assignment = AssignmentPCompanyHealthFund.getAssignmentPCompanyHealthFund(marbFirma(), currentHealthFund);
            if (assignment.length == 0) {
                HealthFundTP hftp = currentHealthFund.getHealthFundTP(effectivefrom, validfrom);
                throw EvaluationExceptionMapper.noAssignmentForFollowInstitutionDomainException(hftp, validfrom);
            }
        }
        return currentHealthFund;

    }

    @Override
    public HealthFund marbKrkKVdR() throws BusinessDomainException {
        // Same fusion resolution and assignment check as marbKrk, applied to the KVdR fund.
        if (getInsurance() != null)
            return checkKrkFolgeOrganisation(getInsurance().getHealthFundKVdR(), mCalculationCase.getEffectiveFrom(), mCalculationCase.getValidFrom());
        else
            return null;
    }

    // ========== Business-Methods ==============================================================

    @Override
    public ChoiseOfDuesHIEnum marbKvBeitragsErmKVdR() throws BusinessDomainException
    {
        // The KVdR, pension and BefreiendeLV getters from here on map a missing insurance record
        // to a "none" enum constant or to zero, and otherwise return the stored value. Two of them
        // also map a stored zero or null to zero.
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
        if(getInsurance() != null) return getInsurance().getDuesNI();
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
        if(getEmployment() != null)  { if(getEmployment().getPlant() != null)  return getEmployment().getPlant(); else return null; }
        else return null;
    }

    @Override
    public BigDecimal marbLohnfaktor(WageFactor lohnfaktor) throws BusinessDomainException
    {
        // Dues of the employee's wage factor period at the value position dates. The result is
        // zero when no period exists or the history lookup fails with a history exception.
        BigDecimal result = BigDecimal.ZERO;
        EEWageFactorTP ewftp = null;
        try
        {
            ewftp = marb().getEEWageFactorTP(lohnfaktor, mValuePosition.getEffectiveFrom(), mValuePosition.getValidFrom());

            if(ewftp != null)
            {
                result = ewftp.getDues();
                // Folgesatz des Lohnfaktors als neue Berechnungsgrundlage anmelden
                EEWageFactorTP next = ewftp.getEEWageFactor().getHistory().getItemOrNull(mValuePosition.getEffectiveFrom(), DateHelper.tomorrow(ewftp.getValidUntil()));
                // The history item valid on the day after the current period ends is looked up. If
                // one exists, a CalculationBasic is built from its validFrom for the value
                // position's employee.
                if(next != null)
                {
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
            // Loaded once per instance for the calculation case dates. The flag is set after the
            // load, so an exception leaves it unset and the next call retries.
            marbTarifdaten = ScalePaymentTP.getScalePaymentTP(mCalculationCase.getEmployee(), mCalculationCase.getEffectiveFrom(), mCalculationCase.getValidFrom());
            marbTarifdatenLoaded = true;
        }
        return marbTarifdaten;
    }

    @Override
    public EEWork marbArbeitsangaben() throws BusinessDomainException
    {
        // Delegates to getEEWork, which caches its first result. The dates passed by the first
        // caller therefore decide what all later calls return.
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
            // With an ERA start in some month and a required service of n months, the employee
            // qualifies when the 54th birthday is on or before the last day of that month and
            // marbEintritt() is on or before eraStart moved back by n months. For example, n = 12
            // requires entry at least one year before eraStart. No master record gives false.
            Date vergleichsdateum = DateHelper.getLastDayOfMonth(eraStart);
            Date vierundfuenfzigsterGeburtstag = new VDate(getMaster().getDateOfBirth()).addYears(_54).getDate();
            Date spaetesterEintritt = new VDate(eraStart).addMonths(anzMonateBetriebszugehörigkeit * -1).getDate();
            if(DateHelper.afterOrEqual(vergleichsdateum, vierundfuenfzigsterGeburtstag) && DateHelper.beforeOrEqual(marbEintritt(), spaetesterEintritt)) result = true;
        }
        return result;
    }

    @Override
    public boolean marbAelterDreiUndZwanzig() throws BusinessDomainException
    {
        // Wenn kein Geburtstag bekannt ist, gehen wir davon aus, dass es bereits gilt
        if(getMaster() == null) return true;

        // The month start is compared, so a 23rd birthday falling exactly on the first day of the
        // calculation month already counts.
        Date berechnungsStart = DateHelper.getFirstDayOfMonth(mCalculationCase.getValidFrom());
        Date dreiundzwanzigsterGeburtstag = new VDate(getMaster().getDateOfBirth()).addYears(23).getDate();

        // Gilt bereits ab Beginn der Berechnung
        if(DateHelper.afterOrEqual(berechnungsStart, dreiundzwanzigsterGeburtstag)) return true;

        // Wenn er am ersten Tag des Monats Geburtstag hat, gilt es bereits in diesem Monat.
        // Wenn er an einem anderen Tag seinen Geburtstag hat, gilt es erst ab dem Folgemonat
        Date berechneAb = null;
        if(!DateHelper.equal(DateHelper.getFirstDayOfMonth(dreiundzwanzigsterGeburtstag), dreiundzwanzigsterGeburtstag))
            berechneAb = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(dreiundzwanzigsterGeburtstag));
        else berechneAb = dreiundzwanzigsterGeburtstag;

        // Builds a CalculationBasic at berechneAb before returning false. For example, a 23rd
        // birthday on the 15th gives the first day of the following month.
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
        // Starts at the 65th birthday and adds months by birth year. Up to 1946 none are added;
        // 1947 to 1958 add one month per year after 1946, so 1950 gives 4; 1959 to 1963 add twelve
        // plus two per year after 1958, so 1960 gives 16; later years add 24.
        Date renteneintritt = new VDate (marbGeburtstag()).addYears(65).getDate();

        // Regelaltersgrenze nach Geburtsjahr ueber 65 Jahre hinaus anheben
        int geburtsjahr = new VDate (marbGeburtstag()).getYear();
        if(geburtsjahr > 1963) renteneintritt = new VDate(renteneintritt).addMonths(24).getDate();
        else if(geburtsjahr > 1958) renteneintritt = new VDate(renteneintritt).addMonths(12+(2*(geburtsjahr-1958))).getDate();
        else if(geburtsjahr > 1946) renteneintritt = new VDate(renteneintritt).addMonths(geburtsjahr-1946).getDate();

        // A start on or before the first day of the calculation month counts. Otherwise a
        // CalculationBasic is built for the first day the status applies, and false is returned.
        if(DateHelper.afterOrEqual(berechnungsStart,renteneintritt)) return true;

        // Liegt der Renteneintritt am ersten Tag des Monats, gilt es bereits in diesem Monat,
        // sonst erst ab dem Folgemonat
        Date berechneAb = null;
        if(!DateHelper.equal(DateHelper.getFirstDayOfMonth(renteneintritt), renteneintritt))
            berechneAb = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(renteneintritt));
        else berechneAb = renteneintritt;

        CalculationBasic cb = new CalculationBasic(mCalculationCase.getEmployee(),
                mCalculationCase.getEffectiveFrom(),
                berechneAb,
                this.getClass().getName());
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
        // Loaded once for the value position dates, unlike getInsurance and getEmployment, which
        // use the calculation case dates. A record that ends before VDate.getDateMax() gets a
        // CalculationBasic for the day after. A history exception leaves the field null with the
        // flag still set, so the miss is not retried.
        if(!mMasterLoaded)
        {
            try
            {
                mMaster = mCalculationCase.getEmployee().getMaster(mValuePosition.getEffectiveFrom(), mValuePosition.getValidFrom());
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
            mMasterLoaded = true;
        }
        return mMaster;
    }

    private Tax getTax() throws BusinessDomainException
    {
        // Same pattern as getMaster, also using the value position dates. The tax getters here all
        // read through this one cached lookup.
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
            mTaxLoaded = true;
        }
        return mTax;
    }

    @Override
    public Insurance marbVersicherungsdaten() throws BusinessDomainException
    {
        if(getInsurance() == null) return null;
        else return mInsurance;
    }

    private Insurance getInsurance() throws BusinessDomainException
    {
        if(!mInsuranceLoaded)
        {
            // Uses the two-argument overload, which turns a history exception into null. The
            // lookup uses the calculation case dates, while the follow-up CalculationBasic uses
            // the value position's effectiveFrom. The flag is set only after both steps, so an
            // exception retries on the next call.
            mInsurance = getInsurance(mCalculationCase.getEffectiveFrom(), mCalculationCase.getValidFrom());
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
        // Loaded once for the calculation case dates. As in getInsurance, the follow-up
        // CalculationBasic uses the value position's effectiveFrom.
        if(!mEmploymentLoaded)
        {
            try
            {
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
        // The first matching entry replaces the VDate.getDateMax() start value; later ones replace
        // it only when their end is later. If entries exist but none starts in stichtag's year,
        // VDate.getDateMax() is returned rather than an exception.
        Date result = VDate.getDateMax();
        // Wird gesetzt, sobald ueberhaupt ein Vortragseintrag existiert
        boolean vortragswerteGefunden = false;
        EECarriedForwardOfEntry[] entrys = mCalculationCase.getEmployee().getEECarriedForwardOfEntry();

        for(EECarriedForwardOfEntry entry : entrys)
        {
            vortragswerteGefunden = true;

            if(DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(entry.getEmploymentFrom())))
            {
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
        // Keeps the earliest matching employment start. With no match in that year, the result
        // stays VDate.getDateMax().
        Date result = VDate.getDateMax();
        // Wird gesetzt, sobald ueberhaupt ein Vortragseintrag existiert
        boolean vortragswerteGefunden = false;
        EECarriedForwardOfEntry[] entrys = mCalculationCase.getEmployee().getEECarriedForwardOfEntry();

        for(EECarriedForwardOfEntry entry : entrys)
        {
            vortragswerteGefunden = true;

            if(DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(entry.getEmploymentFrom())))
            {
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
            // The found flag is set for each entry before the year test, so only an employee with
            // no entries at all triggers the exception. Zero or null gross pay is skipped.
            vortragswerteGefunden = true;

            if(DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(entry.getEmploymentFrom())) && !BigDecimalMapper.isZeroOrNull(entry.getGrossPay()))
                result = result.add(entry.getGrossPay());
        }

        if(!vortragswerteGefunden) throw EvaluationExceptionMapper.makeNoCFGrossWageDomainException();
        return result;
    }

	protected BigDecimal getCFEntryErmBruttoArbeitslohn(Date stichtag) throws BusinessDomainException {
		BigDecimal result = BigDecimal.ZERO;
		boolean vortragswerteGefunden = false;
		// Ermäßigt besteuerte Arbeitslöhne und Versorgungsbezüge mehrjährig suchen
		EECarriedForwardOfEntry[] entrys = mCalculationCase.getEmployee().getEECarriedForwardOfEntry();
		for (EECarriedForwardOfEntry entry : entrys) {
			vortragswerteGefunden = true;
			// Prüfen, ob der Eintritt im Jahr des Stichtags liegt
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(entry.getEmploymentFrom()))) {
				// Prüfen ob Beträge eingetragen sind
				if (!BigDecimalMapper.isZeroOrNull(entry.getTaxPrivilegedPensionsDiverseYears())) {
					// The two multi-year amounts of one entry are added independently, each only
					// when non-zero.
					result = result.add(entry.getTaxPrivilegedPensionsDiverseYears());
				}
				if (!BigDecimalMapper.isZeroOrNull(entry.getReducedTaxedPayDiverseYears())) {
					result = result.add(entry.getReducedTaxedPayDiverseYears());
				}
			}
		}
		if (!vortragswerteGefunden) {
			throw EvaluationExceptionMapper.makeNoCFGrossWageDomainException();
		}
		return result;
	}
	
	protected BigDecimal getCFEntryLohnsteuer(Date stichtag) throws BusinessDomainException {
		BigDecimal result = BigDecimal.ZERO;
		boolean vortragswerteGefunden = false;
		// Lohnsteuer suchen
		EECarriedForwardOfEntry[] entrys = mCalculationCase.getEmployee().getEECarriedForwardOfEntry();
		for (EECarriedForwardOfEntry entry : entrys) {
			vortragswerteGefunden = true;
			// Prüfen, ob der Eintritt im Jahr des Stichtags liegt
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(entry.getEmploymentFrom()))) {
				// Prüfen ob Beträge eingetragen sind
				if (!BigDecimalMapper.isZeroOrNull(entry.getIncomeTax())) {
					result = result.add(entry.getIncomeTax());
				}
			}
		}
		if (!vortragswerteGefunden) {
			throw EvaluationExceptionMapper.makeNoCFGrossWageDomainException();
		}
		return result;
	}
	
	protected BigDecimal getCFEntryErmLohnsteuer(Date stichtag) throws BusinessDomainException {
		BigDecimal result = BigDecimal.ZERO;
		boolean vortragswerteGefunden = false;
		// Lohnsteuer mehrjährig suchen
		EECarriedForwardOfEntry[] entrys = mCalculationCase.getEmployee().getEECarriedForwardOfEntry();
		for (EECarriedForwardOfEntry entry : entrys) {
			vortragswerteGefunden = true;
			// Prüfen, ob der Eintritt im Jahr des Stichtags liegt
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(entry.getEmploymentFrom()))) {
				// Prüfen ob Beträge eingetragen sind
				if (!BigDecimalMapper.isZeroOrNull(entry.getIncomeTaxDiverseYears())) {
					result = result.add(entry.getIncomeTaxDiverseYears());
				}
			}
		}
		if (!vortragswerteGefunden) {
			throw EvaluationExceptionMapper.makeNoCFGrossWageDomainException();
		}
		return result;
	}
	
	protected BigDecimal getCFEntrySolZ(Date stichtag) throws BusinessDomainException {
		BigDecimal result = BigDecimal.ZERO;
		boolean vortragswerteGefunden = false;
		// Solidaritätszuschlag suchen
		EECarriedForwardOfEntry[] entrys = mCalculationCase.getEmployee().getEECarriedForwardOfEntry();
		for (EECarriedForwardOfEntry entry : entrys) {
			vortragswerteGefunden = true;
			// Prüfen, ob der Eintritt im Jahr des Stichtags liegt
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(entry.getEmploymentFrom()))) {
				// Prüfen ob Beträge eingetragen sind
				if (!BigDecimalMapper.isZeroOrNull(entry.getSolidarityCharge())) {
					result = result.add(entry.getSolidarityCharge());
				}
			}
		}
		if (!vortragswerteGefunden) {
			throw EvaluationExceptionMapper.makeNoCFGrossWageDomainException();
		}
		return result;
	}
	
	protected BigDecimal getCFEntryErmSolZ(Date stichtag) throws BusinessDomainException {
		BigDecimal result = BigDecimal.ZERO;
		boolean vortragswerteGefunden = false;
		// Solidaritätszuschlag mehrjährig suchen
		EECarriedForwardOfEntry[] entrys = mCalculationCase.getEmployee().getEECarriedForwardOfEntry();
		for (EECarriedForwardOfEntry entry : entrys) {
			vortragswerteGefunden = true;
			// Prüfen, ob der Eintritt im Jahr des Stichtags liegt
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(entry.getEmploymentFrom()))) {
				// Prüfen ob Beträge eingetragen sind
				if (!BigDecimalMapper.isZeroOrNull(entry.getSolidarityChargeDiverseYears())) {
					result = result.add(entry.getSolidarityChargeDiverseYears());
				}
			}
		}
		if (!vortragswerteGefunden) {
			throw EvaluationExceptionMapper.makeNoCFGrossWageDomainException();
		}
		return result;
	}
	
	protected BigDecimal getCFEntryKirchensteuer(Date stichtag) throws BusinessDomainException {
		BigDecimal result = BigDecimal.ZERO;
		boolean vortragswerteGefunden = false;
		// Kirchensteuer suchen
		EECarriedForwardOfEntry[] entrys = mCalculationCase.getEmployee().getEECarriedForwardOfEntry();
		for (EECarriedForwardOfEntry entry : entrys) {
			vortragswerteGefunden = true;
			// Prüfen, ob der Eintritt im Jahr des Stichtags liegt
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(entry.getEmploymentFrom()))) {
				// Prüfen ob Beträge eingetragen sind
				if (!BigDecimalMapper.isZeroOrNull(entry.getChurchTaxEE())) {
					result = result.add(entry.getChurchTaxEE());
				}
			}
		}
		if (!vortragswerteGefunden) {
			throw EvaluationExceptionMapper.makeNoCFGrossWageDomainException();
		}
		return result;
	}
	
	private ChurchTaxEnum getCFEntryKiStErhebung(Date stichtag) throws BusinessDomainException {
		// Returns the church tax type of the last entry, in array order, that lies in stichtag's
		// year and has a non-zero church tax amount. Without such an entry the result is
		// CTE_KEIN_EINTRAG.
		ChurchTaxEnum result = ChurchTaxEnum.CTE_KEIN_EINTRAG;
		boolean vortragswerteGefunden = false;
		// Kirchensteuer Erhebungsart suchen
		EECarriedForwardOfEntry[] entrys = mCalculationCase.getEmployee().getEECarriedForwardOfEntry();
		for (EECarriedForwardOfEntry entry : entrys) {
			vortragswerteGefunden = true;
			// Prüfen, ob der Eintritt im Jahr des Stichtags liegt
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(entry.getEmploymentFrom()))) {
				// Prüfen ob Beträge eingetragen sind
				if (!BigDecimalMapper.isZeroOrNull(entry.getChurchTaxEE())) {
					result = entry.getTypeOfChurchTaxEmployee();
				}
			}
		}
		if (!vortragswerteGefunden) {
			throw EvaluationExceptionMapper.makeNoCFGrossWageDomainException();
		}
		return result;
	}
	
	protected BigDecimal getCFEntryErmKirchensteuer(Date stichtag) throws BusinessDomainException {
		BigDecimal result = BigDecimal.ZERO;
		boolean vortragswerteGefunden = false;
		// Kirchensteuer mehrjährig suchen
		EECarriedForwardOfEntry[] entrys = mCalculationCase.getEmployee().getEECarriedForwardOfEntry();
		for (EECarriedForwardOfEntry entry : entrys) {
			vortragswerteGefunden = true;
			// Prüfen, ob der Eintritt im Jahr des Stichtags liegt
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(entry.getEmploymentFrom()))) {
				// Prüfen ob Beträge eingetragen sind
				if (!BigDecimalMapper.isZeroOrNull(entry.getChurchTaxEEDiverseYears())) {
					result = result.add(entry.getChurchTaxEEDiverseYears());
				}
			}
		}
		if (!vortragswerteGefunden) {
			throw EvaluationExceptionMapper.makeNoCFGrossWageDomainException();
		}
		return result;
	}
	
	protected BigDecimal getCFEntryKirchensteuerEhegatte(Date stichtag) throws BusinessDomainException {
		BigDecimal result = BigDecimal.ZERO;
		boolean vortragswerteGefunden = false;
		// Kirchensteuer des Ehegatten suchen
		EECarriedForwardOfEntry[] entrys = mCalculationCase.getEmployee().getEECarriedForwardOfEntry();
		for (EECarriedForwardOfEntry entry : entrys) {
			vortragswerteGefunden = true;
			// Prüfen, ob der Eintritt im Jahr des Stichtags liegt
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(entry.getEmploymentFrom()))) {
				// Prüfen ob Beträge eingetragen sind
				if (!BigDecimalMapper.isZeroOrNull(entry.getChurchTaxSpouse())) {
					result = result.add(entry.getChurchTaxSpouse());
				}
			}
		}
		if (!vortragswerteGefunden) {
			throw EvaluationExceptionMapper.makeNoCFGrossWageDomainException();
		}
		return result;
	}
	
	protected BigDecimal getCFEntryErmKirchensteuerEhegatte(Date stichtag) throws BusinessDomainException {
		BigDecimal result = BigDecimal.ZERO;
		boolean vortragswerteGefunden = false;
		// Kirchensteuer des Ehegatten suchen
		EECarriedForwardOfEntry[] entrys = mCalculationCase.getEmployee().getEECarriedForwardOfEntry();
		for (EECarriedForwardOfEntry entry : entrys) {
			vortragswerteGefunden = true;
			// Prüfen, ob der Eintritt im Jahr des Stichtags liegt
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(entry.getEmploymentFrom()))) {
				// Prüfen ob Beträge eingetragen sind
				if (!BigDecimalMapper.isZeroOrNull(entry.getChurchTaxSpouse())) {
					result = result.add(entry.getChurchTaxSpouse());
				}
			}
		}
		if (!vortragswerteGefunden) {
			throw EvaluationExceptionMapper.makeNoCFGrossWageDomainException();
		}
		return result;
	}
	
	protected boolean getCFAusschlussDurchVorAGLSTJA(Date stichtag) {
		// Ausschluss vom Lohnsteuer-Jahresausgleich suchen
		EECarriedForwardOfEntry[] entrys = mCalculationCase.getEmployee().getEECarriedForwardOfEntry();
		// Returns true as soon as one entry in stichtag's year carries the exclusion flag.
		for (EECarriedForwardOfEntry entry : entrys) {
			// Prüfen, ob der Eintritt im Jahr des Stichtags liegt
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(entry.getEmploymentFrom()))) {
				if (entry.getExclusionAnnualIncomeTaxReturn()) {
					return entry.getExclusionAnnualIncomeTaxReturn();
				}
			}
		}
		return false;
	}

	protected BigDecimal getCFEntrySteuerbeguenstigterVersorgungsbezuege(Date stichtag) {
		// These three sums add the raw getter value of each matching entry without the
		// zero-or-null test used above, and they throw no exception when there are no entries.
		BigDecimal result = BigDecimal.ZERO;
		// Steuerbegünstigte Versorgungsbezüge suchen
		EECarriedForwardOfEntry[] entrys = mCalculationCase.getEmployee().getEECarriedForwardOfEntry();
		for (EECarriedForwardOfEntry entry : entrys) {
			// Prüfen, ob der Eintritt im Jahr des Stichtags liegt
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(entry.getEmploymentFrom()))) {
				result = result.add(entry.getTaxPrivilegedPensionsOfOneYear());
			}
		}
		return result;
	}
	
	protected BigDecimal getCFEntrySteuerbeguenstigterVersorgungsbezuegeMKJ(Date stichtag) {
		BigDecimal result = BigDecimal.ZERO;
		// Steuerbegünstigte Versorgungsbezüge mehrjährig suchen
		EECarriedForwardOfEntry[] entrys = mCalculationCase.getEmployee().getEECarriedForwardOfEntry();
		for (EECarriedForwardOfEntry entry : entrys) {
			// Prüfen, ob der Eintritt im Jahr des Stichtags liegt
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(entry.getEmploymentFrom()))) {
				result = result.add(entry.getTaxPrivilegedPensionsDiverseYears());
			}
		}
		return result;
	}
	
	protected BigDecimal getCFEntrySteuerbeguenstigterArbeitslohnMKJ(Date stichtag) {
		BigDecimal result = BigDecimal.ZERO;
		// Steuerbegünstigte Arbeitslöhne mehrjährig suchen
		EECarriedForwardOfEntry[] entrys = mCalculationCase.getEmployee().getEECarriedForwardOfEntry();
		for (EECarriedForwardOfEntry entry : entrys) {
			// Prüfen, ob der Eintritt im Jahr des Stichtags liegt
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(entry.getEmploymentFrom()))) {
				result = result.add(entry.getReducedTaxedPayDiverseYears());
			}
		}
		return result;
	}
	
	protected BigDecimal getCFSIKVTage(Date stichtag) {
		// The getCFSI sums below select system SI carry-forwards by the calendar year of their
		// validFrom and return zero when none match.
		BigDecimal result = BigDecimal.ZERO;
		// KV Tage suchen
		EECarriedForwardSystemSI[] mSystemSIs = mCalculationCase.getEmployee().getEECarriedForwardSystemSI();
		for (EECarriedForwardSystemSI mSystemSI : mSystemSIs) {
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(mSystemSI.getValidFrom()))) {
				result = result.add(BigDecimal.valueOf(mSystemSI.getNumberOfHIDays()));
			}
		}
		return result;
	}
	
	protected BigDecimal getCFSIKVEntgelt(Date stichtag) {
		BigDecimal result = BigDecimal.ZERO;
		// KV Entgelt suchen
		EECarriedForwardSystemSI[] mSystemSIs = mCalculationCase.getEmployee().getEECarriedForwardSystemSI();
		for (EECarriedForwardSystemSI mSystemSI : mSystemSIs) {
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(mSystemSI.getValidFrom()))) {
				result = result.add(mSystemSI.getHIPayment());
			}
		}
		return result;
	}
	
	protected BigDecimal getCFSIRVTage(Date stichtag) {
		BigDecimal result = BigDecimal.ZERO;
		// RV Tage suchen
		EECarriedForwardSystemSI[] mSystemSIs = mCalculationCase.getEmployee().getEECarriedForwardSystemSI();
		for (EECarriedForwardSystemSI mSystemSI : mSystemSIs) {
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(mSystemSI.getValidFrom()))) {
				result = result.add(BigDecimal.valueOf(mSystemSI.getNumberOfPIDays()));
			}
		}
		return result;
	}
	
	protected BigDecimal getCFSIRVEntgelt(Date stichtag) {
		BigDecimal result = BigDecimal.ZERO;
		// RV Entgelt suchen
		EECarriedForwardSystemSI[] mSystemSIs = mCalculationCase.getEmployee().getEECarriedForwardSystemSI();
		for (EECarriedForwardSystemSI mSystemSI : mSystemSIs) {
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(mSystemSI.getValidFrom()))) {
				result = result.add(mSystemSI.getPIPayment());
			}
		}
		return result;
	}
	
	protected BigDecimal getCFSIPVTage(Date stichtag) {
		BigDecimal result = BigDecimal.ZERO;
		// PV Tage suchen
		EECarriedForwardSystemSI[] mSystemSIs = mCalculationCase.getEmployee().getEECarriedForwardSystemSI();
		for (EECarriedForwardSystemSI mSystemSI : mSystemSIs) {
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(mSystemSI.getValidFrom()))) {
				result = result.add(BigDecimal.valueOf(mSystemSI.getNumberOfNIDays()));
			}
		}
		return result;
	}
	
	protected BigDecimal getCFSIPVEntgelt(Date stichtag) {
		BigDecimal result = BigDecimal.ZERO;
		// PV Entgelt suchen
		EECarriedForwardSystemSI[] mSystemSIs = mCalculationCase.getEmployee().getEECarriedForwardSystemSI();
		for (EECarriedForwardSystemSI mSystemSI : mSystemSIs) {
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(mSystemSI.getValidFrom()))) {
				result = result.add(mSystemSI.getNIPayment());
			}
		}
		return result;
	}
	
	private BigDecimal getCFSIInsGEntgelt(Date stichtag) {
		BigDecimal result = BigDecimal.ZERO;
		// InsG Entgelt suchen
		EECarriedForwardSystemSI[] mSystemSIs = mCalculationCase.getEmployee().getEECarriedForwardSystemSI();
		for (EECarriedForwardSystemSI mSystemSI : mSystemSIs) {
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(mSystemSI.getValidFrom()))) {
				result = result.add(mSystemSI.getInsGPayment());
			}
		}
		return result;
	}
	
	protected BigDecimal getCFSIAVTage(Date stichtag) {
		BigDecimal result = BigDecimal.ZERO;
		// AV Tage suchen
		EECarriedForwardSystemSI[] mSystemSIs = mCalculationCase.getEmployee().getEECarriedForwardSystemSI();
		for (EECarriedForwardSystemSI mSystemSI : mSystemSIs) {
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(mSystemSI.getValidFrom()))) {
				result = result.add(BigDecimal.valueOf(mSystemSI.getNumberOfUIDays()));
			}
		}
		return result;
	}
	
	protected BigDecimal getCFSIAVEntgelt(Date stichtag) {
		BigDecimal result = BigDecimal.ZERO;
		// AV Entgelt suchen
		EECarriedForwardSystemSI[] mSystemSIs = mCalculationCase.getEmployee().getEECarriedForwardSystemSI();
		for (EECarriedForwardSystemSI mSystemSI : mSystemSIs) {
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(mSystemSI.getValidFrom()))) {
				result = result.add(mSystemSI.getUIPayment());
			}
		}
		return result;
	}
	
	protected BigDecimal getCFSISVTage(Date stichtag) {
		BigDecimal result = BigDecimal.ZERO;
		// SV Tage suchen
		EECarriedForwardSystemSI[] mSystemSIs = mCalculationCase.getEmployee().getEECarriedForwardSystemSI();
		for (int i = 0; i < mSystemSIs.length; i++) {
			BigDecimal vortragsSVTage;
			// The day count of a record comes from the first non-zero field in the order PI, UI,
			// HI, NI, and the year filter is applied only afterwards. A record with 0 PI days, 180
			// UI days and 200 HI days contributes 180.
			if(!BigDecimalMapper.isZero(BigDecimal.valueOf(mSystemSIs[i].getNumberOfPIDays()))) {
				vortragsSVTage = (BigDecimal.valueOf(mSystemSIs[i].getNumberOfPIDays()));
			} else if (!BigDecimalMapper.isZero(BigDecimal.valueOf(mSystemSIs[i].getNumberOfUIDays()))){
				vortragsSVTage = (BigDecimal.valueOf(mSystemSIs[i].getNumberOfUIDays()));
			} else if (!BigDecimalMapper.isZero(BigDecimal.valueOf(mSystemSIs[i].getNumberOfHIDays()))) {
				vortragsSVTage = (BigDecimal.valueOf(mSystemSIs[i].getNumberOfHIDays()));
			} else {
				vortragsSVTage = (BigDecimal.valueOf(mSystemSIs[i].getNumberOfNIDays()));
			}
			if (DateHelper.equal(DateHelper.getFirstDayOfYear(stichtag), DateHelper.getFirstDayOfYear(mSystemSIs[i].getValidFrom()))) {
				result = result.add(vortragsSVTage);
			}
		}
		return result;
	}

  //------------------------------------------------------------------------
  // Arbeitsangaben
  //------------------------------------------------------------------------

  /**
   * Gibt die Arbeitsangaben im übergebenen Zeitraum zurück (einmalig geladen),
   * für weitere History-Protokollierung.
   */
  protected EEWork getEEWorkVM(Date wirksamAb, Date gueltigAb) throws BusinessDomainException {

    // Cached on the first call; dates passed later are ignored. The follow-up CalculationBasic
    // uses wirksamAb, and a history exception leaves null with the flag set.
    if(!mEEWorkVMLoaded){
      try{
        mEEWorkVM = mCalculationCase.getEmployee().getEEWork(wirksamAb, gueltigAb);
        if(!DateHelper.equal(mEEWorkVM.getValidUntil(), VDate.getDateMax()))
          new CalculationBasic(mCalculationCase.getEmployee(), wirksamAb, DateHelper.tomorrow(mEEWorkVM.getValidUntil()), mEEWorkVM.getClassName());
      }catch(BusinessDomainException e){
        if(!FrameWorkExceptionMapper.isHistoryException(e))
          throw e;
      }
      mEEWorkVMLoaded = true;
    }
    return mEEWorkVM;
  }
  
  /**
   * Gibt die gültigen Arbeitsangaben im übergebenen Zeitraum zurück, für
   * weitere History-Protokollierung.
   *
   * @throws BusinessDomainException
   */
  protected EEWork getEEWork(Date wirksamAb, Date gueltigAb)
      throws BusinessDomainException
  {
    // Same caching as getEEWorkVM but in its own fields, so the current month and the previous
    // month each keep their own record.
    if(!mEEWorkLoaded){
      try{
        mEEWork = mCalculationCase.getEmployee().getEEWork(wirksamAb, gueltigAb);
        if(!DateHelper.equal(mEEWork.getValidUntil(), VDate.getDateMax()))
          new CalculationBasic(mCalculationCase.getEmployee(), wirksamAb, DateHelper.tomorrow(mEEWork.getValidUntil()), mEEWork.getClassName());
      }catch(BusinessDomainException e){
        if(!FrameWorkExceptionMapper.isHistoryException(e))
          throw e;
      }
      mEEWorkLoaded = true;
    }
    return mEEWork;

  }

  //------------------------------------------------------------------------
  // BAV
  //------------------------------------------------------------------------

  /**
   * Nimmt die Gruppenversicherung bei bAV wahr.
   */
  @Override
  public boolean marbBAVGruppenversicherung() throws BusinessDomainException {
    try{
      // Expects the value position's genesis parent to be another ValuePosition whose own genesis
      // parent is the EEPensionSchemeTP contract. A different type at either step raises the
      // false-registration exception. The BAV getters below use the same chain.
      return ((EEPensionSchemeTP)((ValuePosition)mValuePosition.getGenesisOfParentObjects()).getGenesisOfParentObjects()).getGroupInsurance();
    }catch(ClassCastException e){
      throw EvaluationExceptionMapper.makeFalseBAVRegistrationDomainException();
    }

  }

  /**
   * Pauschalbesteuerung bei einer bAV
   */
  @Override
  public boolean marbBAVPauschalbesteuerung() throws BusinessDomainException {
    try{
      return ((EEPensionSchemeTP)((ValuePosition)mValuePosition.getGenesisOfParentObjects()).getGenesisOfParentObjects()).getLumpSumTaxacation();
    }catch(ClassCastException e){
      throw EvaluationExceptionMapper.makeFalseBAVRegistrationDomainException();
    }
  }

  /**
   * Eintrittsdatum bei der bAV Betriebsrente.
   */
  @Override
  public Date marbBAVEintritt() throws BusinessDomainException {
    try{
      return ((EEPensionSchemeTP)((ValuePosition)mValuePosition.getGenesisOfParentObjects()).getGenesisOfParentObjects()).getDateOfEntry();
    }catch(ClassCastException e){
      throw EvaluationExceptionMapper.makeFalseBAVRegistrationDomainException();
    }
  }

  /**
   * Jahr Vortrag von bAV Betriebsrente Beitrag
   */
  @Override
  public int marbBAVJahrVortrag() throws BusinessDomainException {
    try{
      return ((EEPensionSchemeTP)((ValuePosition)mValuePosition.getGenesisOfParentObjects()).getGenesisOfParentObjects()).getCarriedForwardYear();
    }catch(ClassCastException e){
      throw EvaluationExceptionMapper.makeFalseBAVRegistrationDomainException();
    }
  }

  /**
   * Wert Vortrag von bAV Betriebsrente Beitrag
   */
  @Override
  public BigDecimal marbBAVWertVortrag() throws BusinessDomainException {
    try{
      return ((EEPensionSchemeTP)((ValuePosition)mValuePosition.getGenesisOfParentObjects()).getGenesisOfParentObjects()).getCarriedForwardSIPaymentNew();
    }catch(ClassCastException e){
      throw EvaluationExceptionMapper.makeFalseBAVRegistrationDomainException();
    }
  }

  /**
   * Art des bAV-Vertrages
   */

  @Override
  public ContractTypeEnum marbArtDesBAVVertrages() throws BusinessDomainException {
    try{
      return ((EEPensionSchemeTP)((ValuePosition)mValuePosition.getGenesisOfParentObjects()).getGenesisOfParentObjects()).getContractType();
    }catch(ClassCastException e){
      throw EvaluationExceptionMapper.makeFalseBAVRegistrationDomainException();
    }
  }

  @Override
  public EEPensionSchemeTP marbBAVVertrag() throws BusinessDomainException {
    try{
      return (EEPensionSchemeTP)((ValuePosition)mValuePosition.getGenesisOfParentObjects()).getGenesisOfParentObjects();
    }catch(ClassCastException e){
      throw EvaluationExceptionMapper.makeFalseBAVRegistrationDomainException();
    }
  }


  /**
   * Liefert true, wenn teil-LZZ Besitzt, dh wenn im aktuellen Monat:<br>
   * Eintritt bzw. Austritt vorhanden ist
   * und/oder
   * Fehlzeit vorhanden ist, wo die Flag kuerzt bis TVD =1 gesetzt ist.
   *
   */
  @Override
  public boolean isTeilLZZVorhanden() throws BusinessDomainException {
    boolean result = false;
    // Skipped entirely for BescheinigungKompletterMonat. An entry date from the second day to the
    // last day of the value position's month counts, so an entry on the first does not. A
    // withdrawal from the first day to the second-to-last day counts, so one on the last day does
    // not.
    if(mCalculationCase.getTypeOfCalculationCase() != TypeOfCalculationCase.BescheinigungKompletterMonat){
      //Pruefung Eintritt
      if(DateHelper.between(marbEintritt(), DateHelper.tomorrow(DateHelper.getFirstDayOfMonth(mValuePosition.getValidFrom())), DateHelper.getLastDayOfMonth(mValuePosition.getValidFrom()))){
        result = true;
      }
      //Pruefung Austritt
      if(marbAustritt() != null)
        if(DateHelper.between(marbAustritt(), DateHelper.getFirstDayOfMonth(mValuePosition.getValidFrom()), DateHelper.yesterday(DateHelper.getLastDayOfMonth(mValuePosition.getValidFrom())))){
          result = true;
        }
      //Pruefung Fehlzeiten
      EEAbsentTimeTP[] fehlzeitenImMonat = aktuelleFehlzeiten();
      // A current absence whose absent-time period at the value position dates has the part-time
      // pay period cut flag sets the result, and the loop stops at the first such absence.
      for(int fIndex = 0; fIndex < fehlzeitenImMonat.length; fIndex++){
        if(fehlzeitenImMonat[fIndex].getEEAbsentTime().getAbsentTime().getAbsentTimeTP(mValuePosition.getEffectiveFrom(), mValuePosition.getValidFrom()).getCutByPartTimePayPeriod()){
          result = true;
          break;
        }
      }
    }
    return result;
  }

  /**
   * Liefert alle Pfandungen im Monat.
   */
  @Override
  public EEAttachmentTP[] pfaendungenImMonat() throws BusinessDomainException {
    // Selects this employee's attachment periods whose effective range contains the value
    // position's effectiveFrom and whose validity overlaps the month of its validFrom. The dates
    // are passed as strings from DateMapper.
    EEAttachmentTP[] attachments = mValuePosition.getEmployee().getEEAttachmentsTP(null,
                                                                       Restrictions.conjunction(new Criterion[] {
                                                                           Restrictions.eq("oidemployee",
                                                                                           mValuePosition.getEmployee().getObjectid()),
                                                                           //Gueltigkeit muss den Monat ueberschneiden
                                                                           Restrictions.le("effectivefrom",
        DateMapper.toString(mValuePosition.getEffectiveFrom())),
        Restrictions.ge("effectiveuntil",
                        DateMapper.toString(mValuePosition.getEffectiveFrom())),
        Restrictions.le("validfrom",
                        DateMapper.toString(DateHelper.getLastDayOfMonth(mValuePosition.
                                                  getValidFrom()))),
        Restrictions.ge("validuntil",
                        DateMapper.toString(DateHelper.getFirstDayOfMonth(mValuePosition.getValidFrom())))
    }), true);
    return attachments;
  }

  //------------------------------------------------------------------------
  // Steuer
  //------------------------------------------------------------------------

  /**
   * Sollermittlungsart fuer die Kurzarbeitersatzes
   * @return EvaluationTargetOfPaymentEnum
   */
  @Override
  public EvaluationTargetOfPaymentEnum marbSollermittlungKug() throws BusinessDomainException {
    return getTax().getEvaluationTargetOfPayment();
  }

  /**
   * Gibt an, dass es sich um die Kurrzabeiterberechnung handelt.
   */

  public void inKugberechnung(){
    // Switches the instance into KUG mode; no method here switches it off. stkl, zkf, krv and mbs
    // change their results in this mode.
    mKugBerechnung = true;
  }

  /**
   * Abweichnung vom Leistungssatz fuer die Kurrzarbeiter
   * @return DevRedHHBenfRateEnum
   */
  @Override
  public DevRedHHBenfRateEnum abwLeistungsSatzKug() throws BusinessDomainException {
    if(getTax() == null)
      return DevRedHHBenfRateEnum.DRHBRE_KEINE_ABWEICHNUNG_VON_ZKF;
    return getTax().getDevRedHHBenfRate();
  }

  /**
   * Gibt MAR zurueck
   * @return Employee
   */
  @Override
  public Employee marb(){
    return mValuePosition.getEmployee();
  }

  //------------------------------------------------------------------------
  // Altersteilzeit
  //------------------------------------------------------------------------

  /**
   * Soll das Altersteilzeit nach "neuen" Recht berechnet werden?
   *
   * Return true, wenn Alterstielzeit erst am 1.6.2004 oder spaeter begonnen hat.
   *
   */
  @Override
  public boolean isMarbAtzNeuvertrag() throws BusinessDomainException {
    // Compares the part-time start with a hard-coded date: a start before it gives false, any
    // other start gives true.
    if(DateHelper.before(getInsurance().getBeginAgePartTime(), new VDate(2004, 6, 1).getDate())){
      return false;
    }else{
      return true;
    }
  }

  /**
   * ATZ vertraglich vereinbart?
   *
   * Return true, wenn ATZ vereinbart wurde, false sonst.
   */
  @Override
  public boolean isMarbAtzVertraglich() throws BusinessDomainException {
    if(getInsurance() == null)
      return false;
    return getInsurance().getUseAgePartTime();
  }

  /**
   * Gibt es einen Wiederbesetzer fuer den ATZ?
   *
   * Return true, wenn ein Wiederbesetzer vorhanden ist, false sonst.
   */
  @Override
  public boolean isMarbAtzWiederbesetzerVorhanden() throws BusinessDomainException {
    if(getInsurance() == null)
      return false;
    // A replacer personnel number of 0 means no replacer is recorded.
    if(getInsurance().getPersonnelnumberReplacer() == 0)
      return false;
    return true;
  }


  /**
   * Altersteilzeit Modellart des MAR zurueckgeben.
   *
   * Return das ATZ-Modell des MAR oder default value, sofern noch keins belegt ist.
   *
   */
  @Override
  public TypeAgePartTimeEnum marbAtzModellArt() throws BusinessDomainException {
    if(getInsurance() == null)
      return TypeAgePartTimeEnum.TOAPTE_TEILZEIT;
    return getInsurance().getTypeAgePartTime();
  }

  //------------------------------------------------------------------------
  // ATZ-Modell A
  //------------------------------------------------------------------------

  /**
   * Freistellungsdatum des MAR zurueckgeben.
   *
   * Return das Freistellungsdatum des MAR im A-Modell des ATZ,
   * oder MaxDate, sofern keins belegt ist.
   *
   */
  @Override
  public Date marbAtzFreistellungAb() throws BusinessDomainException {
    if(getInsurance() == null)
      return VDate.getDateMax();
    return getInsurance().getBeginWorkExemption();
  }

  //------------------------------------------------------------------------
  // ERA Daten
  //------------------------------------------------------------------------

  /**
   * ERA-Daten des MAR zurückgeben
   *
   */
  @Override
  public EEDataERA marbEraDaten() throws BusinessDomainException {

    // Loaded once for the value position dates, with the same follow-up and history handling as
    // getMaster.
    if(!mEEDataERALoaded){
      try{
        mEEDataERA = mCalculationCase.getEmployee().getEEDataERA(mValuePosition.getEffectiveFrom(), mValuePosition.getValidFrom());
        if(!DateHelper.equal(mEEDataERA.getValidUntil(), VDate.getDateMax()))
          new CalculationBasic(mCalculationCase.getEmployee(), mValuePosition.getEffectiveFrom(), DateHelper.tomorrow(mEEDataERA.getValidUntil()), mEEDataERA.getClassName());
      }catch(BusinessDomainException e){
        if(!FrameWorkExceptionMapper.isHistoryException(e))
          throw e;
      }
      mEEDataERALoaded = true;
    }
    return mEEDataERA;
  }

  //------------------------------------------------------------------------
  // Teilzeit
  //------------------------------------------------------------------------

  /**
   * VH-Satz bei Teilzeit zurueckgeben
   *
   * return marbVHSatzTeilzeit als BigDecimal
   */
  @Override
  public BigDecimal marbVHSatzTeilzeit() throws BusinessDomainException {
    BigDecimal result = BigDecimal.ZERO;
    EEWork arbAngaben = marbArbeitsangaben();
    if(arbAngaben != null){
      // Zero or null percentages both come back as zero, and a missing work record also gives
      // zero.
      result = (BigDecimalMapper.isZeroOrNull(arbAngaben.getPercentageOfPartTimeWork()) ? BigDecimal.ZERO : arbAngaben.getPercentageOfPartTimeWork());
    }
    return result;
  }

  /**
   * Rundung bei Teilzeit zurueckgeben
   *
   * return marbRundung als Truncation
   */
  @Override
  public Truncation marbRundungTeilzeit() throws BusinessDomainException {
    // The default of commercial rounding to two places applies only when no work record exists. An
    // existing record's truncation is returned as stored.
    Truncation result = new Truncation(TruncationEnum.BTE_commercializeRounding, TruncationScaleEnum.BTSE_2_ADP);
    EEWork arbAngaben = marbArbeitsangaben();
    if(arbAngaben != null){
      result = arbAngaben.getTruncationPartTimeWork();
    }
    return result;
  }

  //------------------------------------------------------------------------
  // Wertguthaben
  //------------------------------------------------------------------------

  /**
   * Wertguthabenskonto nach Modellart zurückgeben
   *
   */
  @Override
  public EEDataCreditTP marbWertguthaben(TypeOfCreditEnum wghArt) throws BusinessDomainException {
    EEDataCreditTP result = null;
    // Returns the first account whose credit model type has the same numeric value as wghArt, in
    // the order returned for the calculation case dates, or null when none matches.
    EEDataCreditTP[] konten = marb().getEEDataCredits(mCalculationCase.getEffectiveFrom(), mCalculationCase.getValidFrom());
    for(int wgIndex = 0; wgIndex < konten.length; wgIndex++){
      if(konten[wgIndex].getEEDataCredit().getCreditModel().getTypeOfCredit().value() == wghArt.value()){
        result = konten[wgIndex];
        break;
      }
    }
    return result;
  }

  /**
   * Werthabenskonto nach Modell zurückgeben
   */
  @Override
  public EEDataCreditTP marbWertguthaben(CreditModel cModel) throws BusinessDomainException {
    EEDataCreditTP result = null;
    // Same search, but the credit model is matched with equals.
    EEDataCreditTP[] konten = marb().getEEDataCredits(mCalculationCase.getEffectiveFrom(), mCalculationCase.getValidFrom());
    for(int wgIndex = 0; wgIndex < konten.length; wgIndex++){
      if(konten[wgIndex].getEEDataCredit().getCreditModel().equals(cModel)){
        result = konten[wgIndex];
        break;
      }
    }
    return result;

  }

  /*
   * Beitragsdatenvorträge
   */

  /**
   * Luftnnummern Vortrag für PV für das aktuelle Jahr zurückgeben
   *
   * Return BigDecimal Lufnummerbetrag West und Ost
   */
  @Override
  public BigDecimal marbVortragPVLuftAktJahr(){
    BigDecimal result = BigDecimal.ZERO;
    // When validFrom is the first day of its year, zero is returned. Otherwise the west and east
    // amounts of SIDistance records whose validFrom lies between the first day of the year and the
    // day before validFrom are summed. The AV, RV and KV variants below repeat this with their own
    // fields.
    if(!DateHelper.equal(mCalculationCase.getValidFrom(), DateHelper.getFirstDayOfYear(mCalculationCase.getValidFrom()))){
      EECarriedForwardSIDistance[] vortraege = marb().getEECarriedForwardSIDistance();
      for(int vIndex = 0; vIndex < vortraege.length; vIndex++){
        if(DateHelper.between(vortraege[vIndex].getValidFrom(), DateHelper.getFirstDayOfYear(mCalculationCase.getValidFrom()), DateHelper.yesterday(mCalculationCase.getValidFrom()))){
          result = result.add(vortraege[vIndex].getNIPaymentWest());
          result = result.add(vortraege[vIndex].getNIPaymentEast());
        }
      }
    }
    return result;
  }

  /**
   * Luftnnummern Vortrag für PV West aus allen Zeitraeume zurückgeben
   *
   * Return BigDecimal Lufnummerbetrag West
   */
  @Override
  public BigDecimal marbVortragPVLuftWest(){
    BigDecimal result = BigDecimal.ZERO;
    // Sums the west amounts of all SIDistance records with no date filter. The east variant and
    // the other branches do the same with their own fields.
    EECarriedForwardSIDistance[] vortraege = marb().getEECarriedForwardSIDistance();
    for(EECarriedForwardSIDistance cFSID : vortraege)
      result = result.add(cFSID.getNIPaymentWest());
    return result;
  }

  /**
   * Luftnnummern Vortrag für PV Ost aus allen Zeitraeume zurückgeben
   *
   * Return BigDecimal Lufnummerbetrag Ost
   */
  @Override
  public BigDecimal marbVortragPVLuftOst(){
    BigDecimal result = BigDecimal.ZERO;
    EECarriedForwardSIDistance[] vortraege = marb().getEECarriedForwardSIDistance();
    for(EECarriedForwardSIDistance cFSID : vortraege)
      result = result.add(cFSID.getNIPaymentEast());
    return result;
  }

  /**
   * Luftnnummern Vortrag für AV für das aktuelle Jahr zurückgeben
   *
   * Return BigDecimal Lufnummerbetrag West und Ost
   */
  @Override
  public BigDecimal marbVortragAVLuftAktJahr(){
    BigDecimal result = BigDecimal.ZERO;
    if(!DateHelper.equal(mCalculationCase.getValidFrom(), DateHelper.getFirstDayOfYear(mCalculationCase.getValidFrom()))){
      EECarriedForwardSIDistance[] vortraege = marb().getEECarriedForwardSIDistance();
      for(int vIndex = 0; vIndex < vortraege.length; vIndex++){
        if(DateHelper.between(vortraege[vIndex].getValidFrom(), DateHelper.getFirstDayOfYear(mCalculationCase.getValidFrom()), DateHelper.yesterday(mCalculationCase.getValidFrom()))){
          result = result.add(vortraege[vIndex].getUIPaymentWest());
          result = result.add(vortraege[vIndex].getUIPaymentEast());
        }
      }
    }
    return result;
  }

  /**
   * Luftnnummern Vortrag für AV West aus allen Zeitraeume zurückgeben
   *
   * Return BigDecimal Lufnummerbetrag West
   */
  @Override
  public BigDecimal marbVortragAVLuftWest(){
    BigDecimal result = BigDecimal.ZERO;
    EECarriedForwardSIDistance[] vortraege = marb().getEECarriedForwardSIDistance();
    for(EECarriedForwardSIDistance cFSID : vortraege)
      result = result.add(cFSID.getUIPaymentWest());
    return result;
  }

  /**
   * Luftnnummern Vortrag für AV Ost aus allen Zeitraeume zurückgeben
   *
   * Return BigDecimal Lufnummerbetrag Ost
   */
  @Override
  public BigDecimal marbVortragAVLuftOst(){
    BigDecimal result = BigDecimal.ZERO;
    EECarriedForwardSIDistance[] vortraege = marb().getEECarriedForwardSIDistance();
    for(EECarriedForwardSIDistance cFSID : vortraege)
      result = result.add(cFSID.getUIPaymentEast());
    return result;
  }

  /**
   * Luftnnummern Vortrag für RV für das aktuelle Jahr zurückgeben
   *
   * Return BigDecimal Lufnummerbetrag West und Ost
   */
  @Override
  public BigDecimal marbVortragRVLuftAktJahr(){
    BigDecimal result = BigDecimal.ZERO;
    if(!DateHelper.equal(mCalculationCase.getValidFrom(), DateHelper.getFirstDayOfYear(mCalculationCase.getValidFrom()))){
      EECarriedForwardSIDistance[] vortraege = marb().getEECarriedForwardSIDistance();
      for(int vIndex = 0; vIndex < vortraege.length; vIndex++){
        if(DateHelper.between(vortraege[vIndex].getValidFrom(), DateHelper.getFirstDayOfYear(mCalculationCase.getValidFrom()), DateHelper.yesterday(mCalculationCase.getValidFrom()))){
          result = result.add(vortraege[vIndex].getPIPaymentWest());
          result = result.add(vortraege[vIndex].getPIPaymentEast());
        }
      }
    }
    return result;
  }

  /**
   * Luftnnummern Vortrag für RV West aus allen Zeitraeume zurückgeben
   *
   * Return BigDecimal Lufnummerbetrag West
   */
  @Override
  public BigDecimal marbVortragRVLuftWest(){
    BigDecimal result = BigDecimal.ZERO;
    EECarriedForwardSIDistance[] vortraege = marb().getEECarriedForwardSIDistance();
    for(EECarriedForwardSIDistance cFSID : vortraege)
      result = result.add(cFSID.getPIPaymentWest());
    return result;
  }

  /**
   * Luftnnummern Vortrag für RV Ost aus allen Zeitraeume zurückgeben
   *
   * Return BigDecimal Lufnummerbetrag Ost
   */
  @Override
  public BigDecimal marbVortragRVLuftOst(){
    BigDecimal result = BigDecimal.ZERO;
    EECarriedForwardSIDistance[] vortraege = marb().getEECarriedForwardSIDistance();
    for(EECarriedForwardSIDistance cFSID : vortraege)
      result = result.add(cFSID.getPIPaymentEast());
    return result;
  }

  /**
   * Luftnnummern Vortrag für KV für das aktuelle Jahr zurückgeben
   *
   * Return BigDecimal Lufnummerbetrag West und Ost
   */
  @Override
  public BigDecimal marbVortragKVLuftAktJahr(){
    BigDecimal result = BigDecimal.ZERO;
    if(!DateHelper.equal(mCalculationCase.getValidFrom(), DateHelper.getFirstDayOfYear(mCalculationCase.getValidFrom()))){
      EECarriedForwardSIDistance[] vortraege = marb().getEECarriedForwardSIDistance();
      for(int vIndex = 0; vIndex < vortraege.length; vIndex++){
        if(DateHelper.between(vortraege[vIndex].getValidFrom(), DateHelper.getFirstDayOfYear(mCalculationCase.getValidFrom()), DateHelper.yesterday(mCalculationCase.getValidFrom()))){
          result = result.add(vortraege[vIndex].getHIPaymentWest());
          result = result.add(vortraege[vIndex].getHIPaymentEast());
        }
      }
    }
    return result;
  }

  /**
   * Luftnnummern Vortrag für KV West aus allen Zeitraeume zurückgeben
   *
   * Return BigDecimal Lufnummerbetrag West
   */
  @Override
  public BigDecimal marbVortragKVLuftWest(){
    BigDecimal result = BigDecimal.ZERO;
    EECarriedForwardSIDistance[] vortraege = marb().getEECarriedForwardSIDistance();
    for(EECarriedForwardSIDistance cFSID : vortraege)
      result = result.add(cFSID.getHIPaymentWest());
    return result;
  }
    
    
    @Override
    public BigDecimal marbVortragKVLuftOst() {
        BigDecimal result = BigDecimal.ZERO;
        EECarriedForwardSIDistance[] vortraege = marb().getEECarriedForwardSIDistance();
        for (EECarriedForwardSIDistance cFSID : vortraege) {
            result = result.add(cFSID.getHIPaymentEast());
        }
        return result;        
    }

    @Override
    public int mbs() throws BusinessDomainException {
        // Taxation value 2 gives 0. Any other value gives 1 outside KUG mode and 0 in it, and a
        // missing tax record also gives 0.
        int result = 0;
        // Bei Besteuerungsart 2 bleibt MBS 0, sonst 1 (ausser waehrend der Kurzarbeitergeld-Berechnung)
        if (getTax() != null) {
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
        // Evaluated at most once; with no insurance record the result stays false.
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
        // The ZVK getters below take their value from the cached getEEZvk() record and fall back
        // to a neutral enum constant, false, zero or null when there is no record.
        ZvkTypeOfCalcAddContEnum result = ZvkTypeOfCalcAddContEnum.ZTOCACE_keineBerechnung;
        if (getEEZvk() != null) {
            result = getEEZvk().getTypeOfCalcAddCont();
        }
        return result;
    }

    @Override
    public CalcOfAddContEnum zvkBerechnungZusatzbeitragUeberFreigrenze() throws BusinessDomainException {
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
         AdvancementTypeEnum einrechnung = AdvancementTypeEnum.NEIN;
         if (getEEZvk() != null) {
             einrechnung = getEEZvk().getAdvancementTypeAsCtPays();
         }
         return einrechnung;
     }
    
    @Override
    public BigDecimal getVergleichswertAGZusatzbeitrag() throws BusinessDomainException {
        BigDecimal vergleichswert = BigDecimal.ZERO;
        if (getEEZvk() != null) {
            vergleichswert = getEEZvk().getMonthCompValueErAddCont();
        }
        return vergleichswert;
    }
    
    @SuppressWarnings("deprecation")
    private EECarriedForwardZVK[] getEECarriedForwardsZVK(Date stichtag) {        
        // Filtered once by the calendar year of the first stichtag passed. Later calls, even with
        // a date in another year, get the same array, and an empty match is stored as null.
        if (!mEeCFZvkLoaded) {
            EECarriedForwardZVK[] entrys = mCalculationCase.getEmployee().getEECarriedForwardZVK();
            List<EECarriedForwardZVK> entryList = new ArrayList<>();
            for (EECarriedForwardZVK entry : entrys) {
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
                mEECarriedForwardsZVK = null;
            }
            mEeCFZvkLoaded = true;
        }
        return mEECarriedForwardsZVK;
    }
    
    @Override
    public boolean hasCFZVK(Date stichtag) throws BusinessDomainException {        
        EECarriedForwardZVK[] entrys = getEECarriedForwardsZVK(stichtag);
        // The cached array is either null or holds at least one entry.
        if (entrys == null) {
            return false;
        }
        return (entrys.length != 0);     
    }

    @Override
    public BigDecimal getCFZVK3Nr63(Date stichtag) throws BusinessDomainException {
        BigDecimal result = BigDecimal.ZERO;
        
        // Sums the non-zero tax-free additional employer contributions of the cached entries. The
        // four sums below use the same loop with their own field.
        EECarriedForwardZVK[] entrys = getEECarriedForwardsZVK(stichtag);
        if (entrys == null) {
            return result;
        }
        for (EECarriedForwardZVK entry : entrys) {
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
            // FurtherInsurance values 2 and 3 give true and 0 and 1 give false; any other value
            // also leaves the result false.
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
        ZvkTypeOfCalculationEnum result = ZvkTypeOfCalculationEnum.ZTOCE_keine_Berechnung;
        if (getEEZvk() != null)  {
            result = getEEZvk().getTypeOfCalculation();
        }
        return result;
    }
    
    @Override
    public Recipient zvKasse() throws BusinessDomainException {
        Recipient result = null;
        if (getEEZvk() != null)  {
            result = getEEZvk().getZVK();
        }
        return result;
    }
    
    private EEZVK getEEZvk() throws BusinessDomainException {
        // Loaded once for the calculation case dates, with a follow-up CalculationBasic from the
        // value position's effectiveFrom. A history exception leaves null, and since the flag is
        // set after the try, it is set in that case as well.
        if (!mEeZvkLoaded) {
            try {
                mEEZVK = mCalculationCase.getEmployee().getEEZVK(mCalculationCase.getEffectiveFrom(), mCalculationCase.getValidFrom());
                // The call fills the insurance cache as a side effect; its return value is not
                // used.
                getInsurance(); // kann null sein, interessiert aber für die eezvk nicht!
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
        // True only for the two old-contract types combined with COACE_PASCHALIERT_AN. The SolZ
        // and KiSt variants below test exactly the same condition.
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
        if (getInsurance() == null) {
            return BigDecimal.ZERO;
        }
        return getInsurance().getBaseRatePrivateInsurance();
    }

    @Override
    public boolean isMarbZVKPflichtig() throws BusinessDomainException {
        // A ZVK record counts when at least one of its two calculation types has a non-zero value.
        // It then applies when there is no withdrawal date, or when validFrom is on or before the
        // withdrawal date.
        boolean result = false;
        // wenn iwas vertragliches eingetragen ist, dann ist er auch pflichtig
        if ((getEEZvk() != null) &&
        	(!(((getEEZvk().getTypeOfCalcAddCont().value() == 0)) &&
        		((getEEZvk().getTypeOfCalculation().value() == 0))))) {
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
        // Without a withdrawal date, VDate.getDateMax() is returned. With one, the date itself is
        // returned, and if validFrom lies before it, a CalculationBasic is built for the first day
        // of the month after the withdrawal month. marbVblu() is not cached, so each of its up to
        // five calls here repeats the lookup.
        Date result = VDate.getDateMax();
        if (marbVblu().getDateOfWithdrawal() != null) {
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
        return this.marbVblu().getVBLU();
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
        // Uncached lookup of the VBLU record for the calculation case dates; each marbVblu getter
        // above calls it again.
        return marb().getEEVBLU(mCalculationCase.getEffectiveFrom(), mCalculationCase.getValidFrom());
    }

    @Override
    public EEWork marbArbeitsangabenVM() throws BusinessDomainException {
        // The date passed is the first day of the previous month: the first day of validFrom's
        // month, minus one day, moved back to the first of that month. Because getEEWorkVM caches,
        // only the first call's date counts.
        return getEEWorkVM(mValuePosition.getEffectiveFrom(),
            DateHelper.getFirstDayOfMonth(DateHelper.yesterday(DateHelper.getFirstDayOfMonth(mValuePosition.getValidFrom()))));
    }
    
    @Override
    public EEAbsentTimeTP[] fehlzeitenBerechnungsZeitraum() {
        // Selects absence periods whose effective range contains the calculation case's
        // effectiveFrom and whose validity overlaps its month. Absences marked deleted are then
        // dropped, and an empty query gives a new empty array.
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
                if (!absentTimeTP.getEEAbsentTime().getIsDeleted()) {
                    list.add(absentTimeTP);
                }
            }
            EEAbsentTimeTP[] array = new EEAbsentTimeTP[list.size()];
            return list.toArray(array);
        }
        return new EEAbsentTimeTP[0];
    }

@Override
public EEAbsentTimeTP[] aktuelleFehlzeiten() throws BusinessDomainException {
    //Herausfiltern der Fehlzeiten, die bei der Berechnung ignoriert werden sollen
    EEAbsentTimeTP[] eeAbsentTimeTPSeq = fehlzeitenBerechnungsZeitraum();
    // For the six listed case types, absences for which
    // CalculationLibraryImpl.fehlzeitNichtBeruecksichtigen returns true are removed as well. For
    // other case types the deleted-filtered list is returned as is.
    if (mCalculationCase.getTypeOfCalculationCase() == TypeOfCalculationCase.BescheinigungOhneGleitzoneUndFZKindkrank
        || mCalculationCase.getTypeOfCalculationCase() == TypeOfCalculationCase.VerdienstausfallOhneFZQuarantaene
        || mCalculationCase.getTypeOfCalculationCase() == TypeOfCalculationCase.VerdienstausfallOhneFZBetreuungKind
        || mCalculationCase.getTypeOfCalculationCase() == TypeOfCalculationCase.BescheinigungOhneFehlzeit
        || mCalculationCase.getTypeOfCalculationCase() == TypeOfCalculationCase.BescheinigungKompletterMonat
        || mCalculationCase.getTypeOfCalculationCase() == TypeOfCalculationCase.PfaendungOhneFehlzeiten) {
      List<EEAbsentTimeTP> eeAbsentTimeTPList = new ArrayList<EEAbsentTimeTP>();
      CalculationLibraryImpl callib = new CalculationLibraryImpl(mValuePosition, mCalculationCase);
      for (EEAbsentTimeTP eeAbsentTimeTP : eeAbsentTimeTPSeq) {
        AbsentTime absentTime = eeAbsentTimeTP.getEEAbsentTime().getAbsentTime();
        if (!callib.fehlzeitNichtBeruecksichtigen(absentTime)) {
          eeAbsentTimeTPList.add(eeAbsentTimeTP);
        }
      }
      eeAbsentTimeTPSeq = new EEAbsentTimeTP[eeAbsentTimeTPList.size()];
      eeAbsentTimeTPSeq = eeAbsentTimeTPList.toArray(eeAbsentTimeTPSeq);
    }
    return eeAbsentTimeTPSeq;
  }
  
@Override
public EEAbsentTimeTP[] aktuelleFehlzeitenfuerMonat(Date monat) throws BusinessDomainException {
  
    // Same overlap query for any month, but using the value position's effectiveFrom and without
    // removing deleted absences.
    return mValuePosition.getEmployee().getEEAbsentTimesTP(
        null,
        com.dravodor.base.persistency.criterion.Restrictions.conjunction(new Criterion[] {
            Restrictions.eq("oidemployee", mValuePosition.getEmployee().getObjectid()),

                Restrictions.le("effectivefrom", DateMapper.toString(mValuePosition.getEffectiveFrom())),
                Restrictions.ge("effectiveuntil", DateMapper.toString(mValuePosition.getEffectiveFrom())),

                Restrictions.le("validfrom",
                    DateMapper.toString(DateHelper.getLastDayOfMonth(monat))),
                Restrictions.ge("validuntil",
                    DateMapper.toString(DateHelper.getFirstDayOfMonth(monat)))

        }), true);
  }
  
@Override
public EEAbsentTimeTP[] aktuelleFehlzeitenNachSchluessel(String fehlzeitSchluessel) {
    // Uses the calculation case dates like fehlzeitenBerechnungsZeitraum but keeps deleted
    // absences. Matching is by exact DEUV key via StringMapper.equal.
    EEAbsentTimeTP[] fehlzeiten = mValuePosition.getEmployee().getEEAbsentTimesTP(
        null,
        com.dravodor.base.persistency.criterion.Restrictions.conjunction(new Criterion[] {
            Restrictions.eq("oidemployee", mValuePosition.getEmployee().getObjectid()),

                Restrictions.le("effectivefrom", DateMapper.toString(mCalculationCase.getEffectiveFrom())),
                Restrictions.ge("effectiveuntil", DateMapper.toString(mCalculationCase.getEffectiveFrom())),

                Restrictions.le("validfrom",
                    DateMapper.toString(DateHelper.getLastDayOfMonth(mCalculationCase.getValidFrom()))),
                Restrictions.ge("validuntil",
                    DateMapper.toString(DateHelper.getFirstDayOfMonth(mCalculationCase.getValidFrom())))

        }), true);

    List<EEAbsentTimeTP> returnList = new ArrayList<EEAbsentTimeTP>();

    for (EEAbsentTimeTP lEeAbsentTimeTP : fehlzeiten) {
      if (StringMapper.equal(lEeAbsentTimeTP.getEEAbsentTime().getAbsentTime().getDEUVAbsentTimeKey(),
          fehlzeitSchluessel)) {

        returnList.add(lEeAbsentTimeTP);
      }
    }

    EEAbsentTimeTP[] result;
    if (returnList.isEmpty()) {
      result = new EEAbsentTimeTP[0];
    } else {
      result = new EEAbsentTimeTP[returnList.size()];
      result = returnList.toArray(result);
    }

    return result;
  }
  
@Override
public TypeOfTimeOffEnum marbUmlageErstattungsberechnung() throws BusinessDomainException {
    // Defaults to calendar days when no employment record exists.
    TypeOfTimeOffEnum result = TypeOfTimeOffEnum.TOTOE_KALENDERTAGE;
    if (getEmployment() != null) {
      result = getEmployment().getTypeOfTimeOff();
    }
    return result;
  }
  
@Override
public boolean marbAAGBerechnungsrelevant() throws BusinessDomainException {
    boolean result = false;
    Employment lEmployment = getEmployment();
    if (lEmployment != null) {
      result = lEmployment.getEarnedIncomeRelevantForCalculation();
    }
    return result;
  }
  
@Override
public BigDecimal marbMugAagBruttoMonatlich() throws BusinessDomainException {
    BigDecimal result = BigDecimal.ZERO;
    Employment lEmployment = getEmployment();
    if (lEmployment != null) {
      result = lEmployment.getAverageMonthlyGrossPay();
    }
    return result;
  }
  
@Override
public BigDecimal marbMugAagNettoMonatlich() throws BusinessDomainException {
    BigDecimal result = BigDecimal.ZERO;
    Employment lEmployment = getEmployment();
    if (lEmployment != null) {
      result = lEmployment.getAverageMonthlyNetPay();
    }
    return result;
  }
  
@Override
public BigDecimal marbMugAagNettoTaeglich() throws BusinessDomainException {
    BigDecimal result = BigDecimal.ZERO;
    Employment lEmployment = getEmployment();
    if (lEmployment != null) {
      result = lEmployment.getCalendarDailyNetPay();
    }
    // Unlike the other MuG getters, a missing record or a zero or null daily net pay raises the
    // three-month average exception instead of returning zero.
    if (BigDecimalMapper.isZeroOrNull(result)) {
    	throw EvaluationExceptionMapper.makeThreeMonthAverageCalculationDomainException();
    }
    return result;
  }
  
@Override
public BigDecimal marbMuGAagZuschussKrk() throws BusinessDomainException {
    // The fixed value 13 is returned unless the employment record holds a non-zero maternity
    // benefit.
    BigDecimal result = BigDecimal.valueOf(13L);
    Employment lEmployment = getEmployment();
    if (lEmployment != null) {
      if (!BigDecimalMapper.isZeroOrNull(lEmployment.getMaternityBenefit())) {
        result = lEmployment.getMaternityBenefit();
      }
    }
    return result;
  }
  
@Override
public TypeOfEarnedIncomEnum marbArtDerEntgeltErmittlung() throws BusinessDomainException {
    TypeOfEarnedIncomEnum result = TypeOfEarnedIncomEnum.TOEIE_MONATSLOHN;
    Employment lEmployment = getEmployment();
    if (lEmployment != null) {
      result = lEmployment.getTypeOfEarnedIncome();
    }
    return result;
  }
  
@Override
public Date marbZVKEintritt() throws BusinessDomainException {
    Date result = null;
    if (getEEZvk() != null) {
      result = mEEZVK.getDateOfEntry();
    }
    return result;
  }
  
@Override
public Date marbZVKAustritt() throws BusinessDomainException {
    Date result = VDate.getDateMax();
    // Same withdrawal handling as marbVbluAustritt, using the cached EEZVK record. Without a
    // withdrawal VDate.getDateMax() is returned; otherwise the date is returned, with a
    // CalculationBasic for the following month when validFrom lies before it.
    if (getEEZvk() != null && mEEZVK.getDateOfWithdrawl() != null) {
      if (DateHelper.before(mCalculationCase.getValidFrom(), mEEZVK.getDateOfWithdrawl())) {
      	new CalculationBasic(marb(), mCalculationCase.getEffectiveFrom(),
            DateHelper.tomorrow(DateHelper.getLastDayOfMonth(mEEZVK.getDateOfWithdrawl())),
            mEEZVK.getClassName());
      }
      result = mEEZVK.getDateOfWithdrawl();
    }
    return result;
  }
  
@Override
public void marbKiStLStJA(boolean b) {
    mKiStLStJA = b;      
}
  
@Override
public ChurchTaxEnum vortragKiStAuspraegung (Date stichtag) throws BusinessDomainException {
  	return getCFEntryKiStErhebung(stichtag);
}

@Override
public Date vortragGueltigBis(Date stichtag) throws BusinessDomainException {
    return getCFEntryValidUntil(stichtag);
}

@Override
public Date vortragGueltigAb(Date stichtag) throws BusinessDomainException {
    return getCFEntryValidFrom(stichtag);
}

@Override
public MultipleIncomeEnum marbMehrfachBezug() throws BusinessDomainException {
    MultipleIncomeEnum result = MultipleIncomeEnum.MIE_0_GRUNDSTELLUNG;
    if (getInsurance() != null) {
      result = getInsurance().getMultipleIncome();
    }
    return result;
  }

/**
 * Person groups come from marbPgs, so a missing insurance record gives 997 and thus false.
 */
@Override
public boolean isBehinderterMA() throws BusinessDomainException {
    // Personengruppen 107, 111 und 127
    if (marbPgs() != 107 && marbPgs() != 111 && marbPgs() != 127) {
      return false;
    }
    return true;
  }

@Override
public boolean isUebernahmePVZuschlag() throws BusinessDomainException {
    return getInsurance().getERPaysNISurcharge();
  }

@Override
public BigDecimal kvz() throws BusinessDomainException {
    // Zusatzbeitrag der Krankenkasse ab 2015
    BigDecimal kvz = BigDecimal.ZERO;
    // Zero before the cutoff or without an insurance record. With a KVdR fund and a KVdR start
    // date, the KVdR additional dues are used, which also runs the fund-change check; otherwise
    // the current fund's dues from the cached getHealthFundTP are used.
    if (DateHelper.afterOrEqual(mCalculationCase.getValidFrom(), new VDate(2015, 0, 1).getDate())) {
      Insurance insurance = getInsurance();
      if (insurance != null) {
        if (marbKrkKVdR() != null && insurance.getBeginKVDR() != null) {
          kvz = marbKrkBsZusatzbeitragKVdR();
        } else {
          HealthFundTP healthFundTP = getHealthFundTP();
          if (healthFundTP != null) {
            kvz = healthFundTP.getAdditionalDues();
          }
        }
        if (kvz == null) {
          kvz = BigDecimal.ZERO;
        }
      }
    }
    return kvz;
  }

@Override
public Date getValidFromKVdR(Date validFrom) {
    // Ab 2015 um zwei Monate zurückversetzt
    Date validFromKVdR = validFrom;
    // Calendar.add clamps the day to the target month's length. The first day of a month therefore
    // maps to the first day two months earlier, while a 31st may move to the 30th or to the end of
    // February. Dates before the cutoff pass through unchanged.
    if (DateHelper.afterOrEqual(validFrom, new VDate(2015, 0, 1).getDate())) {
      Calendar cal = Calendar.getInstance();
      cal.setTime(validFrom);
      cal.add(Calendar.MONTH, -2);
      validFromKVdR = cal.getTime();
    }
    return validFromKVdR;
  }

  @Override
  public boolean zvkAufrechnungJahresendeAustritt() throws BusinessDomainException {
    // Monatsweise Prüfung ab Jahresbeginn (bzw. Eintritt) bis zum Abrechnungsmonat
    Employee employee = mCalculationCase.getEmployee();
    Date berechnungsStartFirma =
        marbFirma().getCompanyFoundations(mValuePosition.getEffectiveFrom(), mValuePosition.getValidFrom())
          .getCalculationStart();
    Date ersterTagDesjahres = DateHelper.getFirstDayOfYear(mValuePosition.getValidFrom());
    // The month walk starts at the later of the first day of the year and the company's
    // calculation start, or at the entry date if that is later still.
    ersterTagDesjahres = DateHelper.before(ersterTagDesjahres, berechnungsStartFirma)
        ? berechnungsStartFirma
        : ersterTagDesjahres;
    Date eintritt = marbEintritt();
    Date suchDatum = 
           DateHelper.after(eintritt, ersterTagDesjahres) ? marbEintritt() : ersterTagDesjahres;

    // Walks month by month up to the last day of the value position's month. A missing tax or ZVK
    // record, tax bracket 6, or further insurance value 2 or 3 in any month returns false. If each
    // month passes, or the start already lies on or after that last day, the result is true.
    while (DateHelper.before(suchDatum, DateHelper.getLastDayOfMonth(mValuePosition.getValidFrom()))) {
      Tax tax = null;
      EEZVK eeZVK = null;
      try {
        tax = employee.getTax(mValuePosition.getEffectiveFrom(), suchDatum);
        eeZVK = employee.getEEZVK(mValuePosition.getEffectiveFrom(), suchDatum);
      } catch (BusinessDomainException e) {
        if (!FrameWorkExceptionMapper.isHistoryException(e)) {
          throw e;
        }
      } 
      if (tax == null) {
        return false;
      }
      if (tax.getTaxBracket() == 6) {
        return false;
      } 
      if (eeZVK == null) {
        return false;
      }
      FurtherInsuranceEnum furtherInsurance = eeZVK.getFurtherInsurance();
      switch (furtherInsurance.value()) {
        case 2:
        case 3:
          return false;
        default: 
          // prüfe nächsten Monat
          suchDatum = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(suchDatum));
      }
    }                                                             
    return true;
  }
  
@Override
public void setLohnsteuerberechnungDBA(boolean isLohnsteuerberechnungDBA) {
    mLohnsteuerberechnungDBA = isLohnsteuerberechnungDBA;
  }
  
@Override
public boolean isPGS122Geringverdiener() throws BusinessDomainException {
    // A PGS 122 period starting before the cutoff always counts. Otherwise the sum from
    // getBeitragspflichtigesEntgelt is compared with the limit from the global library, and a sum
    // equal to the limit still counts.
    boolean isGfB = false;
    // Vor 2020 gab es für PGS122 keine Begrenzung
    if (DateHelper.before(getBeginnPGS122(), new VDate(2020, 0, 1).getDate())) {
      isGfB = true;
    } else {
      // The global library comes from the globalLibraryImplFactory bean and is created with this
      // instance, so its limit is computed for the same value position and calculation case.
      GlobalLibraryImpl glLibraryImpl = 
        UtilitiesManager.getBean("globalLibraryImplFactory", 
                           IGlobalLibraryImplFactory.class).create(
                             mValuePosition, mCalculationCase, this);
      if (BigDecimalMapper.compareTo(getBeitragspflichtigesEntgelt(), 
                      glLibraryImpl.svGeringverdienerGrenze()) <= 0) {
        isGfB = true;
      }
    }
    return isGfB;
  }

  private Date getBeginnPGS122() throws BusinessDomainException {
    // The education history's begin date has priority. Without it, the insurance history is walked
    // backwards while the person group is 122, each step looking up the day before the current
    // record's validFrom, and the validFrom of the last such record becomes the start. If it is
    // still null, the calculation case's effectiveFrom is used.
    Date beginnPGS122 = null;
    Education education = marb().getEducationHistory()
                                  .getItemOrNull(mCalculationCase.getEffectiveFrom(), 
                                   mCalculationCase.getValidFrom());
    if (education != null) {
      beginnPGS122 = education.getDateOfBegin();
    } 
    if (beginnPGS122 == null) {
      Insurance insurance = getInsurance(mCalculationCase.getEffectiveFrom(), 
                                         mCalculationCase.getValidFrom());
      while (insurance != null && insurance.getPersonGroup() == 122) {
        beginnPGS122 = insurance.getValidFrom();
        insurance = getInsurance(mCalculationCase.getEffectiveFrom(), 
              DateHelper.yesterday(insurance.getValidFrom()));
      }
    }
    if (beginnPGS122 == null) {
      beginnPGS122 = mCalculationCase.getEffectiveFrom();
    }
    return beginnPGS122;
  }

  // Beitragspflichtiges Entgelt wird als Monatswert betrachtet.
  private BigDecimal getBeitragspflichtigesEntgelt() 
                          throws BusinessDomainException {
    BigDecimal entgelt = BigDecimal.ZERO;
    // Collects the calculation case's value positions that overlap the current value position's
    // validity at its effectiveFrom. The results of those with the four listed value type keys are
    // summed.
    ValuePosition[] vpArray = mCalculationCase.getValuePositionHistory()
                              .getItems(mValuePosition.getEffectiveFrom(), 
                                        mValuePosition.getEffectiveFrom(), 
                                         mValuePosition.getValidFrom(), 
                                         mValuePosition.getValidUntil());
    for (ValuePosition vp : vpArray) {
      if (vp.getValueType().getValueTypeKey() == 130510 ||
          vp.getValueType().getValueTypeKey() == 130610 ||
          vp.getValueType().getValueTypeKey() == 130620 ||
          vp.getValueType().getValueTypeKey() == 130640) {
        entgelt = entgelt.add(vp.getResult());
      }
    }
    return entgelt;
  }

  private Insurance getInsurance(Date effectiveDate, Date validDate) 
                throws BusinessDomainException {
    Insurance insurance = null;
    // Uncached lookup: a history exception becomes null, and any other BusinessDomainException
    // propagates.
    try {
      insurance = marb().getInsurance(effectiveDate, validDate);
    } catch (BusinessDomainException e) {
      if (!FrameWorkExceptionMapper.isHistoryException(e)) {
        throw e;
      }
    }
    return insurance;
  }

  // Beginn des KUG-Bezugs aus der zuständigen Agentur für Arbeit; ohne diese bleibt der
  // zuletzt ermittelte Wert erhalten.
  @Override
  public Date getBeginnKUG() throws BusinessDomainException {
    // Not guarded by a flag: each call queries the employment office again and overwrites the
    // field only when an office is found.
    GeneralEmploymentOffice geo = marb().getAppurtenantEmploymentOffice(mCalculationCase.getEffectiveFrom(),
                                                                        mCalculationCase.getValidFrom());
      if (geo != null) {
        mBeginnKUG = geo.getBeginKugBezug();
      }
    return mBeginnKUG;
  }
  
  // Wenn die PGS nicht in den Bereich "AVBGS bei voller Altersrente" fällt, dann
  // wird wenigstens eine Fehlermeldung generiert
  @Override
  public void checkAVBGSBeiAltersvollrentner(Date validFrom) 
      throws BusinessDomainException {
    // Zeiträume vor 01.01.2022 sind immer ungültig
    if ( DateHelper.afterOrEqual(
        validFrom,
        new VDate(2022, 0, 1).getDate())) {
      // Reads mInsurance directly, so getInsurance() must have run on this instance before. It
      // passes only from the cutoff on, for person groups of 900 and above or one of 105, 106,
      // 109, 110 and 190; any other case throws.
      if (mInsurance.getPersonGroup() < 900 && mInsurance.getPersonGroup() != 105
          && mInsurance.getPersonGroup() != 106 && mInsurance.getPersonGroup() != 109
          && mInsurance.getPersonGroup() != 110 && mInsurance.getPersonGroup() != 190) {
        throw EvaluationExceptionMapper.makeInvalidDuesGroupUI(validFrom);
      }
    } else {
      throw EvaluationExceptionMapper.makeInvalidDuesGroupUI(validFrom);
    }
  }

  // Anzahl der Kinder ohne das erste Kind
  @Override
  public BigDecimal anzahlKinderPVMinderung(Date validFrom) throws BusinessDomainException {
    BigDecimal anzahlKinder = marb().getEffectiveNumberOfChildrenForNI(
                                mCalculationCase.getEffectiveFrom(), 
                                validFrom);
    // The child count is reduced by one when it is at least one, so 3 children give 2 and 0 stays
    // 0.
    if (BigDecimalMapper.compareTo(anzahlKinder, BigDecimal.ONE) >= 0) {
      anzahlKinder = anzahlKinder.subtract(BigDecimal.ONE);
    }
    return anzahlKinder;
  }

  @Override
  public BigDecimal pVAbschlagKinder() throws BusinessDomainException {
    // Uses the calculation case's validFrom as the date.
    return pVAbschlagKinder(mCalculationCase.getValidFrom());
  }

  @Override
  public BigDecimal pVAbschlagKinder(Date validFrom) 
      throws BusinessDomainException {
    // Abschlag bei Kindern
    BigDecimal abschlag = BigDecimal.ZERO;
    BigDecimal anzahlKinder = anzahlKinderPVMinderung(validFrom);
    if (BigDecimalMapper.compareTo(anzahlKinder, BigDecimal.ZERO) > 0) {
      // Adds 0.25 per counted child, capped at ONE. For example, 3 children give 2 × 0.25 = 0.50,
      // and 6 children give 5 × 0.25 = 1.25, which is capped to 1.
      abschlag = anzahlKinder.multiply(BigDecimal.valueOf(25L, 2));
      if (BigDecimalMapper.compareTo(abschlag, BigDecimal.ONE) > 0) {
        abschlag = BigDecimal.ONE;
      }
    }
    return abschlag;
  }
  
  // Prüft, ob es sich um einen BUFDi-Rentner handelt.
  @Override
  public boolean isBufdi() {
    // Reads mInsurance directly, so getInsurance() must have loaded it first. Person group 123, or
    // an SI status key equal to the literal compared here, gives true.
    if (mInsurance.getPersonGroup() == 123) {
      return true;
    } else {
      SocialInsuranceStatus svStatus = mInsurance.getSIStatus();
      if (svStatus != null && StringMapper.equal(svStatus.getSIStatusKey(), "BFD Rentenbezug")) {
        return true;
      }
    }
    return false;
  }

}
