package com.dravodor.costing.base.mapper;

public class CostingAreaTypeMapper {
}
