package com.dravodor.personnel.domain.bea.dbez;

import com.dravodor.personnel.domain.bea.dseu.BeaDseu;

public class BeaDbez {
	public BeaDbez() {
	}

	public BeaDbez(BeaDseu beaDseu) {
	}

	public Object getAzaebeg() {
		return null;
	}

	public void makeSaveable() {
	}

	public void makeReadOnly() {
	}

	public BeaDbez createNew(BeaDseu beaDseu) {
		return null;
	}

	public boolean checkAttributes() {
		return false;
	}

	public boolean getAzaegr() {
		return false;
	}

	public Object getAzduwoech() {
		return null;
	}

	public Object getAtduwoe() {
		return null;
	}

	public Object getAzwoech() {
		return null;
	}
}
