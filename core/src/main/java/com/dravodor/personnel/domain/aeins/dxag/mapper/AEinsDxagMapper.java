package com.dravodor.personnel.domain.aeins.dxag.mapper;

import com.dravodor.personnel.domain.aeins.dxag.AEinsDxag;

public class AEinsDxagMapper {
	public static Object toIdl(AEinsDxag aEinsDxag) {
		return null;
	}
}
