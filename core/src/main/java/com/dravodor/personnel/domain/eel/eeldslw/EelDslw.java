/*
 * Represents one DSLW record of an EEL account. It holds header fields plus up to sixteen optional
 * single blocks, a DBVO block and an array of DBFE blocks, all persisted through the static
 * EelDslwPersistencyManager. Header getters call requireLoaded, so a record built from an id and a
 * version is filled on its first read. The DBVO is fetched separately, once, on the first getDbvo
 * call. Read-only and saveable state is pushed down to every present block, and createNew copies
 * the whole record onto a new one for another account.
 */
package com.dravodor.personnel.domain.eel.eeldslw;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.eel.EelBlock;
import com.dravodor.personnel.domain.eel.eelaccount.EelAccount;

import com.dravodor.personnel.domain.eel.eeldbna.EelDbna;
import com.dravodor.personnel.domain.eel.eeldban.EelDban;
import com.dravodor.personnel.domain.eel.eeldbal.EelDbal;
import com.dravodor.personnel.domain.eel.eeldbae.EelDbae;
import com.dravodor.personnel.domain.eel.eeldbza.EelDbza;
import com.dravodor.personnel.domain.eel.eeldbee.EelDbee;
import com.dravodor.personnel.domain.eel.eeldbaw.EelDbaw;
import com.dravodor.personnel.domain.eel.eeldbfr.EelDbfr;
import com.dravodor.personnel.domain.eel.eeldbun.EelDbun;
import com.dravodor.personnel.domain.eel.eeldbmu.EelDbmu;
import com.dravodor.personnel.domain.eel.eeldbvo.EelDbvo;
import com.dravodor.personnel.domain.eel.eeldbhe.EelDbhe;
import com.dravodor.personnel.domain.eel.eeldbbe.EelDbbe;
import com.dravodor.personnel.domain.eel.eeldblt.EelDblt;
import com.dravodor.personnel.domain.eel.eeldbap.EelDbap;
import com.dravodor.personnel.domain.eel.eeldbid.EelDbid;
import com.dravodor.personnel.domain.eel.eeldbsd.EelDbsd;
import com.dravodor.personnel.domain.eel.eeldbfe.EelDbfe;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

/**
 * DSLW record (Entgeltersatzleistungen, "LEIST") of an EEL account: the header fields and the data
 * blocks DBNA ... DBID, DBFE. The blocks are saved with the record; DBVO has its own table.
 */
public class EelDslw extends PersistentObject {
	static final int PRIORITY = 5;

	/**
	 * The account object and its id are kept side by side: after loading, the id alone is enough,
	 * and getEelAccount fetches the object from it on demand.
	 */
	private EelAccount mEelAccount;
	private String mOidEelAccount;
	private String mBbnrAbsender;
	private String mBbnrEmpfaenger;
	private int mEelVersion;
	private String mDatumErstellung;
	private String mFehlerKennz;
	private int mFehlerAnzahl;
	private String mVersicherungsnr;
	private Date mGeburtsDat;
	private String mBbnrVU;
	private String mDatensatzId;
	private String mProdId;
	private String mModId;
	private String mBbnrKK;
	private String mRueckEntgeltErsatz;
	private int mAbgabegrund;
	private int mKorrabgabegrund;
	private int mAbrechnungsprogramm;
	private String mKennzStorno;
	private EelDbna mDbna;
	private EelDban mDban;
	private EelDbal mDbal;
	private EelDbae mDbae;
	private EelDbza mDbza;
	private EelDbee mDbee;
	private EelDbaw mDbaw;
	private EelDbfr mDbfr;
	private EelDbun mDbun;
	private EelDbmu mDbmu;
	private EelDbvo mDbvo;
	private EelDbhe mDbhe;
	private EelDbbe mDbbe;
	private EelDblt mDblt;
	private EelDbap mDbap;
	private EelDbid mDbid;
	private EelDbsd mDbsd;
	/**
	 * This flag is false only for records built from an id and a version; getDbvo then fetches the
	 * stored DBVO once and sets it true. Every setter and creator of DBVO also sets it true, so a
	 * later getDbvo never overwrites an in-memory choice with stored data.
	 */
	private boolean mDbvoLoaded;
	/**
	 * Never null: the array starts empty and setDbfe replaces null with an empty array, so callers
	 * can loop over it without a check.
	 */
	private EelDbfe[] mDbfe = new EelDbfe[0];
	/**
	 * This flag is kept apart from the DBFE array: hasMmDbfe returns the flag, not whether the
	 * array has entries, so an empty array with the flag set to true is possible.
	 */
	private boolean mMmDbfe;

