package com.dravodor.transfer.domain.assetaccounting.fafileimport;

import com.dravodor.assetaccounting.fafileimport.FAFileImportTypeEnum;
import com.dravodor.serverbase.domain.language.Language;

public class FAFileImportTypeMapper {

	public static String toString(Language language, FAFileImportTypeEnum fAFileImportTypeEnum) {
		throw new UnsupportedOperationException("FAFileImportTypeMapper.toString");
	}
}
