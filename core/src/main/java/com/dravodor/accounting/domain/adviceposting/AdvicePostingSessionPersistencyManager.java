package com.dravodor.accounting.domain.adviceposting;

import com.dravodor.accounting.domain.openitem.OpenItem;

public class AdvicePostingSessionPersistencyManager {

	public static AdvicePostingSession[] getSessionsByOpenItem(OpenItem openItem) {
		throw new UnsupportedOperationException("AdvicePostingSessionPersistencyManager.getSessionsByOpenItem");
	}
}