	/**
	 * A new record has nothing stored, so DBVO counts as already loaded and getDbvo returns null
	 * until one is set or created.
	 */
	public EelDslw() {
		super(PRIORITY);
		mDbvoLoaded = true;
	}

	/**
	 * Used for stored records: only the id, version and read-only state are known, the fields come
	 * from load, and DBVO is fetched on first access.
	 */
	EelDslw(String objectid, int version, boolean readOnly) {
		super(PRIORITY, objectid, version, readOnly);
	}

	public static EelDslw[] getEelDslws(Criterion filter, Order[] order) {
		return EelDslwPersistencyManager.query(order, filter);
	}

	@Override
	protected void load() {
		EelDslwPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EelDslwPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EelDslwPersistencyManager.delete(this);
	}

	@Override
	protected void destroyImpl() throws BusinessDomainException {
		if (getDbvo() != null && !getDbvo().isDestroyed()) {
			getDbvo().makeSaveable();
			getDbvo().destroy();
		}
	}

	@Override
	public void makeReadOnly() {
		// Uses the field, not getDbvo, so a DBVO that has not been fetched yet is left alone and
		// not loaded.
		super.makeReadOnly();
		if (mDbvo != null) {
			mDbvo.makeReadOnly();
		}
		for (EelBlock b : blocks()) {
			b.makeReadOnly();
		}
	}

	@Override
	public void makeSaveable() {
		// Mirrors makeReadOnly for saveable state, with the same limit: only a DBVO already in
		// memory is changed.
		super.makeSaveable();
		if (mDbvo != null) {
			mDbvo.makeSaveable();
		}
		for (EelBlock b : blocks()) {
			b.makeSaveable();
		}
	}

	/**
	 * Collects the present single blocks in a fixed order, then all DBFE entries, and leaves out
	 * DBVO. For example, with DBNA, DBZA and two DBFE entries set, it returns four blocks.
	 */
	EelBlock[] blocks() {
		java.util.List<EelBlock> list = new java.util.ArrayList<>();
		for (EelBlock b : new EelBlock[] {mDbna, mDban, mDbal, mDbae, mDbza, mDbee, mDbaw, mDbfr, mDbun, mDbmu, mDbhe, mDbbe, mDblt, mDbap, mDbid, mDbsd}) {
			if (b != null) {
				list.add(b);
			}
		}
		for (EelDbfe f : mDbfe) {
			list.add(f);
		}
		return list.toArray(new EelBlock[0]);
	}

	/**
	 * A copy of this record (header and all blocks) for a new account, e.g. a cancellation.
	 */
	public EelDslw createNew(EelAccount account) throws BusinessDomainException {
		// requireLoaded fills the header first. The copy is a new record, so its DBVO counts as
		// loaded. This record's DBVO is fetched through getDbvo and copied with its own createNew,
		// while the other blocks and each DBFE entry go through EelDslwPersistencyManager.copy
		// with the new record as owner.
		requireLoaded();
		EelDslw r = new EelDslw();
		// setEelAccount also records the account id, which is null if the account has none yet.
		r.setEelAccount(account);
		r.mBbnrAbsender = mBbnrAbsender;
		r.mBbnrEmpfaenger = mBbnrEmpfaenger;
		r.mEelVersion = mEelVersion;
		r.mDatumErstellung = mDatumErstellung;
		r.mFehlerKennz = mFehlerKennz;
		r.mFehlerAnzahl = mFehlerAnzahl;
		r.mVersicherungsnr = mVersicherungsnr;
		r.mGeburtsDat = mGeburtsDat;
		r.mBbnrVU = mBbnrVU;
		r.mDatensatzId = mDatensatzId;
		r.mProdId = mProdId;
		r.mModId = mModId;
		r.mBbnrKK = mBbnrKK;
		r.mRueckEntgeltErsatz = mRueckEntgeltErsatz;
		r.mAbgabegrund = mAbgabegrund;
		r.mKorrabgabegrund = mKorrabgabegrund;
		r.mAbrechnungsprogramm = mAbrechnungsprogramm;
		r.mKennzStorno = mKennzStorno;
		r.mDbna = EelDslwPersistencyManager.copy(mDbna, r);
		r.mDban = EelDslwPersistencyManager.copy(mDban, r);
		r.mDbal = EelDslwPersistencyManager.copy(mDbal, r);
		r.mDbae = EelDslwPersistencyManager.copy(mDbae, r);
		r.mDbza = EelDslwPersistencyManager.copy(mDbza, r);
		r.mDbee = EelDslwPersistencyManager.copy(mDbee, r);
		r.mDbaw = EelDslwPersistencyManager.copy(mDbaw, r);
		r.mDbfr = EelDslwPersistencyManager.copy(mDbfr, r);
		r.mDbun = EelDslwPersistencyManager.copy(mDbun, r);
		r.mDbmu = EelDslwPersistencyManager.copy(mDbmu, r);
		if (getDbvo() != null) {
			r.mDbvo = getDbvo().createNew(r);
		}
		r.mDbhe = EelDslwPersistencyManager.copy(mDbhe, r);
		r.mDbbe = EelDslwPersistencyManager.copy(mDbbe, r);
		r.mDblt = EelDslwPersistencyManager.copy(mDblt, r);
		r.mDbap = EelDslwPersistencyManager.copy(mDbap, r);
		r.mDbid = EelDslwPersistencyManager.copy(mDbid, r);
		r.mDbsd = EelDslwPersistencyManager.copy(mDbsd, r);
		r.mDbfe = new EelDbfe[mDbfe.length];
		for (int i = 0; i < mDbfe.length; i++) {
			r.mDbfe[i] = EelDslwPersistencyManager.copy(mDbfe[i], r);
		}
		// The DBFE flag is copied separately because it does not follow from the array.
		r.mMmDbfe = mMmDbfe;
		return r;
	}

