/*
 * Builds the credit-transfer initiation object tree from the business SEPA data. toSchema maps the
 * header, then each payment-info block in iteration order. Each block becomes a payment
 * instruction with fixed method, batch booking and service level, plus a debtor, the debtor's
 * account and one credit transaction per transaction record. All party elements go through one
 * shared PartyMapper, so they use the postal-address strategy given to the constructor. Counts and
 * sums are copied as given, and nothing here checks them against the transactions.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v5.credit;

import com.dravodor.framework.domain.payment.sepa.base.DateAdapter;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;
import com.dravodor.framework.domain.payment.sepa.data.SepaHeaderData;
import com.dravodor.framework.domain.payment.sepa.data.TransactionInfoData;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategy;
import com.dravodor.serverbase.mapper.StringMapper;

import iso.sepa.version5.credit.AccountIdentification4Choice;
import iso.sepa.version5.credit.BranchAndFinancialInstitutionIdentification5;
import iso.sepa.version5.credit.CashAccount24;
import iso.sepa.version5.credit.ChargeBearerType1Code;
import iso.sepa.version5.credit.CreditTransferTransaction6;
import iso.sepa.version5.credit.CustomerCreditTransferInitiationV05;
import iso.sepa.version5.credit.FinancialInstitutionIdentification8;
import iso.sepa.version5.credit.GroupHeader48;
import iso.sepa.version5.credit.PartyIdentification43;
import iso.sepa.version5.credit.PaymentIdentification1;
import iso.sepa.version5.credit.PaymentInstruction9;
import iso.sepa.version5.credit.PaymentMethod3Code;
import iso.sepa.version5.credit.PaymentTypeInformation19;
import iso.sepa.version5.credit.PostalAddress6;
import iso.sepa.version5.credit.RemittanceInformation7;
import iso.sepa.version5.credit.ServiceLevel8Choice;

import java.util.Iterator;

public class SepaCreditSchemaMapper {

	private final PartyMapper partyMapper;
	
	/**
	 * The strategy goes into one PartyMapper, which is reused for the initiating party, the
	 * debtors and the creditors.
	 */
	public SepaCreditSchemaMapper (PostalAddressStrategy<PostalAddress6> postalAddressStrategy) {
		
		this.partyMapper = new PartyMapper(postalAddressStrategy);
	}

	/**
	 * Returns the data transferred from the bussiness object model to the schema model
	 * @param sepaData
	 * @return CustomerCreditTransferInitiationV05
	 */
	public CustomerCreditTransferInitiationV05 toSchema(SepaData sepaData) {

		CustomerCreditTransferInitiationV05 noun = new CustomerCreditTransferInitiationV05();

		noun.setGrpHdr(mapHeader(sepaData.getHeader()));

		// Output keeps the input order; an empty list gives a message with only a header.
		Iterator<PaymentInfoData> iter = sepaData.getPaymentInfos().iterator();

		while (iter.hasNext()) {
			PaymentInfoData element = iter.next();
			noun.getPmtInf().add(mapPaymentInformation(element));
		}

		return noun;
	}

	/**
	 * Maps the payment info data to the SEPA schema
	 * @param line
	 * @return PaymentInstruction9
	 */
	private PaymentInstruction9 mapPaymentInformation(PaymentInfoData line) {

		PaymentInstruction9 info = new PaymentInstruction9();

		info.setPmtInfId(line.getPaymentInfoID());

		// The payment method is always TRF, whatever the input holds.
		info.setPmtMtd(PaymentMethod3Code.TRF);

		DateAdapter dateAdapter = new DateAdapter();
		// The requested execution date goes through DateAdapter's day-precision method, while the
		// header's creation time uses its date-time variant.
		info.setReqdExctnDt(dateAdapter.getCalendarInYYYYMMDD(line.getRequestedExecutionDate()));

		// Control sum and count come from the record, not from the transaction list below, so the
		// caller must keep them consistent with it.
		info.setCtrlSum(line.getControlSum());
		// The schema holds the count as text, so for example 3 becomes "3".
		info.setNbOfTxs(String.valueOf(line.getNumberOfTransactions()));

		// Batch booking is always requested for the block.
		info.setBtchBookg(true);

		info.setPmtTpInf(mapPaymentTypeInformation());

		PartyIdentification43 debtor = partyMapper.getPartyIdentification43(line.getPartyData());
		info.setDbtr(debtor);

		info.setDbtrAcct(getCashAccount24(line.getCompanyIban()));

		// The debtor agent is set only when a BIC is present; StringMapper.isNullString decides
		// what counts as absent.
		if (!StringMapper.isNullString(line.getCompanyBic())) {
			info.setDbtrAgt(getFinancialInstitution(line.getCompanyBic()));
		}

		Iterator<TransactionInfoData> iter = line.getTransactions().iterator();

		while (iter.hasNext()) {
			TransactionInfoData tx = iter.next();
			info.getCdtTrfTxInf().add(getTxInfo(tx));
		}

		return info;
	}
	
	/**
	 * Every payment instruction gets the same service level code, SEPA, with no other type
	 * information.
	 */
	private PaymentTypeInformation19 mapPaymentTypeInformation(){

		PaymentTypeInformation19 result = new PaymentTypeInformation19();

			 ServiceLevel8Choice level = new ServiceLevel8Choice();
				level.setCd("SEPA");
			result.setSvcLvl(level);

		return result;
	}

	/**
	 * @param txFrom
	 * @return CreditTransferTransaction6
	 */
	private CreditTransferTransaction6 getTxInfo(TransactionInfoData txFrom) {
		CreditTransferTransaction6 tx = new CreditTransferTransaction6();

		PaymentIdentification1 pi = new PaymentIdentification1();
		// End-to-end and instruction identifiers are copied from the record as they are.
		pi.setEndToEndId(txFrom.getPaymentEndToEndID());
		pi.setInstrId(txFrom.getPaymentInstrID());
		tx.setPmtId(pi);

		// A fresh AmountMapper per transaction is enough, because it keeps no state.
		tx.setAmt(new AmountMapper().toAmountType3Choice(txFrom.getAmount(), txFrom.getCurrencyCode()));

		// The charge bearer is always SLEV, so charges follow the service level rules.
		tx.setChrgBr(ChargeBearerType1Code.SLEV);

		// The creditor agent is left out when the transaction has no BIC, as with the debtor
		// agent.
		if (!StringMapper.isNullString(txFrom.getBic())) {
			tx.setCdtrAgt(getFinancialInstitution(txFrom.getBic()));
		}

		PartyIdentification43 creditor = partyMapper.getPartyIdentification43(txFrom.getPartyData());
		tx.setCdtr(creditor);

		tx.setCdtrAcct(getCashAccount24(txFrom.getIban()));
		
		// A deviating owner becomes the ultimate creditor and carries only a name, with no
		// address.
		if (!StringMapper.isNullString(txFrom.getDeviatingOwner())) {

			PartyIdentification43 deviatingOwner = new PartyIdentification43();

			deviatingOwner.setNm(txFrom.getDeviatingOwner());
			
			tx.setUltmtCdtr(deviatingOwner);
		}
		
		// Remittance text goes in as a single unstructured line, and nothing here shortens it.
		if (!StringMapper.isNullString(txFrom.getUnstructuredRemittanceInfoID())) {

			RemittanceInformation7 ri = new RemittanceInformation7();

			ri.getUstrd().add(txFrom.getUnstructuredRemittanceInfoID());

			tx.setRmtInf(ri);
		}

		return tx;
	}

	/**
	 * The agent is identified by its BIC alone, with no branch data.
	 */
	private BranchAndFinancialInstitutionIdentification5 getFinancialInstitution(String bic) {

		BranchAndFinancialInstitutionIdentification5 inst = new BranchAndFinancialInstitutionIdentification5();

		FinancialInstitutionIdentification8 instID = new FinancialInstitutionIdentification8();

		instID.setBICFI(bic);
		inst.setFinInstnId(instID);

		return inst;
	}

	/**
	 * The account is identified by its IBAN alone, with no currency or name set.
	 */
	private CashAccount24 getCashAccount24(String iban) {

		CashAccount24 account = new CashAccount24();

		AccountIdentification4Choice id = new AccountIdentification4Choice();
		id.setIBAN(iban);
		account.setId(id);

		return account;
	}

	/**
	 * Returns the data transferred from the header of bussiness object model to the header of the XML schema model
	 * @param header
	 * @return GroupHeader48
	 */
	private GroupHeader48 mapHeader(SepaHeaderData header) {

		GroupHeader48 result = new GroupHeader48();

		// creation date
		DateAdapter dateAdapter = new DateAdapter();

		result.setCreDtTm(dateAdapter.getCalendarInYYYYMMDDHHmmSS(header.getCreationDateTime()));

		// The initiating party uses the same mapping as the debtors and creditors, so a null party
		// leaves it unset.
		PartyIdentification43 company = partyMapper.getPartyIdentification43(header.getInitiatingParty());

		result.setInitgPty(company);
		result.setMsgId(header.getMessageID());
		// The header's transaction count is also stored as text, for example 12 becomes "12".
		result.setNbOfTxs(Integer.toString(header.getNumberOfTransactions()));
		result.setCtrlSum(header.getControlSum());

		return result;
	}
}
