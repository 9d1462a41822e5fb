package com.dravodor.accounting.domain.nominaltransactionbase;

public interface INominalEntryBase {
}
