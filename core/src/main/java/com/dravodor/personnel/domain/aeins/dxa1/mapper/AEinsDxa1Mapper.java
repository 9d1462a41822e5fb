package com.dravodor.personnel.domain.aeins.dxa1.mapper;

import com.dravodor.personnel.domain.aeins.dxa1.AEinsDxa1;

public class AEinsDxa1Mapper {
	public static Object toIdl(AEinsDxa1 aEinsDxa1) {
		return null;
	}
}
