package com.dravodor.personnel.domain.bea.dbna;

import com.dravodor.personnel.domain.bea.dsab.BeaDsab;
import com.dravodor.personnel.domain.bea.dseu.BeaDseu;
import com.dravodor.personnel.domain.bea.dsne.BeaDsne;

public class BeaDbna {
	public BeaDbna() {
	}

	public BeaDbna(BeaDsab beaDsab) {
	}

	public BeaDbna(BeaDseu beaDseu) {
	}

	public BeaDbna(BeaDsne beaDsne) {
	}

	public Object makeSaveable() {
		return null;
	}

	public Object makeReadOnly() {
		return null;
	}

	public Object createNew(BeaDsab beaDsab) {
		return null;
	}

	public Object createNew(BeaDsne beaDsne) {
		return null;
	}

	public Object getDbnaData() {
		return null;
	}
}
