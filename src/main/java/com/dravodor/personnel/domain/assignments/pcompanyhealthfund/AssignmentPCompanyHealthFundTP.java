/*
 * Holds one dated version of a health fund's assignment to a company or plant: bank and IBAN data,
 * U1/U2 assessments, payment modes, dues accounts and an optional separate health fund address.
 * Load, save and delete go through AssignmentPCompanyHealthFundTPPersistencyManager, and each
 * getter calls requireLoaded before returning its field. checkAttributes runs the individual
 * checks in a fixed order, normalizing the IBAN and replacing the bank along the way, and stops at
 * the first BusinessDomainException. createNew and setData fill a version field by field, and
 * compareToOld raises the valuation flag when assessment or refund data change. Two static queries
 * fetch the versions valid at given effective and valid time points, with plant rows taking
 * precedence over company-wide rows for the same health fund.
 */
package com.dravodor.personnel.domain.assignments.pcompanyhealthfund;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.paymentbase.IbanCalculator;
import com.dravodor.interfaces.IPersonalAccount;
import com.dravodor.interfaces.ITaxCodeDE;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.assignmentcontact.AssignmentPCompanyHealthFundContact;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.mapper.AssignmentPCompanyHealthFundExceptionMapper;
import com.dravodor.personnel.domain.global.bank.Bank;
import com.dravodor.personnel.domain.global.bank.mapper.BankExceptionMapper;
import com.dravodor.personnel.domain.global.healthfund.Assessment;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.account.CompanyAccount;
import com.dravodor.personnel.domain.pcompany.mapper.PCompanyExceptionMapper;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.mapper.PlantExceptionMapper;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.basictypes.BankAccount;
import com.dravodor.personnel.framework.basictypes.Communication;
import com.dravodor.personnel.framework.basictypes.PostalAddress;
import com.dravodor.personnel.framework.basictypes.TypeOfBankTransferEnum;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.personnel.framework.personnelbasic.PersonnelBasic;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class AssignmentPCompanyHealthFundTP extends PersonnelTimedPersistenceObject
{

    /**
     * The constant is passed to every superclass constructor here; how it is used is decided in
     * PersonnelTimedPersistenceObject.
     */
    private static final int PRIORITY = 5;

    /**
     * Parent assignment of this version; domain keys, date limits, company lookups and the health
     * fund used by the checks all go through it. Only the two assignment constructors and the
     * setter set it; the objectID constructors leave it unset.
     */
    private AssignmentPCompanyHealthFund mAssignmentPCompanyHealthFund;
    private Bank mBank;
    private String mAccountNumber;
    private Communication mCommunication;
    /**
     * The three assessment fields use 0 for "none chosen"; checkAssessments treats any non-zero
     * value as a chosen assessment, and mAssessment2 is matched against the serial numbers of the
     * health fund's U2 assessments.
     */
    private int mAssessment1;
    private int mAssessment2;
    private int mAssessment3;
    /**
     * Mandatory in every case: checkDuesAccountNumber rejects null and null-strings.
     */
    private String mDuesAccountNumber;
    private boolean mHeadDuesValidation;
    private HealthFund mHealthFundOfCollection;
    private boolean mSignatureAtProof;
    /**
     * Changing this through its setter raises the valuation flag; setData and createNew assign it
     * directly without doing so.
     */
    private boolean mSettlementRefundAssessments;
    /**
     * Must belong to the same PCompany as the parent assignment; whether it must be set or left
     * empty depends on the assessments and on mTypeOfRefund (see checkAssessments).
     */
    private CompanyAccount mCompAccountForSettlementRefundAssessments;
    private ReportEnum mSocialInsuranceDuesReport;
    /**
     * A value() of 0 in this mode or in the KVdR mode makes checkPaymentModes demand a bank, a
     * dues account and, depending on the transfer types, an account number or IBAN.
     */
    private PaymentModeEnum mModeOfPaymentOfSocialInsuranceDues;
    /**
     * Both reason fields are limited to 40 characters by checkReasonForPayment.
     */
    private String mReasonOfSocialInsuranceDues;
    private ReportEnum mKVdRDuesReport;
    private PaymentModeEnum mModeOfPaymentOfKVdRDues;
    private String mReasonOfKVdRDues;
    /**
     * Required when either payment mode has value 0 and the company has no standard bank account;
     * forbidden when both payment modes are non-zero.
     */
    private CompanyAccount mCompAccountForSocialInsuranceAndKVdRDues;
    private String mEntryTextForAccounting;
    private String mEntryTextForCosting;
    /**
     * When true, the health fund name and address must be completely filled; when false, they must
     * be empty (see checkDiffAddress).
     */
    private boolean mDiffAddressHF;
    private String mNameOfHealthfund;
    private PostalAddress mAddress;
    /**
     * Stored trimmed and upper-cased once checkIban has run, because checkIban overwrites the
     * field in place.
     */
    private String mIban;
    /**
     * TOBTE_DTAUS in either transfer type requires an account number, and TOBTE_SEPA in either
     * requires an IBAN, but only when a payment mode has value 0.
     */
    private TypeOfBankTransferEnum mTypeOfBankTransferOfSocialInsuranceDues;
    private TypeOfBankTransferEnum mTypeOfBankTransferOfKVdRDues;
    private IPersonalAccount mPersonalAccount;
    private ITaxCodeDE mTaxCodeDE;
    /**
     * TORE_VERECHNUNG forbids a settlement company account when assessments are chosen;
     * compareToOld compares this field by value().
     */
    private TypeOfRefundEnum mTypeOfRefund;
    /** a SEPA direct debit mandate is to be issued to the health fund (DSAK block DBSL) */
    private boolean mSepaLastschriftmandatErteilen;

    /**
     * Creates a version of the given assignment with no object id; createNew uses this constructor
     * for its copy.
     */
    public AssignmentPCompanyHealthFundTP(AssignmentPCompanyHealthFund apaif)
    {
        super(PRIORITY);
        mAssignmentPCompanyHealthFund = apaif;
    }

    /**
     * Same as the single-argument constructor, but also forwards the readOnly flag to the base
     * class.
     */
    public AssignmentPCompanyHealthFundTP(AssignmentPCompanyHealthFund apaif, boolean readOnly)
    {
        super(PRIORITY, readOnly);
        mAssignmentPCompanyHealthFund = apaif;
    }

    /**
     * Builds a new instance for the object id on each call; no instance is cached or reused here.
     */
    public static AssignmentPCompanyHealthFundTP getAssignmentPCompanyHealthFundTP(String objectID)
    {
        return new AssignmentPCompanyHealthFundTP(objectID);
    }

    /**
     * Private, so callers must go through the static factory; the parent assignment is not set by
     * this constructor.
     */
    private AssignmentPCompanyHealthFundTP(String objectID)
    {
        super(PRIORITY, objectID);
    }

    /**
     * Addresses a specific stored version of the object by id and version number.
     */
    public AssignmentPCompanyHealthFundTP(String objectId, int version)
    {
        super(PRIORITY, objectId, version);
    }

    protected void load()
    {
        AssignmentPCompanyHealthFundTPPersistencyManager.load(this);
    }

    protected void saveImpl()
    {
        AssignmentPCompanyHealthFundTPPersistencyManager.save(this);
    }

    protected void deleteImpl()
    {
        AssignmentPCompanyHealthFundTPPersistencyManager.delete(this);
    }

    protected void destroyImpl()
    {
    }

    public String getClassName()
    {
        return getClass().getName();
    }

    /**
     * Appends this version's two start dates to the parent's key, for example parent key K gives
     * "K / <effectiveFrom> / <validFrom>", with the dates formatted by DateMapper.
     */
    public String getDomainKey()
    {
        requireLoaded();
        return mAssignmentPCompanyHealthFund.getDomainKey() + " / " + DateMapper.toString(mEffectiveFrom) + " / " + DateMapper.toString(mValidFrom);
    }

    /**
     * The order matters. checkDates may overwrite the effective date that checkHealthFund and
     * checkAssessments then use. checkIban normalizes mIban before orderBank reads it, and the
     * bank is replaced before checkPaymentModes requires one. Each check throws on its first
     * failure, so later checks and the bank replacement do not run.
     */
    public void checkAttributes() throws BusinessDomainException
    {
        getAssignmentPCompanyHealthFund().checkAttributes();
        checkDates();
        checkHealthFund();
        checkDuesAccountNumber();
        checkAssignmentCompanyAccount();
        checkAssessments();
        checkIban();
        // The bank returned by BankAccount.orderBank for the current bank and the already
        // normalized IBAN replaces the stored bank.
        setBank(BankAccount.orderBank(getBank(), getIban()));
        checkPaymentModes();
        checkReasonForPayment();
        checkDiffAddress();
        // Each contact linked to the parent assignment is checked in turn; the first failing
        // contact ends the whole check.
        for (AssignmentPCompanyHealthFundContact each : getAssignmentPCompanyHealthFund().getAssignmentPCompanyHealthFundContact())
        {
            each.getAssignmentContact().checkAttributes();
        }
        mCommunication.checkAttributes();
    }

    @Override
    public void checkDates() throws BusinessDomainException
    {
        super.checkDates();
        if (getAssignmentPCompanyHealthFund().getPlant() != null)
        {
            Date minValidFrom = getAssignmentPCompanyHealthFund().getPlant().getStartOfHistory();
            if (DateHelper.before(getValidFrom(), minValidFrom))
            {
                throw PlantExceptionMapper.makeStartHistoryBeforePlantFoundationValidFromDomainException("AssignmentPCompanyHealthFundTP.checkDates");
            }
        }
        else
        {
            Date minValidFrom = getAssignmentPCompanyHealthFund().getPCompany().getStartOfHistory();
            if (DateHelper.before(getValidFrom(), minValidFrom))
            {
                throw PCompanyExceptionMapper.makeStartHistoryBeforePCompanyFoundationValidFromDomainException("AssignmentPCompanyHealthFundTP.checkDates");
            }
        }
        // For an unsaved parent the effective date is forced to the system start, so this check
        // changes state that later checks in checkAttributes read.
        if (getAssignmentPCompanyHealthFund().isNew())
        {
            PersonnelBasic pb = PersonnelBasic.getPersonnelBasic();
            setEffectiveFrom(pb.getSystemStart());
        }
    }

    /**
     * Object ids are compared with StringMapper.equal; on a mismatch the exception text names both
     * the company's and the account's domain keys.
     */
    public void checkAssignmentCompanyAccount() throws BusinessDomainException
    {
        if (getCompanyAccountForSetlementRefundAssessments() != null)
        {
            if (!StringMapper.equal(getAssignmentPCompanyHealthFund().getPCompany().getObjectid(), getCompanyAccountForSetlementRefundAssessments().getPCompany().getObjectid()))
            {
                throw AssignmentPCompanyHealthFundExceptionMapper.makeCompanyAccountIsNotAssignedToTheCompanyDomainException("PCompany : " + getAssignmentPCompanyHealthFund().getPCompany().getDomainKey() + " / CompanyAccount : "
                        + getCompanyAccountForSetlementRefundAssessments().getDomainKey());
            }
        }
    }

    /**
     * An account number is required only when a bank is set; with no bank, any account number
     * passes.
     */
    public void checkAccountNumber() throws BusinessDomainException
    {
        if (getBank() != null)
        {
            if (StringMapper.isNullString(getAccountNumber()))
            {
                throw AssignmentPCompanyHealthFundExceptionMapper.makeAccountNumberMissingDomainException();
            }
        }
    }

    public void checkDuesAccountNumber() throws BusinessDomainException
    {
        if (StringMapper.isNullString(getDuesAccountNumber()))
        {
            throw AssignmentPCompanyHealthFundExceptionMapper.makeDuesAccountNumberMissingDomainException();
        }
    }

    /**
     * With any non-zero assessment, refund type TORE_VERECHNUNG forbids a settlement account.
     * Other refund types need either that account or a standard company bank account at this
     * version's dates. With all assessments zero, the account must be empty. After either branch,
     * a health fund that is not TOHF_LKK needs both assessment1 and assessment2. For example,
     * assessment1 1 and assessment2 0 on such a fund fails with input missing.
     */
    public void checkAssessments() throws BusinessDomainException
    {
        if (getAssessment1() != 0 || getAssessment2() != 0 || getAssessment3() != 0)
        {
            if (getTypeOfRefund() == TypeOfRefundEnum.TORE_VERECHNUNG)
            {
                if (getCompanyAccountForSetlementRefundAssessments() != null)
                {
                    throw AssignmentPCompanyHealthFundExceptionMapper.makeCompanyAccountForSetlementRefundAssessmentsFalseDomainException();
                }
            }
            else
            {
                if (getCompanyAccountForSetlementRefundAssessments() == null)
                {
                    // Counts the company's standard bank accounts valid at this version's
                    // effective and valid dates; a count of zero or less means no fallback exists.
                    long rowCount = CompanyAccount.existsStandardBankAccount(getAssignmentPCompanyHealthFund().getPCompany(), getEffectiveFrom(), getValidFrom());
                    if (rowCount <= 0 && getCompanyAccountForSetlementRefundAssessments() == null)
                    {
                        throw AssignmentPCompanyHealthFundExceptionMapper.makeCompanyAccountForSetlementRefundAssessmentsMissingDomainException();
                    }
                }
            }
            if (getAssessment2() != 0)
            {
                // The U2 assessments come from the health fund version at this version's effective
                // and valid dates; null entries are skipped, and a serial number with no match
                // passes.
                Assessment[] assessments = getAssignmentPCompanyHealthFund().getHealthFund().getHealthFundTP(mEffectiveFrom, mValidFrom).getAssessmentsU2();
                for (int i = 0; i < assessments.length; i++)
                {
                    if (assessments[i] != null)
                    {
                        if (assessments[i].getSerialNumber() == getAssessment2())
                        {
                            // Only a refund percentage strictly above 100 fails: 100 passes, 100.5
                            // throws.
                            if (BigDecimalMapper.compareTo(assessments[i].getRefundPercentage(), BigDecimal.valueOf(100)) > 0)
                            {
                                throw AssignmentPCompanyHealthFundExceptionMapper.makeRefundPercentageFalseDomainException();
                            }
                        }
                    }
                }
            }
        }
        else
        {
            if (getCompanyAccountForSetlementRefundAssessments() != null)
            {
                throw AssignmentPCompanyHealthFundExceptionMapper.makeAssessmentsMissingDomainException();
            }
        }
        // This step runs whatever the assessment branch decided, so a non-LKK fund with all
        // assessments zero fails here.
        HealthFund healthFund = mAssignmentPCompanyHealthFund.getHealthFund();
        HealthFundTP hfTp = null;
        // An unsaved health fund is read at VDate's maximum date on both time axes; a saved one
        // uses its active version.
        if (healthFund.isNew())
        {
            hfTp = healthFund.getHealthFundTP(VDate.getDateMax(), VDate.getDateMax());
        }
        else
        {
            hfTp = healthFund.getActiveHealthFundTP();
        }
        if (hfTp.getTypeOfHealthFundEnum() != TypeOfHealthFundEnum.TOHF_LKK && (getAssessment1() == 0 || getAssessment2() == 0))
        {
            throw FrameWorkExceptionMapper.makeInputIsMissingDomainException("U1-Erstattung/-Umlage und U2-Erstattung/- Umlage");
        }
    }

    public void checkPaymentModes() throws BusinessDomainException
    {
        // The two outer conditions here are complementary: the first covers any mode with value 0,
        // and the second covers both modes non-zero, so exactly one of them applies.
        if (getModeOfPaymentOfSocialInsurance().value() == 0 || getModeOfPaymentOfKVdR().value() == 0)
        {
            if (getCompanyAccountForSocialInsuranceAndKVdRDues() == null)
            {
                long rowCount = CompanyAccount.existsStandardBankAccount(getAssignmentPCompanyHealthFund().getPCompany(), getEffectiveFrom(), getValidFrom());
                if (rowCount <= 0 && getCompanyAccountForSocialInsuranceAndKVdRDues() == null)
                {
                    throw AssignmentPCompanyHealthFundExceptionMapper.makeCompanyAccountForSocialInsuranceAndKVdRDuesMissingDomainException();
                }
            }
            // The bank is checked after the company account, so a missing account is reported
            // before a missing bank.
            if (getBank() == null)
            {
                throw AssignmentPCompanyHealthFundExceptionMapper.makeBankMissingDomainException();
            }
            // For example, social insurance transfer TOBTE_DTAUS with KVdR transfer TOBTE_SEPA
            // requires both an account number and an IBAN.
            if ((getTypeOfBankTransferOfSocialInsuranceDues() == TypeOfBankTransferEnum.TOBTE_DTAUS) || (getTypeOfBankTransferOfKVdRDues() == TypeOfBankTransferEnum.TOBTE_DTAUS))
            {
                if (StringMapper.isNullString(getAccountNumber()))
                {
                    throw BankExceptionMapper.makeAccountNumberMissingDomainException();
                }
            }
            if ((getTypeOfBankTransferOfSocialInsuranceDues() == TypeOfBankTransferEnum.TOBTE_SEPA) || (getTypeOfBankTransferOfKVdRDues() == TypeOfBankTransferEnum.TOBTE_SEPA))
            {
                if (StringMapper.isNullString(getIban()))
                {
                    throw BankExceptionMapper.makeIBANMissingDomainException();
                }
            }
        }
        // With both modes non-zero no dues are paid from a company account, so a set account is
        // rejected.
        if (getModeOfPaymentOfSocialInsurance().value() != 0 && getModeOfPaymentOfKVdR().value() != 0)
        {
            if (getCompanyAccountForSocialInsuranceAndKVdRDues() != null)
            {
                throw AssignmentPCompanyHealthFundExceptionMapper.makeCompanyAccountForSocialInsuranceAndKVdRDuesFalseDomainException();
            }
        }
    }

    /**
     * Null and StringMapper null-strings both count as empty. With the flag set, the name,
     * address, city, postal code and street are checked in that order, and every gap raises the
     * same exception. With the flag clear, a null address passes, but any filled part raises the
     * "exist" exception.
     */
    public void checkDiffAddress() throws BusinessDomainException
    {
        if (getDiffAddressHF())
        {
            if (getNameOfHealthfund() == null || StringMapper.isNullString(getNameOfHealthfund()))
            {
                throw AssignmentPCompanyHealthFundExceptionMapper.makePartsOfAddressMissingDomainException();
            }
            if (getAddress() == null)
            {
                throw AssignmentPCompanyHealthFundExceptionMapper.makePartsOfAddressMissingDomainException();
            }
            if (getAddress().getCity() == null || StringMapper.isNullString(getAddress().getCity()))
            {
                throw AssignmentPCompanyHealthFundExceptionMapper.makePartsOfAddressMissingDomainException();
            }
            if (getAddress().getPostalCode() == null || StringMapper.isNullString(getAddress().getPostalCode()))
            {
                throw AssignmentPCompanyHealthFundExceptionMapper.makePartsOfAddressMissingDomainException();
            }
            if (getAddress().getStreet() == null || StringMapper.isNullString(getAddress().getStreet()))
            {
                throw AssignmentPCompanyHealthFundExceptionMapper.makePartsOfAddressMissingDomainException();
            }
        }
        else
        {
            if ((getNameOfHealthfund() != null) && !StringMapper.isNullString(getNameOfHealthfund()))
            {
                throw AssignmentPCompanyHealthFundExceptionMapper.makePartsOfAddressExistDomainException();
            }
            if (getAddress() != null)
            {
                if ((getAddress().getCity() != null) && !StringMapper.isNullString(getAddress().getCity()))
                {
                    throw AssignmentPCompanyHealthFundExceptionMapper.makePartsOfAddressExistDomainException();
                }
                if ((getAddress().getPostalCode() != null) && !StringMapper.isNullString(getAddress().getPostalCode()))
                {
                    throw AssignmentPCompanyHealthFundExceptionMapper.makePartsOfAddressExistDomainException();
                }
                if ((getAddress().getStreet() != null) && !StringMapper.isNullString(getAddress().getStreet()))
                {
                    throw AssignmentPCompanyHealthFundExceptionMapper.makePartsOfAddressExistDomainException();
                }
            }
        }
    }

    /**
     * Builds an unsaved copy bound to the same parent, with every field including the four dates.
     * Object fields are assigned by reference, so the copy shares the Bank, Communication,
     * PostalAddress and account instances with this version. The getters call requireLoaded on the
     * source first.
     */
    public PersonnelTimedPersistenceObject createNew()
    {
        AssignmentPCompanyHealthFundTP result = new AssignmentPCompanyHealthFundTP(getAssignmentPCompanyHealthFund());
        result.mEffectiveFrom = getEffectiveFrom();
        result.mEffectiveUntil = getEffectiveUntil();
        result.mValidFrom = getValidFrom();
        result.mValidUntil = getValidUntil();
        result.mBank = getBank();
        result.mAccountNumber = getAccountNumber();
        result.mCommunication = getCommunication();
        result.mAssessment1 = getAssessment1();
        result.mAssessment2 = getAssessment2();
        result.mAssessment3 = getAssessment3();
        result.mDuesAccountNumber = getDuesAccountNumber();
        result.mHeadDuesValidation = getHeadDuesValidation();
        result.mHealthFundOfCollection = getHealthFundOfCollection();
        result.mSignatureAtProof = getSignatureAtProof();
        result.mSettlementRefundAssessments = getSettlementRefundAssessments();
        result.mCompAccountForSettlementRefundAssessments = getCompanyAccountForSetlementRefundAssessments();
        result.mSocialInsuranceDuesReport = getSocialInsuranceDuesReport();
        result.mModeOfPaymentOfSocialInsuranceDues = getModeOfPaymentOfSocialInsurance();
        result.mReasonOfSocialInsuranceDues = getReasonOfSocialInsuranceDues();
        result.mKVdRDuesReport = getKVdRDuesReport();
        result.mModeOfPaymentOfKVdRDues = getModeOfPaymentOfKVdR();
        result.mReasonOfKVdRDues = getReasonOfKVdRDues();
        result.mCompAccountForSocialInsuranceAndKVdRDues = getCompanyAccountForSocialInsuranceAndKVdRDues();
        result.mEntryTextForAccounting = getEntryTextForAccounting();
        result.mEntryTextForCosting = getEntryTextForCosting();
        result.mDiffAddressHF = getDiffAddressHF();
        result.mNameOfHealthfund = getNameOfHealthfund();
        result.mAddress = getAddress();
        result.mIban = getIban();
        result.mTypeOfBankTransferOfSocialInsuranceDues = getTypeOfBankTransferOfSocialInsuranceDues();
        result.mTypeOfBankTransferOfKVdRDues = getTypeOfBankTransferOfKVdRDues();
        result.mPersonalAccount = getPersonalAccount();
        result.mTaxCodeDE = getTaxCodeDE();
        result.mTypeOfRefund = getTypeOfRefund();
        result.mSepaLastschriftmandatErteilen = getSepaLastschriftmandatErteilen();
        return result;
    }

    /**
     * Assigns the data object's values straight to the fields, so unlike
     * setSettlementOfRefundAssessments it never raises the valuation flag.
     */
    public void setData(AssignmentPCompanyHealthFundTPData data)
    {
        mEffectiveFrom = data.getEffectiveFrom();
        mEffectiveUntil = data.getEffectiveUntil();
        mValidFrom = data.getValidFrom();
        mValidUntil = data.getValidUntil();
        mBank = data.getBank();
        mAccountNumber = data.getAccountNumber();
        mCommunication = data.getCommunication();
        mAssessment1 = data.getAssessment1();
        mAssessment2 = data.getAssessment2();
        mAssessment3 = data.getAssessment3();
        mDuesAccountNumber = data.getDuesAccountNumber();
        mHeadDuesValidation = data.getHeadDuesValidation();
        mHealthFundOfCollection = data.getHealthFundOfCollection();
        mSignatureAtProof = data.getSignatureAtProof();
        mSettlementRefundAssessments = data.getSettlementRefundAssessments();
        mCompAccountForSettlementRefundAssessments = data.getCompanyAccountForSetlementRefundAssessments();
        mSocialInsuranceDuesReport = data.getSocialInsuranceDuesReport();
        mModeOfPaymentOfSocialInsuranceDues = data.getModeOfPaymentOfSocialInsurance();
        mReasonOfSocialInsuranceDues = data.getReasonOfSocialInsuranceDues();
        mKVdRDuesReport = data.getKVdRDuesReport();
        mModeOfPaymentOfKVdRDues = data.getModeOfPaymentOfKVdR();
        mReasonOfKVdRDues = data.getReasonOfKVdRDues();
        mCompAccountForSocialInsuranceAndKVdRDues = data.getCompanyAccountForSocialInsuranceAndKVdRDues();
        mEntryTextForAccounting = data.getEntryTextForAccounting();
        mEntryTextForCosting = data.getEntryTextForCosting();
        mDiffAddressHF = data.getDiffAddressHF();
        mNameOfHealthfund = data.getNameOfHealthfund();
        mAddress = data.getAddress();
        mIban = data.getIban();
        mTypeOfBankTransferOfSocialInsuranceDues = data.getTypeOfBankTransferOfSocialInsuranceDues();
        mTypeOfBankTransferOfKVdRDues = data.getTypeOfBankTransferOfKVdRDues();
        mPersonalAccount = data.getPersonalAccount();
        mTaxCodeDE = data.getTaxCodeDE();
        mTypeOfRefund = data.getTypeOfRefund();
    }

    public AssignmentPCompanyHealthFund getAssignmentPCompanyHealthFund()
    {
        requireLoaded();
        return mAssignmentPCompanyHealthFund;
    }

    public void setAssignmentPCompanyHealthFund(AssignmentPCompanyHealthFund apaif)
    {
        mAssignmentPCompanyHealthFund = apaif;
    }

    public Bank getBank()
    {
        requireLoaded();
        return mBank;
    }

    public void setBank(Bank bank)
    {
        mBank = bank;
    }

    public String getAccountNumber()
    {
        requireLoaded();
        return mAccountNumber;
    }

    public void setAccountNumber(String accountNumber)
    {
        mAccountNumber = accountNumber;
    }

    public Communication getCommunication()
    {
        requireLoaded();
        return mCommunication;
    }

    public void setCommunication(Communication communication)
    {
        mCommunication = communication;
    }

    public int getAssessment1()
    {
        requireLoaded();
        return mAssessment1;
    }

    public void setAssessment1(int assessment1)
    {
        mAssessment1 = assessment1;
    }

    public int getAssessment2()
    {
        requireLoaded();
        return mAssessment2;
    }

    public void setAssessment2(int assessment2)
    {
        mAssessment2 = assessment2;
    }

    public int getAssessment3()
    {
        requireLoaded();
        return mAssessment3;
    }

    public void setAssessment3(int assessment3)
    {
        mAssessment3 = assessment3;
    }

    public String getDuesAccountNumber()
    {
        requireLoaded();
        return mDuesAccountNumber;
    }

    public void setDuesAccountNumber(String duesAccountNumber)
    {
        mDuesAccountNumber = duesAccountNumber;
    }

    public boolean getHeadDuesValidation()
    {
        requireLoaded();
        return mHeadDuesValidation;
    }

    public void setHeadDuesValidation(boolean headDuesValidation)
    {
        mHeadDuesValidation = headDuesValidation;
    }

    public HealthFund getHealthFundOfCollection()
    {
        requireLoaded();
        return mHealthFundOfCollection;
    }

    public void setHealthFundOfCollection(HealthFund hf)
    {
        mHealthFundOfCollection = hf;
    }

    public boolean getSignatureAtProof()
    {
        requireLoaded();
        return mSignatureAtProof;
    }

    public void setSignaturAtProof(boolean sap)
    {
        mSignatureAtProof = sap;
    }

    public boolean getSettlementRefundAssessments()
    {
        requireLoaded();
        return mSettlementRefundAssessments;
    }

    /**
     * The valuation flag is raised only on an actual change and is never cleared here; setting the
     * same value twice leaves the flag untouched.
     */
    public void setSettlementOfRefundAssessments(boolean settlementOfRefundAssessments)
    {
        if (mSettlementRefundAssessments != settlementOfRefundAssessments)
        {
            setValuateNeeded(true);
        }
        mSettlementRefundAssessments = settlementOfRefundAssessments;
    }

    public CompanyAccount getCompanyAccountForSetlementRefundAssessments()
    {
        requireLoaded();
        return mCompAccountForSettlementRefundAssessments;
    }

    public void setCompAccountForSettlementRefundAssessments(CompanyAccount account)
    {
        mCompAccountForSettlementRefundAssessments = account;
    }

    public ReportEnum getSocialInsuranceDuesReport()
    {
        requireLoaded();
        return mSocialInsuranceDuesReport;
    }

    public void setSocialInsuranceDuesReport(ReportEnum report)
    {
        mSocialInsuranceDuesReport = report;
    }

    public PaymentModeEnum getModeOfPaymentOfSocialInsurance()
    {
        requireLoaded();
        return mModeOfPaymentOfSocialInsuranceDues;
    }

    public void setModeOfPaymentOfSocialInsurance(PaymentModeEnum mode)
    {
        mModeOfPaymentOfSocialInsuranceDues = mode;
    }

    public String getReasonOfSocialInsuranceDues()
    {
        requireLoaded();
        return mReasonOfSocialInsuranceDues;
    }

    public void setReasonOfSocialInsuranceDues(String reason)
    {
        mReasonOfSocialInsuranceDues = reason;
    }

    public ReportEnum getKVdRDuesReport()
    {
        requireLoaded();
        return mKVdRDuesReport;
    }

    public void setKVdRDuesReport(ReportEnum report)
    {
        mKVdRDuesReport = report;
    }

    public PaymentModeEnum getModeOfPaymentOfKVdR()
    {
        requireLoaded();
        return mModeOfPaymentOfKVdRDues;
    }

    public void setModeOfPaymentOfKVdR(PaymentModeEnum mode)
    {
        mModeOfPaymentOfKVdRDues = mode;
    }

    public String getReasonOfKVdRDues()
    {
        requireLoaded();
        return mReasonOfKVdRDues;
    }

    public void setReasonOfKVdRDues(String reason)
    {
        mReasonOfKVdRDues = reason;
    }

    public CompanyAccount getCompanyAccountForSocialInsuranceAndKVdRDues()
    {
        requireLoaded();
        return mCompAccountForSocialInsuranceAndKVdRDues;
    }

    public void setCompAccountForSocialInsuranceAndKVdRDues(CompanyAccount account)
    {
        mCompAccountForSocialInsuranceAndKVdRDues = account;
    }

    public String getEntryTextForAccounting()
    {
        requireLoaded();
        return mEntryTextForAccounting;
    }

    public void setEntryTextForAccounting(String text)
    {
        mEntryTextForAccounting = text;
    }

    public String getEntryTextForCosting()
    {
        requireLoaded();
        return mEntryTextForCosting;
    }

    public void setEntryTextForCosting(String text)
    {
        mEntryTextForCosting = text;
    }

    public boolean getDiffAddressHF()
    {
        requireLoaded();
        return mDiffAddressHF;
    }

    public void setDiffAddressHF(boolean b)
    {
        mDiffAddressHF = b;
    }

    public String getNameOfHealthfund()
    {
        requireLoaded();
        return mNameOfHealthfund;
    }

    public void setNameOfHealthfund(String text)
    {
        mNameOfHealthfund = text;
    }

    public PostalAddress getAddress()
    {
        requireLoaded();
        return mAddress;
    }

    public void setAddress(PostalAddress pa)
    {
        mAddress = pa;
    }

    public String getIban()
    {
        requireLoaded();
        return mIban;
    }

    public void setIban(String iban)
    {
        mIban = iban;
    }

    public TypeOfBankTransferEnum getTypeOfBankTransferOfSocialInsuranceDues()
    {
        requireLoaded();
        return mTypeOfBankTransferOfSocialInsuranceDues;
    }

    public void setTypeOfBankTransferOfSocialInsuranceDues(TypeOfBankTransferEnum typeOfBankTransferOfSocialInsuranceDues)
    {
        this.mTypeOfBankTransferOfSocialInsuranceDues = typeOfBankTransferOfSocialInsuranceDues;
    }

    public TypeOfBankTransferEnum getTypeOfBankTransferOfKVdRDues()
    {
        requireLoaded();
        return mTypeOfBankTransferOfKVdRDues;
    }

    public void setTypeOfBankTransferOfKVdRDues(TypeOfBankTransferEnum typeOfBankTransferOfKVdRDues)
    {
        this.mTypeOfBankTransferOfKVdRDues = typeOfBankTransferOfKVdRDues;
    }

    public IPersonalAccount getPersonalAccount()
    {
        requireLoaded();
        return mPersonalAccount;
    }

    public void setPersonalAccount(IPersonalAccount personalAccount)
    {
        mPersonalAccount = personalAccount;
    }

    public ITaxCodeDE getTaxCodeDE()
    {
        requireLoaded();
        return mTaxCodeDE;
    }

    public void setTaxCodeDE(ITaxCodeDE taxCodeDE)
    {
        this.mTaxCodeDE = taxCodeDE;
    }

    public TypeOfRefundEnum getTypeOfRefund()
    {
        requireLoaded();
        return mTypeOfRefund;
    }

    public void setTypeOfRefund(TypeOfRefundEnum typeOfRefund)
    {
        mTypeOfRefund = typeOfRefund;
    }

    public boolean getSepaLastschriftmandatErteilen()
    {
        requireLoaded();
        return mSepaLastschriftmandatErteilen;
    }

    public void setSepaLastschriftmandatErteilen(boolean sepaLastschriftmandatErteilen)
    {
        mSepaLastschriftmandatErteilen = sepaLastschriftmandatErteilen;
    }

    /**
     * A null old version means there is nothing to compare. Otherwise the first difference in
     * assessment1, assessment2, assessment3 or the refund type's value() raises the valuation flag
     * and returns, since one flag is enough. Differences in other fields, or no difference at all,
     * leave the flag as it was.
     */
    public void compareToOld(AssignmentPCompanyHealthFundTP old)
    {
        if (old == null)
        {
            return;
        }
        if (old.getAssessment1() != mAssessment1)
        {
            setValuateNeeded(true);
            return;
        }
        if (old.getAssessment2() != mAssessment2)
        {
            setValuateNeeded(true);
            return;
        }
        if (old.getAssessment3() != mAssessment3)
        {
            setValuateNeeded(true);
            return;
        }
        if(old.getTypeOfRefund().value() != mTypeOfRefund.value())
    	{
        	setValuateNeeded(true);
            return;
    	}
    }

    /**
     * Selects versions whose effective range contains effectiveTimePoint and whose valid range
     * contains validTimePoint, both ends inclusive, narrowed by the optional filter. When plant
     * rows exist, company-wide rows are added only for health funds without a plant row. For
     * example, plant rows for funds A and B plus company rows for A and C give plant A, plant B,
     * company C.
     */
    public static AssignmentPCompanyHealthFundTP[] getAssignmentHealthFundTPs(PCompany pc, Plant plant, Criterion filter, Date effectiveTimePoint, Date validTimePoint)
    {
        AssignmentPCompanyHealthFundTP[] assiHFForPlant = new AssignmentPCompanyHealthFundTP[0];
        AssignmentPCompanyHealthFundTP[] assiHF = new AssignmentPCompanyHealthFundTP[0];
        Criterion filters = Restrictions.conjunction(new Criterion[]
                {
                        Restrictions.le("effectivefrom", DateMapper.toString(effectiveTimePoint)),
                        Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveTimePoint)),
                        Restrictions.le("validfrom", DateMapper.toString(validTimePoint)),
                        Restrictions.ge("validuntil", DateMapper.toString(validTimePoint))
                });
        if (filter != null)
        {
            filters = Restrictions.and(filters, filter);
        }
        if (plant != null)
        {
            // Plant rows are looked up only when a plant is given, and they must also match the
            // company.
            assiHFForPlant = AssignmentPCompanyHealthFundTPPersistencyManager.queryAll(null, Restrictions
                    .conjunction(new Criterion[]
                            {
                                    filters,
                                    Restrictions.eq("oidPCompany", pc.getObjectid()),
                                    Restrictions.eq("oidPlant", plant.getObjectid())
                            }));
        }
        // Company-wide rows are loaded here when there is no plant or the plant has no rows;
        // otherwise the query below replaces this one.
        if (plant == null || assiHFForPlant.length == 0)
        {
            assiHF = AssignmentPCompanyHealthFundTPPersistencyManager.queryAll(null, Restrictions.conjunction(new Criterion[]
                    {
                            filters,
                            Restrictions.eq("oidPCompany", pc.getObjectid()),
                            Restrictions.isNull("oidPlant")
                    }));
        }
        if (assiHFForPlant.length > 0)
        {
            // Plant assignments take precedence; add company-wide assignments only for the remaining health funds
            String[] oids = new String[assiHFForPlant.length];
            for (int i = 0; i < assiHFForPlant.length; i++)
            {
                // Collects the health fund id of each plant row so that company-wide rows for
                // those funds can be excluded.
                oids[i] = assiHFForPlant[i].getAssignmentPCompanyHealthFund().getHealthFund().getObjectid();
            }
            assiHF = AssignmentPCompanyHealthFundTPPersistencyManager.queryAll(null, Restrictions.conjunction(new Criterion[]
                    {
                            filters,
                            Restrictions.eq("oidPCompany", pc.getObjectid()),
                            Restrictions.not(Restrictions.in("oidhealthfundroot", oids)),
                            Restrictions.isNull("oidplant")
                    }));
            // Plant rows come first in the returned array, followed by the remaining company-wide
            // rows.
            List<AssignmentPCompanyHealthFundTP> list = new ArrayList<AssignmentPCompanyHealthFundTP>();
            list.addAll(Arrays.asList(assiHFForPlant));
            list.addAll(Arrays.asList(assiHF));
            assiHF = new AssignmentPCompanyHealthFundTP[list.size()];
            assiHF = list.toArray(assiHF);
        }
        return assiHF;
    }

    /**
     * Unlike getAssignmentHealthFundTPs, this returns plant and company-wide versions of the
     * company together, with no precedence between them; the optional filter is added to the same
     * conjunction.
     */
    public static AssignmentPCompanyHealthFundTP[] getAllAssignmentHealthFundTPs(PCompany pc, Criterion filter, Date effectiveTimePoint, Date validTimePoint)
    {
        Junction filters = Restrictions.conjunction(new Criterion[]
                {
                        Restrictions.le("effectivefrom", DateMapper.toString(effectiveTimePoint)),
                        Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveTimePoint)),
                        Restrictions.le("validfrom", DateMapper.toString(validTimePoint)),
                        Restrictions.ge("validuntil", DateMapper.toString(validTimePoint)),
                        Restrictions.eq("oidPCompany", pc.getObjectid())
                });
        if (filter != null)
        {
            filters.add(filter);
        }
        AssignmentPCompanyHealthFundTP[] assiHF = new AssignmentPCompanyHealthFundTP[0];
        assiHF = AssignmentPCompanyHealthFundTPPersistencyManager.queryAll(null, filters);
        return assiHF;
    }

    /**
     * Each reason may be at most 40 characters: 40 passes, 41 throws. Null or empty reasons are
     * skipped, and the KVdR reason is checked before the social insurance reason with the same
     * exception.
     */
    public void checkReasonForPayment() throws BusinessDomainException
    {
        if (!StringMapper.isNullString(mReasonOfKVdRDues))
        {
            if (mReasonOfKVdRDues.length() > 40)
            {
                throw FrameWorkExceptionMapper.makeReasonForPaymentToLongDomainException();
            }
        }
        if (!StringMapper.isNullString(mReasonOfSocialInsuranceDues))
        {
            if (mReasonOfSocialInsuranceDues.length() > 40)
            {
                throw FrameWorkExceptionMapper.makeReasonForPaymentToLongDomainException();
            }
        }
    }

    /**
     * The lookup result is discarded; this check passes only if fetching the health fund version
     * for this version's effective and valid dates returns without throwing.
     */
    public void checkHealthFund() throws BusinessDomainException
    {
        getAssignmentPCompanyHealthFund().getHealthFund().getHealthFundTP(mEffectiveFrom, mValidFrom);
    }

    /**
     * Unlike getDomainKey, this omits the dates, so every version of one assignment shares this
     * key.
     */
    public String getRootDomainKey()
    {
        return getAssignmentPCompanyHealthFund().getDomainKey();
    }

    public String getNaturalLanguageClassName()
    {
        return "Zuordnung Firma/BetriebsstÃ¤tte Krankenkasse";
    }

    /**
     * Trims and upper-cases mIban in place, so "  ab12 " becomes "AB12", and that normalized value
     * is what gets saved later. Only a non-empty result is validated by IbanCalculator.checkIBAN;
     * failing it throws the invalid IBAN exception.
     */
    private void checkIban() throws BusinessDomainException
    {
        if (mIban != null)
        {
            mIban = StringMapper.toUpperCase(mIban.trim());
        }

        if (!StringMapper.isNullString(mIban))
        {
            if (!IbanCalculator.checkIBAN(mIban))
            {
                throw FrameWorkExceptionMapper.makeInvalidIbanDomainException();
            }
        }
    }
}
