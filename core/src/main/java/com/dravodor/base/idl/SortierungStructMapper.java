package com.dravodor.base.idl;

import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.serverbase.query.SortierungElementStruct;
import com.dravodor.serverbase.query.SortierungStruct;

/**
 * Turns the client's sort order into ORDER BY elements.
 */
public final class SortierungStructMapper
{
  private SortierungStructMapper()
  {
  }

  /** one order per sort element, in the client's order; no struct gives no order */
  public static Order[] map(SortierungStruct sortierung)
  {
    // A missing struct or element array gives an empty array; single elements must not be null.
    if (sortierung == null || sortierung.sortierungElements == null)
    {
      return new Order[0];
    }
    Order[] orders = new Order[sortierung.sortierungElements.length];
    for (int i = 0; i < orders.length; i++)
    {
      SortierungElementStruct element = sortierung.sortierungElements[i];
      // The attribute name is passed on unchanged.
      orders[i] = element.ascending ? Order.asc(element.attribute) : Order.desc(element.attribute);
    }
    return orders;
  }
}
