package com.dravodor.personnel.domain.assignments.pcompanyhealthfund;

import com.dravodor.personnel.domain.global.bank.Bank;
import com.dravodor.personnel.framework.basictypes.Communication;
import java.util.Date;

public class AssignmentPCompanyHealthFundTPData {
	private Date mEffectiveFrom;
	private Date mEffectiveUntil;
	private Date mValidFrom;
	private Date mValidUntil;
	private Bank mBank;
	private Object mAccountNumber;
	private Communication mCommunication;
	private Object mAssessment1;
	private Object mAssessment2;
	private Object mAssessment3;
	private Object mDuesAccountNumber;
	private Object mHeadDuesValidation;
	private Object mHealthFundOfCollection;
	private Object mSignatureAtProof;
	private Object mSettlementRefundAssessments;
	private Object mCompanyAccountForSetlementRefundAssessments;
	private Object mSocialInsuranceDuesReport;
	private Object mModeOfPaymentOfSocialInsurance;
	private Object mReasonOfSocialInsuranceDues;
	private Object mKVdRDuesReport;
	private Object mModeOfPaymentOfKVdR;
	private Object mReasonOfKVdRDues;
	private Object mCompanyAccountForSocialInsuranceAndKVdRDues;
	private Object mEntryTextForAccounting;
	private Object mEntryTextForCosting;
	private Object mDiffAddressHF;
	private Object mNameOfHealthfund;
	private Object mAddress;
	private Object mIban;
	private Object mTypeOfBankTransferOfSocialInsuranceDues;
	private Object mTypeOfBankTransferOfKVdRDues;
	private Object mPersonalAccount;
	private Object mTaxCodeDE;
	private Object mTypeOfRefund;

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

	public Object getAccountNumber() {
		return (Object) mAccountNumber;
	}

	public Communication getCommunication() {
		return (Communication) mCommunication;
	}

	public Object getAssessment1() {
		return (Object) mAssessment1;
	}

	public Object getAssessment2() {
		return (Object) mAssessment2;
	}

	public Object getAssessment3() {
		return (Object) mAssessment3;
	}

	public Object getDuesAccountNumber() {
		return (Object) mDuesAccountNumber;
	}

	public Object getHeadDuesValidation() {
		return (Object) mHeadDuesValidation;
	}

	public Object getHealthFundOfCollection() {
		return (Object) mHealthFundOfCollection;
	}

	public Object getSignatureAtProof() {
		return (Object) mSignatureAtProof;
	}

	public Object getSettlementRefundAssessments() {
		return (Object) mSettlementRefundAssessments;
	}

	public Object getCompanyAccountForSetlementRefundAssessments() {
		return (Object) mCompanyAccountForSetlementRefundAssessments;
	}

	public Object getSocialInsuranceDuesReport() {
		return (Object) mSocialInsuranceDuesReport;
	}

	public Object getModeOfPaymentOfSocialInsurance() {
		return (Object) mModeOfPaymentOfSocialInsurance;
	}

	public Object getReasonOfSocialInsuranceDues() {
		return (Object) mReasonOfSocialInsuranceDues;
	}

	public Object getKVdRDuesReport() {
		return (Object) mKVdRDuesReport;
	}

	public Object getModeOfPaymentOfKVdR() {
		return (Object) mModeOfPaymentOfKVdR;
	}

	public Object getReasonOfKVdRDues() {
		return (Object) mReasonOfKVdRDues;
	}

	public Object getCompanyAccountForSocialInsuranceAndKVdRDues() {
		return (Object) mCompanyAccountForSocialInsuranceAndKVdRDues;
	}

	public Object getEntryTextForAccounting() {
		return (Object) mEntryTextForAccounting;
	}

	public Object getEntryTextForCosting() {
		return (Object) mEntryTextForCosting;
	}

	public Object getDiffAddressHF() {
		return (Object) mDiffAddressHF;
	}

	public Object getNameOfHealthfund() {
		return (Object) mNameOfHealthfund;
	}

	public Object getAddress() {
		return (Object) mAddress;
	}

	public Object getIban() {
		return (Object) mIban;
	}

	public Object getTypeOfBankTransferOfSocialInsuranceDues() {
		return (Object) mTypeOfBankTransferOfSocialInsuranceDues;
	}

	public Object getTypeOfBankTransferOfKVdRDues() {
		return (Object) mTypeOfBankTransferOfKVdRDues;
	}

	public Object getPersonalAccount() {
		return (Object) mPersonalAccount;
	}

	public Object getTaxCodeDE() {
		return (Object) mTaxCodeDE;
	}

	public Object getTypeOfRefund() {
		return (Object) mTypeOfRefund;
	}
}
