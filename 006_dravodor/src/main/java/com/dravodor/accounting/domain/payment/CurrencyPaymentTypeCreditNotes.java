/*
 * Collects open items keyed by object id and sums their open amounts on demand, keeping the total
 * cached until the next add or remove.
 */
package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

class CurrencyPaymentTypeCreditNotes {
  /**
   * Keyed by object id, so adding an item whose id is already present replaces the earlier item,
   * and remove matches by id alone.
   */
  private final Map<String, OpenItem> openItemMap;

  /**
   * Cached total of the items' open amounts; null marks it as stale, so each change resets it and
   * getOpenAmount rebuilds it on the next call.
   */
  private BigDecimal openAmount;

  public CurrencyPaymentTypeCreditNotes() {
    openItemMap = new HashMap<>();
    openAmount = null;
  }

  public void add(OpenItem oi) {
    openItemMap.put( oi.getObjectid(), oi );
    openAmount = null;
  }

  public void remove(OpenItem oi) {
    openItemMap.remove( oi.getObjectid() );
    openAmount = null;
  }

  public OpenItem[] getOpenItems() {
    OpenItem[] result = new OpenItem[openItemMap.values().size()];
    openItemMap.values().toArray( result );
    return result;
  }

  public BigDecimal getOpenAmount() {
    if (openAmount == null) {
      // With no items the total stays BigDecimalMapper.ZERO.
      openAmount = BigDecimalMapper.ZERO;
      for (OpenItem o : openItemMap.values()) {
        openAmount = openAmount.add( o.getOpenAmount() );
      }
    }
    return openAmount;
  }
};
