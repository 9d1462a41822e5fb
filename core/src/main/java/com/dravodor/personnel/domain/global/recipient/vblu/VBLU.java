package com.dravodor.personnel.domain.global.recipient.vblu;

import java.math.BigDecimal;

public class VBLU {
	public static BigDecimal getContPercEE() {
		throw new UnsupportedOperationException("VBLU.getContPercEE is not implemented");
	}

	public static BigDecimal getContPercER() {
		throw new UnsupportedOperationException("VBLU.getContPercER is not implemented");
	}
}
