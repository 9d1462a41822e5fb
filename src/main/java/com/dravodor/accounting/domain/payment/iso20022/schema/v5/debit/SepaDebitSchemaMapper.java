/*
 * Turns SepaData into the direct debit initiation object of the version 5 debit schema. toSchema
 * maps the group header first and then each payment info in input order. Each payment info adds
 * its creditor, creditor account, optional agent, scheme ID and transactions. Each transaction
 * adds its mandate, amount, debtor and optional fields. One PartyMapper, built from the postal
 * address strategy, is shared by all steps, so every party address is formatted the same way.
 * Counts and control sums are copied from the input, not computed from the mapped lists.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v5.debit;

import com.dravodor.framework.domain.payment.sepa.base.DateAdapter;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;
import com.dravodor.framework.domain.payment.sepa.data.SepaHeaderData;
import com.dravodor.framework.domain.payment.sepa.data.SequenceType;
import com.dravodor.framework.domain.payment.sepa.data.TransactionInfoData;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategy;
import com.dravodor.serverbase.mapper.StringMapper;

import iso.sepa.version5.debit.AccountIdentification4Choice;
import iso.sepa.version5.debit.BranchAndFinancialInstitutionIdentification5;
import iso.sepa.version5.debit.CashAccount24;
import iso.sepa.version5.debit.ChargeBearerType1Code;
import iso.sepa.version5.debit.CustomerDirectDebitInitiationV04;
import iso.sepa.version5.debit.DirectDebitTransaction7;
import iso.sepa.version5.debit.DirectDebitTransactionInformation13;
import iso.sepa.version5.debit.FinancialInstitutionIdentification8;
import iso.sepa.version5.debit.GroupHeader55;
import iso.sepa.version5.debit.LocalInstrument2Choice;
import iso.sepa.version5.debit.MandateRelatedInformation8;
import iso.sepa.version5.debit.PartyIdentification43;
import iso.sepa.version5.debit.PaymentIdentification1;
import iso.sepa.version5.debit.PaymentInstruction10;
import iso.sepa.version5.debit.PaymentMethod2Code;
import iso.sepa.version5.debit.PaymentTypeInformation24;
import iso.sepa.version5.debit.PostalAddress6;
import iso.sepa.version5.debit.Priority2Code;
import iso.sepa.version5.debit.RemittanceInformation7;
import iso.sepa.version5.debit.SequenceType3Code;
import iso.sepa.version5.debit.ServiceLevel8Choice;

import java.util.Iterator;

public class SepaDebitSchemaMapper
{
	/**
	 * Shared by all mapping calls. It holds only the postal address strategy and keeps no state
	 * between calls.
	 */
	private final PartyMapper partyMapper;

	public SepaDebitSchemaMapper(PostalAddressStrategy<PostalAddress6> postalAddressStrategy)
	{
		this.partyMapper = new PartyMapper(postalAddressStrategy);
	}

	/**
	 * Payment infos are appended in iteration order, so the XML keeps the order of the input.
	 */
	public CustomerDirectDebitInitiationV04 toSchema(SepaData sepaData)
	{
		CustomerDirectDebitInitiationV04 noun = new CustomerDirectDebitInitiationV04();
		noun.setGrpHdr(mapHeader(sepaData.getHeader()));

		for (Iterator<PaymentInfoData> iter = sepaData.getPaymentInfos().iterator(); iter.hasNext(); )
		{
			PaymentInfoData element = iter.next();
			noun.getPmtInf().add(mapPaymentInformation(element));
		}

		return noun;
	}

	/**
	 * The payment method is always DD. NbOfTxs is the string form of the given count, so 3 becomes
	 * "3". The requested collection date is converted with DateAdapter.getCalendarInYYYYMMDD.
	 */
	private PaymentInstruction10 mapPaymentInformation(PaymentInfoData paymentInfoData)
	{
		PaymentInstruction10 result = new PaymentInstruction10();
		result.setPmtInfId(paymentInfoData.getPaymentInfoID()); //NOPMD
		result.setPmtMtd(PaymentMethod2Code.DD);
		result.setReqdColltnDt(new DateAdapter().getCalendarInYYYYMMDD(paymentInfoData.getRequestedExecutionDate()));
		result.setCtrlSum(paymentInfoData.getControlSum());
		result.setNbOfTxs(String.valueOf(paymentInfoData.getNumberOfTransactions()));
		result.setPmtTpInf(mapPaymentTypeInformation(paymentInfoData));

		//PmtInf - Cdtr
		PartyIdentification43 creditor = partyMapper.getPartyIdentification43(paymentInfoData.getPartyData());
		// The PartyData overload was used, so the creditor carries a name and a postal address.
		result.setCdtr(creditor);

		//PmtInf - CdtrAcct
		result.setCdtrAcct(mapCashAccount24(paymentInfoData.getCompanyIban()));


		//PmtInf - CdtrAgt
		if (!StringMapper.isNullString(paymentInfoData.getCompanyBic()))
		{
			// CdtrAgt is set only when StringMapper.isNullString reports a BIC as present;
			// otherwise the element is left out.
			result.setCdtrAgt(mapFinancialInstitution(paymentInfoData.getCompanyBic()));
		}

		//PmtInf - CdtrSchmeId
		PartyIdentification43 creditorID = partyMapper.getPartyIdentification43(paymentInfoData);
		// Passing the whole PaymentInfoData selects the other overload, which yields only the
		// SEPA-scheme creditor identifier, with no name or address.
		result.setCdtrSchmeId(creditorID);

		//Add Transactions
		for (Iterator<TransactionInfoData> iter = paymentInfoData.getTransactions().iterator(); iter.hasNext(); )
		{
			TransactionInfoData tx = iter.next();
			result.getDrctDbtTxInf().add(mapTxInfo(tx));
		}


		return result;
	}

	/**
	 * The service level is always SEPA. The local instrument code copies B2B, CORE or COR1; any
	 * other value leaves the code unset, but LclInstrm is still attached.
	 */
	private PaymentTypeInformation24 mapPaymentTypeInformation(PaymentInfoData paymentInfoData)
	{
		PaymentTypeInformation24 result = new PaymentTypeInformation24();

		ServiceLevel8Choice level = new ServiceLevel8Choice();
		level.setCd("SEPA");
		result.setSvcLvl(level);

		LocalInstrument2Choice localInstrument = new LocalInstrument2Choice();
		switch (paymentInfoData.getLocalInstrument())
		{
			case B2B:
				localInstrument.setCd("B2B");
				break;
			case CORE:
				localInstrument.setCd("CORE");
				break;
			case COR1:
				localInstrument.setCd("COR1");
				break;
			default:
				break;
		}

		result.setLclInstrm(localInstrument);

		SequenceType seqType = paymentInfoData.getSequenceType();
		// Sequence types map one to one, and any unmatched value is written as FRST.
		switch (seqType)
		{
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
			default:
				result.setSeqTp(SequenceType3Code.FRST);
				break;

		}
		return result;
	}

	/**
	 * Builds one DrctDbtTxInf. End-to-end ID, normal priority, amount with currency, charge bearer
	 * SLEV, mandate block and debtor IBAN are always written. The debtor agent, ultimate debtor
	 * and remittance text are written only when their source strings are present.
	 */
	private DirectDebitTransactionInformation13 mapTxInfo(TransactionInfoData paymentData)
	{
		/*get the payment data for one transaction (tag 'DrctDbtTxInf')*/
		DirectDebitTransactionInformation13 result = new DirectDebitTransactionInformation13();

		//1. Payment Id
		PaymentIdentification1 pi = new PaymentIdentification1();
		pi.setEndToEndId(paymentData.getPaymentEndToEndID());
		result.setPmtId(pi);

		//2. Type Information
		PaymentTypeInformation24 pti = new PaymentTypeInformation24();
		// At transaction level the type information carries only the priority. Service level,
		// local instrument and sequence type sit on the payment info block.
		pti.setInstrPrty(Priority2Code.NORM);
		result.setPmtTpInf(pti);

		//3. Amount
		result.setInstdAmt(
				new AmountMapper().toActiveOrHistoricAmountType(paymentData.getAmount(), paymentData.getCurrencyCode()));

		//4. Charge Bearer
		result.setChrgBr(ChargeBearerType1Code.SLEV);

		//5. Mandate
		result.setDrctDbtTx(mapDirectDebitTransaction(paymentData));


		//6. BIC
		if (!StringMapper.isNullString(paymentData.getBic()))
		{
			result.setDbtrAgt(mapFinancialInstitution(paymentData.getBic()));
		}


		//7. Party debitor
		PartyIdentification43 party = partyMapper.getPartyIdentification43(paymentData.getPartyData());
		// The debtor is mapped like the creditor: a name and the first location's address, or null
		// when the transaction has no party data.
		result.setDbtr(party);

		//8. Debitor IBAN
		result.setDbtrAcct(mapCashAccount24(paymentData.getIban()));

		//9. Owner deviating
		if (!StringMapper.isNullString(paymentData.getDeviatingOwner()))
		{
			// A deviating owner is written as the ultimate debtor with its name only.
			PartyIdentification43 deviatingOwner = new PartyIdentification43();
			deviatingOwner.setNm(paymentData.getDeviatingOwner());
			result.setUltmtDbtr(deviatingOwner);
		}

		if (!StringMapper.isNullString(paymentData.getUnstructuredRemittanceInfoID()))
		{
			// The remittance string becomes a single unstructured line.
			RemittanceInformation7 ri = new RemittanceInformation7();
			ri.getUstrd().add(paymentData.getUnstructuredRemittanceInfoID());
			result.setRmtInf(ri);
		}
		return result;
	}

	/**
	 * The signature date goes through DateAdapter like the collection date. The amendment
	 * indicator is always false, so no amendment details are written. getMandateData() must be
	 * non-null.
	 */
	private DirectDebitTransaction7 mapDirectDebitTransaction(TransactionInfoData paymentData)
	{		/*creates and returns the tag 'DrctDbtTx'*/
		DirectDebitTransaction7 result = new DirectDebitTransaction7();

		MandateRelatedInformation8 mri = new MandateRelatedInformation8();
		mri.setMndtId(paymentData.getMandateData().getMandateID());
		mri.setDtOfSgntr(new DateAdapter().getCalendarInYYYYMMDD(paymentData.getMandateData().getMandateDate()));
		mri.setAmdmntInd(false);
		result.setMndtRltdInf(mri);

		return result;
	}

	/**
	 * Identifies the institution by BIC alone.
	 */
	private BranchAndFinancialInstitutionIdentification5 mapFinancialInstitution(String bic)
	{
		BranchAndFinancialInstitutionIdentification5 inst = new BranchAndFinancialInstitutionIdentification5();
		FinancialInstitutionIdentification8 instID = new FinancialInstitutionIdentification8();
		instID.setBICFI(bic);
		inst.setFinInstnId(instID);
		return inst;
	}

	/**
	 * The IBAN is set exactly as given.
	 */
	private CashAccount24 mapCashAccount24(final String iban)
	{
		CashAccount24 account = new CashAccount24();
		AccountIdentification4Choice id = new AccountIdentification4Choice();
		id.setIBAN(iban);
		account.setId(id);
		return account;
	}

	/**
	 * The creation time uses the date-time conversion of DateAdapter. The transaction count is
	 * turned into text, so 12 becomes "12". The initiating party takes a name and an address, or
	 * is null when absent.
	 */
	private GroupHeader55 mapHeader(SepaHeaderData header)
	{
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
