/*
 * Holds one DBEE record: a link to its parent BeaDseu, two dates and two decimal values. Loading,
 * saving and deletion go to the BeaDbeePersistencyManager bean. Getters call requireLoaded before
 * returning their field, while setters only assign, so the manager's fill can set fields directly.
 */
package com.dravodor.personnel.domain.bea.dbee;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.bea.dseu.BeaDseu;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Date;

/**
 * BeaDbee
 */
public class BeaDbee extends PersistentObject {

	/**
	 * Resolved once per instance, when the object is constructed.
	 */
	private final BeaDbeePersistencyManager pm = UtilitiesManager.getBean("beaDbeePersistencyManager", BeaDbeePersistencyManager.class);

	private static final int PRIORITY = 10;

	private BeaDseu mBeaDseu;
	private Date mMonatbegeu;
	private Date mMonatendeu;
	private BigDecimal mStbreglfeu;
	private BigDecimal mStbregsoeu;

	public BeaDbee() {
		super(PRIORITY);
	}

	public BeaDbee(String objectID) {
		super(PRIORITY, objectID);
	}

	public BeaDbee(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	protected BeaDbee(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * Chains to this() for the base setup, then links the parent BeaDseu.
	 */
	public BeaDbee(BeaDseu beaDseu) {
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
		return "DBEE";
	}

	public BeaDseu getBeaDseu() {
		requireLoaded();
		return mBeaDseu;
	}

	public void setBeaDseu(BeaDseu beaDseu) {
		mBeaDseu = beaDseu;
	}

	public Date getMonatbegeu() {
		requireLoaded();
		return mMonatbegeu;
	}

	public void setMonatbegeu(Date monatbegeu) {
		mMonatbegeu = monatbegeu;
	}

	public Date getMonatendeu() {
		requireLoaded();
		return mMonatendeu;
	}

	public void setMonatendeu(Date monatendeu) {
		mMonatendeu = monatendeu;
	}

	public BigDecimal getStbreglfeu() {
		requireLoaded();
		return mStbreglfeu;
	}

	public void setStbreglfeu(BigDecimal stbreglfeu) {
		mStbreglfeu = stbreglfeu;
	}

	public BigDecimal getStbregsoeu() {
		requireLoaded();
		return mStbregsoeu;
	}

	public void setStbregsoeu(BigDecimal stbregsoeu) {
		mStbregsoeu = stbregsoeu;
	}

	/** Copies the data fields into a new record created by the given parent. */
	public BeaDbee createNew(BeaDseu beaDseu) {
		requireLoaded();
		// The new record comes from the parent's createDbee. The parent link, object id and
		// version are not copied, and the Date and BigDecimal instances are shared rather than
		// cloned.
		BeaDbee bo = beaDseu.createDbee();
		bo.mMonatbegeu = mMonatbegeu;
		bo.mMonatendeu = mMonatendeu;
		bo.mStbreglfeu = mStbreglfeu;
		bo.mStbregsoeu = mStbregsoeu;
		return bo;
	}

	/** Sets every text field to an empty string instead of null. */
	public void init() {
	}


	@Override
	public String toString() {
		// Lists only the data fields; the parent link and object id are left out.
		return "BeaDbee [" + "monatbegeu=" + mMonatbegeu + ", " + "monatendeu=" + mMonatendeu + ", " + "stbreglfeu=" + mStbreglfeu + ", " + "stbregsoeu=" + mStbregsoeu + "]";
	}
}
