/*
 * Holds either an asset's data or a group's data, with a FolderEnum discriminator set by whichever
 * setter ran last.
 */
package com.dravodor.assetaccounting.fixedasset;

/** IDL union */
public final class FixedAssetTypeUnion implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Stays null until a setter runs; neither setter here ever yields FOE_FOLDER.
	 */
	private FolderEnum __discriminator;
	private Object __value;

	public FolderEnum discriminator() {
		return __discriminator;
	}

	public FixedAssetDataStruct fixedAssetData() {
		// Checks the held object's type, so it throws on a fresh instance or after groupData was
		// set.
		if (!(__value instanceof FixedAssetDataStruct)) {
			throw new org.omg.CORBA.BAD_OPERATION("FixedAssetTypeUnion holds no fixedAssetData");
		}
		return (FixedAssetDataStruct) __value;
	}

	public void fixedAssetData(FixedAssetDataStruct value) {
		__discriminator = FolderEnum.FOE_FIXEDASSET;
		__value = value;
	}

	public FixedAssetGroupDataStruct groupData() {
		if (!(__value instanceof FixedAssetGroupDataStruct)) {
			throw new org.omg.CORBA.BAD_OPERATION("FixedAssetTypeUnion holds no groupData");
		}
		return (FixedAssetGroupDataStruct) __value;
	}

	public void groupData(FixedAssetGroupDataStruct value) {
		__discriminator = FolderEnum.FOE_GROUP;
		__value = value;
	}
}
