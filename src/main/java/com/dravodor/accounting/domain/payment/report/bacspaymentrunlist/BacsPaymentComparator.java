/*
 * Orders BACS payment containers for the payment run list through a chain of keys, where each key
 * is consulted only while all earlier keys tie. The account type given at construction decides
 * which keys take part: type 0 starts with the bank account number and later adds the payment and
 * association keys, type 2 groups recipients by the NL short name or code, and every other type
 * uses the PA fields. The print options choose between short name/address and code for the
 * recipient keys. The comparator keeps only its two final fields, so one instance can serve a
 * whole sort.
 */
package com.dravodor.accounting.domain.payment.report.bacspaymentrunlist;

import com.dravodor.accounting.domain.payment.PaymentHelper;
import com.dravodor.accounting.paymentrun.BacsPaymentRunListPrintOptionStruct;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.util.Comparator;

class BacsPaymentComparator
    implements
        Comparator<BacsPaymentContainer> {


  //==========================================================================||
  // ATTRIBUTES
  //==========================================================================||

  private final BacsPaymentRunListPrintOptionStruct mPrintOptions;
  /**
   * Only the values 0 and 2 get special handling below; any other value, such as 1, takes the PA
   * recipient branch and compares both the personal and the nominal account OIDs.
   */
  private final int                                 mAccountType;


  //==========================================================================||
  // CONSTRUCTORS
  //==========================================================================||

  /**
   * Constructore
   */
  public BacsPaymentComparator (int                                accountType,
                                BacsPaymentRunListPrintOptionStruct printOptions) {
    mPrintOptions = printOptions;
    mAccountType  = accountType;
  }


  //-------------------------------------------------------------------------||
  // ACCESS METHODS
  //-------------------------------------------------------------------------||

  public static BacsPaymentComparator getBacsPaymentComparator (int                                accountType,
                                                                BacsPaymentRunListPrintOptionStruct printOptions) {

    // Builds a new comparator on every call, exactly as the constructor does.
    return new BacsPaymentComparator (accountType, printOptions);
  }


  //==========================================================================||
  // METHODS
  //==========================================================================||

  //--------------------------------------------------------------------------||
  // Implments Comparator
  //--------------------------------------------------------------------------||

  @Override
  public int compare (BacsPaymentContainer o1, BacsPaymentContainer o2) {

    try {
      //********************************************************************
      // Normally this shouldn't be possible anyway  - and we have to ignore
      // it, since this overwritten compare method has to return an int
      //********************************************************************

      int result = 0;

      //********************************************************************
      // Check the main account number - in case of PA (AccountType == 0)
      //********************************************************************

      if (mAccountType == 0) {

        if (result == 0) {
          // Compared ignoring case, so account numbers that differ only in letter case tie and
          // fall through to the file name.
          result = o1.getBankAccountNumber ().compareToIgnoreCase (o2.getBankAccountNumber ());
        }

      }

      //********************************************************************
      // Check the name of the source file
      //********************************************************************

      if (result == 0) {
        // Case-sensitive, unlike the account number and currency code: "A.xml" and "a.xml" do not
        // tie here.
        result = o1.getFileName ().compareTo (o2.getFileName ());
      }

      //********************************************************************
      // Check the OID of the sepa payment info
      //********************************************************************

      if (result == 0) {
        result = o1.getSepaPaymentInfoId ().compareTo (o2.getSepaPaymentInfoId ());
      }

      //********************************************************************
      // Check the currency
      //********************************************************************

      if (result == 0) {
        // Example: codes "eur" and "EUR" tie, so the recipient keys below decide the order.
        result = o1.getCurrency ().getCode ().compareToIgnoreCase (o2.getCurrency ().getCode ());
      }

      //********************************************************************
      // Group by the recipient account
      //********************************************************************

      if (result == 0) {

        // The same option also decides, further down for type 0, between the association short
        // address and the association code.
        if (mPrintOptions.sortByShortAddress) {

          if (mAccountType == 2) {
            // Both sides go through PaymentHelper.convertChar before the case-insensitive compare,
            // so the order follows the converted text rather than the raw field.
            result = PaymentHelper.convertChar (o1.getNlAccShortName ()).compareToIgnoreCase (PaymentHelper.convertChar (o2.getNlAccShortName ()));

          } else {
            result = PaymentHelper.convertChar (o1.getPAShortAddress ()).compareToIgnoreCase (PaymentHelper.convertChar (o2.getPAShortAddress ()));
          }

        } else {

          if (mAccountType == 2) {
            result = PaymentHelper.convertChar (o1.getNlAccCode ()).compareToIgnoreCase (PaymentHelper.convertChar (o2.getNlAccCode ()));

          } else {
            result = PaymentHelper.convertChar (o1.getPACode ()).compareToIgnoreCase (PaymentHelper.convertChar (o2.getPACode ()));
          }

        }

      }

      // Type 0 and every type other than 2 compare the personal account OID here; type 2 skips
      // this key.
      if (mAccountType != 2) {

        if (result == 0) {
          result = o1.getOidPersonalAccount ().compareTo (o2.getOidPersonalAccount ());
        }

      }

      // Only a type that is neither 0 nor 2 reaches both OID checks, the personal OID first and
      // then the nominal one.
      if (mAccountType != 0) {

        if (result == 0) {
          result = o1.getOidNominalAccount ().compareTo (o2.getOidNominalAccount ());
        }

      }

      //***********************************************************************
      // Group by the Payment OID. For PAs .. group by their association, but
      // only if it's not an NL
      //***********************************************************************

      if (mAccountType == 0) {

        if (result == 0) {
          // For type 0 the payment OID is compared before the association, so lines of one payment
          // stay together even when their associations differ.
          result = o1.getOidPayment ().compareTo (o2.getOidPayment ());
        }

        if (result == 0) {

          if (mPrintOptions.sortByShortAddress) {
            result = PaymentHelper.convertChar (o1.getPAAssociationShortAddress ()).compareToIgnoreCase (PaymentHelper.convertChar (o2.getPAAssociationShortAddress ()));

          } else {
            result = PaymentHelper.convertChar (o1.getPAAssociationCode ()).compareToIgnoreCase (PaymentHelper.convertChar (o2.getPAAssociationCode ()));
          }

        }

      }

      //***********************************************************************
      // """""""""""""""""   The others  """""""""""""""""""""""""""""
      //***********************************************************************

      if (result == 0) {
        // Last tie-breakers for every account type: document date, then reference number; if both
        // tie, the result stays 0.
        result = o1.getDocumentDate ().compareTo (o2.getDocumentDate ());
      }

      if (result == 0) {
        result = o1.getReferenceNumber ().compareTo (o2.getReferenceNumber ());
      }

      return result;

    } catch (Exception e) {
      // Any exception from a getter or comparison, for example a NullPointerException from an
      // absent field, is logged and makes the pair count as equal.
      ExceptionMapper.printException (e);
      return 0;
    }

  }

}
