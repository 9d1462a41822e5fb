/*
 * Holds one persisted record with two optional parent links and four data values: an int, two
 * BigDecimals and a Date. Load, save and delete go to a persistency manager bean. Getters call
 * requireLoaded first while setters assign directly, so the manager's fill step can populate the
 * fields without that check. createNew copies the four data values into a record obtained from a
 * parent's createDbse.
 */
package com.dravodor.personnel.domain.bea.dbse;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.bea.dsab.BeaDsab;
import com.dravodor.personnel.domain.bea.dseu.BeaDseu;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Date;

/**
 * BeaDbse
 */
public class BeaDbse extends PersistentObject {

	/**
	 * Fetched once per instance at construction, including for the read-only instances that
	 * queries build.
	 */
	private final BeaDbsePersistencyManager pm = UtilitiesManager.getBean("beaDbsePersistencyManager", BeaDbsePersistencyManager.class);

	private static final int PRIORITY = 10;

	private BeaDsab mBeaDsab;
	private BeaDseu mBeaDseu;
	/**
	 * A primitive, so it reads as 0 until it is set or loaded, unlike the nullable reference
	 * fields.
	 */
	private int mStkl;
	private BigDecimal mFkt;
	private BigDecimal mKindfrb;
	private Date mAestedatbeg;

	public BeaDbse() {
		super(PRIORITY);
	}

	public BeaDbse(String objectID) {
		super(PRIORITY, objectID);
	}

	public BeaDbse(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	protected BeaDbse(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * Sets only the first parent link; the second stays null.
	 */
	public BeaDbse(BeaDsab beaDsab) {
		this();
		mBeaDsab = beaDsab;
	}

	/**
	 * Sets only the second parent link; the first stays null.
	 */
	public BeaDbse(BeaDseu beaDseu) {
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
		return "DBSE";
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

	public int getStkl() {
		requireLoaded();
		return mStkl;
	}

	public void setStkl(int stkl) {
		mStkl = stkl;
	}

	public BigDecimal getFkt() {
		requireLoaded();
		return mFkt;
	}

	public void setFkt(BigDecimal fkt) {
		mFkt = fkt;
	}

	public BigDecimal getKindfrb() {
		requireLoaded();
		return mKindfrb;
	}

	public void setKindfrb(BigDecimal kindfrb) {
		mKindfrb = kindfrb;
	}

	public Date getAestedatbeg() {
		requireLoaded();
		return mAestedatbeg;
	}

	public void setAestedatbeg(Date aestedatbeg) {
		mAestedatbeg = aestedatbeg;
	}

	/** Copies the data fields into a new record created by the given parent. */
	public BeaDbse createNew(BeaDsab beaDsab) {
		requireLoaded();
		// The new record's parent link, id and version come from createDbse. Only the four data
		// fields below are copied, and the BigDecimal and Date objects are shared by both records.
		BeaDbse bo = beaDsab.createDbse();
		bo.mStkl = mStkl;
		bo.mFkt = mFkt;
		bo.mKindfrb = mKindfrb;
		bo.mAestedatbeg = mAestedatbeg;
		return bo;
	}

	/** Copies the data fields into a new record created by the given parent. */
	public BeaDbse createNew(BeaDseu beaDseu) {
		requireLoaded();
		BeaDbse bo = beaDseu.createDbse();
		bo.mStkl = mStkl;
		bo.mFkt = mFkt;
		bo.mKindfrb = mKindfrb;
		bo.mAestedatbeg = mAestedatbeg;
		return bo;
	}

	/** Sets every text field to an empty string instead of null. */
	public void init() {
	}


	@Override
	public String toString() {
		// Leaves out the parent links and the object id.
		return "BeaDbse [" + "stkl=" + mStkl + ", " + "fkt=" + mFkt + ", " + "kindfrb=" + mKindfrb + ", " + "aestedatbeg=" + mAestedatbeg + "]";
	}
}
