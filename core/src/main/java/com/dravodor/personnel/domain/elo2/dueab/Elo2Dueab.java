/*
 * Holds one DUEAB record that belongs to an ELStAM account. Loading, saving and deleting are
 * handed to the persistency manager bean "elo2DueabPersistencyManager". Each getter calls
 * requireLoaded before returning its field, while setters assign directly. Only the constructor
 * that takes an account also records the new record on that account.
 */
package com.dravodor.personnel.domain.elo2.dueab;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.elo2.account.Elo2Account;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A record of the ELStAM procedure belonging to an account (DUEAB).
 */
public class Elo2Dueab extends PersistentObject implements com.dravodor.personnel.domain.elo2.DetailMarker {

	/**
	 * The same value is passed to every superclass constructor below.
	 */
	private static final int PRIORITY = 2;

	private Elo2Account mElo2Account;
	private String mAnidnr;
	private Date mBeschbeginn;
	private Date mBeschende;
	private String mOrdnungsmerkmal;
	private String mStorno;
	private Date mRefdatumag;
	private String mArbgStId;
	private Date mAngebdat;
	private String mDateOfBirthElstam;

	public Elo2Dueab() {
		super(PRIORITY);
	}

	public Elo2Dueab(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	/**
	 * This constructor is protected; the persistency manager in this package uses it when it
	 * builds the results of a query.
	 */
	protected Elo2Dueab(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * The bean is fetched anew each time, so no manager instance is held by the record.
	 */
	private static Elo2DueabPersistencyManager getPM() {
		return UtilitiesManager.getBean("elo2DueabPersistencyManager", Elo2DueabPersistencyManager.class);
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
	 * The domain key is simply the object id.
	 */
	public String getDomainKey() {
		return getObjectid();
	}

	public Elo2Account getElo2Account() {
		// The getters call requireLoaded before handing out a field, so reads depend on the
		// superclass's loading state, while the setters do not.
		requireLoaded();
		return mElo2Account;
	}

	public void setElo2Account(Elo2Account value) {
		// Unlike the constructor that takes an account, this setter does not register the record
		// on the account.
		mElo2Account = value;
	}

	public String getAnidnr() {
		requireLoaded();
		return mAnidnr;
	}

	public void setAnidnr(String value) {
		mAnidnr = value;
	}

	public Date getBeschbeginn() {
		requireLoaded();
		return mBeschbeginn;
	}

	public void setBeschbeginn(Date value) {
		mBeschbeginn = value;
	}

	public Date getBeschende() {
		requireLoaded();
		return mBeschende;
	}

	public void setBeschende(Date value) {
		mBeschende = value;
	}

	public String getOrdnungsmerkmal() {
		requireLoaded();
		return mOrdnungsmerkmal;
	}

	public void setOrdnungsmerkmal(String value) {
		mOrdnungsmerkmal = value;
	}

	public String getStorno() {
		requireLoaded();
		return mStorno;
	}

	public void setStorno(String value) {
		mStorno = value;
	}

	public Date getRefdatumag() {
		requireLoaded();
		return mRefdatumag;
	}

	public void setRefdatumag(Date value) {
		mRefdatumag = value;
	}

	public String getArbgStId() {
		requireLoaded();
		return mArbgStId;
	}

	public void setArbgStId(String value) {
		mArbgStId = value;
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

	/**
	 * The date of birth is kept as a String, not as a Date.
	 */
	public void setDateOfBirthElstam(String value) {
		mDateOfBirthElstam = value;
	}

	/** A new record of the account; the account knows it at once. */
	public Elo2Dueab(Elo2Account account) {
		super(PRIORITY);
		// The field is set before the account is told about the record, so the account receives a
		// record that already points back to it.
		mElo2Account = account;
		account.setElo2Dueab(this);
	}
}
