package com.dravodor.personnel.domain.employee.employment.partcostunit.mapper;

import com.dravodor.personnel.domain.employee.employment.partcostunit.PartCostUnit;

public interface IPartCostUnitMapper {

	String map(PartCostUnit[] pPartCostUnit0);
}
