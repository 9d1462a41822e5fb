package com.dravodor.personnel.domain.eubp.dsla.dbww;

import com.dravodor.personnel.domain.eubp.basics.BasicRecordWgh;

public class EubpDbww {
	private BasicRecordWgh mBasicRecordWgh;
	private String mWgmodell;

	public void setWgmodell(String string) {
		mWgmodell = string;
	}

	public void setBasicRecordWgh(BasicRecordWgh basicRecordWgh) {
		mBasicRecordWgh = basicRecordWgh;
	}
}
