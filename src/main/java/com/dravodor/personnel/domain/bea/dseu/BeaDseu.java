/*
 * Holds one persistent record with a version number, a basic record, an owning account and up to
 * eleven kinds of child record, each paired with a boolean flag that says whether that kind
 * exists. Each child getter loads its child lazily through that child's own persistence manager,
 * filtered by this object's id, but only while the flag is set and the cached field is still
 * empty. The create methods set the flag and build new children bound to this parent.
 * makeSaveable, makeReadOnly and createNew reach every child through those getters, so children
 * not yet loaded are fetched first. checkAttributes collects validation messages from the basic
 * record and several children into one length-capped string.
 */
package com.dravodor.personnel.domain.bea.dseu;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.bea.account.BeaAccount;
import com.dravodor.personnel.domain.bea.basics.BasicRecord;
import com.dravodor.personnel.domain.bea.dbab.BeaDbab;
import com.dravodor.personnel.domain.bea.dbab.BeaDbabPersistencyManager;
import com.dravodor.personnel.domain.bea.dbag.BeaDbag;
import com.dravodor.personnel.domain.bea.dbag.BeaDbagPersistencyManager;
import com.dravodor.personnel.domain.bea.dban.BeaDban;
import com.dravodor.personnel.domain.bea.dban.BeaDbanPersistencyManager;
import com.dravodor.personnel.domain.bea.dbee.BeaDbee;
import com.dravodor.personnel.domain.bea.dbee.BeaDbeePersistencyManager;
import com.dravodor.personnel.domain.bea.dbez.BeaDbez;
import com.dravodor.personnel.domain.bea.dbez.BeaDbezPersistencyManager;
import com.dravodor.personnel.domain.bea.dbfz.BeaDbfz;
import com.dravodor.personnel.domain.bea.dbfz.BeaDbfzPersistencyManager;
import com.dravodor.personnel.domain.bea.dbku.BeaDbku;
import com.dravodor.personnel.domain.bea.dbku.BeaDbkuPersistencyManager;
import com.dravodor.personnel.domain.bea.dbna.BeaDbna;
import com.dravodor.personnel.domain.bea.dbna.BeaDbnaPersistencyManager;
import com.dravodor.personnel.domain.bea.dbsa.BeaDbsa;
import com.dravodor.personnel.domain.bea.dbsa.BeaDbsaPersistencyManager;
import com.dravodor.personnel.domain.bea.dbsb.BeaDbsb;
import com.dravodor.personnel.domain.bea.dbsb.BeaDbsbPersistencyManager;
import com.dravodor.personnel.domain.bea.dbse.BeaDbse;
import com.dravodor.personnel.domain.bea.dbse.BeaDbsePersistencyManager;
import com.dravodor.personnel.domain.bea.mapper.BeaExceptionMapper;
import com.dravodor.personnel.domain.deuv.Deuv;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 *Stamm Europäischer Datensatz
 */
@SuppressWarnings("serial")
public class BeaDseu extends PersistentObject {

	/**
	 * Looked up per instance when the object is built; load, saveImpl, deleteImpl and
	 * getBeaDseuForBeaAccount all go through this manager.
	 */
	@SuppressWarnings("unchecked")
	private final BeaDseuPersistencyManager pm = UtilitiesManager
			.getBean("beaDseuPersistencyManager", BeaDseuPersistencyManager.class);
	/**
	 * Passed to the base class by every public constructor.
	 */
	private static final int PRIORITY = 5;
	private static final String DSEU = "DSEU";
	/**
	 * Unlike most getters here, getVersionsnr reads this field without calling requireLoaded.
	 */
	private int mVersionsnr;
	private BasicRecord mBasicRecord;
	private BeaAccount mBeaAccount;
	/**
	 * Each child field below is a cache paired with an mMm flag. Its getter queries the database
	 * only while the flag is true and the cache is empty. With the flag false, a single-child
	 * getter returns the cached value (null unless set), and an array getter returns the cached
	 * array or a new empty one.
	 */
	private BeaDbna mDbna;
	private boolean mMmDbna;
	private BeaDban mDban;
	private boolean mMmDban;
	private BeaDbag mDbag;
	private boolean mMmDbag;
	private BeaDbab mDbab;
	private boolean mMmDbab;
	/**
	 * For array children an empty array counts as not loaded, so the getter queries again on every
	 * call while the flag is set and the result stays empty.
	 */
	private BeaDbse[] mDbse;
	private boolean mMmDbse;
	private BeaDbsa mDbsa;
	private boolean mMmDbsa;
	private BeaDbsb[] mDbsb;
	private boolean mMmDbsb;
	private BeaDbez[] mDbez;
	private boolean mMmDbez;
	private BeaDbee[] mDbee;
	private boolean mMmDbee;
	private BeaDbfz[] mDbfz;
	private boolean mMmDbfz;
	private BeaDbku mDbku;
	private boolean mMmDbku;

