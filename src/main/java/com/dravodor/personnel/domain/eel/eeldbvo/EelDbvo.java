/*
 * Holds one persistent DBVO record, made of AU-related dates and codes, together with a lazily
 * loaded array of EelDbvoPart children. Load, save and delete go through a persistency-manager
 * bean, and the getters call requireLoaded before returning a field. createNew and
 * createNewForReason11and12 obtain a fresh object from the given EelDslw and copy fields and parts
 * into it. The String-returning getters format the stored values for display.
 */
package com.dravodor.personnel.domain.eel.eeldbvo;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.eel.eeldslw.EelDslw;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Data class / Transfer Object
 * 
 */
public class EelDbvo extends PersistentObject {

	/**
	 * Priority handed to every PersistentObject constructor of this class.
	 */
	private static final int PRIORITY = 10;

	private static final String DBVO = "DBVO";

	/**
	 * Looked up once per instance, including instances that are only created and never loaded.
	 */
	private final IEelDbvoPersistencyManager pm = UtilitiesManager.getBean(
			"eelDbvoPersistencyManager", IEelDbvoPersistencyManager.class);

	private int mGrundAv;

	private Date mAuAbag;

	private Date mAuAbsv;

	private int mKzAkau;

	private Date mMonatsfristab;

	private int mAnzahlAu;

	private EelDbvoPart[] mEelDbvoParts;

	private EelDslw mEelDslw;

	/**
	 * constructor to create new object
	 */
	public EelDbvo() {
		super(PRIORITY);
	}

	public static EelDbvo getEelDbvo(String objectID) {
		return new EelDbvo(objectID);
	}

	/**
	 * used by getEelDbvo
	 */
	private EelDbvo(String objectID) {
		super(PRIORITY, objectID);
	}

