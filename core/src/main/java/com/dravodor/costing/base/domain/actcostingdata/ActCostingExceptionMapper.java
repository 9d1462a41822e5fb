package com.dravodor.costing.base.domain.actcostingdata;

public class ActCostingExceptionMapper {
}
