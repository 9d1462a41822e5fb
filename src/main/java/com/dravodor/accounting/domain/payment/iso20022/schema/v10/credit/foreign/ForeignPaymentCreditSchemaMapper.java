package com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.foreign;

import com.branerix.igf.core.util.StringUtil;
import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;
import com.dravodor.accounting.domain.payment.iso20022.foreign.IsoForeignPaymentUtils;
import com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.common.CreditSchemaMapper;
import com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.common.CreditSchemaMappingContextFactory;
import com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.common.partyidentification.CreditPartyIdentificationBuilder;
import com.dravodor.framework.domain.payment.sepa.data.PartyData;
import com.dravodor.framework.domain.payment.sepa.data.TransactionInfoData;

import iso.sepa.version10.credit.BranchAndFinancialInstitutionIdentification6;
import iso.sepa.version10.credit.ClearingSystemMemberIdentification2;
import iso.sepa.version10.credit.FinancialInstitutionIdentification18;
import iso.sepa.version10.credit.PartyIdentification135;

/**
 * Mapper from payment DTO to ISO20022 XML Schema object for foreign payments.
 */
public class ForeignPaymentCreditSchemaMapper extends CreditSchemaMapper {

    /**
     * The foreign payment context supplies the postal address strategy used for the creditor
     * agent's bank address.
     */
    public ForeignPaymentCreditSchemaMapper(CountryPaymentProfile paymentProfile) {
        super(new CreditSchemaMappingContextFactory().createForeignPaymentContext(paymentProfile));
    }

    /**
     * Maps debtor data to the {@link iso.sepa.version10.credit.PartyIdentification135} element.
     *
     * For foreign payments only the name is mapped.
     */
    @Override
    public PartyIdentification135 mapDebtor(PartyData debtor) {
        // Only the name is set, so no address or id is written for the debtor of a foreign
        // payment.
        return new CreditPartyIdentificationBuilder()
            .setName(debtor.getName())
            .build();
    }

    /**
     * Maps initiating party data to the {@link iso.sepa.version10.credit.PartyIdentification135} element.
     *
     * For foreign payments only the name is mapped.
     */
    @Override
    public PartyIdentification135 mapInitiatingParty(PartyData initiatingParty) {
        return new CreditPartyIdentificationBuilder()
            .setName(initiatingParty.getName())
            .build();
    }

    /**
     * Maps financial institution data to the {@link iso.sepa.version10.credit.BranchAndFinancialInstitutionIdentification6}
     * element.
     *
     * On reason of different data structure for foreign payments, overriding.
     */
    @Override
    public BranchAndFinancialInstitutionIdentification6 mapCreditorAgent(TransactionInfoData payment) {
        // Replaces the shared creditor agent mapping because a foreign payment may carry a
        // clearing system member id with bank name and address instead of a BIC.
        return new CreditorAgentMapper().map(payment);
    }

    /**
     * Inner class extracted to handle the data structure for foreign payments (incl. clearing system member id in
     * creditor agent).
     */
    private class CreditorAgentMapper {

        /**
         * A BranchAndFinancialInstitutionIdentification6 is always returned, even when neither a
         * BIC nor a clearing member id is set.
         */
        private BranchAndFinancialInstitutionIdentification6 map(TransactionInfoData dto) {
            BranchAndFinancialInstitutionIdentification6 result = new BranchAndFinancialInstitutionIdentification6();
            result.setFinInstnId(mapFinancialInstitutionIdentification(dto));
            return result;
        }

        /**
         * The BIC and the clearing system member id are filled independently, so both can appear
         * in the same element.
         */
        private FinancialInstitutionIdentification18 mapFinancialInstitutionIdentification(TransactionInfoData dto) {
            FinancialInstitutionIdentification18 instID = new FinancialInstitutionIdentification18();

            // BICFI [0..1]: SWIFT-BIC, e.g. DEUTDEFF. Mandatory in SEPA. Optional in foreign payments.
            if (StringUtil.isNotEmpty(dto.getBic())) {
                instID.setBICFI(dto.getBic());
            }

            // ClearingSystemMemberIdentification [0..1]: ABA routing transit number or bank sorting code
            // (e.g. 120807 for Germany). If present, bank name and bank address are added as well.
            if (withClearingSystemMemberIdentification(dto)) {
                ClearingSystemMemberIdentification2 clrSysMbId = mapClearingSystemMemberIdentification(dto);
                // Name and address go with the member id. If both the sorting code and the ABA
                // number are empty, none of the three is written, even when a sorting code is
                // needed.
                if (clrSysMbId != null) {
                    instID.setClrSysMmbId(clrSysMbId);
                    instID.setNm(dto.getBankName());
                    // The bank address passes through the context's format strategy, so its layout
                    // follows the profile's STRUCTURED or HYBRID mode.
                    instID.setPstlAdr(context.getPostalAddressStrategy().getAddress(dto.getBankAddress()).build());
                }
            }
            return instID;
        }

        private boolean withClearingSystemMemberIdentification(TransactionInfoData dto) {
            return IsoForeignPaymentUtils.needsBankSortingCode(dto);
        }

        /**
         * Returns null when both codes are empty, and the caller checks for that.
         */
        private ClearingSystemMemberIdentification2 mapClearingSystemMemberIdentification(TransactionInfoData dto) {
            if (StringUtil.isEmpty(dto.getBankSortingCode()) && StringUtil.isEmpty(dto.getAbaNumber())) {
                return null;
            }
            ClearingSystemMemberIdentification2 result = new ClearingSystemMemberIdentification2();
            // The ABA number wins over the bank sorting code. With ABA 026009593 and sorting code
            // 120807, the member id is 026009593.
            String memberID = StringUtil.isNotEmpty(dto.getAbaNumber()) ? dto.getAbaNumber() : dto.getBankSortingCode();
            result.setMmbId(memberID);
            return result;
        }
    }
}
