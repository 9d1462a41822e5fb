package com.dravodor.personnel.domain.aag.dbna;

import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbna;

public class AagDbna {
	private Object mDbnaData;

	public void setDbnaData(Dbna dbna) {
		mDbnaData = dbna;
	}

	public Object getDbnaData() {
		return mDbnaData;
	}
}
