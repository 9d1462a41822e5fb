package com.dravodor.accounting.personalaccount.PersonalAccountStructPackage;

import com.dravodor.serverbase.query.ObjectStruct;

/** IDL union: the costcenter if set (discriminator true), nothing otherwise. */
public class optCostProfitCenter {

	private boolean __discriminator;

	private Object __value;

	public boolean discriminator() {
		return __discriminator;
	}

	/**
	 * Throws IllegalStateException on an empty union; test discriminator() first.
	 */
	public ObjectStruct costcenter() {
		if (__discriminator != true) {
			throw new IllegalStateException("union optCostProfitCenter holds no costcenter");
		}
		return (ObjectStruct) __value;
	}

	/**
	 * A null value still marks the union as set.
	 */
	public void costcenter(ObjectStruct value) {
		__discriminator = true;
		__value = value;
	}

	/** Sets the union to "nothing". */
	public void __default() {
		__discriminator = false;
		__value = null;
	}
}
