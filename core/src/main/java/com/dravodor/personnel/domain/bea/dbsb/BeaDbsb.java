/*
 * Holds one persisted record with two optional parent links and three data values, and passes
 * load, save and delete to a persistency manager bean that each instance fetches for itself.
 * Getters call requireLoaded before they return a field, while setters write the field directly.
 * That is why the manager's fill step can populate an object without passing the loaded check.
 * createNew copies the data values into a record obtained from a parent's createDbsb, and init
 * turns the two String fields into empty strings.
 */
package com.dravodor.personnel.domain.bea.dbsb;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.bea.dsab.BeaDsab;
import com.dravodor.personnel.domain.bea.dseu.BeaDseu;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

/**
 * BeaDbsb
 */
public class BeaDbsb extends PersistentObject {

	/**
	 * Looked up once per instance at construction, so every constructor does this bean lookup,
	 * including the read-only one that queries use.
	 */
	private final BeaDbsbPersistencyManager pm = UtilitiesManager.getBean("beaDbsbPersistencyManager", BeaDbsbPersistencyManager.class);

	/**
	 * Passed unchanged to every superclass constructor below.
	 */
	private static final int PRIORITY = 10;

	private BeaDsab mBeaDsab;
	private BeaDseu mBeaDseu;
	private Date mPrsbygrbeg;
	private String mBygrb;
	private String mPersgrb;

	public BeaDbsb() {
		super(PRIORITY);
	}

	public BeaDbsb(String objectID) {
		super(PRIORITY, objectID);
	}

	public BeaDbsb(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	protected BeaDbsb(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * Sets only the first parent link; the second one stays null.
	 */
	public BeaDbsb(BeaDsab beaDsab) {
		this();
		mBeaDsab = beaDsab;
	}

	/**
	 * Sets only the second parent link; the first one stays null.
	 */
	public BeaDbsb(BeaDseu beaDseu) {
		this();
		mBeaDseu = beaDseu;
	}

	@Override
	protected void load() {
		pm.load(this);
	}

	@Override
	protected void saveImpl() throws BusinessDomainException {
		pm.save(this);
	}

	@Override
	protected void deleteImpl() {
		pm.delete(this);
	}

	public String getDomainKey() {
		return getObjectid();
	}

	public String getKennung() {
		return "DBSB";
	}

	public BeaDsab getBeaDsab() {
		requireLoaded();
		return mBeaDsab;
	}

	public void setBeaDsab(BeaDsab beaDsab) {
		mBeaDsab = beaDsab;
	}

	public BeaDseu getBeaDseu() {
		requireLoaded();
		return mBeaDseu;
	}

	public void setBeaDseu(BeaDseu beaDseu) {
		mBeaDseu = beaDseu;
	}

	public Date getPrsbygrbeg() {
		requireLoaded();
		return mPrsbygrbeg;
	}

	public void setPrsbygrbeg(Date prsbygrbeg) {
		mPrsbygrbeg = prsbygrbeg;
	}

	public String getBygrb() {
		requireLoaded();
		return mBygrb;
	}

	public void setBygrb(String bygrb) {
		mBygrb = bygrb;
	}

	public String getPersgrb() {
		requireLoaded();
		return mPersgrb;
	}

	public void setPersgrb(String persgrb) {
		mPersgrb = persgrb;
	}

	/** Copies the data fields into a new record created by the given parent. */
	public BeaDbsb createNew(BeaDsab beaDsab) {
		requireLoaded();
		// The new record's parent link, id and version are whatever createDbsb set; only the three
		// data fields below are copied, and the Date object is shared by both records.
		BeaDbsb bo = beaDsab.createDbsb();
		bo.mPrsbygrbeg = mPrsbygrbeg;
		bo.mBygrb = mBygrb;
		bo.mPersgrb = mPersgrb;
		return bo;
	}

	/** Copies the data fields into a new record created by the given parent. */
	public BeaDbsb createNew(BeaDseu beaDseu) {
		requireLoaded();
		BeaDbsb bo = beaDseu.createDbsb();
		bo.mPrsbygrbeg = mPrsbygrbeg;
		bo.mBygrb = mBygrb;
		bo.mPersgrb = mPersgrb;
		return bo;
	}

	/** Sets every text field to an empty string instead of null. */
	public void init() {
		mBygrb = "";
		mPersgrb = "";
	}

	/** Personengruppe as a number (stored as its text). */
	public void setPersgrb(int persgrb) {
		// For example, setPersgrb(42) makes getPersgrb() return the text "42"; the String overload
		// writes the same field.
		mPersgrb = String.valueOf(persgrb);
	}

	@Override
	public String toString() {
		// Lists only the data fields; the parent links and the object id are left out.
		return "BeaDbsb [" + "prsbygrbeg=" + mPrsbygrbeg + ", " + "bygrb=" + mBygrb + ", " + "persgrb=" + mPersgrb + "]";
	}
}
