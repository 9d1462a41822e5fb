package com.dravodor.personnel.domain.eel.eeldbap;

import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbap;

public class EelDbap {
	private Object mDbapData;

	public void setDbapData(Dbap dbap) {
		mDbapData = dbap;
	}

	public Object getDbapData() {
		return mDbapData;
	}
}
