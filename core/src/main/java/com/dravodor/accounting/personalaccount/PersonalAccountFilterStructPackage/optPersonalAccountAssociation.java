/*
 * Holds an optional group account behind a boolean tag. personalAccountAssociation(value) sets tag
 * and value together, the getter throws CORBA BAD_OPERATION while the tag is false, and __default
 * resets both. The tag alone says whether the criterion is present.
 */
package com.dravodor.accounting.personalaccount.PersonalAccountFilterStructPackage;

import com.dravodor.accounting.personalaccount.PersonalAccountAssociationShortStruct;

/** IDL union: a group account (discriminator true) or nothing */
public final class optPersonalAccountAssociation {

	private boolean __discriminator;
	private PersonalAccountAssociationShortStruct __personalAccountAssociation;

	public boolean discriminator() {
		return __discriminator;
	}

	public PersonalAccountAssociationShortStruct personalAccountAssociation() {
		if (!__discriminator) {
			// A new instance has the tag false, so reading before any setter fails here.
			throw new org.omg.CORBA.BAD_OPERATION("optPersonalAccountAssociation holds no personalAccountAssociation");
		}
		return __personalAccountAssociation;
	}

	public void personalAccountAssociation(PersonalAccountAssociationShortStruct value) {
		__discriminator = true;
		__personalAccountAssociation = value;
	}

	public void __default() {
		__discriminator = false;
		__personalAccountAssociation = null;
	}
}
