package com.dravodor.personnel.domain.deuv.deuvaccount;

import java.util.Date;

/** One absence of an employee as DEUV sees it: its period and the DEUV absent-time key. */
public class DEUVAbsentTime {
	private final Date mValidFrom;
	private final Date mValidUntil;
	private final String mDEUVAbsentTimeKey;

	public DEUVAbsentTime(Date validFrom, Date validUntil, String deuvAbsentTimeKey) {
		mValidFrom = validFrom;
		mValidUntil = validUntil;
		mDEUVAbsentTimeKey = deuvAbsentTimeKey;
	}

	public Date getValidFrom() {
		return mValidFrom;
	}

	public Date getValidUntil() {
		return mValidUntil;
	}

	public String getDEUVAbsentTimeKey() {
		return mDEUVAbsentTimeKey;
	}
}
