package com.dravodor.personnel.domain.aeins.dxa1.mapper;

import com.dravodor.personnel.domain.aeins.dxa1.AEinsDxa1;

/**
 * Transfer form of the DXA1 record for the client. The record class is already a plain value
 * object, so it travels as it is.
 */
public final class AEinsDxa1Mapper {

	private AEinsDxa1Mapper() {
	}

	/**
	 * Hands back the very same object, so null in gives null out.
	 */
	public static Object toIdl(AEinsDxa1 record) {
		return record;
	}
}
