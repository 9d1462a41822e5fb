package com.dravodor.personnel.domain.global.recipient.vblu;

public class VBLU {
	public static Object getContPercEE() {
		throw new UnsupportedOperationException("VBLU.getContPercEE is not implemented");
	}

	public static Object getContPercER() {
		throw new UnsupportedOperationException("VBLU.getContPercER is not implemented");
	}
}
