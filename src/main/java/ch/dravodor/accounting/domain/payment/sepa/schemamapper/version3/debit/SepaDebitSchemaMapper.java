/*
 * Turns SepaData into the schema's customer direct debit initiation tree: a group header, then one
 * payment instruction per payment info, each holding one transaction entry per transaction, in
 * iteration order. Party parts come from PartyMapper, amounts from AmountMapper and dates through
 * DateAdapter, and SepaDebitSchemaConverter turns the result into XML. Counts and control sums are
 * copied from the input rather than recomputed from the transactions, so the caller must supply
 * consistent totals. Optional elements are set only when their source string is present: agents,
 * ultimate debtor and remittance text.
 */
package ch.dravodor.accounting.domain.payment.sepa.schemamapper.version3.debit;

import ch.sepa.version3.debit.AccountIdentification4ChoiceCH;
import ch.sepa.version3.debit.BranchAndFinancialInstitutionIdentification4CHFinId;
import ch.sepa.version3.debit.CashAccount16CHIdAndCurrency;
import ch.sepa.version3.debit.ChargeBearerType1CodeCH;
import ch.sepa.version3.debit.CustomerDirectDebitInitiationV02CH;
import ch.sepa.version3.debit.DirectDebitTransaction6CH;
import ch.sepa.version3.debit.DirectDebitTransactionInformation9CH;
import ch.sepa.version3.debit.FinancialInstitutionIdentification7CHBic;
import ch.sepa.version3.debit.GroupHeader39CH;
import ch.sepa.version3.debit.LocalInstrument2CH;
import ch.sepa.version3.debit.LocalInstrumentCodeCH;
import ch.sepa.version3.debit.MandateRelatedInformation6CH;
import ch.sepa.version3.debit.PartyIdentification32CHNameAddressId;
import ch.sepa.version3.debit.PartyIdentification32CHNameAndAddress;
import ch.sepa.version3.debit.PartyIdentification32CHNameAndId;
import ch.sepa.version3.debit.PartyIdentification32CHNameAndOrgId;
import ch.sepa.version3.debit.PartyIdentification32CHPrivId;
import ch.sepa.version3.debit.PaymentIdentification1CH;
import ch.sepa.version3.debit.PaymentInstructionInformation4CH;
import ch.sepa.version3.debit.PaymentMethod2Code;
import ch.sepa.version3.debit.PaymentTypeInformation20CH;
import ch.sepa.version3.debit.RemittanceInformation5CH;
import ch.sepa.version3.debit.SequenceType1Code;
import ch.sepa.version3.debit.ServiceLevel8CHCode;
import ch.sepa.version3.debit.ServiceLevel8CodeCH;

import com.dravodor.framework.domain.payment.sepa.base.DateAdapter;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;
import com.dravodor.framework.domain.payment.sepa.data.SepaHeaderData;
import com.dravodor.framework.domain.payment.sepa.data.SequenceType;
import com.dravodor.framework.domain.payment.sepa.data.TransactionInfoData;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.Iterator;

public class SepaDebitSchemaMapper {
  /**
   * sepaData, its header and its payment info list must not be null. An empty list yields a header
   * with no payment instructions.
   */
  public CustomerDirectDebitInitiationV02CH toSchema(SepaData sepaData) {
    CustomerDirectDebitInitiationV02CH noun = new CustomerDirectDebitInitiationV02CH();
    noun.setGrpHdr(mapHeader(sepaData.getHeader()));
    for (Iterator<PaymentInfoData> iter = sepaData.getPaymentInfos().iterator(); iter.hasNext();) {
      PaymentInfoData element = iter.next();
      noun.getPmtInf().add(mapPaymentInformation(element));
    }
    return noun;
  }

