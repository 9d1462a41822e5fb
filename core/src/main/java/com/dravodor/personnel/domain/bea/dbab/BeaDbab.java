package com.dravodor.personnel.domain.bea.dbab;

import com.dravodor.personnel.domain.bea.dsab.BeaDsab;
import com.dravodor.personnel.domain.bea.dseu.BeaDseu;
import com.dravodor.personnel.domain.bea.dsne.BeaDsne;

public class BeaDbab {
	private Object mBortldkz;

	public BeaDbab() {
	}

	public BeaDbab(BeaDsab beaDsab) {
	}

	public BeaDbab(BeaDseu beaDseu) {
	}

	public BeaDbab(BeaDsne beaDsne) {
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

	public boolean checkAttributes() {
		return false;
	}

	public Object createNew(BeaDseu beaDseu) {
		return null;
	}

	public Object createNew(BeaDsne beaDsne) {
		return null;
	}

	public Object getBortldkz() {
		return mBortldkz;
	}

	public Object getBplz() {
		return null;
	}

	public Object getBort() {
		return null;
	}

	public void init() {
	}

	public void setBortldkz(String string) {
		mBortldkz = string;
	}
}
