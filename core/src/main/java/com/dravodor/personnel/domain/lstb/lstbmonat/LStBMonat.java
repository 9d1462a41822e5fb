/*
 * Holds the tax attributes of one certificate period and the certificate it belongs to, and hands
 * loading, saving and deleting to LStBMonatPersistencyManager, which it fetches as a Spring bean.
 * Getters call requireLoaded before reading a field. Setters write the field directly, so the
 * manager can fill a fresh object without going through requireLoaded. createNew builds an unsaved
 * copy of all attributes for another certificate. The persistency manager maps the fields one to
 * one to row columns.
 */
package com.dravodor.personnel.domain.lstb.lstbmonat;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.tax.ChurchTaxEnum;
import com.dravodor.personnel.domain.lstb.LStB;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The tax attributes (ELStAM) of one period of a wage tax certificate: tax class, factor, child
 * allowances, church tax, tax free and additional amounts.
 */
public class LStBMonat extends PersistentObject {

	/**
	 * Passed to every super constructor, so all instances share the same priority value.
	 */
	private static final int PRIORITY = 3;

	/**
	 * The owning certificate. When read from the database this is a stub LStB built from the
	 * stored object id with version 0, or null if the row has no id.
	 */
	private LStB mLStB;
	private int mSteuerklasse;
	private BigDecimal mFaktor;
	private BigDecimal mKinder;
	private ChurchTaxEnum mKiStAbzugChurchTax;
	private ChurchTaxEnum mKiStAbzugEhegatteChurchTax;
	private BigDecimal mSteuerfreibetragJahr;
	private BigDecimal mHinzurechnungsbetragJahr;
	private Date mElstamGueltigAb;
	private String mKiStAbzugKonfession;
	private String mKiStAbzugEhegatteKonfession;
	private BigDecimal mSteuerfreibetragMonat;
	private BigDecimal mSteuerfreibetragWoche;
	private BigDecimal mSteuerfreibetragTag;
	private BigDecimal mHinzurechnungsbetragMonat;
	private BigDecimal mHinzurechnungsbetragWoche;
	private BigDecimal mHinzurechnungsbetragTag;

	public LStBMonat() {
		super(PRIORITY);
	}

