/*
 * Converts SepaData into a CustomerCreditTransferInitiationV09 message object: one group header,
 * one payment instruction per PaymentInfoData, and one credit transfer transaction per PaymentData
 * inside it. Bank-specific choices are delegated to strategies held in the shared context. These
 * cover creation-time format, batch booking, charge bearer, creditor address, intermediary agents
 * and BBAN scheme name. Subclasses supply the debtor, initiating party and creditor agent through
 * the abstract hooks. toSchema is the single entry point, and the private mappers are called
 * top-down from it.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.common;

import com.dravodor.accounting.domain.payment.export.xml.XmlPaymentDataUtils;
import com.dravodor.accounting.domain.payment.iso20022.core.schema.IsoChargesType;
import com.dravodor.base.text.TextFactory;
import com.dravodor.framework.domain.payment.sepa.base.DateAdapter;
import com.dravodor.framework.domain.payment.sepa.data.PartyData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentData;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;
import com.dravodor.framework.domain.payment.sepa.data.SepaHeaderData;
import com.dravodor.framework.domain.payment.sepa.schema.PaymentSchemaMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import iso.sepa.version10.credit.AccountIdentification4Choice;
import iso.sepa.version10.credit.AccountSchemeName1Choice;
import iso.sepa.version10.credit.ActiveOrHistoricCurrencyAndAmount;
import iso.sepa.version10.credit.AmountType4Choice;
import iso.sepa.version10.credit.BranchAndFinancialInstitutionIdentification6;
import iso.sepa.version10.credit.CashAccount38;
import iso.sepa.version10.credit.ChargeBearerType1Code;
import iso.sepa.version10.credit.CreditTransferTransaction34;
import iso.sepa.version10.credit.CustomerCreditTransferInitiationV09;
import iso.sepa.version10.credit.DateAndDateTime2Choice;
import iso.sepa.version10.credit.FinancialInstitutionIdentification18;
import iso.sepa.version10.credit.GenericAccountIdentification1;
import iso.sepa.version10.credit.GroupHeader85;
import iso.sepa.version10.credit.PartyIdentification135;
import iso.sepa.version10.credit.PaymentIdentification6;
import iso.sepa.version10.credit.PaymentInstruction30;
import iso.sepa.version10.credit.PaymentMethod3Code;
import iso.sepa.version10.credit.PaymentTypeInformation26;
import iso.sepa.version10.credit.RemittanceInformation16;
import iso.sepa.version10.credit.ServiceLevel8Choice;

import java.math.BigDecimal;
import java.util.Optional;

/**
 * Maps {@link SepaData} to {@link CustomerCreditTransferInitiationV09}.
 *
 */
public abstract class CreditSchemaMapper implements PaymentSchemaMapper<CustomerCreditTransferInitiationV09> {

    /**
     * Supplies every strategy the mapping consults; it is read on each call and never reassigned
     * after construction.
     */
    protected final CreditSchemaMappingContext context;

    protected CreditSchemaMapper(final CreditSchemaMappingContext context) {
        this.context = context;
    }

    @Override
    public CustomerCreditTransferInitiationV09 toSchema(final SepaData sepaData) {
        final var creditTransfer = new CustomerCreditTransferInitiationV09();
        creditTransfer.setGrpHdr(mapHeader(sepaData.getHeader()));
        sepaData.getPaymentInfos().stream()
            .map(this::mapPaymentInformation)
            .forEach(creditTransfer.getPmtInf()::add);

        return creditTransfer;
    }

	private GroupHeader85 mapHeader(final SepaHeaderData header) {
		final GroupHeader85 result = new GroupHeader85();
		// The context strategy decides whether the timestamp carries timezone information.
		result.setCreDtTm(context.getCreDtTmStrategy().format(header.getCreationDateTime()));
		result.setInitgPty(mapInitiatingParty(header.getInitiatingParty()));
		result.setMsgId(header.getMessageID());
		// NbOfTxs is a text element, so a count of 3 becomes "3". Both the count and the control
		// sum are copied from the header as given, not recomputed from the payments.
		result.setNbOfTxs(Integer.toString(header.getNumberOfTransactions()));
		result.setCtrlSum(header.getControlSum());
		return result;
	}

