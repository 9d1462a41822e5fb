/*
 * A persisted preset with company, preset key and description; the public constructor makes a new
 * unsaved object, while the package constructor plus setData rebuild a stored one. Load, save and
 * delete go to EEStockReportPrePersistencyManager, and each getter calls requireLoaded before it
 * returns its field.
 */
package com.dravodor.personnel.domain.reports.eestockreportpre;

import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.serverbase.persistency.PersistentObject;

/** A stored preset of the report "Mitarbeiterbestandsliste" of a payroll company (table EESTOCKREPORTPRE_T): its key and description. */
public class EEStockReportPre extends PersistentObject {

	private static final int PRIORITY = 1;

	private PCompany mPCompany;
	private String mPresetKey;
	private String mDescription;

	public EEStockReportPre(PCompany pCompany, String presetKey, String description) {
		super(PRIORITY);
		mPCompany = pCompany;
		mPresetKey = presetKey;
		mDescription = description;
	}

	/**
	 * Used when a stored row is read; the fields stay empty until setData or load fills them.
	 */
	EEStockReportPre(String objectid, int version, boolean readOnly) {
		super(PRIORITY, objectid, version, readOnly);
	}

	/**
	 * Package-private; the persistency manager's fill calls it with the row's values.
	 */
	void setData(PCompany pCompany, String presetKey, String description) {
		mPCompany = pCompany;
		mPresetKey = presetKey;
		mDescription = description;
	}

	@Override
	protected void load() {
		EEStockReportPrePersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EEStockReportPrePersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EEStockReportPrePersistencyManager.delete(this);
	}

	@Override
	public String getDomainKey() {
		return getPresetKey();
	}

	/**
	 * A preset stored without a company gives null here.
	 */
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
