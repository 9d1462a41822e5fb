/*
 * Block wrapping one Dban value. Neither constructor creates it, so getDbanData returns null until
 * setDbanData runs. EelDbap, by contrast, creates an empty Dbap in its dslw constructor.
 */
package com.dravodor.personnel.domain.eel.eeldban;

import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dban;
import com.dravodor.personnel.domain.eel.EelBlock;

public class EelDban extends EelBlock {
	private Dban mDbanData;

	public EelDban() {
	}

	public EelDban(com.dravodor.personnel.domain.eel.eeldslw.EelDslw dslw) {
		super(dslw);
	}

	public Dban getDbanData() {
		return mDbanData;
	}

	public void setDbanData(Dban value) {
		mDbanData = value;
	}


}
