package com.dravodor.personnel.domain.aeins.basictypes;

public class Adresse {
	public Adresse() {
	}

	public Adresse(String string, String string2, String string3, String string4, String string5, String string6) {
	}

	public Adresse(Object q293, Object q294, Object q295, Object q296, Object q297, Object aobject) {
	}

	public String getOrt() {
		return null;
	}

	public String getPlz() {
		return null;
	}

	public Object getStrasse() {
		return null;
	}

	public Object getHausnr() {
		return null;
	}

	public Object getZusatz() {
		return null;
	}

	public Object getLaenderschluessel() {
		return null;
	}
}
