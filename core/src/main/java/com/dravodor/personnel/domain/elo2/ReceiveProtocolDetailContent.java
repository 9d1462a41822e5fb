package com.dravodor.personnel.domain.elo2;

import com.dravodor.personnel.domain.elo2.transfer.Elo2Verfahrenshinweis;

public class ReceiveProtocolDetailContent {
	private String mAgStId;
	private String mCompOrPlantKey;
	private boolean mCreateOrSetAccount;
	private String mDateOfBirthAsString;
	private String mFirstName;
	private boolean mMarkerToRemember;
	private String mProtocolContentType;
	private String mSurName;

	public ReceiveProtocolDetailContent() {
	}

	public ReceiveProtocolDetailContent(ProtocolContentEmployeeData protocolContentEmployeeData, DetailMarker detailMarker, Elo2Verfahrenshinweis elo2Verfahrenshinweis) {
	}

	public Object getDetails() {
		return null;
	}

	public void setAgStId(String string) {
		mAgStId = string;
	}

	public void addMessage(String string) {
	}

	public void setCreateOrSetAccount(boolean bValue) {
		mCreateOrSetAccount = bValue;
	}

	public String getCompanyKey() {
		return null;
	}

	public String getPersNrAsString() {
		return null;
	}

	public Object getTaxID() {
		return null;
	}

	public void setMarkerToRemember(boolean bValue) {
		mMarkerToRemember = bValue;
	}

	public boolean getMarkerToRemember() {
		return mMarkerToRemember;
	}

	public boolean isCreateOrSetAccount() {
		return mCreateOrSetAccount;
	}

	public String getAgStId() {
		return mAgStId;
	}

	public Object getVerfahrensHinweis() {
		return null;
	}

	public void setCompOrPlantKey(String string) {
		mCompOrPlantKey = string;
	}

	public void setProtocolContentType(String string) {
		mProtocolContentType = string;
	}

	public void setDateOfBirthAsString(String string) {
		mDateOfBirthAsString = string;
	}

	public void setSurName(String string) {
		mSurName = string;
	}

	public void setFirstName(String string) {
		mFirstName = string;
	}

	public void setDateOfBirthAsString(Object q23) {
		mDateOfBirthAsString = q23 == null ? null : String.valueOf(q23);
	}

	public void setSurName(Object q14) {
		mSurName = q14 == null ? null : String.valueOf(q14);
	}

	public void setFirstName(Object q13) {
		mFirstName = q13 == null ? null : String.valueOf(q13);
	}
}
