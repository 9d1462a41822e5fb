/*
 * Holds the customer-specific data of a personal account: delivery stop, dunning group and
 * reminder channels, credit control data and representative. Most accessors call the inherited
 * requireLoaded before touching a field. Refusal reason, dunning group and representative are each
 * kept as an object id plus an object fetched lazily by that id. Their setters update both, and
 * setCustomerOids replaces the ids and drops the fetched objects. The array-valued collections are
 * replaced by empty arrays when set to null. References, recipients and agreements are fetched on
 * first read, except for a new account, which gets empty arrays.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.branerix.igf.fi.model.personalaccount.CreditControlInformationModel;
import com.dravodor.accounting.domain.dunninggroup.DunningGroup;
import com.dravodor.accounting.domain.dunninggroup.DunningGroupPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.CreditInsurance;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.CreditInsuranceContract;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountAgreement;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountCreditLimit;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountRecipient;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountReference;
import com.dravodor.accounting.domain.refusalreason.RefusalReason;
import com.dravodor.accounting.domain.refusalreason.RefusalReasonPersistencyManager;
import com.dravodor.accounting.domain.representative.Representative;
import com.dravodor.accounting.domain.representative.RepresentativePersistencyManager;
import com.dravodor.serverbase.domain.language.Language;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** A customer account: delivery stop, dunning, credit control and representative. */
public class Customer extends PersonalAccount implements ICustomer {

	private boolean mIsTransitoryCustomer;
	private boolean mDeliveryStop;
	private String mDeliveryStopComment;
	/**
	 * Id of the refusal reason; the object in the next field is null until first read or set.
	 */
	private String mOidDeliveryRefusalReason;
	private RefusalReason mDeliveryRefusalReason;
	private String mOidDunningGroup;
	private DunningGroup mDunningGroup;
	private boolean mReminderByPhone;
	private boolean mReminderByLetter;
	private boolean mReminderByFax;
	private boolean mReminderByEmail;
	private boolean mCreditControl;
	private CreditInsurance mCreditInsurance;
	private CreditInsuranceContract mCreditInsuranceContract;
	private String mInsCustNumber;
	/**
	 * Starts empty and setLimits never stores null, so getApprovedLimitForDate can loop without a
	 * null check.
	 */
	private PersonalAccountCreditLimit[] mLimits = new PersonalAccountCreditLimit[0];
	/**
	 * Null means not read yet; the getters fill these on first access and keep the result.
	 */
	private PersonalAccountReference[] mReferences;
	private PersonalAccountRecipient[] mRecipients;
	private PersonalAccountAgreement[] mAgreements;
	/**
	 * Starts empty; its setter turns null into a new empty list.
	 */
	private List<CreditControlInformationModel> mCreditControlInformations = new ArrayList<>();
	private short mToleranceForBillOfExchangeRisk;
	private String mOidCession;
	private String mOidCessionBank;
	private String mOidRepresentative;
	private Representative mRepresentative;
	private boolean mNotificationCustomerRegister;
	private String mCREFONumber;

	/** A new customer of the company. */
	public Customer(String oidCompany) {
		super(oidCompany);
	}

	/**
	 * Package-private, so only code in this package can create read-only instances.
	 */
	Customer(boolean readOnly) {
		super(readOnly);
	}

	/**
	 * Package-private constructor taking an object id and a version number.
	 */
	Customer(String objectid, int version) {
		super(objectid, version);
	}

	public boolean getIsTransitoryCustomer() {
		requireLoaded();
		return mIsTransitoryCustomer;
	}

	public void setIsTransitoryCustomer(boolean transitory) {
		requireLoaded();
		mIsTransitoryCustomer = transitory;
	}

	public boolean getDeliveryStop() {
		requireLoaded();
		return mDeliveryStop;
	}

	public void setDeliveryStop(boolean stop) {
		requireLoaded();
		mDeliveryStop = stop;
	}

	/** Sets the delivery stop and the posting stop of the account. */
	public void setDeliveryAndPostingStop(boolean deliveryStop, boolean postingStop) {
		setDeliveryStop(deliveryStop);
		// setStop is the inherited posting stop, set after the delivery stop.
		setStop(postingStop);
	}

	/**
	 * Sets both stops on this account and passes them on to its sub-accounts (the accounts whose
	 * parent it is).
	 */
	public void setDeliveryAndPostingStopForAssociation(boolean deliveryStop, boolean postingStop) {
		setDeliveryAndPostingStop(deliveryStop, postingStop);
		// Only direct children are changed, because they get setDeliveryAndPostingStop rather than
		// this method, so grandchildren keep their stops. Children that are not Customer instances
		// are skipped, and each one changed is first made saveable.
		for (PersonalAccount child : getChildAccounts()) {
			if (child instanceof Customer) {
				child.makeSaveable();
				((Customer) child).setDeliveryAndPostingStop(deliveryStop, postingStop);
			}
		}
	}