	/**
	 * @param paymentInfo
	 * @return a single "payment instruction"
	 */
	private PaymentInstruction30 mapPaymentInformation(final PaymentInfoData paymentInfo) {
		final PaymentInstruction30 result = new PaymentInstruction30();

		result.setPmtInfId(paymentInfo.getPaymentInfoID());
		// Every instruction this mapper builds uses the credit transfer method TRF.
		result.setPmtMtd(PaymentMethod3Code.TRF);
		result.setReqdExctnDt(mapReqdExctnDt(paymentInfo));
		result.setCtrlSum(paymentInfo.getControlSum());
		result.setNbOfTxs(String.valueOf(paymentInfo.getNumberOfTransactions()));

		// BtchBookg is only set when the strategy yields a value; otherwise the element stays
		// absent.
		context.getBatchBookingStrategy().getBtchBookgValue().ifPresent(result::setBtchBookg);

		result.setPmtTpInf(mapPaymentTypeInformation(paymentInfo));
		result.setDbtr(mapDebtor(paymentInfo.getPartyData()));
		// A company IBAN for which StringMapper.isNullString is true makes
		// createCashAccountWithIBAN return null, leaving DbtrAcct unset; mapFinancialInstitution
		// treats the BIC the same way.
		result.setDbtrAcct(createCashAccountWithIBAN(paymentInfo.getCompanyIban()));
		result.setDbtrAgt(mapFinancialInstitution(paymentInfo.getCompanyBic()));

		// Each transaction also receives its payment info, because the charges strategy decides
		// using both objects.
		paymentInfo.getPayments().stream()
				.map(tx -> mapTxInfo(tx, paymentInfo))
				.forEach(result.getCdtTrfTxInf()::add);

		return result;
	}

	private CreditTransferTransaction34 mapTxInfo(final PaymentData payment, final PaymentInfoData paymentInfo) {
		final CreditTransferTransaction34 result = new CreditTransferTransaction34();

		result.setPmtId(mapPaymentIdentification(payment));
		result.setAmt(mapAmount(payment.getAmount(), payment.getCurrencyCode()));

		// ChrgBr is only written when the charges strategy returns a type.
		getChargeBearerType(payment, paymentInfo).ifPresent(result::setChrgBr);

		result.setCdtrAgt(mapCreditorAgent(payment));
		result.setCdtrAcct(mapCreditorAccount(payment));
		result.setCdtr(mapCreditor(payment.getPartyData()));

		// An ultimate creditor carrying only a name is added when the payment has a deviating
		// owner.
		if (!StringMapper.isNullString(payment.getDeviatingOwner())) {
			final var ultimeCreditor = new CreditPartyIdentificationBuilder10()
				.setName(payment.getDeviatingOwner())
				.build();
			result.setUltmtCdtr(ultimeCreditor);
		}

		setIntermediaryAccount(result, payment);

		result.setRmtInf(mapRemittanceInfo(payment));
		return result;
	}

	private PartyIdentification135 mapCreditor(final PartyData creditor) {
		return new CreditPartyIdentificationBuilder10()
				.setName(creditor.getName())
				.setPostalAddressBuilder(context.getCreditorAddressStrategy().getAddress(XmlPaymentDataUtils.getAddress(creditor)))
				.build();
	}

	private void setIntermediaryAccount(final CreditTransferTransaction34 tx, final PaymentData payment) {
		// All six intermediary fields are skipped unless the strategy allows them. When allowed,
		// each slot is filled independently, and a missing BIC or IBAN leaves that slot's element
		// unset through the null returns of the helpers.
		if (context.getIntermediaryAccountStrategy().isIntermediaryAccountApplicable()) {
            tx.setIntrmyAgt1(mapFinancialInstitution(payment.getIntermediaryAgentBic1()));
            tx.setIntrmyAgt2(mapFinancialInstitution(payment.getIntermediaryAgentBic2()));
            tx.setIntrmyAgt3(mapFinancialInstitution(payment.getIntermediaryAgentBic3()));

            tx.setIntrmyAgt1Acct(createCashAccountWithIBAN(payment.getIntermediaryAgentAccount1()));
            tx.setIntrmyAgt2Acct(createCashAccountWithIBAN(payment.getIntermediaryAgentAccount2()));
            tx.setIntrmyAgt3Acct(createCashAccountWithIBAN(payment.getIntermediaryAgentAccount3()));
        }
	}

	protected abstract PartyIdentification135 mapDebtor(PartyData partyData);

	protected abstract PartyIdentification135 mapInitiatingParty(PartyData partyData);

	private RemittanceInformation16 mapRemittanceInfo(final PaymentData payment) {
		final RemittanceInformation16 result = new RemittanceInformation16();
		// Ustrd receives exactly one entry, the payment's unstructured remittance ID.
		result.getUstrd().add(payment.getUnstructuredRemittanceInfoID());
		return result;
	}

	private CashAccount38 mapCreditorAccount(final PaymentData payment) {
		// The IBAN wins whenever present; only a payment with no IBAN is identified by its bank
		// account number as BBAN.
		if (!StringMapper.isNullString(payment.getIban())) {
			return createCashAccountWithIBAN(payment.getIban());
		}

		return createCashAccountBBAN(payment.getBankAccountNumber());
	}