	public EelAccount getEelAccount() {
		// When only the id is known, as after load, the account is fetched once and cached; when
		// both the object and the id are null, the result is null.
		requireLoaded();
		if (mEelAccount == null && mOidEelAccount != null) {
			mEelAccount = EelAccount.getEelAccount(mOidEelAccount);
		}
		return mEelAccount;
	}

	public void setEelAccount(EelAccount account) {
		mEelAccount = account;
		mOidEelAccount = account == null ? null : account.getObjectid();
	}

	public String getOidEelAccount() {
		// Prefers the linked account's current id. For example, an account linked while still
		// unsaved gives null at setEelAccount, and gives its real id here once it has been saved.
		requireLoaded();
		if (mEelAccount != null && mEelAccount.getObjectid() != null) {
			mOidEelAccount = mEelAccount.getObjectid();
		}
		return mOidEelAccount;
	}

	/**
	 * Package-visible, so code in this package can set the id without an account object.
	 */
	void setOidEelAccount(String oid) {
		mOidEelAccount = oid;
	}

	public String getBbnrAbsender() {
		requireLoaded();
		return mBbnrAbsender;
	}

	public void setBbnrAbsender(String value) {
		mBbnrAbsender = value;
	}

	public String getBbnrEmpfaenger() {
		requireLoaded();
		return mBbnrEmpfaenger;
	}

	public void setBbnrEmpfaenger(String value) {
		mBbnrEmpfaenger = value;
	}

	public int getEelVersion() {
		requireLoaded();
		return mEelVersion;
	}

	public void setEelVersion(int value) {
		mEelVersion = value;
	}

	/**
	 * The Integer overloads of the numeric setters map null to 0, the same value an unset int
	 * field holds.
	 */
	public void setEelVersion(Integer value) {
		mEelVersion = value == null ? 0 : value.intValue();
	}

	public String getDatumErstellung() {
		requireLoaded();
		return mDatumErstellung;
	}

	public void setDatumErstellung(String value) {
		mDatumErstellung = value;
	}

	public String getFehlerKennz() {
		requireLoaded();
		return mFehlerKennz;
	}

	public void setFehlerKennz(String value) {
		mFehlerKennz = value;
	}

	public int getFehlerAnzahl() {
		requireLoaded();
		return mFehlerAnzahl;
	}

	public void setFehlerAnzahl(int value) {
		mFehlerAnzahl = value;
	}

	public void setFehlerAnzahl(Integer value) {
		mFehlerAnzahl = value == null ? 0 : value.intValue();
	}

	public String getVersicherungsnr() {
		requireLoaded();
		return mVersicherungsnr;
	}

	public void setVersicherungsnr(String value) {
		mVersicherungsnr = value;
	}

	public Date getGeburtsDat() {
		requireLoaded();
		return mGeburtsDat;
	}

