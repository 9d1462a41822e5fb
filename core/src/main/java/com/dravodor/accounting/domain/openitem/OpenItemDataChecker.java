package com.dravodor.accounting.domain.openitem;

import com.dravodor.accounting.domain.openitembase.OpenItemOperationType;

public class OpenItemDataChecker {

	public OpenItemDataChecker(OpenItem openItem) {
		throw new UnsupportedOperationException("OpenItemDataChecker.<init>");
	}

	public static void checkAllClosedSessions(OpenItem openItem) {
		throw new UnsupportedOperationException("OpenItemDataChecker.checkAllClosedSessions");
	}

	public static void checkAllSessions(OpenItem openItem, OpenItemOperationType openItemOperationType) {
		throw new UnsupportedOperationException("OpenItemDataChecker.checkAllSessions");
	}

	public void checkData() {
		throw new UnsupportedOperationException("OpenItemDataChecker.checkData");
	}

	public static void checkIfAllocated(OpenItem openItem, OpenItemOperationType openItemOperationType) {
		throw new UnsupportedOperationException("OpenItemDataChecker.checkIfAllocated");
	}
}
