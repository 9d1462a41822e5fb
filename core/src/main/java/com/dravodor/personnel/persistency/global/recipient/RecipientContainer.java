/*
 * A row whose only own column is the String recipientkey, null until set.
 */
package com.dravodor.personnel.persistency.global.recipient;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of RECIPIENT_T. */
public class RecipientContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String recipientkey;
}