  private PaymentInstructionInformation4CH mapPaymentInformation(PaymentInfoData paymentInfoData) {
    PaymentInstructionInformation4CH result = new PaymentInstructionInformation4CH();
    result.setPmtInfId(paymentInfoData.getPaymentInfoID());
    result.setPmtMtd(PaymentMethod2Code.DD);
    result.setReqdColltnDt(new DateAdapter().getCalendarInYYYYMMDD(paymentInfoData.getRequestedExecutionDate()));
    result.setCtrlSum(paymentInfoData.getControlSum());
    // The transaction count is written as text, so 3 becomes "3". It is not checked against the
    // size of the transaction list.
    result.setNbOfTxs(String.valueOf(paymentInfoData.getNumberOfTransactions()));
    result.setPmtTpInf(mapPaymentTypeInformation(paymentInfoData));

    // Creditor name and address; null party data gives a null creditor.
    PartyIdentification32CHNameAndAddress creditor = new PartyMapper().getPartyIdentification32(paymentInfoData
        .getPartyData());
    result.setCdtr(creditor);

    result.setCdtrAcct(mapCashAccount16(paymentInfoData.getCompanyIban()));
    // The creditor agent is left out when no company BIC is given, while the IBAN account is
    // always set.
    if (!StringMapper.isNullString(paymentInfoData.getCompanyBic())) {
      result.setCdtrAgt(mapFinancialInstitution(paymentInfoData.getCompanyBic()));
    }

    // The creditor scheme ID is built from the same party data's creditor ID, so that party data
    // must not be null here.
    PartyIdentification32CHPrivId creditorID = new PartyMapper().getPartyIdentification32(paymentInfoData);
    result.setCdtrSchmeId(creditorID);
    for (Iterator<TransactionInfoData> iter = paymentInfoData.getTransactions().iterator(); iter.hasNext();) {
      TransactionInfoData tx = iter.next();
      result.getDrctDbtTxInf().add(mapTxInfo(tx));
    }

    return result;
  }

  /**
   * The service level is fixed to SEPA, while the local instrument and sequence type are
   * translated from the payment info's own enums. Both of these must not be null, since a switch
   * on a null enum throws NullPointerException.
   */
  private PaymentTypeInformation20CH mapPaymentTypeInformation(PaymentInfoData paymentInfoData) {
    PaymentTypeInformation20CH result = new PaymentTypeInformation20CH();

    ServiceLevel8CHCode level = new ServiceLevel8CHCode();
    level.setCd(ServiceLevel8CodeCH.SEPA);
    result.setSvcLvl(level);

    LocalInstrument2CH localInstrument = new LocalInstrument2CH();
    // B2B maps to the schema's B_2_B constant and CORE to CORE.
    switch (paymentInfoData.getLocalInstrument()) {
      case B2B:
        localInstrument.setCd(LocalInstrumentCodeCH.B_2_B);
        break;
      case CORE:
        localInstrument.setCd(LocalInstrumentCodeCH.CORE);
        break;
    }
    result.setLclInstrm(localInstrument);

    SequenceType seqType = paymentInfoData.getSequenceType();
    switch (seqType) {
      case FRST:
        result.setSeqTp(SequenceType1Code.FRST);
        break;
      case RCUR:
        result.setSeqTp(SequenceType1Code.RCUR);
        break;
      case OOFF:
        result.setSeqTp(SequenceType1Code.OOFF);
        break;
      case FNAL:
        result.setSeqTp(SequenceType1Code.FNAL);
        break;

      // Any sequence type without its own case falls back to FRST.
      default:
        result.setSeqTp(SequenceType1Code.FRST);
        break;
    }

    return result;
  }

