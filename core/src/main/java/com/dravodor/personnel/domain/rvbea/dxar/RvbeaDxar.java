package com.dravodor.personnel.domain.rvbea.dxar;

public class RvbeaDxar {
	public boolean getRvbeaDxeb() {
		return false;
	}

	public Object getEbjahrbis() {
		return null;
	}

	public Object getEbmonatbis() {
		return null;
	}
}