	/**
	 * Loads the BeaDseu from DB.<br>
	 *
	 * @param oidBeaAccount ID of the concerned BeaAccount
	 * @return returns the loaded BeaDseu.
	 */
	public BeaDseu getBeaDseuForBeaAccount(final String oidBeaAccount) {
		// Matches on the account id with no ordering and demands exactly one row. For example, 0
		// or 2 rows throw IllegalStateException with that count in the message. It is an instance
		// method, so the caller needs some BeaDseu whose manager runs the query.
		BeaDseu[] rs = pm.getBeaDseus(Restrictions.eq("oidbeaaccount", oidBeaAccount), null);
		if (rs.length != 1) {
			throw new IllegalStateException("Advice inconsistent, " + rs.length + " Dseu (not 1).");
		}
		return rs[0];
	}

	/**
	 * All flags start false, so no child is queried until a create method or a setMm call marks it
	 * present.
	 */
	protected BeaDseu(final int priority) {
		super(priority);
		mMmDbna = false;
		mMmDban = false;
		mMmDbag = false;
		mMmDbab = false;
		mMmDbse = false;
		mMmDbsa = false;
		mMmDbsb = false;
		mMmDbez = false;
		mMmDbee = false;
		mMmDbfz = false;
		mMmDbku = false;
	}

	public BeaDseu() {
		this(PRIORITY);
	}

	public BeaDseu(final String objectID) {
		super(PRIORITY, objectID);
	}

	public BeaDseu(final String objectId, final int version) {
		super(PRIORITY, objectId, version);
	}

	public BeaDseu(final boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * These persistence hooks hand this instance to the shared manager; the base class decides
	 * when they run.
	 */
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
		return getClass().getName();
	}

	/**
	 * The domain key is the object id itself, so two instances share a key only if they share an
	 * id.
	 */
	public String getDomainKey() {
		return getObjectid();
	}

	/**
	 * Returns the constant code - DSEU.
	 *
	 * @return constant code - DSEU.
	 */
	public String getKennung() {
		// Calls requireLoaded even though the result is constant, so an unloaded instance behaves
		// here as it does in the other checked getters.
		requireLoaded();
		return DSEU;
	}

	/**
	 * @return beaAccount
	 */
	public BeaAccount getBeaAccount() {
		requireLoaded();
		return mBeaAccount;
	}

	/**
	 * @param account Set the beaAccount
	 */
	public void setBeaAccount(final BeaAccount account) {
		// Setters here skip requireLoaded, so they can fill an instance before it is loaded.
		mBeaAccount = account;
	}

	/**
	 * @return Returns the versionsnr.
	 */
	public int getVersionsnr() {
		return mVersionsnr;
	}

	/**
	 * @param versionsnr The versionsnr to set.
	 */
	public void setVersionsnr(final int versionsnr) {
		mVersionsnr = versionsnr;
	}

	/**
	 * @return the basicRecord
	 */
	public BasicRecord getBasicRecord() {
		requireLoaded();
		return mBasicRecord;
	}

	/**
	 * @param basicRecord the basicRecord to set
	 */
	public void setBasicRecord(final BasicRecord basicRecord) {
		mBasicRecord = basicRecord;
	}

	/**
	 * @return the mmDbna
	 */
	public boolean hasMmDbna() {
		// Every lazy child getter calls its hasMm method first, so each child access also goes
		// through requireLoaded.
		requireLoaded();
		return mMmDbna;
	}

	/**
	 * @return the mmDban
	 */
	public boolean hasMmDban() {
		requireLoaded();
		return mMmDban;
	}

	/**
	 * @return the mmDbag
	 */
	public boolean hasMmDbag() {
		requireLoaded();
		return mMmDbag;
	}

	/**
	 * @return the mmDbab
	 */
	public boolean hasMmDbab() {
		requireLoaded();
		return mMmDbab;
	}

