package com.dravodor.personnel.domain.bea.dbsa;

import com.dravodor.personnel.domain.bea.dsab.BeaDsab;
import com.dravodor.personnel.domain.bea.dseu.BeaDseu;
import com.dravodor.personnel.domain.bea.dsne.BeaDsne;
import java.util.Date;

public class BeaDbsa {
	private Object mBygra;
	private Object mKnapprv;
	private Object mKnapprvbeg;
	private Object mPersgra;
	private Object mTtsc;

	public BeaDbsa() {
	}

	public BeaDbsa(BeaDsab beaDsab) {
	}

	public BeaDbsa(BeaDseu beaDseu) {
	}

	public BeaDbsa(BeaDsne beaDsne) {
	}

	public Object makeSaveable() {
		return null;
	}

	public Object makeReadOnly() {
		return null;
	}

	public void createNew(BeaDsne beaDsne) {
	}

	public Object getBygra() {
		return mBygra;
	}

	public Object getPersgra() {
		return mPersgra;
	}

	public Object getKnapprv() {
		return mKnapprv;
	}

	public Object getKnapprvbeg() {
		return mKnapprvbeg;
	}

	public Object getTtsc() {
		return mTtsc;
	}

	public void init() {
	}

	public void setKnapprv(String string) {
		mKnapprv = string;
	}

	public void setKnapprvbeg(Date date) {
		mKnapprvbeg = date;
	}

	public void setKnapprvbeg(Object aobject) {
		mKnapprvbeg = aobject;
	}

	public void setPersgra(int iValue) {
		mPersgra = iValue;
	}

	public void setBygra(String string) {
		mBygra = string;
	}

	public void setPersgra(String string) {
		mPersgra = string;
	}

	public void setTtsc(String string) {
		mTtsc = string;
	}

	public void setBygra(Object q283) {
		mBygra = q283;
	}

	public void setPersgra(Object q223) {
		mPersgra = q223;
	}

	public void setTtsc(Object q284) {
		mTtsc = q284;
	}
}
