/*
 * Builds the Swiss version 3 credit transfer initiation object tree from the domain payment data,
 * ready for XML marshalling. `toSchema` maps the group header, then each payment info block, and
 * within each block each transaction. Small helpers fill the nested party, account, agent,
 * address, remittance and amount parts, and many of them return null when their input is absent or
 * empty, so the optional element stays unset. The mapper keeps no mutable state, only one
 * constant, so a single instance can map any number of transfers.
 */
package ch.dravodor.accounting.domain.payment.iso.schema.version3.credit;

import ch.sepa.version3.credit.AccountIdentification4ChoiceCH;
import ch.sepa.version3.credit.ActiveOrHistoricCurrencyAndAmount;
import ch.sepa.version3.credit.AmountType3Choice;
import ch.sepa.version3.credit.BranchAndFinancialInstitutionIdentification4CH;
import ch.sepa.version3.credit.BranchAndFinancialInstitutionIdentification4CHBicOrClrId;
import ch.sepa.version3.credit.CashAccount16CHId;
import ch.sepa.version3.credit.CashAccount16CHIdTpCcy;
import ch.sepa.version3.credit.ChargeBearerType1Code;
import ch.sepa.version3.credit.ClearingSystemIdentification2Choice;
import ch.sepa.version3.credit.ClearingSystemMemberIdentification2;
import ch.sepa.version3.credit.CreditTransferTransactionInformation10CH;
import ch.sepa.version3.credit.CreditorReferenceInformation2;
import ch.sepa.version3.credit.CreditorReferenceType1Choice;
import ch.sepa.version3.credit.CreditorReferenceType2;
import ch.sepa.version3.credit.CustomerCreditTransferInitiationV03CH;
import ch.sepa.version3.credit.DocumentType3Code;
import ch.sepa.version3.credit.FinancialInstitutionIdentification7CH;
import ch.sepa.version3.credit.FinancialInstitutionIdentification7CHBicOrClrId;
import ch.sepa.version3.credit.GenericAccountIdentification1CH;
import ch.sepa.version3.credit.GenericFinancialIdentification1CH;
import ch.sepa.version3.credit.GroupHeader32CH;
import ch.sepa.version3.credit.InstructionForCreditorAgent1;
import ch.sepa.version3.credit.LocalInstrument2Choice;
import ch.sepa.version3.credit.PartyIdentification32CH;
import ch.sepa.version3.credit.PartyIdentification32CHName;
import ch.sepa.version3.credit.PartyIdentification32CHNameAndId;
import ch.sepa.version3.credit.PaymentIdentification1;
import ch.sepa.version3.credit.PaymentInstructionInformation3CH;
import ch.sepa.version3.credit.PaymentMethod3Code;
import ch.sepa.version3.credit.PaymentTypeInformation19CH;
import ch.sepa.version3.credit.PostalAddress6CH;
import ch.sepa.version3.credit.RemittanceInformation5CH;
import ch.sepa.version3.credit.StructuredRemittanceInformation7;
import ch.dravodor.accounting.domain.payment.iso.data.ChargeBearerType;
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

import com.branerix.igf.core.util.StringUtil;
import com.dravodor.base.text.TextFactory;
import com.dravodor.framework.domain.payment.sepa.base.DateAdapter;
import com.dravodor.serverbase.mapper.StringMapper;

public class CreditSchemaMapper {

  /**
   * Clearing system code paired with every bank sorting code, for both debtor and creditor agents.
   */
  private static final String CLEARING_SYSTEM_IDENTIFICATION_CODE = "CHBCC";

  /**
   * Payment info blocks are appended in the order the transfer data lists them. Header counts and
   * sums are copied as given and are not recomputed from the blocks.
   */
  public CustomerCreditTransferInitiationV03CH toSchema(PaymentTransferData transferData) {
    CustomerCreditTransferInitiationV03CH noun = new CustomerCreditTransferInitiationV03CH();
    noun.setGrpHdr(mapGroupHeader(transferData.getHeader()));
    for (PaymentInfoData paymentInfoData : transferData.getPaymentInfos()) {
      noun.getPmtInf().add(mapPaymentInformation(paymentInfoData));
    }
    return noun;
  }

  /**
   * The transaction count becomes a decimal string, so 12 becomes "12". The creation time is
   * converted by `DateAdapter`, and only the initiating party's name is carried over.
   */
  private GroupHeader32CH mapGroupHeader(GroupHeaderData headerData) {
    GroupHeader32CH header = new GroupHeader32CH();
    header.setMsgId(headerData.getMessageID());
    header.setCreDtTm(new DateAdapter().getCalendarInYYYYMMDDHHmmSS(headerData.getCreationDateTime()));
    header.setNbOfTxs(Integer.toString(headerData.getNumberOfTransactions()));
    header.setInitgPty(mapPartyIdentification(headerData.getInitiatingParty()));
    header.setCtrlSum(headerData.getControlSum());
    return header;
  }

