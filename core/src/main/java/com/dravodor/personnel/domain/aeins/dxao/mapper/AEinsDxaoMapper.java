package com.dravodor.personnel.domain.aeins.dxao.mapper;

import com.dravodor.personnel.domain.aeins.dxao.AEinsDxao;

/**
 * Transfer form of the DXAO record for the client. The record class is already a plain value
 * object, so it travels as it is.
 */
public final class AEinsDxaoMapper {

	private AEinsDxaoMapper() {
	}

	/**
	 * Returns its argument unchanged, so the caller and the client share one instance.
	 */
	public static Object toIdl(AEinsDxao record) {
		return record;
	}
}
