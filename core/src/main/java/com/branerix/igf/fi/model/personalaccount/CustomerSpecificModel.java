/*
 * Bundles the customer-specific settings of a personal account: credit insurance and its contract,
 * credit limits, credit control entries, agreements, recipients and business references, a
 * shipment-block reason and note, reminder channels, a delinquency group and a representative. It
 * composes other model types shown alongside it, among them AgreementModel, BusinessReferenceModel
 * and CreditControlInformationModel, and holds them in lists that are stored and returned by
 * reference. It has no logic: each field has one getter and one setter. A new instance holds null
 * for every list and Optional and false for every flag.
 */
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

	/**
	 * The five lists (credit control entries, agreements, recipients, business references and
	 * credit limits) are not created here, so each getter returns null until its setter runs. Code
	 * that iterates a fresh instance must set the lists first or check for null.
	 */
	private List<CreditControlInformationModel> mCreditControlInformations;

	private Optional<String> mCrefoNumber;

	private boolean mDeclarationCustomerRegister;

	private Optional<String> mCessionBankOid;

	private List<AgreementModel> mAgreements;

	private List<RecipientModel> mRecipients;

	private List<BusinessReferenceModel> mBusinessReferences;

	private List<PersonalAccountCreditLimitModel> mCreditLimits;

	/**
	 * The shipment-block reason and note are optional and stored separately. This model has no
	 * shipment-block flag of its own, so an empty reason says nothing about whether a block
	 * exists.
	 */
	private Optional<com.branerix.igf.fi.model.refusalreason.RefusalReasonModel> mReasonForShipmentBlock;

	private Optional<String> mInsuranceCustomerNumber;

	private Optional<String> mNoteForShipmentBlock;

	/**
	 * The four reminder channel flags are independent, so any combination can be stored, including
	 * all false or all true.
	 */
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

	/**
	 * The credit insurance and its contract are separate Optionals; nothing requires a contract
	 * when insurance is present, or the other way round.
	 */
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

	public void setInsuranceCustomerNumber(Optional<String> insuranceCustomerNumber) {
		mInsuranceCustomerNumber = insuranceCustomerNumber;
	}

	public void setCrefoNumber(Optional<String> crefoNumber) {
		mCrefoNumber = crefoNumber;
	}

	public void setReminderByPhone(boolean reminderByPhone) {
		mReminderByPhone = reminderByPhone;
	}

	public void setReminderByLetter(boolean reminderByLetter) {
		mReminderByLetter = reminderByLetter;
	}

	public void setReminderByFax(boolean reminderByFax) {
		mReminderByFax = reminderByFax;
	}

	public void setReminderByEmail(boolean reminderByEmail) {
		mReminderByEmail = reminderByEmail;
	}

	public void setNoteForShipmentBlock(Optional<String> noteForShipmentBlock) {
		mNoteForShipmentBlock = noteForShipmentBlock;
	}

	public void setCessionBankOid(Optional<String> cessionBankOid) {
		mCessionBankOid = cessionBankOid;
	}

	public void setDeclarationCustomerRegister(boolean declarationCustomerRegister) {
		mDeclarationCustomerRegister = declarationCustomerRegister;
	}

	public void setDelinquencyGroup(Optional<DunningGroupShortModel> delinquencyGroup) {
		mDelinquencyGroup = delinquencyGroup;
	}

	public void setReasonForShipmentBlock(Optional<com.branerix.igf.fi.model.refusalreason.RefusalReasonModel> reasonForShipmentBlock) {
		mReasonForShipmentBlock = reasonForShipmentBlock;
	}

	public void setBillOfExchangePrologBillRiskBy(Optional<com.branerix.igf.ca.model.common.DaysModel> billOfExchangePrologBillRiskBy) {
		mBillOfExchangePrologBillRiskBy = billOfExchangePrologBillRiskBy;
	}

	public void setRepresentative(Optional<RepresentativeShortModel> representative) {
		mRepresentative = representative;
	}

	/**
	 * Keeps the caller's list itself. Later adds or removes on that list show through
	 * getCreditLimits, and the same list instance may also sit in another model.
	 */
	public void setCreditLimits(List<PersonalAccountCreditLimitModel> creditLimits) {
		mCreditLimits = creditLimits;
	}

	public void setBusinessReferences(List<BusinessReferenceModel> businessReferences) {
		mBusinessReferences = businessReferences;
	}

	public void setCreditControlInformations(List<CreditControlInformationModel> creditControlInformations) {
		mCreditControlInformations = creditControlInformations;
	}

	public void setRecipients(List<RecipientModel> recipients) {
		mRecipients = recipients;
	}

	public void setAgreements(List<AgreementModel> agreements) {
		mAgreements = agreements;
	}
}
