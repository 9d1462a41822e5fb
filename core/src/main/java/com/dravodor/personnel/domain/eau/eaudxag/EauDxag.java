/*
 * Keeps one DXAG record as a persistent object, with the account link, the request fields and an
 * optional DBAP block. load and query read rows through the DAO bean, and the shared fill step
 * turns each row into fields. saveImpl does the reverse: it flattens the fields and the DBAP block
 * into a container, inserts or updates it, and takes back the stored id, version, user and
 * timestamp. copy produces an unsaved twin that can be attached to another account.
 */
package com.dravodor.personnel.domain.eau.eaudxag;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbap;
import com.dravodor.personnel.domain.eau.eauaccount.EauAccount;
import com.dravodor.personnel.domain.eau.eaudbap.EauDbap;
import com.dravodor.personnel.persistency.eau.eaudxag.EaudxagContainer;
import com.dravodor.personnel.persistency.eau.eaudxag.IEaudxagDao;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

/**
 * The DXAG record of an eAU request (the employer's request for the incapacity data), stored in
 * EAUDXAG_T with its DBAP block and the object id of its account.
 */
public class EauDxag extends PersistentObject {
	/**
	 * Passed to PersistentObject by both constructors.
	 */
	private static final int PRIORITY = 6;

	/**
	 * The account is held either as an object, set by setEauAccount or copy, or only as the object
	 * id that fill reads from the row; when the object is present its id takes precedence in
	 * saveImpl and getOidEauAccount.
	 */
	private EauAccount mEauAccount;
	private String mOidEauAccount;
	private int mEauVersion;
	/**
	 * Null when the record has no DBAP block; saveImpl then writes MMDBAP as false and leaves the
	 * AP columns as getInitializedInstance returned them.
	 */
	private EauDbap mDbap;
	private String mBbnrabsender;
	private String mBbnrempfaenger;
	private String mBbnrverursacher;
	private String mDatumerstellung;
	private String mProdid;
	private String mModid;
	private String mDatensatzid;
	private String mDatensatzidursprung;
	private String mKennzstorno;
	private String mAzvu;
	private String mGeschlecht;
	private String mVorname;
	private String mFamilienname;
	private String mVsnr;
	private String mGebname;
	private Date mGebdatum;
	private String mGebort;
	private Date mAuabag;

	public EauDxag() {
		super(PRIORITY);
	}

	/**
	 * Used by query so that rows can be read in the requested read-only mode.
	 */
	private EauDxag(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	@Override
	protected void load() {
		// When no row has this object id, the not-found exception is thrown before any field is
		// changed.
		EaudxagContainer c = dao().getRowByObjectID(getObjectid());
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(getObjectid());
		}
		fill(this, c);
	}

