/*
 * Persistent object with no fields of its own; its constructor passes PRIORITY to the base class.
 */
package com.dravodor.accounting.domain.claimpaymentdifferences;

import com.dravodor.serverbase.persistency.PersistentObject;

public class ClaimPaymentDifferences extends PersistentObject {
	static final int PRIORITY = 5;


	public ClaimPaymentDifferences() {
		super(PRIORITY);
	}
}
