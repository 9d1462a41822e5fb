package com.dravodor.personnel.domain.bea;

import com.dravodor.personnel.domain.pcompany.PCompany;

public class BeaCompany {
	public PCompany getPCompany() {
		return null;
	}

	public Object getDeuvSender() {
		return null;
	}
}
