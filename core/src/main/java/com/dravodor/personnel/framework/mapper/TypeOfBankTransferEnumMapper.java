package com.dravodor.personnel.framework.mapper;

import com.dravodor.personnel.framework.basictypes.TypeOfBankTransferEnum;

/** The kind of bank transfer as stored (its number) and as enumeration. */
public class TypeOfBankTransferEnumMapper {
	/**
	 * There is no range check here; the number goes to from_int unchanged.
	 */
	public static TypeOfBankTransferEnum toTypeOfBankTransferEnum(int value) {
		return TypeOfBankTransferEnum.from_int(value);
	}
}
