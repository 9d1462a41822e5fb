/*
 * Turns one FinancePayment plus its FinancePaymentSession into the parts of an ISO 20022 direct
 * debit, filling the hooks of PaymentTransferDataMapper. resolveDebit picks the transaction type.
 * Whether it is TYPE_DD, together with whether the payment is a company direct debit, selects the
 * local instrument and the way agents are built. Both counterparty and company agents go through
 * one private builder. Transactions and payment infos are grouped by local instrument and
 * currency, and no charge bearer is ever set.
 */
package ch.dravodor.accounting.domain.payment.iso.mapper;

import ch.dravodor.accounting.domain.payment.iso.data.ChargeBearerType;
import ch.dravodor.accounting.domain.payment.iso.data.PartyAccount;
import ch.dravodor.accounting.domain.payment.iso.data.PartyAgent;
import ch.dravodor.accounting.domain.payment.iso.data.PartyData;
import ch.dravodor.accounting.domain.payment.iso.data.PaymentInfoData;
import ch.dravodor.accounting.domain.payment.iso.data.TransactionInfoData;
import ch.dravodor.accounting.domain.payment.iso.data.TransactionType;
import ch.dravodor.accounting.domain.payment.iso.factory.PostalAddressFactory;
import ch.dravodor.accounting.domain.payment.iso.format.Iso20022ChFieldFormatter;
import ch.dravodor.accounting.domain.payment.iso.resolver.TransactionTypeResolver;

import com.dravodor.accounting.domain.payment.FinancePayment;
import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.paymentbase.SepaDirectDebitTypeEnum;
import com.dravodor.interfaces.IBankAccount;

public class DebitTransferDataMapper extends PaymentTransferDataMapper {

  public DebitTransferDataMapper(Iso20022ChFieldFormatter formatter) {
    super(formatter);
  }

  @Override
  protected TransactionType getTransactionType(FinancePayment payment) {
    return new TransactionTypeResolver().resolveDebit(payment);
  }

  @Override
  protected PartyData getPartyData(TransactionType transactionType, FinancePayment payment) {
    // The structured address is used for every type, unlike the credit mapper.
    return PartyData.builder().withName(getPartyName(payment)).withPostalAddress(new PostalAddressFactory(formatter)
        .createStructuredAddress(payment.getPostalAddress())).build();
  }

  @Override
  protected PartyAgent getPartyAgent(TransactionType transactionType, FinancePayment payment,
                                   FinancePaymentSession session) {
    // The counterparty agent uses the payment's sorting code and passes null as the member number.
    return getPartyAgent(transactionType, payment.getBankSortingCode(), null);
  }

  @Override
  protected TransactionType.LocalInstrument getLocalInstrument(TransactionType transactionType, FinancePayment payment) {
    // The four instruments follow from two checks. TYPE_DD gives DDB2B for a company debit and
    // DDCOR1 otherwise; any other type gives BDD or LSV_PLUS.
    if(transactionType.equals(TransactionType.TYPE_DD)) {
      return isCompanyDirectDebit(payment) ? TransactionType.LocalInstrument.DDB2B
          : TransactionType.LocalInstrument.DDCOR1;
    } else {
      return isCompanyDirectDebit(payment) ? TransactionType.LocalInstrument.BDD
          : TransactionType.LocalInstrument.LSV_PLUS;
    }
  }

  private boolean isCompanyDirectDebit(FinancePayment payment) {
    // The constant is on the left of equals, so a null direct-debit type counts as non-company.
    return SepaDirectDebitTypeEnum.SDDTE_COMPANY.equals(payment.getSepaDirectDebitType());
  }

  @Override
  protected PartyData getCompanyPartyData(FinancePaymentSession session) throws BusinessDomainException {
    // The unique id is ReferenceSenderBACS, run through the formatter.
    return PartyData.builder().withName(getCompanyName(session))
            .withUniqueId(formatter.formatId(getCompanyUniqueID(session))).build();
  }

  private String getCompanyUniqueID(FinancePaymentSession session) {
    return session.getIBankAccount().getReferenceSenderBACS();
  }

  @Override
  protected PartyAccount getCompanyPartyAccount(FinancePaymentSession session) {
    // The IBAN always comes from OtherReference, with no account-number fallback.
    return PartyAccount.builder().withIban(formatter.formatIban(session.getIBankAccount().getOtherReference()))
        .build();
  }

  @Override
  protected PartyAgent getCompanyPartyAgent(FinancePaymentSession session, TransactionType transactionType) {
    IBankAccount bankAccount = session.getIBankAccount();
    // Unlike the counterparty, the company agent passes ReferenceApplicationBACS as the member
    // number.
    return getPartyAgent(transactionType, bankAccount.getBankSortingCode(), bankAccount.getReferenceApplicationBACS());
  }

  private PartyAgent getPartyAgent(TransactionType transactionType, String bankSortingCode, String esrMemberNumber) {
    // TYPE_DD ignores both arguments and uses the fixed sorting code "09000". Other types format
    // the given sorting code and put the formatted member number into Other.
    if(transactionType.equals(TransactionType.TYPE_DD)) {
      return PartyAgent.builder().withBankSortingCode("09000").build();
    } else {
      return PartyAgent.builder().withBankSortingCode(formatter.formatBankSortingCode(bankSortingCode))
              .withOther(formatter.formatEsrMemberNumber(esrMemberNumber)).build();
    }
  }

  @Override
  protected String getTransactionInfoGroupByKey(TransactionInfoData transactionInfoData) {
    // The key is the local instrument's value, a slash, then the currency, so company and
    // non-company debits of one currency land in separate groups.
    return transactionInfoData.getLocalInstrument().value() + "/" + transactionInfoData.getCurrencyCode();
  }

  @Override
  protected String[] getPaymentInfoGroupByValues(PaymentInfoData paymentInfoData) {
    // Payment info is grouped by the same two values as the transaction key.
    return new String[]{paymentInfoData.getLocalInstrument().value(), paymentInfoData.getCurrencyCode()};
  }

  @Override
  protected ChargeBearerType getChargeBearer(FinancePayment payment) {
    // No charge bearer is set for any debit payment.
    return null;
  }
}
