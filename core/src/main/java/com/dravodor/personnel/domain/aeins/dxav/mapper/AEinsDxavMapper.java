package com.dravodor.personnel.domain.aeins.dxav.mapper;

import com.dravodor.personnel.domain.aeins.dxav.AEinsDxav;

/**
 * Transfer form of the DXAV record for the client. The record class is already a plain value
 * object, so it travels as it is.
 */
public final class AEinsDxavMapper {

	private AEinsDxavMapper() {
	}

	/**
	 * Returns the given instance itself, not a copy; null stays null.
	 */
	public static Object toIdl(AEinsDxav record) {
		return record;
	}
}
