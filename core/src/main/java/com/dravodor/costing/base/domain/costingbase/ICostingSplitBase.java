package com.dravodor.costing.base.domain.costingbase;

public interface ICostingSplitBase {
}
