package com.dravodor.framework.domain.payment.sepa.data;

import com.dravodor.framework.domain.country.ICountry;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds one payment information block: the company account, execution date, totals and the
 * payments that belong to it.
 */
public class PaymentInfoData {
	
	private ServiceLevelType serviceLevelType;
	// fields common in for direct and credit transfers
	private SepaLocalInstrumentTypeEnum localInstrumentType;
	private SepaSequenceTypeEnum sequenceType;
	private String paymentInfoID;
	private PartyData partyData;
	private String companyIban;
	private String companyBic;
	private String companyBankSortingCode;
	private Date requestedExecutionDate;
	private int numberOfTransactions;
	private BigDecimal controlSum;
	private String categoryPurpose;
	private ICountry bankAccountCountry;
	
	private List<PaymentData> payments;
	private String bankAccountOid;
	private String companyBankAccountNumber;
	private String bankAccountDeviatingOwner;
	private Boolean batchBookingValue;
	
	public Date getRequestedExecutionDate() {
		return requestedExecutionDate;
	}
	public void setRequestedExecutionDate(Date requestedExecutionDate) {
		this.requestedExecutionDate = requestedExecutionDate;
	}
	public String getPaymentInfoID() {
		return paymentInfoID;
	}
	public void setPaymentInfoID(String paymentInfoID) {
		this.paymentInfoID = paymentInfoID;
	}
	/**
	 * Reads and writes the companyBankSortingCode field despite the shorter accessor name.
	 */
	public String getBankSortingCode() {
		return companyBankSortingCode;
	}
	public void setBankSortingCode(String bankSortingCode) {
		this.companyBankSortingCode = bankSortingCode;
	}
	public String getCompanyBic() {
		return companyBic;
	}
	public void setCompanyBic(String bic) {
		this.companyBic = bic;
	}
	public PartyData getPartyData() {
		return partyData;
	}
	public void setPartyData(PartyData partyData) {
		this.partyData = partyData;
	}
	public String getCompanyIban() {
		return companyIban;
	}
	public void setCompanyIban(String iban) {
		this.companyIban = iban;
	}
	public BigDecimal getControlSum() {
		// Rounds to two decimals with HALF_DOWN on every read, so 10.005 reads as 10.00; the
		// stored sum keeps full precision. Throws if nothing was ever added, since the field
		// starts null.
		return controlSum.setScale(2, RoundingMode.HALF_DOWN);
	}
	/**
	 * Accumulates rather than replaces: the first call starts from zero, later calls add to the
	 * running total, e.g. 12.50 then 7.25 gives 19.75.
	 */
	@JsonProperty("controlSum")
	public void addControlSum(BigDecimal controlSum) {
		if(this.controlSum == null){
			this.controlSum = BigDecimal.ZERO;
		}
		this.controlSum = this.controlSum.add(controlSum);
	}
	public int getNumberOfTransactions() {
		return numberOfTransactions;
	}
	/**
	 * Counts one more transaction per call; it is kept apart from the payments list and is not
	 * derived from its size.
	 */
	public void addNumberOfTransactions() {
		this.numberOfTransactions ++;
	}
	public void setNumberOfTransactions(int numberOfTransactions) {
		this.numberOfTransactions = numberOfTransactions;
	}
	/**
	 * Creates the list on first access, so callers can add to the returned list directly and never
	 * get null.
	 */
	public List<PaymentData> getPayments() {
		if(this.payments == null){
			this.payments = new ArrayList<PaymentData>();
		}
		return payments;
	}
	public SepaSequenceTypeEnum getSepaSequenceType() {
		return sequenceType;
	}
	/**
	 * The sequence type as the ISO 20022 schema mappers read it; null while none is set.
	 */
	public SequenceType getSequenceType() {
		return sequenceType == null ? null : sequenceType.toSequenceType();
	}
	@JsonProperty("sequenceType")
	public void setSequenceType(SepaSequenceTypeEnum sequenceType) {
		this.sequenceType = sequenceType;
	}
	@JsonIgnore
	public void setSequenceType(SequenceType sequenceType) {
		this.sequenceType = SepaSequenceTypeEnum.fromSequenceType(sequenceType);
	}
	public SepaLocalInstrumentTypeEnum getSepaLocalInstrumentType() {
		return localInstrumentType;
	}
	public void setSepaLocalInstrumentType(SepaLocalInstrumentTypeEnum sepaLocalInstrumentType) {
		this.localInstrumentType = sepaLocalInstrumentType;
	}
	/**
	 * The local instrument as the ISO 20022 schema mappers read it, taken from the SEPA local
	 * instrument type; null while none is set.
	 */
	public LocalInstrument getLocalInstrument() {
		return localInstrumentType == null ? null : localInstrumentType.toLocalInstrument();
	}
	public void setLocalInstrument(LocalInstrument localInstrument) {
		this.localInstrumentType = localInstrument == null ? null : SepaLocalInstrumentTypeEnum.valueOf(localInstrument.name());
	}
	/**
	 * The payments of this block as the ISO 20022 schema mappers read them; a copy of the
	 * payments list in the same order.
	 */
	public List<TransactionInfoData> getTransactions() {
		return new ArrayList<TransactionInfoData>(getPayments());
	}
	/**
	 * The currency of the payments of this block: the one of the first payment, null while it
	 * holds none.
	 */
	public String getCurrencyCode() {
		return getPayments().isEmpty() ? null : getPayments().get(0).getCurrencyCode();
	}
	public String getCompanyBankAccountNumber() {
		return companyBankAccountNumber;
	}
	public void setCompanyBankAccountNumber(String companyBankAccountNumber) {
		this.companyBankAccountNumber = companyBankAccountNumber;
	}
	public String getBankAccountDeviatingOwner() {
		return bankAccountDeviatingOwner;
	}
	public void setBankAccountDeviatingOwner(String bankAccountDeviatingOwner) {
		this.bankAccountDeviatingOwner = bankAccountDeviatingOwner;
	}
	/**
	 * Batch booking (one debit entry for the whole block) as written into BtchBookg; null leaves
	 * the element out.
	 */
	public Boolean getBatchBookingValue() {
		return batchBookingValue;
	}
	public void setBatchBookingValue(Boolean batchBookingValue) {
		this.batchBookingValue = batchBookingValue;
	}
	public ServiceLevelType getServiceLevelType() {
		// An unset service level falls back to the standard SEPA payment level instead of
		// returning null.
		return this.serviceLevelType != null ? this.serviceLevelType : ServiceLevelType.SEPA_STANDARD_PAYMENT;
	}
	public void setServiceLevelType(ServiceLevelType serviceLevelType) {
		this.serviceLevelType = serviceLevelType;
	}
	public String getCategoryPurpose() {
		return categoryPurpose;
	}
	public void setCategoryPurpose(String purpose) {
		this.categoryPurpose = purpose;
	}
	public ICountry getBankAccountCountry() {
  	return bankAccountCountry;
  }
	/** given as JSON by the object id of the stored country */
	@JsonDeserialize(as = com.dravodor.framework.domain.country.Country.class)
	public void setBankAccountCountry(ICountry bankAccountCountry) {
  	this.bankAccountCountry = bankAccountCountry;
  }
	public String getBankAccountOid() {
		return bankAccountOid;
	}
	public void setBankAccountOid(String bankAccountOid) {
		this.bankAccountOid = bankAccountOid;
	}
	
}
