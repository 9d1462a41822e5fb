/*
 * Turns a SepaData domain object into the credit transfer initiation POJO tree. toSchema maps the
 * header first, then each payment info, and each payment info maps its own transactions, with
 * AmountMapper and PartyMapper filling in amounts and parties. The helpers keep no state and build
 * fresh objects on every call, including the mapper instances they use. Counts and control sums
 * are copied from the domain data as given and are never recomputed from the mapped lists.
 */
package ch.dravodor.accounting.domain.payment.sepa.schemamapper.version3.credit;

import ch.sepa.version3.credit.AccountIdentification4ChoiceCH;
import ch.sepa.version3.credit.BranchAndFinancialInstitutionIdentification4CH;
import ch.sepa.version3.credit.BranchAndFinancialInstitutionIdentification4CHBicOrClrId;
import ch.sepa.version3.credit.CashAccount16CHId;
import ch.sepa.version3.credit.CashAccount16CHIdTpCcy;
import ch.sepa.version3.credit.ChargeBearerType1Code;
import ch.sepa.version3.credit.CreditTransferTransactionInformation10CH;
import ch.sepa.version3.credit.CustomerCreditTransferInitiationV03CH;
import ch.sepa.version3.credit.FinancialInstitutionIdentification7CH;
import ch.sepa.version3.credit.FinancialInstitutionIdentification7CHBicOrClrId;
import ch.sepa.version3.credit.GenericAccountIdentification1CH;
import ch.sepa.version3.credit.GroupHeader32CH;
import ch.sepa.version3.credit.PartyIdentification32CH;
import ch.sepa.version3.credit.PartyIdentification32CHName;
import ch.sepa.version3.credit.PartyIdentification32CHNameAndId;
import ch.sepa.version3.credit.PaymentIdentification1;
import ch.sepa.version3.credit.PaymentInstructionInformation3CH;
import ch.sepa.version3.credit.PaymentMethod3Code;
import ch.sepa.version3.credit.PaymentTypeInformation19CH;
import ch.sepa.version3.credit.RemittanceInformation5CH;
import ch.sepa.version3.credit.ServiceLevel8Choice;

import com.dravodor.framework.domain.payment.sepa.base.DateAdapter;
import com.dravodor.framework.domain.payment.sepa.data.PaymentInfoData;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;
import com.dravodor.framework.domain.payment.sepa.data.SepaHeaderData;
import com.dravodor.framework.domain.payment.sepa.data.TransactionInfoData;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.Iterator;

/**
 * Provides the relationship between domain object model and mapped POJO model.
 */
public class SepaCreditSchemaMapper {

	/**
	 * Creates the schema in form of POJO from provided domain object.
	 */
	public CustomerCreditTransferInitiationV03CH toSchema(SepaData sepaData) {
		CustomerCreditTransferInitiationV03CH noun = new CustomerCreditTransferInitiationV03CH();

		// A null sepaData, or a null header passed on to mapHeader, ends in a NullPointerException
		// before any payment info is mapped.
		noun.setGrpHdr(mapHeader(sepaData.getHeader()));

		// add all paymentinformation instances
		Iterator<PaymentInfoData> iter = sepaData.getPaymentInfos().iterator();
		// Payment infos are appended in the iteration order of getPaymentInfos, so the output
		// keeps that order, and an empty collection leaves PmtInf empty.
		while (iter.hasNext()) {
			PaymentInfoData element = iter.next();
			noun.getPmtInf().add(mapPaymentInformation(element));
		}

		return noun;
	}

	private PaymentInstructionInformation3CH mapPaymentInformation(PaymentInfoData line) {
		PaymentInstructionInformation3CH info = new PaymentInstructionInformation3CH();
		info.setPmtInfId(line.getPaymentInfoID());
		// The payment method and the batch booking flag are the same for every payment info,
		// whatever the domain data holds.
		info.setPmtMtd(PaymentMethod3Code.TRF);
		info.setPmtTpInf(mapPaymentTypeInformation(line));
		info.setReqdExctnDt(new DateAdapter().getCalendarInYYYYMMDD(line.getRequestedExecutionDate()));
		// Control sum and transaction count are copied, not derived from the transactions added
		// below, and a count of 3 is written as the text "3".
		info.setCtrlSum(line.getControlSum());
		info.setNbOfTxs(String.valueOf(line.getNumberOfTransactions()));
		info.setBtchBookg(true);

		// The debtor carries only its name, because getPartyIdentification32 maps no postal
		// address, and a null party gives a null debtor.
		PartyIdentification32CH debtor = new PartyMapper().getPartyIdentification32(line.getPartyData());
		info.setDbtr(debtor);

		// The debtor account is identified by IBAN only; unlike the creditor account, it has no
		// fallback to a plain account number.
		info.setDbtrAcct(getCashAccount16(line.getCompanyIban()));

		// Without a company BIC, the debtor agent stays unset instead of being filled with an
		// empty BIC.
		if (!StringMapper.isNullString(line.getCompanyBic())) {
			info.setDbtrAgt(getFinancialInstitutionPayment(line.getCompanyBic()));
		}

		// add all transactions to paymentinformation instance
		Iterator<TransactionInfoData> iter = line.getTransactions().iterator();
		while (iter.hasNext()) {
			TransactionInfoData tx = iter.next();
			info.getCdtTrfTxInf().add(getTxInfo(tx));
		}

		return info;
	}

