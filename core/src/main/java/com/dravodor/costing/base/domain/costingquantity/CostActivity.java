package com.dravodor.costing.base.domain.costingquantity;

public class CostActivity {
}
