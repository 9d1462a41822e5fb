package com.dravodor.assetaccounting.domain.depreciationarea;

public class DepreciationAreaPersistencyManager {
}
