package com.dravodor.accounting.openitem.OpenItemStructPackage;

import com.dravodor.accounting.openitem.CurrentStatusStruct;

public class optCurrentStatus {

	public Object currentStatus(CurrentStatusStruct currentStatusStruct) {
		throw new UnsupportedOperationException("optCurrentStatus.currentStatus");
	}

	public CurrentStatusStruct currentStatus() {
		throw new UnsupportedOperationException("optCurrentStatus.currentStatus");
	}

	public boolean discriminator() {
		throw new UnsupportedOperationException("optCurrentStatus.discriminator");
	}
}