	@Override
	protected void saveImpl() {
		EaudxagContainer c = dao().getInitializedInstance();
		c.oideauaccount = mEauAccount != null ? mEauAccount.getObjectid() : mOidEauAccount;
		c.eauversion = mEauVersion;
		c.bbnrabsender = getBbnrabsender();
		c.bbnrempfaenger = getBbnrempfaenger();
		c.bbnrverursacher = getBbnrverursacher();
		c.datumerstellung = getDatumerstellung();
		c.prodid = getProdid();
		c.modid = getModid();
		c.datensatzid = getDatensatzid();
		c.datensatzidursprung = getDatensatzidursprung();
		c.kennzstorno = getKennzstorno();
		c.azvu = getAzvu();
		c.geschlecht = getGeschlecht();
		c.vorname = getVorname();
		c.familienname = getFamilienname();
		c.vsnr = getVsnr();
		c.gebname = getGebname();
		c.gebdatum = getGebdatum();
		c.gebort = getGebort();
		c.auabag = getAuabag();
		// The flag and the AP columns are written only for a block that holds data, so a block
		// from createDbap whose data was never set counts as absent.
		c.mmdbap = BooleanMapper.toString(mDbap != null && mDbap.getDbapData() != null);
		if (mDbap != null && mDbap.getDbapData() != null) {
			Dbap d = mDbap.getDbapData();
			c.apanrap = d.getAnrap();
			c.apnameap = d.getNameap();
			c.aptelap = d.getTelap();
			c.apfaxap = d.getFaxap();
			c.apemailap = d.getEmailap();
			c.apname1 = d.getName1();
			c.apname2 = d.getName2();
			c.apname3 = d.getName3();
			c.applz = d.getPlz();
			c.aport = d.getOrt();
			c.apstrasse = d.getStrasse();
			c.aphausnr = d.getHausnr();
		}
		// The current object id and version travel with the container, so an update addresses this
		// object's row.
		c.setObjectid(getObjectid());
		c.setVersion(getVersion());
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// New objects are inserted and others updated, both under the session's user code; any
			// failure is rethrown as an application exception.
			c = isNew() ? dao().insert(user, c) : dao().update(user, c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Takes over the id, version, last user and timestamp from the container the DAO returned,
		// so the object matches the stored row.
		setObjectid(c.getObjectid());
		setVersion(c.getVersion());
		setLastuser(c.getLastUserid());
		setTimestamp(c.getObjectTS());
	}

	@Override
	protected void deleteImpl() {
		// A record that was never saved has no row, so nothing is deleted.
		if (!isNew()) {
			dao().delete(SessionContext.getInstance().getSession().getUserCode(), getObjectid(), getVersion());
		}
	}

	/** The DXAG records of the given accounts' rows (by OIDEAUACCOUNT, DATENSATZID ...). */
	public static EauDxag[] query(Order[] order, Criterion filter, boolean readOnly) {
		EaudxagContainer[] rows;
		try {
			// DAO failures are rethrown as application exceptions; each row then becomes a new
			// object in the requested read-only mode.
			rows = dao().getRows(order, filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		EauDxag[] result = new EauDxag[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = new EauDxag(readOnly);
			fill(result[i], rows[i]);
		}
		return result;
	}

	/**
	 * Copies one row into the object. The account is set only as its object id, bypassing setters.
	 * The DBAP block is rebuilt only when MMDBAP maps to true; otherwise mDbap keeps whatever it
	 * held before.
	 */
	private static void fill(EauDxag o, EaudxagContainer c) {
		o.mOidEauAccount = c.oideauaccount;
		o.mEauVersion = c.eauversion;
		o.setBbnrabsender(c.bbnrabsender);
		o.setBbnrempfaenger(c.bbnrempfaenger);
		o.setBbnrverursacher(c.bbnrverursacher);
		o.setDatumerstellung(c.datumerstellung);
		o.setProdid(c.prodid);
		o.setModid(c.modid);
		o.setDatensatzid(c.datensatzid);
		o.setDatensatzidursprung(c.datensatzidursprung);
		o.setKennzstorno(c.kennzstorno);
		o.setAzvu(c.azvu);
		o.setGeschlecht(c.geschlecht);
		o.setVorname(c.vorname);
		o.setFamilienname(c.familienname);
		o.setVsnr(c.vsnr);
		o.setGebname(c.gebname);
		o.setGebdatum(c.gebdatum);
		o.setGebort(c.gebort);
		o.setAuabag(c.auabag);
		if (BooleanMapper.toBoolean(c.mmdbap)) {
			Dbap d = new Dbap();
			d.setAnrap(c.apanrap);
			d.setNameap(c.apnameap);
			d.setTelap(c.aptelap);
			d.setFaxap(c.apfaxap);
			d.setEmailap(c.apemailap);
			d.setName1(c.apname1);
			d.setName2(c.apname2);
			d.setName3(c.apname3);
			d.setPlz(c.applz);
			d.setOrt(c.aport);
			d.setStrasse(c.apstrasse);
			d.setHausnr(c.aphausnr);
			o.mDbap = new EauDbap();
			o.mDbap.setDbapData(d);
		}
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	private static IEaudxagDao dao() {
		// Fetches the DAO bean named eaudxagDao from the application context on every call.
		return UtilitiesManager.getApplicationContext().getBean("eaudxagDao", IEaudxagDao.class);
	}

	/** A new, unsaved copy of this record for the given account. */
	public EauDxag copy(EauAccount account) {
		// The copy is a fresh object with no object id, linked to the given account. Its values
		// come through the getters, which call requireLoaded first. The Date fields are shared by
		// reference rather than cloned.
		EauDxag result = new EauDxag();
		result.mEauAccount = account;
		result.mEauVersion = getEauVersion();
		// The DBAP copy is a new block that shares the same Dbap data object.
		result.mDbap = mDbap == null ? null : mDbap.copy();
		result.mBbnrabsender = getBbnrabsender();
		result.mBbnrempfaenger = getBbnrempfaenger();
		result.mBbnrverursacher = getBbnrverursacher();
		result.mDatumerstellung = getDatumerstellung();
		result.mProdid = getProdid();
		result.mModid = getModid();
		result.mDatensatzid = getDatensatzid();
		result.mDatensatzidursprung = getDatensatzidursprung();
		result.mKennzstorno = getKennzstorno();
		result.mAzvu = getAzvu();
		result.mGeschlecht = getGeschlecht();
		result.mVorname = getVorname();
		result.mFamilienname = getFamilienname();
		result.mVsnr = getVsnr();
		result.mGebname = getGebname();
		result.mGebdatum = getGebdatum();
		result.mGebort = getGebort();
		result.mAuabag = getAuabag();
		return result;
	}

	/**
	 * Returns only an account set by setEauAccount or copy; a record read from the database has
	 * just the object id, available from getOidEauAccount.
	 */
	public EauAccount getEauAccount() {
		requireLoaded();
		return mEauAccount;
	}

	public String getOidEauAccount() {
		requireLoaded();
		return mEauAccount != null ? mEauAccount.getObjectid() : mOidEauAccount;
	}

	public void setEauAccount(EauAccount account) {
		mEauAccount = account;
	}

	public int getEauVersion() {
		requireLoaded();
		return mEauVersion;
	}

	public void setEauVersion(int value) {
		mEauVersion = value;
	}

	/**
	 * Replaces any existing block with an empty one; the block is stored only after its data is
	 * set.
	 */
	public EauDbap createDbap() {
		mDbap = new EauDbap();
		return mDbap;
	}

	public EauDbap getDbap() {
		requireLoaded();
		return mDbap;
	}

	/**
	 * Returns true even for a block without data, while saveImpl writes the flag only for a block
	 * with data.
	 */
	public boolean hasMmDbap() {
		return getDbap() != null;
	}

	/**
	 * Each getter from here on calls requireLoaded before reading its field; the setters do not.
	 */
	public String getBbnrabsender() {
		requireLoaded();
		return mBbnrabsender;
	}

	public void setBbnrabsender(String value) {
		mBbnrabsender = value;
	}

	public String getBbnrempfaenger() {
		requireLoaded();
		return mBbnrempfaenger;
	}

	public void setBbnrempfaenger(String value) {
		mBbnrempfaenger = value;
	}

	public String getBbnrverursacher() {
		requireLoaded();
		return mBbnrverursacher;
	}

	public void setBbnrverursacher(String value) {
		mBbnrverursacher = value;
	}

	public String getDatumerstellung() {
		requireLoaded();
		return mDatumerstellung;
	}

	public void setDatumerstellung(String value) {
		mDatumerstellung = value;
	}

	public String getProdid() {
		requireLoaded();
		return mProdid;
	}

	public void setProdid(String value) {
		mProdid = value;
	}

	public String getModid() {
		requireLoaded();
		return mModid;
	}

	public void setModid(String value) {
		mModid = value;
	}

	public String getDatensatzid() {
		requireLoaded();
		return mDatensatzid;
	}

	public void setDatensatzid(String value) {
		mDatensatzid = value;
	}

	public String getDatensatzidursprung() {
		requireLoaded();
		return mDatensatzidursprung;
	}

	public void setDatensatzidursprung(String value) {
		mDatensatzidursprung = value;
	}

	public String getKennzstorno() {
		requireLoaded();
		return mKennzstorno;
	}

	public void setKennzstorno(String value) {
		mKennzstorno = value;
	}

	public String getAzvu() {
		requireLoaded();
		return mAzvu;
	}

	public void setAzvu(String value) {
		mAzvu = value;
	}

	public String getGeschlecht() {
		requireLoaded();
		return mGeschlecht;
	}

	public void setGeschlecht(String value) {
		mGeschlecht = value;
	}

	public String getVorname() {
		requireLoaded();
		return mVorname;
	}

	public void setVorname(String value) {
		mVorname = value;
	}

	public String getFamilienname() {
		requireLoaded();
		return mFamilienname;
	}

	public void setFamilienname(String value) {
		mFamilienname = value;
	}

	public String getVsnr() {
		requireLoaded();
		return mVsnr;
	}

	public void setVsnr(String value) {
		mVsnr = value;
	}

	public String getGebname() {
		requireLoaded();
		return mGebname;
	}

	public void setGebname(String value) {
		mGebname = value;
	}

	public Date getGebdatum() {
		requireLoaded();
		return mGebdatum;
	}

	public void setGebdatum(Date value) {
		mGebdatum = value;
	}

	public String getGebort() {
		requireLoaded();
		return mGebort;
	}

	public void setGebort(String value) {
		mGebort = value;
	}

	public Date getAuabag() {
		requireLoaded();
		return mAuabag;
	}

	public void setAuabag(Date value) {
		mAuabag = value;
	}
}
