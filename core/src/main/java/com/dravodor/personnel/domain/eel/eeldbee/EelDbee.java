/*
 * Block of three dates and an int end reason, stored in plain fields. The dates stay null and the
 * reason stays 0 until set, so readers must treat null and 0 as absent values.
 */
package com.dravodor.personnel.domain.eel.eeldbee;

import com.dravodor.personnel.domain.eel.EelBlock;
import java.util.Date;

public class EelDbee extends EelBlock {
	private Date mEelAbAg;
	private Date mEelAbSv;
	private Date mEelEnde;
	/**
	 * A plain int code; no range is checked when it is set.
	 */
	private int mEelEndeGrund;

	public EelDbee() {
	}

	public EelDbee(com.dravodor.personnel.domain.eel.eeldslw.EelDslw dslw) {
		super(dslw);
	}

	public Date getEelAbAg() {
		return mEelAbAg;
	}

	public void setEelAbAg(Date value) {
		mEelAbAg = value;
	}

	public Date getEelAbSv() {
		return mEelAbSv;
	}

	public void setEelAbSv(Date value) {
		mEelAbSv = value;
	}

	public Date getEelEnde() {
		return mEelEnde;
	}

	public void setEelEnde(Date value) {
		mEelEnde = value;
	}

	public int getEelEndeGrund() {
		return mEelEndeGrund;
	}

	public void setEelEndeGrund(int value) {
		mEelEndeGrund = value;
	}


}