  /**
   * Only the party name is set on this identification.
   */
  private PartyIdentification32CHNameAndId mapPartyIdentification(PartyData partyData) {
    PartyIdentification32CHNameAndId ident = new PartyIdentification32CHNameAndId();
    ident.setNm(partyData.getName());
    return ident;
  }

  /**
   * Each block is fixed to method TRF with batch booking switched on. The execution date goes
   * through `DateAdapter`, and the debtor account and agent may come back null when their
   * identifiers are absent. The count is copied from the data, so 3 becomes "3" whatever number of
   * transactions the loop then adds.
   */
  private PaymentInstructionInformation3CH mapPaymentInformation(PaymentInfoData paymentInfo) {
    PaymentInstructionInformation3CH info = new PaymentInstructionInformation3CH();
    info.setPmtInfId(paymentInfo.getPaymentInfoID());
    info.setPmtMtd(PaymentMethod3Code.TRF);
    info.setBtchBookg(true);
    info.setReqdExctnDt(new DateAdapter().getCalendarInYYYYMMDD(paymentInfo.getRequestedExecutionDate()));
    info.setDbtr(mapDebtor(paymentInfo.getPartyData()));
    info.setDbtrAcct(mapDebtorAccount(paymentInfo.getPartyAccount()));
    info.setDbtrAgt(mapDebtorAgent(paymentInfo.getPartyAgent()));
    info.setNbOfTxs(String.valueOf(paymentInfo.getNumberOfTransactions()));
    for (TransactionInfoData transactionInfoData : paymentInfo.getTransactionInfos()) {
      info.getCdtTrfTxInf().add(mapTransactionInformation(transactionInfoData));
    }
    return info;
  }

  /**
   * The debtor agent carries either a BIC or a clearing member id, never both. The BIC wins when
   * present, and only when `StringMapper.isNullString` reports it as null is the bank sorting code
   * used, under the CHBCC code. With both null, the method returns null and the agent is omitted.
   * `partyAgent` itself must not be null, since its getters are called directly.
   */
  private BranchAndFinancialInstitutionIdentification4CHBicOrClrId mapDebtorAgent(PartyAgent partyAgent) {
    if (StringMapper.isNullString(partyAgent.getBic()) &&
            StringMapper.isNullString(partyAgent.getBankSortingCode())) {
      return null;
    }
    FinancialInstitutionIdentification7CHBicOrClrId id = new FinancialInstitutionIdentification7CHBicOrClrId();
    if (!StringMapper.isNullString(partyAgent.getBic())) {
      id.setBIC(partyAgent.getBic());
    } else if (!StringMapper.isNullString(partyAgent.getBankSortingCode())) {
      id.setClrSysMmbId(mapClearingSystemMemberIdentification(partyAgent.getBankSortingCode()));
    }
    BranchAndFinancialInstitutionIdentification4CHBicOrClrId debtorAgent = new BranchAndFinancialInstitutionIdentification4CHBicOrClrId();
    debtorAgent.setFinInstnId(id);
    return debtorAgent;
  }

  /**
   * Returns null when both IBAN and other id are null strings, leaving the debtor account unset.
   * Otherwise the identification may hold both, since `mapAccountIdentification` sets each one
   * present. `partyAccount` must not be null.
   */
  private CashAccount16CHIdTpCcy mapDebtorAccount(PartyAccount partyAccount) {
    if (StringMapper.isNullString(partyAccount.getIban()) &&
            StringMapper.isNullString(partyAccount.getOther())) {
      return null;
    }
    CashAccount16CHIdTpCcy debtorAccount = new CashAccount16CHIdTpCcy();
    debtorAccount.setId(mapAccountIdentification(partyAccount));
    return debtorAccount;
  }

  /**
   * The debtor name is always set, and the address becomes null when the party has none.
   */
  private PartyIdentification32CH mapDebtor(PartyData partyData) {
    PartyIdentification32CH debtor = new PartyIdentification32CH();
    debtor.setNm(partyData.getName());
    debtor.setPstlAdr(mapPostalAddress(partyData.getPostalAddress()));
    return debtor;
  }

