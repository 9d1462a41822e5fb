/*
 * Block of three int day counts with plain accessors. Each count starts at 0 and nothing here
 * checks it. EelDbawHelper.getTage returns one such count per month start, taken from
 * EelValues.svDays.
 */
package com.dravodor.personnel.domain.eel.eeldbaw;

import com.dravodor.personnel.domain.eel.EelBlock;

public class EelDbaw extends EelBlock {
	private int mTage1;
	private int mTage2;
	private int mTage3;

	public EelDbaw() {
	}

	public EelDbaw(com.dravodor.personnel.domain.eel.eeldslw.EelDslw dslw) {
		super(dslw);
	}

	public int getTage1() {
		return mTage1;
	}

	public void setTage1(int value) {
		mTage1 = value;
	}

	public int getTage2() {
		return mTage2;
	}

	public void setTage2(int value) {
		mTage2 = value;
	}

	public int getTage3() {
		return mTage3;
	}

	public void setTage3(int value) {
		mTage3 = value;
	}


}