	/**
	 * @return the mmDbse
	 */
	public boolean hasMmDbse() {
		requireLoaded();
		return mMmDbse;
	}

	/**
	 * @return the mmDbsa
	 */
	public boolean hasMmDbsa() {
		requireLoaded();
		return mMmDbsa;
	}

	/**
	 * @return the mmDbsb
	 */
	public boolean hasMmDbsb() {
		requireLoaded();
		return mMmDbsb;
	}

	/**
	 * @return the mmDbez
	 */
	public boolean hasMmDbez() {
		requireLoaded();
		return mMmDbez;
	}

	/**
	 * @return the mmDbee
	 */
	public boolean hasMmDbee() {
		requireLoaded();
		return mMmDbee;
	}

	/**
	 * @return the mmDbfz
	 */
	public boolean hasMmDbfz() {
		requireLoaded();
		return mMmDbfz;
	}

	/**
	 * @return the mmDbku
	 */
	public boolean hasMmDbku() {
		requireLoaded();
		return mMmDbku;
	}

	/**
	 * @param mmDbna the mmDbna to set
	 */
	public void setMmDbna(final boolean mmDbna) {
		// Setting a flag to true while the cache is empty makes the next getter query the
		// database; setting it false stops later queries but leaves an already cached child in
		// place.
		this.mMmDbna = mmDbna;
	}

	/**
	 * @param mmDban the mmDban to set
	 */
	public void setMmDban(final boolean mmDban) {
		this.mMmDban = mmDban;
	}

	/**
	 * @param mmDbag the mmDbag to set
	 */
	public void setMmDbag(final boolean mmDbag) {
		this.mMmDbag = mmDbag;
	}

	/**
	 * @param mmDbab the mmDbab to set
	 */
	public void setMmDbab(final boolean mmDbab) {
		this.mMmDbab = mmDbab;
	}

	/**
	 * @param mmDbse the mmDbse to set
	 */
	public void setMmDbse(final boolean mmDbse) {
		this.mMmDbse = mmDbse;
	}

	/**
	 * @param mmDbsa the mmDbsa to set
	 */
	public void setMmDbsa(final boolean mmDbsa) {
		this.mMmDbsa = mmDbsa;
	}

	/**
	 * @param mmDbsb the mmDbsb to set
	 */
	public void setMmDbsb(final boolean mmDbsb) {
		this.mMmDbsb = mmDbsb;
	}

	/**
	 * @param mmDbez the mmDbez to set
	 */
	public void setMmDbez(final boolean mmDbez) {
		this.mMmDbez = mmDbez;
	}

	/**
	 * @param mmDbee the mmDbee to set
	 */
	public void setMmDbee(final boolean mmDbee) {
		this.mMmDbee = mmDbee;
	}

	/**
	 * @param mmDbfz the mmDbfz to set
	 */
	public void setMmDbfz(final boolean mmDbfz) {
		this.mMmDbfz = mmDbfz;
	}

	/**
	 * @param mmDbku the mmDbku to set
	 */
	public void setMmDbku(final boolean mmDbku) {
		this.mMmDbku = mmDbku;
	}

	/**
	 * Selects child rows whose oidbeadseu column equals this object's id; every lazy getter shares
	 * this filter.
	 */
	private Criterion filter() {
		return Restrictions.eq("oidbeadseu", getObjectid());
	}

	/**
	 * @return the dbna
	 */
	@SuppressWarnings("unchecked")
	public BeaDbna getDbna() {
		// The queried array is passed through Deuv.checkDistinct to get the single child. Once
		// cached, the value is kept, and later changes in the database are not seen by this
		// instance.
		if (hasMmDbna() && mDbna == null) {
			mDbna = Deuv.checkDistinct(UtilitiesManager.getBean("beaDbnaPersistencyManager",
					BeaDbnaPersistencyManager.class).query(null, filter(), true));
		}
		return mDbna;
	}

	/**
	 * @return the dban
	 */
	@SuppressWarnings("unchecked")
	public BeaDban getDban() {
		if (hasMmDban() && mDban == null) {
			mDban = Deuv.checkDistinct(UtilitiesManager.getBean("beaDbanPersistencyManager",
					BeaDbanPersistencyManager.class).query(null, filter(), true));
		}
		return mDban;
	}

