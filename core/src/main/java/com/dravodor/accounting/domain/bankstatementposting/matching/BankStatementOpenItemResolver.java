package com.dravodor.accounting.domain.bankstatementposting.matching;

import com.dravodor.accounting.domain.bankstatementposting.BankStatementEntry;
import com.dravodor.accounting.domain.bankstatementposting.BankStatementOpenItem;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.persistency.openitem.OpenitemContainer;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Turns the open item rows found for an entry into open items. */
public class BankStatementOpenItemResolver {

	/**
	 * The open items of the rows, each once, in the order of the rows. An open item the entry
	 * already settles is taken from the entry (with the state the session gave it) instead of being
	 * read again.
	 */
	public OpenItem[] buildAndMergeOpenItems(OpenitemContainer[] rows, BankStatementEntry entry) {
		// Items the entry already holds take precedence over a fresh read, so state set in this
		// session is kept.
		Map<String, OpenItem> held = new HashMap<>();
		BankStatementOpenItem[] items = entry.getBankStatementOpenItems();
		if (items != null) {
			for (BankStatementOpenItem item : items) {
				if (item.getOpenItem() != null) {
					held.put(item.getOpenItem().getObjectid(), item.getOpenItem());
				}
			}
		}
		Map<String, OpenItem> result = new LinkedHashMap<>();
		if (rows != null) {
			for (OpenitemContainer row : rows) {
				// The first row per object id wins and later duplicate rows are skipped. A null
				// rows array gives an empty result.
				if (!result.containsKey(row.getObjectid())) {
					OpenItem openItem = held.get(row.getObjectid());
					result.put(row.getObjectid(), openItem != null ? openItem : OpenItemPersistencyManager.buildObjectFromContainer(row, true));
				}
			}
		}
		return result.values().toArray(new OpenItem[0]);
	}
}
