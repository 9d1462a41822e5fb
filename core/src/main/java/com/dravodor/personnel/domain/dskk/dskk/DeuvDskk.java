/*
 * A persistent record holding the oid of the employee it belongs to plus six String fields. Load,
 * save and delete are delegated to DeuvDskkPersistencyManager. That class copies every field,
 * together with object id, version, last user and timestamp, to and from the database container.
 */
package com.dravodor.personnel.domain.dskk.dskk;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A DSKK record received from a health fund (GD = reason, ED = creation timestamp), stored in
 * DEUVDSKK_T for the employee it concerns.
 */
public class DeuvDskk extends PersistentObject {
	private static final int PRIORITY = 5;
	private String mOidEmployee;
	private String mBbnrag;
	private String mBbnrab;
	private String mGd;
	private String mEd;
	private String mVsnr;
	private String mDatensatzId;
	/**
	 * A new record: DeuvDskkPersistencyManager.save inserts it while isNew is true and updates it
	 * afterwards.
	 */
	public DeuvDskk() {
		super(PRIORITY);
	}

	/**
	 * readOnly is passed through to PersistentObject. DeuvDskkPersistencyManager.query builds its
	 * results with this constructor and the caller's flag.
	 */
	public DeuvDskk(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	@Override
	protected void load() {
		DeuvDskkPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		DeuvDskkPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		DeuvDskkPersistencyManager.delete(this);
	}

	public String getOidEmployee() {
		return mOidEmployee;
	}

	public void setOidEmployee(String oid) {
		mOidEmployee = oid;
	}

	public String getBbnrag() {
		return mBbnrag;
	}

	public void setBbnrag(String value) {
		mBbnrag = value;
	}

	public String getBbnrab() {
		return mBbnrab;
	}

	public void setBbnrab(String value) {
		mBbnrab = value;
	}

	public String getGd() {
		return mGd;
	}

	public void setGd(String value) {
		mGd = value;
	}

	public String getEd() {
		return mEd;
	}

	public void setEd(String value) {
		mEd = value;
	}

	public String getVsnr() {
		return mVsnr;
	}

	public void setVsnr(String value) {
		mVsnr = value;
	}

	public String getDatensatzId() {
		return mDatensatzId;
	}

	public void setDatensatzId(String value) {
		mDatensatzId = value;
	}
}
