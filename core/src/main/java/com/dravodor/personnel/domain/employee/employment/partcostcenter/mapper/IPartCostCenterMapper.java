/*
 * Declares both directions between costCenter shares and their structs: a whole array out to
 * structs, and one struct's values into an existing share.
 */
package com.dravodor.personnel.domain.employee.employment.partcostcenter.mapper;

import com.dravodor.personnel.domain.employee.employment.partcostcenter.PartCostCenter;
import com.dravodor.personnel.domain.employee.employment.partcostcenter.PartCostCenterStruct;

public interface IPartCostCenterMapper {

	PartCostCenterStruct[] map(PartCostCenter[] parts);

	void fillPartCostCenter(PartCostCenter part, PartCostCenterStruct struct);
}
