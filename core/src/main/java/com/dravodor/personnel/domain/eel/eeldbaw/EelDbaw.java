package com.dravodor.personnel.domain.eel.eeldbaw;

public class EelDbaw {
	private Object mTage1;
	private Object mTage2;
	private Object mTage3;

	public void setTage1(Object aobject) {
		mTage1 = aobject;
	}

	public void setTage2(Object aobject) {
		mTage2 = aobject;
	}

	public void setTage3(Object aobject) {
		mTage3 = aobject;
	}
}
