/*
 * Block of three String identifiers with plain accessors. Each is null until set and is stored as
 * given, without trimming or format checks, so any format rules must be applied by whoever fills
 * the block.
 */
package com.dravodor.personnel.domain.eel.eeldbid;

import com.dravodor.personnel.domain.eel.EelBlock;

public class EelDbid extends EelBlock {
	private String mAktenzeichenSv;
	private String mAktenzeichenVu;
	private String mReferenzId;

	public EelDbid() {
	}

	public EelDbid(com.dravodor.personnel.domain.eel.eeldslw.EelDslw dslw) {
		super(dslw);
	}

	public String getAktenzeichenSv() {
		return mAktenzeichenSv;
	}

	public void setAktenzeichenSv(String value) {
		mAktenzeichenSv = value;
	}

	public String getAktenzeichenVu() {
		return mAktenzeichenVu;
	}

	public void setAktenzeichenVu(String value) {
		mAktenzeichenVu = value;
	}

	public String getReferenzId() {
		return mReferenzId;
	}

	public void setReferenzId(String value) {
		mReferenzId = value;
	}


}