  /**
   * Builds one transaction entry from these parts, in order: IDs, instructed amount, charge bearer
   * SLEV, mandate data, optional debtor agent, debtor and IBAN, then optional ultimate debtor and
   * remittance text.
   */
  private DirectDebitTransactionInformation9CH mapTxInfo(TransactionInfoData paymentData) {
    DirectDebitTransactionInformation9CH result = new DirectDebitTransactionInformation9CH();
    PaymentIdentification1CH pi = new PaymentIdentification1CH();
    pi.setInstrId(paymentData.getPaymentInstrID());
    pi.setEndToEndId(paymentData.getPaymentEndToEndID());
    result.setPmtId(pi);

    // An unknown currency code makes AmountMapper throw IllegalArgumentException, which aborts the
    // whole mapping.
    result.setInstdAmt(new AmountMapper().toActiveOrHistoricAmountType(paymentData.getAmount(), paymentData
        .getCurrencyCode()));
    result.setChrgBr(ChargeBearerType1CodeCH.SLEV);
    result.setDrctDbtTx(mapDirectDebitTransaction(paymentData));

    if (!StringMapper.isNullString(paymentData.getBic())) {
      result.setDbtrAgt(mapFinancialInstitution(paymentData.getBic()));
    }
    PartyIdentification32CHNameAddressId party = new PartyMapper().getPartyIdentificationId32(paymentData
        .getPartyData());
    result.setDbtr(party);
    result.setDbtrAcct(mapCashAccount16(paymentData.getIban()));

    // A deviating account owner is written as the ultimate debtor and carries only a name.
    if (!StringMapper.isNullString(paymentData.getDeviatingOwner())) {
      PartyIdentification32CHNameAndId deviatingOwner = new PartyIdentification32CHNameAndId();
      deviatingOwner.setNm(paymentData.getDeviatingOwner());
      result.setUltmtDbtr(deviatingOwner);
    }

    // The unstructured remittance text is copied as it stands, with no truncation.
    if (!StringMapper.isNullString(paymentData.getUnstructuredRemittanceInfoID())) {
      RemittanceInformation5CH ri = new RemittanceInformation5CH();
      ri.setUstrd(paymentData.getUnstructuredRemittanceInfoID());
      result.setRmtInf(ri);
    }

    return result;
  }

  /**
   * The mandate ID and signature date come from the transaction's mandate data, which must not be
   * null. The amendment indicator is always false, so no mandate change is ever signalled.
   */
  private DirectDebitTransaction6CH mapDirectDebitTransaction(TransactionInfoData paymentData) {
    DirectDebitTransaction6CH result = new DirectDebitTransaction6CH();
    MandateRelatedInformation6CH mri = new MandateRelatedInformation6CH();
    mri.setMndtId(paymentData.getMandateData().getMandateID());
    mri.setDtOfSgntr(new DateAdapter().getCalendarInYYYYMMDD(paymentData.getMandateData().getMandateDate()));
    mri.setAmdmntInd(false);
    result.setMndtRltdInf(mri);
    return result;
  }

  /**
   * Wraps a BIC into an agent element; both callers skip this when the BIC is blank.
   */
  private BranchAndFinancialInstitutionIdentification4CHFinId mapFinancialInstitution(String bic) {
    BranchAndFinancialInstitutionIdentification4CHFinId result = new BranchAndFinancialInstitutionIdentification4CHFinId();
    FinancialInstitutionIdentification7CHBic instID = new FinancialInstitutionIdentification7CHBic();
    instID.setBIC(bic);
    result.setFinInstnId(instID);
    return result;
  }

  /**
   * Wraps an IBAN as the account ID, and only the IBAN is set. A null IBAN is passed through
   * without a check.
   */
  private CashAccount16CHIdAndCurrency mapCashAccount16(String iban) {
    CashAccount16CHIdAndCurrency result = new CashAccount16CHIdAndCurrency();
    AccountIdentification4ChoiceCH id = new AccountIdentification4ChoiceCH();
    id.setIBAN(iban);
    result.setId(id);
    return result;
  }

  /**
   * The creation time is converted with date and time through DateAdapter, and the initiating
   * party uses the organisation-ID form. The message ID, transaction count and control sum are
   * copied from the header data.
   */
  private GroupHeader39CH mapHeader(SepaHeaderData header) {
    GroupHeader39CH result = new GroupHeader39CH();
    result.setCreDtTm(new DateAdapter().getCalendarInYYYYMMDDHHmmSS(header.getCreationDateTime()));
    PartyIdentification32CHNameAndOrgId company = new PartyMapper().getCompanyPartyIdentification32(header
        .getInitiatingParty());
    result.setInitgPty(company);
    result.setMsgId(header.getMessageID());
    result.setNbOfTxs(Integer.toString(header.getNumberOfTransactions()));
    result.setCtrlSum(header.getControlSum());
    return result;
  }
}
