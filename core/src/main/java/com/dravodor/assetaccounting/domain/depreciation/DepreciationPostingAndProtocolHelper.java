package com.dravodor.assetaccounting.domain.depreciation;


public class DepreciationPostingAndProtocolHelper {


}
