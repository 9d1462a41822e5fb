/*
 * Keeps one credit-control recipient of a customer as a persistent object: reads go through
 * requireLoaded, writes go straight to the fields. The static PM does the loading, saving,
 * deleting and querying. load, saveImpl and deleteImpl hand this object to it, and getRecipients
 * asks it for one customer's stored rows ordered by name.
 */
package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.accounting.domain.personalaccount.Customer;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import java.math.BigDecimal;
import java.util.Date;

/** A recipient of the credit control information of a customer (PERSACCRECIPIENT_T). */
public class PersonalAccountRecipient extends PersistentObject {

	/**
	 * Data access goes through the "persaccrecipientDao" bean. The factory builds instances
	 * through the protected constructor with readOnly set to true.
	 */
	static final DomainPersistencyManager<PersonalAccountRecipient, PersaccrecipientContainer> PM =
			new DomainPersistencyManager<>("persaccrecipientDao", () -> new PersonalAccountRecipient(true));

	/**
	 * Object id of the owning customer, set only by the constructors; no getter or setter exposes
	 * it.
	 */
	private String mOidCustomer;
	private String mName;
	private String mEmail;
	private RecipientReasonType mReason;
	private DispatchType mDispatch;
	private Date mValidFrom;
	private Date mValidTo;
	private String mNote;
	private String mOidLetterText;

	/**
	 * Used by the PM factory; the flag is passed on to the superclass as it is.
	 */
	protected PersonalAccountRecipient(boolean readOnly) {
		super(6, readOnly);
	}

	/** a new one of the customer; saved on the next flush */
	public PersonalAccountRecipient(Customer customer) {
		// customer must not be null here, because its object id is read at once.
		super(6);
		mOidCustomer = customer.getObjectid();
	}

	/** a stored one of the customer (loaded on first access) */
	public PersonalAccountRecipient(String objectid, Object version, Customer customer) {
		// version must be a Number: a null throws NullPointerException, any other type
		// ClassCastException. A null customer leaves the customer id null.
		super(6, objectid, ((Number) version).intValue());
		mOidCustomer = customer == null ? null : customer.getObjectid();
	}

	/** the stored ones of the customer */
	public static PersonalAccountRecipient[] getRecipients(Customer customer) {
		// Filters on the customer's object id and sorts ascending by name. The empty array only
		// gives the element type of the result.
		return PM.query(new Order[] { Order.asc("name") }, Restrictions.eq("oidcustomer", customer.getObjectid()), new PersonalAccountRecipient[0]);
	}

	@Override
	protected void load() {
		PM.load(this);
	}

	@Override
	protected void saveImpl() {
		PM.save(this);
	}

	@Override
	protected void deleteImpl() {
		PM.delete(this);
	}

	public String getName() {
		// Every getter calls requireLoaded first, so a stored object is filled from the store
		// before its field is read; the setters skip this.
		requireLoaded();
		return mName;
	}

	public void setName(String value) {
		mName = value;
	}

	public String getEmail() {
		requireLoaded();
		return mEmail;
	}

	public void setEmail(String value) {
		mEmail = value;
	}

	public RecipientReasonType getReason() {
		requireLoaded();
		return mReason;
	}

	public void setReason(RecipientReasonType value) {
		mReason = value;
	}

	public DispatchType getDispatch() {
		requireLoaded();
		return mDispatch;
	}

	public void setDispatch(DispatchType value) {
		mDispatch = value;
	}

	public Date getValidFrom() {
		requireLoaded();
		return mValidFrom;
	}

	public void setValidFrom(Date value) {
		mValidFrom = value;
	}

	public Date getValidTo() {
		requireLoaded();
		return mValidTo;
	}

	public void setValidTo(Date value) {
		mValidTo = value;
	}

	public String getNote() {
		requireLoaded();
		return mNote;
	}

	public void setNote(String value) {
		mNote = value;
	}

	/** the letter text sent to the recipient */
	public String getOidLetterText() {
		requireLoaded();
		return mOidLetterText;
	}

	public void setOidLetterText(String value) {
		mOidLetterText = value;
	}
}
