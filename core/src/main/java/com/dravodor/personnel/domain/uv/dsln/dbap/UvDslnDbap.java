package com.dravodor.personnel.domain.uv.dsln.dbap;

import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbap;

/** DBAP block (contact person of the sender) of a DSLN; stored with the DSLN. */
public class UvDslnDbap {
	private Dbap mDbapData;

	/**
	 * Holds the given object itself, not a copy; null is kept as is.
	 */
	public void setDbapData(Dbap dbap) {
		mDbapData = dbap;
	}

	public Dbap getDbapData() {
		return mDbapData;
	}
}
