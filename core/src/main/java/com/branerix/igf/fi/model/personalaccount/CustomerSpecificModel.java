package com.branerix.igf.fi.model.personalaccount;

import com.branerix.igf.fi.model.personalaccount.creditcontrol.CreditInsuranceContractModel;
import com.branerix.igf.fi.model.personalaccount.creditcontrol.CreditInsuranceShortModel;
import java.util.List;
import java.util.Optional;
import com.branerix.igf.fi.model.personalaccount.creditcontrol.PersonalAccountCreditLimitModel;

public class CustomerSpecificModel {

	private List<CreditControlInformationModel> mCreditControlInformations;

	private Optional<String> mCrefoNumber;

	private boolean mDeclarationCustomerRegister;

	private Optional<Object> mCessionBankOid;

	private List<AgreementModel> mAgreements;

	private List<RecipientModel> mRecipients;

	private List<BusinessReferenceModel> mBusinessReferences;

	private List<PersonalAccountCreditLimitModel> mCreditLimits;

	private Object mReasonForShipmentBlock;

	private Optional<String> mInsuranceCustomerNumber;

	private Optional<Object> mNoteForShipmentBlock;

	private boolean mReminderByEmail;

	private boolean mReminderByFax;

	private boolean mReminderByLetter;

	private boolean mReminderByPhone;

	private Object mDelinquencyGroup;

	private Optional<Object> mBillOfExchangePrologBillRiskBy;

	private Optional<Object> mRepresentative;

	public Optional<Object> getRepresentative() {
		return mRepresentative;
	}

	public Optional<Object> getBillOfExchangePrologBillRiskBy() {
		return mBillOfExchangePrologBillRiskBy;
	}

	public Object getDelinquencyGroup() {
		return mDelinquencyGroup;
	}

	public boolean isReminderByPhone() {
		return mReminderByPhone;
	}

	public boolean isReminderByLetter() {
		return mReminderByLetter;
	}

	public boolean isReminderByFax() {
		return mReminderByFax;
	}

	public boolean isReminderByEmail() {
		return mReminderByEmail;
	}

	public Optional<Object> getNoteForShipmentBlock() {
		return mNoteForShipmentBlock;
	}

	public Optional<String> getInsuranceCustomerNumber() {
		return mInsuranceCustomerNumber;
	}

	public Object getReasonForShipmentBlock() {
		return mReasonForShipmentBlock;
	}

	public Optional<CreditInsuranceShortModel> getCreditInsurance() {
		throw new UnsupportedOperationException("CustomerSpecificModel.getCreditInsurance");
	}

	public Optional<CreditInsuranceContractModel> getCreditInsuranceContract() {
		throw new UnsupportedOperationException("CustomerSpecificModel.getCreditInsuranceContract");
	}

	public List<PersonalAccountCreditLimitModel> getCreditLimits() {
		return mCreditLimits;
	}

	public List<BusinessReferenceModel> getBusinessReferences() {
		return mBusinessReferences;
	}

	public List<RecipientModel> getRecipients() {
		return mRecipients;
	}

	public List<AgreementModel> getAgreements() {
		return mAgreements;
	}

	public Optional<Object> getCessionBankOid() {
		return mCessionBankOid;
	}

	public boolean isDeclarationCustomerRegister() {
		return mDeclarationCustomerRegister;
	}

	public Optional<String> getCrefoNumber() {
		return mCrefoNumber;
	}

	public List<CreditControlInformationModel> getCreditControlInformations() {
		return mCreditControlInformations;
	}

	public void setInsuranceCustomerNumber(Optional<String> arg0) {
		mInsuranceCustomerNumber = arg0;
	}

	public void setCrefoNumber(Optional<String> arg0) {
		mCrefoNumber = arg0;
	}

	public void setReminderByPhone(boolean arg0) {
		mReminderByPhone = arg0;
	}

	public void setReminderByLetter(boolean arg0) {
		mReminderByLetter = arg0;
	}

	public void setReminderByFax(boolean arg0) {
		mReminderByFax = arg0;
	}

	public void setReminderByEmail(boolean arg0) {
		mReminderByEmail = arg0;
	}

	public void setNoteForShipmentBlock(Optional<Object> arg0) {
		mNoteForShipmentBlock = arg0;
	}

	public void setCessionBankOid(Optional<Object> arg0) {
		mCessionBankOid = arg0;
	}

	public void setDeclarationCustomerRegister(boolean arg0) {
		mDeclarationCustomerRegister = arg0;
	}

	public void setDelinquencyGroup(Object arg0) {
		mDelinquencyGroup = arg0;
	}

	public void setReasonForShipmentBlock(Object arg0) {
		mReasonForShipmentBlock = arg0;
	}

	public void setBillOfExchangePrologBillRiskBy(Optional<Object> arg0) {
		mBillOfExchangePrologBillRiskBy = arg0;
	}

	public void setRepresentative(Optional<Object> arg0) {
		mRepresentative = arg0;
	}

	public void setCreditLimits(List<PersonalAccountCreditLimitModel> arg0) {
		mCreditLimits = arg0;
	}

	public void setBusinessReferences(List<BusinessReferenceModel> arg0) {
		mBusinessReferences = arg0;
	}

	public void setCreditControlInformations(List<CreditControlInformationModel> arg0) {
		mCreditControlInformations = arg0;
	}

	public void setRecipients(List<RecipientModel> arg0) {
		mRecipients = arg0;
	}

	public void setAgreements(List<AgreementModel> arg0) {
		mAgreements = arg0;
	}
}
