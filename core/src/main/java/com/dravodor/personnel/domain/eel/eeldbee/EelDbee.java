package com.dravodor.personnel.domain.eel.eeldbee;

import java.util.Date;

public class EelDbee {
	private Date mEelAbAg;
	private Date mEelAbSv;
	private Date mEelEnde;
	private Integer mEelEndeGrund;

	public Object setEelAbAg(Date date) {
		mEelAbAg = date;
		return null;
	}

	public void setEelAbSv(Date date) {
		mEelAbSv = date;
	}

	public void setEelEnde(Date date) {
		mEelEnde = date;
	}

	public void setEelEndeGrund(Integer integer) {
		mEelEndeGrund = integer;
	}
}
