package com.dravodor.costing.base.domain.actcostingdata;

public interface ICostingSplit {
}
