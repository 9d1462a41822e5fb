/*
 * Block of employment and benefit data: employment dates, two earlier begin and end pairs, amounts
 * and String flags. EelDbltHelper computes values of the same kinds. Its getAusbVerh and
 * getMmVerzichtBeitrags return booleans, while the fields of those names here are Strings, so
 * those results need converting before they are stored.
 */
package com.dravodor.personnel.domain.eel.eeldblt;

import com.dravodor.personnel.domain.eel.EelBlock;
import java.math.BigDecimal;
import java.util.Date;

public class EelDblt extends EelBlock {
	private Date mBvSeit;
	private Date mBvBis;
	private String mBvAls;
	private String mAusbVerh;
	private String mVorer;
	/**
	 * The two begin and end pairs are independent fields, and nothing here keeps a begin before
	 * its end.
	 */
	private Date mVorerBeginn1;
	private Date mVorerEnde1;
	private Date mVorerBeginn2;
	private Date mVorerEnde2;
	/**
	 * EelDbltHelper.getVwl returns null when no value type is given. getBruttoSb treats a null VWL
	 * as 0.
	 */
	private BigDecimal mVwl;
	/**
	 * getBruttoSb adds stick pay and VWL and returns null for a zero sum. Stick pay 120.00 with
	 * VWL 40.00 gives 160.00, and both null gives null.
	 */
	private BigDecimal mBruttoSb;
	private BigDecimal mNettoSb;
	private String mMmVerzichtBeitrags;
	private String mAeUebergangsbereich;

	public EelDblt() {
	}

	public EelDblt(com.dravodor.personnel.domain.eel.eeldslw.EelDslw dslw) {
		super(dslw);
	}

	public Date getBvSeit() {
		return mBvSeit;
	}

	public void setBvSeit(Date value) {
		mBvSeit = value;
	}

	public Date getBvBis() {
		return mBvBis;
	}

	public void setBvBis(Date value) {
		mBvBis = value;
	}

	public String getBvAls() {
		return mBvAls;
	}

	public void setBvAls(String value) {
		mBvAls = value;
	}

	public String getAusbVerh() {
		return mAusbVerh;
	}

	public void setAusbVerh(String value) {
		mAusbVerh = value;
	}

	public String getVorer() {
		return mVorer;
	}

	public void setVorer(String value) {
		mVorer = value;
	}

	public Date getVorerBeginn1() {
		return mVorerBeginn1;
	}

	public void setVorerBeginn1(Date value) {
		mVorerBeginn1 = value;
	}

	public Date getVorerEnde1() {
		return mVorerEnde1;
	}

	public void setVorerEnde1(Date value) {
		mVorerEnde1 = value;
	}

	public Date getVorerBeginn2() {
		return mVorerBeginn2;
	}

	public void setVorerBeginn2(Date value) {
		mVorerBeginn2 = value;
	}

	public Date getVorerEnde2() {
		return mVorerEnde2;
	}

	public void setVorerEnde2(Date value) {
		mVorerEnde2 = value;
	}

	public BigDecimal getVwl() {
		return mVwl;
	}

	public void setVwl(BigDecimal value) {
		mVwl = value;
	}

	public BigDecimal getBruttoSb() {
		return mBruttoSb;
	}

	public void setBruttoSb(BigDecimal value) {
		mBruttoSb = value;
	}

	public BigDecimal getNettoSb() {
		return mNettoSb;
	}

	public void setNettoSb(BigDecimal value) {
		mNettoSb = value;
	}

	public String getMmVerzichtBeitrags() {
		return mMmVerzichtBeitrags;
	}

	public void setMmVerzichtBeitrags(String value) {
		mMmVerzichtBeitrags = value;
	}

	public String getAeUebergangsbereich() {
		return mAeUebergangsbereich;
	}

	public void setAeUebergangsbereich(String value) {
		mAeUebergangsbereich = value;
	}


}