	/**
	 * @return the dbag
	 */
	@SuppressWarnings("unchecked")
	public BeaDbag getDbag() {
		if (hasMmDbag() && mDbag == null) {
			mDbag = Deuv.checkDistinct(UtilitiesManager.getBean("beaDbagPersistencyManager",
					BeaDbagPersistencyManager.class).query(null, filter(), true));
		}
		return mDbag;
	}

	/**
	 * @return the dbab
	 */
	@SuppressWarnings("unchecked")
	public BeaDbab getDbab() {
		if (hasMmDbab() && mDbab == null) {
			mDbab = Deuv.checkDistinct(UtilitiesManager.getBean("beaDbabPersistencyManager",
					BeaDbabPersistencyManager.class).query(null, filter(), true));
		}
		return mDbab;
	}

	/**
	 * @return the dbse
	 */
	@SuppressWarnings("unchecked")
	public BeaDbse[] getDbse() {
		// The query passes no order, so the rows are sorted in memory by aestedatbeg with
		// compareDateWithNull, which accepts null dates.
		if (hasMmDbse() && (mDbse == null || mDbse.length == 0)) {
			mDbse = UtilitiesManager.getBean("beaDbsePersistencyManager",
					BeaDbsePersistencyManager.class).query(null, filter(), true);
			Arrays.sort(mDbse, (o1, o2) -> DateHelper.compareDateWithNull(o1.getAestedatbeg(), o2.getAestedatbeg()));
		}
		// Never returns null, so callers can loop over the result directly.
		return mDbse == null ? new BeaDbse[0] : mDbse;
	}

	/**
	 * @return the dbsa
	 */
	@SuppressWarnings("unchecked")
	public BeaDbsa getDbsa() {
		if (hasMmDbsa() && (mDbsa == null)) {
			mDbsa = Deuv.checkDistinct(UtilitiesManager.getBean("beaDbsaPersistencyManager",
					BeaDbsaPersistencyManager.class).query(null, filter(), true));
		}
		return mDbsa;
	}

	/**
	 * @return the dbsb
	 */
	@SuppressWarnings("unchecked")
	public BeaDbsb[] getDbsb() {
		if (hasMmDbsb() && (mDbsb == null || mDbsb.length == 0)) {
			// Ordering is done by the query on PERSBYGRBEG, not by an in-memory sort.
			mDbsb = UtilitiesManager.getBean("beaDbsbPersistencyManager",
					BeaDbsbPersistencyManager.class).query(new Order[] { Order.asc("PERSBYGRBEG") }, filter(), true);
		}
		return mDbsb == null ? new BeaDbsb[0] : mDbsb;
	}

	/**
	 * @return the dbez
	 */
	@SuppressWarnings("unchecked")
	public BeaDbez[] getDbez() {
		if (hasMmDbez() && (mDbez == null || mDbez.length == 0)) {
			mDbez = UtilitiesManager.getBean("beaDbezPersistencyManager",
					BeaDbezPersistencyManager.class).query(null, filter(), true);
			// As with Dbse, the query is unordered, and the rows are then sorted in memory by
			// azaebeg with null-tolerant date comparison.
			Arrays.sort(mDbez, (o1, o2) -> DateHelper.compareDateWithNull(o1.getAzaebeg(), o2.getAzaebeg()));
		}
		return mDbez == null ? new BeaDbez[0] : mDbez;
	}

	/**
	 * @return the dbee
	 */
	@SuppressWarnings("unchecked")
	public BeaDbee[] getDbee() {
		if (hasMmDbee() && (mDbee == null || mDbee.length == 0)) {
			// Ordered by the query on MONATBEGEU.
			mDbee = UtilitiesManager.getBean("beaDbeePersistencyManager",
					BeaDbeePersistencyManager.class).query(new Order[] { Order.asc("MONATBEGEU") }, filter(), true);
		}
		return mDbee == null ? new BeaDbee[0] : mDbee;
	}

	/**
	 * @return the dbfz
	 */
	@SuppressWarnings("unchecked")
	public BeaDbfz[] getDbfz() {
		if (hasMmDbfz() && (mDbfz == null || mDbfz.length == 0)) {
			// Ordered by the query on FEHLBEG.
			mDbfz = UtilitiesManager.getBean("beaDbfzPersistencyManager",
					BeaDbfzPersistencyManager.class).query(new Order[] { Order.asc("FEHLBEG") }, filter(), true);
		}
		return mDbfz == null ? new BeaDbfz[0] : mDbfz;
	}

