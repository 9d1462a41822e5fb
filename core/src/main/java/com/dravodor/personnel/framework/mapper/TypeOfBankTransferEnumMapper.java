package com.dravodor.personnel.framework.mapper;

import com.dravodor.personnel.framework.basictypes.TypeOfBankTransferEnum;

public class TypeOfBankTransferEnumMapper {
	public static TypeOfBankTransferEnum toTypeOfBankTransferEnum(Object p0) {
		throw new UnsupportedOperationException("TypeOfBankTransferEnumMapper.toTypeOfBankTransferEnum is not implemented");
	}
}