  /**
   * Optional parts come back null from their helpers and are then left out of the transaction. The
   * ultimate creditor reuses `mapCreditor`, so it gets the same name and address shape as the
   * creditor. The creditor account has no null check and is always created.
   */
  private CreditTransferTransactionInformation10CH mapTransactionInformation(TransactionInfoData transInfoData) {
    CreditTransferTransactionInformation10CH info = new CreditTransferTransactionInformation10CH();
    info.setAmt(mapAmount(transInfoData));
    info.setCdtr(mapCreditor(transInfoData.getPartyData()));
    info.setCdtrAcct(mapCreditorAccount(transInfoData.getPartyAccount()));
    info.setCdtrAgt(mapCreditorAgent(transInfoData.getPartyAgent()));
    info.setPmtId(mapPaymentIdentification1(transInfoData));
    info.setRmtInf(mapRemittanceInformation(transInfoData.getRemittanceInformation()));
    info.setPmtTpInf(mapPaymentTypeInformation(transInfoData.getLocalInstrument()));
    info.setUltmtCdtr(mapCreditor(transInfoData.getUltimatePartyData()));
    info.setChrgBr(mapChargeBearerType(transInfoData.getChargeBearer()));
    setPurposeCode(transInfoData, info);
    return info;
  }

  /**
   * The purpose code travels as a single creditor agent instruction, added only when
   * `StringUtil.isNotEmpty` accepts it; otherwise the instruction list stays empty.
   */
  private void setPurposeCode(TransactionInfoData transInfoData, CreditTransferTransactionInformation10CH info) {
    if (StringUtil.isNotEmpty(transInfoData.getPurposeCode())) {
      InstructionForCreditorAgent1 instr = new InstructionForCreditorAgent1();
      instr.setInstrInf(transInfoData.getPurposeCode());
      info.getInstrForCdtrAgt().add(instr);
    }
  }

  /**
   * A null local instrument returns null, so the payment type information is omitted and
   * `mapLocalInstrument` only ever sees a non-null value.
   */
  private PaymentTypeInformation19CH mapPaymentTypeInformation(TransactionType.LocalInstrument localInstrument) {
    if (localInstrument == null) {
      return null;
    }
    PaymentTypeInformation19CH paymentTypeInfo = new PaymentTypeInformation19CH();
    paymentTypeInfo.setLclInstrm(mapLocalInstrument(localInstrument));
    return paymentTypeInfo;
  }

  /**
   * UNSTRUCTURED references go into the free-text field, and every other reference type goes into
   * a structured creditor reference. The reference type must not be null, since `equals` is called
   * on it.
   */
  private RemittanceInformation5CH mapRemittanceInformation(RemittanceInformation remInfoData) {
    if (remInfoData == null) {
      return null;
    }
    RemittanceInformation5CH remInfo = new RemittanceInformation5CH();
    if (remInfoData.getReferenceType().equals(TransactionType.ReferenceType.UNSTRUCTURED)) {
      remInfo.setUstrd(remInfoData.getReference());
    } else {
      remInfo.setStrd(mapStructuredRemittanceInformation(remInfoData));
    }
    return remInfo;
  }

  private StructuredRemittanceInformation7 mapStructuredRemittanceInformation(RemittanceInformation remInfoData) {
    StructuredRemittanceInformation7 structuredInfo = new StructuredRemittanceInformation7();
    structuredInfo.setCdtrRefInf(mapCreditorReferenceInformation(remInfoData));
    return structuredInfo;
  }

  /**
   * The reference text is always set. A type is attached only for SCOR and QRR, so any other
   * structured reference type is sent as a bare reference.
   */
  private CreditorReferenceInformation2 mapCreditorReferenceInformation(RemittanceInformation remInfoData) {
    CreditorReferenceInformation2 refInfo = new CreditorReferenceInformation2();
    refInfo.setRef(remInfoData.getReference());
    if (TransactionType.ReferenceType.SCOR.equals(remInfoData.getReferenceType())
            || TransactionType.ReferenceType.QRR.equals(remInfoData.getReferenceType())) {
      refInfo.setTp(mapCreditorReferenceType(remInfoData.getReferenceType()));
    }
    return refInfo;
  }

  /**
   * Called only for SCOR or QRR, so the else branch handles QRR.
   */
  private CreditorReferenceType2 mapCreditorReferenceType(TransactionType.ReferenceType referenceType) {
    CreditorReferenceType1Choice refTypeChoice = new CreditorReferenceType1Choice();
    if (TransactionType.ReferenceType.SCOR.equals(referenceType)) {
      refTypeChoice.setCd(DocumentType3Code.SCOR);
    } else {
      refTypeChoice.setPrtry("QRR"); // QRR has no DocumentType3Code, so it is sent as proprietary
    }
    CreditorReferenceType2 refType = new CreditorReferenceType2();
    refType.setCdOrPrtry(refTypeChoice);
    return refType;
  }

