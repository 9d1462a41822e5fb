package com.dravodor.personnel.domain.lstb.mapper;

import com.dravodor.personnel.domain.lstb.TypeOfInstructionEnum;

/**
 * Kind of transfer as written into the LStB record: N new, K correction, S cancellation.
 */
public class TypeOfInstructionEnumMapper {

	public static String toPerfidiaString(TypeOfInstructionEnum typeOfInstruction) {
		switch (typeOfInstruction) {
		case TOI_Korrektur:
			return "K";
		case TOI_Storno:
			return "S";
		case TOI_Neu:
			return "N";
		default:
			// Any other constant gives a single blank. A null argument throws NullPointerException
			// at the switch.
			return " ";
		}
	}
}
