package com.dravodor.personnel.domain.aeins.dxav.mapper;

import com.dravodor.personnel.domain.aeins.dxav.AEinsDxav;

public class AEinsDxavMapper {
	public static Object toIdl(AEinsDxav aEinsDxav) {
		return null;
	}
}
