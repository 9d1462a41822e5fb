/*
 * Orders receive protocol detail contents by the gueltigab of their Elo2ElstamTemp details,
 * comparing through DateHelper.compareDateWithNull so null dates are handled there.
 */
package com.dravodor.personnel.domain.elo2.transfer;

import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.elo2.ReceiveProtocolDetailContent;
import com.dravodor.personnel.domain.elo2.elstam.Elo2ElstamTemp;

import java.util.Comparator;

class ProtocolDetailComparator implements Comparator<ReceiveProtocolDetailContent> {
  @Override
  public int compare(final ReceiveProtocolDetailContent pdc1, final ReceiveProtocolDetailContent pdc2) {
    // Any details that are not Elo2ElstamTemp make the cast throw ClassCastException, which aborts
    // the sort.
    final var els1 = (Elo2ElstamTemp) pdc1.getDetails();
    final var els2 = (Elo2ElstamTemp) pdc2.getDetails();
    final var validFrom1 = els1.getGueltigab();
    final var validFrom2 = els2.getGueltigab();
    return DateHelper.compareDateWithNull(validFrom1, validFrom2);
  }
}
