/*
 * Block of dates, amounts, codes and hours for up to three periods. Each period, numbered 1 to 3,
 * has the same begin, end, net, hour and day fields. EelDbmuHelper computes values of the same
 * kinds: the last day with pay, the start of an absence that runs up to this one, whether net pay
 * exceeds a per-day benefit, and hours within a period. All fields are plain and start null or 0.
 */
package com.dravodor.personnel.domain.eel.eeldbmu;

import com.dravodor.personnel.domain.eel.EelBlock;
import java.math.BigDecimal;
import java.util.Date;

public class EelDbmu extends EelBlock {
	private Date mSchutzfrBeginn;
	private Date mBvBeginn;
	/**
	 * EelDbmuHelper.getLetztSvTag takes the day before the absence starts and cuts it back to the
	 * withdrawal date when that is earlier. A start on 10 March with withdrawal on 5 March gives 5
	 * March.
	 */
	private Date mLetztTag;
	private Date mEndebvAm;
	private Date mEndebvzUm;
	/**
	 * A plain int code, 0 when unset, with no range check.
	 */
	private int mBvgeKuend;
	private BigDecimal mWaehrEelNetto;
	private Date mDatumAeBis;
	/**
	 * getFehlzeit1 returns the start of an absence covering the day before the current absence
	 * starts. It returns null when no absence covers that day.
	 */
	private Date mFehlZeit;
	/**
	 * This field is a String, while isAeUeber returns a boolean. isAeUeber is true only when each
	 * of three billing months has a net above that month's compare value; a null net in any month
	 * makes it false.
	 */
	private String mAeUeber;
	private String mAeFest;
	/**
	 * getCompareValue uses 30 days when entgeltart is 2 and otherwise the days of the month, with
	 * February as 28. At 13 per day, February gives 364, and entgeltart 2 gives 390 in any month.
	 */
	private int mEntgArt;
	private BigDecimal mAzwWoech;
	/**
	 * Each period's begin and end can be passed as from and until to getUnbezStunden and
	 * getStunden. When either date is null, they return 0 and null respectively.
	 */
	private Date mBeginn1;
	private Date mEnde1;
	private BigDecimal mNetto1;
	private BigDecimal mBezAz1;
	private BigDecimal mMaStd1;
	/**
	 * getUnbezStunden adds an absence's recorded hours only when the whole absence lies inside the
	 * period and the hours are non-zero, and it skips absences with no overlap. Otherwise it
	 * multiplies the daily working time by the weekdays in the overlap: Monday to Sunday at 8
	 * hours gives 5 × 8 = 40.
	 */
	private BigDecimal mAzunEntStd1;
	private BigDecimal mAzEntschStd1;
	private int mAzunEntTage1;
	private int mAzEntschTage1;
	/**
	 * Period 2 repeats the fields of period 1. The three sets are independent, and nothing here
	 * orders their dates.
	 */
	private Date mBeginn2;
	private Date mEnde2;
	private BigDecimal mNetto2;
	private BigDecimal mBezAz2;
	private BigDecimal mMaStd2;
	private BigDecimal mAzunEntStd2;
	private BigDecimal mAzEntschStd2;
	private int mAzunEntTage2;
	private int mAzEntschTage2;
	/**
	 * Period 3 follows the same layout as periods 1 and 2.
	 */
	private Date mBeginn3;
	private Date mEnde3;
	private BigDecimal mNetto3;
	private BigDecimal mBezAz3;
	private BigDecimal mMaStd3;
	private BigDecimal mAzunEntStd3;
	private BigDecimal mAzEntschStd3;
	private int mAzunEntTage3;
	private int mAzEntschTage3;

	public EelDbmu() {
	}

	public EelDbmu(com.dravodor.personnel.domain.eel.eeldslw.EelDslw dslw) {
		super(dslw);
	}

	public Date getSchutzfrBeginn() {
		return mSchutzfrBeginn;
	}

	public void setSchutzfrBeginn(Date value) {
		mSchutzfrBeginn = value;
	}

	public Date getBvBeginn() {
		return mBvBeginn;
	}

	public void setBvBeginn(Date value) {
		mBvBeginn = value;
	}

	public Date getLetztTag() {
		return mLetztTag;
	}

	public void setLetztTag(Date value) {
		mLetztTag = value;
	}

	public Date getEndebvAm() {
		return mEndebvAm;
	}

	public void setEndebvAm(Date value) {
		mEndebvAm = value;
	}

	public Date getEndebvzUm() {
		return mEndebvzUm;
	}

	public void setEndebvzUm(Date value) {
		mEndebvzUm = value;
	}

	public int getBvgeKuend() {
		return mBvgeKuend;
	}

	public void setBvgeKuend(int value) {
		mBvgeKuend = value;
	}

	public BigDecimal getWaehrEelNetto() {
		return mWaehrEelNetto;
	}

	public void setWaehrEelNetto(BigDecimal value) {
		mWaehrEelNetto = value;
	}

	public Date getDatumAeBis() {
		return mDatumAeBis;
	}

	public void setDatumAeBis(Date value) {
		mDatumAeBis = value;
	}

	public Date getFehlZeit() {
		return mFehlZeit;
	}

