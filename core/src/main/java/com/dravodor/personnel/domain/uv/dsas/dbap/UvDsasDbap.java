package com.dravodor.personnel.domain.uv.dsas.dbap;

import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbap;

/** DBAP block (contact person of the sender) of a DSAS; stored with the DSAS. */
public class UvDsasDbap {
	/**
	 * The Dbap data is null until setDbapData is called.
	 */
	private Dbap mDbapData;

	public void setDbapData(Dbap dbap) {
		mDbapData = dbap;
	}

	public Dbap getDbapData() {
		return mDbapData;
	}
}
