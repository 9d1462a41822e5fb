package com.dravodor.accounting.domain.representative;

import java.util.Date;

public class RepresentativePersistencyManager {

	public static Representative[] getOnlyValidRepresentatives(String arg0, Object arg1, Date arg2) {
		throw new UnsupportedOperationException("RepresentativePersistencyManager.getOnlyValidRepresentatives");
	}
}
