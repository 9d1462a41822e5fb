package com.dravodor.personnel.domain.rvbea.dxrr;

public class RvbeaDxrr {
	public Object getKennung() {
		return null;
	}

	public Object getVersionsnummer() {
		return null;
	}

	public Object getDsid() {
		return null;
	}

	public Object getBbnras() {
		return null;
	}

	public Object getBbnrvu() {
		return null;
	}

	public Object getAnzregistrierung() {
		return null;
	}

	public Object getHauptverfahren() {
		return null;
	}

	public Object getTeilverfahren() {
		return null;
	}

	public Object getTeilnahme() {
		return null;
	}
}
