/*
 * Maps payment party and bank data into v10 credit-transfer schema elements for SEPA payments,
 * using a mapping context built for the country payment profile. The context's strategies decide,
 * per profile, whether the debtor gets a postal address, whether a debtor id and an
 * initiating-party company id are added, and how addresses are formatted. Debtor ids become
 * organisation ids with scheme code BANK; company ids become organisation ids with no scheme.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.sepa;

import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;
import com.dravodor.accounting.domain.payment.export.xml.util.PaymentDataUtils;
import com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.common.CreditSchemaMapper;
import com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.common.CreditSchemaMappingContextFactory;
import com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.common.partyidentification.CreditPartyIdentificationBuilder;
import com.dravodor.framework.domain.payment.sepa.data.PartyData;
import com.dravodor.framework.domain.payment.sepa.data.TransactionInfoData;
import com.dravodor.framework.domain.payment.sepa.schema.PartyIdentificationBuilder;

import iso.sepa.version10.credit.BranchAndFinancialInstitutionIdentification6;
import iso.sepa.version10.credit.GenericOrganisationIdentification1;
import iso.sepa.version10.credit.OrganisationIdentification29;
import iso.sepa.version10.credit.OrganisationIdentificationSchemeName1Choice;
import iso.sepa.version10.credit.Party38Choice;
import iso.sepa.version10.credit.PartyIdentification135;
import iso.sepa.version10.credit.PostalAddress24;

/**
 * Mapper from payment DTO to ISO20022 XML Schema object for SEPA payments.
 */
public class SepaCreditSchemaMapper extends CreditSchemaMapper {

    /**
     * The SEPA context carries the address, debtor id and initiating-party strategies, which the
     * mapping methods below read through the inherited context field.
     */
    public SepaCreditSchemaMapper(CountryPaymentProfile paymentProfile) {
        super(new CreditSchemaMappingContextFactory().createSepaContext(paymentProfile));
    }

    /**
     * Maps debtor data to the {@link iso.sepa.version10.credit.PartyIdentification135} element.
     *
     * The postal address is added if the debtor address presence strategy requires it.
     */
    @Override
    public PartyIdentification135 mapDebtor(PartyData debtor) {
        PartyIdentificationBuilder<PartyIdentification135, PostalAddress24> builder = new CreditPartyIdentificationBuilder()
            .setName(debtor.getName());
        // Without this check the debtor carries only its name.
        if (context.getDebtorAddressPresenceStrategy().isPostalAddressRequired()) {
            builder.setPostalAddressBuilder(
                context.getPostalAddressStrategy().getAddress(PaymentDataUtils.getAddress(debtor)));
        }
        PartyIdentification135 result = builder.build();

        // add id if applicable and available for the debtor
        if (result != null && context.getDebtorIdStrategy().isDebtorIdApplicable()) {
            // The null check skips this step when build returned no party. When the strategy
            // yields no id, nothing is set; otherwise the id is wrapped into a Party38Choice and
            // set on the result.
            context.getDebtorIdStrategy().getDebtorId(debtor).map(this::mapDebtorId).ifPresent(result::setId);
        }
        return result;
    }

    /**
     * Puts the debtor id into the organisation branch of the Party38Choice and leaves the other
     * branch unset.
     */
    private Party38Choice mapDebtorId(String serviceID) {
        Party38Choice id = new Party38Choice();
        id.setOrgId(mapDebtorOrgId(serviceID));
        return id;
    }

    /**
     * Builds an OrganisationIdentification29 holding a single Othr entry, whose Id is the given
     * value and whose scheme name code is BANK.
     */
    private OrganisationIdentification29 mapDebtorOrgId(String serviceID) {
        OrganisationIdentification29 orgId = new OrganisationIdentification29();
        GenericOrganisationIdentification1 othr = new GenericOrganisationIdentification1();
        othr.setId(serviceID);
        OrganisationIdentificationSchemeName1Choice schemeName = new OrganisationIdentificationSchemeName1Choice();
        schemeName.setCd("BANK");
        othr.setSchmeNm(schemeName);
        orgId.getOthr().add(othr);
        return orgId;
    }

    @Override
    protected BranchAndFinancialInstitutionIdentification6 mapCreditorAgent(TransactionInfoData payment) {
        // SEPA creditor agents are identified by BIC alone, through the inherited
        // mapFinancialInstitution.
        return mapFinancialInstitution(payment.getBic());
    }

    /**
     * Maps initiating party data to the {@link iso.sepa.version10.credit.PartyIdentification135} element.
     *
     * In addition to the name, the company id is added as organisation id if applicable.
     */
    @Override
    public PartyIdentification135 mapInitiatingParty(PartyData initiatingParty) {
        // Unlike mapDebtor, this method never adds a postal address to the initiating party; only
        // the name goes into the builder.
        PartyIdentification135 result = new CreditPartyIdentificationBuilder()
            .setName(initiatingParty.getName())
            .build();
        // Follows the same pattern as the debtor id. The company id is set only if build returned
        // a party, the strategy applies, and the strategy yields an id.
        if (result != null && context.getInitiatingPartyStrategy().isCompanyIdApplicable()) {
            context.getInitiatingPartyStrategy().getCompanyId(initiatingParty).map(this::mapCompanyId)
                .ifPresent(result::setId);
        }
        return result;
    }

    /**
     * Unlike mapDebtorOrgId, this sets no scheme name, so the single Othr entry carries only the
     * company id.
     */
    private Party38Choice mapCompanyId(String companyId) {
        Party38Choice id = new Party38Choice();
        OrganisationIdentification29 orgId = new OrganisationIdentification29();
        GenericOrganisationIdentification1 genOrgId = new GenericOrganisationIdentification1();
        genOrgId.setId(companyId);
        orgId.getOthr().add(genOrgId);
        id.setOrgId(orgId);
        return id;
    }
}
