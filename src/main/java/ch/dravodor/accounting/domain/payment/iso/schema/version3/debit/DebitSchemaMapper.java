/*
 * Builds the JAXB object tree of a customer direct-debit initiation from the application's
 * transfer data, with each small private method creating and filling one schema type. toSchema
 * maps the group header, then each payment instruction. Each instruction maps its creditor side
 * (party, account, agent, scheme id) and then appends its debtor transactions in input order. The
 * two static maps turn the transaction type into proprietary code strings. The class has no
 * mutable fields, and each call returns a fresh tree.
 */
package ch.dravodor.accounting.domain.payment.iso.schema.version3.debit;

import ch.iso.version3.debit.AccountIdentification4Choice;
import ch.iso.version3.debit.ActiveOrHistoricCurrencyAndAmount;
import ch.iso.version3.debit.BranchAndFinancialInstitutionIdentification4;
import ch.iso.version3.debit.CashAccount16;
import ch.iso.version3.debit.ClearingSystemMemberIdentification2;
import ch.iso.version3.debit.CreditorReferenceInformation2;
import ch.iso.version3.debit.CreditorReferenceType1Choice;
import ch.iso.version3.debit.CreditorReferenceType2;
import ch.iso.version3.debit.CustomerDirectDebitInitiationV02;
import ch.iso.version3.debit.DirectDebitTransactionInformation9;
import ch.iso.version3.debit.FinancialInstitutionIdentification7;
import ch.iso.version3.debit.GenericAccountIdentification1;
import ch.iso.version3.debit.GenericFinancialIdentification1;
import ch.iso.version3.debit.GenericOrganisationIdentification1;
import ch.iso.version3.debit.GenericPersonIdentification1;
import ch.iso.version3.debit.GroupHeader39;
import ch.iso.version3.debit.LocalInstrument2Choice;
import ch.iso.version3.debit.OrganisationIdentification4;
import ch.iso.version3.debit.Party6Choice;
import ch.iso.version3.debit.PartyIdentification32;
import ch.iso.version3.debit.PaymentIdentification1;
import ch.iso.version3.debit.PaymentInstructionInformation4;
import ch.iso.version3.debit.PaymentMethod2Code;
import ch.iso.version3.debit.PaymentTypeInformation20;
import ch.iso.version3.debit.PersonIdentification5;
import ch.iso.version3.debit.PersonIdentificationSchemeName1Choice;
import ch.iso.version3.debit.PostalAddress6;
import ch.iso.version3.debit.RemittanceInformation5;
import ch.iso.version3.debit.ServiceLevel8Choice;
import ch.iso.version3.debit.StructuredRemittanceInformation7;
import ch.dravodor.accounting.domain.payment.iso.data.GroupHeaderData;
import ch.dravodor.accounting.domain.payment.iso.data.PartyAccount;
import ch.dravodor.accounting.domain.payment.iso.data.PartyAgent;
import ch.dravodor.accounting.domain.payment.iso.data.PartyData;
import ch.dravodor.accounting.domain.payment.iso.data.PaymentInfoData;
import ch.dravodor.accounting.domain.payment.iso.data.PaymentTransferData;
import ch.dravodor.accounting.domain.payment.iso.data.PostalAddress;
import ch.dravodor.accounting.domain.payment.iso.data.RemittanceInformation;
import ch.dravodor.accounting.domain.payment.iso.data.TransactionInfoData;
import ch.dravodor.accounting.domain.payment.iso.data.TransactionType;

import com.dravodor.framework.domain.payment.sepa.base.DateAdapter;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.Map;

public class DebitSchemaMapper {

  /**
   * Map.of makes this immutable, and only TYPE_DD and TYPE_TA have entries. Any other type yields
   * null and leaves the code unset, while a null type makes get throw NullPointerException.
   */
  private static final Map<TransactionType, String> SERVICE_LEVEL_MAP = Map.of(
    TransactionType.TYPE_DD, "CHDD",
    TransactionType.TYPE_TA, "CHTA"
  );

  /**
   * Differs from the service level for TYPE_TA: TYPE_TA gives service level CHTA but scheme name
   * CHLS, while TYPE_DD gives CHDD for both.
   */
  private static final Map<TransactionType, String> SCHEME_NAME_MAP = Map.of(
    TransactionType.TYPE_DD, "CHDD",
    TransactionType.TYPE_TA, "CHLS"
  );

