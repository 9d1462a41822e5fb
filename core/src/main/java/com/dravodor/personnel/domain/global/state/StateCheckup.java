package com.dravodor.personnel.domain.global.state;

import java.util.Date;

public class StateCheckup {
	public static Object checkInvalidStateKey(Date p0, Date p1, State[] p2) {
		throw new UnsupportedOperationException("StateCheckup.checkInvalidStateKey is not implemented");
	}
}
