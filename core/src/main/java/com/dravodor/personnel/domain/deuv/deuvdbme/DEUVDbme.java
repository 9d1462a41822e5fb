package com.dravodor.personnel.domain.deuv.deuvdbme;

import com.dravodor.personnel.domain.deuv.deuvdsme.DEUVDsme;
import java.math.BigDecimal;
import java.util.Date;

public class DEUVDbme {
	private Object mBeginn;
	private String mBeitragsgruppe;
	private Object mEnde;
	private BigDecimal mEntgelt;
	private Object mEntgeltRb;
	private Object mGleitzone;
	private Object mKennzSaisonarbeitnehmer;
	private boolean mRechtskreis;
	private String mStornokennzeichen;
	private Object mTaetigkeitssl;

	public String getStornokennzeichen() {
		return mStornokennzeichen;
	}

	public void destroy() {
	}

	public Object setGleitzone(Object arg0) {
		mGleitzone = arg0;
		return null;
	}

	public void setEntgeltRb(Object arg0) {
		mEntgeltRb = arg0;
	}

	public Object getGleitzone() {
		return mGleitzone;
	}

	public void setBeginn(Date date) {
		mBeginn = date;
	}

	public void setEnde(Date date) {
		mEnde = date;
	}

	public void setEntgelt(BigDecimal bigDecimal) {
		mEntgelt = bigDecimal;
	}

	public void setBeitragsgruppe(String string) {
		mBeitragsgruppe = string;
	}

	public void setTaetigkeitssl(String string) {
		mTaetigkeitssl = string;
	}

	public void setRechtskreis(String string) {
		mRechtskreis = "T".equals(string);
	}

	public boolean compareToOld(DEUVDbme dEUVDbme) {
		return false;
	}

	public String getBeitragsgruppe() {
		return mBeitragsgruppe;
	}

	public BigDecimal getEntgelt() {
		return mEntgelt;
	}

	public void makeReadOnly() {
	}

	public void makeSaveable() {
	}

	public DEUVDbme createNew(DEUVDsme dEUVDsme) {
		return null;
	}

	public void setRechtskreis(Object aobject) {
		throw new UnsupportedOperationException("setRechtskreis(Object)");
	}

	public boolean getRechtskreis() {
		return mRechtskreis;
	}

	public void setEnde(Object aobject) {
		mEnde = aobject;
	}

	public Object setGleitzone(String string) {
		mGleitzone = string;
		return null;
	}

	public void setStornokennzeichen(String string) {
		mStornokennzeichen = string;
	}

	public boolean compareToOldState(DEUVDbme dEUVDbme) {
		return false;
	}

	public void clearDsmeAssociation() {
	}

	public void setBeginn(Object aobject) {
		mBeginn = aobject;
	}

	public void setEntgeltRb(BigDecimal bigDecimal) {
		mEntgeltRb = bigDecimal;
	}

	public Object getMehrfachbesch() {
		return null;
	}

	public Object getTaetigkeitssl() {
		return mTaetigkeitssl;
	}

	public Object getEntgeltRb() {
		return mEntgeltRb;
	}

	public Object getBeginn() {
		return mBeginn;
	}

	public Object getEnde() {
		return mEnde;
	}

	public Object getWaehrung() {
		return null;
	}

	public Object getKennzSaisonarbeitnehmer() {
		return mKennzSaisonarbeitnehmer;
	}

	public void setKennzSaisonarbeitnehmer(Object aobject) {
		mKennzSaisonarbeitnehmer = aobject;
	}
}
