/*
 * Static helpers that read the values a Swiss ISO 20022 payment export needs from a finance
 * payment session or payment, with fallbacks where a value may be absent. Generate-type sessions
 * and payments are checked with their is...() flags before any cast. The execution date comes from
 * the session's execute date, then a generate session's base payment date, then the day after
 * creation, and the requested execution date builds on that result.
 */
package ch.dravodor.accounting.domain.payment.iso.util;

import com.dravodor.accounting.domain.payment.FinancePayment;
import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.accounting.domain.payment.GeneratePayment;
import com.dravodor.accounting.domain.payment.GeneratePaymentRemittance;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import com.dravodor.accounting.domain.payment.export.util.PaymentExportHelper;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.framework.domain.company.CompanyAddress;
import com.dravodor.interfaces.IBankAccount;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.Date;

public class Iso20022ChPaymentUtils {
  
  private Iso20022ChPaymentUtils() {
  }
  
  /**
   * Returns false for a null account or a null note, so callers need no null check; the marker
   * text may appear anywhere in the note.
   */
  public static boolean isRaiffeisen(IBankAccount bankAccount) {
    return bankAccount != null &&
           bankAccount.getNote() != null &&
           bankAccount.getNote().contains("#RaibaCH#");
  }
  
  /**
   * The && short-circuits, so the cast only runs for generate sessions; every other session type
   * yields false.
   */
  public static boolean isPaymentPerOpenItemEnabled(FinancePaymentSession session) {
    return session.isGeneratePaymentSession() &&
           ((GeneratePaymentSession) session).getPaymentPerOpenItem();
  }
  
  /**
   * Non-generate payments get a new empty array, so callers can loop over the result without
   * checking the type.
   */
  public static GeneratePaymentRemittance[] getRemittances(FinancePayment payment) {
    return payment.isGeneratePayment() ? ((GeneratePayment) payment).getGeneratePaymentRemittances()
                                       : new GeneratePaymentRemittance[0];
  }
  
  /**
   * Returns the requested execute date for the particular session. Requested execution date = SEPA
   * execution date + target days
   */
  public static Date getRequestedExecutionDate(FinancePaymentSession session) {
    // Passes zero target days to the SEPA helper, starting from the date getExecutionDate picks.
    return PaymentExportHelper.addTargetDaysSEPA(getExecutionDate(session), 0);
  }
  
  public static Date getExecutionDate(FinancePaymentSession session) {
    if (session.getExecuteDate() != null) {
      return session.getExecuteDate();
    }
    
    if (session.isGeneratePaymentSession()) {
      // Example: with no execute date, a generate session whose base payment date is null falls
      // through to the day after its creation date.
      Date baseDate = ((GeneratePaymentSession) session).getBaseDatePayment();
      if (baseDate != null) {
        return baseDate;
      }
    }
    
    return DateHelper.tomorrow(session.getCreationDate());
  }
  
  private static CompanyAddress getCompanyAddress(FinancePaymentSession session)
      throws BusinessDomainException {
    // The address is looked up as of the session's creation date.
    return session.getAccountingCompany().getAddress(session.getCreationDate());
  }
  
  public static PostalAddress getCompanyPostalAddress(FinancePaymentSession session)
      throws BusinessDomainException {
    return getCompanyAddress(session).getPostalAddress();
  }
  
  public static String getSessionName(FinancePaymentSession session) {
    return StringMapper.toStringWithTrim(session.getName());
  }
  
  public static String getReferenceNumber(FinancePayment payment) {
    String referenceNumber = payment.getReferenceNumber();
    // A reference number that StringMapper treats as null falls back to the trimmed name of the
    // payment's own session.
    if (!StringMapper.isNullString(referenceNumber)) {
      return StringMapper.toStringWithTrim(referenceNumber);
    }
    
    return StringMapper.toStringWithTrim(payment.getFinancePaymentSession().getName());
  }

  public static String getBankAccountCode(FinancePaymentSession session) {
    // A session without a bank account yields an empty code instead of null.
    return session.getIBankAccount() != null ? session.getIBankAccount().getCode() : "";
  }
  
  public static String getCompanyName(FinancePaymentSession session) throws BusinessDomainException {
    return getCompanyPostalAddress(session).getName();
  }
}
