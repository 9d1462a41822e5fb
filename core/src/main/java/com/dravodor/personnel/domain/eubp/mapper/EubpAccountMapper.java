package com.dravodor.personnel.domain.eubp.mapper;

import com.dravodor.personnel.domain.eubp.EubpAccountStruct;

public class EubpAccountMapper {
	public static EubpAccountStruct[] toIdl(Object aobject) {
		return null;
	}
}
