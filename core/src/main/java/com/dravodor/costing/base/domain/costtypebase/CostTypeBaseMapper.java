package com.dravodor.costing.base.domain.costtypebase;

public class CostTypeBaseMapper {
}