	public void setGeburtsDat(Date value) {
		mGeburtsDat = value;
	}

	public String getBbnrVU() {
		requireLoaded();
		return mBbnrVU;
	}

	public void setBbnrVU(String value) {
		mBbnrVU = value;
	}

	public String getDatensatzId() {
		requireLoaded();
		return mDatensatzId;
	}

	public void setDatensatzId(String value) {
		mDatensatzId = value;
	}

	public String getProdId() {
		requireLoaded();
		return mProdId;
	}

	public void setProdId(String value) {
		mProdId = value;
	}

	public String getModId() {
		requireLoaded();
		return mModId;
	}

	public void setModId(String value) {
		mModId = value;
	}

	public String getBbnrKK() {
		requireLoaded();
		return mBbnrKK;
	}

	public void setBbnrKK(String value) {
		mBbnrKK = value;
	}

	public String getRueckEntgeltErsatz() {
		requireLoaded();
		return mRueckEntgeltErsatz;
	}

	public void setRueckEntgeltErsatz(String value) {
		mRueckEntgeltErsatz = value;
	}

	public int getAbgabegrund() {
		requireLoaded();
		return mAbgabegrund;
	}

	public void setAbgabegrund(int value) {
		mAbgabegrund = value;
	}

	public void setAbgabegrund(Integer value) {
		mAbgabegrund = value == null ? 0 : value.intValue();
	}

	public int getKorrabgabegrund() {
		requireLoaded();
		return mKorrabgabegrund;
	}

	public void setKorrabgabegrund(int value) {
		mKorrabgabegrund = value;
	}

	public void setKorrabgabegrund(Integer value) {
		mKorrabgabegrund = value == null ? 0 : value.intValue();
	}

	public int getAbrechnungsprogramm() {
		requireLoaded();
		return mAbrechnungsprogramm;
	}

	public void setAbrechnungsprogramm(int value) {
		mAbrechnungsprogramm = value;
	}

	public void setAbrechnungsprogramm(Integer value) {
		mAbrechnungsprogramm = value == null ? 0 : value.intValue();
	}

	public String getKennzStorno() {
		requireLoaded();
		return mKennzStorno;
	}

	public void setKennzStorno(String value) {
		mKennzStorno = value;
	}

	public EelDbna getDbna() {
		requireLoaded();
		return mDbna;
	}

	public void setDbna(EelDbna value) {
		mDbna = value;
	}

	/**
	 * A single block counts as present when its field is non-null; the has, setMm and create
	 * methods below follow this pattern for every block except DBVO and DBFE.
	 */
	public boolean hasMmDbna() {
		return getDbna() != null;
	}

	/**
	 * false discards the block and its data. true creates an empty block only when none exists, so
	 * repeated true calls keep the same block and its values.
	 */
	public void setMmDbna(boolean value) {
		if (!value) {
			mDbna = null;
		} else if (mDbna == null) {
			createDbna();
		}
	}

	/**
	 * Always replaces any existing block with a new empty one owned by this record, unlike
	 * setMmDbna(true).
	 */
	public EelDbna createDbna() {
		mDbna = new EelDbna(this);
		return mDbna;
	}

	public EelDban getDban() {
		requireLoaded();
		return mDban;
	}

	public void setDban(EelDban value) {
		mDban = value;
	}

	public boolean hasMmDban() {
		return getDban() != null;
	}

	public void setMmDban(boolean value) {
		if (!value) {
			mDban = null;
		} else if (mDban == null) {
			createDban();
		}
	}

	public EelDban createDban() {
		mDban = new EelDban(this);
		return mDban;
	}

	public EelDbal getDbal() {
		requireLoaded();
		return mDbal;
	}

	public void setDbal(EelDbal value) {
		mDbal = value;
	}

	public boolean hasMmDbal() {
		return getDbal() != null;
	}

	public void setMmDbal(boolean value) {
		if (!value) {
			mDbal = null;
		} else if (mDbal == null) {
			createDbal();
		}
	}

	public EelDbal createDbal() {
		mDbal = new EelDbal(this);
		return mDbal;
	}

	public EelDbae getDbae() {
		requireLoaded();
		return mDbae;
	}

	public void setDbae(EelDbae value) {
		mDbae = value;
	}

	public boolean hasMmDbae() {
		return getDbae() != null;
	}

	public void setMmDbae(boolean value) {
		if (!value) {
			mDbae = null;
		} else if (mDbae == null) {
			createDbae();
		}
	}

