package com.dravodor.personnel.domain.eel.eeldbsd;

public class EelDbsd {
	private String mDatensatzidursprung;

	public void setDatensatzidursprung(String string) {
		mDatensatzidursprung = string;
	}
}
