package com.dravodor.personnel.domain.eau.eaudbap;

import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbap;

/**
 * DBAP block (contact person and address of the sender) of an eAU record; stored with its record.
 */
public class EauDbap {
	private Dbap mDbapData;

	/**
	 * When this is null, the owning record saves MMDBAP as false and writes none of the AP
	 * columns.
	 */
	public Dbap getDbapData() {
		return mDbapData;
	}

	public void setDbapData(Dbap dbap) {
		mDbapData = dbap;
	}

	/** Copies the block (the data object is shared; it is not changed after reading). */
	public EauDbap copy() {
		EauDbap result = new EauDbap();
		result.mDbapData = mDbapData;
		return result;
	}
}
