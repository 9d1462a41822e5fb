/*
 * Implements IPartCostUnitMapper field by field, using BigDecimalMapper for the percentage and
 * StringMapper to spot an unset costUnit id.
 */
package com.dravodor.personnel.domain.employee.employment.partcostunit.mapper;

import com.dravodor.personnel.domain.designationtype.costunit.CostUnit;
import com.dravodor.personnel.domain.employee.employment.partcostunit.PartCostUnit;
import com.dravodor.personnel.domain.employee.employment.partcostunit.PartCostUnitStruct;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/** Bean partCostUnitIdlMapper: costUnit shares of an employment to and from their structs. */
public class PartCostUnitMapper implements IPartCostUnitMapper {

	@Override
	public PartCostUnitStruct[] map(PartCostUnit[] parts) {
		// Null input yields an empty array, so callers never get null back.
		if (parts == null) return new PartCostUnitStruct[0];
		PartCostUnitStruct[] result = new PartCostUnitStruct[parts.length];
		for (int i = 0; i < parts.length; i++) {
			// Each struct takes the index of its share; a share with no costUnit is sent with ""
			// as its id instead of null.
			result[i] = new PartCostUnitStruct(parts[i].getCostUnit() == null ? "" : parts[i].getCostUnit().getObjectid(),
					BigDecimalMapper.toString(parts[i].getPercentage()));
		}
		return result;
	}

	@Override
	public void fillPartCostUnit(PartCostUnit part, PartCostUnitStruct struct) {
		// An id that StringMapper.isNullString flags leaves the share without costUnit; any other
		// id is looked up through CostUnit.getCostUnit.
		part.setCostUnit(StringMapper.isNullString(struct.oidCostUnit) ? null : CostUnit.getCostUnit(struct.oidCostUnit));
		part.setPercentage(BigDecimalMapper.toBigDecimal(struct.percentage));
	}
}
