/*
 * Persistent record tied to one account that owns an optional set of module records, each paired
 * with a boolean flag saying whether it exists. Module getters load their record lazily, filtered
 * by this object's id, but only when its flag is set. The create methods set the flag and cache a
 * new in-memory module. makeSaveable, makeReadOnly and createNew reach every present module
 * through those getters, so they can trigger queries. checkAttributes gathers validation messages
 * from the basic record and two modules into one truncated string.
 */
package com.dravodor.personnel.domain.bea.dsne;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.bea.account.BeaAccount;
import com.dravodor.personnel.domain.bea.basics.BasicRecord;
import com.dravodor.personnel.domain.bea.dbab.BeaDbab;
import com.dravodor.personnel.domain.bea.dbab.BeaDbabPersistencyManager;
import com.dravodor.personnel.domain.bea.dbag.BeaDbag;
import com.dravodor.personnel.domain.bea.dbag.BeaDbagPersistencyManager;
import com.dravodor.personnel.domain.bea.dban.BeaDban;
import com.dravodor.personnel.domain.bea.dban.BeaDbanPersistencyManager;
import com.dravodor.personnel.domain.bea.dbna.BeaDbna;
import com.dravodor.personnel.domain.bea.dbna.BeaDbnaPersistencyManager;
import com.dravodor.personnel.domain.bea.dbnb.BeaDbnb;
import com.dravodor.personnel.domain.bea.dbnb.BeaDbnbPersistencyManager;
import com.dravodor.personnel.domain.bea.dbne.BeaDbne;
import com.dravodor.personnel.domain.bea.dbne.BeaDbnePersistencyManager;
import com.dravodor.personnel.domain.bea.dbsa.BeaDbsa;
import com.dravodor.personnel.domain.bea.dbsa.BeaDbsaPersistencyManager;
import com.dravodor.personnel.domain.bea.mapper.BeaExceptionMapper;
import com.dravodor.personnel.domain.deuv.Deuv;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.ArrayList;
import java.util.List;

public class BeaDsne extends PersistentObject {
	/**
	 * Looked up once per instance; load, saveImpl, deleteImpl and getBeaDsneForBeaAccount all go
	 * through it.
	 */
	private final BeaDsnePersistencyManager pm = UtilitiesManager
			.getBean("beaDsnePersistencyManager", BeaDsnePersistencyManager.class);

	private static final int PRIORITY = 5;
	private static final String DSNE = "DSNE";

	/**
	 * Plain value copied as is by createNew; unlike most getters, getVersionsnr reads it without
	 * requireLoaded.
	 */
	private int mVersionsnr;

	private BasicRecord mBasicRecord;

	private BeaAccount mBeaAccount;

	// --- Meldungsmodule ------------------------------------------------------------
	private BeaDbna mDbna;
	/**
	 * Gates the lazy load in getDbna: while false, no query runs, so a stored row for this module
	 * is never fetched. The same pairing holds for each flag below.
	 */
	private boolean mMmDbna;

	private BeaDban mDban;
	private boolean mMmDban;

	private BeaDbag mDbag;
	private boolean mMmDbag;

	private BeaDbab mDbab;
	private boolean mMmDbab;

	private BeaDbne mDbne;
	private boolean mMmDbne;

	private BeaDbsa mDbsa;
	private boolean mMmDbsa;

	private BeaDbnb mDbnb;
	private boolean mMmDbnb;

	/**
	 * Uses only the persistency manager, not this instance's fields. Exactly one match is
	 * returned; zero or several throw, e.g. two matches give "Advice inconsistent, 2 Dsne (not
	 * 1).".
	 */
	public BeaDsne getBeaDsneForBeaAccount(String oidBeaAccount) {
		BeaDsne[] rs = pm.getBeaDsnes(Restrictions.eq("oidbeaaccount", oidBeaAccount), null);
		if (rs.length == 1) {
			return rs[0];
		}
		throw new IllegalStateException("Advice inconsistent, " + rs.length + " Dsne (not 1).");
	}

	/**
	 * The other constructors bypass this one, but Java already defaults the flags to false, so
	 * every new instance starts with no modules.
	 */
	protected BeaDsne(int priority) {
		super(priority);

		mMmDbna = false;
		mMmDban = false;
		mMmDbag = false;
		mMmDbab = false;
		mMmDbne = false;
		mMmDbsa = false;
		mMmDbnb = false;
	}

