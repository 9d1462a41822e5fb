package com.dravodor.costing.base.servantimpl.costingbase;

public class CostingSplitBaseMapper {
}
