/*
 * Keeps the cancellation data of one PUEG account as a persistent object and hands loading, saving
 * and deleting to PuegKuendigungPersistencyManager. Getters call the inherited requireLoaded
 * before returning a field, whereas setters just assign it, which lets the manager fill an
 * instance from a row. Saving reads the fields back through those getters. The fields match those
 * of the request data set except for the two period dates and the abo flag.
 */
package com.dravodor.personnel.domain.pueg.puegkuendigung;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.pueg.puegaccount.PuegAccount;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

/**
 * The cancellation (Kuendigung) data set of a PUEG account (one per account, created through the account).
 */
public class PuegKuendigung extends PersistentObject {

	/**
	 * Looked up by bean name once for each instance, typed as the concrete manager class instead
	 * of its interface.
	 */
	private final PuegKuendigungPersistencyManager pm = UtilitiesManager.getBean("puegKuendigungPersistencyManager", PuegKuendigungPersistencyManager.class);

	/**
	 * Handed to PersistentObject by every constructor below.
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

	public PuegKuendigung() {
		super(PRIORITY);
	}

	public PuegKuendigung(String objectID) {
		super(PRIORITY, objectID);
	}

	public PuegKuendigung(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	/**
	 * The manager's query creates each result with this constructor, passing the caller's
	 * read-only flag.
	 */
	protected PuegKuendigung(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * The manager reads the row for this object id and fills the fields, or throws a
	 * data-not-found exception when no row exists.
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


	/**
	 * Reads the fields directly rather than through the getters, so it does not call
	 * requireLoaded.
	 */
	@Override
	public String toString() {
		return "PuegKuendigung [" + "puegaccount=" + mPuegAccount + ", " + "messageid=" + mMessageid + ", " + "datumanfrage=" + mDatumanfrage + ", " + "kundennummer=" + mKundennummer + ", " + "zuordnungsmerkmal=" + mZuordnungsmerkmal + ", " + "ordnungsbegriff=" + mOrdnungsbegriff + ", " + "idnr=" + mIdnr + ", " + "geburtsdatum=" + mGeburtsdatum + "]";
	}
}
