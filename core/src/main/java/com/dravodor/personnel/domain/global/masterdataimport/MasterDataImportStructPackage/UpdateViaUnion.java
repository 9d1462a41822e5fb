package com.dravodor.personnel.domain.global.masterdataimport.MasterDataImportStructPackage;

public class UpdateViaUnion {
	public int discriminator() {
		throw new UnsupportedOperationException("UpdateViaUnion.discriminator is not implemented");
	}

	public Object serverPath() {
		throw new UnsupportedOperationException("UpdateViaUnion.serverPath is not implemented");
	}
}
