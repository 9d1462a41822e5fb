/*
 * A material expenses model with its long description and its periods. Reads go through
 * requireLoaded, and load hands the work to the persistency manager, which also sets the periods.
 * Saving and deleting are passed on to the same manager.
 */
package com.dravodor.personnel.domain.global.materialmodel;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class MaterialExpensesModel extends PersonnelPersistenceObject<MaterialExpensesModelTP> {
	private String mLongDescription;

	/** the model with the object id (loaded on first use); null for an empty id */
	public static MaterialExpensesModel getMaterialExpensesModel(String objectid) {
		// Blank or whitespace-only ids give null. Otherwise no database read happens here; a
		// missing row shows only when the object loads.
		if (objectid == null || objectid.trim().isEmpty()) {
			return null;
		}
		return new MaterialExpensesModel(objectid);
	}

	protected MaterialExpensesModel(String objectid) {
		super(1, objectid);
	}

	public MaterialExpensesModel() {
		super(1);
	}

	protected MaterialExpensesModel(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<MaterialExpensesModelTP> getHistory() {
		// Loading fills mHistory through setPeriods, so requireLoaded must come first; the empty
		// history covers an object whose periods were never set.
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<MaterialExpensesModelTP>(new MaterialExpensesModelTP[0]);
		}
		return mHistory;
	}

	public String getLongDescription() {
		requireLoaded();
		return mLongDescription;
	}

	/**
	 * Used by the persistency manager for rows it has already read, with the row's version.
	 */
	MaterialExpensesModel(String objectid, int version) {
		super(1, objectid, version);
	}

	@Override
	protected void load() {
		MaterialExpensesModelPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		MaterialExpensesModelPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		MaterialExpensesModelPersistencyManager.delete(this);
	}

	void setData(String longDescription) {
		mLongDescription = longDescription;
	}

	/**
	 * Replaces the whole history with the periods just read.
	 */
	void setPeriods(MaterialExpensesModelTP[] periods) {
		mHistory = new PersonnelHistory<MaterialExpensesModelTP>(periods);
	}
}
