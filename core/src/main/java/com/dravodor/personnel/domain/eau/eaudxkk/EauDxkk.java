/*
 * Keeps one DXKK answer record as a persistent object, together with its account link, the answer
 * fields, a message text and an optional DBAP block. load and getEauDxkks read rows through the
 * DAO bean and turn them into fields in fill. saveImpl flattens the fields into a container,
 * inserts or updates it, and takes back the stored id, version, user and timestamp. The account is
 * loaded lazily from its object id, and a new record joins its account's answers when it is
 * linked.
 */
package com.dravodor.personnel.domain.eau.eaudxkk;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbap;
import com.dravodor.personnel.domain.eau.eauaccount.EauAccount;
import com.dravodor.personnel.domain.eau.eaudbap.EauDbap;
import com.dravodor.personnel.persistency.eau.eaudxkk.EaudxkkContainer;
import com.dravodor.personnel.persistency.eau.eaudxkk.IEaudxkkDao;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

/**
 * A DXKK record (answer of the health fund to an eAU request), stored in EAUDXKK_T for its account;
 * the creation timestamp is the column ED, the cancel mark the column STORNOKENNZEICHEN. Messages
 * found while taking it over are kept in MESSAGE.
 */
public class EauDxkk extends PersistentObject {
	/**
	 * Passed to PersistentObject by both constructors.
	 */
	private static final int PRIORITY = 6;

	/**
	 * The account is held either as an object or only as the object id read by fill; getEauAccount
	 * turns the id into the object on first use.
	 */
	private EauAccount mEauAccount;
	private String mOidEauAccount;
	/**
	 * Integer so it can be unset; saveImpl stores null as 0.
	 */
	private Integer mEauVersion;
	/**
	 * Stored as its number, with null stored as 0; fill turns the number back with
	 * NachweisartEnum.from_int.
	 */
	private NachweisartEnum mNachweisart;
	/**
	 * Built up by addError and stored in the MESSAGE column.
	 */
	private String mMessage;
	private EauDbap mDbap;
	private String mBbnrabsender;
	private String mBbnrempfaenger;
	private String mBbnrverursacher;
	private String mBbnrabrechnungsstelle;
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
	private Date mAuabkk;
	private Date mAubisvoraussicht;
	private Date mAubistatsaechlich;
	private Date mFestgestelltam;
	private Date mStationab;
	private Date mStationbis;
	private String mKzaktuelleau;
	private String mArbeitsunfall;
	private String mDarztzugewiesen;
	private String mSonstigerunfall;

	/** A new record read from a file; it is saved only after makeSaveable. */
	public EauDxkk() {
		super(PRIORITY, true);
	}

	/**
	 * Used by getEauDxkks, which always passes true.
	 */
	private EauDxkk(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	@Override
	protected void load() {
		// When no row has this object id, the not-found exception is thrown before any field is
		// changed.
		EaudxkkContainer c = dao().getRowByObjectID(getObjectid());
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(getObjectid());
		}
		fill(this, c);
	}

