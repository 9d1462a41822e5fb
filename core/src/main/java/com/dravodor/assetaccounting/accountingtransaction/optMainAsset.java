/*
 * Holds a FixedAssetShortStruct or nothing. mainAsset(value) sets the discriminator true and
 * __default() resets it. Reading mainAsset throws BAD_OPERATION whenever the stored Object is not
 * that struct, which includes the state after a reset.
 */
package com.dravodor.assetaccounting.accountingtransaction;

import com.dravodor.assetaccounting.fixedasset.FixedAssetShortStruct;

/** IDL union */
public final class optMainAsset implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	private boolean __discriminator;
	private Object __value;

	public boolean discriminator() {
		return __discriminator;
	}

	public FixedAssetShortStruct mainAsset() {
		if (!(__value instanceof FixedAssetShortStruct)) {
			throw new org.omg.CORBA.BAD_OPERATION("optMainAsset holds no mainAsset");
		}
		return (FixedAssetShortStruct) __value;
	}

	public void mainAsset(FixedAssetShortStruct value) {
		__discriminator = true;
		__value = value;
	}

	public void __default() {
		__discriminator = false;
		__value = null;
	}
}
