/*
 * Holds one ELSTAM record of an ELStAM account: the account, identifier strings, several
 * BigDecimal amounts, three int values and three dates. load, saveImpl and deleteImpl pass the
 * object to the Elo2ElstamPersistencyManager bean. That manager's fill copies each stored column
 * in through the setters, and its fillContainer reads the values back out through the getters.
 * Every getter calls requireLoaded before returning its field. Setters only assign.
 */
package com.dravodor.personnel.domain.elo2.elstam;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.elo2.account.Elo2Account;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A record of the ELStAM procedure belonging to an account (ELSTAM).
 */
public class Elo2Elstam extends PersistentObject implements com.dravodor.personnel.domain.elo2.DetailMarker {

	/**
	 * Every constructor of this class passes this value to the PersistentObject constructor.
	 */
	private static final int PRIORITY = 2;

	private Elo2Account mElo2Account;
	private String mAnidnr;
	private BigDecimal mAnzKindFrei;
	private BigDecimal mFaktor;
	private BigDecimal mFreiBetrJahr;
	private BigDecimal mFreiBetrMonat;
	private BigDecimal mFreiBetrTag;
	private BigDecimal mFreiBetrWoche;
	private Date mGueltigab;
	private BigDecimal mHinzuBetrJahr;
	private BigDecimal mHinzuBetrMonat;
	private BigDecimal mHinzuBetrTag;
	private BigDecimal mHinzuBetrWoche;
	/**
	 * mKonfAn, mKonfEG and mSteuerklasse are int, so they start at 0 and can never be null. The
	 * BigDecimal, Date and String fields stay null until set.
	 */
	private int mKonfAn;
	private int mKonfEG;
	private String mOrdnungsmerkmal;
	private int mSteuerklasse;
	private Date mAngebdat;
	/**
	 * Kept as a String, unlike mAngebdat and mGueltigab, and copied unchanged to and from its
	 * column by the manager.
	 */
	private String mDateOfBirthElstam;

	public Elo2Elstam() {
		super(PRIORITY);
	}

	public Elo2Elstam(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	/**
	 * Called by the persistency manager's query for each row, with the readOnly flag the caller
	 * passed to query.
	 */
	protected Elo2Elstam(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * Looked up by bean name on each call; the manager is not stored in the object.
	 */
	private static Elo2ElstamPersistencyManager getPM() {
		return UtilitiesManager.getBean("elo2ElstamPersistencyManager", Elo2ElstamPersistencyManager.class);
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
	 * The object id is returned as the domain key.
	 */
	public String getDomainKey() {
		return getObjectid();
	}

	public Elo2Account getElo2Account() {
		requireLoaded();
		return mElo2Account;
	}

	public void setElo2Account(Elo2Account value) {
		mElo2Account = value;
	}

	public String getAnidnr() {
		requireLoaded();
		return mAnidnr;
	}

	public void setAnidnr(String value) {
		mAnidnr = value;
	}

	public BigDecimal getAnzKindFrei() {
		requireLoaded();
		return mAnzKindFrei;
	}

	public void setAnzKindFrei(BigDecimal value) {
		mAnzKindFrei = value;
	}

	public BigDecimal getFaktor() {
		requireLoaded();
		return mFaktor;
	}

	public void setFaktor(BigDecimal value) {
		mFaktor = value;
	}

	public BigDecimal getFreiBetrJahr() {
		requireLoaded();
		return mFreiBetrJahr;
	}

	public void setFreiBetrJahr(BigDecimal value) {
		mFreiBetrJahr = value;
	}

	public BigDecimal getFreiBetrMonat() {
		requireLoaded();
		return mFreiBetrMonat;
	}

	public void setFreiBetrMonat(BigDecimal value) {
		mFreiBetrMonat = value;
	}

	public BigDecimal getFreiBetrTag() {
		requireLoaded();
		return mFreiBetrTag;
	}

	public void setFreiBetrTag(BigDecimal value) {
		mFreiBetrTag = value;
	}

	public BigDecimal getFreiBetrWoche() {
		requireLoaded();
		return mFreiBetrWoche;
	}

	public void setFreiBetrWoche(BigDecimal value) {
		mFreiBetrWoche = value;
	}

	public Date getGueltigab() {
		requireLoaded();
		return mGueltigab;
	}

	public void setGueltigab(Date value) {
		mGueltigab = value;
	}

	public BigDecimal getHinzuBetrJahr() {
		requireLoaded();
		return mHinzuBetrJahr;
	}

	public void setHinzuBetrJahr(BigDecimal value) {
		mHinzuBetrJahr = value;
	}

	public BigDecimal getHinzuBetrMonat() {
		requireLoaded();
		return mHinzuBetrMonat;
	}

	public void setHinzuBetrMonat(BigDecimal value) {
		mHinzuBetrMonat = value;
	}

	public BigDecimal getHinzuBetrTag() {
		requireLoaded();
		return mHinzuBetrTag;
	}

	public void setHinzuBetrTag(BigDecimal value) {
		mHinzuBetrTag = value;
	}

	public BigDecimal getHinzuBetrWoche() {
		requireLoaded();
		return mHinzuBetrWoche;
	}

	public void setHinzuBetrWoche(BigDecimal value) {
		mHinzuBetrWoche = value;
	}

	/**
	 * Returns 0 when the value was never set or loaded, since the field is a primitive int.
	 */
	public int getKonfAn() {
		requireLoaded();
		return mKonfAn;
	}

	public void setKonfAn(int value) {
		mKonfAn = value;
	}

	public int getKonfEG() {
		requireLoaded();
		return mKonfEG;
	}

	public void setKonfEG(int value) {
		mKonfEG = value;
	}

	public String getOrdnungsmerkmal() {
		requireLoaded();
		return mOrdnungsmerkmal;
	}

	public void setOrdnungsmerkmal(String value) {
		mOrdnungsmerkmal = value;
	}

	public int getSteuerklasse() {
		requireLoaded();
		return mSteuerklasse;
	}

	public void setSteuerklasse(int value) {
		mSteuerklasse = value;
	}

	public Date getAngebdat() {
		requireLoaded();
		return mAngebdat;
	}

	public void setAngebdat(Date value) {
		mAngebdat = value;
	}

	public String getDateOfBirthElstam() {
		requireLoaded();
		return mDateOfBirthElstam;
	}

	public void setDateOfBirthElstam(String value) {
		mDateOfBirthElstam = value;
	}

	/** A new record of the account; the account knows it at once. */
	public Elo2Elstam(Elo2Account account) {
		super(PRIORITY);
		mElo2Account = account;
		account.setElo2Elstam(this);
	}
}