	/**
	 * @return the dbku
	 */
	@SuppressWarnings("unchecked")
	public BeaDbku getDbku() {
		if (hasMmDbku() && (mDbku == null)) {
			mDbku = Deuv.checkDistinct(UtilitiesManager.getBean("beaDbkuPersistencyManager",
					BeaDbkuPersistencyManager.class).query(null, filter(), true));
		}
		return mDbku;
	}

	/**
	 * @return the Dbna
	 */
	public BeaDbna createDbna() {
		// The check looks only at the cached field, not at the database. Setting the flag and the
		// cache together means the getter then returns this new object without a query.
		if (mDbna != null) {
			throw new IllegalStateException("DBNA already exists");
		}
		mMmDbna = true;
		mDbna = new BeaDbna(this);
		return mDbna;
	}

	/**
	 * @return the Dban
	 */
	public BeaDban createDban() {
		if (mDban != null) {
			throw new IllegalStateException("DBAN already exists");
		}
		mMmDban = true;
		mDban = new BeaDban(this);
		return mDban;
	}

	/**
	 * @return the Dbag
	 */
	public BeaDbag createDbag() {
		if (mDbag != null) {
			throw new IllegalStateException("DBAG already exists");
		}
		mMmDbag =true;
		mDbag = new BeaDbag(this);
		return mDbag;
	}

	/**
	 * @return the Dbab
	 */
	public BeaDbab createDbab() {
		if (mDbab != null) {
			throw new IllegalStateException("DBAB already exists");
		}
		mMmDbab = true;
		mDbab = new BeaDbab(this);
		return mDbab;
	}

	/**
	 * @return the Dbse
	 */
	public BeaDbse[] createDbse(final int length) {
		// Fills length new children bound to this parent. For example, length 0 sets the flag with
		// an empty array, so the next getDbse still queries the database. A negative length throws
		// NegativeArraySizeException after the flag has already been set.
		if (mDbse != null && mDbse.length > 0) {
			throw new IllegalStateException("DBSE already exists");
		}
		mMmDbse = true;
		mDbse = new BeaDbse[length];
		for (int i = 0; i < mDbse.length; i++) {
			mDbse[i] = createDbse();
		}
		return mDbse;
	}

	/**
	 * @return the Dbse
	 */
	public BeaDbse createDbse() {
		// Builds a child bound to this parent but neither stores it in mDbse nor sets the flag;
		// setDbse is how a caller-built array gets stored.
		return new BeaDbse(this);
	}

	/**
	 * @return the Dbsa
	 */
	public BeaDbsa createDbsa() {
		if (mDbsa != null) {
			throw new IllegalStateException("DBSA already exists");
		}
		mMmDbsa = true;
		mDbsa = new BeaDbsa(this);
		return mDbsa;
	}

	/**
	 * @param dbse the Dbse to set
	 */
	public void setDbse(final BeaDbse[] dbse) {
		// Does not touch the flag. A non-empty array set here is still returned by getDbse when
		// the flag is false, because the getter then just returns the cache.
		this.mDbse = dbse;
	}

	/**
	 * @return the Dbsb
	 */
	public BeaDbsb[] createDbsb(final int length) {
		if (mDbsb != null && mDbsb.length > 0) {
			throw new IllegalStateException("DBSB already exists");
		}
		mMmDbsb = true;
		mDbsb = new BeaDbsb[length];
		for (int i = 0; i < mDbsb.length; i++) {
			mDbsb[i] = createDbsb();
		}
		return mDbsb;
	}

	/**
	 * @return the Dbsb
	 */
	public BeaDbsb createDbsb() {
		// Same as createDbse(): not stored and the flag is left unchanged.
		return new BeaDbsb(this);
	}

	/**
	 * @param dbsb the Dbsb to set
	 */
	public void setDbsb(final BeaDbsb[] dbsb) {
		this.mDbsb = dbsb;
	}

	/**
	 * @return the Dbez
	 */
	public BeaDbez[] createDbez(final int length) {
		if (mDbez != null && mDbez.length > 0) {
			throw new IllegalStateException("DBEZ already exists");
		}
		mMmDbez = true;
		mDbez = new BeaDbez[length];
		for (int i = 0; i < mDbez.length; i++) {
			mDbez[i] = createDbez();
		}
		return mDbez;
	}

