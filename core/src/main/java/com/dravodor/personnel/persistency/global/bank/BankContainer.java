/*
 * Declares no fields of its own, so its state is whatever PersistencyContainer holds.
 */
package com.dravodor.personnel.persistency.global.bank;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of BANK_T. */
public class BankContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;


}
