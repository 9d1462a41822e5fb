package com.dravodor.personnel.domain.evaluation.libraryimpl;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.employee.carriedforward.system.socialinsurance.EECarriedForwardSystemSI;
import com.dravodor.personnel.domain.employee.carriedforward.varpayment.EECarriedForwardVarPayment;
import com.dravodor.personnel.domain.employee.carriedforward.zvk.EECarriedForwardZVK;
import com.dravodor.personnel.domain.employee.dataera.EEDataERA;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.insurance.ChoiseOfDuesHIEnum;
import com.dravodor.personnel.domain.employee.insurance.ContributionScaleVHIEnum;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.employee.scalepayment.ScalePaymentTP;
import com.dravodor.personnel.domain.employee.tax.Tax;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.employee.work.EEWork;
import com.dravodor.personnel.domain.employee.zvk.EEZVK;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

/**
 * Gives the evaluation employee data for one value position and calculation case. Most values are
 * loaded lazily once and cached together with a load flag, so one instance belongs to a single
 * calculation.
 */
public class EmployeeLibraryImpl implements EmployeeLibrary {

    //Null und Zahlen
    private static final BigDecimal SIEBEN = BigDecimal.valueOf(7);
    private static final BigDecimal ZWOELF = BigDecimal.valueOf(12);
    private static final BigDecimal DREISSIG = BigDecimal.valueOf(30);
    private static final BigDecimal EINHUNDERT = BigDecimal.valueOf(100);

    /**
     * Age at which the relief period starts; see getBeginnAltersentlastung.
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

    private int mAJahr;
    /** Loadflag */
    private boolean mAJahrLoaded = false;
    private BigDecimal mHinzur = BigDecimal.ZERO;
    private boolean mHinzurLoaded = false;
    private BigDecimal mJFreib = BigDecimal.ZERO;
    private boolean mJFreibLoaded = false;
    /** LZZ Freibetrag **/
    private BigDecimal mLZZFreib = BigDecimal.ZERO;
    /** Loadflag */
    private boolean mLZZFreibLoaded = false;
    private BigDecimal mJHinzu = BigDecimal.ZERO;
    private boolean mJHinzuLoaded = false;
    private BigDecimal mVBezS = BigDecimal.ZERO;
    private boolean mVBezSLoaded = false;
    private int mVJahr;
    /** Loadflag */
    private boolean mVJahrLoaded = false;
    /** WFUNDF **/
    private BigDecimal mWfundf = BigDecimal.ZERO;
    /** Loadflag */
    private boolean mWfundfLoaded = false;
    /** ZKF **/
    private BigDecimal mZkf = BigDecimal.ZERO;

    private BigDecimal mZMVB = BigDecimal.ZERO;
    private boolean mZMVBLoaded = false;

    private int lzz = 2;

    private boolean pauschaleSteuerErmittlung = false;

    /** Loadflag */
    private boolean mZkfLoaded = false;
    /** KUG Berechnung **/
    private boolean mKugBerechnung = false;
    private final boolean mBeginnKUGLoaded = false;
    private Date mBeginnKUG = null;

    /** KvLuft **/
    private BigDecimal mKvLuft = BigDecimal.ZERO;
    /** Loadflag */
    private boolean mKvLuftLoaded = false;

    private BigDecimal mPvLuft = BigDecimal.ZERO;
    /** Loadflag */
    private boolean mPvLuftLoaded = false;
    /** Is INS Insg Pflichtig? */
    private boolean mInsGPflichtig = false;
    private boolean mInsGPflichtigLoaded = false;

    /**
     * Variablen für die Steuerberechnung
     */
    private BigDecimal mFaktorF = BigDecimal.ONE;

    /**
     * EmployeeZVK
     */
    private boolean mEeZvkLoaded = false;
    private EEZVK mEEZVK;
    private boolean mEeCFZvkLoaded = false;
    private EECarriedForwardZVK[] mEECarriedForwardsZVK = null;

    private boolean pkpvLoaded = false;
    private BigDecimal mPkpv = BigDecimal.ZERO;
    private boolean pvzLoaded = false;
    private int mPvz = 0;
    private int mPkv = 0;
    private boolean pkvLoaded = false;
    private boolean faktorFLoaded = false;

