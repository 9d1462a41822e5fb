/*
 * Holds a single Dbna value as one block of a DSLW record; the constructor taking the record hands
 * it to EelBlock, while the no-argument one leaves the block unattached.
 */
package com.dravodor.personnel.domain.eel.eeldbna;

import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbna;
import com.dravodor.personnel.domain.eel.EelBlock;

public class EelDbna extends EelBlock {
	private Dbna mDbnaData;

	public EelDbna() {
	}

	public EelDbna(com.dravodor.personnel.domain.eel.eeldslw.EelDslw dslw) {
		super(dslw);
	}

	public Dbna getDbnaData() {
		return mDbnaData;
	}

	public void setDbnaData(Dbna value) {
		mDbnaData = value;
	}


}
