/*
 * Declares both directions between costUnit shares and their structs: a whole array out to
 * structs, and one struct's values into an existing share.
 */
package com.dravodor.personnel.domain.employee.employment.partcostunit.mapper;

import com.dravodor.personnel.domain.employee.employment.partcostunit.PartCostUnit;
import com.dravodor.personnel.domain.employee.employment.partcostunit.PartCostUnitStruct;

public interface IPartCostUnitMapper {

	PartCostUnitStruct[] map(PartCostUnit[] parts);

	void fillPartCostUnit(PartCostUnit part, PartCostUnitStruct struct);
}
