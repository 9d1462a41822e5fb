package com.dravodor.personnel.domain.global.masterdata;

import com.dravodor.personnel.domain.global.masterdataimport.MasterDataImportStructPackage.UpdateViaUnion;

public class StammdatendateiCreator {
	public static String getFileName(UpdateViaUnion p0) {
		throw new UnsupportedOperationException("StammdatendateiCreator.getFileName is not implemented");
	}

	public static Stammdatendatei create(UpdateViaUnion p0) {
		throw new UnsupportedOperationException("StammdatendateiCreator.create is not implemented");
	}
}
