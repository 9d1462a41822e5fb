/*
 * Turns one FinancePayment plus its FinancePaymentSession into the parts of an ISO 20022 credit
 * transfer, filling the hooks of PaymentTransferDataMapper. A transaction type is resolved for
 * each payment first, and that type then decides whether the counterparty gets an address and of
 * which kind, which agent identifier is preferred, and which local instrument applies. The company
 * side is read from the session's bank account. Every identifier passes through the shared
 * formatter, and transactions are grouped by type value and currency.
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

import com.branerix.igf.core.util.StringUtil;
import com.dravodor.accounting.domain.payment.FinancePayment;
import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.text.TextFactory;
import com.dravodor.serverbase.mapper.StringMapper;

public class CreditTransferDataMapper extends PaymentTransferDataMapper {


  public CreditTransferDataMapper(Iso20022ChFieldFormatter formatter) {
    super(formatter);
  }

  @Override
  protected TransactionType getTransactionType(FinancePayment payment) {
    // A new resolver is made on each call, so the type depends only on the payment passed in.
    return new TransactionTypeResolver().resolveCredit(payment);
  }

  @Override
  protected PartyData getPartyData(TransactionType transactionType, FinancePayment payment) {
    // TYPE_1 carries only a name and TYPE_6 a hybrid address; every other type falls through to a
    // structured address.
    if(transactionType.equals(TransactionType.TYPE_1)) {
      return PartyData.builder().withName(getPartyName(payment)).build();
    } else if(transactionType.equals(TransactionType.TYPE_6)) {
      return PartyData.builder().withName(getPartyName(payment))
              .withPostalAddress(new PostalAddressFactory(formatter)
                  .createHybridAddress(payment.getPostalAddress())).build();
    } else {
      return PartyData.builder().withName(getPartyName(payment))
              .withPostalAddress(new PostalAddressFactory(formatter)
                  .createStructuredAddress(payment.getPostalAddress())).build();
    }
  }

  @Override
  protected PartyAgent getPartyAgent(TransactionType transactionType, FinancePayment payment,
                                   FinancePaymentSession session) {
    // The switch covers TYPE_1, TYPE_21, TYPE_3, TYPE_4 and TYPE_6. Any other type that
    // resolveCredit can return throws IllegalArgumentException here unless a case is added for it.
    switch (transactionType) {
      case TYPE_1:
        return null;
      case TYPE_21:
        return null;
      case TYPE_3:
        return getPartyAgentType3(payment);
      case TYPE_4:
        return getPartyAgentType4(payment, session);
      case TYPE_6:
        return getPartyAgentType6(payment);
      default:
        throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(transactionType));
    }
  }

  /**
   * The sorting code wins over the BIC when both are set. The result is null when both are
   * null-strings by StringMapper.
   */
  private PartyAgent getPartyAgentType3(FinancePayment payment) {
    if(!StringMapper.isNullString(payment.getBankSortingCode())) {
      return PartyAgent.builder().withBankSortingCode(formatter.formatBankSortingCode(payment.getBankSortingCode())).build();
    } else if(!StringMapper.isNullString(payment.getSwift())) {
      return PartyAgent.builder().withBic(formatter.formatSwift(payment.getSwift())).build();
    }
    return null;
  }

  /**
   * The order is the reverse of type 3, with the BIC first. Only the sorting-code fallback also
   * carries the bank's name and postal address, which are resolved with the session.
   */
  private PartyAgent getPartyAgentType4(FinancePayment payment, FinancePaymentSession session) {
    if(!StringMapper.isNullString(payment.getSwift())) {
      return PartyAgent.builder().withBic(formatter.formatSwift(payment.getSwift())).build();
    } else if(!StringMapper.isNullString(payment.getBankSortingCode())) {
      return PartyAgent.builder().withBankSortingCode(formatter.formatBankSortingCode(payment.getBankSortingCode()))
              .withName(getBankName(payment)).withPostalAddress(getBankPostalAddress(payment, session)).build();
    }
    return null;
  }

  /**
   * Only a BIC is accepted; a payment with just a sorting code gets no agent.
   */
  private PartyAgent getPartyAgentType6(FinancePayment payment) {
    if(!StringMapper.isNullString(payment.getSwift())) {
      return PartyAgent.builder().withBic(formatter.formatSwift(payment.getSwift())).build();
    }
    return null;
  }

  @Override
  protected TransactionType.LocalInstrument getLocalInstrument(TransactionType transactionType, FinancePayment payment) {
    // Only TYPE_1 and TYPE_21 get a local instrument; every other type yields null.
    switch (transactionType) {
      case TYPE_1:
        return TransactionType.LocalInstrument.CH01;
      case TYPE_21:
        return TransactionType.LocalInstrument.CH02;
      default:
        return null;
    }
  }

  @Override
  protected PartyData getCompanyPartyData(FinancePaymentSession session) throws BusinessDomainException {
    PartyData.Builder builder = PartyData.builder().withName(getCompanyName(session));
    // The address is added only when ReferenceReceiverBACS is non-empty by StringUtil, a different
    // check from the StringMapper null-string tests used elsewhere. That value itself is not
    // copied into the party.
    if(StringUtil.isNotEmpty(session.getIBankAccount().getReferenceReceiverBACS())) {
      builder.withPostalAddress(createCompanyPostalAddress(session));
    }
    return builder.build();
  }

  @Override
  protected PartyAccount getCompanyPartyAccount(FinancePaymentSession session) {
    // An IBAN held in OtherReference is preferred; otherwise the plain account number goes into
    // the Other field.
    if(!StringMapper.isNullString(session.getIBankAccount().getOtherReference())) {
      return PartyAccount.builder().withIban(formatter.formatIban(session.getIBankAccount().getOtherReference()))
          .build();
    }
    return PartyAccount.builder().withOther(formatter.formatBankAccountNumber(session.getIBankAccount().getBankAccountNumber()))
        .build();
  }

  @Override
  protected PartyAgent getCompanyPartyAgent(FinancePaymentSession session, TransactionType transactionType) {
    // TYPE_6 prefers the BIC over the sorting code, while all other types prefer the sorting code,
    // the same split as the counterparty agents of types 6 and 3. Both branches return null when
    // neither value is set.
    if(transactionType.equals(TransactionType.TYPE_6)) {
      if(!StringMapper.isNullString(session.getIBankAccount().getSwift())) {
        return PartyAgent.builder().withBic(formatter.formatSwift(session.getIBankAccount().getSwift())).build();
      } else if(!StringMapper.isNullString(session.getIBankAccount().getBankSortingCode())) {
        return PartyAgent.builder().withBankSortingCode(formatter.formatBankSortingCode(session.getIBankAccount().getBankSortingCode())).build();
      }
      return null;
    } else {
      if(!StringMapper.isNullString(session.getIBankAccount().getBankSortingCode())) {
        return PartyAgent.builder().withBankSortingCode(formatter.formatBankSortingCode(session.getIBankAccount().getBankSortingCode())).build();
      } else if(!StringMapper.isNullString(session.getIBankAccount().getSwift())) {
        return PartyAgent.builder().withBic(formatter.formatSwift(session.getIBankAccount().getSwift())).build();
      }
      return null;
    }
  }

  @Override
  protected String[] getPaymentInfoGroupByValues(PaymentInfoData paymentInfoData) {
    // The array is empty, so this mapper adds no values for grouping payment info.
    return new String[]{};
  }

  @Override
  protected String getTransactionInfoGroupByKey(TransactionInfoData transactionInfoData) {
    // For a type whose value() is v and currency CHF the key is "v/CHF", so transactions of one
    // type and currency share a group.
    return transactionInfoData.getTransactionType().value() + "/" + transactionInfoData.getCurrencyCode();
  }

  @Override
  protected ChargeBearerType getChargeBearer(FinancePayment payment) {
    // A missing personal account or arrangement type yields null, as does any arrangement value
    // other than the three listed, which falls out of the switch.
    if(payment.getPersonalAccount() != null && payment.getPersonalAccount().getExpenseArrangementType() != null) {
      switch (payment.getPersonalAccount().getExpenseArrangementType()) {
        case BOTH:
          return ChargeBearerType.SHAR;
        case RECEIVER:
          return ChargeBearerType.BEN;
        case SENDER:
          return ChargeBearerType.OUR;
      }
    } 
      return null;
  }
}