	public EelDbvo(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	protected EelDbvo(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * Creates a new unsaved record already tied to its parent dslw.
	 */
	public EelDbvo(EelDslw dslw) {
		this();
		this.mEelDslw = dslw;
	}

	@Override
	protected void saveImpl() {
		pm.save(this);
	}

	@Override
	protected void load() {
		pm.load(this);
	}

	@Override
	protected void deleteImpl() {
		pm.delete(this);
	}

	@Override
	protected void destroyImpl() throws BusinessDomainException {
	}

	@Override
	public String getClassName() {
		return this.getClass().getName();
	}

	@Override
	public String getDomainKey() {
		return getObjectid();
	}

	public EelDslw getEelDslw() {
		requireLoaded();
		return mEelDslw;
	}

	public void setEelDslw(EelDslw eelDslw) {
		this.mEelDslw = eelDslw;
	}

	public String getKennung() {
		// Returns the constant "DBVO" whatever is stored, yet still forces loading first.
		requireLoaded();
		return DBVO;
	}

	public int getGrundAv() {
		requireLoaded();
		return mGrundAv;
	}

	public void setGrundAv(int grundAv) {
		this.mGrundAv = grundAv;
	}

	public Date getAuAbag() {
		requireLoaded();
		return mAuAbag;
	}

	public void setAuAbag(Date auAbag) {
		this.mAuAbag = auAbag;
	}

	public Date getAuAbsv() {
		requireLoaded();
		return mAuAbsv;
	}

	public void setAuAbsv(Date auAbsv) {
		this.mAuAbsv = auAbsv;
	}

	public int getKzAkau() {
		requireLoaded();
		return mKzAkau;
	}

	public void setKzAkau(int kzAkau) {
		this.mKzAkau = kzAkau;
	}

	public Date getMonatsfristab() {
		requireLoaded();
		return mMonatsfristab;
	}

	public void setMonatsfristab(Date monatsfristab) {
		this.mMonatsfristab = monatsfristab;
	}

	public int getAnzahlAu() {
		requireLoaded();
		return mAnzahlAu;
	}

	public void setAnzahlAu(int anzahlAu) {
		this.mAnzahlAu = anzahlAu;
	}

	/**
	 * get associated bo array
	 */
	public EelDbvoPart[] getEelDbvoParts() {
		// The result is cached after the first call. A new object gets an empty array without a
		// query, while a persisted one queries parts by its own object id through the "oideeldbvo"
		// column.
		if (mEelDbvoParts == null) {
			if (isNew()) {
				mEelDbvoParts = new EelDbvoPart[0];
			} else {
				mEelDbvoParts = UtilitiesManager.getBean(
						"eelDbvoPartPersistencyManager", IEelDbvoPartPersistencyManager.class).query(null,
								Restrictions.eq("oideeldbvo", getObjectid()), true);
			}
		}
		return mEelDbvoParts;
	}

	/**
	 * set associated bo array, destroying the persisted old parts.
	 */
	public void setEelDbvoParts(EelDbvoPart[] eelDbvoParts) throws BusinessDomainException {
		// Fetches the current parts first so that persisted ones are destroyed before being
		// replaced; unsaved old parts are simply dropped. makeSaveable is called before destroy on
		// each one.
		mEelDbvoParts = getEelDbvoParts();
		if (mEelDbvoParts != null) {
			for (EelDbvoPart eelDbvoPart : mEelDbvoParts) {
				if (!eelDbvoPart.isNew()) {
					eelDbvoPart.makeSaveable();
					eelDbvoPart.destroy();
				}
			}
		}
		mEelDbvoParts = eelDbvoParts;
	}

	/**
	 * creates a copy of this object and its parts for the given dslw.
	 */
	public EelDbvo createNew(EelDslw dslw) throws BusinessDomainException {
		requireLoaded(); // to ensure the object is fully initialized

		// Scalar fields are copied directly into the new object, bypassing the setters.
		EelDbvo bo = dslw.createDbvo();
		bo.mGrundAv = mGrundAv;
		bo.mAuAbag = mAuAbag;
		bo.mAuAbsv = mAuAbsv;
		bo.mKzAkau = mKzAkau;
		bo.mAnzahlAu = mAnzahlAu;
		bo.mMonatsfristab = mMonatsfristab;

		EelDbvoPart[] parts = new EelDbvoPart[getEelDbvoParts().length];
		for (int i = 0; i < parts.length; i++) {
			// Each part is copied with createNew(bo), so the copies belong to the new object
			// rather than this one.
			parts[i] = getEelDbvoParts()[i].createNew(bo);
		}
		bo.setEelDbvoParts(parts);

		return bo;
	}

	public EelDbvo createNewForReason11and12(EelDslw dslw) throws BusinessDomainException {
		requireLoaded(); // to ensure the object is fully initialized

		EelDbvo bo = dslw.createDbvo();

		EelDbvoPart part;
		List<EelDbvoPart> parts = new ArrayList<EelDbvoPart>();
		// Keeps only parts with kzAu 1 or 5 and turns each into kzAu 1 with its proof data
		// cleared. For example, parts with kzAu 1, 5 and 3 give two parts and mAnzahlAu 2.
		for (int i = 0; i < getEelDbvoParts().length; i++) {
			if ((getEelDbvoParts()[i].getKzAu() == 1) || (getEelDbvoParts()[i].getKzAu() == 5)) {
				part = getEelDbvoParts()[i].createNew(bo);
				part.setKzAu(1);
				part.setKzNachweis(0);
				part.setTeilNachweisAuBeginn(null);
				part.setTeilNachweisAuEnde(null);
				part.setTeilAnrAuBeginn(null);
				part.setTeilAnrAuEnde(null);

				parts.add(part);

				// for kzAu 5 the partial period becomes the AU period
				if (getEelDbvoParts()[i].getKzAu() == 5) {
					part.setBeginnAu(getEelDbvoParts()[i].getTeilAnrAuBeginn());
					part.setEndeAu(getEelDbvoParts()[i].getTeilAnrAuEnde());
				}
			}
		}

		// With no qualifying part, no object is returned, although dslw.createDbvo has already
		// been called.
		if (parts.size() < 1) {
			// no part with kzAu 1 or 5
			return null;
		}

		// The reason is fixed to 3. mKzAkau and mMonatsfristab are not copied, so they keep the
		// new object's initial values.
		bo.mGrundAv = 3;
		bo.mAuAbag = mAuAbag;
		bo.setAuAbsv(null);
		bo.mAnzahlAu = parts.size();
		bo.setEelDbvoParts(parts.toArray(new EelDbvoPart[parts.size()]));

		return bo;
	}

	@Override
	public String toString() {
		return "EelDbvo [mGrundAv=" + mGrundAv + ", mAuAbag=" + mAuAbag + ", mAuAbsv=" + mAuAbsv
				+ ", mKzAkau=" + mKzAkau + ", mAnzahlAu=" + mAnzahlAu + ", mMonatsfristab="
				+ mMonatsfristab + "]";
	}

	public String getGrund() {

		// Converts the int code to text, so 3 becomes "3".
		return getGrundAv() + "";
	}

	public String getAuBeginn() {

		return DateMapper.toDDMMYYYYPointSeparationString(getAuAbag());
	}

	public String getAuBeginnSV() {

		return DateMapper.toDDMMYYYYPointSeparationString(getAuAbsv());
	}

	public String getKzak() {

		return getKzAkau() + "";
	}

	public Boolean getHasParts() {

		// Calling this triggers the lazy load of the parts.
		if (getEelDbvoParts().length > 0) {
			return true;
		}
		return false;
	}

	public String getMonatsfristabR() {
		return DateMapper.toDDMMYYYYPointSeparationString(getMonatsfristab());
	}
}
