package com.branerix.igf.fi.model.personalaccount;

import com.branerix.igf.fi.model.representative.RepresentativeShortModel;
import com.branerix.igf.fi.model.dunninggroup.DunningGroupShortModel;
import com.branerix.igf.fi.model.personalaccount.creditcontrol.CreditInsuranceContractModel;
import com.branerix.igf.fi.model.personalaccount.creditcontrol.CreditInsuranceShortModel;
import java.util.List;
import java.util.Optional;
import com.branerix.igf.fi.model.personalaccount.creditcontrol.PersonalAccountCreditLimitModel;

public class CustomerSpecificModel {

	private Optional<CreditInsuranceShortModel> mCreditInsurance;

	private Optional<CreditInsuranceContractModel> mCreditInsuranceContract;

	private List<CreditControlInformationModel> mCreditControlInformations;

	private Optional<String> mCrefoNumber;

	private boolean mDeclarationCustomerRegister;

	private Optional<String> mCessionBankOid;

	private List<AgreementModel> mAgreements;

	private List<RecipientModel> mRecipients;

	private List<BusinessReferenceModel> mBusinessReferences;

	private List<PersonalAccountCreditLimitModel> mCreditLimits;

	private Optional<com.branerix.igf.fi.model.refusalreason.RefusalReasonModel> mReasonForShipmentBlock;

	private Optional<String> mInsuranceCustomerNumber;

	private Optional<String> mNoteForShipmentBlock;

	private boolean mReminderByEmail;

	private boolean mReminderByFax;

	private boolean mReminderByLetter;

	private boolean mReminderByPhone;

	private Optional<DunningGroupShortModel> mDelinquencyGroup;

	private Optional<com.branerix.igf.ca.model.common.DaysModel> mBillOfExchangePrologBillRiskBy;

	private Optional<RepresentativeShortModel> mRepresentative;

	public Optional<RepresentativeShortModel> getRepresentative() {
		return mRepresentative;
	}

	public Optional<com.branerix.igf.ca.model.common.DaysModel> getBillOfExchangePrologBillRiskBy() {
		return mBillOfExchangePrologBillRiskBy;
	}

	public Optional<DunningGroupShortModel> getDelinquencyGroup() {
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

	public Optional<String> getNoteForShipmentBlock() {
		return mNoteForShipmentBlock;
	}

	public Optional<String> getInsuranceCustomerNumber() {
		return mInsuranceCustomerNumber;
	}

	public Optional<com.branerix.igf.fi.model.refusalreason.RefusalReasonModel> getReasonForShipmentBlock() {
		return mReasonForShipmentBlock;
	}

	public Optional<CreditInsuranceShortModel> getCreditInsurance() {
		return mCreditInsurance;
	}

	public void setCreditInsurance(Optional<CreditInsuranceShortModel> value) {
		mCreditInsurance = value;
	}

	public Optional<CreditInsuranceContractModel> getCreditInsuranceContract() {
		return mCreditInsuranceContract;
	}

	public void setCreditInsuranceContract(Optional<CreditInsuranceContractModel> value) {
		mCreditInsuranceContract = value;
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

	public Optional<String> getCessionBankOid() {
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

	public void setNoteForShipmentBlock(Optional<String> arg0) {
		mNoteForShipmentBlock = arg0;
	}

	public void setCessionBankOid(Optional<String> arg0) {
		mCessionBankOid = arg0;
	}

	public void setDeclarationCustomerRegister(boolean arg0) {
		mDeclarationCustomerRegister = arg0;
	}

	public void setDelinquencyGroup(Optional<DunningGroupShortModel> arg0) {
		mDelinquencyGroup = arg0;
	}

	public void setReasonForShipmentBlock(Optional<com.branerix.igf.fi.model.refusalreason.RefusalReasonModel> arg0) {
		mReasonForShipmentBlock = arg0;
	}

	public void setBillOfExchangePrologBillRiskBy(Optional<com.branerix.igf.ca.model.common.DaysModel> arg0) {
		mBillOfExchangePrologBillRiskBy = arg0;
	}

	public void setRepresentative(Optional<RepresentativeShortModel> arg0) {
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
