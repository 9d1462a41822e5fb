/*
 * Builds the SPS 2025 pain.001 object tree from the framework's SEPA data. toSchema maps the group
 * header, then each payment info into a payment instruction, and each of its transactions into a
 * credit transfer transaction, keeping input order. Optional elements such as the creditor agent,
 * ultimate creditor, remittance text and postal address are set only when their source value is
 * present. The debtor agent needs a BIC or a bank sorting code; with neither, mapping stops with
 * an exception. The date adapter and amount mapper are held per instance and reused for every
 * element.
 */
package ch.dravodor.accounting.domain.payment.sepa.schemamapper.sps2025.credit;

import ch.sepa.sps2025.credit.AccountIdentification4Choice;
import ch.sepa.sps2025.credit.BranchAndFinancialInstitutionIdentification6;
import ch.sepa.sps2025.credit.CashAccount38;
import ch.sepa.sps2025.credit.ChargeBearerType1Code;
import ch.sepa.sps2025.credit.ClearingSystemIdentification2Choice;
import ch.sepa.sps2025.credit.ClearingSystemMemberIdentification2;
import ch.sepa.sps2025.credit.CreditTransferTransaction34;
import ch.sepa.sps2025.credit.CustomerCreditTransferInitiationV09;
import ch.sepa.sps2025.credit.DateAndDateTime2Choice;
import ch.sepa.sps2025.credit.FinancialInstitutionIdentification18;
import ch.sepa.sps2025.credit.GroupHeader85;
import ch.sepa.sps2025.credit.PartyIdentification135;
import ch.sepa.sps2025.credit.PaymentIdentification6;
import ch.sepa.sps2025.credit.PaymentInstruction30;
import ch.sepa.sps2025.credit.PaymentMethod3Code;
import ch.sepa.sps2025.credit.PaymentTypeInformation26;
import ch.sepa.sps2025.credit.PostalAddress24;
import ch.sepa.sps2025.credit.RemittanceInformation16;
import ch.sepa.sps2025.credit.ServiceLevel8Choice;

import com.dravodor.framework.domain.payment.sepa.base.DateAdapter;
import com.dravodor.framework.domain.payment.sepa.data.LocationData;
import com.dravodor.framework.domain.payment.sepa.data.PartyData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;
import com.dravodor.framework.domain.payment.sepa.data.SepaHeaderData;
import com.dravodor.framework.domain.payment.sepa.data.TransactionInfoData;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.Date;
import java.util.List;

public class SepaCreditSchemaMapper {
  
  private final DateAdapter dateAdapter = new DateAdapter();
  
  private final AmountMapper amountMapper = new AmountMapper();
  
  /**
   * Clearing system code used when the debtor bank is identified by sorting code instead of BIC.
   */
  private static final String CLEARING_SYSTEM_CHBCC = "CHBCC";
  
  public CustomerCreditTransferInitiationV09 toSchema(SepaData sepaData) {
    
    CustomerCreditTransferInitiationV09 creditTransfer = new CustomerCreditTransferInitiationV09();
    
    creditTransfer.setGrpHdr(mapGroupHeader(sepaData.getHeader()));
    
    // One payment instruction per payment info, in the order the SEPA data returns them.
    for (PaymentInfoData paymentInfo : sepaData.getPaymentInfos()) {
      creditTransfer.getPmtInf().add(mapPaymentInstruction(paymentInfo));
    }
    
    return creditTransfer;
  }
  
  private PaymentInstruction30 mapPaymentInstruction(PaymentInfoData paymentInfo) {
    
    PaymentInstruction30 result = new PaymentInstruction30();
    result.setPmtInfId(paymentInfo.getPaymentInfoID());
    // Every instruction is a credit transfer (TRF), whatever the source data holds.
    result.setPmtMtd(PaymentMethod3Code.TRF);
    result.setPmtTpInf(mapPaymentTypeInformation(paymentInfo));
    result.setReqdExctnDt(mapExecutionDate(paymentInfo.getRequestedExecutionDate()));
    result.setCtrlSum(paymentInfo.getControlSum());
    // The counts are written as strings, as the schema types expect.
    result.setNbOfTxs(String.valueOf(paymentInfo.getNumberOfTransactions()));
    result.setBtchBookg(paymentInfo.getBatchBookingValue());
    // The debtor is identified by name only, with no address, while the account is identified by
    // the company IBAN.
    result.setDbtr(mapPartyByName(paymentInfo.getPartyData().getName()));
    result.setDbtrAcct(createCashAccountByIban(paymentInfo.getCompanyIban()));
    result.setDbtrAgt(mapDebtorAgent(paymentInfo));
    
    for (TransactionInfoData tx : paymentInfo.getTransactions()) {
      result.getCdtTrfTxInf().add(mapTransaction(tx));
    }
    
    return result;
  }
  
