package com.dravodor.personnel.domain.aeins.dxao.mapper;

import com.dravodor.personnel.domain.aeins.dxao.AEinsDxao;

public class AEinsDxaoMapper {
	public static Object toIdl(AEinsDxao aEinsDxao) {
		return null;
	}
}
