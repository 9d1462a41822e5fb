package com.dravodor.assetaccounting.servantimpl;

public class AssetaccountingRightList {
}