  /**
   * The header is set before the instructions are appended, and the instructions keep the order of
   * getPaymentInfos, which must not be null or the for-each throws.
   */
  public CustomerDirectDebitInitiationV02 toSchema(
      PaymentTransferData transferData) {

    CustomerDirectDebitInitiationV02 noun =
        new CustomerDirectDebitInitiationV02();

    noun.setGrpHdr(mapGroupHeader(transferData.getHeader()));

    for (PaymentInfoData paymentInfoData : transferData.getPaymentInfos()) {
      noun.getPmtInf()
          .add(mapPaymentInformation(paymentInfoData));

    }

    return noun;

  }

  private GroupHeader39 mapGroupHeader(GroupHeaderData headerData) {

    GroupHeader39 header = new GroupHeader39();

    header.setMsgId(headerData.getMessageID());
    // A new DateAdapter per call converts the creation timestamp into the schema calendar value,
    // while collection dates use its date-only variant.
    header.setCreDtTm(
        new DateAdapter()
            .getCalendarInYYYYMMDDHHmmSS(headerData.getCreationDateTime())
    );
    // The count is written as a decimal string, so 3 becomes "3". Neither it nor the control sum
    // is recomputed from the instructions, so the header data must already match them.
    header.setNbOfTxs(Integer.toString(headerData.getNumberOfTransactions()));
    header.setInitgPty(mapInitiatingParty(headerData.getInitiatingParty()));
    header.setCtrlSum(headerData.getControlSum());

    return header;
  }

  /**
   * Unlike mapPartyIdentification, this also sets an Id: the unique id is nested as Party6Choice,
   * then OrganisationIdentification4, then the generic Othr id built by the next three methods.
   */
  private PartyIdentification32 mapInitiatingParty(PartyData partyData) {

    PartyIdentification32 id = new PartyIdentification32();

    id.setNm(partyData.getName());
    id.setId(mapPartyInitiatingId(partyData.getUniqueId()));
    id.setPstlAdr(mapPostalAddress(partyData.getPostalAddress()));

    return id;

  }

  private Party6Choice mapPartyInitiatingId(String uniqueId) {

    var id = new Party6Choice();
    id.setOrgId(mapOrganisationIdentification(uniqueId));

    return id;
  }

  private OrganisationIdentification4 mapOrganisationIdentification(
      String uniqueId) {

    var id = new OrganisationIdentification4();
    id.setOthr(mapOtherOrganisationIdentification(uniqueId));

    return id;
  }

  private GenericOrganisationIdentification1 mapOtherOrganisationIdentification(
      String uniqueId) {

    var id = new GenericOrganisationIdentification1();
    id.setId(uniqueId);

    return id;
  }

  private PaymentInstructionInformation4 mapPaymentInformation(
      PaymentInfoData paymentInfo) {

    var info = new PaymentInstructionInformation4();

    info.setPmtInfId(paymentInfo.getPaymentInfoID());
    // Every instruction is a direct debit, and the requested execution date becomes the date-only
    // collection date.
    info.setPmtMtd(PaymentMethod2Code.DD);
    info.setReqdColltnDt(
        new DateAdapter()
            .getCalendarInYYYYMMDD(
                paymentInfo.getRequestedExecutionDate()));
    info.setPmtTpInf(mapPaymentTypeInformation(paymentInfo));
    // The instruction's own party, account and agent form the creditor side. The same helpers map
    // each transaction's debtor.
    info.setCdtr(mapPartyIdentification(paymentInfo.getPartyData()));
    info.setCdtrAcct(mapPartyAccount(paymentInfo.getPartyAccount()));
    info.setCdtrAgt(mapPartyAgent(paymentInfo.getPartyAgent()));
    info.setCdtrSchmeId(mapCreditorSchemeIdentification(paymentInfo));

    // Transactions are appended in getTransactionInfos order.
    for (TransactionInfoData transactionInfoData : paymentInfo
        .getTransactionInfos()) {

      DirectDebitTransactionInformation9 transactionInfo =
          mapTransactionInformation(transactionInfoData);

      info.getDrctDbtTxInf().add(transactionInfo);
    }

    return info;

  }

  private PartyIdentification32 mapCreditorSchemeIdentification(
      PaymentInfoData paymentInfo) {

    var id = new PartyIdentification32();
    id.setId(mapCreditorSchemeParty(paymentInfo));

    return id;
  }

  private Party6Choice mapCreditorSchemeParty(PaymentInfoData paymentInfo) {

    var id = new Party6Choice();
    id.setPrvtId(mapCreditorSchemePrivateIdentfication(paymentInfo));

    return id;
  }

