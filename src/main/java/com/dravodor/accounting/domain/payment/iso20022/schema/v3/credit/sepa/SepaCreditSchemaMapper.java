/*
 * Maps SEPA credit transfers onto the v3 credit schema by overriding CreditSchemaMapper hooks, and
 * also handles the NON_SEPA_LV and NON_SEPA_DK profiles it checks for. The country profile and a
 * flag read once from ISoftware at construction decide the special cases. These are regulatory
 * reporting for large foreign EUR payments under NON_SEPA_LV, the charges rule under NON_SEPA_DK,
 * a debtor id for SEPA_FI and a tax id on the initiating party for SEPA_ES. Debtor, creditor and
 * initiating party all get a name and an address from the profile's postal address strategy.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v3.credit.sepa;

import com.branerix.igf.core.util.StringUtil;
import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;
import com.dravodor.accounting.domain.payment.export.xml.util.PaymentDataUtils;
import com.dravodor.accounting.domain.payment.iso20022.common.util.IsoChargesType;
import com.dravodor.accounting.domain.payment.iso20022.schema.v3.credit.common.CreditSchemaMapper;
import com.dravodor.accounting.domain.payment.iso20022.schema.v3.credit.common.partyidentification.CreditPartyIdentificationBuilder;
import com.dravodor.accounting.domain.payment.iso20022.schema.v3.credit.common.postaladdress.CreditPostalAddressStrategyFactory;
import com.dravodor.accounting.domain.payment.iso20022.sepa.IsoSepaCreditTransferUtils;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.payment.sepa.data.PartyData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.data.TransactionInfoData;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import iso.sepa.version3.credit.BranchAndFinancialInstitutionIdentification4;
import iso.sepa.version3.credit.GenericOrganisationIdentification1;
import iso.sepa.version3.credit.OrganisationIdentification4;
import iso.sepa.version3.credit.OrganisationIdentificationSchemeName1Choice;
import iso.sepa.version3.credit.Party6Choice;
import iso.sepa.version3.credit.PartyIdentification32;
import iso.sepa.version3.credit.RegulatoryAuthority2;
import iso.sepa.version3.credit.RegulatoryReporting3;
import iso.sepa.version3.credit.StructuredRegulatoryReporting3;

import java.util.Optional;

public class SepaCreditSchemaMapper extends CreditSchemaMapper {

	private final CountryPaymentProfile paymentProfile;
    private final boolean isKronospan;

	public SepaCreditSchemaMapper(CountryPaymentProfile paymentProfile) {
		super(new CreditPostalAddressStrategyFactory().create(paymentProfile));
		this.paymentProfile = paymentProfile;
		// Read once here, so a later change of the flag does not affect this mapper instance.
		this.isKronospan = ISoftware.isKronospan();
    }

	@Override
	protected Optional<RegulatoryReporting3> mapRegulatoryReporting(TransactionInfoData payment) {
		return isRegulatoryReportingKronospanLV(payment)
                ? Optional.of(mapRegulatoryReportingKronospanLV(payment))
				: Optional.empty();
	}

	private boolean isRegulatoryReportingKronospanLV(TransactionInfoData payment) {
		// All four conditions must hold, and the amount test is strict and uses the absolute
		// value: -15000 EUR qualifies, but exactly 10000 EUR does not.
		return isKronospanLV() && payment.getIsForeignPayment() && payment.getCurrencyCode().equals("EUR") &&
				BigDecimalMapper.compareTo(payment.getAmount().abs(), BigDecimalMapper.toBigDecimal("10000")) > 0;
	}

	private RegulatoryReporting3 mapRegulatoryReportingKronospanLV(TransactionInfoData payment) {
		RegulatoryReporting3 result = new RegulatoryReporting3();
		RegulatoryAuthority2 regulatoryAuthority = new RegulatoryAuthority2();
		regulatoryAuthority.setCtry("LV"); // Our country - Latvia
		result.setAuthrty(regulatoryAuthority);

		StructuredRegulatoryReporting3 srr = new StructuredRegulatoryReporting3();
		// The type code and the beneficiary country are always set; the details code is set only
		// when the party has one.
		srr.setTp("AMK");
		srr.setCtry(payment.getPartyData().getBeneficiaryCountry());
		if (!StringMapper.isNullString(payment.getPartyData().getPaymentDetailsCode())) {
			srr.setCd(payment.getPartyData().getPaymentDetailsCode());
		}
		result.getDtls().add(srr);

		return result;
	}

	@Override
	protected Optional<IsoChargesType> getChargesType(TransactionInfoData payment, PaymentInfoData paymentInfo) {
		// Without both the NON_SEPA_DK profile and the flag, a payment with no SEPA charges IBAN
		// is fixed to SLEV. With that profile and flag, or with a charges IBAN on a SEPA profile,
		// getChargesTypeWithSlev decides from the payment.
		if (!isKronospanDK() && !isSepaChargesIBANSet(paymentInfo)) {
			return Optional.of(IsoChargesType.SLEV);
		}

		return Optional.of(IsoChargesType.getChargesTypeWithSlev(payment));
	}

	@Override
	protected Optional<Boolean> getBtchBookgValue() {
		// The value depends on the profile and on the configuration bean, which is looked up again
		// on every call.
		return IsoSepaCreditTransferUtils.getBatchBookingValue(
				paymentProfile, UtilitiesManager.getBean("com.branerix.igf.configuration", Configuration.class));
	}

	@Override
	protected PartyIdentification32 mapCreditor(PartyData creditor) {
		return new CreditPartyIdentificationBuilder()
				.setName(creditor.getName())
                .setPostalAddressBuilder(postalAddressStrategy.getAddress(PaymentDataUtils.getAddress(creditor)))
				.build();
	}

	@Override
	protected PartyIdentification32 mapDebtor(PaymentInfoData paymentInfo) {
		PartyData debtor = getDebtor(paymentInfo);
		CreditPartyIdentificationBuilder builder = new CreditPartyIdentificationBuilder()
				.setName(debtor.getName())
                .setPostalAddressBuilder(postalAddressStrategy.getAddress(PaymentDataUtils.getAddress(debtor)));
		// Only SEPA_FI adds an organisation id, and only when the debtor has a non-empty service
		// id; other profiles send only a name and an address.
		if (CountryPaymentProfile.SEPA_FI == paymentProfile && StringUtil.isNotEmpty(debtor.getServiceID())) {
			builder.setId(mapDebtorId(debtor.getServiceID()));
		}
		return builder.build();
	}

	private Party6Choice mapDebtorId(String serviceID) {
		Party6Choice id = new Party6Choice();
		id.setOrgId(mapDebtorOrgId(serviceID));
		return id;
	}

	/**
	 * The service id is placed in a generic organisation id whose scheme name has the code "BANK".
	 */
	private OrganisationIdentification4 mapDebtorOrgId(String serviceID) {
		OrganisationIdentification4 orgId = new OrganisationIdentification4();
		GenericOrganisationIdentification1 othr = new GenericOrganisationIdentification1();
		othr.setId(serviceID);
		OrganisationIdentificationSchemeName1Choice schemeName = new OrganisationIdentificationSchemeName1Choice();
		schemeName.setCd("BANK");
		othr.setSchmeNm(schemeName);
		orgId.getOthr().add(othr);
		return orgId;
	}

	private boolean isKronospanLV() {
		return CountryPaymentProfile.NON_SEPA_LV == paymentProfile && this.isKronospan;
	}

	private boolean isKronospanDK() {
		return CountryPaymentProfile.NON_SEPA_DK == paymentProfile && this.isKronospan;
	}

	@Override
	protected PartyIdentification32 mapInitiatingParty(PartyData initiatingParty) {
		CreditPartyIdentificationBuilder builder = new CreditPartyIdentificationBuilder()
				.setName(initiatingParty.getName())
                .setPostalAddressBuilder(postalAddressStrategy.getAddress(PaymentDataUtils.getAddress(initiatingParty)));
		// Only SEPA_ES adds an id: the company tax number as a generic organisation id with no
		// scheme name.
		if (CountryPaymentProfile.SEPA_ES == paymentProfile) {
			builder.setId(mapCompanyId(initiatingParty));
		}
		return builder.build();
	}

	private Party6Choice mapCompanyId(PartyData companyData) {
		OrganisationIdentification4 orgId = new OrganisationIdentification4();
		GenericOrganisationIdentification1 genOrgId = new GenericOrganisationIdentification1();
		genOrgId.setId(companyData.getCompanyTaxNumber());
		orgId.getOthr().add(genOrgId);
		Party6Choice id = new Party6Choice();
		id.setOrgId(orgId);
		return id;
	}

	@Override
	protected Optional<BranchAndFinancialInstitutionIdentification4> getCreditorAgent(TransactionInfoData payment) {
		// The base class looks the agent up by BIC, and its Optional is passed through unchanged.
		return getFinancialInstitutionByBic(payment.getBic());
	}

	@Override
	protected boolean useIntermediaryAccount() {
		// Returns false, so these payments do not take the intermediary account path that the
		// foreign mapper enables.
		return false;
	}

	@Override
	protected boolean isSepaChargesIBANSet(PaymentInfoData paymentInfo) {
		// Only profiles whose isSepa() is true can report a charges IBAN; every other profile gets
		// false here.
		return paymentProfile.isSepa() && PaymentDataUtils.isChargesIBANSet(paymentInfo);
	}

}
