/*
 * Implements IPartCostCenterMapper field by field, using BigDecimalMapper for the percentage and
 * StringMapper to spot an unset costCenter id.
 */
package com.dravodor.personnel.domain.employee.employment.partcostcenter.mapper;

import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.employee.employment.partcostcenter.PartCostCenter;
import com.dravodor.personnel.domain.employee.employment.partcostcenter.PartCostCenterStruct;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/** Bean partCostCenterIdlMapper: costCenter shares of an employment to and from their structs. */
public class PartCostCenterMapper implements IPartCostCenterMapper {

	@Override
	public PartCostCenterStruct[] map(PartCostCenter[] parts) {
		// Null input yields an empty array, so callers never get null back.
		if (parts == null) return new PartCostCenterStruct[0];
		PartCostCenterStruct[] result = new PartCostCenterStruct[parts.length];
		for (int i = 0; i < parts.length; i++) {
			// Each struct takes the index of its share; a share with no costCenter is sent with ""
			// as its id instead of null.
			result[i] = new PartCostCenterStruct(parts[i].getCostCenter() == null ? "" : parts[i].getCostCenter().getObjectid(),
					BigDecimalMapper.toString(parts[i].getPercentage()));
		}
		return result;
	}

	@Override
	public void fillPartCostCenter(PartCostCenter part, PartCostCenterStruct struct) {
		// An id that StringMapper.isNullString flags leaves the share without costCenter; any
		// other id is looked up through CostCenter.getCostCenter. The share's employment is not
		// touched.
		part.setCostCenter(StringMapper.isNullString(struct.oidCostCenter) ? null : CostCenter.getCostCenter(struct.oidCostCenter));
		part.setPercentage(BigDecimalMapper.toBigDecimal(struct.percentage));
	}
}