	/**
	 * @return the Dbez
	 */
	public BeaDbez createDbez() {
		return new BeaDbez(this);
	}

	/**
	 * @param dbez the Dbez to set
	 */
	public void setDbez(final BeaDbez[] dbez) {
		this.mDbez = dbez;
	}

	/**
	 * @return the Dbee
	 */
	public BeaDbee[] createDbee(final int leegth) {
		// Same pattern as createDbse(int): the flag is set before the array is allocated and
		// filled.
		if (mDbee != null && mDbee.length > 0) {
			throw new IllegalStateException("DBEE already exists");
		}
		mMmDbee = true;
		mDbee = new BeaDbee[leegth];
		for (int i = 0; i < mDbee.length; i++) {
			mDbee[i] = createDbee();
		}
		return mDbee;
	}

	/**
	 * @return the Dbee
	 */
	public BeaDbee createDbee() {
		return new BeaDbee(this);
	}

	/**
	 * @param dbee the Dbee to set
	 */
	public void setDbee(final BeaDbee[] dbee) {
		this.mDbee = dbee;
	}

	/**
	 * @return the Dbfz
	 */
	public BeaDbfz[] createDbfz(final int length) {
		if (mDbfz != null && mDbfz.length > 0) {
			throw new IllegalStateException("DBFZ already exists");
		}
		mMmDbfz = true;
		mDbfz = new BeaDbfz[length];
		for (int i = 0; i < mDbfz.length; i++) {
			mDbfz[i] = createDbfz();
		}
		return mDbfz;
	}

	/**
	 * @return the Dbfz
	 */
	public BeaDbfz createDbfz() {
		return new BeaDbfz(this);
	}

	/**
	 * @return the Dbku
	 */
	public BeaDbku createDbku() {
		// The Dbku kept here is what checkAttributes later reads its end dates from.
		if (mDbku != null) {
			throw new IllegalStateException("DBKU already exists");
		}
		mMmDbku = true;
		mDbku = new BeaDbku(this);
		return mDbku;
	}

	/**
	 * @param dbfz the Dbfz to set
	 */
	public void setDbfz(final BeaDbfz[] dbfz) {
		this.mDbfz = dbfz;
	}

	@Override
	public void makeSaveable() {
		// Each getter call loads the child first when its flag allows, so the follow-up calls on
		// the field act on loaded objects. For arrays the length check guarantees the field is
		// non-null before the loop reads it directly.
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
		if (getDbse() != null && getDbse().length > 0) {
			for (BeaDbse beaDbse : mDbse) {
				beaDbse.makeSaveable();
			}
		}
		if (getDbsa() != null) {
			mDbsa.makeSaveable();
		}
		if (getDbsb() != null && getDbsb().length > 0) {
			for (BeaDbsb beaDbsb : mDbsb) {
				beaDbsb.makeSaveable();
			}
		}
		if (getDbez() != null && getDbez().length > 0) {
			for (BeaDbez beaDbez : mDbez) {
				beaDbez.makeSaveable();
			}
		}
		if (getDbee() != null && getDbee().length > 0) {
			for (BeaDbee beaDbee : mDbee) {
				beaDbee.makeSaveable();
			}
		}
		if (getDbfz() != null && getDbfz().length > 0) {
			for (BeaDbfz beaDbfz : mDbfz) {
				beaDbfz.makeSaveable();
			}
		}
		if (getDbku() != null) {
			mDbku.makeSaveable();
		}
		// Children are switched before this object.
		super.makeSaveable();
	}

	@Override
	public void makeReadOnly() {
		// Mirrors makeSaveable: children are loaded, switched to read-only in the same order, and
		// then this object.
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
		if (getDbse() != null && getDbse().length > 0) {
			for (BeaDbse beaDbse : mDbse) {
				beaDbse.makeReadOnly();
			}
		}
		if (getDbsa() != null) {
			mDbsa.makeReadOnly();
		}
		if (getDbsb() != null && getDbsb().length > 0) {
			for (BeaDbsb beaDbsb : mDbsb) {
				beaDbsb.makeReadOnly();
			}
		}
		if (getDbez() != null && getDbez().length > 0) {
			for (BeaDbez beaDbez : mDbez) {
				beaDbez.makeReadOnly();
			}
		}
		if (getDbee() != null && getDbee().length > 0) {
			for (BeaDbee beaDbee : mDbee) {
				beaDbee.makeReadOnly();
			}
		}
		if (getDbfz() != null && getDbfz().length > 0) {
			for (BeaDbfz beaDbfz : mDbfz) {
				beaDbfz.makeReadOnly();
			}
		}
		if (getDbku() != null) {
			mDbku.makeReadOnly();
		}
		super.makeReadOnly();
	}

