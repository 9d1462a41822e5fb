package com.dravodor.personnel.domain.global.deuv.recipient;

import com.dravodor.base.persistency.criterion.Conjunction;

public class DEUVRecipientTPPersistencyManager {
	public static boolean getRowCount(Conjunction p0) {
		throw new UnsupportedOperationException("DEUVRecipientTPPersistencyManager.getRowCount is not implemented");
	}
}
