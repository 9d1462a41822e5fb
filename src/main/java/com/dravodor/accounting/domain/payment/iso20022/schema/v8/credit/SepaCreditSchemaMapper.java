/*
 * Maps a SepaData object into the pain.001.001.08 credit transfer model. toSchema fills the group
 * header, then adds one PaymentInstruction22 per payment info, and each instruction holds one
 * CreditTransferTransaction26 per transaction. Debtor, creditor and initiating party all pass
 * through getPartyIdentification43, which hands addresses to the injected PostalAddressStrategy,
 * so the address layout depends on the strategy the caller supplies. Optional elements such as
 * agent BICs, the ultimate creditor and the remittance text are set only when
 * StringMapper.isNullString returns false for their source strings.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v8.credit;

import com.dravodor.accounting.domain.payment.export.xml.util.PaymentDataUtils;
import com.dravodor.framework.domain.payment.sepa.base.DateAdapter;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.framework.domain.payment.sepa.data.PartyData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;
import com.dravodor.framework.domain.payment.sepa.data.SepaHeaderData;
import com.dravodor.framework.domain.payment.sepa.data.TransactionInfoData;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategy;
import com.dravodor.serverbase.mapper.StringMapper;

import iso.sepa.version8.credit.AccountIdentification4Choice;
import iso.sepa.version8.credit.ActiveOrHistoricCurrencyAndAmount;
import iso.sepa.version8.credit.AmountType4Choice;
import iso.sepa.version8.credit.BranchAndFinancialInstitutionIdentification5;
import iso.sepa.version8.credit.CashAccount24;
import iso.sepa.version8.credit.ChargeBearerType1Code;
import iso.sepa.version8.credit.CreditTransferTransaction26;
import iso.sepa.version8.credit.CustomerCreditTransferInitiationV08;
import iso.sepa.version8.credit.DateAndDateTimeChoice;
import iso.sepa.version8.credit.FinancialInstitutionIdentification8;
import iso.sepa.version8.credit.GroupHeader48;
import iso.sepa.version8.credit.PartyIdentification43;
import iso.sepa.version8.credit.PaymentIdentification1;
import iso.sepa.version8.credit.PaymentInstruction22;
import iso.sepa.version8.credit.PaymentMethod3Code;
import iso.sepa.version8.credit.PaymentTypeInformation19;
import iso.sepa.version8.credit.PostalAddress6;
import iso.sepa.version8.credit.RemittanceInformation11;
import iso.sepa.version8.credit.ServiceLevel8Choice;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Class for creating a CustomerCreditTransferInitiationV08 object from a sepa data object.
 */
public class SepaCreditSchemaMapper {

  private final PostalAddressStrategy<PostalAddress6> postalAddressStrategy;

  /**
   * This instance uses the strategy for every party address it maps.
   */
  public SepaCreditSchemaMapper(final PostalAddressStrategy<PostalAddress6> postalAddressStrategy) {
    this.postalAddressStrategy = postalAddressStrategy;
  }

  public CustomerCreditTransferInitiationV08 toSchema(SepaData sepaData) {
    CustomerCreditTransferInitiationV08 noun = new CustomerCreditTransferInitiationV08();

    // The header totals are copied from SepaHeaderData and are not recomputed here from the
    // payment infos below.
    noun.setGrpHdr(mapHeader(sepaData.getHeader()));
    // Payment infos are added in source order. An empty list yields a document with a header and
    // no PmtInf.
    for (PaymentInfoData paymentInfoData : sepaData.getPaymentInfos()) {
      noun.getPmtInf().add(mapPaymentInformation(paymentInfoData));
    }
    return noun;
  }

  private PaymentInstruction22 mapPaymentInformation(PaymentInfoData paymentInfoData) {
    PaymentInstruction22 info = new PaymentInstruction22();
    info.setPmtInfId(paymentInfoData.getPaymentInfoID());
    // Every instruction is a credit transfer (TRF). The method is fixed here and not taken from
    // the input.
    info.setPmtMtd(PaymentMethod3Code.TRF);
    // Only the date part of the execution date is kept; see toDateAndDateTimeChoice.
    info.setReqdExctnDt(toDateAndDateTimeChoice(paymentInfoData.getRequestedExecutionDate()));
    info.setCtrlSum(paymentInfoData.getControlSum());
    // The schema holds the count as text, so 3 becomes "3".
    info.setNbOfTxs(String.valueOf(paymentInfoData.getNumberOfTransactions()));
    // Batch booking is always requested.
    info.setBtchBookg(true);
    info.setPmtTpInf(mapPaymentTypeInformation(paymentInfoData));
    // A null PartyData gives a null debtor. Otherwise the debtor's name and any address are
    // mapped.
    PartyIdentification43 debtor = getPartyIdentification43(paymentInfoData.getPartyData()); //TODO: is the situation with PstlAdr being null handle correctly?
    info.setDbtr(debtor);
    info.setDbtrAcct(getCashAccount24(paymentInfoData.getCompanyIban())); //TODO: is the situation with ID being null handle correctly?
    // The debtor agent is left out when there is no company BIC.
    if (!StringMapper.isNullString(paymentInfoData.getCompanyBic())) {
      info.setDbtrAgt(getFinancialInstitution(paymentInfoData.getCompanyBic()));
    }

    // Transactions keep their source order.
    for (TransactionInfoData paymentData : paymentInfoData.getTransactions()) {
      info.getCdtTrfTxInf().add(getTxInfo(paymentData));
    }

    return info;
  }

