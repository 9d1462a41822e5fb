package com.dravodor.assetaccounting.persistency.fatransaction;

public interface IFatransactionDao {
}
