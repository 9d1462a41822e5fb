/*
 * Builds the ISO 20022 version 3 credit-transfer message parts for US transfers by overriding the
 * hooks of CreditSchemaMapper. Parties are mapped by upper-cased name only; the debtor
 * additionally gets a tax-id organisation identification. Accounts are identified by plain account
 * number under the generic Othr choice. Agents come from the inner UsAccountAgentMapper, which
 * fills the clearing-system member id from the bank sorting code and the BIC when each is
 * non-empty. Charges, batch booking, transaction counts, instruction id and control sums are all
 * returned empty.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v3.credit.us;

import com.branerix.igf.core.util.StringUtil;
import com.dravodor.accounting.domain.bankaccount.IBankAccount;
import com.dravodor.accounting.domain.payment.export.xml.util.PaymentDataUtils;
import com.dravodor.accounting.domain.payment.iso20022.common.util.IsoChargesType;
import com.dravodor.accounting.domain.payment.iso20022.schema.v3.credit.common.CreditSchemaMapper;
import com.dravodor.accounting.domain.payment.iso20022.schema.v3.credit.common.partyidentification.CreditPartyIdentificationBuilder;
import com.dravodor.accounting.domain.payment.iso20022.schema.v3.credit.common.postaladdress.CreditPostalAddressStrategyFactory;
import com.dravodor.framework.domain.payment.sepa.data.PartyData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.data.SepaHeaderData;
import com.dravodor.framework.domain.payment.sepa.data.TransactionInfoData;
import com.dravodor.serverbase.mapper.StringMapper;

import iso.sepa.version3.credit.AccountIdentification4Choice;
import iso.sepa.version3.credit.BranchAndFinancialInstitutionIdentification4;
import iso.sepa.version3.credit.CashAccount16;
import iso.sepa.version3.credit.CashAccountType2;
import iso.sepa.version3.credit.CashAccountType4Code;
import iso.sepa.version3.credit.ClearingSystemMemberIdentification2;
import iso.sepa.version3.credit.FinancialInstitutionIdentification7;
import iso.sepa.version3.credit.GenericAccountIdentification1;
import iso.sepa.version3.credit.GenericOrganisationIdentification1;
import iso.sepa.version3.credit.LocalInstrument2Choice;
import iso.sepa.version3.credit.OrganisationIdentification4;
import iso.sepa.version3.credit.OrganisationIdentificationSchemeName1Choice;
import iso.sepa.version3.credit.Party6Choice;
import iso.sepa.version3.credit.PartyIdentification32;

import java.math.BigDecimal;
import java.util.Optional;

import us.dravodor.accounting.domain.payment.ach.ACHPaymentFormatUtils;

public class UsTransferCreditSchemaMapper extends CreditSchemaMapper {

    /**
     * The superclass receives the US-transfer postal address strategy, which it keeps for address
     * mapping.
     */
    public UsTransferCreditSchemaMapper() {
        super(new CreditPostalAddressStrategyFactory().createForUsTransfer());
    }

    @Override
    protected Optional<BranchAndFinancialInstitutionIdentification4> getCreditorAgent(
            TransactionInfoData payment) {
        // Always present: a fresh agent mapper builds it from the payment's sorting code and BIC,
        // even if both are empty.
        return Optional.of(new UsAccountAgentMapper().mapCreditorAgent(payment));
    }

    @Override
    protected Optional<LocalInstrument2Choice> getLocalInstrument() {
        // The choice holds either a code or a proprietary value; the code is written.
        LocalInstrument2Choice result = new LocalInstrument2Choice();
        // The same fixed code is written for every payment; nothing from the input affects it.
        result.setCd("CCP");
        return Optional.of(result);
    }

    @Override
    protected Optional<IsoChargesType> getChargesType(TransactionInfoData payment,
            PaymentInfoData paymentInfo) {
        // Empty for every payment and payment info, whatever the input holds.
        return Optional.empty();
    }

    @Override
    protected Optional<Boolean> getBtchBookgValue() {
        return Optional.empty();
    }

    @Override
    protected PartyIdentification32 mapInitiatingParty(PartyData initiatingParty) {
        return mapPartyByUpperCaseName(initiatingParty.getName());
    }

    @Override
    protected PartyIdentification32 mapCreditor(PartyData creditor) {
        return mapPartyByUpperCaseName(creditor.getName());
    }

    @Override
    protected PartyIdentification32 mapDebtor(PaymentInfoData paymentInfo) {
        // Unlike the creditor and initiating party, which carry only a name, the debtor also
        // carries the organisation id built from the company's bank account.
        return new CreditPartyIdentificationBuilder()
                .setUpperCaseName(paymentInfo.getPartyData().getName())
                .setId(mapDebtorId(paymentInfo))
                .build();
    }

    /**
     * Shared by initiating party, creditor and deviating owners, so all of them end up with just a
     * name set via setUpperCaseName and no address or id.
     */
    private PartyIdentification32 mapPartyByUpperCaseName(String name) {
        return new CreditPartyIdentificationBuilder()
                .setUpperCaseName(name)
                .build();
    }

    /**
     * Builds OrgId, then one Othr entry whose id is the tax id and whose scheme name is the fixed
     * code TXID; no proprietary scheme or issuer is set.
     */
    private Party6Choice mapDebtorId(PaymentInfoData paymentInfo) {
        Party6Choice result = new Party6Choice();
        
        OrganisationIdentification4 orgId = new OrganisationIdentification4();
        GenericOrganisationIdentification1 other = new GenericOrganisationIdentification1();
        other.setId(getTaxId(paymentInfo));
        OrganisationIdentificationSchemeName1Choice schemeName = new OrganisationIdentificationSchemeName1Choice();
        schemeName.setCd("TXID");
        other.setSchmeNm(schemeName);
        orgId.getOthr().add(other);
        
        result.setOrgId(orgId);
        return result;
    }

    /**
     * The bank account is looked up from the payment info, and the company id derived from it
     * becomes the value written as tax id.
     */
    private String getTaxId(PaymentInfoData paymentInfo) {
        IBankAccount bankAccount = PaymentDataUtils.getBankAccount(paymentInfo);
        return ACHPaymentFormatUtils.determineCompanyId(bankAccount);
    }

    @Override
    protected CashAccount16 getDebtorAccount(PaymentInfoData paymentInfo) {
        // Only the id is set here; the creditor account additionally gets an account type.
        return getCashAccount(paymentInfo.getCompanyBankAccountNumber());
    }

    private CashAccount16 getCashAccount(String bankAccountNumber) {
        CashAccount16 result = new CashAccount16();
        result.setId(getAccountId(bankAccountNumber));
        return result;
    }

    private AccountIdentification4Choice getAccountId(String bankAccountNumber) {
        AccountIdentification4Choice result = new AccountIdentification4Choice();
        GenericAccountIdentification1 accountId = new GenericAccountIdentification1();
        accountId.setId(bankAccountNumber);
        result.setOthr(accountId);
        return result;
    }

    @Override
    protected boolean useIntermediaryAccount() {
        return false;
    }

    @Override
    protected Optional<BranchAndFinancialInstitutionIdentification4> getDebtorAgent(
            PaymentInfoData paymentInfo) {
        return Optional.of(new UsAccountAgentMapper().mapDebtorAgent(paymentInfo));
    }

    @Override
    protected Optional<PartyIdentification32> getUltimateCreditor(TransactionInfoData payment) {
        return createDeviatingOwner(payment.getDeviatingOwner());
    }

    @Override
    protected Optional<PartyIdentification32> getUltimateDebtor(PaymentInfoData paymentInfo) {
        return createDeviatingOwner(paymentInfo.getBankAccountDeviatingOwner());
    }

    /**
     * Null yields empty; otherwise a value that StringMapper.isNullString accepts also yields
     * empty, so no ultimate party is written for it. Any other owner string becomes a party with
     * that name only.
     */
    private Optional<PartyIdentification32> createDeviatingOwner(String deviatingOwner) {
        return Optional.ofNullable(deviatingOwner)
                .filter(owner -> !StringMapper.isNullString(owner))
                .map(owner -> mapPartyByUpperCaseName(owner));
    }

    @Override
    protected CashAccount16 getCreditorAccount(TransactionInfoData payment) {
        // Same account-number structure as the debtor account, plus the type code CACC, which only
        // the creditor side carries.
        CashAccount16 result = getCashAccount(payment.getBankAccountNumber());
        CashAccountType2 accountType = new CashAccountType2(); 
        accountType.setCd(CashAccountType4Code.CACC);
        result.setTp(accountType);
        return result;
    }

    @Override
    protected Optional<String> getNumberOfTransactions(PaymentInfoData paymentInfo) {
        return Optional.empty();
    }

    @Override
    protected Optional<String> getPaymentInstrId(TransactionInfoData payment) {
        return Optional.empty();
    }

    @Override
    protected Optional<BigDecimal> getControlSum(SepaHeaderData header) {
        return Optional.empty();
    }
    
    @Override
    protected Optional<BigDecimal> getControlSum(PaymentInfoData paymentInfo) {
        return Optional.empty();
    }

    /**
     * Inner class holding no state; a new instance is created for each agent lookup, and both
     * creditor and debtor agents funnel into mapAccountAgent.
     */
    private class UsAccountAgentMapper {

        private BranchAndFinancialInstitutionIdentification4 mapCreditorAgent(
                TransactionInfoData payment) {
            return mapAccountAgent(payment.getBankSortingCode(), payment.getBic());
        }

        private BranchAndFinancialInstitutionIdentification4 mapDebtorAgent(
                PaymentInfoData paymentInfo) {
            return mapAccountAgent(paymentInfo.getBankSortingCode(), paymentInfo.getCompanyBic());
        }

        private BranchAndFinancialInstitutionIdentification4 mapAccountAgent(
                String abaNumber, String bic) {
            BranchAndFinancialInstitutionIdentification4 result = new BranchAndFinancialInstitutionIdentification4();
            result.setFinInstnId(getFinInstnId(abaNumber, bic));
            return result;
        }

        /**
         * Each identifier is set only when non-empty. Example: sorting code "021000021" with empty
         * BIC gives just ClrSysMmbId with MmbId 021000021; if both are empty the returned
         * identification has nothing set.
         */
        private FinancialInstitutionIdentification7 getFinInstnId(
                String abaNumber, String bic) {
            FinancialInstitutionIdentification7 instID = new FinancialInstitutionIdentification7();
            if (StringUtil.isNotEmpty(abaNumber)) {
                instID.setClrSysMmbId(getClrSysMmbId(abaNumber));
            }
            if (StringUtil.isNotEmpty(bic)) {
                instID.setBIC(bic);
            }
            return instID;
        }

        private ClearingSystemMemberIdentification2 getClrSysMmbId(String abaNumber) {
            ClearingSystemMemberIdentification2 result = new ClearingSystemMemberIdentification2();
            result.setMmbId(abaNumber);
            return result;
        }
    }

}
