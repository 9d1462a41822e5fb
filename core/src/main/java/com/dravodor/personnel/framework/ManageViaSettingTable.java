package com.dravodor.personnel.framework;

public class ManageViaSettingTable {
	public static Object getFilenamLastImportMasterDataImport() {
		throw new UnsupportedOperationException("ManageViaSettingTable.getFilenamLastImportMasterDataImport is not implemented");
	}

	public static Object getDateLastImportMasterDataImport() {
		throw new UnsupportedOperationException("ManageViaSettingTable.getDateLastImportMasterDataImport is not implemented");
	}

	public static void setFileForSIMasterDataXmlImport(String p0) {
		throw new UnsupportedOperationException("ManageViaSettingTable.setFileForSIMasterDataXmlImport is not implemented");
	}

	public static void setLastHealthFundImportBySIMasterData() {
		throw new UnsupportedOperationException("ManageViaSettingTable.setLastHealthFundImportBySIMasterData is not implemented");
	}

	public static void setLastHealthFundUpdate() {
		throw new UnsupportedOperationException("ManageViaSettingTable.setLastHealthFundUpdate is not implemented");
	}

	public static void setFileForHealthFundImport(String p0) {
		throw new UnsupportedOperationException("ManageViaSettingTable.setFileForHealthFundImport is not implemented");
	}

	public static void setDateLastImportMasterDataImport() {
		throw new UnsupportedOperationException("ManageViaSettingTable.setDateLastImportMasterDataImport is not implemented");
	}

	public static void setFilenameLastImportMasterDataImport(String p0) {
		throw new UnsupportedOperationException("ManageViaSettingTable.setFilenameLastImportMasterDataImport is not implemented");
	}

	public static void setUpdateViaForMasterDataXmlImport(String p0, Object p1) {
		throw new UnsupportedOperationException("ManageViaSettingTable.setUpdateViaForMasterDataXmlImport is not implemented");
	}

	public static void setPathForMasterDataXmlImport(String p0, Object p1) {
		throw new UnsupportedOperationException("ManageViaSettingTable.setPathForMasterDataXmlImport is not implemented");
	}
}
