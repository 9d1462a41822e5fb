package com.dravodor.personnel.domain.deuv.deuvdbgb;

import com.dravodor.personnel.domain.deuv.deuvdsme.DEUVDsme;

public class DEUVDbgb {
	public void destroy() {
	}

	public void makeReadOnly() {
	}

	public void makeSaveable() {
	}

	public DEUVDbgb createNew(DEUVDsme dEUVDsme) {
		return null;
	}
}
