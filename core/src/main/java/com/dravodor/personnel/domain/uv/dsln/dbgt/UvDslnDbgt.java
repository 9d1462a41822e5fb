package com.dravodor.personnel.domain.uv.dsln.dbgt;

import com.dravodor.personnel.domain.uv.UvelnEmployeeBean;
import com.dravodor.personnel.domain.uv.dsln.UvDsln;
import java.math.BigDecimal;
import java.util.List;

public class UvDslnDbgt {
	private String mAnzversgtst;
	private List mArbstdsumme;
	private Object mBbnrgt;
	private Object mGtst;
	private List mUvegsumme;

	public UvDslnDbgt() {
	}

	public UvDslnDbgt(UvDsln uvDsln) {
	}

	public void setUvegsumme(BigDecimal bigDecimal) {
		throw new UnsupportedOperationException("setUvegsumme(BigDecimal)");
	}

	public void setArbstdsumme(BigDecimal bigDecimal) {
		throw new UnsupportedOperationException("setArbstdsumme(BigDecimal)");
	}

	public Object makeReadOnly() {
		return null;
	}

	public void addEmployeeBean(UvelnEmployeeBean uvelnEmployeeBean) {
	}

	public String getAnzversgtst() {
		return mAnzversgtst;
	}

	public Object getBbnrgt() {
		return mBbnrgt;
	}

	public Object getGtst() {
		return mGtst;
	}

	public List getUvegsumme() {
		return mUvegsumme;
	}

	public List getArbstdsumme() {
		return mArbstdsumme;
	}

	public void setBbnrgt(Object aobject) {
		mBbnrgt = aobject;
	}

	public void setGtst(Object aobject) {
		mGtst = aobject;
	}

	public void setAnzversgtst(String string) {
		mAnzversgtst = string;
	}

	public void setUvegsumme(boolean bValue) {
		throw new UnsupportedOperationException("setUvegsumme(boolean)");
	}

	public void setArbstdsumme(boolean bValue) {
		throw new UnsupportedOperationException("setArbstdsumme(boolean)");
	}
}
