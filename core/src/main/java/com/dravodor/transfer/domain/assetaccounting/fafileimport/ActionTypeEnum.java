/*
 * Maps each constant to its ordinal and back via values().
 */
package com.dravodor.transfer.domain.assetaccounting.fafileimport;

public enum ActionTypeEnum {
	;

	public int value() {
		return ordinal();
	}

	public static ActionTypeEnum from_int(int value) {
		return values()[value];
	}

}
