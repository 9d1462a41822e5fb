/*
 * Holds one AU period of a DBVO block and persists it through a persistency-manager bean, with
 * lazy loading. Every getter first calls requireLoaded, while the setters write straight to the
 * fields, and the manager's load fills the part through those setters. A part points to its parent
 * EelDbvo, and createNew copies the data onto a fresh part for another parent.
 */
package com.dravodor.personnel.domain.eel.eeldbvo;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

/**
 * One absence (AU period) of a DBVO block; stored in EELDBVOPART_T.
 */
public class EelDbvoPart extends PersistentObject {
	private static final int PRIORITY = 11;

	private EelDbvo mEelDbvo;
	private Date mBeginnAu;
	private Date mEndeAu;
	private int mKzNachweis;
	private Date mTeilNachweisAuBeginn;
	private Date mTeilNachweisAuEnde;
	private int mKzAu;
	private Date mTeilAnrAuBeginn;
	private Date mTeilAnrAuEnde;

	public EelDbvoPart() {
		super(PRIORITY);
	}

	public EelDbvoPart(EelDbvo dbvo) {
		this();
		mEelDbvo = dbvo;
	}

	/**
	 * The manager's query uses this constructor, so the part knows only its object id and version
	 * and gets its fields from load on the first read.
	 */
	EelDbvoPart(String objectid, int version, boolean readOnly) {
		super(PRIORITY, objectid, version, readOnly);
	}

	/**
	 * The manager is fetched from the bean context on every call, not cached.
	 */
	private static IEelDbvoPartPersistencyManager pm() {
		return UtilitiesManager.getBean("eelDbvoPartPersistencyManager", IEelDbvoPartPersistencyManager.class);
	}

	@Override
	protected void load() {
		pm().load(this);
	}

	@Override
	protected void saveImpl() {
		pm().save(this);
	}

	@Override
	protected void deleteImpl() {
		pm().delete(this);
	}

	/** A copy of this part for another DBVO. */
	public EelDbvoPart createNew(EelDbvo dbvo) {
		// requireLoaded makes sure the fields hold stored data before they are copied. The copy is
		// new and unsaved, and its Date fields refer to the same Date objects as this part.
		requireLoaded();
		EelDbvoPart p = new EelDbvoPart(dbvo);
		p.mBeginnAu = mBeginnAu;
		p.mEndeAu = mEndeAu;
		p.mKzNachweis = mKzNachweis;
		p.mTeilNachweisAuBeginn = mTeilNachweisAuBeginn;
		p.mTeilNachweisAuEnde = mTeilNachweisAuEnde;
		p.mKzAu = mKzAu;
		p.mTeilAnrAuBeginn = mTeilAnrAuBeginn;
		p.mTeilAnrAuEnde = mTeilAnrAuEnde;
		return p;
	}

	public EelDbvo getEelDbvo() {
		requireLoaded();
		return mEelDbvo;
	}

	public void setEelDbvo(EelDbvo dbvo) {
		mEelDbvo = dbvo;
	}

	public Date getBeginnAu() {
		requireLoaded();
		return mBeginnAu;
	}

	public void setBeginnAu(Date value) {
		mBeginnAu = value;
	}

	public Date getEndeAu() {
		requireLoaded();
		return mEndeAu;
	}

	public void setEndeAu(Date value) {
		mEndeAu = value;
	}

	public int getKzNachweis() {
		requireLoaded();
		return mKzNachweis;
	}

	public void setKzNachweis(int value) {
		mKzNachweis = value;
	}

	/**
	 * null becomes 0, the same value an unset int field holds.
	 */
	public void setKzNachweis(Integer value) {
		mKzNachweis = value == null ? 0 : value.intValue();
	}

	public Date getTeilNachweisAuBeginn() {
		requireLoaded();
		return mTeilNachweisAuBeginn;
	}

	public void setTeilNachweisAuBeginn(Date value) {
		mTeilNachweisAuBeginn = value;
	}

	public Date getTeilNachweisAuEnde() {
		requireLoaded();
		return mTeilNachweisAuEnde;
	}

	public void setTeilNachweisAuEnde(Date value) {
		mTeilNachweisAuEnde = value;
	}

	public int getKzAu() {
		requireLoaded();
		return mKzAu;
	}

	public void setKzAu(int value) {
		mKzAu = value;
	}

	public void setKzAu(Integer value) {
		mKzAu = value == null ? 0 : value.intValue();
	}

	public Date getTeilAnrAuBeginn() {
		requireLoaded();
		return mTeilAnrAuBeginn;
	}

	public void setTeilAnrAuBeginn(Date value) {
		mTeilAnrAuBeginn = value;
	}

	public Date getTeilAnrAuEnde() {
		requireLoaded();
		return mTeilAnrAuEnde;
	}

	public void setTeilAnrAuEnde(Date value) {
		mTeilAnrAuEnde = value;
	}
}
