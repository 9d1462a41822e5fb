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

public class AssignmentPCompanyHealthFundTPData {
	private Date mEffectiveFrom;
	private Date mEffectiveUntil;
	private Date mValidFrom;
	private Date mValidUntil;
	private Bank mBank;
	private String mAccountNumber;
	private Communication mCommunication;
	private int mAssessment1;
	private int mAssessment2;
	private int mAssessment3;
	private String mDuesAccountNumber;
	private boolean mHeadDuesValidation;
	private HealthFund mHealthFundOfCollection;
	private boolean mSignatureAtProof;
	private boolean mSettlementRefundAssessments;
	private CompanyAccount mCompanyAccountForSetlementRefundAssessments;
	private ReportEnum mSocialInsuranceDuesReport;
	private PaymentModeEnum mModeOfPaymentOfSocialInsurance;
	private String mReasonOfSocialInsuranceDues;
	private ReportEnum mKVdRDuesReport;
	private PaymentModeEnum mModeOfPaymentOfKVdR;
	private String mReasonOfKVdRDues;
	private CompanyAccount mCompanyAccountForSocialInsuranceAndKVdRDues;
	private String mEntryTextForAccounting;
	private String mEntryTextForCosting;
	private boolean mDiffAddressHF;
	private String mNameOfHealthfund;
	private PostalAddress mAddress;
	private String mIban;
	private TypeOfBankTransferEnum mTypeOfBankTransferOfSocialInsuranceDues;
	private TypeOfBankTransferEnum mTypeOfBankTransferOfKVdRDues;
	private IPersonalAccount mPersonalAccount;
	private ITaxCodeDE mTaxCodeDE;
	private TypeOfRefundEnum mTypeOfRefund;

	public Date getEffectiveFrom() {
		return (Date) mEffectiveFrom;
	}

	public Date getEffectiveUntil() {
		return (Date) mEffectiveUntil;
	}

	public Date getValidFrom() {
		return (Date) mValidFrom;
	}

	public Date getValidUntil() {
		return (Date) mValidUntil;
	}

	public Bank getBank() {
		return (Bank) mBank;
	}

	public String getAccountNumber() {
		return (String) mAccountNumber;
	}

	public Communication getCommunication() {
		return (Communication) mCommunication;
	}

	public int getAssessment1() {
		return (int) mAssessment1;
	}

	public int getAssessment2() {
		return (int) mAssessment2;
	}

	public int getAssessment3() {
		return (int) mAssessment3;
	}

	public String getDuesAccountNumber() {
		return (String) mDuesAccountNumber;
	}

	public boolean getHeadDuesValidation() {
		return (boolean) mHeadDuesValidation;
	}

	public HealthFund getHealthFundOfCollection() {
		return (HealthFund) mHealthFundOfCollection;
	}

	public boolean getSignatureAtProof() {
		return (boolean) mSignatureAtProof;
	}

	public boolean getSettlementRefundAssessments() {
		return (boolean) mSettlementRefundAssessments;
	}

	public CompanyAccount getCompanyAccountForSetlementRefundAssessments() {
		return (CompanyAccount) mCompanyAccountForSetlementRefundAssessments;
	}

	public ReportEnum getSocialInsuranceDuesReport() {
		return (ReportEnum) mSocialInsuranceDuesReport;
	}

	public PaymentModeEnum getModeOfPaymentOfSocialInsurance() {
		return (PaymentModeEnum) mModeOfPaymentOfSocialInsurance;
	}

	public String getReasonOfSocialInsuranceDues() {
		return (String) mReasonOfSocialInsuranceDues;
	}

	public ReportEnum getKVdRDuesReport() {
		return (ReportEnum) mKVdRDuesReport;
	}

	public PaymentModeEnum getModeOfPaymentOfKVdR() {
		return (PaymentModeEnum) mModeOfPaymentOfKVdR;
	}

	public String getReasonOfKVdRDues() {
		return (String) mReasonOfKVdRDues;
	}

	public CompanyAccount getCompanyAccountForSocialInsuranceAndKVdRDues() {
		return (CompanyAccount) mCompanyAccountForSocialInsuranceAndKVdRDues;
	}

	public String getEntryTextForAccounting() {
		return (String) mEntryTextForAccounting;
	}

	public String getEntryTextForCosting() {
		return (String) mEntryTextForCosting;
	}

	public boolean getDiffAddressHF() {
		return (boolean) mDiffAddressHF;
	}

	public String getNameOfHealthfund() {
		return (String) mNameOfHealthfund;
	}

	public PostalAddress getAddress() {
		return mAddress;
	}

	public String getIban() {
		return (String) mIban;
	}

	public TypeOfBankTransferEnum getTypeOfBankTransferOfSocialInsuranceDues() {
		return (TypeOfBankTransferEnum) mTypeOfBankTransferOfSocialInsuranceDues;
	}

	public TypeOfBankTransferEnum getTypeOfBankTransferOfKVdRDues() {
		return (TypeOfBankTransferEnum) mTypeOfBankTransferOfKVdRDues;
	}

	public IPersonalAccount getPersonalAccount() {
		return mPersonalAccount;
	}

	public ITaxCodeDE getTaxCodeDE() {
		return (ITaxCodeDE) mTaxCodeDE;
	}

	public TypeOfRefundEnum getTypeOfRefund() {
		return (TypeOfRefundEnum) mTypeOfRefund;
	}
}
