package com.dravodor.personnel.domain.bea.dbee;

import com.dravodor.personnel.domain.bea.dseu.BeaDseu;

public class BeaDbee {
	public BeaDbee() {
	}

	public BeaDbee(BeaDseu beaDseu) {
	}

	public void makeSaveable() {
	}

	public void makeReadOnly() {
	}

	public BeaDbee createNew(BeaDseu beaDseu) {
		return null;
	}

	public Object getMonatbegeu() {
		return null;
	}

	public Object getMonatendeu() {
		return null;
	}

	public Object getStbreglfeu() {
		return null;
	}

	public Object getStbregsoeu() {
		return null;
	}
}
