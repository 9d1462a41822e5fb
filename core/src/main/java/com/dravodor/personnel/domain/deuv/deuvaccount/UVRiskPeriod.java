package com.dravodor.personnel.domain.deuv.deuvaccount;

public class UVRiskPeriod {
	public Object getBbnrUV() {
		return null;
	}

	public String getMitgliedsNr() {
		return null;
	}

	public Object getUnrs() {
		return null;
	}

	public Object getBbnrGTS() {
		return null;
	}

	public Object getGtStelle() {
		return null;
	}

	public Object getUvEntgelt() {
		return null;
	}

	public Object getArbStd() {
		return null;
	}

	public Object getUVGrund() {
		return null;
	}

	public Object getPaymentDescription() {
		return null;
	}
}
