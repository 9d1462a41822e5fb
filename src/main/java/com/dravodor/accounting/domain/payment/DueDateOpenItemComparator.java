package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.Comparator;

/**
 * Orders remittances by open item due date, then by reference number.
 */
class DueDateOpenItemComparator implements Comparator<GeneratePaymentRemittance> {

  /**
   * A single shared instance is reused because the comparator keeps no state.
   */
  private static Comparator<GeneratePaymentRemittance> sComparator =
      new DueDateOpenItemComparator();

  /**
   * Compares due dates. In case equal due dates then compare by "Reference Number"
   * 
   * @param g1
   *          first object to be compared
   * @param g2
   *          second object to be compared
   * 
   * @return negative value if g1 < g2 <br>
   *         zero if g1 = g2 <br>
   *         positive value if g1 > g2
   */
  @Override
  public int compare(GeneratePaymentRemittance g1, GeneratePaymentRemittance g2) {
    try {
      OpenItem openItem1 = g1.getOpenItem();
      OpenItem openItem2 = g2.getOpenItem();

      int comp = 0;

      if ((openItem1.getDueDate() != null) && (openItem2.getDueDate() != null)) {
        comp = DateHelper.compareDate( openItem1.getDueDate(), openItem2.getDueDate() );
      }
      else if ((openItem1.getDueDate() == null) && (openItem2.getDueDate() != null)) {
        // A missing due date sorts before any set date; two missing dates fall through to the
        // reference number.
        comp = -1;
      }
      else if ((openItem1.getDueDate() != null) && (openItem2.getDueDate() == null)) {
        comp = 1;
      }

      // Reference numbers compare as strings, so "10" sorts before "9".
      if (comp != 0) {
        return comp;
      }
      else {
        // compare by "Reference Number"
        return StringMapper.toString( openItem1.getReferenceNumber() )
            .compareTo( StringMapper.toString( openItem2.getReferenceNumber() ) );
      }
    }
    catch (Exception e) {
      // Any failure, such as a null open item, makes the pair compare equal instead of aborting
      // the sort.
      ExceptionMapper.printException( e );
      return 0;
    }
  }

  public static Comparator<GeneratePaymentRemittance> getComparator() {
    return sComparator;
  }

}
