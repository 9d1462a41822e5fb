/*
 * Holds one DXRR registration row as a persistent domain object. load, saveImpl and deleteImpl
 * hand off to RvbeaDxrrPersistencyManager, which fills and reads the fields. Getters call
 * requireLoaded before returning a field, but setters only assign, so the manager's fill sets
 * values without that check.
 */
package com.dravodor.personnel.domain.rvbea.dxrr;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The registration of an employer (DXRR, RV-BEA) for a procedure: sender, employer, main and sub
 * procedure and whether it takes part.
 */
public class RvbeaDxrr extends PersistentObject {

	/**
	 * Passed as the first argument to every super constructor in this class.
	 */
	private static final int PRIORITY = 1;

	/**
	 * An int field, so an unset version number reads as 0; the same holds for mAnzregistrierung.
	 */
	private int mVersionsnummer;
	private String mDsid;
	private String mBbnras;
	private String mBbnrvu;
	private int mAnzregistrierung;
	private String mHauptverfahren;
	private String mTeilverfahren;
	private String mTeilnahme;
	private Date mCreatedOn;

	public RvbeaDxrr() {
		super(PRIORITY);
	}

	public RvbeaDxrr(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	/**
	 * Used by RvbeaDxrrPersistencyManager.query to build one object per fetched row with the
	 * caller's readOnly flag.
	 */
	protected RvbeaDxrr(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * The manager is fetched as a bean by name on every call.
	 */
	private static RvbeaDxrrPersistencyManager getPM() {
		return UtilitiesManager.getBean("rvbeaDxrrPersistencyManager", RvbeaDxrrPersistencyManager.class);
	}

	@Override
	protected void load() {
		getPM().load(this);
	}

	@Override
	protected void saveImpl() throws BusinessDomainException {
		getPM().save(this);
	}

	@Override
	protected void deleteImpl() {
		getPM().delete(this);
	}

	/**
	 * The domain key is the object id itself.
	 */
	public String getDomainKey() {
		return getObjectid();
	}

	public int getVersionsnummer() {
		requireLoaded();
		return mVersionsnummer;
	}

	public void setVersionsnummer(int value) {
		mVersionsnummer = value;
	}

	public String getDsid() {
		requireLoaded();
		return mDsid;
	}

	public void setDsid(String value) {
		mDsid = value;
	}

	public String getBbnras() {
		requireLoaded();
		return mBbnras;
	}

	public void setBbnras(String value) {
		mBbnras = value;
	}

	public String getBbnrvu() {
		requireLoaded();
		return mBbnrvu;
	}

	public void setBbnrvu(String value) {
		mBbnrvu = value;
	}

	public int getAnzregistrierung() {
		requireLoaded();
		return mAnzregistrierung;
	}

	public void setAnzregistrierung(int value) {
		mAnzregistrierung = value;
	}

	public String getHauptverfahren() {
		requireLoaded();
		return mHauptverfahren;
	}

	public void setHauptverfahren(String value) {
		mHauptverfahren = value;
	}

	public String getTeilverfahren() {
		requireLoaded();
		return mTeilverfahren;
	}

	public void setTeilverfahren(String value) {
		mTeilverfahren = value;
	}

	public String getTeilnahme() {
		requireLoaded();
		return mTeilnahme;
	}

	public void setTeilnahme(String value) {
		mTeilnahme = value;
	}

	public Date getCreatedOn() {
		requireLoaded();
		return mCreatedOn;
	}

	public void setCreatedOn(Date value) {
		mCreatedOn = value;
	}

	/** Record identifier of a registration. */
	public String getKennung() {
		// A constant, the same for every instance and independent of loaded state, which is why it
		// calls no requireLoaded.
		return "DXRR";
	}
}
