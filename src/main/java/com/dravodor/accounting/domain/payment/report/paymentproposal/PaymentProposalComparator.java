/*
 * Orders payment proposal entries for the proposal report by a chain of keys: bank account code,
 * file name, SEPA payment info id, short address or PA code, personal account, currency code,
 * payment, association, and finally the open item criteria chosen in the print options. Each key
 * is consulted only while all earlier keys compare equal. Text keys go through
 * PaymentHelper.convertChar before a case-insensitive comparison.
 */
package com.dravodor.accounting.domain.payment.report.paymentproposal;

import com.dravodor.accounting.domain.payment.PaymentHelper;
import com.dravodor.accounting.paymentrun.PaymentProposalPrintOptionStruct;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.util.Comparator;
import java.util.Date;

class PaymentProposalComparator
    implements Comparator<PaymentProposalContainer> {
  private final PaymentProposalPrintOptionStruct mPrintOptions;

  public PaymentProposalComparator(PaymentProposalPrintOptionStruct printOptions) {
    mPrintOptions = printOptions;
  }

  @Override
  public int compare(PaymentProposalContainer o1, PaymentProposalContainer o2) {
    try {
      int result = 0;

      if (result == 0) {
        result = o1.getBankAccountCode().compareToIgnoreCase(o2.getBankAccountCode());
      }

      if (result == 0) {
        result = o1.getFileName().compareTo(o2.getFileName());
      }

      if (result == 0) {
        result = o1.getSepaPaymentInfoId().compareTo(o2.getSepaPaymentInfoId());
      }

      if (result == 0) {
        // When sortByShortAddress is set, short addresses are compared at this step, and PA codes
        // otherwise. The same flag decides the association key further down.
        if (mPrintOptions.sortByShortAddress) {
          result =
              PaymentHelper.convertChar(o1.getShortAddress())
                  .compareToIgnoreCase(
                      PaymentHelper.convertChar(o2.getShortAddress()));
        } else {
          result =
              PaymentHelper.convertChar(o1.getPACode())
                  .compareToIgnoreCase(PaymentHelper.convertChar(o2.getPACode()));
        }
      }

      if (result == 0) {
        result = o1.getOidPersAcc().compareTo(o2.getOidPersAcc());
      }

      if (result == 0) {
        result =
            o1.getPaymentCurrency()
                .getCode()
                .compareToIgnoreCase(o2.getPaymentCurrency().getCode());
      }

      if (result == 0) {
        result = o1.getOidPayment().compareTo(o2.getOidPayment());
      }

      if (result == 0) {
        if (mPrintOptions.sortByShortAddress) {
          result =
              PaymentHelper.convertChar(o1.getPAAssociationShortAddress())
                  .compareToIgnoreCase(
                      PaymentHelper.convertChar(o2.getPAAssociationShortAddress()));
        } else {
          result =
              PaymentHelper.convertChar(o1.getPAAssociationCode())
                  .compareToIgnoreCase(PaymentHelper.convertChar(o2.getPAAssociationCode()));
        }
      }

      // each character of the option string selects the next open item sort criterion
      String sortString = mPrintOptions.sortOIEnums;
      char[] enumValues = sortString.toCharArray();

      // The loop visits every character but skips the remaining criteria once one gives a non-zero
      // result. For example, "20" compares due dates first and compares document dates only when
      // the due dates are equal. An empty string adds no criteria.
      for (char c : enumValues) {
        if (result == 0) {
          result = getOpenItemSort(String.valueOf(c), o1, o2);
        }
      }

      return result;
    } catch (Exception e) {
      // Any exception during comparison, such as a null key, is printed and the pair is then
      // treated as equal by returning 0.
      ExceptionMapper.printException(e);
    }

    return 0;
  }

  /**
   * Maps one criterion character to a comparison: 0 is document date, 1 is reference number, 2 is
   * due date and 3 is sequence number. Any other character yields 0 and leaves the order
   * unchanged.
   */
  private int getOpenItemSort(String value, PaymentProposalContainer o1, PaymentProposalContainer o2) {
    int result = 0;
    if (value.equals(Integer.toString(0))) {
      result = o1.getDocumentDate().compareTo(o2.getDocumentDate());
    } else if (value.equals(Integer.toString(1))) {
      result = o1.getReferenceNumber().compareTo(o2.getReferenceNumber());
    } else if (value.equals(Integer.toString(2))) {
      Date due1 = o1.getDueDate();
      Date due2 = o2.getDueDate();
      // A missing due date is replaced by the minimum date, so such entries sort with the earliest
      // dates instead of failing.
      if (due1 == null)
      {
        due1 = VDate.getDateMin();
      }
      if (due2 == null)
      {
        due2 = VDate.getDateMin();
      }
      result = due1.compareTo(due2);
    } else if (value.equals(Integer.toString(3))) {
      String seq1 = o1.getSequenceNumber();
      String seq2 = o2.getSequenceNumber();
      // Null sequence numbers count as empty strings, which sort ahead of any non-empty sequence
      // number.
      if (seq1 == null)
      {
        seq1 = "";
      }
      if (seq2 == null)
      {
        seq2 = "";
      }
      result = seq1.compareTo(seq2);
    }
    return result;
  }

  /**
   * Each call returns a new comparator bound to the given options.
   */
  public static PaymentProposalComparator getComparator(
      PaymentProposalPrintOptionStruct printOptions) {
    return new PaymentProposalComparator(printOptions);
  }
}
