/*
 * Pairs a model string with a BasicRecordWgh; each is set on its own and no getter is declared.
 */
package com.dravodor.personnel.domain.eubp.dsla.dbww;

import com.dravodor.personnel.domain.eubp.basics.BasicRecordWgh;

public class EubpDbww {
	private BasicRecordWgh mBasicRecordWgh;
	private String mWgmodell;

	public void setWgmodell(String value) {
		mWgmodell = value;
	}

	public void setBasicRecordWgh(BasicRecordWgh value) {
		mBasicRecordWgh = value;
	}
}
