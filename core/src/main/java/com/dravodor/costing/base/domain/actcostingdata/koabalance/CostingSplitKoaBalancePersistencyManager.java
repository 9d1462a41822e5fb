package com.dravodor.costing.base.domain.actcostingdata.koabalance;

public class CostingSplitKoaBalancePersistencyManager {
}
