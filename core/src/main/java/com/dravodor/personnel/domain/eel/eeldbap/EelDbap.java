package com.dravodor.personnel.domain.eel.eeldbap;

import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbap;
import com.dravodor.personnel.domain.eel.EelBlock;

public class EelDbap extends EelBlock {
	private Dbap mDbapData;

	public EelDbap() {
	}

	/** a new block of the record, with empty contact data for the advice to fill */
	public EelDbap(com.dravodor.personnel.domain.eel.eeldslw.EelDslw dslw) {
		super(dslw);
		// Only this constructor creates the Dbap. After the no-argument one, getDbapData returns
		// null until set.
		mDbapData = new Dbap();
	}

	public Dbap getDbapData() {
		return mDbapData;
	}

	public void setDbapData(Dbap value) {
		mDbapData = value;
	}


}
