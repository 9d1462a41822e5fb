/*
 * Holds one personal account's EU VAT id and postal address for a qualified VAT check, and stores
 * the check's result. The constructor splits the id into country code and number and copies the
 * name, street, postcode and town from the account's postal address into fields. When the check
 * comes back, setVatQualifiedCheck keeps it and inserts one VATQUALIFIEDCHECK_T row that joins
 * those address fields with the match results. PersonalAccountQualifiedVATCheckCallbackImpl uses
 * getEcTaxNumber to skip accounts without an id, so every entry it builds has a non-empty id.
 */
package com.dravodor.accounting.servantimpl.ecsaleslist;

import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.ecsaleslist.IVATCheckEntry;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.vat.VATNumber;
import com.dravodor.base.vat.VATNumberFactory;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.framework.domain.country.vatcheck.VATQualifiedCheck;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * The EU VAT id and the address of a personal account to be checked; the result of the check is
 * written as a row of VATQUALIFIEDCHECK_T for the account.
 */
public class PersonalAccountVATCheckEntry implements IVATCheckEntry {

	private final String mOidCompany;
	private final String mOidPersonalAccount;
	private final String mEcCountryCode;
	private final String mVatNumber;
	private final String mName;
	private final String mStreet;
	private final String mPostcode;
	private final String mTown;
	private final boolean mConfirmLetter;
	/**
	 * Null until setVatQualifiedCheck runs; it is the only field that changes after construction.
	 */
	private VATQualifiedCheck mVatQualifiedCheck;

	public PersonalAccountVATCheckEntry(String oidCompany, PersonalAccount account, boolean confirmLetter) {
		mOidCompany = oidCompany;
		mOidPersonalAccount = account.getObjectid();
		CustSupAddress address = account.getAddress();
		// This is the same id that getEcTaxNumber gives when the callback decides whether the
		// account is checked. The factory splits it into a country code and a number.
		VATNumber vat = new VATNumberFactory().create(getEcTaxNumber(address));
		mEcCountryCode = vat.getCountryCode();
		mVatNumber = vat.getVatNumber();
		PostalAddress postal = address.getPostalAddress();
		mName = postal.getName();
		mStreet = postal.getStreet();
		mPostcode = postal.getPostalCode();
		mTown = postal.getTown();
		mConfirmLetter = confirmLetter;
	}

	/** the EU VAT id of the address, with its country prefix */
	static String getEcTaxNumber(CustSupAddress address) {
		// The id with its country prefix wins. Only when it trims to empty is the plain id used,
		// also trimmed.
		String withPrefix = StringMapper.toStringWithTrim(address.getEcTaxNumberWithPrefix());
		return withPrefix.isEmpty() ? StringMapper.toStringWithTrim(address.getEcTaxNumber()) : withPrefix;
	}

	@Override
	public Object setVatQualifiedCheck(VATQualifiedCheck check) {
		// The result is kept before the insert, so getVatQualifiedCheck returns it even if the
		// insert fails.
		mVatQualifiedCheck = check;
		// The DAO is looked up by bean name on each call.
		IVatqualifiedcheckDao dao = UtilitiesManager.getBean("vatqualifiedcheckDao", IVatqualifiedcheckDao.class);
		VatqualifiedcheckContainer c = dao.getInitializedInstance();
		c.oidcompany = mOidCompany;
		c.oidpersonalaccount = mOidPersonalAccount;
		c.lookupvatid = check.getLookupVatId();
		c.tradername = mName;
		c.traderstreet = mStreet;
		c.traderpostcode = mPostcode;
		c.tradertown = mTown;
		// Match results are stored by enum name; a null result stays null through name().
		c.namematch = name(check.getNameMatch());
		c.streetmatch = name(check.getStreetMatch());
		c.postcodematch = name(check.getPostcodeMatch());
		c.townmatch = name(check.getTownMatch());
		c.responsematch = name(check.getResponseMatch());
		c.responsecode = check.getResponseCode();
		c.responsedatetime = check.getResponseDateTime();
		c.validfrom = check.getValidFrom();
		c.validto = check.getValidTo();
		c.requestid = check.getRequestId();
		// The confirm-letter value stored is the one the check reports, not this entry's own
		// mConfirmLetter.
		c.confirmletter = BooleanMapper.toString(check.isConfirmLetter());
		// The session's user code is passed as the inserting user, and the container the DAO
		// returns is handed back.
		return dao.insert(SessionContext.getInstance().getSession().getUserCode(), c);
	}

	private static String name(Enum<?> e) {
		return e == null ? null : e.name();
	}

	public VATQualifiedCheck getVatQualifiedCheck() {
		return mVatQualifiedCheck;
	}

	public String getOidPersonalAccount() {
		return mOidPersonalAccount;
	}

	@Override
	public String getEcCountryCode() {
		return mEcCountryCode;
	}

	@Override
	public String getVatNumber() {
		return mVatNumber;
	}

	@Override
	public String getPersonalAccountTown() {
		return mTown;
	}

	@Override
	public String getPersonalAccountName() {
		return mName;
	}

	@Override
	public String getPersonalAccountPostcode() {
		return mPostcode;
	}

	@Override
	public String getPersonalAccountStreet() {
		return mStreet;
	}

	@Override
	public boolean isConfirmLetter() {
		return mConfirmLetter;
	}
}
