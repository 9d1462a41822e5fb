/*
 * Orders protocol contents so that non-ProtocolDetailContent entries precede ProtocolDetailContent
 * entries, and are mutually equal. Detail entries sort by the gueltigab of their Elo2ElstamTemp
 * details via DateHelper.compareDateWithNull.
 */
package com.dravodor.personnel.domain.elo2.transfer;

import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.elo2.BaseProtocolContent;
import com.dravodor.personnel.domain.elo2.ProtocolDetailContent;
import com.dravodor.personnel.domain.elo2.elstam.Elo2ElstamTemp;

import java.util.Comparator;

/**
 * Sorts protocol contents by valid-from date; contents without details come first.
 */
class ReceiveProtocolComparator implements Comparator<BaseProtocolContent> {
  @Override
  public int compare(final BaseProtocolContent pc1, final BaseProtocolContent pc2) {
    // Casting through Object lets instanceof and the later casts compile whatever the type
    // relation between BaseProtocolContent and ProtocolDetailContent. Neither detail gives 0, only
    // the second gives -1, and only the first gives 1.
    if (!((Object) pc1 instanceof ProtocolDetailContent))
      if (!((Object) pc2 instanceof ProtocolDetailContent))
        return 0;
      else
        return -1;
    else {
      if (!((Object) pc2 instanceof ProtocolDetailContent)) {
        return 1;
      }
    }
    final var pdc1 = (ProtocolDetailContent) (Object) pc1;
    final var pdc2 = (ProtocolDetailContent) (Object) pc2;
    // From here both are detail contents; details that are not Elo2ElstamTemp throw
    // ClassCastException.
    final var els1 = (Elo2ElstamTemp) pdc1.getDetails();
    final var els2 = (Elo2ElstamTemp) pdc2.getDetails();
    final var validFrom1 = els1.getGueltigab();
    final var validFrom2 = els2.getGueltigab();
    return DateHelper.compareDateWithNull(validFrom1, validFrom2);
  }
}