  /**
   * The data's payment id becomes the instruction id, and its end-to-end id is copied unchanged.
   */
  private PaymentIdentification1 mapPaymentIdentification1(TransactionInfoData transInfoData) {
    PaymentIdentification1 id = new PaymentIdentification1();
    id.setInstrId(transInfoData.getPaymentId());
    id.setEndToEndId(transInfoData.getEndToEndId());
    return id;
  }

  /**
   * A null agent returns null and the creditor agent is omitted. Unlike the debtor agent, a
   * present agent can carry name, BIC, other id, address and clearing member id together.
   */
  private BranchAndFinancialInstitutionIdentification4CH mapCreditorAgent(PartyAgent partyAgent) {
    if (partyAgent == null) {
      return null;
    }
    BranchAndFinancialInstitutionIdentification4CH id = new BranchAndFinancialInstitutionIdentification4CH();
    id.setFinInstnId(mapFinancialInstituationIdentification(partyAgent));
    return id;
  }

  /**
   * Each part is set only when present: strings must pass `StringMapper.isNullString` and the
   * address must be non-null. For example, an agent with a BIC and a sorting code gets both the
   * BIC and a CHBCC clearing member id.
   */
  private FinancialInstitutionIdentification7CH mapFinancialInstituationIdentification(PartyAgent partyAgent) {
    FinancialInstitutionIdentification7CH id = new FinancialInstitutionIdentification7CH();
    if (!StringMapper.isNullString(partyAgent.getName())) {
      id.setNm(partyAgent.getName());
    }
    if (!StringMapper.isNullString(partyAgent.getBic())) {
      id.setBIC(partyAgent.getBic());
    }
    if (!StringMapper.isNullString(partyAgent.getOther())) {
      id.setOthr(mapAgentOther(partyAgent.getOther()));
    }
    if (partyAgent.getPostalAddress() != null) {
      id.setPstlAdr(mapPostalAddress(partyAgent.getPostalAddress()));
    }
    if (!StringMapper.isNullString(partyAgent.getBankSortingCode())) {
      id.setClrSysMmbId(mapClearingSystemMemberIdentification(partyAgent.getBankSortingCode()));
    }
    return id;
  }

  /**
   * Wraps the sorting code as member id under the fixed system code, for example member id "X"
   * with ClrSysId code CHBCC.
   */
  private ClearingSystemMemberIdentification2 mapClearingSystemMemberIdentification(String bankSortingCode) {
    ClearingSystemMemberIdentification2 memberId = new ClearingSystemMemberIdentification2();
    ClearingSystemIdentification2Choice id = new ClearingSystemIdentification2Choice();
    id.setCd(CLEARING_SYSTEM_IDENTIFICATION_CODE);
    memberId.setClrSysId(id);
    memberId.setMmbId(bankSortingCode);
    return memberId;
  }

  /**
   * The IBAN and the other id are checked independently, so both are set when both are present.
   * When neither is present, the identification is returned with no field set.
   */
  private AccountIdentification4ChoiceCH mapAccountIdentification(PartyAccount partyAccount) {
    AccountIdentification4ChoiceCH id = new AccountIdentification4ChoiceCH();
    if (!StringMapper.isNullString(partyAccount.getIban())) {
      id.setIBAN(partyAccount.getIban());
    }
    if (!StringMapper.isNullString(partyAccount.getOther())) {
      id.setOthr(mapAccountOther(partyAccount.getOther()));
    }
    return id;
  }

  /**
   * With no emptiness check, the creditor account element is always created, possibly with an
   * empty identification; `partyAccount` must not be null.
   */
  private CashAccount16CHId mapCreditorAccount(PartyAccount partyAccount) {
    CashAccount16CHId creditorAccount = new CashAccount16CHId();
    creditorAccount.setId(mapAccountIdentification(partyAccount));
    return creditorAccount;
  }

  /**
   * Returns null for a null-string value; otherwise it wraps the value as the id of a generic
   * account identification.
   */
  private GenericAccountIdentification1CH mapAccountOther(String other) {
    if (StringMapper.isNullString(other)) {
      return null;
    }
    GenericAccountIdentification1CH otherId = new GenericAccountIdentification1CH();
    otherId.setId(other);
    return otherId;
  }

  /**
   * Same shape as `mapAccountOther`, but it produces the financial institution variant used for
   * agents.
   */
  private GenericFinancialIdentification1CH mapAgentOther(String other) {
    if (StringMapper.isNullString(other)) {
      return null;
    }
    GenericFinancialIdentification1CH otherId = new GenericFinancialIdentification1CH();
    otherId.setId(other);
    return otherId;
  }