	public EelDbae createDbae() {
		mDbae = new EelDbae(this);
		return mDbae;
	}

	public EelDbza getDbza() {
		requireLoaded();
		return mDbza;
	}

	public void setDbza(EelDbza value) {
		mDbza = value;
	}

	public boolean hasMmDbza() {
		return getDbza() != null;
	}

	public void setMmDbza(boolean value) {
		if (!value) {
			mDbza = null;
		} else if (mDbza == null) {
			createDbza();
		}
	}

	public EelDbza createDbza() {
		mDbza = new EelDbza(this);
		return mDbza;
	}

	public EelDbee getDbee() {
		requireLoaded();
		return mDbee;
	}

	public void setDbee(EelDbee value) {
		mDbee = value;
	}

	public boolean hasMmDbee() {
		return getDbee() != null;
	}

	public void setMmDbee(boolean value) {
		if (!value) {
			mDbee = null;
		} else if (mDbee == null) {
			createDbee();
		}
	}

	public EelDbee createDbee() {
		mDbee = new EelDbee(this);
		return mDbee;
	}

	public EelDbaw getDbaw() {
		requireLoaded();
		return mDbaw;
	}

	public void setDbaw(EelDbaw value) {
		mDbaw = value;
	}

	public boolean hasMmDbaw() {
		return getDbaw() != null;
	}

	public void setMmDbaw(boolean value) {
		if (!value) {
			mDbaw = null;
		} else if (mDbaw == null) {
			createDbaw();
		}
	}

	public EelDbaw createDbaw() {
		mDbaw = new EelDbaw(this);
		return mDbaw;
	}

	public EelDbfr getDbfr() {
		requireLoaded();
		return mDbfr;
	}

	public void setDbfr(EelDbfr value) {
		mDbfr = value;
	}

	public boolean hasMmDbfr() {
		return getDbfr() != null;
	}

	public void setMmDbfr(boolean value) {
		if (!value) {
			mDbfr = null;
		} else if (mDbfr == null) {
			createDbfr();
		}
	}

	public EelDbfr createDbfr() {
		mDbfr = new EelDbfr(this);
		return mDbfr;
	}

	public EelDbun getDbun() {
		requireLoaded();
		return mDbun;
	}

	public void setDbun(EelDbun value) {
		mDbun = value;
	}

	public boolean hasMmDbun() {
		return getDbun() != null;
	}

	public void setMmDbun(boolean value) {
		if (!value) {
			mDbun = null;
		} else if (mDbun == null) {
			createDbun();
		}
	}

	public EelDbun createDbun() {
		mDbun = new EelDbun(this);
		return mDbun;
	}

	public EelDbmu getDbmu() {
		requireLoaded();
		return mDbmu;
	}

	public void setDbmu(EelDbmu value) {
		mDbmu = value;
	}

	public boolean hasMmDbmu() {
		return getDbmu() != null;
	}

	public void setMmDbmu(boolean value) {
		if (!value) {
			mDbmu = null;
		} else if (mDbmu == null) {
			createDbmu();
		}
	}

	public EelDbmu createDbmu() {
		mDbmu = new EelDbmu(this);
		return mDbmu;
	}

	/**
	 * Fetches the stored DBVO at most once, and only for a record that has an object id. The flag
	 * is set before the fetch, so a failing fetch is not retried on the next call.
	 */
	public EelDbvo getDbvo() {
		requireLoaded();
		if (!mDbvoLoaded) {
			mDbvoLoaded = true;
			if (getObjectid() != null) {
				mDbvo = EelDslwPersistencyManager.loadDbvo(this);
			}
		}
		return mDbvo;
	}

	/**
	 * Setting DBVO directly, even to null, marks it as loaded, so the stored one is never fetched
	 * over it later.
	 */
	public void setDbvo(EelDbvo dbvo) {
		mDbvoLoaded = true;
		mDbvo = dbvo;
	}

	/**
	 * A destroyed DBVO counts as absent even though the field still holds it.
	 */
	public boolean hasMmDbvo() {
		return getDbvo() != null && !getDbvo().isDestroyed();
	}

	/**
	 * false drops the in-memory DBVO but does not destroy a stored one. true reuses a stored or
	 * existing DBVO through getDbvo and creates a new one only when none is found.
	 */
	public void setMmDbvo(boolean value) {
		if (!value) {
			mDbvoLoaded = true;
			mDbvo = null;
		} else if (getDbvo() == null) {
			createDbvo();
		}
	}

