package com.dravodor.personnel.domain.bea.dben;

import com.dravodor.personnel.domain.bea.basics.GrundFiktivBruttoEnum;
import com.dravodor.personnel.domain.bea.dsab.BeaDsab;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class BeaDben {
	private GrundFiktivBruttoEnum mFibgr;
	private Object mFibr;
	private Object mKennzrk;
	private Object mMia;
	private Object mMiabeg;
	private Object mMiaend;
	private Object mMonatbeg;
	private Object mMonatend;
	private Object mSvbrege;
	private Object mSvbreglf;

	public BeaDben() {
	}

	public BeaDben(BeaDsab beaDsab) {
	}

	public Object makeSaveable() {
		return null;
	}

	public Object makeReadOnly() {
		return null;
	}

	public BeaDben createNew(BeaDsab beaDsab) {
		return null;
	}

	public boolean checkAttributes(List<Date> list, Date date) {
		return false;
	}

	public Object getMonatend() {
		return mMonatend;
	}

	public Object getMonatbeg() {
		return mMonatbeg;
	}

	public Object getKennzrk() {
		return mKennzrk;
	}

	public Object getSvbreglf() {
		return mSvbreglf;
	}

	public Object getSvbrege() {
		return mSvbrege;
	}

	public Object getFibr() {
		return mFibr;
	}

	public Object getMia() {
		return mMia;
	}

	public Object getMiabeg() {
		return mMiabeg;
	}

	public Object getMiaend() {
		return mMiaend;
	}

	public void init() {
	}

	public void setMonatbeg(Date date) {
		mMonatbeg = date;
	}

	public void setMonatend(Date date) {
		mMonatend = date;
	}

	public Object setKennzrk(String string) {
		mKennzrk = string;
		return null;
	}

	public void setSvbreglf(BigDecimal bigDecimal) {
		mSvbreglf = bigDecimal;
	}

	public void setSvbrege(BigDecimal bigDecimal) {
		mSvbrege = bigDecimal;
	}

	public void setFibr(BigDecimal bigDecimal) {
		mFibr = bigDecimal;
	}

	public void setFibgr(GrundFiktivBruttoEnum grundFiktivBruttoEnum) {
		mFibgr = grundFiktivBruttoEnum;
	}

	public Object setMia(String string) {
		mMia = string;
		return null;
	}

	public void setMiabeg(Date date) {
		mMiabeg = date;
	}

	public void setMiaend(Date date) {
		mMiaend = date;
	}
}