	private PaymentTypeInformation19CH mapPaymentTypeInformation(PaymentInfoData paymentInfo) {
		PaymentTypeInformation19CH result = new PaymentTypeInformation19CH();

		ServiceLevel8Choice level = new ServiceLevel8Choice();

		// A payment info without a service level type throws a NullPointerException here, because
		// getCode is called on it directly.
		level.setCd(paymentInfo.getServiceLevelType().getCode());

		result.setSvcLvl(level);

		return result;
	}

	/**
	 * Builds the debtor agent, whose institution type differs from the creditor agent built by
	 * getFinancialInstitution; both carry only the BIC.
	 */
	private BranchAndFinancialInstitutionIdentification4CHBicOrClrId getFinancialInstitutionPayment(String bic) {
		BranchAndFinancialInstitutionIdentification4CHBicOrClrId result = new BranchAndFinancialInstitutionIdentification4CHBicOrClrId();

		FinancialInstitutionIdentification7CHBicOrClrId instID = new FinancialInstitutionIdentification7CHBicOrClrId();
		instID.setBIC(bic);

		result.setFinInstnId(instID);

		return result;
	}

	/**
	 * Maps transaction info to required POJO.
	 */
	private CreditTransferTransactionInformation10CH getTxInfo(TransactionInfoData txFrom) {
		CreditTransferTransactionInformation10CH tx = new CreditTransferTransactionInformation10CH();

		PaymentIdentification1 pi = new PaymentIdentification1();
		pi.setEndToEndId(txFrom.getPaymentEndToEndID());
		pi.setInstrId(txFrom.getPaymentInstrID());
		tx.setPmtId(pi);

		tx.setAmt(new AmountMapper().toAmountType3Choice(txFrom.getAmount(), txFrom.getCurrencyCode()));

		// Every transaction gets the same fixed charge bearer code.
		tx.setChrgBr(ChargeBearerType1Code.SLEV);

		// As with the debtor agent, the creditor agent is set only when a BIC is present.
		if (!StringMapper.isNullString(txFrom.getBic())) {
			tx.setCdtrAgt(getFinancialInstitution(txFrom.getBic()));
		}

		// The creditor gets its name and a postal address from the first location of its party
		// data, and a null party gives a null creditor.
		PartyIdentification32CHName creditor = new PartyMapper().getPartyIdentification32Name(txFrom.getPartyData());
		tx.setCdtr(creditor);

		tx.setCdtrAcct(getCashAccount16Id(txFrom.getIban(), txFrom.getBankAccountNumber()));

		// Map to deviating owner
		if (!StringMapper.isNullString(txFrom.getDeviatingOwner())) {
			// Currently also using same mapping as for creditor other posibilites
			// would be using party identification or replacing debtor
			PartyIdentification32CHName deviatingOwner = new PartyIdentification32CHName();
			// Only the owner's name is set, so the ultimate creditor has no postal address, unlike
			// the creditor built by PartyMapper.
			deviatingOwner.setNm(txFrom.getDeviatingOwner());
			tx.setUltmtCdtr(deviatingOwner);
		}

		// Remittance information is unstructured text only and is left out entirely when the
		// domain value is null or empty.
		if (!StringMapper.isNullString(txFrom.getUnstructuredRemittanceInfoID())) {
			RemittanceInformation5CH ri = new RemittanceInformation5CH();
			ri.setUstrd(txFrom.getUnstructuredRemittanceInfoID());
			tx.setRmtInf(ri);
		}

		return tx;
	}

	private BranchAndFinancialInstitutionIdentification4CH getFinancialInstitution(String bic) {
		BranchAndFinancialInstitutionIdentification4CH result = new BranchAndFinancialInstitutionIdentification4CH();

		FinancialInstitutionIdentification7CH instID = new FinancialInstitutionIdentification7CH();
		instID.setBIC(bic);

		result.setFinInstnId(instID);

		return result;
	}

	private CashAccount16CHIdTpCcy getCashAccount16(String iban) {
		CashAccount16CHIdTpCcy result = new CashAccount16CHIdTpCcy();

		AccountIdentification4ChoiceCH id = new AccountIdentification4ChoiceCH();
		id.setIBAN(iban);

		result.setId(id);

		return result;
	}

	private CashAccount16CHId getCashAccount16Id(String iban, String accountId) {

		CashAccount16CHId result = new CashAccount16CHId();

		// IBAN takes precedence, otherwise the plain account number is used
		AccountIdentification4ChoiceCH accountIdChoice = new AccountIdentification4ChoiceCH();
		if (!StringMapper.isNullString(iban)) {
			accountIdChoice.setIBAN(iban);
		} else if (!StringMapper.isNullString(accountId)) {
			GenericAccountIdentification1CH accountId1 = new GenericAccountIdentification1CH();
			accountId1.setId(accountId);

			accountIdChoice.setOthr(accountId1);
		}

		// When both IBAN and account number are null or empty, the choice is still attached with
		// neither field set, so the creditor account is never null.
		result.setId(accountIdChoice);

		return result;
	}

	private GroupHeader32CH mapHeader(SepaHeaderData header) {
		GroupHeader32CH result = new GroupHeader32CH();

		// The creation time goes through a different DateAdapter conversion than the requested
		// execution date in mapPaymentInformation.
		result.setCreDtTm(new DateAdapter().getCalendarInYYYYMMDDHHmmSS(header.getCreationDateTime()));

		PartyIdentification32CHNameAndId company = new PartyMapper()
				.getCompanyPartyIdentification32(header.getInitiatingParty());
		result.setInitgPty(company);

		result.setMsgId(header.getMessageID());
		result.setNbOfTxs(Integer.toString(header.getNumberOfTransactions()));
		result.setCtrlSum(header.getControlSum());

		return result;
	}
}
