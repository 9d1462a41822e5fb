package com.dravodor.personnel.domain.deuv.deuvdbuv;

import com.dravodor.personnel.domain.deuv.deuvaccount.UVRiskPeriod;
import com.dravodor.personnel.domain.deuv.deuvdsme.DEUVDsme;

public class DEUVDbuv {
	public UVRiskPeriod[] getUVRiskPeriods() {
		return null;
	}

	public void destroy() {
	}

	public void makeReadOnly() {
	}

	public void makeSaveable() {
	}

	public DEUVDbuv createNew(DEUVDsme dEUVDsme) {
		return null;
	}

	public Object getAnzahlUV() {
		return null;
	}
}
