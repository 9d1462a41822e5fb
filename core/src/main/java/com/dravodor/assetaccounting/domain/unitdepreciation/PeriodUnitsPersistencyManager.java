package com.dravodor.assetaccounting.domain.unitdepreciation;

public class PeriodUnitsPersistencyManager {
}