    private ScalePaymentTP[] marbTarifdaten;
    private boolean marbTarifdatenLoaded = false;

    private boolean mEEWorkVMLoaded = false;
    private EEWork mEEWorkVM;

    private boolean mKiStLStJA = false;

    private HealthFundTP mHealthFundTP = null;
    private boolean mHealthFundTPLoaded = false;

    private boolean mLohnsteuerberechnungDBA = false;

    private boolean mEEDataERALoaded = false;
    private EEDataERA mEEDataERA = null;

    private boolean mHealthFundTPKVdRLoaded = false;
    private HealthFundTP mHealthFundTPKVdR = null;

    private boolean mKrKWechselInKVdR = false;

    /**
     * Der Konstruktor baut ein neues Evaluation Objekt auf.
     *
     * @param valuePosition Wertposition
     * @param calculationCase Berechnungsfall
     */
    public EmployeeLibraryImpl(ValuePosition valuePosition, CalculationCase calculationCase) {
        mValuePosition = valuePosition;
        mCalculationCase = calculationCase;
    }

    /** {@inheritDoc} */
    @Override
    public Date marbJournalisiertBis() throws BusinessDomainException {
        return this.mCalculationCase.getEmployee().getJournalizedUntil();
    }

    @Override
    public PCompany marbFirma() throws BusinessDomainException {
        return this.mCalculationCase.getEmployee().getPCompany();
    }

    @Override
    public int alter1() throws BusinessDomainException {

        int altersentlastung = 0;

        // Both DBA and flat-rate tax determination rule out age relief; otherwise the flag is 1
        // once the period start reaches the relief start.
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
        // Relief begins on the first day of the year after the 64th birthday, or on that birthday
        // itself when it falls on 1 January. Example: born 15 March 1960 gives 15 March 2024,
        // moved to 1 January 2025; born 1 January 1960 stays at 1 January 2024.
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
        return getCFEntryBruttoArbeitslohn(stichtag);
    }

    @Override
    public BigDecimal vortragErmBruttoArbeitslohn(Date stichtag) throws BusinessDomainException {
        return getCFEntryErmBruttoArbeitslohn(stichtag);
    }

    /**
     * Die einzubehaltende oder ermittelte Lohnsteuer des Vorjahrs
     */
    @Override
    public BigDecimal vortragLSt(Date stichtag) throws BusinessDomainException {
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
        return getCFAusschlussDurchVorAGLSTJA(stichtag);
    }

    /**
     * Das BBG-begrenzte Entgelt der KV des Vorjahrs
     */
    @Override
    public BigDecimal vortragSozialVersicherungKVEntgelt(Date stichtag) throws BusinessDomainException {
        return getCFSIKVEntgelt(stichtag);
    }

    /**
     * Die ermittelten Tage für die RV
     * des Vorjahrs
     */
    @Override
    public BigDecimal vortragSozialVersicherungRVTage(Date stichtag) throws BusinessDomainException {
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
        return getCFSISVTage(stichtag);
    }

    @Override
    public boolean vortragSozialVersicherungMKvorhanden(Date stichtag) throws BusinessDomainException {
        boolean result = false;
        EECarriedForwardSystemSI[] vortraege = marb().getEECarriedForwardSystemSI();
        // Only entries whose valid-from year is exactly the year before the key date count; an
        // empty array gives false.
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
        // Summed once per instance. The year of the first call's date decides, and later calls
        // with another date return the same cached sum.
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
        // Cached like the KV value; the first call's year decides for all later calls.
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
        return EECarriedForwardVarPayment.getEECarriedForwardVarPayments(mValuePosition.getEmployee(), validfrom, validuntil);
    }

    /** {@inheritDoc} */
    @Override
    public BigDecimal massgeblicherMonatsverdienst() throws BusinessDomainException {
        if (getTax() == null) {
            return BigDecimal.ZERO;
        }

        // Zero and null both give zero, so callers never receive null.
        if (!BigDecimalMapper.isZeroOrNull(mTax.getMonthlyEarnings())) {
            return mTax.getMonthlyEarnings();
        } else {
            return BigDecimal.ZERO;
        }
    }

