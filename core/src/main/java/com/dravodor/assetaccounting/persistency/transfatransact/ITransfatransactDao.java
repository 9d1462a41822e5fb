package com.dravodor.assetaccounting.persistency.transfatransact;

public interface ITransfatransactDao {
}