	@Override
	protected void saveImpl() {
		EaudxkkContainer c = dao().getInitializedInstance();
		// Takes the linked account's id when an account object is set, and the id read from the
		// row otherwise.
		c.oideauaccount = getOidEauAccount();
		c.eauversion = mEauVersion == null ? 0 : mEauVersion;
		c.nachweisart = mNachweisart == null ? 0 : mNachweisart.value();
		c.message = mMessage;
		c.bbnrabsender = getBbnrabsender();
		c.bbnrempfaenger = getBbnrempfaenger();
		c.bbnrverursacher = getBbnrverursacher();
		c.bbnrabrechnungsstelle = getBbnrabrechnungsstelle();
		c.ed = getDatumerstellung();
		c.prodid = getProdid();
		c.modid = getModid();
		c.datensatzid = getDatensatzid();
		c.datensatzidursprung = getDatensatzidursprung();
		c.stornokennzeichen = getKennzstorno();
		c.azvu = getAzvu();
		c.geschlecht = getGeschlecht();
		c.vorname = getVorname();
		c.familienname = getFamilienname();
		c.vsnr = getVsnr();
		c.gebname = getGebname();
		c.gebdatum = getGebdatum();
		c.gebort = getGebort();
		c.auabag = getAuabag();
		c.auabkk = getAuabkk();
		c.aubisvoraussicht = getAubisvoraussicht();
		c.aubistatsaechlich = getAubistatsaechlich();
		c.festgestelltam = getFestgestelltam();
		c.stationab = getStationab();
		c.stationbis = getStationbis();
		c.kzaktuelleau = getKzaktuelleau();
		c.arbeitsunfall = getArbeitsunfall();
		c.darztzugewiesen = getDarztzugewiesen();
		c.sonstigerunfall = getSonstigerunfall();
		// The flag and the AP columns are written only for a block that holds data, so an empty
		// block from createDbap counts as absent.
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

	/**
	 * Takes the filter first and the order second, the reverse of the DAO's order. The objects it
	 * returns are always read-only, and DAO failures are rethrown as application exceptions.
	 */
	public static EauDxkk[] getEauDxkks(Criterion filter, Order[] order) {
		EaudxkkContainer[] rows;
		try {
			rows = dao().getRows(order, filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		EauDxkk[] result = new EauDxkk[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = new EauDxkk(true);
			fill(result[i], rows[i]);
		}
		return result;
	}

	/**
	 * Copies one row into the object. The account is set only as its object id, and the kind is
	 * set through from_int. The creation date comes from ED and the cancel mark from
	 * STORNOKENNZEICHEN. The DBAP block is rebuilt only when MMDBAP maps to true; otherwise mDbap
	 * keeps its previous value.
	 */
	private static void fill(EauDxkk o, EaudxkkContainer c) {
		o.mOidEauAccount = c.oideauaccount;
		o.mEauVersion = c.eauversion;
		o.mNachweisart = NachweisartEnum.from_int(c.nachweisart);
		o.mMessage = c.message;
		o.setBbnrabsender(c.bbnrabsender);
		o.setBbnrempfaenger(c.bbnrempfaenger);
		o.setBbnrverursacher(c.bbnrverursacher);
		o.setBbnrabrechnungsstelle(c.bbnrabrechnungsstelle);
		o.setDatumerstellung(c.ed);
		o.setProdid(c.prodid);
		o.setModid(c.modid);
		o.setDatensatzid(c.datensatzid);
		o.setDatensatzidursprung(c.datensatzidursprung);
		o.setKennzstorno(c.stornokennzeichen);
		o.setAzvu(c.azvu);
		o.setGeschlecht(c.geschlecht);
		o.setVorname(c.vorname);
		o.setFamilienname(c.familienname);
		o.setVsnr(c.vsnr);
		o.setGebname(c.gebname);
		o.setGebdatum(c.gebdatum);
		o.setGebort(c.gebort);
		o.setAuabag(c.auabag);
		o.setAuabkk(c.auabkk);
		o.setAubisvoraussicht(c.aubisvoraussicht);
		o.setAubistatsaechlich(c.aubistatsaechlich);
		o.setFestgestelltam(c.festgestelltam);
		o.setStationab(c.stationab);
		o.setStationbis(c.stationbis);
		o.setKzaktuelleau(c.kzaktuelleau);
		o.setArbeitsunfall(c.arbeitsunfall);
		o.setDarztzugewiesen(c.darztzugewiesen);
		o.setSonstigerunfall(c.sonstigerunfall);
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

	private static IEaudxkkDao dao() {
		// Fetches the DAO bean named eaudxagDao's counterpart, eaudxkkDao, from the application
		// context on every call.
		return UtilitiesManager.getApplicationContext().getBean("eaudxkkDao", IEaudxkkDao.class);
	}

	/** The account of the record (loaded by its object id when read from the database). */
	public EauAccount getEauAccount() {
		requireLoaded();
		if (mEauAccount == null && mOidEauAccount != null) {
			// The loaded account is kept in mEauAccount, so later calls and getOidEauAccount use
			// it and no second load happens.
			mEauAccount = EauAccount.getEauAccount(mOidEauAccount);
		}
		return mEauAccount;
	}

	/**
	 * Unlike the other getters, this one does not call requireLoaded.
	 */
	public String getOidEauAccount() {
		return mEauAccount != null ? mEauAccount.getObjectid() : mOidEauAccount;
	}

	/** Links the record to its account; a new record is then also one of the account's answers. */
	public void setEauAccount(EauAccount account) {
		// For a record that is not new, or when account is null, only the field changes and the
		// account is not called.
		mEauAccount = account;
		if (account != null && isNew()) {
			account.attachEauDxkk(this);
		}
	}

	public Integer getEauVersion() {
		requireLoaded();
		return mEauVersion;
	}

	public void setEauVersion(Integer value) {
		mEauVersion = value;
	}

	public NachweisartEnum getNachweisart() {
		requireLoaded();
		return mNachweisart;
	}

	public void setNachweisart(NachweisartEnum value) {
		mNachweisart = value;
	}

	/** Messages collected while the record was taken over (null when none). */
	public String getMessage() {
		requireLoaded();
		return mMessage;
	}

	/** Appends a message; several are separated by a blank. */
	public void addError(String message) {
		// For example, null, then "A", then "B" gives "A B". An empty argument is still appended,
		// so "A" followed by "" gives "A ".
		mMessage = mMessage == null || mMessage.isEmpty() ? message : mMessage + " " + message;
	}

	/**
	 * Replaces any block with an empty one and returns nothing, so its data has to be set through
	 * getDbap.
	 */
	public void createDbap() {
		mDbap = new EauDbap();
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

	public String getBbnrabrechnungsstelle() {
		requireLoaded();
		return mBbnrabrechnungsstelle;
	}

	public void setBbnrabrechnungsstelle(String value) {
		mBbnrabrechnungsstelle = value;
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

	public Date getAuabkk() {
		requireLoaded();
		return mAuabkk;
	}

	public void setAuabkk(Date value) {
		mAuabkk = value;
	}

	public Date getAubisvoraussicht() {
		requireLoaded();
		return mAubisvoraussicht;
	}

	public void setAubisvoraussicht(Date value) {
		mAubisvoraussicht = value;
	}

	public Date getAubistatsaechlich() {
		requireLoaded();
		return mAubistatsaechlich;
	}

	public void setAubistatsaechlich(Date value) {
		mAubistatsaechlich = value;
	}

	public Date getFestgestelltam() {
		requireLoaded();
		return mFestgestelltam;
	}

	public void setFestgestelltam(Date value) {
		mFestgestelltam = value;
	}

	public Date getStationab() {
		requireLoaded();
		return mStationab;
	}

	public void setStationab(Date value) {
		mStationab = value;
	}

	public Date getStationbis() {
		requireLoaded();
		return mStationbis;
	}

	public void setStationbis(Date value) {
		mStationbis = value;
	}

	public String getKzaktuelleau() {
		requireLoaded();
		return mKzaktuelleau;
	}

	public void setKzaktuelleau(String value) {
		mKzaktuelleau = value;
	}

	public String getArbeitsunfall() {
		requireLoaded();
		return mArbeitsunfall;
	}

	public void setArbeitsunfall(String value) {
		mArbeitsunfall = value;
	}

	public String getDarztzugewiesen() {
		requireLoaded();
		return mDarztzugewiesen;
	}

	public void setDarztzugewiesen(String value) {
		mDarztzugewiesen = value;
	}

	public String getSonstigerunfall() {
		requireLoaded();
		return mSonstigerunfall;
	}

	public void setSonstigerunfall(String value) {
		mSonstigerunfall = value;
	}
}
