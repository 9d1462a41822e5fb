/*
 * Optional holder for an OpenItemTaxStruct: tax(value) sets the discriminator, __default clears
 * it, and tax() throws CORBA BAD_OPERATION while it is false, as on a new instance.
 */
package com.dravodor.accounting.openitem.OpenItemStructPackage;

/** IDL union: the tax of an open item, or nothing */
public class optTax {

	private boolean __discriminator;
	private com.dravodor.accounting.openitem.OpenItemTaxStruct __tax;

	public void __default() {
		__discriminator = false;
		__tax = null;
	}

	public boolean discriminator() {
		return __discriminator;
	}

	public void tax(com.dravodor.accounting.openitem.OpenItemTaxStruct value) {
		__discriminator = true;
		__tax = value;
	}

	public com.dravodor.accounting.openitem.OpenItemTaxStruct tax() {
		if (!__discriminator) {
			throw new org.omg.CORBA.BAD_OPERATION("optTax holds no tax");
		}
		return __tax;
	}
}
