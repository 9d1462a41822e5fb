package com.dravodor.costing.base.servantimpl;

public class CostCentreBaseMapper {
}
