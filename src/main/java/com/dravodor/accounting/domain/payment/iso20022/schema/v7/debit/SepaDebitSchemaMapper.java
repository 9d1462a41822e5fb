/*
 * Turns SepaData into the version 7 pain.008 direct-debit object tree that
 * SepaDebitSchemaConverter marshals to XML. toSchema builds the group header, then one payment
 * instruction per PaymentInfoData, each holding one transaction entry per TransactionInfoData, in
 * input order. One PartyMapper, built from the given postal address strategy, maps the initiating
 * party, creditor, creditor scheme identification and debtor. Optional agent, ultimate debtor and
 * remittance elements are left unset when their source string is missing.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v7.debit;

import com.dravodor.framework.domain.payment.sepa.base.DateAdapter;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;
import com.dravodor.framework.domain.payment.sepa.data.SepaHeaderData;
import com.dravodor.framework.domain.payment.sepa.data.SequenceType;
import com.dravodor.framework.domain.payment.sepa.data.TransactionInfoData;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategy;
import com.dravodor.serverbase.mapper.StringMapper;

import iso.sepa.version7.debit.AccountIdentification4Choice;
import iso.sepa.version7.debit.BranchAndFinancialInstitutionIdentification5;
import iso.sepa.version7.debit.CashAccount24;
import iso.sepa.version7.debit.ChargeBearerType1Code;
import iso.sepa.version7.debit.CustomerDirectDebitInitiationV06;
import iso.sepa.version7.debit.DirectDebitTransaction8;
import iso.sepa.version7.debit.DirectDebitTransactionInformation19;
import iso.sepa.version7.debit.FinancialInstitutionIdentification8;
import iso.sepa.version7.debit.GroupHeader55;
import iso.sepa.version7.debit.LocalInstrument2Choice;
import iso.sepa.version7.debit.MandateRelatedInformation10;
import iso.sepa.version7.debit.PartyIdentification43;
import iso.sepa.version7.debit.PaymentIdentification1;
import iso.sepa.version7.debit.PaymentInstruction18;
import iso.sepa.version7.debit.PaymentMethod2Code;
import iso.sepa.version7.debit.PaymentTypeInformation24;
import iso.sepa.version7.debit.PostalAddress6;
import iso.sepa.version7.debit.Priority2Code;
import iso.sepa.version7.debit.RemittanceInformation11;
import iso.sepa.version7.debit.SequenceType3Code;
import iso.sepa.version7.debit.ServiceLevel8Choice;

import java.util.Iterator;

public class SepaDebitSchemaMapper {
	/**
	 * Shared by all mapping methods, so every mapped party address goes through the same strategy.
	 */
	private final PartyMapper partyMapper;

	public SepaDebitSchemaMapper(PostalAddressStrategy<PostalAddress6> postalAddressStrategy) {
		this.partyMapper = new PartyMapper(postalAddressStrategy);
	}

	/**
	 * sepaData, its header and its payment info list must be non-null, or a NullPointerException
	 * follows; an empty list yields a header with no payment instructions.
	 */
	public CustomerDirectDebitInitiationV06 toSchema(SepaData sepaData) {
		CustomerDirectDebitInitiationV06 noun = new CustomerDirectDebitInitiationV06();
		noun.setGrpHdr(mapHeader(sepaData.getHeader()));
		Iterator<PaymentInfoData> iter = sepaData.getPaymentInfos().iterator();
		while (iter.hasNext()) {
			PaymentInfoData element = iter.next();
			noun.getPmtInf().add(mapPaymentInformation(element));
		}
		return noun;
	}

	private PaymentInstruction18 mapPaymentInformation(PaymentInfoData paymentInfoData) {

		PaymentInstruction18 result = new PaymentInstruction18();

		result.setPmtInfId(paymentInfoData.getPaymentInfoID());
		result.setPmtMtd(PaymentMethod2Code.DD);

		// The collection date is a date-only calendar value, unlike the full timestamp in the
		// header.
		result.setReqdColltnDt(new DateAdapter().getCalendarInYYYYMMDD(paymentInfoData.getRequestedExecutionDate()));
		result.setCtrlSum(paymentInfoData.getControlSum());
		// Count and control sum are copied as given, not recomputed from the transactions below;
		// for example, 3 transactions is written as "3".
		result.setNbOfTxs(String.valueOf(paymentInfoData.getNumberOfTransactions()));

		result.setPmtTpInf(mapPaymentTypeInformation(paymentInfoData));
		// Name plus the first location's address; null party data returns null and leaves Cdtr
		// unset.
		PartyIdentification43 creditor = partyMapper.getPartyIdentification43(paymentInfoData.getPartyData());
		result.setCdtr(creditor);
		result.setCdtrAcct(mapCashAccount24(paymentInfoData.getCompanyIban()));

		// CdtrAgt is omitted when StringMapper.isNullString treats the BIC as missing, leaving the
		// account identified by IBAN alone.
		if (!StringMapper.isNullString(paymentInfoData.getCompanyBic())) {
			result.setCdtrAgt(mapFinancialInstitution(paymentInfoData.getCompanyBic()));
		}

		// This overload builds the scheme identification: the creditor ID under private
		// identification with proprietary scheme name SEPA, with no name or address.
		PartyIdentification43 creditorID = partyMapper.getPartyIdentification43(paymentInfoData);
		result.setCdtrSchmeId(creditorID);

		Iterator<TransactionInfoData> iter = paymentInfoData.getTransactions().iterator();
		while (iter.hasNext()) {
			TransactionInfoData tx = iter.next();
			result.getDrctDbtTxInf().add(mapTxInfo(tx));
		}
		return result;
	}

	private PaymentTypeInformation24 mapPaymentTypeInformation(PaymentInfoData paymentInfoData) {
		PaymentTypeInformation24 result = new PaymentTypeInformation24();

		ServiceLevel8Choice level = new ServiceLevel8Choice();
		level.setCd("SEPA");
		result.setSvcLvl(level);

		LocalInstrument2Choice localInstrument = new LocalInstrument2Choice();
		switch (paymentInfoData.getLocalInstrument()) {
		case B2B:
			localInstrument.setCd("B2B");
			break;
		case CORE:
			localInstrument.setCd("CORE");
			break;
		case COR1:
			localInstrument.setCd("COR1");
			break;
		// Other values leave the local instrument without a code, though it is still attached; a
		// null value throws at the switch.
		default:
			break;
		}
		result.setLclInstrm(localInstrument);

		SequenceType seqType = paymentInfoData.getSequenceType();
		switch (seqType) {
		case FRST:
			result.setSeqTp(SequenceType3Code.FRST);
			break;
		case RCUR:
			result.setSeqTp(SequenceType3Code.RCUR);
			break;
		case OOFF:
			result.setSeqTp(SequenceType3Code.OOFF);
			break;
		case FNAL:
			result.setSeqTp(SequenceType3Code.FNAL);
			break;
		// Unlisted sequence types fall back to FRST; a null sequence type throws at the switch
		// instead.
		default:
			result.setSeqTp(SequenceType3Code.FRST);
			break;
		}

		return result;
	}

	/**
	 * Priority NORM and charge bearer SLEV are fixed for every transaction; all other values come
	 * from the transaction data.
	 */
	private DirectDebitTransactionInformation19 mapTxInfo(TransactionInfoData paymentData) {
		DirectDebitTransactionInformation19 result = new DirectDebitTransactionInformation19();

		PaymentIdentification1 pi = new PaymentIdentification1();
		pi.setEndToEndId(paymentData.getPaymentEndToEndID());
		result.setPmtId(pi);

		// Carries only the priority, because service level, local instrument and sequence type sit
		// on the enclosing payment instruction.
		PaymentTypeInformation24 pti = new PaymentTypeInformation24();
		pti.setInstrPrty(Priority2Code.NORM);
		result.setPmtTpInf(pti);

		result.setInstdAmt(
				new AmountMapper().toActiveOrHistoricAmountType(paymentData.getAmount(), paymentData.getCurrencyCode()));
		result.setChrgBr(ChargeBearerType1Code.SLEV);

		result.setDrctDbtTx(mapDirectDebitTransaction(paymentData));

		// Debtor agent follows the creditor agent rule: omitted when the BIC is a null string.
		if (!StringMapper.isNullString(paymentData.getBic())) {
			result.setDbtrAgt(mapFinancialInstitution(paymentData.getBic()));
		}

		PartyIdentification43 party = partyMapper.getPartyIdentification43(paymentData.getPartyData());
		result.setDbtr(party);

		result.setDbtrAcct(mapCashAccount24(paymentData.getIban()));

		// A deviating owner becomes an ultimate debtor holding only a name, built directly so no
		// address is added.
		if (!StringMapper.isNullString(paymentData.getDeviatingOwner())) {
			PartyIdentification43 deviatingOwner = new PartyIdentification43();
			deviatingOwner.setNm(paymentData.getDeviatingOwner());
			result.setUltmtDbtr(deviatingOwner);
		}

		// The remittance ID becomes the single unstructured line; without it no RmtInf is written.
		if (!StringMapper.isNullString(paymentData.getUnstructuredRemittanceInfoID())) {
			RemittanceInformation11 ri = new RemittanceInformation11();
			ri.getUstrd().add(paymentData.getUnstructuredRemittanceInfoID());
			result.setRmtInf(ri);
		}
		return result;
	}

	/**
	 * Every transaction needs mandate data, or this throws; the amendment indicator is always
	 * false.
	 */
	private DirectDebitTransaction8 mapDirectDebitTransaction(TransactionInfoData paymentData) {
		DirectDebitTransaction8 result = new DirectDebitTransaction8();

		MandateRelatedInformation10 mri = new MandateRelatedInformation10();
		mri.setMndtId(paymentData.getMandateData().getMandateID());
		mri.setDtOfSgntr(new DateAdapter().getCalendarInYYYYMMDD(paymentData.getMandateData().getMandateDate()));
		mri.setAmdmntInd(false);
		result.setMndtRltdInf(mri);

		return result;
	}

	private BranchAndFinancialInstitutionIdentification5 mapFinancialInstitution(String bic) {
		BranchAndFinancialInstitutionIdentification5 inst = new BranchAndFinancialInstitutionIdentification5();
		FinancialInstitutionIdentification8 instID = new FinancialInstitutionIdentification8();
		instID.setBICFI(bic);
		inst.setFinInstnId(instID);
		return inst;
	}

	private CashAccount24 mapCashAccount24(String iban) {
		CashAccount24 account = new CashAccount24();
		AccountIdentification4Choice id = new AccountIdentification4Choice();
		id.setIBAN(iban);
		account.setId(id);
		return account;
	}

	/**
	 * Creation time keeps hours, minutes and seconds.
	 */
	private GroupHeader55 mapHeader(SepaHeaderData header) {
		GroupHeader55 result = new GroupHeader55();
		result.setCreDtTm(new DateAdapter().getCalendarInYYYYMMDDHHmmSS(header.getCreationDateTime()));
		PartyIdentification43 company = partyMapper.getPartyIdentification43(header.getInitiatingParty());
		result.setInitgPty(company);
		result.setMsgId(header.getMessageID());
		result.setNbOfTxs(Integer.toString(header.getNumberOfTransactions()));
		result.setCtrlSum(header.getControlSum());
		return result;
	}
}