    /** {@inheritDoc} */
    @Override
    public int taxacation() throws BusinessDomainException {

        if (getTax() == null) {
            return 0;
        }
        return mTax.getTaxacation().value();
    }

    /** {@inheritDoc} */
    @Override
    public boolean isDBA(Date validDate) throws BusinessDomainException {
        boolean isDBA = false;
        Tax tax = getTax();
        // DBA applies only when the certificate flag is set and the date lies inside the range.
        if (tax != null && tax.getCtfcDBAwoutTax()) {
            // A missing start or end date leaves the DBA range open on that side.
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
        if (mKugBerechnung) {
            // In a KUG calculation the reduced-benefit group is mapped to a tax bracket, skipping
            // 4: groups 1, 2, 3 map to 1, 2, 3, group 4 to 5, group 5 to 6. Any other group falls
            // back to the stored bracket.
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


        // The dangling else binds to the inner date test, not to the DBA test: with DBA set, mZkf
        // is never touched and keeps its last value; without DBA, a period from 2008 on with
        // flat-rate tax forces zero on every call while mZkfLoaded stays as it was.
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

                    // During a KUG calculation the child allowance is always zero, even if the tax
                    // data holds one.
                    if (mKugBerechnung) {
                        mZkf = BigDecimal.ZERO;
                    }
                }
            }
        } else {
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
        if (!BigDecimalMapper.isZeroOrNull(mTax.getPension())) {
            // The pension amount is passed on in hundredths of the currency unit, so 1234.56
            // becomes 123456.
            return mTax.getPension().movePointRight(2); // *100
        } else {
            return BigDecimal.ZERO;
        }
    }

    /** {@inheritDoc} */
    @Override
    public BigDecimal vbezs() throws BusinessDomainException {
        if (!mVBezSLoaded) {
            if (getTax() == null) {
                mVBezS = BigDecimal.ZERO;
            } else if (!BigDecimalMapper.isZeroOrNull(mTax.getBonusOfPension())) {
                // Cached after the first call and passed on in hundredths like vbezm; the setter
                // below overrides the cached value.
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
        mVBezS = vbezs;
    }

    /** {@inheritDoc} */
    @Override
    public BigDecimal zmvb() throws BusinessDomainException {
        if (!mZMVBLoaded) {
            mZMVBLoaded = true;

            // The months count is worked out only when lzz() is 1; any other lzz gives zero.
            if (lzz() == 1) {
                if (getTax().getStartDateOfPension() != null) {
                    // A pension start in an earlier year counts all 12 months; a start within the
                    // current year counts the months from it to the end of the period's month; a
                    // start on or after the last day of the year gives zero.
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
        mZMVB = zmvb;
    }

    /** {@inheritDoc} */
    @Override
    public int af() throws BusinessDomainException {
        int result = 0;
        // Only bracket 4 outside DBA can use the factor method. A non-zero percentage split is
        // stored in mFaktorF as a side effect, so faktorF() can return it before its own loading.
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
            // The load flag is set only outside DBA, so in DBA mode the factor is reset to zero on
            // every call. With no tax data the factor is 1.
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

        // Setting the factor explicitly marks it loaded, so a later faktorF() returns this value
        // and does not read the tax data again.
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
            // Marked when one of three cases holds: no KV contribution group with no scale and no
            // KVdR contribution, flat-rate insurance, or private KV with the reduced scale.
            // Employer-subsidy key 9 or flat-rate insurance gives 1, every other marked case gives
            // 2.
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

        // Contribution group 6 counts as flat-rate insured unless the taxation value is 0, 4 or 5.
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

            if (BigDecimalMapper.isZeroOrNull(marbBeitrPKPv())) {
                mPkpv = BigDecimal.ZERO;
            } else {
                // Scaled to hundredths and cut off toward zero, so 123.456 becomes 12345.
                mPkpv = marbBeitrPKPv().multiply(BigDecimal.valueOf(100)).setScale(0,
                        RoundingMode.DOWN);
            }
        }

        return mPkpv;
    }

}