  /**
   * Builds a private identification whose generic id is the instruction party's unique id, and
   * whose scheme name comes from SCHEME_NAME_MAP. An unmapped type leaves that code null.
   */
  private PersonIdentification5 mapCreditorSchemePrivateIdentfication(
      PaymentInfoData paymentInfo) {

    var schemeName = new PersonIdentificationSchemeName1Choice();
    schemeName.setPrtry(SCHEME_NAME_MAP.get(paymentInfo.getTransactionType()));

    var pid = new GenericPersonIdentification1();
    pid.setSchmeNm(schemeName);
    pid.setId(paymentInfo.getPartyData().getUniqueId());

    var id = new PersonIdentification5();
    id.setOthr(pid);

    return id;
  }

  /**
   * Serves both creditor and debtor accounts, and only the Id choice is filled.
   */
  private CashAccount16 mapPartyAccount(PartyAccount partyAccount) {

    var account = new CashAccount16();
    account.setId(mapCreditorAccountIdentification(partyAccount));

    return account;
  }

  private PaymentTypeInformation20 mapPaymentTypeInformation(
      PaymentInfoData paymentInfo) {

    var paymentTypeInfo = new PaymentTypeInformation20();
    // mapLocalInstrument calls schemaValue on the instrument, so it must not be null.
    paymentTypeInfo.setLclInstrm(
        mapLocalInstrument(paymentInfo.getLocalInstrument()));
    paymentTypeInfo.setSvcLvl(mapServiceLevel(paymentInfo.getTransactionType()));

    return paymentTypeInfo;
  }

  private ServiceLevel8Choice mapServiceLevel(TransactionType transactionType) {

    ServiceLevel8Choice serviceLevel = new ServiceLevel8Choice();
    serviceLevel.setPrtry(SERVICE_LEVEL_MAP.get(transactionType));

    return serviceLevel;
  }

  /**
   * Sets name and address but no Id, for creditors and debtors alike. A null address leaves
   * PstlAdr unset.
   */
  private PartyIdentification32 mapPartyIdentification(PartyData partyData) {

    var party = new PartyIdentification32();

    party.setNm(partyData.getName());
    party.setPstlAdr(mapPostalAddress(partyData.getPostalAddress()));

    return party;
  }

  private FinancialInstitutionIdentification7 mapFinancialInstituationId(
      PartyAgent agent) {

    var id = new FinancialInstitutionIdentification7();
    // The clearing-system member id is always created, holding the sorting code as given. Othr is
    // added only when StringMapper.isNullString does not flag getOther.
    id.setClrSysMmbId(mapClearingSystemMemberIdentification(
        agent.getBankSortingCode()));

    if (!StringMapper.isNullString(agent.getOther())) {
      var other = new GenericFinancialIdentification1();
      other.setId(agent.getOther());
      id.setOthr(other);
    }

    return id;
  }

  private BranchAndFinancialInstitutionIdentification4 mapPartyAgent(
      PartyAgent agent) {

    BranchAndFinancialInstitutionIdentification4 result =
        new BranchAndFinancialInstitutionIdentification4();

    result.setFinInstnId(mapFinancialInstituationId(agent));

    return result;
  }

  private ClearingSystemMemberIdentification2 mapClearingSystemMemberIdentification(
      String bankSortingCode) {

    var memberId = new ClearingSystemMemberIdentification2();

    memberId.setMmbId(bankSortingCode);

    return memberId;
  }

  /**
   * Maps one debtor transaction: amount, party, agent, account, payment ids and optional
   * remittance information.
   */
  private DirectDebitTransactionInformation9 mapTransactionInformation(
      TransactionInfoData transInfoData) {

    var info = new DirectDebitTransactionInformation9();

    info.setInstdAmt(mapAmount(transInfoData));
    info.setDbtr(mapPartyIdentification(transInfoData.getPartyData()));
    info.setDbtrAgt(mapPartyAgent(transInfoData.getPartyAgent()));
    info.setDbtrAcct(mapPartyAccount(transInfoData.getPartyAccount()));
    info.setPmtId(mapPaymentIdentification1(transInfoData));
    info.setRmtInf(mapRemittanceInformation(transInfoData.getRemittanceInformation()));

    return info;
  }

