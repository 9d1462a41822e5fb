/*
 * Converts cost types to the short IDL structs sent to clients. The single-object method fills the
 * id, code, sub-code and description, and the array method applies it to each element in order.
 */
package com.dravodor.costing.base.domain.costtypebase;

import com.dravodor.costing.base.costtypebase.CostTypeBaseShortStruct;
import com.dravodor.serverbase.mapper.ObjectMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/** Cost types → IDL short structs. */
public final class CostTypeBaseMapper {

	private CostTypeBaseMapper() {
	}

	public static CostTypeBaseShortStruct toShortIdl(CostTypeBase costType) {
		// ObjectMapper supplies the id part and each text goes through StringMapper.toString;
		// costType must not be null because its getters are called.
		return new CostTypeBaseShortStruct(ObjectMapper.toIdl(costType), StringMapper.toString(costType.getCode()),
				StringMapper.toString(costType.getSubCode()), StringMapper.toString(costType.getDescription()));
	}

	/** null gives an empty array */
	public static CostTypeBaseShortStruct[] toShortIdl(CostTypeBase[] costTypes) {
		if (costTypes == null) {
			return new CostTypeBaseShortStruct[0];
		}
		CostTypeBaseShortStruct[] result = new CostTypeBaseShortStruct[costTypes.length];
		// The result keeps the input's length and order, and a null element fails in the
		// single-object method.
		for (int i = 0; i < costTypes.length; i++) {
			result[i] = toShortIdl(costTypes[i]);
		}
		return result;
	}
}
