package com.dravodor.personnel.domain.zahls.account;

import com.dravodor.personnel.domain.zahls.dsvz.ZahlsDsvz;

public class ZahlsAccount {
	public void makeSaveable() {
	}

	public void destroy() {
	}

	public ZahlsDsvz getZahlsDsvz() {
		return null;
	}

	public String getObjectid() {
		return null;
	}
}