  private PaymentTypeInformation19 mapPaymentTypeInformation(final PaymentInfoData paymentInfoData) {
    ServiceLevel8Choice level = new ServiceLevel8Choice();
    // The code comes from the payment info's service level type, and getCode is called on that
    // type directly.
    level.setCd(paymentInfoData.getServiceLevelType().getCode());
    PaymentTypeInformation19 result = new PaymentTypeInformation19();
    result.setSvcLvl(level);
    return result;
  }

  private CreditTransferTransaction26 getTxInfo(TransactionInfoData paymentData) {
    CreditTransferTransaction26 tx = new CreditTransferTransaction26();
    PaymentIdentification1 pi = new PaymentIdentification1();
    // The end-to-end and instruction IDs are copied unchanged.
    pi.setEndToEndId(paymentData.getPaymentEndToEndID());
    pi.setInstrId(paymentData.getPaymentInstrID());
    tx.setPmtId(pi);
    // The amount and the currency go together into InstdAmt, for example 12.50 with currency EUR.
    tx.setAmt(toAmountType4Choice(paymentData.getAmount(), paymentData.getCurrencyCode()));
    // The charge bearer is always SLEV, whatever the transaction data says.
    tx.setChrgBr(ChargeBearerType1Code.SLEV);
    // The creditor agent is set only when the transaction has a BIC.
    if (!StringMapper.isNullString(paymentData.getBic())) {
      tx.setCdtrAgt(getFinancialInstitution(paymentData.getBic()));
    }

    PartyIdentification43 creditor = getPartyIdentification43(paymentData.getPartyData()); //TODO: is the situation with PstlAdr being null handle correctly?
    tx.setCdtr(creditor);
    tx.setCdtrAcct(getCashAccount24(paymentData.getIban())); //TODO: is the situation with ID being null handle correctly?

    // A deviating account owner is sent as the ultimate creditor, carrying only a name.
    if (!StringMapper.isNullString(paymentData.getDeviatingOwner())) {
      PartyIdentification43 deviatingOwner = new PartyIdentification43();
      deviatingOwner.setNm(paymentData.getDeviatingOwner());
      tx.setUltmtCdtr(deviatingOwner);
    }

    // The remittance text goes in as a single unstructured line.
    if (!StringMapper.isNullString(paymentData.getUnstructuredRemittanceInfoID())) {
      RemittanceInformation11 ri = new RemittanceInformation11();
      ri.getUstrd().add(paymentData.getUnstructuredRemittanceInfoID());
      tx.setRmtInf(ri);
    }
    return tx;
  }

  /**
   * Both debtor and creditor agents use this, and only the BIC is set.
   */
  private BranchAndFinancialInstitutionIdentification5 getFinancialInstitution(final String bic) {
    BranchAndFinancialInstitutionIdentification5 inst = new BranchAndFinancialInstitutionIdentification5();
    FinancialInstitutionIdentification8 instID = new FinancialInstitutionIdentification8();
    instID.setBICFI(bic);
    inst.setFinInstnId(instID);
    return inst;
  }

  /**
   * The account is identified by IBAN alone, and the value is passed through as given.
   */
  private CashAccount24 getCashAccount24(String iban) {
    CashAccount24 account = new CashAccount24();
    AccountIdentification4Choice id = new AccountIdentification4Choice();
    id.setIBAN(iban);
    account.setId(id);
    return account;
  }

  private GroupHeader48 mapHeader(final SepaHeaderData header) {
    GroupHeader48 result = new GroupHeader48();
    // DateAdapter turns the creation time into a calendar that keeps both date and time
    // (YYYYMMDDHHmmSS).
    result.setCreDtTm(new DateAdapter().getCalendarInYYYYMMDDHHmmSS(header.getCreationDateTime()));
    // The initiating party is mapped the same way as debtor and creditor, including its address.
    PartyIdentification43 company = getPartyIdentification43(header.getInitiatingParty());
    result.setInitgPty(company);
    result.setMsgId(header.getMessageID());
    // The count is written as text, so 12 becomes "12".
    result.setNbOfTxs(Integer.toString(header.getNumberOfTransactions()));
    result.setCtrlSum(header.getControlSum());
    return result;
  }

  private AmountType4Choice toAmountType4Choice(final BigDecimal amount, final String currencyCode) {
    AmountType4Choice result = new AmountType4Choice();
    result.setInstdAmt(toActiveOrHistoricAmountType(amount, currencyCode));
    return result;
  }

  private ActiveOrHistoricCurrencyAndAmount toActiveOrHistoricAmountType(final BigDecimal amount, final String currencyCode) {
    ActiveOrHistoricCurrencyAndAmount result = new ActiveOrHistoricCurrencyAndAmount();
    result.setCcy(currencyCode);
    result.setValue(amount);
    return result;
  }

  /**
   * Unlike the header time, the execution date is reduced to YYYYMMDD.
   */
  private DateAndDateTimeChoice toDateAndDateTimeChoice(final Date date) {
    DateAndDateTimeChoice result = new DateAndDateTimeChoice();
    result.setDt(new DateAdapter().getCalendarInYYYYMMDD(date));
    return result;
  }

  /**
   * A null input returns null, which leaves the caller's party element unset.
   */
  private PartyIdentification43 getPartyIdentification43(PartyData partyData) {
    if (partyData == null) {
      return null;
    }
    PartyIdentification43 pi = new PartyIdentification43();
    pi.setNm(partyData.getName());
    // PaymentDataUtils selects the party's location. If that location is null, PstlAdr stays null.
    pi.setPstlAdr(mapPostalAddress(PaymentDataUtils.getAddress(partyData)));
    return pi;
  }

  private PostalAddress6 mapPostalAddress(final LocationData location) {
    if(location == null) {
      return null;
    }
    // The strategy returns a builder for the location, and build creates the PostalAddress6.
    return postalAddressStrategy.getAddress(location).build();
  }
}
