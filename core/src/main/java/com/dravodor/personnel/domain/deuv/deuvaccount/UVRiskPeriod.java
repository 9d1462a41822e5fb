/*
 * Holds the data of one accident insurance period and persists it through
 * UVRiskPeriodPersistencyManager: load, saveImpl and deleteImpl delegate there, and destroy only
 * registers the object for deletion and marks it destroyed. The owning block is known either as a
 * linked object or as a stored oid, and createNew copies the data for another block.
 */
package com.dravodor.personnel.domain.deuv.deuvaccount;

import com.dravodor.personnel.domain.deuv.deuvdbuv.DEUVDbuv;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;

/**
 * One accident insurance period of a DBUV block (at most nine per block), stored in its own row.
 */
public class UVRiskPeriod extends PersistentObject {
	/**
	 * Both constructors pass this priority to PersistentObject.
	 */
	public static final int PRIORITY = 4;
	private DEUVDbuv mDEUVDbuv;
	/**
	 * Set from the row on load; getOidDEUVDbuv uses it only while no block object is linked.
	 */
	private String mOidDEUVDbuv;
	private int mPosition;
	private String mUVGrund;
	private String mBbnrUV;
	private String mMitgliedsNr;
	private String mUnrs;
	private String mBbnrGTS;
	private String mGtStelle;
	private BigDecimal mUvEntgelt;
	private BigDecimal mArbStd;
	private String mPaymentDescription;
	public UVRiskPeriod() {
		super(PRIORITY);
	}

	public UVRiskPeriod(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	@Override
	protected void load() {
		UVRiskPeriodPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		UVRiskPeriodPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		UVRiskPeriodPersistencyManager.delete(this);
	}

	@Override
	public void destroy() {
		// The row is not removed here; deleteImpl, through the manager, later does nothing for a
		// period that was never saved.
		registerForDelete();
		setDestroyed(true);
	}

	public void setDEUVDbuv(DEUVDbuv dbuv) {
		mDEUVDbuv = dbuv;
	}

	public String getOidDEUVDbuv() {
		// The linked block wins and is read at call time, so a period linked by setDEUVDbuv or
		// createNew is saved under that block's current object id.
		return mDEUVDbuv != null ? mDEUVDbuv.getObjectid() : mOidDEUVDbuv;
	}

	public void setOidDEUVDbuv(String oid) {
		mOidDEUVDbuv = oid;
	}

	public int getPosition() {
		return mPosition;
	}

	public void setPosition(int value) {
		mPosition = value;
	}

	public String getUVGrund() {
		return mUVGrund;
	}

	public void setUVGrund(String value) {
		mUVGrund = value;
	}

	public String getBbnrUV() {
		return mBbnrUV;
	}

	public void setBbnrUV(String value) {
		mBbnrUV = value;
	}

	public String getMitgliedsNr() {
		return mMitgliedsNr;
	}

	public void setMitgliedsNr(String value) {
		mMitgliedsNr = value;
	}

	public String getUnrs() {
		return mUnrs;
	}

	public void setUnrs(String value) {
		mUnrs = value;
	}

	public String getBbnrGTS() {
		return mBbnrGTS;
	}

	public void setBbnrGTS(String value) {
		mBbnrGTS = value;
	}

	public String getGtStelle() {
		return mGtStelle;
	}

	public void setGtStelle(String value) {
		mGtStelle = value;
	}

	public BigDecimal getUvEntgelt() {
		return mUvEntgelt;
	}

	public void setUvEntgelt(BigDecimal value) {
		mUvEntgelt = value;
	}

	public BigDecimal getArbStd() {
		return mArbStd;
	}

	public void setArbStd(BigDecimal value) {
		mArbStd = value;
	}

	public String getPaymentDescription() {
		return mPaymentDescription;
	}

	public void setPaymentDescription(String value) {
		mPaymentDescription = value;
	}

	/** A new period with the same data for the given block. */
	public UVRiskPeriod createNew(DEUVDbuv dbuv) {
		// Object id, version, last user and timestamp are not copied; only the block link and the
		// data fields are taken over.
		UVRiskPeriod r = new UVRiskPeriod();
		r.mDEUVDbuv = dbuv;
		r.mPosition = mPosition;
		r.mUVGrund = mUVGrund;
		r.mBbnrUV = mBbnrUV;
		r.mMitgliedsNr = mMitgliedsNr;
		r.mUnrs = mUnrs;
		r.mBbnrGTS = mBbnrGTS;
		r.mGtStelle = mGtStelle;
		r.mUvEntgelt = mUvEntgelt;
		r.mArbStd = mArbStd;
		r.mPaymentDescription = mPaymentDescription;
		return r;
	}
}
