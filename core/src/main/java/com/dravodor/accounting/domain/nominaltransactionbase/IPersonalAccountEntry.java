/*
 * Personal account entry view that adds the entry's open items and its personal account to the
 * common entry methods.
 */
package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.openitem.IOpenItem;

public interface IPersonalAccountEntry extends INominalLedgerEntry {

	IOpenItem[] getOpenItems();

	com.dravodor.accounting.domain.personalaccount.PersonalAccount getPersonalAccount();
}
