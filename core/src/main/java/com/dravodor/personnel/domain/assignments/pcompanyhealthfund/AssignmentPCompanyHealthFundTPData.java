/*
 * Carries the stored values of one health fund assignment period as a single immutable object. The
 * constructor takes them all in field order, and each getter hands back its field unchanged.
 * Besides the bounds on the effective and validity axes, it holds bank details and three
 * assessments. For social insurance dues and KVdR dues it holds parallel sets of report, payment
 * mode, reason, company account use and bank transfer type. It also holds texts, a name and
 * address, and account, tax code and refund references. Nothing is checked or defaulted, so nulls
 * pass through exactly as given.
 */
package com.dravodor.personnel.domain.assignments.pcompanyhealthfund;

import com.dravodor.personnel.framework.basictypes.PostalAddress;
import com.dravodor.interfaces.IPersonalAccount;
import com.dravodor.interfaces.ITaxCodeDE;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.pcompany.account.CompanyAccount;
import com.dravodor.personnel.framework.basictypes.TypeOfBankTransferEnum;

import com.dravodor.personnel.domain.global.bank.Bank;
import com.dravodor.personnel.framework.basictypes.Communication;
import java.util.Date;

/** The stored values of a period of a health fund assignment, as the persistency manager hands them to the period. */
public class AssignmentPCompanyHealthFundTPData {
	/**
	 * There are two time axes. getAssignmentPCompanyHealthFunds picks a period when effectivefrom
	 * ≤ point ≤ effectiveuntil and the same holds for the valid bounds.
	 */
	private final Date mEffectiveFrom;
	private final Date mEffectiveUntil;
	private final Date mValidFrom;
	private final Date mValidUntil;
	/**
	 * Bank and account number are held beside mIban further down; this class does not check that
	 * they agree.
	 */
	private final Bank mBank;
	private final String mAccountNumber;
	private final Communication mCommunication;
	/**
	 * The assessments are primitive ints, so they can never be null and an unset one still reads
	 * as some number.
	 */
	private final int mAssessment1;
	private final int mAssessment2;
	private final int mAssessment3;
	private final String mDuesAccountNumber;
	/**
	 * The boolean fields are primitives as well, so they always hold true or false.
	 */
	private final boolean mHeadDuesValidation;
	private final HealthFund mHealthFundOfCollection;
	private final boolean mSignatureAtProof;
	private final boolean mSettlementRefundAssessments;
	/**
	 * This is one of two company accounts; mCompanyAccountForSocialInsuranceAndKVdRDues is kept
	 * separately, and nothing here requires them to differ.
	 */
	private final CompanyAccount mCompanyAccountForSetlementRefundAssessments;
	/**
	 * Report, payment mode and reason for social insurance dues; the three KVdR fields below
	 * repeat the same pattern.
	 */
	private final ReportEnum mSocialInsuranceDuesReport;
	private final PaymentModeEnum mModeOfPaymentOfSocialInsurance;
	private final String mReasonOfSocialInsuranceDues;
	private final ReportEnum mKVdRDuesReport;
	private final PaymentModeEnum mModeOfPaymentOfKVdR;
	private final String mReasonOfKVdRDues;
	private final CompanyAccount mCompanyAccountForSocialInsuranceAndKVdRDues;
	private final String mEntryTextForAccounting;
	private final String mEntryTextForCosting;
	/**
	 * This flag is stored next to a name and a postal address; the class does not tie the flag to
	 * whether those are set.
	 */
	private final boolean mDiffAddressHF;
	private final String mNameOfHealthfund;
	private final PostalAddress mAddress;
	private final String mIban;
	/**
	 * There is one bank transfer type per kind of dues, social insurance and KVdR.
	 */
	private final TypeOfBankTransferEnum mTypeOfBankTransferOfSocialInsuranceDues;
	private final TypeOfBankTransferEnum mTypeOfBankTransferOfKVdRDues;
	/**
	 * Personal account and tax code are held through interfaces, so any implementation passes.
	 */
	private final IPersonalAccount mPersonalAccount;
	private final ITaxCodeDE mTaxCodeDE;
	private final TypeOfRefundEnum mTypeOfRefund;


