/*
 * Holds either an asset's short data or a history record's short data; the discriminator is true
 * for the first, and false for the second or after __default.
 */
package com.dravodor.assetaccounting.fixedasset;

/** IDL union */
public final class FixedAssetShortDataUnion implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	private boolean __discriminator;
	private Object __value;

	public boolean discriminator() {
		return __discriminator;
	}

	public FixedAssetShortDataStruct fixedAssetShortData() {
		// Decided by the held object's type, not the flag, so a null value set here still throws.
		if (!(__value instanceof FixedAssetShortDataStruct)) {
			throw new org.omg.CORBA.BAD_OPERATION("FixedAssetShortDataUnion holds no fixedAssetShortData");
		}
		return (FixedAssetShortDataStruct) __value;
	}

	public void fixedAssetShortData(FixedAssetShortDataStruct value) {
		__discriminator = true;
		__value = value;
	}

	public FixedAssetHistoryShortDataStruct historyShortData() {
		if (!(__value instanceof FixedAssetHistoryShortDataStruct)) {
			throw new org.omg.CORBA.BAD_OPERATION("FixedAssetShortDataUnion holds no historyShortData");
		}
		return (FixedAssetHistoryShortDataStruct) __value;
	}

	public void historyShortData(FixedAssetHistoryShortDataStruct value) {
		// False also means empty, so only the getters tell history data from a cleared union.
		__discriminator = false;
		__value = value;
	}

	public void __default() {
		__discriminator = false;
		__value = null;
	}
}
