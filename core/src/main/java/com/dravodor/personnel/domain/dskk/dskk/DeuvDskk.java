package com.dravodor.personnel.domain.dskk.dskk;

public class DeuvDskk {
	public String getBbnrag() {
		return null;
	}

	public String getBbnrab() {
		return null;
	}

	public Object getEd() {
		return null;
	}
}
