/*
 * Keeps open items keyed by objectid and reports their summed open amount, computing the sum on
 * first request and caching it until add or remove clears the cache.
 */
package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

class CurrencyPaymentTypeCreditNotes {
	private final Map<String, OpenItem> openItems = new HashMap<>();
	private BigDecimal openAmount;

	public CurrencyPaymentTypeCreditNotes() {

	}

	public void add(OpenItem openItem) {
		// An item whose objectid is already present replaces the earlier entry, so it counts only
		// once in the sum. Both add and remove reset the cached total to null so the next read
		// recomputes it.
		this.openItems.put(openItem.getObjectid(), openItem);
		this.openAmount = null;
	}

	public void remove(OpenItem openItem) {
		this.openItems.remove(openItem.getObjectid());
		this.openAmount = null;
	}

	public OpenItem[] getOpenItems() {
		OpenItem[] result = new OpenItem[openItems.values().size()];
		openItems.values().toArray(result);
		return result;
	}

	public BigDecimal getOpenAmount() {
		if (this.openAmount == null) {
			this.openAmount = BigDecimalMapper.ZERO;
			for (OpenItem openItem : openItems.values())
				this.openAmount = this.openAmount.add(openItem.getOpenAmount());
		}
		return this.openAmount;
	}

}
