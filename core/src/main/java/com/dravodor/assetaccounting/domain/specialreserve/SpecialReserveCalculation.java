package com.dravodor.assetaccounting.domain.specialreserve;

public class SpecialReserveCalculation {
}
