package com.dravodor.accounting.domain.transactionpreset;

public enum TransactionPresetType {
	ALL_PRESETS;

}
