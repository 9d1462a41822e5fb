package com.dravodor.personnel.domain.eau.eaudbap;

import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbap;

public class EauDbap {
	private Dbap mDbapData;

	public void setDbapData(Dbap dbap) {
		mDbapData = dbap;
	}
}