  private BranchAndFinancialInstitutionIdentification6 mapDebtorAgent(PaymentInfoData paymentInfo) {
    // A BIC takes precedence; the sorting code is used only when the BIC is null or empty.
    if (!StringMapper.isNullString(paymentInfo.getCompanyBic())) {
      return mapFinancialInstitution(createFinancialInstitutionByBic(paymentInfo.getCompanyBic()));
    }
    
    if (!StringMapper.isNullString(paymentInfo.getBankSortingCode())) {
      return mapFinancialInstitution(createFinancialInstitutionByClearingSystem(
          paymentInfo.getBankSortingCode()));
    }
    
    // Neither identifier is present, so the whole toSchema call fails for this data.
    throw new IllegalArgumentException("A BIC or a bank sorting code must be provided for the "
                                       + "company's bank account.");
  }
  
  /**
   * Identifies the financial institution by the given bank sorting code as member of the Swiss
   * clearing system (CHBCC).
   */
  private FinancialInstitutionIdentification18 createFinancialInstitutionByClearingSystem(
      String bankSortingCode) {
    FinancialInstitutionIdentification18 result = new FinancialInstitutionIdentification18();
    result.setClrSysMmbId(mapClearingSystemMemberIdentification(bankSortingCode));
    return result;
  }
  
  private ClearingSystemMemberIdentification2 mapClearingSystemMemberIdentification(
      String bankSortingCode) {
    ClearingSystemMemberIdentification2 memberId = new ClearingSystemMemberIdentification2();
    ClearingSystemIdentification2Choice id = new ClearingSystemIdentification2Choice();
    id.setCd(CLEARING_SYSTEM_CHBCC);
    memberId.setClrSysId(id);
    memberId.setMmbId(bankSortingCode);
    return memberId;
  }
  
  private DateAndDateTime2Choice mapExecutionDate(Date date) {
    DateAndDateTime2Choice reqdExctnDt = new DateAndDateTime2Choice();
    // Only the date part is kept for the requested execution date; the header creation time keeps
    // hours, minutes and seconds.
    reqdExctnDt.setDt(dateAdapter.getCalendarInYYYYMMDD(date));
    return reqdExctnDt;
  }
  
  private PaymentTypeInformation26 mapPaymentTypeInformation(PaymentInfoData paymentInfo) {
    PaymentTypeInformation26 result = new PaymentTypeInformation26();
    ServiceLevel8Choice level = new ServiceLevel8Choice();
    // The service level code comes from the payment info's service level type and is added as the
    // only entry of the list.
    level.setCd(paymentInfo.getServiceLevelType().getCode());
    result.getSvcLvl().add(level);
    return result;
  }
  
  private CreditTransferTransaction34 mapTransaction(TransactionInfoData tx) {
    
    CreditTransferTransaction34 transaction = new CreditTransferTransaction34();
    transaction.setPmtId(mapPaymentIdentification(tx));
    transaction.setAmt(amountMapper.toAmountType4Choice(tx.getAmount(),
        tx.getCurrencyCode()));
    // Charge bearer is always SLEV, whatever the transaction data says.
    transaction.setChrgBr(ChargeBearerType1Code.SLEV);
    
    // Without a BIC the creditor agent stays unset and the creditor is identified only by name,
    // address and IBAN.
    if (!StringMapper.isNullString(tx.getBic())) {
      transaction.setCdtrAgt(mapFinancialInstitution(createFinancialInstitutionByBic(
          tx.getBic())));
    }
    
    // A null party leaves the creditor unset, because createPartyWithAddress returns null for it.
    transaction.setCdtr(createPartyWithAddress(tx.getPartyData()));
    transaction.setCdtrAcct(createCashAccountByIban(tx.getIban()));
    
    // A deviating owner name becomes the ultimate creditor; otherwise that element is left out.
    if (!StringMapper.isNullString(tx.getDeviatingOwner())) {
      transaction.setUltmtCdtr(mapPartyByName(tx.getDeviatingOwner()));
    }
    
    // Only unstructured remittance text is mapped, as the single Ustrd entry.
    if (!StringMapper.isNullString(tx.getUnstructuredRemittanceInfoID())) {
      transaction.setRmtInf(mapRemittance(tx.getUnstructuredRemittanceInfoID()));
    }
    
    return transaction;
  }
  
