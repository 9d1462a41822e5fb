package com.dravodor.personnel.domain.uv.dsln.dbap;

import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbap;

public class UvDslnDbap {
	private Dbap mDbapData;

	public void setDbapData(Dbap dbap) {
		mDbapData = dbap;
	}
}
