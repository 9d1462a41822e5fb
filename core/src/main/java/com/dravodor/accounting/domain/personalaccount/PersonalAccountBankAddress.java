/*
 * Keeps one bank address of a personal account (account number, SEPA mandate data, validity dates,
 * currency, flags and a BankData value describing the bank) and stores it through the static PM.
 * After the base mapping, PM's fill hook rebuilds BankData from separate container columns, and
 * fillContainer flattens it back into them. load, saveImpl and deleteImpl all delegate to PM. Some
 * getters call requireLoaded before returning their field, while others return the field directly.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.interfaces.ICurrency;
import java.util.Date;
import com.dravodor.accounting.domain.bankaccount.IBankData;
import com.dravodor.accounting.domain.bankaccount.BankData;
import com.dravodor.framework.paymentbase.SepaDirectDebitTypeEnum;
import com.dravodor.framework.domain.country.CountryPersistencyManager;
import com.dravodor.serverbase.mapper.StringMapper;

public class PersonalAccountBankAddress extends PersistentObject implements IPersonalAccountBankAddress {

	/**
	 * Built with the DAO bean name and a factory that makes instances through the protected
	 * read-only constructor; fill and fillContainer add the bank columns to the base mapping.
	 */
	static final DomainPersistencyManager<PersonalAccountBankAddress, PersaccbankaddressContainer> PM =
			new DomainPersistencyManager<PersonalAccountBankAddress, PersaccbankaddressContainer>("persaccbankaddressDao", () -> new PersonalAccountBankAddress(true)) {
				@Override
				protected void fill(PersonalAccountBankAddress o, PersaccbankaddressContainer c) {
					// The base mapping runs first, so the bank columns below are added on top of
					// it.
					super.fill(o, c);
					// A new BankData is made on every fill, so a reload replaces the previous
					// value instead of merging into it.
					BankData data = new BankData();
					// A country id that StringMapper.isNullString treats as empty gives no
					// country; any other id is looked up through CountryPersistencyManager.
					data.setCountry(StringMapper.isNullString(c.oidcountry) ? null : CountryPersistencyManager.getCountry(c.oidcountry));
					data.setBankName(c.bankname);
					data.setBankSortingCode(c.banksortingcode);
					data.setSwift(c.swift);
					data.setBIC(c.bic);
					data.setOtherReference(c.otherreference);
					data.setPcCode(c.pccode);
					data.setAbaNumber(c.abanumber);
					o.mBankData = data;
				}

				@Override
				protected void fillContainer(PersaccbankaddressContainer c, PersonalAccountBankAddress o) {
					super.fillContainer(c, o);
					BankData data = o.mBankData;
					// With no BankData set, the bank columns are not written and keep whatever the
					// container already held.
					if (data != null) {
						// Only the country's object id is stored, the inverse of the lookup in
						// fill.
						c.oidcountry = data.getCountry() == null ? null : data.getCountry().getObjectid();
						c.bankname = data.getBankName();
						c.banksortingcode = data.getBankSortingCode();
						c.swift = data.getSwift();
						c.bic = data.getBIC();
						c.otherreference = data.getOtherReference();
						c.pccode = data.getPcCode();
						c.abanumber = data.getAbaNumber();
					}
				}
			};

	/**
	 * Used by the PM factory.
	 */
	protected PersonalAccountBankAddress(boolean readOnly) {
		super(5, readOnly);
	}

	public PersonalAccountBankAddress(String objectid) {
		super(5, objectid);
	}

	private String mOidPersonalAccount;

	private boolean mIsOneOffAddress;

	private String mAccountNumber;

	private String mDeviatingOwner;

	private String mPostChequeAccount;

	private String mSepaMandate;

	private Date mSepaMandateValidUntil;

	private String mCreditorIdentifier;

	private Date mValidUntil;

	private SepaDirectDebitTypeEnum mSepaDirectDebitType;

	private Object mBankAddressType;

	private BankData mBankData;

	private Date mSepaLastUsage;

	private boolean mOneOffDirectDebit;

	private boolean mBasicDirectDebit;

	private Date mSepaMandateDate;

	private ICurrency mCurrency;

	private boolean mIsDefault;

	/**
	 * The account is linked by object id only; a null account leaves the link null.
	 */
	public PersonalAccountBankAddress(PersonalAccount personalAccount, boolean oneOffAccount) {
		super(5);
		mOidPersonalAccount = personalAccount == null ? null : personalAccount.getObjectid();
	}

	/**
	 * version must be a Number, or the cast throws ClassCastException; a null version throws
	 * NullPointerException.
	 */
	public PersonalAccountBankAddress(String objectid, Object version, PersonalAccount personalAccount) {
		super(5, objectid, ((Number) version).intValue());
		mOidPersonalAccount = personalAccount == null ? null : personalAccount.getObjectid();
	}

	public boolean getIsOneOffAddress() {
		requireLoaded();
		return mIsOneOffAddress;
	}

	public void setIsOneOffAddress(boolean value) {
		mIsOneOffAddress = value;
	}



	/**
	 * Returns the field directly, with no requireLoaded call.
	 */
	public boolean getIsDefault() {
		return mIsDefault;
	}


	public String getAccountNumber() {
		requireLoaded();
		return mAccountNumber;
	}

	public void setAccountNumber(String value) {
		mAccountNumber = value;
	}

	public String getDeviatingOwner() {
		requireLoaded();
		return mDeviatingOwner;
	}

	public void setDeviatingOwner(String value) {
		mDeviatingOwner = value;
	}

	public String getPostChequeAccount() {
		requireLoaded();
		return mPostChequeAccount;
	}

	public void setPostChequeAccount(String value) {
		mPostChequeAccount = value;
	}

	public ICurrency getCurrency() {
		return mCurrency;
	}

	public String getSepaMandate() {
		requireLoaded();
		return mSepaMandate;
	}

	public void setSepaMandate(String value) {
		mSepaMandate = value;
	}

	public Date getSepaMandateDate() {
		return mSepaMandateDate;
	}

	public boolean getBasicDirectDebit() {
		return mBasicDirectDebit;
	}

	public boolean getOneOffDirectDebit() {
		return mOneOffDirectDebit;
	}

	public Date getSepaLastUsage() {
		return mSepaLastUsage;
	}

	public Date getSepaMandateValidUntil() {
		requireLoaded();
		return mSepaMandateValidUntil;
	}

	public void setSepaMandateValidUntil(Date value) {
		mSepaMandateValidUntil = value;
	}

	/**
	 * Returns the held instance itself, and fillContainer reads the same instance, so edits made
	 * to it are what the next save writes.
	 */
	public BankData getBankData() {
		requireLoaded();
		return mBankData;
	}

	public String getCreditorIdentifier() {
		requireLoaded();
		return mCreditorIdentifier;
	}

	public void setCreditorIdentifier(String value) {
		mCreditorIdentifier = value;
	}

	public Date getValidUntil() {
		requireLoaded();
		return mValidUntil;
	}

	public void setValidUntil(Date value) {
		mValidUntil = value;
	}

	public void setIsDefault(boolean isDefault) {
		mIsDefault = isDefault;
	}

	public void setBasicDirectDebit(boolean basicDirectDebit) {
		mBasicDirectDebit = basicDirectDebit;
	}

	public void setOneOffDirectDebit(boolean oneOffDirectDebit) {
		mOneOffDirectDebit = oneOffDirectDebit;
	}

	public void setBankAddressType(Object bankAddressType) {
		mBankAddressType = bankAddressType;
	}

	/**
	 * Any IBankData other than a BankData fails the cast with ClassCastException.
	 */
	public void setBankData(IBankData bankData) {
		mBankData = (BankData) bankData;
	}

	public void setCurrency(ICurrency currency) {
		mCurrency = currency;
	}

	public void setSepaMandateDate(Date sepaMandateDate) {
		mSepaMandateDate = sepaMandateDate;
	}

	public void setSepaLastUsage(Date sepaLastUsage) {
		mSepaLastUsage = sepaLastUsage;
	}

	public SepaDirectDebitTypeEnum getSepaDirectDebitType() {
		requireLoaded();
		return mSepaDirectDebitType;
	}

	public void setSepaDirectDebitType(SepaDirectDebitTypeEnum value) {
		mSepaDirectDebitType = value;
	}

	@Override
	protected void load() {
		PM.load(this);
	}

	@Override
	protected void saveImpl() throws BusinessDomainException {
		PM.save(this);
	}

	@Override
	protected void deleteImpl() throws BusinessDomainException {
		PM.delete(this);
	}
}
