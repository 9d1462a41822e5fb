package com.dravodor.personnel.domain.bea.dbsb;

import com.dravodor.personnel.domain.bea.dsab.BeaDsab;
import com.dravodor.personnel.domain.bea.dseu.BeaDseu;
import java.util.Date;

public class BeaDbsb {
	private Object mBygrb;
	private Object mPersgrb;
	private Object mPrsbygrbeg;

	public BeaDbsb() {
	}

	public BeaDbsb(BeaDsab beaDsab) {
	}

	public BeaDbsb(BeaDseu beaDseu) {
	}

	public Object makeSaveable() {
		return null;
	}

	public Object makeReadOnly() {
		return null;
	}

	public BeaDbsb createNew(BeaDsab beaDsab) {
		return null;
	}

	public BeaDbsb createNew(BeaDseu beaDseu) {
		return null;
	}

	public Object getPrsbygrbeg() {
		return mPrsbygrbeg;
	}

	public Object getBygrb() {
		return mBygrb;
	}

	public Object getPersgrb() {
		return mPersgrb;
	}

	public void init() {
	}

	public void setPrsbygrbeg(Date date) {
		mPrsbygrbeg = date;
	}

	public void setBygrb(String string) {
		mBygrb = string;
	}

	public void setPersgrb(String string) {
		mPersgrb = string;
	}

	public void setBygrb(Object q283) {
		mBygrb = q283;
	}

	public void setPersgrb(Object q223) {
		mPersgrb = q223;
	}

	public void setPersgrb(int iValue) {
		mPersgrb = iValue;
	}
}
