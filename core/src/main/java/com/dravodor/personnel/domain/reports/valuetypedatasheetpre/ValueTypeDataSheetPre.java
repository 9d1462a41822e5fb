/*
 * Represents one preset row of a payroll company: the company reference, a preset key and a
 * description. New presets are built with the public constructor. Stored ones are built by the
 * persistency manager with object id, version and read-only flag, then filled through setData.
 * Loading, saving and deleting are delegated to ValueTypeDataSheetPrePersistencyManager. Each
 * getter calls requireLoaded before reading its field.
 */
package com.dravodor.personnel.domain.reports.valuetypedatasheetpre;

import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.serverbase.persistency.PersistentObject;

/** A stored preset of the report "Wertartenblatt" of a payroll company (table VALUETYPEDATASHEETPRE_T): its key and description. */
public class ValueTypeDataSheetPre extends PersistentObject {

	/**
	 * Passed to the superclass by both constructors.
	 */
	private static final int PRIORITY = 1;

	private PCompany mPCompany;
	private String mPresetKey;
	private String mDescription;

	public ValueTypeDataSheetPre(PCompany pCompany, String presetKey, String description) {
		super(PRIORITY);
		mPCompany = pCompany;
		mPresetKey = presetKey;
		mDescription = description;
	}

	/**
	 * Package-private; the persistency manager uses it and fills the data right afterwards with
	 * setData.
	 */
	ValueTypeDataSheetPre(String objectid, int version, boolean readOnly) {
		super(PRIORITY, objectid, version, readOnly);
	}

	/**
	 * Called only by the manager's fill, which passes a null company when the stored company id is
	 * null.
	 */
	void setData(PCompany pCompany, String presetKey, String description) {
		mPCompany = pCompany;
		mPresetKey = presetKey;
		mDescription = description;
	}

	@Override
	protected void load() {
		ValueTypeDataSheetPrePersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		ValueTypeDataSheetPrePersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		ValueTypeDataSheetPrePersistencyManager.delete(this);
	}

	@Override
	public String getDomainKey() {
		// The domain key is the preset key, so it goes through the same requireLoaded check.
		return getPresetKey();
	}

	public PCompany getPCompany() {
		requireLoaded();
		return mPCompany;
	}

	public String getPresetKey() {
		requireLoaded();
		return mPresetKey;
	}

	public String getDescription() {
		requireLoaded();
		return mDescription;
	}
}
