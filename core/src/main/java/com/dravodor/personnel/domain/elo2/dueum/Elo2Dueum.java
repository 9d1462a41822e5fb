/*
 * Holds one DUEUM record of an ELStAM account: the account it belongs to, identifier strings, a
 * reference date and further date values, all as plain fields. Its load, save and delete hooks
 * each hand the object to the Elo2DueumPersistencyManager bean, which fills or stores these
 * fields. Getters call requireLoaded before returning a field. Setters only assign, and the
 * manager's fill sets every field through them.
 */
package com.dravodor.personnel.domain.elo2.dueum;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.elo2.account.Elo2Account;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A record of the ELStAM procedure belonging to an account (DUEUM).
 */
public class Elo2Dueum extends PersistentObject implements com.dravodor.personnel.domain.elo2.DetailMarker {

	/**
	 * All four constructors pass this value to the PersistentObject constructor.
	 */
	private static final int PRIORITY = 2;

	private Elo2Account mElo2Account;
	private String mAnidnr;
	private String mOrdnungsmerkmal;
	private Date mRefDate;
	private String mArgbStId;
	private Date mAngebdat;
	private String mDateOfBirthElstam;

	public Elo2Dueum() {
		super(PRIORITY);
	}

	public Elo2Dueum(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	/**
	 * Used by the persistency manager's query for each row, with the readOnly flag the caller gave
	 * to query.
	 */
	protected Elo2Dueum(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * The manager is resolved by bean name on every call rather than held in a field.
	 */
	private static Elo2DueumPersistencyManager getPM() {
		return UtilitiesManager.getBean("elo2DueumPersistencyManager", Elo2DueumPersistencyManager.class);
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
	 * The object id serves as the domain key.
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

	public String getOrdnungsmerkmal() {
		requireLoaded();
		return mOrdnungsmerkmal;
	}

	public void setOrdnungsmerkmal(String value) {
		mOrdnungsmerkmal = value;
	}

	public Date getRefDate() {
		requireLoaded();
		return mRefDate;
	}

	public void setRefDate(Date value) {
		mRefDate = value;
	}

	public String getArgbStId() {
		requireLoaded();
		return mArgbStId;
	}

	public void setArgbStId(String value) {
		mArgbStId = value;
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
	public Elo2Dueum(Elo2Account account) {
		super(PRIORITY);
		mElo2Account = account;
		account.setElo2Dueum(this);
	}
}
