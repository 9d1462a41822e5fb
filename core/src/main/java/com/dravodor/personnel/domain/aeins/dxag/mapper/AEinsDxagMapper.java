package com.dravodor.personnel.domain.aeins.dxag.mapper;

import com.dravodor.personnel.domain.aeins.dxag.AEinsDxag;

/**
 * Transfer form of the DXAG record for the client. The record class is already a plain value
 * object, so it travels as it is.
 */
public final class AEinsDxagMapper {

	private AEinsDxagMapper() {
	}

	/**
	 * Hands back the same object it is given; null comes back as null.
	 */
	public static Object toIdl(AEinsDxag record) {
		return record;
	}
}
