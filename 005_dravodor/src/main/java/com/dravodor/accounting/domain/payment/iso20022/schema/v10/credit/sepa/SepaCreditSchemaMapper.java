/*
 * Maps SEPA credit-transfer parties into version 10 schema objects by specializing
 * CreditSchemaMapper with a context from createSepaContext. The debtor and the initiating party
 * are built from their names. The context's strategies then decide whether a debtor postal address
 * is attached and whether an organisation identifier is added. Each identifier becomes a
 * Party38Choice holding one OrgId/Othr entry, and the creditor agent comes from the payment's BIC.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.sepa;

import com.dravodor.accounting.domain.payment.export.xml.XmlPaymentDataUtils;
import com.dravodor.accounting.domain.payment.iso20022.core.schema.IsoPaymentProfile;
import com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.common.CreditPartyIdentificationBuilder10;
import com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.common.CreditPostalAddressBuilder10;
import com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.common.CreditSchemaMapper;
import com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.common.CreditSchemaMappingContextFactory;
import com.dravodor.framework.domain.payment.sepa.data.PartyData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentData;
import com.dravodor.framework.domain.payment.sepa.schema.PartyIdentificationBuilder;

import iso.sepa.version10.credit.BranchAndFinancialInstitutionIdentification6;
import iso.sepa.version10.credit.GenericOrganisationIdentification1;
import iso.sepa.version10.credit.OrganisationIdentification29;
import iso.sepa.version10.credit.OrganisationIdentificationSchemeName1Choice;
import iso.sepa.version10.credit.Party38Choice;
import iso.sepa.version10.credit.PartyIdentification135;
import iso.sepa.version10.credit.PostalAddress24;

public class SepaCreditSchemaMapper extends CreditSchemaMapper {

    /**
     * The context is fixed at construction, and the overrides below read it through the inherited
     * context field.
     */
    public SepaCreditSchemaMapper(IsoPaymentProfile paymentProfile) {
        super(new CreditSchemaMappingContextFactory().createSepaContext(paymentProfile));
    }

    @Override
    public PartyIdentification135 mapDebtor(PartyData debtor) {
        PartyIdentificationBuilder<PartyIdentification135, PostalAddress24> builder =
            new CreditPartyIdentificationBuilder10()
                .setName(debtor.getName());

        // The address builder is attached only when the presence strategy requires it; otherwise
        // the debtor carries a name only.
        if (context.getDebtorAddressPresenceStrategy().isPostalAddressRequired()) {
            builder.setPostalAddressBuilder(new CreditPostalAddressBuilder10(XmlPaymentDataUtils.getAddress(debtor)));
        }

        PartyIdentification135 result = builder.build();
        // build() may return null, hence the guard. The id is set only when the strategy allows it
        // and getDebtorId yields a value, so an empty Optional leaves Id absent.
        if (result != null && context.getDebtorStrategy().isDebtorIdApplicable()) {
            context.getDebtorStrategy()
                .getDebtorId(debtor)
                .map(this::mapDebtorId)
                .ifPresent(result::setId);
        }
        return result;
    }

    private Party38Choice mapDebtorId(String serviceID) {
        Party38Choice id = new Party38Choice();
        id.setOrgId(mapDebtorOrgId(serviceID));
        return id;
    }

    /**
     * Tags the identifier with scheme code BANK. For example, serviceID 12345 gives an Othr whose
     * Id is 12345 and whose SchmeNm Cd is BANK.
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
    protected BranchAndFinancialInstitutionIdentification6 mapCreditorAgent(PaymentData payment) {
        return mapFinancialInstitution(payment.getBic());
    }

    @Override
    public PartyIdentification135 mapInitiatingParty(PartyData initiatingParty) {
        PartyIdentification135 result = new CreditPartyIdentificationBuilder10()
            .setName(initiatingParty.getName())
            .build();
        // This follows the same pattern as mapDebtor but has no postal address step.
        if (result != null && context.getInitiatingPartyStrategy().isCompanyIdApplicable()) {
            context.getInitiatingPartyStrategy()
                .getCompanyId(initiatingParty)
                .map(this::mapCompanyId)
                .ifPresent(result::setId);
        }
        return result;
    }

    /**
     * Unlike mapDebtorOrgId, no scheme name is set here, so the Othr entry carries only the Id.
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
