package com.dravodor.assetaccounting.fixedasset;


/**
 * IDL enumeration; {@link #value()} is the constant's stored number, {@link #from_int(int)} the reverse.
 * The fixed-asset servant creates a group for 0, a plain folder (FixedAsset) for 1 and an asset
 * (FixedAssetData) for 2.
 */
public enum FolderEnum {
	/**
	 * The stored numbers are explicit. from_int throws IllegalArgumentException for anything but
	 * 0, 1 and 2.
	 */
	FOE_GROUP(0),
	FOE_FOLDER(1),
	FOE_FIXEDASSET(2);

	private final int mValue;

	FolderEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	public static FolderEnum from_int(int value) {
		for (FolderEnum e : values()) {
			if (e.mValue == value) {
				return e;
			}
		}
		throw new IllegalArgumentException("FolderEnum " + value);
	}
}
