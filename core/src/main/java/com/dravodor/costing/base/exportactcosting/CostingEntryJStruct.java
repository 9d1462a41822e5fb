package com.dravodor.costing.base.exportactcosting;

public class CostingEntryJStruct {
}
