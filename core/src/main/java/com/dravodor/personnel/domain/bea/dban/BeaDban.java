/*
 * Persistent address record with the Laenderkennz, Postleitzahl, Wohnort, Strasse, Hausnummer and
 * Anschriftenzusatz fields, belonging to one DSAB, DSEU or DSNE parent. Persistence runs through
 * the beaDbanPersistencyManager bean, and getters call requireLoaded while setters do not.
 * createNew copies the six address fields into a record created by a parent, init blanks them, and
 * getDbanData turns them into a Dban basic component.
 */
package com.dravodor.personnel.domain.bea.dban;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.bea.dsab.BeaDsab;
import com.dravodor.personnel.domain.bea.dseu.BeaDseu;
import com.dravodor.personnel.domain.bea.dsne.BeaDsne;
import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dban;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * BeaDban
 */
public class BeaDban extends PersistentObject {

	/**
	 * Fetched by bean name when the object is constructed and used by load, saveImpl and
	 * deleteImpl.
	 */
	private final BeaDbanPersistencyManager pm = UtilitiesManager.getBean("beaDbanPersistencyManager", BeaDbanPersistencyManager.class);

	/**
	 * Same value as BeaDbab; BeaAccount uses 1.
	 */
	private static final int PRIORITY = 10;

	private BeaDsab mBeaDsab;
	private BeaDseu mBeaDseu;
	private BeaDsne mBeaDsne;
	private String mLaenderkennz;
	private String mPostleitzahl;
	private String mWohnort;
	private String mStrasse;
	private String mHausnummer;
	private String mAnschriftenzusatz;

	public BeaDban() {
		super(PRIORITY);
	}

	public BeaDban(String objectID) {
		super(PRIORITY, objectID);
	}

	public BeaDban(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	protected BeaDban(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * Only the matching parent reference is set; the other two stay null until a setter changes
	 * them.
	 */
	public BeaDban(BeaDsab beaDsab) {
		this();
		mBeaDsab = beaDsab;
	}

	public BeaDban(BeaDseu beaDseu) {
		this();
		mBeaDseu = beaDseu;
	}

	public BeaDban(BeaDsne beaDsne) {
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

	/**
	 * Fixed identifier, returned without requireLoaded.
	 */
	public String getKennung() {
		return "DBAN";
	}

	/**
	 * Getters call requireLoaded; setters only assign, without it.
	 */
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

	/**
	 * The address getters return the field after requireLoaded; this class does no trimming or
	 * validation of the address fields.
	 */
	public String getLaenderkennz() {
		requireLoaded();
		return mLaenderkennz;
	}

	public void setLaenderkennz(String laenderkennz) {
		mLaenderkennz = laenderkennz;
	}

	public String getPostleitzahl() {
		requireLoaded();
		return mPostleitzahl;
	}

	public void setPostleitzahl(String postleitzahl) {
		mPostleitzahl = postleitzahl;
	}

	public String getWohnort() {
		requireLoaded();
		return mWohnort;
	}

	public void setWohnort(String wohnort) {
		mWohnort = wohnort;
	}

	public String getStrasse() {
		requireLoaded();
		return mStrasse;
	}

	public void setStrasse(String strasse) {
		mStrasse = strasse;
	}

	public String getHausnummer() {
		requireLoaded();
		return mHausnummer;
	}

	public void setHausnummer(String hausnummer) {
		mHausnummer = hausnummer;
	}

	public String getAnschriftenzusatz() {
		requireLoaded();
		return mAnschriftenzusatz;
	}

	public void setAnschriftenzusatz(String anschriftenzusatz) {
		mAnschriftenzusatz = anschriftenzusatz;
	}

	/** Copies the data fields into a new record created by the given parent. */
	public BeaDban createNew(BeaDsab beaDsab) {
		// requireLoaded makes sure the source is loaded before its fields are read. The record
		// comes from the parent's createDban, and only the six address fields are copied, so the
		// id, version and parent link are the new record's own.
		requireLoaded();
		BeaDban bo = beaDsab.createDban();
		bo.mLaenderkennz = mLaenderkennz;
		bo.mPostleitzahl = mPostleitzahl;
		bo.mWohnort = mWohnort;
		bo.mStrasse = mStrasse;
		bo.mHausnummer = mHausnummer;
		bo.mAnschriftenzusatz = mAnschriftenzusatz;
		return bo;
	}

	/** Copies the data fields into a new record created by the given parent. */
	public BeaDban createNew(BeaDseu beaDseu) {
		requireLoaded();
		BeaDban bo = beaDseu.createDban();
		bo.mLaenderkennz = mLaenderkennz;
		bo.mPostleitzahl = mPostleitzahl;
		bo.mWohnort = mWohnort;
		bo.mStrasse = mStrasse;
		bo.mHausnummer = mHausnummer;
		bo.mAnschriftenzusatz = mAnschriftenzusatz;
		return bo;
	}

	/** Copies the data fields into a new record created by the given parent. */
	public BeaDban createNew(BeaDsne beaDsne) {
		requireLoaded();
		BeaDban bo = beaDsne.createDban();
		bo.mLaenderkennz = mLaenderkennz;
		bo.mPostleitzahl = mPostleitzahl;
		bo.mWohnort = mWohnort;
		bo.mStrasse = mStrasse;
		bo.mHausnummer = mHausnummer;
		bo.mAnschriftenzusatz = mAnschriftenzusatz;
		return bo;
	}

	/** Sets every text field to an empty string instead of null. */
	public void init() {
		// Afterwards getDbanData and toString show empty strings instead of null for an unfilled
		// record.
		mLaenderkennz = "";
		mPostleitzahl = "";
		mWohnort = "";
		mStrasse = "";
		mHausnummer = "";
		mAnschriftenzusatz = "";
	}

	/** The address module as sent (DEUV basic component DBAN). */
	public Dban getDbanData() {
		// A new Dban is built on each call, so setting values on it does not change this record's
		// fields.
		requireLoaded();
		Dban data = new Dban();
		data.setLaenderkennz(mLaenderkennz);
		data.setPostleitzahl(mPostleitzahl);
		data.setWohnort(mWohnort);
		data.setStrasse(mStrasse);
		data.setHausnummer(mHausnummer);
		data.setAnschriftenzusatz(mAnschriftenzusatz);
		return data;
	}

	@Override
	public String toString() {
		// Prints only the six address fields; parent references are left out and requireLoaded is
		// not called, so unloaded fields show as null.
		return "BeaDban [" + "laenderkennz=" + mLaenderkennz + ", " + "postleitzahl=" + mPostleitzahl + ", " + "wohnort=" + mWohnort + ", " + "strasse=" + mStrasse + ", " + "hausnummer=" + mHausnummer + ", " + "anschriftenzusatz=" + mAnschriftenzusatz + "]";
	}
}
