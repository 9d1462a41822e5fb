package com.dravodor.costing.base.domain.costingyear;

public class CostingYearExceptionMapper {
}