	public String getDeliveryStopComment() {
		requireLoaded();
		return mDeliveryStopComment;
	}

	/** The reason of the delivery stop in the language (if any) followed by the comment. */
	public String getDeliveryStopComment(Language language) {
		// With reason text "R" and comment "C" the result is "R: C". With only one of them present
		// there is no separator, and with neither it is "".
		StringBuilder b = new StringBuilder();
		RefusalReason reason = getDeliveryRefusalReason();
		if (reason != null && reason.getDescription(language) != null) {
			b.append(reason.getDescription(language));
		}
		String comment = getDeliveryStopComment();
		if (comment != null && !comment.isEmpty()) {
			if (b.length() > 0) {
				b.append(": ");
			}
			b.append(comment);
		}
		return b.toString();
	}

	public void setDeliveryStopComment(String comment) {
		requireLoaded();
		mDeliveryStopComment = comment;
	}

	public RefusalReason getDeliveryRefusalReason() {
		requireLoaded();
		// Fetched once by id and kept. If the lookup yields null, each later call looks it up
		// again.
		if (mDeliveryRefusalReason == null && mOidDeliveryRefusalReason != null) {
			mDeliveryRefusalReason = RefusalReasonPersistencyManager.getRefusalReason(mOidDeliveryRefusalReason);
		}
		return mDeliveryRefusalReason;
	}

	public void setDeliveryRefusalReason(RefusalReason reason) {
		requireLoaded();
		mDeliveryRefusalReason = reason;
		// Keeps the stored id in step with the object, so a null reason also clears the id.
		mOidDeliveryRefusalReason = reason == null ? null : reason.getObjectid();
	}

	public DunningGroup getDunningGroup() {
		requireLoaded();
		// Same lazy fetch by id as the refusal reason.
		if (mDunningGroup == null && mOidDunningGroup != null) {
			mDunningGroup = DunningGroupPersistencyManager.getDunningGroup(mOidDunningGroup);
		}
		return mDunningGroup;
	}

	public void setDunningGroup(DunningGroup group) {
		requireLoaded();
		mDunningGroup = group;
		mOidDunningGroup = group == null ? null : group.getObjectid();
	}

	public boolean getReminderByPhone() {
		requireLoaded();
		return mReminderByPhone;
	}

	public void setReminderByPhone(boolean value) {
		requireLoaded();
		mReminderByPhone = value;
	}

	public boolean getReminderByLetter() {
		requireLoaded();
		return mReminderByLetter;
	}

	public void setReminderByLetter(boolean value) {
		requireLoaded();
		mReminderByLetter = value;
	}

	public boolean getReminderByFax() {
		requireLoaded();
		return mReminderByFax;
	}

	public void setReminderByFax(boolean value) {
		requireLoaded();
		mReminderByFax = value;
	}

	public boolean getReminderByEmail() {
		requireLoaded();
		return mReminderByEmail;
	}

	public void setReminderByEmail(boolean value) {
		requireLoaded();
		mReminderByEmail = value;
	}

	public boolean getCreditControl() {
		requireLoaded();
		return mCreditControl;
	}

	public void setCreditControl(boolean creditControl) {
		requireLoaded();
		mCreditControl = creditControl;
	}

	public CreditInsurance getCreditInsurance() {
		requireLoaded();
		return mCreditInsurance;
	}

	public void setCreditInsurance(CreditInsurance insurance) {
		requireLoaded();
		mCreditInsurance = insurance;
	}

	public CreditInsuranceContract getCreditInsuranceContract() {
		requireLoaded();
		return mCreditInsuranceContract;
	}

	public void setCreditInsuranceContract(CreditInsuranceContract contract) {
		requireLoaded();
		mCreditInsuranceContract = contract;
	}

	public String getInsCustNumber() {
		requireLoaded();
		return mInsCustNumber;
	}

	public void setInsCustNumber(String number) {
		requireLoaded();
		mInsCustNumber = number;
	}

	public PersonalAccountCreditLimit[] getAllLimits() {
		requireLoaded();
		return mLimits;
	}

	public void setLimits(PersonalAccountCreditLimit[] limits) {
		requireLoaded();
		// Null becomes an empty array, keeping the field non-null.
		mLimits = limits == null ? new PersonalAccountCreditLimit[0] : limits;
	}

