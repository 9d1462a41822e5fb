package com.dravodor.personnel.domain.eubp.dsst.mapper;

import com.dravodor.personnel.domain.eubp.EubpDsstStruct;
import com.dravodor.personnel.domain.eubp.dsst.EubpDsst;

public class EubpDsstMapper {
	public static EubpDsstStruct[] toIdl(EubpDsst[] eubpDssts) {
		return null;
	}
}
