package com.dravodor.assetaccounting.domain.calculationmethod;

public class CalcMethodPersistencyManager {
}
