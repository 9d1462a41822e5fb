package com.dravodor.personnel.domain.bea.dban;

import com.dravodor.personnel.domain.bea.dsab.BeaDsab;
import com.dravodor.personnel.domain.bea.dseu.BeaDseu;
import com.dravodor.personnel.domain.bea.dsne.BeaDsne;

public class BeaDban {
	public BeaDban() {
	}

	public BeaDban(BeaDsab beaDsab) {
	}

	public BeaDban(BeaDseu beaDseu) {
	}

	public BeaDban(BeaDsne beaDsne) {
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

	public Object createNew(BeaDseu beaDseu) {
		return null;
	}

	public Object createNew(BeaDsne beaDsne) {
		return null;
	}

	public Object getDbanData() {
		return null;
	}
}
