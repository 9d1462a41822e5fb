package com.dravodor.accounting.domain.openitem;

public enum ReminderStatus {
	DISPUTED_OPEN_ITEM,
	NONE;

}