	public void setFehlZeit(Date value) {
		mFehlZeit = value;
	}

	public String getAeUeber() {
		return mAeUeber;
	}

	public void setAeUeber(String value) {
		mAeUeber = value;
	}

	public String getAeFest() {
		return mAeFest;
	}

	public void setAeFest(String value) {
		mAeFest = value;
	}

	public int getEntgArt() {
		return mEntgArt;
	}

	public void setEntgArt(int value) {
		mEntgArt = value;
	}

	public BigDecimal getAzwWoech() {
		return mAzwWoech;
	}

	public void setAzwWoech(BigDecimal value) {
		mAzwWoech = value;
	}

	public Date getBeginn1() {
		return mBeginn1;
	}

	public void setBeginn1(Date value) {
		mBeginn1 = value;
	}

	public Date getEnde1() {
		return mEnde1;
	}

	public void setEnde1(Date value) {
		mEnde1 = value;
	}

	public BigDecimal getNetto1() {
		return mNetto1;
	}

	public void setNetto1(BigDecimal value) {
		mNetto1 = value;
	}

	public BigDecimal getBezAz1() {
		return mBezAz1;
	}

	public void setBezAz1(BigDecimal value) {
		mBezAz1 = value;
	}

	public BigDecimal getMaStd1() {
		return mMaStd1;
	}

	public void setMaStd1(BigDecimal value) {
		mMaStd1 = value;
	}

	public BigDecimal getAzunEntStd1() {
		return mAzunEntStd1;
	}

	public void setAzunEntStd1(BigDecimal value) {
		mAzunEntStd1 = value;
	}

	public BigDecimal getAzEntschStd1() {
		return mAzEntschStd1;
	}

	public void setAzEntschStd1(BigDecimal value) {
		mAzEntschStd1 = value;
	}

	public int getAzunEntTage1() {
		return mAzunEntTage1;
	}

	public void setAzunEntTage1(int value) {
		mAzunEntTage1 = value;
	}

	public int getAzEntschTage1() {
		return mAzEntschTage1;
	}

	public void setAzEntschTage1(int value) {
		mAzEntschTage1 = value;
	}

	public Date getBeginn2() {
		return mBeginn2;
	}

	public void setBeginn2(Date value) {
		mBeginn2 = value;
	}

	public Date getEnde2() {
		return mEnde2;
	}

	public void setEnde2(Date value) {
		mEnde2 = value;
	}

	public BigDecimal getNetto2() {
		return mNetto2;
	}

	public void setNetto2(BigDecimal value) {
		mNetto2 = value;
	}

	public BigDecimal getBezAz2() {
		return mBezAz2;
	}

	public void setBezAz2(BigDecimal value) {
		mBezAz2 = value;
	}

	public BigDecimal getMaStd2() {
		return mMaStd2;
	}

	public void setMaStd2(BigDecimal value) {
		mMaStd2 = value;
	}

	public BigDecimal getAzunEntStd2() {
		return mAzunEntStd2;
	}

	public void setAzunEntStd2(BigDecimal value) {
		mAzunEntStd2 = value;
	}

	public BigDecimal getAzEntschStd2() {
		return mAzEntschStd2;
	}

	public void setAzEntschStd2(BigDecimal value) {
		mAzEntschStd2 = value;
	}

	public int getAzunEntTage2() {
		return mAzunEntTage2;
	}

	public void setAzunEntTage2(int value) {
		mAzunEntTage2 = value;
	}

	public int getAzEntschTage2() {
		return mAzEntschTage2;
	}

	public void setAzEntschTage2(int value) {
		mAzEntschTage2 = value;
	}

	public Date getBeginn3() {
		return mBeginn3;
	}

	public void setBeginn3(Date value) {
		mBeginn3 = value;
	}

	public Date getEnde3() {
		return mEnde3;
	}

	public void setEnde3(Date value) {
		mEnde3 = value;
	}

	public BigDecimal getNetto3() {
		return mNetto3;
	}

	public void setNetto3(BigDecimal value) {
		mNetto3 = value;
	}

	public BigDecimal getBezAz3() {
		return mBezAz3;
	}

	public void setBezAz3(BigDecimal value) {
		mBezAz3 = value;
	}

	public BigDecimal getMaStd3() {
		return mMaStd3;
	}

	public void setMaStd3(BigDecimal value) {
		mMaStd3 = value;
	}

	public BigDecimal getAzunEntStd3() {
		return mAzunEntStd3;
	}

	public void setAzunEntStd3(BigDecimal value) {
		mAzunEntStd3 = value;
	}

	public BigDecimal getAzEntschStd3() {
		return mAzEntschStd3;
	}

	public void setAzEntschStd3(BigDecimal value) {
		mAzEntschStd3 = value;
	}

	public int getAzunEntTage3() {
		return mAzunEntTage3;
	}

	public void setAzunEntTage3(int value) {
		mAzunEntTage3 = value;
	}

	public int getAzEntschTage3() {
		return mAzEntschTage3;
	}

	/**
	 * Like every setter here, this stores the value without checks, so a negative day count is
	 * kept as given.
	 */
	public void setAzEntschTage3(int value) {
		mAzEntschTage3 = value;
	}


}
