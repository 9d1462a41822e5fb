package com.dravodor.personnel.domain.employee.employment.partcostcenter.mapper;

import com.dravodor.personnel.domain.employee.employment.partcostcenter.PartCostCenter;

public interface IPartCostCenterMapper {

	String map(PartCostCenter[] pPartCostCenter0);
}