	public BeaDsne() {
		this(PRIORITY);
	}

	public BeaDsne(String objectID) {
		super(PRIORITY, objectID);
	}

	public BeaDsne(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	public BeaDsne(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	protected void load() {
		pm.load(this);
	}

	protected void saveImpl() throws BusinessDomainException {
		pm.save(this);
	}

	protected void deleteImpl() {
		pm.delete(this);
	}

	public String getClassName() {
		return this.getClass().getName();
	}

	public String getDomainKey() {
		return this.getObjectid();
	}

	/**
	 * Returns a constant, yet still goes through requireLoaded like the other loaded-state
	 * getters.
	 */
	public String getKennung() {
		requireLoaded();
		return DSNE;
	}

	public BeaAccount getBeaAccount() {
		requireLoaded();
		return mBeaAccount;
	}

	public void setBeaAccount(BeaAccount account) {
		mBeaAccount = account;
	}

	public int getVersionsnr() {
		return mVersionsnr;
	}

	public void setVersionsnr(int versionsnr) {
		this.mVersionsnr = versionsnr;
	}

	public BasicRecord getBasicRecord() {
		requireLoaded();
		return mBasicRecord;
	}

	public void setBasicRecord(BasicRecord basicRecord) {
		this.mBasicRecord = basicRecord;
	}

	public boolean hasMmDbna() {
		requireLoaded();
		return mMmDbna;
	}

	public boolean hasMmDban() {
		requireLoaded();
		return mMmDban;
	}

	public boolean hasMmDbag() {
		requireLoaded();
		return mMmDbag;
	}

	public boolean hasMmDbab() {
		requireLoaded();
		return mMmDbab;
	}

	public boolean hasMmDbne() {
		requireLoaded();
		return mMmDbne;
	}

	public boolean hasMmDbsa() {
		requireLoaded();
		return mMmDbsa;
	}

	public boolean hasMmDbnb() {
		requireLoaded();
		return mMmDbnb;
	}

	public void setMmDbna(boolean mmDbna) {
		this.mMmDbna = mmDbna;
	}

	public void setMmDban(boolean mmDban) {
		this.mMmDban = mmDban;
	}

	public void setMmDbag(boolean mmDbag) {
		this.mMmDbag = mmDbag;
	}

	public void setMmDbab(boolean mmDbab) {
		this.mMmDbab = mmDbab;
	}

	public void setMmDbne(boolean mmDbne) {
		this.mMmDbne = mmDbne;
	}

	public void setMmDbsa(boolean mmDbsa) {
		this.mMmDbsa = mmDbsa;
	}

	public void setMmDbnb(boolean mmDbnb) {
		this.mMmDbnb = mmDbnb;
	}

	/**
	 * Shared by every module getter: matches module rows whose oidbeadsne column equals this
	 * record's object id.
	 */
	private Criterion filter() {
		return Restrictions.eq("oidbeadsne", getObjectid());
	}

	/**
	 * Queries only when the flag is set and nothing is cached; the result passes through
	 * Deuv.checkDistinct and is kept, so later calls reuse the same instance. With the flag false
	 * the field is returned as it stands, null unless a module was created and the flag then
	 * cleared.
	 */
	public BeaDbna getDbna() {
		if (hasMmDbna() && mDbna == null) {
			BeaDbnaPersistencyManager pm = UtilitiesManager.getBean("beaDbnaPersistencyManager",
					BeaDbnaPersistencyManager.class);
			mDbna = Deuv.checkDistinct(pm.query(null, filter(), true));
		}
		return mDbna;
	}

	/**
	 * Same lazy, flag-gated load as getDbna, against its own persistency manager.
	 */
	public BeaDban getDban() {
		if (hasMmDban() && mDban == null) {
			BeaDbanPersistencyManager pm = UtilitiesManager.getBean("beaDbanPersistencyManager",
					BeaDbanPersistencyManager.class);
			mDban = Deuv.checkDistinct(pm.query(null, filter(), true));
		}
		return mDban;
	}

	public BeaDbag getDbag() {
		if (hasMmDbag() && mDbag == null) {
			BeaDbagPersistencyManager pm = UtilitiesManager.getBean("beaDbagPersistencyManager",
					BeaDbagPersistencyManager.class);
			mDbag = Deuv.checkDistinct(pm.query(null, filter(), true));
		}
		return mDbag;
	}

	public BeaDbab getDbab() {
		if (hasMmDbab() && mDbab == null) {
			BeaDbabPersistencyManager pm = UtilitiesManager.getBean("beaDbabPersistencyManager",
					BeaDbabPersistencyManager.class);
			mDbab = Deuv.checkDistinct(pm.query(null, filter(), true));
		}
		return mDbab;
	}

	public BeaDbne getDbne() {
		if (hasMmDbne() && mDbne == null) {
			BeaDbnePersistencyManager pm = UtilitiesManager.getBean("beaDbnePersistencyManager",
					BeaDbnePersistencyManager.class);
			mDbne = Deuv.checkDistinct(pm.query(null, filter(), true));
		}
		return mDbne;
	}

	public BeaDbsa getDbsa() {
		if (hasMmDbsa() && mDbsa == null) {
			BeaDbsaPersistencyManager pm = UtilitiesManager.getBean("beaDbsaPersistencyManager",
					BeaDbsaPersistencyManager.class);
			mDbsa = Deuv.checkDistinct(pm.query(null, filter(), true));
		}
		return mDbsa;
	}

	public BeaDbnb getDbnb() {
		if (hasMmDbnb() && mDbnb == null) {
			BeaDbnbPersistencyManager pm = UtilitiesManager.getBean("beaDbnbPersistencyManager",
					BeaDbnbPersistencyManager.class);
			mDbnb = Deuv.checkDistinct(pm.query(null, filter(), true));
		}
		return mDbnb;
	}

	/**
	 * The guard checks only the cached field, not the flag, so a stored but not yet loaded module
	 * does not trip it. Setting the flag with the field means getDbna returns this new object
	 * without querying.
	 */
	public BeaDbna createDbna() {
		if (mDbna != null) {
			throw new IllegalStateException("DBNA already exists");
		}
		mMmDbna = true;
		mDbna = new BeaDbna(this);
		return mDbna;
	}

	public BeaDban createDban() {
		if (mDban != null) {
			throw new IllegalStateException("DBAN already exists");
		}
		mMmDban = true;
		mDban = new BeaDban(this);
		return mDban;
	}

	public BeaDbag createDbag() {
		if (mDbag != null) {
			throw new IllegalStateException("DBAG already exists");
		}
		mMmDbag = true;
		mDbag = new BeaDbag(this);
		return mDbag;
	}

	/**
	 * Same create pattern as createDbna: refuse if cached, set flag, cache a new module bound to
	 * this record.
	 */
	public BeaDbab createDbab() {
		if (mDbab != null) {
			throw new IllegalStateException("DBAB already exists");
		}
		mMmDbab = true;
		mDbab = new BeaDbab(this);
		return mDbab;
	}

	public BeaDbne createDbne() {
		if (mDbne != null) {
			throw new IllegalStateException("DBNE already exists");
		}
		mMmDbne = true;
		mDbne = new BeaDbne(this);
		return mDbne;
	}

	public BeaDbsa createDbsa() {
		if (mDbsa != null) {
			throw new IllegalStateException("DBSA already exists");
		}
		mMmDbsa = true;
		mDbsa = new BeaDbsa(this);
		return mDbsa;
	}

	public BeaDbnb createDbnb() {
		if (mDbnb != null) {
			throw new IllegalStateException("DBNB already exists");
		}
		mMmDbnb = true;
		mDbnb = new BeaDbnb(this);
		return mDbnb;
	}

	/**
	 * Goes through the getters rather than the fields so that flagged modules not yet loaded are
	 * fetched and switched too; modules are handled before this record's own state.
	 */
	@Override
	public void makeSaveable() {
		if (getDbna() != null) {
			mDbna.makeSaveable();
		}
		if (getDban() != null) {
			mDban.makeSaveable();
		}
		if (getDbag() != null) {
			mDbag.makeSaveable();
		}
		if (getDbab() != null) {
			mDbab.makeSaveable();
		}
		if (getDbne() != null) {
			mDbne.makeSaveable();
		}
		if (getDbsa() != null) {
			mDbsa.makeSaveable();
		}
		if (getDbnb() != null) {
			mDbnb.makeSaveable();
		}
		super.makeSaveable();
	}

	/**
	 * Mirrors makeSaveable: each present module is switched, loading it first if needed, then this
	 * record.
	 */
	@Override
	public void makeReadOnly() {
		if (getDbna() != null) {
			mDbna.makeReadOnly();
		}
		if (getDban() != null) {
			mDban.makeReadOnly();
		}
		if (getDbag() != null) {
			mDbag.makeReadOnly();
		}
		if (getDbab() != null) {
			mDbab.makeReadOnly();
		}
		if (getDbne() != null) {
			mDbne.makeReadOnly();
		}
		if (getDbsa() != null) {
			mDbsa.makeReadOnly();
		}
		if (getDbnb() != null) {
			mDbnb.makeReadOnly();
		}
		super.makeReadOnly();
	}

	/**
	 * The copy is obtained from the target account, not constructed here. Each present module
	 * copies itself onto bo via createNew(bo); getBasicRecord requires this record to be loaded.
	 */
	public BeaDsne createNew(BeaAccount account) throws BusinessDomainException {
		BeaDsne bo = account.createBeaDsne();

		bo.mVersionsnr = mVersionsnr;
		bo.mBasicRecord = getBasicRecord().createNew();
		if (getDbna() != null) {
			mDbna.createNew(bo);
		}
		if (getDban() != null) {
			mDban.createNew(bo);
		}
		if (getDbag() != null) {
			mDbag.createNew(bo);
		}
		if (getDbab() != null) {
			mDbab.createNew(bo);
		}
		if (getDbne() != null) {
			mDbne.createNew(bo);
		}
		if (getDbsa() != null) {
			mDbsa.createNew(bo);
		}
		if (getDbnb() != null) {
			mDbnb.createNew(bo);
		}
		// Flags are copied after the module copies, so bo ends with exactly the source's flags
		// whatever those createNew calls set on it.
		bo.mMmDbna = mMmDbna;
		bo.mMmDban = mMmDban;
		bo.mMmDbag = mMmDbag;
		bo.mMmDbab = mMmDbab;
		bo.mMmDbne = mMmDbne;
		bo.mMmDbsa = mMmDbsa;
		bo.mMmDbnb = mMmDbnb;

		return bo;
	}

	/**
	 * Only the basic record's vsnr and the two modules that exist are checked; an empty error list
	 * yields "".
	 */
	public String checkAttributes() {
		List<String> mErrorList = new ArrayList<>();

		if (StringMapper.isNullString(getBasicRecord().getVsnr())) {
			mErrorList.add(BeaExceptionMapper.mErrorList.getDefaultString(210));
		}
		// A module whose flag is not set has no record, and so nothing to check.
		if (getDbag() != null) {
			// Calls getDbag a second time, which reuses the record cached by the first call.
			mErrorList.addAll(getDbag().checkAttributes());
		}
		if (getDbne() != null) {
			mErrorList.addAll(getDbne().checkAttributes());
		}

		String errorMessage = "";
		// Each message is followed by one space, so a non-empty result always ends in a space
		// before any truncation.
		for (int i = 0; i < mErrorList.size(); i++) {
			errorMessage += mErrorList.get(i) + " ";
		}
		// Longer texts keep their first 249 characters plus " ...", e.g. a 300-character result
		// becomes 249 + 4 = 253 characters.
		if (errorMessage.length() > 249) {
			errorMessage = errorMessage.substring(0, 249);
			errorMessage += " ...";
		}

		return errorMessage;
	}

	@Override
	public String toString() {
		// Reads fields directly, so no lazy load or requireLoaded runs; the basic record's text
		// follows the version number with no separator, and a null basic record throws
		// NullPointerException.
		return "BeaDsne [" + "mVersionsnr = " + this.mVersionsnr + mBasicRecord.toString() + ", mMmDbna = " + this.mMmDbna
				+ ", mMmDban = " + this.mMmDban + ", mMmDbag = " + this.mMmDbag + ", mMmDbab = " + this.mMmDbab
				+ ", mMmDbne = " + this.mMmDbne + ", mMmDbsa = " + this.mMmDbsa + ", mMmDbnb = " + this.mMmDbnb + "]";
	}

}
