package com.dravodor.personnel.domain.bea.dbnb;

import com.dravodor.personnel.domain.bea.dsne.BeaDsne;

public class BeaDbnb {
	public BeaDbnb() {
	}

	public BeaDbnb(BeaDsne beaDsne) {
	}

	public void makeSaveable() {
	}

	public void makeReadOnly() {
	}

	public void createNew(BeaDsne beaDsne) {
	}

	public Object getStu1kw() {
		return null;
	}

	public Object getStu2kw() {
		return null;
	}

	public Object getStu3kw() {
		return null;
	}

	public Object getStu4kw() {
		return null;
	}

	public Object getStu5kw() {
		return null;
	}

	public Object getStu6kw() {
		return null;
	}

	public void init() {
	}
}
