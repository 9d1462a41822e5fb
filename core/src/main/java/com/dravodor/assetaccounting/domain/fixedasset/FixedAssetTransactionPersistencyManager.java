package com.dravodor.assetaccounting.domain.fixedasset;

public class FixedAssetTransactionPersistencyManager {
}
