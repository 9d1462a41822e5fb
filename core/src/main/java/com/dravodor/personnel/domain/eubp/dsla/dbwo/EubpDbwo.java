package com.dravodor.personnel.domain.eubp.dsla.dbwo;

import com.dravodor.personnel.domain.eubp.basics.BasicRecordWgh;

public class EubpDbwo {
	private BasicRecordWgh mBasicRecordWgh;
	private String mWgmodell;

	public void setWgmodell(String string) {
		mWgmodell = string;
	}

	public void setBasicRecordWgh(BasicRecordWgh basicRecordWgh) {
		mBasicRecordWgh = basicRecordWgh;
	}
}
