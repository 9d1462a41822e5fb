/*
 * Holds one stored name record with optional links to three parent kinds, BeaDsab, BeaDseu and
 * BeaDsne, and five text fields. Load, save and delete go to the BeaDbnaPersistencyManager bean.
 * Getters call requireLoaded first, while setters assign directly. There is one createNew per
 * parent kind, and each copies the five texts into a record made by that parent. getDbnaData
 * copies the same texts into a Dbna object.
 */
package com.dravodor.personnel.domain.bea.dbna;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.bea.dsab.BeaDsab;
import com.dravodor.personnel.domain.bea.dseu.BeaDseu;
import com.dravodor.personnel.domain.bea.dsne.BeaDsne;
import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbna;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * BeaDbna
 */
public class BeaDbna extends PersistentObject {

	/**
	 * Fetched from UtilitiesManager whenever an instance is constructed.
	 */
	private final BeaDbnaPersistencyManager pm = UtilitiesManager.getBean("beaDbnaPersistencyManager", BeaDbnaPersistencyManager.class);

	/**
	 * Passed to every PersistentObject super constructor in this class.
	 */
	private static final int PRIORITY = 10;

	private BeaDsab mBeaDsab;
	private BeaDseu mBeaDseu;
	private BeaDsne mBeaDsne;
	private String mFamilienname;
	private String mVorname;
	private String mVorsatzwort;
	private String mNamenszusatz;
	private String mTitel;

	public BeaDbna() {
		super(PRIORITY);
	}

	public BeaDbna(String objectID) {
		super(PRIORITY, objectID);
	}

	public BeaDbna(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	protected BeaDbna(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * Each parent constructor sets only its own link, and the other two stay null.
	 */
	public BeaDbna(BeaDsab beaDsab) {
		this();
		mBeaDsab = beaDsab;
	}

	public BeaDbna(BeaDseu beaDseu) {
		this();
		mBeaDseu = beaDseu;
	}

	public BeaDbna(BeaDsne beaDsne) {
		this();
		mBeaDsne = beaDsne;
	}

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

	public String getKennung() {
		return "DBNA";
	}

	public BeaDsab getBeaDsab() {
		requireLoaded();
		return mBeaDsab;
	}

	public void setBeaDsab(BeaDsab beaDsab) {
		mBeaDsab = beaDsab;
	}

	public BeaDseu getBeaDseu() {
		requireLoaded();
		return mBeaDseu;
	}

	public void setBeaDseu(BeaDseu beaDseu) {
		mBeaDseu = beaDseu;
	}

	public BeaDsne getBeaDsne() {
		requireLoaded();
		return mBeaDsne;
	}

	public void setBeaDsne(BeaDsne beaDsne) {
		mBeaDsne = beaDsne;
	}

	public String getFamilienname() {
		requireLoaded();
		return mFamilienname;
	}

	public void setFamilienname(String familienname) {
		mFamilienname = familienname;
	}

	public String getVorname() {
		requireLoaded();
		return mVorname;
	}

	public void setVorname(String vorname) {
		mVorname = vorname;
	}

	public String getVorsatzwort() {
		requireLoaded();
		return mVorsatzwort;
	}

	public void setVorsatzwort(String vorsatzwort) {
		mVorsatzwort = vorsatzwort;
	}

	public String getNamenszusatz() {
		requireLoaded();
		return mNamenszusatz;
	}

	public void setNamenszusatz(String namenszusatz) {
		mNamenszusatz = namenszusatz;
	}

	public String getTitel() {
		requireLoaded();
		return mTitel;
	}

	public void setTitel(String titel) {
		mTitel = titel;
	}

	/** Copies the data fields into a new record created by the given parent. */
	public BeaDbna createNew(BeaDsab beaDsab) {
		// Only the five text fields are copied; the parent links of the new record come from
		// beaDsab.createDbna(), not from this one.
		requireLoaded();
		BeaDbna bo = beaDsab.createDbna();
		bo.mFamilienname = mFamilienname;
		bo.mVorname = mVorname;
		bo.mVorsatzwort = mVorsatzwort;
		bo.mNamenszusatz = mNamenszusatz;
		bo.mTitel = mTitel;
		return bo;
	}

	/** Copies the data fields into a new record created by the given parent. */
	public BeaDbna createNew(BeaDseu beaDseu) {
		requireLoaded();
		// Same copy as above, with the new record made by beaDseu.createDbna().
		BeaDbna bo = beaDseu.createDbna();
		bo.mFamilienname = mFamilienname;
		bo.mVorname = mVorname;
		bo.mVorsatzwort = mVorsatzwort;
		bo.mNamenszusatz = mNamenszusatz;
		bo.mTitel = mTitel;
		return bo;
	}

	/** Copies the data fields into a new record created by the given parent. */
	public BeaDbna createNew(BeaDsne beaDsne) {
		requireLoaded();
		// Same copy again, with the new record made by beaDsne.createDbna().
		BeaDbna bo = beaDsne.createDbna();
		bo.mFamilienname = mFamilienname;
		bo.mVorname = mVorname;
		bo.mVorsatzwort = mVorsatzwort;
		bo.mNamenszusatz = mNamenszusatz;
		bo.mTitel = mTitel;
		return bo;
	}

	/** Sets every text field to an empty string instead of null. */
	public void init() {
		// Replaces null with "" in all five text fields, so code reading them afterwards gets
		// empty strings instead of null.
		mFamilienname = "";
		mVorname = "";
		mVorsatzwort = "";
		mNamenszusatz = "";
		mTitel = "";
	}

	/** The name module as sent (DEUV basic component DBNA). */
	public Dbna getDbnaData() {
		// Builds a new Dbna on each call from the current field values; later changes to this
		// record do not reach a Dbna returned earlier.
		requireLoaded();
		Dbna data = new Dbna();
		data.setFamilienname(mFamilienname);
		data.setVorname(mVorname);
		data.setVorsatzwort(mVorsatzwort);
		data.setNamenszusatz(mNamenszusatz);
		data.setTitel(mTitel);
		return data;
	}

	@Override
	public String toString() {
		// Shows only the five texts; parent links and ids are left out.
		return "BeaDbna [" + "familienname=" + mFamilienname + ", " + "vorname=" + mVorname + ", " + "vorsatzwort=" + mVorsatzwort + ", " + "namenszusatz=" + mNamenszusatz + ", " + "titel=" + mTitel + "]";
	}
}