	/**
	 * Refers to a stored row by id and version. The fields are not read here; load fills them
	 * through the manager.
	 */
	public LStBMonat(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	protected LStBMonat(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** A new month that is not saved until it is made saveable (by the certificate that takes it). */
	public static LStBMonat createUnsaved() {
		return new LStBMonat(true);
	}

	/**
	 * The bean is looked up on every call, and its name must match the registration of
	 * LStBMonatPersistencyManager.
	 */
	private static LStBMonatPersistencyManager getPM() {
		return UtilitiesManager.getBean("lStBMonatPersistencyManager", LStBMonatPersistencyManager.class);
	}

	/**
	 * load, saveImpl and deleteImpl hand this object to the manager. Save also writes the new id,
	 * version, last user and timestamp back into the object.
	 */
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
	 * The object id is the key, so two months with equal values in different rows have different
	 * keys.
	 */
	public String getDomainKey() {
		return getObjectid();
	}

	/**
	 * Every getter calls requireLoaded before returning its field. No setter does, which lets the
	 * manager's fill set all fields on a fresh object.
	 */
	public LStB getLStB() {
		requireLoaded();
		return mLStB;
	}

	public void setLStB(LStB value) {
		mLStB = value;
	}

	public int getSteuerklasse() {
		requireLoaded();
		return mSteuerklasse;
	}

	public void setSteuerklasse(int value) {
		mSteuerklasse = value;
	}

	public BigDecimal getFaktor() {
		requireLoaded();
		return mFaktor;
	}

	public void setFaktor(BigDecimal value) {
		mFaktor = value;
	}

	public BigDecimal getKinder() {
		requireLoaded();
		return mKinder;
	}

	public void setKinder(BigDecimal value) {
		mKinder = value;
	}

	public ChurchTaxEnum getKiStAbzugChurchTax() {
		requireLoaded();
		return mKiStAbzugChurchTax;
	}

	public void setKiStAbzugChurchTax(ChurchTaxEnum value) {
		mKiStAbzugChurchTax = value;
	}

	public ChurchTaxEnum getKiStAbzugEhegatteChurchTax() {
		requireLoaded();
		return mKiStAbzugEhegatteChurchTax;
	}

	public void setKiStAbzugEhegatteChurchTax(ChurchTaxEnum value) {
		mKiStAbzugEhegatteChurchTax = value;
	}

	public BigDecimal getSteuerfreibetragJahr() {
		requireLoaded();
		return mSteuerfreibetragJahr;
	}

	public void setSteuerfreibetragJahr(BigDecimal value) {
		mSteuerfreibetragJahr = value;
	}

	public BigDecimal getHinzurechnungsbetragJahr() {
		requireLoaded();
		return mHinzurechnungsbetragJahr;
	}

	public void setHinzurechnungsbetragJahr(BigDecimal value) {
		mHinzurechnungsbetragJahr = value;
	}

	public Date getElstamGueltigAb() {
		requireLoaded();
		return mElstamGueltigAb;
	}

	public void setElstamGueltigAb(Date value) {
		mElstamGueltigAb = value;
	}

	public String getKiStAbzugKonfession() {
		requireLoaded();
		return mKiStAbzugKonfession;
	}

	public void setKiStAbzugKonfession(String value) {
		mKiStAbzugKonfession = value;
	}

	public String getKiStAbzugEhegatteKonfession() {
		requireLoaded();
		return mKiStAbzugEhegatteKonfession;
	}

	public void setKiStAbzugEhegatteKonfession(String value) {
		mKiStAbzugEhegatteKonfession = value;
	}

	public BigDecimal getSteuerfreibetragMonat() {
		requireLoaded();
		return mSteuerfreibetragMonat;
	}

	public void setSteuerfreibetragMonat(BigDecimal value) {
		mSteuerfreibetragMonat = value;
	}

	public BigDecimal getSteuerfreibetragWoche() {
		requireLoaded();
		return mSteuerfreibetragWoche;
	}

	public void setSteuerfreibetragWoche(BigDecimal value) {
		mSteuerfreibetragWoche = value;
	}

	public BigDecimal getSteuerfreibetragTag() {
		requireLoaded();
		return mSteuerfreibetragTag;
	}

	public void setSteuerfreibetragTag(BigDecimal value) {
		mSteuerfreibetragTag = value;
	}

	public BigDecimal getHinzurechnungsbetragMonat() {
		requireLoaded();
		return mHinzurechnungsbetragMonat;
	}

	public void setHinzurechnungsbetragMonat(BigDecimal value) {
		mHinzurechnungsbetragMonat = value;
	}

	public BigDecimal getHinzurechnungsbetragWoche() {
		requireLoaded();
		return mHinzurechnungsbetragWoche;
	}

	public void setHinzurechnungsbetragWoche(BigDecimal value) {
		mHinzurechnungsbetragWoche = value;
	}

	public BigDecimal getHinzurechnungsbetragTag() {
		requireLoaded();
		return mHinzurechnungsbetragTag;
	}

	public void setHinzurechnungsbetragTag(BigDecimal value) {
		mHinzurechnungsbetragTag = value;
	}

	/** A copy of this month for another certificate. */
	public LStBMonat createNew(LStB lStB) {
		// The no-argument constructor gives a new object that carries none of this month's id,
		// version, user or timestamp. The manager's save chooses insert or update by isNew.
		LStBMonat copy = new LStBMonat();
		copy.mLStB = lStB;
		// Reading through the getters runs requireLoaded on the source first, so the values of a
		// not-yet-filled source come through.
		copy.mSteuerklasse = getSteuerklasse();
		copy.mFaktor = getFaktor();
		copy.mKinder = getKinder();
		copy.mKiStAbzugChurchTax = getKiStAbzugChurchTax();
		copy.mKiStAbzugEhegatteChurchTax = getKiStAbzugEhegatteChurchTax();
		copy.mSteuerfreibetragJahr = getSteuerfreibetragJahr();
		copy.mHinzurechnungsbetragJahr = getHinzurechnungsbetragJahr();
		// Date and BigDecimal references are assigned, not cloned. A Date changed in place on one
		// month also changes it on the copy.
		copy.mElstamGueltigAb = getElstamGueltigAb();
		copy.mKiStAbzugKonfession = getKiStAbzugKonfession();
		copy.mKiStAbzugEhegatteKonfession = getKiStAbzugEhegatteKonfession();
		copy.mSteuerfreibetragMonat = getSteuerfreibetragMonat();
		copy.mSteuerfreibetragWoche = getSteuerfreibetragWoche();
		copy.mSteuerfreibetragTag = getSteuerfreibetragTag();
		copy.mHinzurechnungsbetragMonat = getHinzurechnungsbetragMonat();
		copy.mHinzurechnungsbetragWoche = getHinzurechnungsbetragWoche();
		copy.mHinzurechnungsbetragTag = getHinzurechnungsbetragTag();
		return copy;
	}
}