	/**
	 * The approved limit of the type valid on the date (valid from on or before, valid until on
	 * or after it); of several the one that starts latest; null if none.
	 */
	public PersonalAccountCreditLimit getApprovedLimitForDate(Date date, CreditLimitType type) {
		// Example: limit A is valid from day 1 with no end and limit B from day 10 to day 20. On
		// day 15 both pass and B wins because it starts later; on day 25 only A passes. A limit
		// without a start passes the start test and is kept only until any limit with a start is
		// found. Of two limits with equal starts, the first one found stays.
		PersonalAccountCreditLimit found = null;
		for (PersonalAccountCreditLimit l : getAllLimits()) {
			if (l.getCreditLimitType() != type || l.getCreditLimitStatus() != CreditLimitStatusType.APPROVED) {
				continue;
			}
			if (l.getValidFrom() != null && l.getValidFrom().after(date)) {
				continue;
			}
			if (l.getValidUntil() != null && l.getValidUntil().before(date)) {
				continue;
			}
			if (found == null || (l.getValidFrom() != null
				&& (found.getValidFrom() == null || l.getValidFrom().after(found.getValidFrom())))) {
				found = l;
			}
		}
		return found;
	}

	public PersonalAccountReference[] getReferences() {
		requireLoaded();
		if (mReferences == null) {
			// A new account has nothing stored yet, so it gets an empty array instead of a lookup.
			// The fetched array is cached until setReferences replaces it.
			mReferences = isNew() ? new PersonalAccountReference[0] : PersonalAccountReference.getReferences(this);
		}
		return mReferences;
	}

	public void setReferences(PersonalAccountReference[] references) {
		requireLoaded();
		mReferences = references == null ? new PersonalAccountReference[0] : references;
	}

	public PersonalAccountRecipient[] getRecipients() {
		requireLoaded();
		if (mRecipients == null) {
			mRecipients = isNew() ? new PersonalAccountRecipient[0] : PersonalAccountRecipient.getRecipients(this);
		}
		return mRecipients;
	}

	public void setRecipients(PersonalAccountRecipient[] recipients) {
		requireLoaded();
		mRecipients = recipients == null ? new PersonalAccountRecipient[0] : recipients;
	}

	public PersonalAccountAgreement[] getAgreements() {
		requireLoaded();
		if (mAgreements == null) {
			mAgreements = isNew() ? new PersonalAccountAgreement[0] : PersonalAccountAgreement.getAgreements(this);
		}
		return mAgreements;
	}

	public void setAgreements(PersonalAccountAgreement[] agreements) {
		requireLoaded();
		mAgreements = agreements == null ? new PersonalAccountAgreement[0] : agreements;
	}

	public List<CreditControlInformationModel> getCreditControlInformations() {
		requireLoaded();
		return mCreditControlInformations;
	}

	public void setCreditControlInformations(List<CreditControlInformationModel> informations) {
		// A null list is replaced by a new empty one, so the getter never returns null after this
		// call.
		mCreditControlInformations = informations == null ? new ArrayList<>() : informations;
	}

	public short getToleranceForBillOfExchangeRisk() {
		requireLoaded();
		return mToleranceForBillOfExchangeRisk;
	}

	public void setToleranceForBillOfExchangeRisk(short days) {
		requireLoaded();
		mToleranceForBillOfExchangeRisk = days;
	}

	public String getOidCession() {
		requireLoaded();
		return mOidCession;
	}

	public void setOidCession(String oid) {
		requireLoaded();
		mOidCession = oid;
	}

	public String getOidCessionBank() {
		requireLoaded();
		return mOidCessionBank;
	}

	public void setOidCessionBank(String oid) {
		requireLoaded();
		mOidCessionBank = oid;
	}

	public Representative getRepresentative() {
		requireLoaded();
		// Same lazy fetch by id as the dunning group.
		if (mRepresentative == null && mOidRepresentative != null) {
			mRepresentative = RepresentativePersistencyManager.getRepresentative(mOidRepresentative);
		}
		return mRepresentative;
	}

	public void setRepresentative(Representative representative) {
		requireLoaded();
		mRepresentative = representative;
		mOidRepresentative = representative == null ? null : representative.getObjectid();
	}

	public boolean getNotificationCustomerRegister() {
		requireLoaded();
		return mNotificationCustomerRegister;
	}

	public void setNotificationCustomerRegister(boolean value) {
		requireLoaded();
		mNotificationCustomerRegister = value;
	}

	public String getCREFONumber() {
		requireLoaded();
		return mCREFONumber;
	}

	public void setCREFONumber(String number) {
		requireLoaded();
		mCREFONumber = number;
	}

	// row mapping (persistency manager)

	String[] getCustomerOids() {
		// Fixed order of refusal reason, dunning group and representative, which setCustomerOids
		// reads back by the same indexes.
		return new String[] { mOidDeliveryRefusalReason, mOidDunningGroup, mOidRepresentative };
	}

	/**
	 * Needs an array of at least three entries in the order of getCustomerOids. The fetched
	 * objects are cleared so that the next getter fetches them by the new ids.
	 */
	void setCustomerOids(String[] o) {
		mOidDeliveryRefusalReason = o[0];
		mOidDunningGroup = o[1];
		mOidRepresentative = o[2];
		mDeliveryRefusalReason = null;
		mDunningGroup = null;
		mRepresentative = null;
	}
}
