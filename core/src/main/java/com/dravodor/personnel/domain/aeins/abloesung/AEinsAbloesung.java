package com.dravodor.personnel.domain.aeins.abloesung;

import com.dravodor.personnel.domain.aeins.basictypes.Person;

public class AEinsAbloesung {
	public Person getPerson() {
		return null;
	}

	public Object getGeburtsdatum() {
		return null;
	}

	public Object getGeplanterbeginn() {
		return null;
	}

	public Object getTatsachenbeginn() {
		return null;
	}

	public Object getTatsachenende() {
		return null;
	}

	public Object getAbloesungsgrund() {
		return null;
	}
}