	/** all values of a period, in the order of the fields */
	public AssignmentPCompanyHealthFundTPData(Date effectiveFrom, Date effectiveUntil, Date validFrom, Date validUntil, Bank bank, String accountNumber, Communication communication, int assessment1, int assessment2, int assessment3, String duesAccountNumber, boolean headDuesValidation, HealthFund healthFundOfCollection, boolean signatureAtProof, boolean settlementRefundAssessments, CompanyAccount companyAccountForSetlementRefundAssessments, ReportEnum socialInsuranceDuesReport, PaymentModeEnum modeOfPaymentOfSocialInsurance, String reasonOfSocialInsuranceDues, ReportEnum kVdRDuesReport, PaymentModeEnum modeOfPaymentOfKVdR, String reasonOfKVdRDues, CompanyAccount companyAccountForSocialInsuranceAndKVdRDues, String entryTextForAccounting, String entryTextForCosting, boolean diffAddressHF, String nameOfHealthfund, PostalAddress address, String iban, TypeOfBankTransferEnum typeOfBankTransferOfSocialInsuranceDues, TypeOfBankTransferEnum typeOfBankTransferOfKVdRDues, IPersonalAccount personalAccount, ITaxCodeDE taxCodeDE, TypeOfRefundEnum typeOfRefund) {
		// Arguments are assigned by position. Swapping two parameters of the same type, such as
		// the two CompanyAccount, ReportEnum or TypeOfBankTransferEnum ones, compiles without
		// complaint and silently mixes up the values.
		mEffectiveFrom = effectiveFrom;
		mEffectiveUntil = effectiveUntil;
		mValidFrom = validFrom;
		mValidUntil = validUntil;
		mBank = bank;
		mAccountNumber = accountNumber;
		mCommunication = communication;
		mAssessment1 = assessment1;
		mAssessment2 = assessment2;
		mAssessment3 = assessment3;
		mDuesAccountNumber = duesAccountNumber;
		mHeadDuesValidation = headDuesValidation;
		mHealthFundOfCollection = healthFundOfCollection;
		mSignatureAtProof = signatureAtProof;
		mSettlementRefundAssessments = settlementRefundAssessments;
		mCompanyAccountForSetlementRefundAssessments = companyAccountForSetlementRefundAssessments;
		mSocialInsuranceDuesReport = socialInsuranceDuesReport;
		mModeOfPaymentOfSocialInsurance = modeOfPaymentOfSocialInsurance;
		mReasonOfSocialInsuranceDues = reasonOfSocialInsuranceDues;
		mKVdRDuesReport = kVdRDuesReport;
		mModeOfPaymentOfKVdR = modeOfPaymentOfKVdR;
		mReasonOfKVdRDues = reasonOfKVdRDues;
		mCompanyAccountForSocialInsuranceAndKVdRDues = companyAccountForSocialInsuranceAndKVdRDues;
		mEntryTextForAccounting = entryTextForAccounting;
		mEntryTextForCosting = entryTextForCosting;
		mDiffAddressHF = diffAddressHF;
		mNameOfHealthfund = nameOfHealthfund;
		mAddress = address;
		mIban = iban;
		mTypeOfBankTransferOfSocialInsuranceDues = typeOfBankTransferOfSocialInsuranceDues;
		mTypeOfBankTransferOfKVdRDues = typeOfBankTransferOfKVdRDues;
		mPersonalAccount = personalAccount;
		mTaxCodeDE = taxCodeDE;
		mTypeOfRefund = typeOfRefund;
	}

	/**
	 * Returns the same Date instance the constructor received, so changing it through this
	 * reference changes what this object reports; the same holds for the other three dates.
	 */
	public Date getEffectiveFrom() {
		return mEffectiveFrom;
	}

	public Date getEffectiveUntil() {
		return mEffectiveUntil;
	}

	public Date getValidFrom() {
		return mValidFrom;
	}

	public Date getValidUntil() {
		return mValidUntil;
	}

	public Bank getBank() {
		return mBank;
	}

	public String getAccountNumber() {
		return mAccountNumber;
	}

	public Communication getCommunication() {
		return mCommunication;
	}

	/**
	 * The three assessment getters return the ints exactly as passed in, with no range applied.
	 */
	public int getAssessment1() {
		return mAssessment1;
	}

	public int getAssessment2() {
		return mAssessment2;
	}

	public int getAssessment3() {
		return mAssessment3;
	}

	public String getDuesAccountNumber() {
		return mDuesAccountNumber;
	}

	/**
	 * Boolean getters here are named get rather than is.
	 */
	public boolean getHeadDuesValidation() {
		return mHeadDuesValidation;
	}

	public HealthFund getHealthFundOfCollection() {
		return mHealthFundOfCollection;
	}

	public boolean getSignatureAtProof() {
		return mSignatureAtProof;
	}

	public boolean getSettlementRefundAssessments() {
		return mSettlementRefundAssessments;
	}

	/**
	 * Returns the account for settling refund assessments, which is separate from the social
	 * insurance and KVdR dues account.
	 */
	public CompanyAccount getCompanyAccountForSetlementRefundAssessments() {
		return mCompanyAccountForSetlementRefundAssessments;
	}

	public ReportEnum getSocialInsuranceDuesReport() {
		return mSocialInsuranceDuesReport;
	}

	public PaymentModeEnum getModeOfPaymentOfSocialInsurance() {
		return mModeOfPaymentOfSocialInsurance;
	}

	public String getReasonOfSocialInsuranceDues() {
		return mReasonOfSocialInsuranceDues;
	}

	public ReportEnum getKVdRDuesReport() {
		return mKVdRDuesReport;
	}

	public PaymentModeEnum getModeOfPaymentOfKVdR() {
		return mModeOfPaymentOfKVdR;
	}

	public String getReasonOfKVdRDues() {
		return mReasonOfKVdRDues;
	}

	/**
	 * Returns the one account shared by social insurance dues and KVdR dues.
	 */
	public CompanyAccount getCompanyAccountForSocialInsuranceAndKVdRDues() {
		return mCompanyAccountForSocialInsuranceAndKVdRDues;
	}

	public String getEntryTextForAccounting() {
		return mEntryTextForAccounting;
	}

	public String getEntryTextForCosting() {
		return mEntryTextForCosting;
	}

	public boolean getDiffAddressHF() {
		return mDiffAddressHF;
	}

	public String getNameOfHealthfund() {
		return mNameOfHealthfund;
	}

	/**
	 * Returns the address object as passed to the constructor, not a copy.
	 */
	public PostalAddress getAddress() {
		return mAddress;
	}

	public String getIban() {
		return mIban;
	}

	public TypeOfBankTransferEnum getTypeOfBankTransferOfSocialInsuranceDues() {
		return mTypeOfBankTransferOfSocialInsuranceDues;
	}

	public TypeOfBankTransferEnum getTypeOfBankTransferOfKVdRDues() {
		return mTypeOfBankTransferOfKVdRDues;
	}

	public IPersonalAccount getPersonalAccount() {
		return mPersonalAccount;
	}

	public ITaxCodeDE getTaxCodeDE() {
		return mTaxCodeDE;
	}

	/**
	 * Returns the refund type as passed in, possibly null.
	 */
	public TypeOfRefundEnum getTypeOfRefund() {
		return mTypeOfRefund;
	}
}
