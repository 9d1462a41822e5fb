/*
 * Holds the fields of the DBUN block of a DSLW record: two texts, one date and five BigDecimal
 * amounts, all kept exactly as given with no checks or rounding. EelDslw.createDbun builds it with
 * the constructor that takes the record.
 */
package com.dravodor.personnel.domain.eel.eeldbun;

import com.dravodor.personnel.domain.eel.EelBlock;
import java.math.BigDecimal;
import java.util.Date;

public class EelDbun extends EelBlock {
	private String mUnfallAz;
	private String mIkuv;
	private Date mVtag;
	/**
	 * The three supplement amounts are independent fields. EelDbunHelper.getZuschl returns such an
	 * amount as the sum of a statistical value over a date range, and getEzuv returns a sum of
	 * one-time payments over a range of months.
	 */
	private BigDecimal mZuschl1;
	private BigDecimal mZuschl2;
	private BigDecimal mZuschl3;
	private BigDecimal mEzuv;
	private BigDecimal mFreistZuschl;

	public EelDbun() {
	}

	public EelDbun(com.dravodor.personnel.domain.eel.eeldslw.EelDslw dslw) {
		super(dslw);
	}

	public String getUnfallAz() {
		return mUnfallAz;
	}

	public void setUnfallAz(String value) {
		mUnfallAz = value;
	}

	public String getIkuv() {
		return mIkuv;
	}

	public void setIkuv(String value) {
		mIkuv = value;
	}

	public Date getVtag() {
		return mVtag;
	}

	public void setVtag(Date value) {
		mVtag = value;
	}

	public BigDecimal getZuschl1() {
		return mZuschl1;
	}

	public void setZuschl1(BigDecimal value) {
		mZuschl1 = value;
	}

	public BigDecimal getZuschl2() {
		return mZuschl2;
	}

	public void setZuschl2(BigDecimal value) {
		mZuschl2 = value;
	}

	public BigDecimal getZuschl3() {
		return mZuschl3;
	}

	public void setZuschl3(BigDecimal value) {
		mZuschl3 = value;
	}

	public BigDecimal getEzuv() {
		return mEzuv;
	}

	public void setEzuv(BigDecimal value) {
		mEzuv = value;
	}

	public BigDecimal getFreistZuschl() {
		return mFreistZuschl;
	}

	public void setFreistZuschl(BigDecimal value) {
		mFreistZuschl = value;
	}


}
