package com.dravodor.costing.base.mapper;

import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.costing.base.costingquantity.CostingAreaTypeEnum;
import com.dravodor.costing.base.domain.actcostingdata.CostingAreaType;

/** The costing area (actual / target) as stored in the costingarea columns. */
public class CostingAreaTypeMapper {

	/** The stored value of the area (that of {@link CostingAreaType}) as text for a query condition; null gives null. */
	public static String toString(CostingAreaTypeEnum costingAreaType) {
		if (costingAreaType == null) {
			return null;
		}
		// Every value other than CA_TARGET maps to ACTUAL.
		CostingAreaType area = costingAreaType == CostingAreaTypeEnum.CA_TARGET ? CostingAreaType.TARGET : CostingAreaType.ACTUAL;
		return PersistableEnumUtils.toString(area);
	}
}
