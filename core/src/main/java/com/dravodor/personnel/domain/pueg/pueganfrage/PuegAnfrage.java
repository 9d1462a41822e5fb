/*
 * Keeps the request data of one PUEG account as a persistent object and hands loading, saving and
 * deleting to PuegAnfragePersistencyManager. Every getter first calls the inherited requireLoaded,
 * while setters only assign the field; the persistency manager fills an instance from a row
 * through these setters. Saving reads the fields back through the getters. All constructors pass
 * the same priority to PersistentObject, and the read-only constructor is the one the manager's
 * query uses.
 */
package com.dravodor.personnel.domain.pueg.pueganfrage;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.pueg.puegaccount.PuegAccount;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

/**
 * The request (Anfrage) data set of a PUEG account (one per account, created through the account).
 */
public class PuegAnfrage extends PersistentObject {

	/**
	 * Looked up by bean name once per instance, at construction, and typed as the concrete manager
	 * class rather than its interface.
	 */
	private final PuegAnfragePersistencyManager pm = UtilitiesManager.getBean("puegAnfragePersistencyManager", PuegAnfragePersistencyManager.class);

	/**
	 * Passed as the first argument to every superclass constructor below.
	 */
	private static final int PRIORITY = 2;

	private PuegAccount mPuegAccount;
	private String mMessageid;
	private String mDatumanfrage;
	private String mKundennummer;
	private String mZuordnungsmerkmal;
	private String mOrdnungsbegriff;
	private String mIdnr;
	private Date mGeburtsdatum;
	private Date mAbdatum;
	private Date mBisdatum;
	private boolean mAbo;

	public PuegAnfrage() {
		super(PRIORITY);
	}

	public PuegAnfrage(String objectID) {
		super(PRIORITY, objectID);
	}

	public PuegAnfrage(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	/**
	 * Used by the persistency manager's query to build each result object with the caller's
	 * read-only flag.
	 */
	protected PuegAnfrage(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * The manager reads the row for this object's id and fills the fields; a missing row ends in a
	 * data-not-found exception from the manager.
	 */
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

	/**
	 * The domain key is simply the object id.
	 */
	public String getDomainKey() {
		return getObjectid();
	}

	public PuegAccount getPuegAccount() {
		requireLoaded();
		return mPuegAccount;
	}

	public void setPuegAccount(PuegAccount puegAccount) {
		mPuegAccount = puegAccount;
	}

	public String getMessageid() {
		requireLoaded();
		return mMessageid;
	}

	public void setMessageid(String messageid) {
		mMessageid = messageid;
	}

	public String getDatumanfrage() {
		requireLoaded();
		return mDatumanfrage;
	}

	public void setDatumanfrage(String datumanfrage) {
		mDatumanfrage = datumanfrage;
	}

	public String getKundennummer() {
		requireLoaded();
		return mKundennummer;
	}

	public void setKundennummer(String kundennummer) {
		mKundennummer = kundennummer;
	}

	public String getZuordnungsmerkmal() {
		requireLoaded();
		return mZuordnungsmerkmal;
	}

	public void setZuordnungsmerkmal(String zuordnungsmerkmal) {
		mZuordnungsmerkmal = zuordnungsmerkmal;
	}

	public String getOrdnungsbegriff() {
		requireLoaded();
		return mOrdnungsbegriff;
	}

	public void setOrdnungsbegriff(String ordnungsbegriff) {
		mOrdnungsbegriff = ordnungsbegriff;
	}

	public String getIdnr() {
		requireLoaded();
		return mIdnr;
	}

	public void setIdnr(String idnr) {
		mIdnr = idnr;
	}

	public Date getGeburtsdatum() {
		requireLoaded();
		return mGeburtsdatum;
	}

	public void setGeburtsdatum(Date geburtsdatum) {
		mGeburtsdatum = geburtsdatum;
	}

	public Date getAbdatum() {
		requireLoaded();
		return mAbdatum;
	}

	public void setAbdatum(Date abdatum) {
		mAbdatum = abdatum;
	}

	public Date getBisdatum() {
		requireLoaded();
		return mBisdatum;
	}

	public void setBisdatum(Date bisdatum) {
		mBisdatum = bisdatum;
	}

	public boolean getAbo() {
		requireLoaded();
		return mAbo;
	}

	public void setAbo(boolean abo) {
		mAbo = abo;
	}


	/**
	 * Concatenates the fields directly, without requireLoaded, so an instance whose fields were
	 * never set prints their unset values.
	 */
	@Override
	public String toString() {
		return "PuegAnfrage [" + "puegaccount=" + mPuegAccount + ", " + "messageid=" + mMessageid + ", " + "datumanfrage=" + mDatumanfrage + ", " + "kundennummer=" + mKundennummer + ", " + "zuordnungsmerkmal=" + mZuordnungsmerkmal + ", " + "ordnungsbegriff=" + mOrdnungsbegriff + ", " + "idnr=" + mIdnr + ", " + "geburtsdatum=" + mGeburtsdatum + ", " + "abdatum=" + mAbdatum + ", " + "bisdatum=" + mBisdatum + ", " + "abo=" + mAbo + "]";
	}
}
