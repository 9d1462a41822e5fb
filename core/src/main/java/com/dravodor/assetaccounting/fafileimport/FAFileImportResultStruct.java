package com.dravodor.assetaccounting.fafileimport;

public class FAFileImportResultStruct {
}
