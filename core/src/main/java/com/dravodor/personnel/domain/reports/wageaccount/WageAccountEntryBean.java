/*
 * Immutable holder of six strings returned by getTmp to getTmp6 exactly as passed. Only the
 * argument position in the constructor decides which getter yields which value, and nothing is
 * checked or converted.
 */
package com.dravodor.personnel.domain.reports.wageaccount;

public class WageAccountEntryBean {
	private final String mTmp;
	private final String mTmp2;
	private final String mTmp3;
	private final String mTmp4;
	private final String mTmp5;
	private final String mTmp6;


		public WageAccountEntryBean(String tmp, String tmp2, String tmp3, String tmp4, String tmp5, String tmp6) {
		mTmp = tmp;
		mTmp2 = tmp2;
		mTmp3 = tmp3;
		mTmp4 = tmp4;
		mTmp5 = tmp5;
		mTmp6 = tmp6;
	}

	public String getTmp() {
		return mTmp;
	}

	public String getTmp2() {
		return mTmp2;
	}

	public String getTmp3() {
		return mTmp3;
	}

	public String getTmp4() {
		return mTmp4;
	}

	public String getTmp5() {
		return mTmp5;
	}

	public String getTmp6() {
		return mTmp6;
	}
}
