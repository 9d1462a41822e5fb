/*
 * Persistent payment agreement of a customer, loaded, saved and deleted through the PM manager.
 * getAgreements returns a customer's stored rows ordered by date and then by installment number. A
 * later installment links to the first one either by stored oid or, while that first one is still
 * unsaved, by a transient object reference; saveImpl copies that reference's oid into mOidParent
 * just before writing, and getOidParent prefers the reference too. Getters call requireLoaded,
 * while setters write fields directly.
 */
package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import com.dravodor.accounting.domain.personalaccount.Customer;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A payment agreement with a customer (PERSACCAGREEMENT_T): a promise to pay an amount on a date, possibly
 * in several installments. The installments 2..n of an agreement point to its first installment (parent).
 */
public class PersonalAccountAgreement extends PersistentObject {

	/**
	 * Binds this class to the persaccagreementDao bean with a read-only factory.
	 */
	static final DomainPersistencyManager<PersonalAccountAgreement, PersaccagreementContainer> PM =
			new DomainPersistencyManager<>("persaccagreementDao", () -> new PersonalAccountAgreement(true));

	private String mOidCustomer;
	/**
	 * Stored parent oid; on every save while mParent is set, it is overwritten with mParent's
	 * current oid.
	 */
	private String mOidParent;
	private Date mDate;
	private String mCreator;
	private String mContact;
	private AgreementModeOfPaymentType mPaymentType;
	private short mNumberOfRates;
	/**
	 * Sort key after date in getAgreements: rows of one day with rateno 2 and 1 come back as 1,
	 * then 2.
	 */
	private short mRateNo;
	private String mOidCurrency;
	private BigDecimal mOpenAmount;
	private Date mPromisedDate;
	private BigDecimal mPromisedAmount;
	private boolean mTaskReminder;
	private AgreementStateType mState;
	private String mNote;
	private boolean mFolderIsClosed;
	/** the first installment, while it may still be unsaved */
	private transient PersonalAccountAgreement mParent;

	protected PersonalAccountAgreement(boolean readOnly) {
		super(6, readOnly);
	}

	/** a new one of the customer; saved on the next flush */
	public PersonalAccountAgreement(Customer customer) {
		super(6);
		mOidCustomer = customer.getObjectid();
	}

	/** a stored one of the customer (loaded on first access) */
	public PersonalAccountAgreement(String objectid, Object version, Customer customer) {
		// The version is cast to Number, so a non-numeric object throws ClassCastException; a null
		// customer leaves mOidCustomer null, unlike the other constructor.
		super(6, objectid, ((Number) version).intValue());
		mOidCustomer = customer == null ? null : customer.getObjectid();
	}

	/** the stored ones of the customer, by date and installment */
	public static PersonalAccountAgreement[] getAgreements(Customer customer) {
		// Filters on the customer's oid alone, so agreements in every state, open, kept or broken
		// alike, are returned.
		return PM.query(new Order[] { Order.asc("date"), Order.asc("rateno") }, Restrictions.eq("oidcustomer", customer.getObjectid()),
				new PersonalAccountAgreement[0]);
	}

	@Override
	protected void load() {
		PM.load(this);
	}

	@Override
	protected void saveImpl() {
		// The parent's oid is read now rather than only in setParent, so an oid the parent gains
		// between the two calls is the one that gets written.
		if (mParent != null) {
			mOidParent = mParent.getObjectid();
		}
		PM.save(this);
	}

	@Override
	protected void deleteImpl() {
		PM.delete(this);
	}

	/** the first installment of the agreement; null for the first installment itself */
	public void setParent(PersonalAccountAgreement parent) {
		// Keeps the object for saveImpl and copies its current oid now; null clears both links.
		mParent = parent;
		mOidParent = parent == null ? null : parent.getObjectid();
	}

	public String getOidParent() {
		requireLoaded();
		// Prefers the live parent's oid, matching what saveImpl will write, over the stored value.
		return mParent != null ? mParent.getObjectid() : mOidParent;
	}

	public Date getDate() {
		requireLoaded();
		return mDate;
	}

	/**
	 * Setters skip requireLoaded, unlike the getters, so setting a value never triggers a load.
	 */
	public void setDate(Date value) {
		mDate = value;
	}

	public String getCreator() {
		requireLoaded();
		return mCreator;
	}

	public void setCreator(String value) {
		mCreator = value;
	}

	public String getContact() {
		requireLoaded();
		return mContact;
	}

	public void setContact(String value) {
		mContact = value;
	}

	public AgreementModeOfPaymentType getPaymentType() {
		requireLoaded();
		return mPaymentType;
	}

	public void setPaymentType(AgreementModeOfPaymentType value) {
		mPaymentType = value;
	}

	/**
	 * Installment count of the agreement; nothing here ties it to mRateNo, and both are set
	 * freely.
	 */
	public short getNumberOfRates() {
		requireLoaded();
		return mNumberOfRates;
	}

	public void setNumberOfRates(short value) {
		mNumberOfRates = value;
	}

	public short getRateNo() {
		requireLoaded();
		return mRateNo;
	}

	public void setRateNo(short value) {
		mRateNo = value;
	}

	public String getOidCurrency() {
		requireLoaded();
		return mOidCurrency;
	}

	public void setOidCurrency(String value) {
		mOidCurrency = value;
	}

	public BigDecimal getOpenAmount() {
		requireLoaded();
		return mOpenAmount;
	}

	public void setOpenAmount(BigDecimal value) {
		mOpenAmount = value;
	}

	public Date getPromisedDate() {
		requireLoaded();
		return mPromisedDate;
	}

	public void setPromisedDate(Date value) {
		mPromisedDate = value;
	}

	public BigDecimal getPromisedAmount() {
		requireLoaded();
		return mPromisedAmount;
	}

	public void setPromisedAmount(BigDecimal value) {
		mPromisedAmount = value;
	}

	public boolean isTaskReminder() {
		requireLoaded();
		return mTaskReminder;
	}

	public void setTaskReminder(boolean value) {
		mTaskReminder = value;
	}

	/**
	 * Null on a new agreement until setState runs; no default state is chosen here.
	 */
	public AgreementStateType getState() {
		requireLoaded();
		return mState;
	}

	public void setState(AgreementStateType value) {
		mState = value;
	}

	public String getNote() {
		requireLoaded();
		return mNote;
	}

	public void setNote(String value) {
		mNote = value;
	}

	public boolean isFolderIsClosed() {
		requireLoaded();
		return mFolderIsClosed;
	}

	public void setFolderIsClosed(boolean value) {
		mFolderIsClosed = value;
	}
}
