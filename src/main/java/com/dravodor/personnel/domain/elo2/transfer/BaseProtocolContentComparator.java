/*
 * Orders protocol contents so that entries that are not ReceiveProtocolDetailContent sort before
 * those that are, and two such entries are equal to each other. Receive-detail entries sort by the
 * numeric value of their details' anidnr, then by gueltigab. Null dates are compared through
 * DateHelper.compareDateWithNull.
 */
package com.dravodor.personnel.domain.elo2.transfer;

import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.elo2.BaseProtocolContent;
import com.dravodor.personnel.domain.elo2.ReceiveProtocolDetailContent;
import com.dravodor.personnel.domain.elo2.elstam.Elo2ElstamTemp;

import java.util.Comparator;

class BaseProtocolContentComparator implements Comparator<BaseProtocolContent> {
  @Override
  public int compare(final BaseProtocolContent bdc1, final BaseProtocolContent bdc2) {
    if (!(bdc1 instanceof ReceiveProtocolDetailContent) && !(bdc2 instanceof ReceiveProtocolDetailContent))
      return 0;
    else if (!(bdc1 instanceof ReceiveProtocolDetailContent))
      return -1;
    else if (!(bdc2 instanceof ReceiveProtocolDetailContent))
      return 1;
    final var pdc1 = (ReceiveProtocolDetailContent) bdc1;
    final var pdc2 = (ReceiveProtocolDetailContent) bdc2;
    // The details must be Elo2ElstamTemp, or the cast throws ClassCastException.
    final var els1 = (Elo2ElstamTemp) pdc1.getDetails();
    final var els2 = (Elo2ElstamTemp) pdc2.getDetails();
    // Parsing to Long gives numeric order, so "9" sorts before "10". A non-numeric anidnr throws
    // NumberFormatException.
    final Long agId1 = Long.valueOf(els1.getAnidnr()), agId2 = Long.valueOf(els2.getAnidnr());
    final int erg = agId1.compareTo(agId2);
    if (erg != 0)
      return erg;
    final var validFrom1 = els1.getGueltigab();
    final var validFrom2 = els2.getGueltigab();
    return DateHelper.compareDateWithNull(validFrom1, validFrom2);
  }
}
