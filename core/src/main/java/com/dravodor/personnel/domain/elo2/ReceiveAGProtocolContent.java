package com.dravodor.personnel.domain.elo2;

import com.dravodor.personnel.domain.elo2.transfer.Elo2Verfahrenshinweis;

public class ReceiveAGProtocolContent {
	private String mAgStId;
	private String mCompOrPlantKey;
	private Object mPriority;

	public ReceiveAGProtocolContent() {
	}

	public ReceiveAGProtocolContent(Elo2Verfahrenshinweis elo2Verfahrenshinweis) {
	}

	public ReceiveAGProtocolContent(Object aobject) {
	}

	public void setAgStId(String string) {
		mAgStId = string;
	}

	public void setCompOrPlantKey(String string) {
		mCompOrPlantKey = string;
	}

	public void addMessage(String string) {
	}

	public boolean getVerfahrensHinweis() {
		return false;
	}

	public String getCompOrPlantKey() {
		return mCompOrPlantKey;
	}

	public String getAgStId() {
		return mAgStId;
	}

	public Object getPriority() {
		return mPriority;
	}

	public void setCompOrPlantKey(Object arg0) {
		mCompOrPlantKey = arg0 == null ? null : String.valueOf(arg0);
	}

	public void setPriority(Object aobject) {
		mPriority = aobject;
	}
}
