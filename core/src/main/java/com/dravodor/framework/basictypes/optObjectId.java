/*
 * Union of an object id, or nothing; the discriminator turns true after objectId(String) and false
 * after __default() or on a new object.
 */
package com.dravodor.framework.basictypes;

/** IDL union: an object id or nothing */
public final class optObjectId {

	private boolean __discriminator;
	private String __objectId;

	public boolean discriminator() {
		return __discriminator;
	}

	public String objectId() {
		if (!__discriminator) {
			// Reading an empty union throws BAD_OPERATION, so test discriminator() first.
			throw new org.omg.CORBA.BAD_OPERATION("optObjectId holds no object id");
		}
		return __objectId;
	}

	public void objectId(String value) {
		__discriminator = true;
		__objectId = value;
	}

	public void __default() {
		__discriminator = false;
		__objectId = null;
	}
}