	/**
	 * Creates an account identified by BBAN. The scheme name element (SchmeNm/Cd = BBAN)
	 * is only added when the cash account strategy of the context includes it.
	 */
	private CashAccount38 createCashAccountBBAN(final String bban) {
		final CashAccount38 result = new CashAccount38();
		final GenericAccountIdentification1 genericId = new GenericAccountIdentification1();
		genericId.setId(bban);
		// SchmeNm/Cd "BBAN" is added only when the cash account strategy asks for it; otherwise
		// the Othr element carries just the Id.
		if (context.getCashAccountStrategy().includeSchemeName()) {
			final var schemeName = new AccountSchemeName1Choice();
			schemeName.setCd("BBAN");
			genericId.setSchmeNm(schemeName);
		}

		final var idChoice = new AccountIdentification4Choice();
		// A BBAN goes in the Othr branch of the identification choice, whereas an IBAN uses the
		// IBAN branch.
		idChoice.setOthr(genericId);
		result.setId(idChoice);

		return result;
	}

	protected abstract BranchAndFinancialInstitutionIdentification6 mapCreditorAgent(PaymentData payment);

	/**
	 * If applicable, returns `Charge Bearer Type`, used for sepa export
	 * @param payment
	 * @param paymentInfo
	 */
	private Optional<ChargeBearerType1Code> getChargeBearerType(final PaymentData payment, final PaymentInfoData paymentInfo) {
		// An empty Optional from the strategy passes through map unchanged, so no charge bearer is
		// set.
		return context.getChargesStrategy().getChargesType(payment, paymentInfo).map(this::mapToChargeBearerType);
	}

	private ChargeBearerType1Code mapToChargeBearerType(final IsoChargesType chargesType) {
		// Each charges type maps to the code with the same name; any other value throws
		// IllegalArgumentException.
		switch (chargesType) {
			case SHAR:
				return ChargeBearerType1Code.SHAR;
			case DEBT:
				return ChargeBearerType1Code.DEBT;
			case CRED:
				return ChargeBearerType1Code.CRED;
			case SLEV:
				return ChargeBearerType1Code.SLEV;
			default:
				throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(chargesType));
		}
	}

	private PaymentIdentification6 mapPaymentIdentification(final PaymentData payment) {
		final PaymentIdentification6 result = new PaymentIdentification6();
		result.setEndToEndId(payment.getPaymentEndToEndID());
		result.setInstrId(payment.getPaymentInstrID());
		return result;
	}

	private PaymentTypeInformation26 mapPaymentTypeInformation(final PaymentInfoData paymentInfo) {
		final PaymentTypeInformation26 result = new PaymentTypeInformation26();
		final ServiceLevel8Choice level = new ServiceLevel8Choice();
		// Exactly one service level is written, taken from the code of the payment info's service
		// level type.
		level.setCd(paymentInfo.getServiceLevelType().getCode());
		result.getSvcLvl().add(level);
		return result;
	}

	private DateAndDateTime2Choice mapReqdExctnDt(final PaymentInfoData paymentInfo) {
		final DateAndDateTime2Choice result = new DateAndDateTime2Choice();

		// The requested execution date is written as a date-only Dt element, not a date-time.
		result.setDt(new DateAdapter().getCalendarInYYYYMMDD(paymentInfo.getRequestedExecutionDate()));

		return  result;
	}

	private AmountType4Choice mapAmount(final BigDecimal amount, final String currencyCode) {
		final AmountType4Choice result = new AmountType4Choice();

		result.setInstdAmt(toActiveOrHistoricAmountType(amount, currencyCode));

		return result;
	}

	private ActiveOrHistoricCurrencyAndAmount toActiveOrHistoricAmountType(final BigDecimal amount, final String currencyCode) {
		final ActiveOrHistoricCurrencyAndAmount result = new ActiveOrHistoricCurrencyAndAmount();

		// Currency and amount are copied unchanged; no rounding or scale change happens here.
		result.setCcy(currencyCode);
		result.setValue(amount);

		return result;
	}

    /**
     * Protected so subclasses can reuse it, for instance when mapping the creditor agent. It
     * returns null when StringMapper.isNullString is true for the BIC, letting callers pass the
     * result straight to a setter.
     */
    protected BranchAndFinancialInstitutionIdentification6 mapFinancialInstitution(final String bic) {
        if (StringMapper.isNullString(bic)) {
            return null;
        }

        final BranchAndFinancialInstitutionIdentification6 result = new BranchAndFinancialInstitutionIdentification6();
        final FinancialInstitutionIdentification18 instID = new FinancialInstitutionIdentification18();
        instID.setBICFI(bic);
        result.setFinInstnId(instID);

        return result;
    }

	private CashAccount38 createCashAccountWithIBAN(final String iban) {
		// Returning null lets callers pass any IBAN directly to a setter; an IBAN for which
		// StringMapper.isNullString is true simply leaves the account element unset.
		if (StringMapper.isNullString(iban)) {
			return null;
		}

		final CashAccount38 account = new CashAccount38();
		final var id = new AccountIdentification4Choice();
		id.setIBAN(iban);
		account.setId(id);

		return account;
	}

}