	/**
	 * The copy is obtained from the given account, so it belongs to that account rather than to
	 * this record's account.
	 */
	public BeaDseu createNew(final BeaAccount account) throws BusinessDomainException {
		BeaDseu bo = account.createBeaDseu();
		//Clone data...
		bo.mVersionsnr = this.mVersionsnr;
		// Requires a basic record; it is copied through its own createNew rather than shared.
		bo.mBasicRecord = this.getBasicRecord().createNew();
		// The return values of the single-child createNew calls are not kept here; only the array
		// copies are assigned to bo directly.
		if (this.getDbna() != null) {
			this.mDbna.createNew(bo);
		}
		if (this.getDban() != null) {
			this.mDban.createNew(bo);
		}
		if (this.getDbag() != null) {
			this.mDbag.createNew(bo);
		}
		if (this.getDbab() != null) {
			this.mDbab.createNew(bo);
		}
		if (this.getDbse() != null && this.getDbse().length > 0) {
			// Copies keep the order of the source array, which is the order the getter produced.
			BeaDbse[] newDbse = new BeaDbse[mDbse.length];
			for (int i = 0; i < newDbse.length; i++) {
				newDbse[i] = mDbse[i].createNew(bo);
			}
			bo.mDbse = newDbse;
		}
		if (this.getDbsa() != null) {
			this.mDbsa.createNew(bo);
		}
		if (this.getDbsb() != null && this.getDbsb().length > 0) {
			BeaDbsb[] newDbsb = new BeaDbsb[mDbsb.length];
			for (int i = 0; i < newDbsb.length; i++) {
				newDbsb[i] = mDbsb[i].createNew(bo);
			}
			bo.mDbsb = newDbsb;
		}
		if (this.getDbez() != null && this.getDbez().length > 0) {
			BeaDbez[] newDbez = new BeaDbez[mDbez.length];
			for (int i = 0; i < newDbez.length; i++) {
				newDbez[i] = mDbez[i].createNew(bo);
			}
			bo.mDbez = newDbez;
		}
		if (this.getDbee() != null && this.getDbee().length > 0) {
			BeaDbee[] newDbee = new BeaDbee[mDbee.length];
			for (int i = 0; i < newDbee.length; i++) {
				newDbee[i] = mDbee[i].createNew(bo);
			}
			bo.mDbee = newDbee;
		}
		if (this.getDbfz() != null && this.getDbfz().length > 0) {
			BeaDbfz[] newDbfz = new BeaDbfz[mDbfz.length];
			for (int i = 0; i < newDbfz.length; i++) {
				newDbfz[i] = mDbfz[i].createNew(bo);
			}
			bo.mDbfz = newDbfz;
		}
		if (this.getDbku() != null) {
			this.mDbku.createNew(bo);
		}
		// Flags are copied last, so bo ends with exactly this object's flags whatever the child
		// copies set on it.
		bo.mMmDbna = this.mMmDbna;
		bo.mMmDban = this.mMmDban;
		bo.mMmDbag = this.mMmDbag;
		bo.mMmDbab = this.mMmDbab;
		bo.mMmDbse = this.mMmDbse;
		bo.mMmDbsa = this.mMmDbsa;
		bo.mMmDbsb = this.mMmDbsb;
		bo.mMmDbez = this.mMmDbez;
		bo.mMmDbee = this.mMmDbee;
		bo.mMmDbfz = this.mMmDbfz;
		bo.mMmDbku = this.mMmDbku;

		return bo;
	}

