package com.dravodor.personnel.domain.eel.eeldbna;

import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbna;

public class EelDbna {
	private Object mDbnaData;

	public void setDbnaData(Dbna dbna) {
		mDbnaData = dbna;
	}

	public void makeReadOnly() {
	}

	public Object getDbnaData() {
		return mDbnaData;
	}
}
