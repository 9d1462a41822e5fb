package com.dravodor.costing.base.exportactcosting;

public class CostingBalanceStruct {
}
