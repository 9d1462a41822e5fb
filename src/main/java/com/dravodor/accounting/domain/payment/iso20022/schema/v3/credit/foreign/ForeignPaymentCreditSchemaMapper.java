/*
 * Maps a foreign, non-SEPA credit transfer onto the v3 credit schema by overriding hooks of
 * CreditSchemaMapper. The constructor picks the postal address strategy from the country profile
 * and keeps the profile, which later decides whether the debtor account carries a currency. Debtor
 * and initiating party are reduced to their names, while the creditor also gets an address. The
 * creditor agent is built by an inner mapper that combines the BIC, a clearing-system member id,
 * the bank name and the bank address.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v3.credit.foreign;

import com.branerix.igf.core.util.StringUtil;
import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;
import com.dravodor.accounting.domain.payment.export.xml.util.PaymentDataUtils;
import com.dravodor.accounting.domain.payment.iso20022.common.util.IsoChargesType;
import com.dravodor.accounting.domain.payment.iso20022.common.util.IsoPaymentUtil;
import com.dravodor.accounting.domain.payment.iso20022.foreign.IsoForeignPaymentUtils;
import com.dravodor.accounting.domain.payment.iso20022.schema.v3.credit.common.CreditSchemaMapper;
import com.dravodor.accounting.domain.payment.iso20022.schema.v3.credit.common.partyidentification.CreditPartyIdentificationBuilder;
import com.dravodor.accounting.domain.payment.iso20022.schema.v3.credit.common.postaladdress.CreditPostalAddressStrategyFactory;
import com.dravodor.framework.domain.payment.sepa.data.PartyData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.data.TransactionInfoData;

import iso.sepa.version3.credit.BranchAndFinancialInstitutionIdentification4;
import iso.sepa.version3.credit.CashAccount16;
import iso.sepa.version3.credit.ClearingSystemMemberIdentification2;
import iso.sepa.version3.credit.FinancialInstitutionIdentification7;
import iso.sepa.version3.credit.PartyIdentification32;

import java.util.Optional;

public class ForeignPaymentCreditSchemaMapper extends CreditSchemaMapper {

	private final CountryPaymentProfile paymentProfile;

	public ForeignPaymentCreditSchemaMapper(CountryPaymentProfile paymentProfile) {
		// The strategy built from the profile is handed to the superclass as
		// postalAddressStrategy, which the creditor and agent mappings below read.
		super(new CreditPostalAddressStrategyFactory().create(paymentProfile));
		this.paymentProfile = paymentProfile;
    }

	@Override
	protected Optional<BranchAndFinancialInstitutionIdentification4> getCreditorAgent(TransactionInfoData payment) {
		// A creditor agent is always returned; without a BIC and without a clearing code its
		// institution id stays empty.
		return Optional.of(new ForeignPaymentCreditorAgentMapper().map(payment));
	}

	@Override
	protected Optional<IsoChargesType> getChargesType(TransactionInfoData payment, PaymentInfoData paymentInfo) {
		// The charges type depends on the payment and on the ISO code of the company bank
		// account's country.
		return Optional.of(IsoChargesType.getChargesTypeForNonSepaForeignPayment(
				payment, paymentInfo.getBankAccountCountry().getIsoCode()));
	}

	@Override
	protected Optional<Boolean> getBtchBookgValue() {
		// Batch booking is always switched off for foreign payments.
		return Optional.of(false);
	}

	@Override
	protected PartyIdentification32 mapDebtor(PaymentInfoData paymentInfo) {
		return mapPartyByName(paymentInfo.getPartyData().getName());
    }

	@Override
	protected PartyIdentification32 mapInitiatingParty(PartyData initiatingParty) {
		return mapPartyByName(initiatingParty.getName());
    }

	@Override
	protected PartyIdentification32 mapCreditor(PartyData creditor) {
		return new CreditPartyIdentificationBuilder()
				.setName(creditor.getName())
                .setPostalAddressBuilder(postalAddressStrategy.getAddress(PaymentDataUtils.getAddress(creditor)))
				.build();
	}

	@Override
	protected CashAccount16 getDebtorAccount(PaymentInfoData paymentInfo) {
		CashAccount16 account = getCashAccountIBAN(paymentInfo.getCompanyIban());

        // The currency is added only for the FOREIGN_DE profile and only when an IBAN account was
        // produced; if no currency code is found, the account is left without one.
        if (account != null && paymentProfile == CountryPaymentProfile.FOREIGN_DE) {
			IsoPaymentUtil.getBankAccountCurrencyCode(paymentInfo)
					.ifPresent(account::setCcy);
		}

		return account;
	}

	/**
	 * Non-static inner class, so it can read the outer mapper's postalAddressStrategy when it
	 * builds the bank address.
	 */
	private class ForeignPaymentCreditorAgentMapper {

		private BranchAndFinancialInstitutionIdentification4 map(TransactionInfoData dto) {
			BranchAndFinancialInstitutionIdentification4 result = new BranchAndFinancialInstitutionIdentification4();
			result.setFinInstnId(getFinancialInstitutionIdentification(dto));
			return result;
		}

		private FinancialInstitutionIdentification7 getFinancialInstitutionIdentification(TransactionInfoData dto) {
			FinancialInstitutionIdentification7 instID = new FinancialInstitutionIdentification7();

			if (StringUtil.isNotEmpty(dto.getBic())) {
				instID.setBIC(dto.getBic());
			}

			// Member id, bank name and bank address are added together, and only when a sorting
			// code is needed and a member id could be derived; otherwise only the BIC, if any,
			// identifies the bank.
			if (withClearingSystemMemberIdentification(dto)) {
				ClearingSystemMemberIdentification2 clrSysMbId = getClearingSystemMemberIdentification(dto);
				if (clrSysMbId != null) {
					instID.setClrSysMmbId(clrSysMbId);
					instID.setNm(dto.getBankName());
					instID.setPstlAdr(postalAddressStrategy.getAddress(dto.getBankAddress()).build());
				}
			}
			return instID;
		}

		private boolean withClearingSystemMemberIdentification(TransactionInfoData dto) {
			return IsoForeignPaymentUtils.needsBankSortingCode(dto);
		}

		private ClearingSystemMemberIdentification2 getClearingSystemMemberIdentification(TransactionInfoData dto) {
			// Returns null when both codes are empty, and the caller then skips the whole clearing
			// block.
			if (StringUtil.isEmpty(dto.getBankSortingCode()) && StringUtil.isEmpty(dto.getAbaNumber())) {
				return null;
			}
			ClearingSystemMemberIdentification2 result = new ClearingSystemMemberIdentification2();
			// The ABA number wins over the sorting code: with ABA "A" and sorting code "S", the
			// member id is "A".
			String memberID = StringUtil.isNotEmpty(dto.getAbaNumber()) ? dto.getAbaNumber() : dto.getBankSortingCode();
			result.setMmbId(memberID);
			return result;
		}

	}

	@Override
	protected boolean useIntermediaryAccount() {
		return true;
	}

}