  /**
   * Null remittance data returns null, leaving RmtInf unset. getReferenceType must be non-null
   * because equals is called on it.
   */
  private RemittanceInformation5 mapRemittanceInformation(
      RemittanceInformation remInfoData) {

    if (remInfoData == null) {
      return null;

    }

    var remInfo = new RemittanceInformation5();

    // An unstructured reference fills Ustrd alone. Any other type gives a structured reference
    // plus the note as Ustrd when present, so a structured reference with a note fills both Strd
    // and Ustrd, and without a note only Strd.
    if (remInfoData.getReferenceType().equals(TransactionType.ReferenceType.UNSTRUCTURED)) {
      remInfo.setUstrd(remInfoData.getReference());

    } else {
      remInfo.setStrd(mapStructuredRemittanceInformation(remInfoData));

      remInfoData.getNote()
          .ifPresent(remInfo::setUstrd);

    }

    return remInfo;
  }

  private StructuredRemittanceInformation7 mapStructuredRemittanceInformation(
      RemittanceInformation remInfoData) {
    var refTypeChoice = new CreditorReferenceType1Choice();
    // The reference type's value() becomes the proprietary reference type code.
    refTypeChoice.setPrtry(remInfoData.getReferenceType().value());

    var refType = new CreditorReferenceType2();
    refType.setCdOrPrtry(refTypeChoice);

    var refInfo = new CreditorReferenceInformation2();
    refInfo.setTp(refType);
    refInfo.setRef(remInfoData.getReference());

    var structuredInfo = new StructuredRemittanceInformation7();
    structuredInfo.setCdtrRefInf(refInfo);

    return structuredInfo;
  }

  private PaymentIdentification1 mapPaymentIdentification1(
      TransactionInfoData transInfoData) {

    // Both ids are copied unchanged from the transaction data.
    PaymentIdentification1 id = new PaymentIdentification1();

    id.setInstrId(transInfoData.getPaymentId());
    id.setEndToEndId(transInfoData.getEndToEndId());

    return id;
  }

  /**
   * Serves debtor accounts too. IBAN and Othr are each set independently when present, so if
   * neither is present the choice stays empty.
   */
  private AccountIdentification4Choice mapCreditorAccountIdentification(
      PartyAccount partyAccount) {
    var accountId = new AccountIdentification4Choice();

    if (!StringMapper.isNullString(partyAccount.getIban())) {
      accountId.setIBAN(partyAccount.getIban());
    }

    if (!StringMapper.isNullString(partyAccount.getOther())) {
      accountId.setOthr(mapAccountOther(partyAccount.getOther()));
    }

    return accountId;
  }

  /**
   * Returns null for an absent value, so it can also be called without a caller-side check.
   */
  private GenericAccountIdentification1 mapAccountOther(String other) {

    if (StringMapper.isNullString(other)) {
      return null;
    }

    var otherId = new GenericAccountIdentification1();
    otherId.setId(other);

    return otherId;
  }

  /**
   * A null address returns null. Country is set in either branch. A non-empty address-line list
   * wins over the structured fields: lines [A, B] with town X give two AdrLine entries and no
   * TwnNm.
   */
  private PostalAddress6 mapPostalAddress(PostalAddress address) {

    if (address == null) {
      return null;
    }

    var postalAddress = new PostalAddress6();

    if (!StringMapper.isNullString(address.getCountry())) {
      postalAddress.setCtry(address.getCountry());
    }

    if (address.getAddressLines() != null &&
        !address.getAddressLines().isEmpty()) {

      for (String addressLine : address.getAddressLines()) {
        postalAddress.getAdrLine().add(addressLine);
      }

    } else {

      // Street, post code and town are used only when there are no address lines, and each only
      // when present.
      if (!StringMapper.isNullString(address.getStreet())) {
        postalAddress.setStrtNm(address.getStreet());
      }

      if (!StringMapper.isNullString(address.getPostCode())) {
        postalAddress.setPstCd(address.getPostCode());
      }

      if (!StringMapper.isNullString(address.getTown())) {
        postalAddress.setTwnNm(address.getTown());
      }

    }

    return postalAddress;
  }

  /**
   * Value and currency are copied as given, with no rounding or currency check here.
   */
  private ActiveOrHistoricCurrencyAndAmount mapAmount(
      TransactionInfoData transInfoData) {

    var amount = new ActiveOrHistoricCurrencyAndAmount();

    amount.setValue(transInfoData.getAmount());
    amount.setCcy(transInfoData.getCurrencyCode());

    return amount;
  }

  private LocalInstrument2Choice mapLocalInstrument(
      TransactionType.LocalInstrument localInstrument) {

    LocalInstrument2Choice localInstrumentInfo = new LocalInstrument2Choice();

    localInstrumentInfo.setPrtry(localInstrument.schemaValue());

    return localInstrumentInfo;
  }

}
