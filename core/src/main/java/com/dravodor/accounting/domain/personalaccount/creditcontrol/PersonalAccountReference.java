/*
 * Keeps one business reference about a customer as a persistent object: reads go through
 * requireLoaded, writes go straight to the fields. The static PM does the loading, saving,
 * deleting and querying. load, saveImpl and deleteImpl hand this object to it, and getReferences
 * asks it for one customer's stored rows ordered by date.
 */
package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.accounting.domain.personalaccount.Customer;
import com.dravodor.accounting.domain.personalaccount.SourceType;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import java.math.BigDecimal;
import java.util.Date;

/** A business reference (information about a customer) given by an informant (PERSACCREFERENCE_T). */
public class PersonalAccountReference extends PersistentObject implements IPersonalAccountReference {

	/**
	 * Data access goes through the "persaccreferenceDao" bean. The factory builds instances
	 * through the protected constructor with readOnly set to true.
	 */
	static final DomainPersistencyManager<PersonalAccountReference, PersaccreferenceContainer> PM =
			new DomainPersistencyManager<>("persaccreferenceDao", () -> new PersonalAccountReference(true));

	/**
	 * Object id of the owning customer, set only by the constructors; nothing else in the class
	 * reads or writes it.
	 */
	private String mOidCustomer;
	private Date mDate;
	private String mInformant;
	private String mShortAddress;
	private String mPhone;
	private String mDetails;
	private SourceType mReferenceType;
	private String mCreator;

	/**
	 * Used by the PM factory; the flag is passed on to the superclass as it is.
	 */
	protected PersonalAccountReference(boolean readOnly) {
		super(6, readOnly);
	}

	/** a new one of the customer; saved on the next flush */
	public PersonalAccountReference(Customer customer) {
		// customer must not be null here, because its object id is read at once.
		super(6);
		mOidCustomer = customer.getObjectid();
	}

	/** a stored one of the customer (loaded on first access) */
	public PersonalAccountReference(String objectid, Object version, Customer customer) {
		// version must be a Number: a null throws NullPointerException, another type
		// ClassCastException. A null customer leaves the customer id null.
		super(6, objectid, ((Number) version).intValue());
		mOidCustomer = customer == null ? null : customer.getObjectid();
	}

	/** the stored ones of the customer */
	public static PersonalAccountReference[] getReferences(Customer customer) {
		// Filters on the customer's object id and sorts ascending by the date column. The empty
		// array only fixes the result's element type.
		return PM.query(new Order[] { Order.asc("date") }, Restrictions.eq("oidcustomer", customer.getObjectid()), new PersonalAccountReference[0]);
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

	public Date getDate() {
		// Each getter calls requireLoaded before reading, so a stored object is loaded on first
		// access; the setters only assign.
		requireLoaded();
		return mDate;
	}

	public void setDate(Date value) {
		mDate = value;
	}

	public String getInformant() {
		requireLoaded();
		return mInformant;
	}

	public void setInformant(String value) {
		mInformant = value;
	}

	public String getShortAddress() {
		requireLoaded();
		return mShortAddress;
	}

	public void setShortAddress(String value) {
		mShortAddress = value;
	}

	public String getPhone() {
		requireLoaded();
		return mPhone;
	}

	public void setPhone(String value) {
		mPhone = value;
	}

	public String getDetails() {
		requireLoaded();
		return mDetails;
	}

	public void setDetails(String value) {
		mDetails = value;
	}

	public SourceType getReferenceType() {
		requireLoaded();
		return mReferenceType;
	}

	public void setReferenceType(SourceType value) {
		mReferenceType = value;
	}

	public String getCreator() {
		requireLoaded();
		return mCreator;
	}

	public void setCreator(String value) {
		mCreator = value;
	}
}
