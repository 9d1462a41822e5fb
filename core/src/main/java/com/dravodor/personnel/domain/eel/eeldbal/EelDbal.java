/*
 * Bean for the DBAL block values: private fields with plain getters and setters and no checks,
 * extending EelBlock. It is built either empty or around an EelDslw record passed to the
 * superclass.
 */
package com.dravodor.personnel.domain.eel.eeldbal;

import com.dravodor.personnel.domain.eel.EelBlock;
import java.util.Date;

public class EelDbal extends EelBlock {
	private String mAeErstTag;
	private Date mDatumAb;
	private Date mDatumEgzBis;
	private Date mEndeBvAm;
	private Date mEndeBvZum;
	/**
	 * Takes the code produced by EelDbalHelper.getGrundBeend: 1 to 5 by who ended the employment,
	 * 0 when not stated.
	 */
	private int mGrundBeend;
	/**
	 * These two string flags take the "J" or "N" values that EelDbalHelper.getPflZuschlag and
	 * getArbzeitMod return.
	 */
	private String mPflZuschlag;
	private String mArbzeitMod;
	/**
	 * Holds the 1 or 0 that EelDbalHelper.getMmKug returns, depending on whether a short-time-work
	 * begin was found.
	 */
	private int mMmKug;
	private Date mKugBeginn;
	private Date mKugEnde;
	private int mKinderunter25;

	public EelDbal() {
	}

	public EelDbal(com.dravodor.personnel.domain.eel.eeldslw.EelDslw dslw) {
		super(dslw);
	}

	public String getAeErstTag() {
		return mAeErstTag;
	}

	public void setAeErstTag(String value) {
		mAeErstTag = value;
	}

	public Date getDatumAb() {
		return mDatumAb;
	}

	public void setDatumAb(Date value) {
		mDatumAb = value;
	}

	public Date getDatumEgzBis() {
		return mDatumEgzBis;
	}

	public void setDatumEgzBis(Date value) {
		mDatumEgzBis = value;
	}

	public Date getEndeBvAm() {
		return mEndeBvAm;
	}

	public void setEndeBvAm(Date value) {
		mEndeBvAm = value;
	}

	public Date getEndeBvZum() {
		return mEndeBvZum;
	}

	public void setEndeBvZum(Date value) {
		mEndeBvZum = value;
	}

	public int getGrundBeend() {
		return mGrundBeend;
	}

	public void setGrundBeend(int value) {
		mGrundBeend = value;
	}

	public String getPflZuschlag() {
		return mPflZuschlag;
	}

	public void setPflZuschlag(String value) {
		mPflZuschlag = value;
	}

	public String getArbzeitMod() {
		return mArbzeitMod;
	}

	public void setArbzeitMod(String value) {
		mArbzeitMod = value;
	}

	public int getMmKug() {
		return mMmKug;
	}

	public void setMmKug(int value) {
		mMmKug = value;
	}

	public Date getKugBeginn() {
		return mKugBeginn;
	}

	public void setKugBeginn(Date value) {
		mKugBeginn = value;
	}

	public Date getKugEnde() {
		return mKugEnde;
	}

	public void setKugEnde(Date value) {
		mKugEnde = value;
	}

	public int getKinderunter25() {
		return mKinderunter25;
	}

	public void setKinderunter25(int value) {
		mKinderunter25 = value;
	}


}