	/**
	 * checkAttributes
	 *
	 * @return String
	 */
	public String checkAttributes() {
		// Messages are collected in check order: VSNR first, then Dbag, Dbab, each Dbez, the Dbez
		// counts, Dbku and each Dbfz.
		List<String> errorList = new ArrayList<>();
		/*
		 * VSNR (Versicherungsnummer) muss gefüllt sein
		 */
		if (StringMapper.isNullString(getBasicRecord().getVsnr())) {
			// Message 210 is added when the insurance number of the basic record is empty.
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(210));
		}
		// Requires a Dbag; unlike Dbab it is used without a null check. Dbku is treated the same
		// way below.
		errorList.addAll(getDbag().checkAttributes());
		if (getDbab() != null) {
			errorList.addAll(getDbab().checkAttributes());
		}
		int countOfDbazWithoutBegin = 0;
		int countOfDbazWithoutReason = 0;
		int countOfDbazWithAzdu = 0;
		// Walks the sorted Dbez array and counts rows with no begin date, rows with reason code 0,
		// and rows carrying a working-time duration.
		for (BeaDbez dbez : this.getDbez()) {
			errorList.addAll(dbez.checkAttributes());
			if (dbez.getAzaebeg() == null) {
				countOfDbazWithoutBegin++;
			}
			if (dbez.getAzaegr() == 0) {
				countOfDbazWithoutReason++;
			}
			// A row counts once if either weekly duration field is non-zero, even when both are.
			if (!BigDecimalMapper.isZeroOrNull(dbez.getAzduwoech()) || !BigDecimalMapper.isZeroOrNull(dbez.getAtduwoe())) {
				countOfDbazWithAzdu++;
			}
		}
		// Requires exactly one row without a begin and exactly one with reason 0; they need not be
		// the same row. For example, begins (null, set, set) with reasons (0, 2, 3) pass, while no
		// Dbez rows at all give counts of 0 and add message 164.
		if (countOfDbazWithoutBegin == 0 || countOfDbazWithoutBegin > 1 || countOfDbazWithoutReason == 0 || countOfDbazWithoutReason > 1) {
			// Genau eine DBEZ muss ohne Beginn bzw. ohne Grund sein
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(164));
		}
		// For example, two rows with a weekly duration add message 165; zero or one row is
		// accepted.
		if (countOfDbazWithAzdu > 1) {
			// Arbeitszeitdauer darf nur in einer DBEZ angegeben sein
			errorList.add(BeaExceptionMapper.mErrorList.getDefaultString(165));
		}
		errorList.addAll(getDbku().checkAttributes(this));
		// Ende der Beschaeftigung: das fruehere von Avend und Bvend
		BeaDbku tempDbku = getDbku();
		// The end date is the earlier of avend and bvend when both are set, otherwise whichever
		// one is set, or null when neither is. For example, avend in March and bvend in May give
		// March.
		Date end = tempDbku.getAvend();
		if (tempDbku.getAvend() == null) {
			end = tempDbku.getBvend();
		} else if (tempDbku.getBvend() != null) {
			end = DateHelper.min(tempDbku.getAvend(), tempDbku.getBvend());
		}
		// Each Dbfz is checked against that end date, which may be null.
		for (BeaDbfz dbfz : this.getDbfz()) {
			errorList.addAll(dbfz.checkAttributes(end));
		}
		// Each message is followed by a space, so one message "X" yields "X " and an empty list
		// yields "".
		String errorMessage = "";
		for (int i = 0; i < errorList.size(); i++) {
			errorMessage += errorList.get(i) + " ";
		}
		// The result is kept to at most 253 characters. For example, a 300-character text is cut
		// to 249 characters and " ..." is appended.
		if (errorMessage.length() > 249) {
			errorMessage = errorMessage.substring(0, 249);
			errorMessage = errorMessage + " ...";
		}
		return errorMessage;
	}

	@Override
	public String toString() {
		// Reads the fields directly, without requireLoaded or lazy loading, so only the flags
		// appear and no children. The basic record text follows the version number with no
		// separator.
		return "BeaDseu [mVersionsnr = "
			   + mVersionsnr
			   + mBasicRecord.toString() //$NON-NLS-1$
			   + ", mMmDbna = " + mMmDbna + ", mMmDban = " + mMmDban + ", mMmDbag = " + mMmDbag + ", mMmDbab = " + mMmDbab
			   + ", mMmDbse = " + mMmDbse + ", mMmDbsa = " + mMmDbsa + ", mMmDbsb = " + mMmDbsb + ", mMmDbez = " + mMmDbez
			   + ", mMmDbee = " + mMmDbee + ", mMmDbfz = " + mMmDbfz + ", mMmDbku = " + mMmDbku
			   + "]"; //$NON-NLS-1$
	}
}