  private RemittanceInformation16 mapRemittance(String remittanceInfo) {
    RemittanceInformation16 ri = new RemittanceInformation16();
    ri.getUstrd().add(remittanceInfo);
    return ri;
  }
  
  private PaymentIdentification6 mapPaymentIdentification(TransactionInfoData tx) {
    PaymentIdentification6 pi = new PaymentIdentification6();
    pi.setEndToEndId(tx.getPaymentEndToEndID());
    pi.setInstrId(tx.getPaymentInstrID());
    return pi;
  }
  
  private FinancialInstitutionIdentification18 createFinancialInstitutionByBic(String bic) {
    FinancialInstitutionIdentification18 result = new FinancialInstitutionIdentification18();
    result.setBICFI(bic);
    return result;
  }
  
  private BranchAndFinancialInstitutionIdentification6 mapFinancialInstitution(
      FinancialInstitutionIdentification18 financialInstitution) {
    BranchAndFinancialInstitutionIdentification6 result = new BranchAndFinancialInstitutionIdentification6();
    result.setFinInstnId(financialInstitution);
    return result;
  }
  
  private CashAccount38 createCashAccountByIban(String iban) {
    CashAccount38 result = new CashAccount38();
    AccountIdentification4Choice id = new AccountIdentification4Choice();
    id.setIBAN(iban);
    result.setId(id);
    return result;
  }
  
  private PartyIdentification135 createPartyWithAddress(PartyData data) {
    // Null party data maps to null so the caller leaves the element out.
    if (data == null) {
      return null;
    }
    
    PartyIdentification135 party = new PartyIdentification135();
    party.setNm(data.getName());
    party.setPstlAdr(mapPostalAddress(data.getLocations()));
    return party;
  }
  
  private PostalAddress24 mapPostalAddress(List<LocationData> locations) {
    // A null or empty location list gives no postal address.
    if (locations == null || locations.isEmpty()) {
      return null;
    }
    
    PostalAddress24 result = new PostalAddress24();
    // Only the first location is used; any further entries are ignored.
    LocationData location = locations.get(0);
    // Town and country are copied even when empty, unlike the address lines below.
    result.setTwnNm(location.getCity());
    result.setCtry(location.getCountryCode());
    // Each address field is added as an AdrLine entry only when it is not null or empty.
    if (!StringMapper.isNullString(location.getAddress())) {
      result.getAdrLine().add(location.getAddress());
    }
    if (!StringMapper.isNullString(location.getAddress1())) {
      result.getAdrLine().add(location.getAddress1());
    }
    return result;
  }
  
  private GroupHeader85 mapGroupHeader(SepaHeaderData header) {
    GroupHeader85 result = new GroupHeader85();
    // The header creation time keeps hours, minutes and seconds.
    result.setCreDtTm(dateAdapter.getCalendarInYYYYMMDDHHmmSS(header.getCreationDateTime()));
    result.setInitgPty(mapPartyByName(header.getInitiatingParty().getName()));
    result.setMsgId(header.getMessageID());
    // The header counts and sums come as given in the header data; they are not recomputed from
    // the payment instructions.
    result.setNbOfTxs(Integer.toString(header.getNumberOfTransactions()));
    result.setCtrlSum(header.getControlSum());
    return result;
  }
  
  private PartyIdentification135 mapPartyByName(String name) {
    PartyIdentification135 party = new PartyIdentification135();
    party.setNm(name);
    return party;
  }
}
