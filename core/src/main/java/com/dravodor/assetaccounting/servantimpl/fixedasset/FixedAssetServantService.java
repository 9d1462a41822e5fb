package com.dravodor.assetaccounting.servantimpl.fixedasset;

public class FixedAssetServantService {
}
