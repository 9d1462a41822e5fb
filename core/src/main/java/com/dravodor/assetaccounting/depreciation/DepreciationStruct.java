package com.dravodor.assetaccounting.depreciation;

public class DepreciationStruct {
}
