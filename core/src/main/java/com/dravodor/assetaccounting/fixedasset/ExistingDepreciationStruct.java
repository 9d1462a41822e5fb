package com.dravodor.assetaccounting.fixedasset;

public class ExistingDepreciationStruct {
}
