/*
 * Collects the DBAP block of a message (sender names, address and contact person) and renders it
 * as text with toContent. The String setters store values as given. The Object and EMailAddress
 * overloads store String.valueOf of the argument and keep null as null. toContent appends each
 * field after the DBAP identifier through DeuvBasicComponents.append, each with its own width.
 */
package com.dravodor.personnel.domain.deuvmessaging.basiccomponents;

import com.dravodor.personnel.framework.checkup.EMailAddress;

public class Dbap {
	private String mAnrap;
	private String mEmailap;
	private String mFaxap;
	private String mHausnr;
	private String mName1;
	private String mName2;
	private String mName3;
	private String mNameap;
	private String mOrt;
	private String mPlz;
	private String mStrasse;
	private String mTelap;

	/**
	 * Stores the value unchanged, null included.
	 */
	public void setAnrap(String string) {
		mAnrap = string;
	}

	public void setNameap(String string) {
		mNameap = string;
	}

	public void setTelap(String string) {
		mTelap = string;
	}

	public void setFaxap(String string) {
		mFaxap = string;
	}

	public void setEmailap(String string) {
		mEmailap = string;
	}

	public void setName1(String string) {
		mName1 = string;
	}

	public void setName2(String string) {
		mName2 = string;
	}

	public void setName3(String string) {
		mName3 = string;
	}

	public void setPlz(String string) {
		mPlz = string;
	}

	public void setOrt(String string) {
		mOrt = string;
	}

	public void setStrasse(String string) {
		mStrasse = string;
	}

	public void setHausnr(String string) {
		mHausnr = string;
	}

	/**
	 * Lets callers pass non-string values: a number 12345 is stored as "12345". A String argument
	 * or a bare null picks the String overload above instead.
	 */
	public void setNameap(Object aobject) {
		mNameap = aobject == null ? null : String.valueOf(aobject);
	}

	public void setTelap(Object aobject) {
		mTelap = aobject == null ? null : String.valueOf(aobject);
	}

	public void setFaxap(Object aobject) {
		mFaxap = aobject == null ? null : String.valueOf(aobject);
	}

	/**
	 * Stores the address's String.valueOf text, or null when no address is given.
	 */
	public void setEmailap(EMailAddress eMailAddress) {
		mEmailap = eMailAddress == null ? null : String.valueOf(eMailAddress);
	}

	public void setPlz(Object aobject) {
		mPlz = aobject == null ? null : String.valueOf(aobject);
	}
	public String getAnrap() {
		return mAnrap;
	}

	public String getEmailap() {
		return mEmailap;
	}

	public String getFaxap() {
		return mFaxap;
	}

	public String getHausnr() {
		return mHausnr;
	}

	public String getName1() {
		return mName1;
	}

	public String getName2() {
		return mName2;
	}

	public String getName3() {
		return mName3;
	}

	public String getNameap() {
		return mNameap;
	}

	public String getOrt() {
		return mOrt;
	}

	public String getPlz() {
		return mPlz;
	}

	public String getStrasse() {
		return mStrasse;
	}

	public String getTelap() {
		return mTelap;
	}

	/**
	 * The DBAP data block as written into the records: identifier, sender address (names, postal
	 * code, city, street, house number) and contact person (salutation, name, phone, fax, e-mail).
	 */
	public String toContent() {
		// Order and widths fix the block layout, and the order differs from the field declaration
		// order. The widths passed add up to 317 after the four-character identifier
		// (30+30+30+10+34+33+9+1+30+20+20+70).
		StringBuilder sb = new StringBuilder("DBAP");
		com.dravodor.personnel.domain.deuv.DeuvBasicComponents.append(sb, mName1, 30);
		com.dravodor.personnel.domain.deuv.DeuvBasicComponents.append(sb, mName2, 30);
		com.dravodor.personnel.domain.deuv.DeuvBasicComponents.append(sb, mName3, 30);
		com.dravodor.personnel.domain.deuv.DeuvBasicComponents.append(sb, mPlz, 10);
		com.dravodor.personnel.domain.deuv.DeuvBasicComponents.append(sb, mOrt, 34);
		com.dravodor.personnel.domain.deuv.DeuvBasicComponents.append(sb, mStrasse, 33);
		com.dravodor.personnel.domain.deuv.DeuvBasicComponents.append(sb, mHausnr, 9);
		// The salutation gets a single position.
		com.dravodor.personnel.domain.deuv.DeuvBasicComponents.append(sb, mAnrap, 1);
		com.dravodor.personnel.domain.deuv.DeuvBasicComponents.append(sb, mNameap, 30);
		com.dravodor.personnel.domain.deuv.DeuvBasicComponents.append(sb, mTelap, 20);
		com.dravodor.personnel.domain.deuv.DeuvBasicComponents.append(sb, mFaxap, 20);
		com.dravodor.personnel.domain.deuv.DeuvBasicComponents.append(sb, mEmailap, 70);
		return sb.toString();
	}
}
