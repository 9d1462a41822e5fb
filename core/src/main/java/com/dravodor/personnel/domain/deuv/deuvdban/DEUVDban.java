package com.dravodor.personnel.domain.deuv.deuvdban;

import com.dravodor.personnel.domain.deuv.deuvdsme.DEUVDsme;

public class DEUVDban {
	public void destroy() {
	}

	public boolean compareToOld(DEUVDban dEUVDban) {
		return false;
	}

	public void makeReadOnly() {
	}

	public void makeSaveable() {
	}

	public DEUVDban createNew(DEUVDsme dEUVDsme) {
		return null;
	}
}