  /**
   * Shared by the creditor and the ultimate creditor. A null party returns null so the element is
   * omitted, and the name is set even when it is null.
   */
  private PartyIdentification32CHName mapCreditor(PartyData partyData) {
    if (partyData == null) {
      return null;
    }
    PartyIdentification32CHName creditor = new PartyIdentification32CHName();
    creditor.setNm(partyData.getName());
    creditor.setPstlAdr(mapPostalAddress(partyData.getPostalAddress()));
    return creditor;
  }

  /**
   * The country is set in every mode when present, and then the format mode chooses the layout. A
   * mode outside the three cases throws `IllegalStateException`, and a null mode throws
   * `NullPointerException` at the switch.
   */
  private PostalAddress6CH mapPostalAddress(PostalAddress address) {
    if (address == null) {
      return null;
    }
    final PostalAddress6CH result = new PostalAddress6CH();
    if (!StringMapper.isNullString(address.getCountry())) {
      result.setCtry(address.getCountry());
    }
    switch (address.getAddressFormatMode()) {
      case STRUCTURED:
        mapStructuredAddress(address, result);
        break;
      case UNSTRUCTURED:
        mapUnstructuredAddress(address, result);
        break;
      case HYBRID:
        mapHybridAddress(address, result);
        break;
      default:
        throw new IllegalStateException(TextFactory.makeArgumentNotSupported(address.getAddressFormatMode()));
    }
    return result;
  }

  /**
   * Lines are appended in list order after any lines already in the result.
   */
  private void mapUnstructuredAddress(PostalAddress address, PostalAddress6CH result) {
    for (String addressLine : address.getAddressLines()) {
      result.getAdrLine().add(addressLine);
    }
  }

  /**
   * Hybrid mode sets the town as a structured field and the rest as free lines. The town is copied
   * without a null-string check, unlike structured mode.
   */
  private void mapHybridAddress(PostalAddress address, PostalAddress6CH result) {
    result.setTwnNm(address.getTown());
    mapUnstructuredAddress(address, result);
  }

  /**
   * Each field is set only when it is not a null string, so missing parts are left out of the
   * address element.
   */
  private void mapStructuredAddress(PostalAddress address, PostalAddress6CH result) {
    if (!StringMapper.isNullString(address.getStreet())) {
      result.setStrtNm(address.getStreet());
    }
    if (!StringMapper.isNullString(address.getBuildingNumber())) {
      result.setBldgNb(address.getBuildingNumber());
    }
    if (!StringMapper.isNullString(address.getPostCode())) {
      result.setPstCd(address.getPostCode());
    }
    if (!StringMapper.isNullString(address.getTown())) {
      result.setTwnNm(address.getTown());
    }
  }

  /**
   * The amount value and currency code are copied unchanged into the instructed-amount choice.
   */
  private AmountType3Choice mapAmount(TransactionInfoData transInfoData) {
    ActiveOrHistoricCurrencyAndAmount amount = new ActiveOrHistoricCurrencyAndAmount();
    amount.setValue(transInfoData.getAmount());
    amount.setCcy(transInfoData.getCurrencyCode());
    AmountType3Choice amountType = new AmountType3Choice();
    amountType.setInstdAmt(amount);
    return amountType;
  }

  /**
   * Called only with a non-null instrument, guaranteed by `mapPaymentTypeInformation`.
   */
  private LocalInstrument2Choice mapLocalInstrument(TransactionType.LocalInstrument localInstrument) {
    LocalInstrument2Choice localInstrumentInfo = new LocalInstrument2Choice();
    // CPP is sent as code, every other local instrument as proprietary value
    if (TransactionType.LocalInstrument.CPP.equals(localInstrument)) {
      localInstrumentInfo.setCd(TransactionType.LocalInstrument.CPP.value());
    } else {
      localInstrumentInfo.setPrtry(localInstrument.value());
    }
    return localInstrumentInfo;
  }

  /**
   * OUR maps to DEBT and BEN to CRED, while SHAR and SLEV keep their names. Null or any other
   * value yields null, so the charge bearer is omitted.
   */
  private ChargeBearerType1Code mapChargeBearerType(ChargeBearerType chargeBearer) {
    if (chargeBearer == null) {
      return null;
    }
    switch (chargeBearer) {
      case OUR:
        return ChargeBearerType1Code.DEBT;
      case BEN:
        return ChargeBearerType1Code.CRED;
      case SHAR:
        return ChargeBearerType1Code.SHAR;
      case SLEV:
        return ChargeBearerType1Code.SLEV;
      default:
        return null;
    }
  }

}
