package com.dravodor.personnel.domain.deuv.deuvsending;

public class DEUVSending {
	public Object getDateofSending() {
		return null;
	}
}