	/**
	 * The new DBVO replaces any current one, and marking DBVO as loaded keeps a later getDbvo from
	 * fetching the stored one over it.
	 */
	public EelDbvo createDbvo() {
		mDbvoLoaded = true;
		mDbvo = new EelDbvo(this);
		return mDbvo;
	}

	public EelDbhe getDbhe() {
		requireLoaded();
		return mDbhe;
	}

	public void setDbhe(EelDbhe value) {
		mDbhe = value;
	}

	public boolean hasMmDbhe() {
		return getDbhe() != null;
	}

	public void setMmDbhe(boolean value) {
		if (!value) {
			mDbhe = null;
		} else if (mDbhe == null) {
			createDbhe();
		}
	}

	public EelDbhe createDbhe() {
		mDbhe = new EelDbhe(this);
		return mDbhe;
	}

	public EelDbbe getDbbe() {
		requireLoaded();
		return mDbbe;
	}

	public void setDbbe(EelDbbe value) {
		mDbbe = value;
	}

	public boolean hasMmDbbe() {
		return getDbbe() != null;
	}

	public void setMmDbbe(boolean value) {
		if (!value) {
			mDbbe = null;
		} else if (mDbbe == null) {
			createDbbe();
		}
	}

	public EelDbbe createDbbe() {
		mDbbe = new EelDbbe(this);
		return mDbbe;
	}

	public EelDblt getDblt() {
		requireLoaded();
		return mDblt;
	}

	public void setDblt(EelDblt value) {
		mDblt = value;
	}

	public boolean hasMmDblt() {
		return getDblt() != null;
	}

	public void setMmDblt(boolean value) {
		if (!value) {
			mDblt = null;
		} else if (mDblt == null) {
			createDblt();
		}
	}

	public EelDblt createDblt() {
		mDblt = new EelDblt(this);
		return mDblt;
	}

	public EelDbap getDbap() {
		requireLoaded();
		return mDbap;
	}

	public void setDbap(EelDbap value) {
		mDbap = value;
	}

	public boolean hasMmDbap() {
		return getDbap() != null;
	}

	public void setMmDbap(boolean value) {
		if (!value) {
			mDbap = null;
		} else if (mDbap == null) {
			createDbap();
		}
	}

	public EelDbap createDbap() {
		mDbap = new EelDbap(this);
		return mDbap;
	}

	public EelDbid getDbid() {
		requireLoaded();
		return mDbid;
	}

	public void setDbid(EelDbid value) {
		mDbid = value;
	}

	public boolean hasMmDbid() {
		return getDbid() != null;
	}

	public void setMmDbid(boolean value) {
		if (!value) {
			mDbid = null;
		} else if (mDbid == null) {
			createDbid();
		}
	}

	public EelDbid createDbid() {
		mDbid = new EelDbid(this);
		return mDbid;
	}

	public EelDbsd getDbsd() {
		requireLoaded();
		return mDbsd;
	}

	public void setDbsd(EelDbsd value) {
		mDbsd = value;
	}

	public boolean hasMmDbsd() {
		return getDbsd() != null;
	}

	public void setMmDbsd(boolean value) {
		if (!value) {
			mDbsd = null;
		} else if (mDbsd == null) {
			createDbsd();
		}
	}

	public EelDbsd createDbsd() {
		mDbsd = new EelDbsd(this);
		return mDbsd;
	}

	/**
	 * Returns the field itself, not a copy, so changes to its entries act on this record's blocks.
	 */
	public EelDbfe[] getDbfe() {
		requireLoaded();
		return mDbfe;
	}

	/**
	 * null becomes an empty array, and any other array is kept as given. Each entry is reassigned
	 * to this record, so entries must not be null.
	 */
	public void setDbfe(EelDbfe[] dbfes) {
		mDbfe = dbfes == null ? new EelDbfe[0] : dbfes;
		for (EelDbfe f : mDbfe) {
			f.setEelDslw(this);
		}
	}

	/**
	 * Reports the stored flag, which setDbfe does not change, so it may disagree with the array's
	 * length.
	 */
	public boolean hasMmDbfe() {
		requireLoaded();
		return mMmDbfe;
	}

	/**
	 * Only sets the flag; it neither creates nor clears DBFE entries.
	 */
	public void setMmDbfe(boolean value) {
		mMmDbfe = value;
	}
}
