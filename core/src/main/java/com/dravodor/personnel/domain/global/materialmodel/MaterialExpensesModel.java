package com.dravodor.personnel.domain.global.materialmodel;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class MaterialExpensesModel extends PersonnelPersistenceObject<MaterialExpensesModelTP> {

	public MaterialExpensesModel() {
		super(1);
	}

	protected MaterialExpensesModel(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<MaterialExpensesModelTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<MaterialExpensesModelTP>(new MaterialExpensesModelTP[0]);
		}
		return mHistory;
	}
}
