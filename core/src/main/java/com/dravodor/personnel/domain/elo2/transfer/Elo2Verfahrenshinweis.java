package com.dravodor.personnel.domain.elo2.transfer;

import java.util.Date;

public class Elo2Verfahrenshinweis {
	private Object mMessage;

	public boolean getAction() {
		return false;
	}

	public void setMessage(String string) {
		mMessage = string;
	}

	public Date getNewRefDate() {
		return null;
	}

	public String getCode() {
		return null;
	}

	public Object getMessage() {
		return mMessage;
	}
}
