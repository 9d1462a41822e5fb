package com.dravodor.personnel.domain.aag.dbaa;

import com.dravodor.personnel.framework.basictypes.Communication;
import com.dravodor.personnel.framework.basictypes.PostalAddress;

public class AagDbaa {
	private PostalAddress mAdresse;
	private Communication mCommunicationAag;
	private Object mGeschlecht;
	private String mNabe1;
	private String mNabe2;
	private String mNabe3;

	public void setNabe1(String string) {
		mNabe1 = string;
	}

	public void setNabe2(String string) {
		mNabe2 = string;
	}

	public void setNabe3(String string) {
		mNabe3 = string;
	}

	public void setGeschlecht(Object aobject) {
		mGeschlecht = aobject;
	}

	public void setCommunicationAag(Communication communication) {
		mCommunicationAag = communication;
	}

	public void setAdresse(PostalAddress postalAddress) {
		mAdresse = postalAddress;
	}
}
