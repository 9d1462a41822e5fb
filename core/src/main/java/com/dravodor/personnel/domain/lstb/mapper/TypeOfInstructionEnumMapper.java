package com.dravodor.personnel.domain.lstb.mapper;

public class TypeOfInstructionEnumMapper {
	public static Object toPerfidiaString(Object aobject) {
		return null;
	}
}
