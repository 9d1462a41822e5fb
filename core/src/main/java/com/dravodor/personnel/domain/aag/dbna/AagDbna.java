package com.dravodor.personnel.domain.aag.dbna;

import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbna;

/** DBNA: the name of the insured person. */
public class AagDbna {
	/**
	 * Not a column type. The persistency manager stores this Dbna's fields under "dbna_", and a
	 * block without it counts as absent.
	 */
	private Dbna mDbnaData;

	public void setDbnaData(Dbna dbna) {
		mDbnaData = dbna;
	}

	public Dbna getDbnaData() {
		return mDbnaData;
	}
}
