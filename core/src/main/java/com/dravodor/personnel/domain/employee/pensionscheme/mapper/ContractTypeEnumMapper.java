package com.dravodor.personnel.domain.employee.pensionscheme.mapper;

import com.dravodor.personnel.domain.employee.pensionscheme.ContractTypeEnum;

public class ContractTypeEnumMapper {

	/**
	 * The int is passed to ContractTypeEnum.from_int unchanged.
	 */
	public static ContractTypeEnum toContractTypeEnum(int pInt0) {
		return ContractTypeEnum.from_int(pInt0);
	}

	/** Display text of a constant: its name after the short prefix, words separated by blanks. */
	private static String text(Enum<?> value) {
		if (value == null) {
			return "";
		}
		String name = value.name();
		int cut = name.indexOf('_');
		// The part before the first underscore is dropped only when the underscore sits at index 1
		// to 4. For example, "AB_X_Y" gives "X Y". A null constant gives "".
		return (cut > 0 && cut <= 4 ? name.substring(cut + 1) : name).replace('_', ' ');
	}
}
