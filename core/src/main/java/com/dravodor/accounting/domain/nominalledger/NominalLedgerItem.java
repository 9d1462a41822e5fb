package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.serverbase.domain.language.Language;

/**
 * An item of a chart of accounts as the reports show it: code, short name, category and whether it
 * is an intercompany or affiliated company account (a row of NOMINALLEDGERACCOUNT_T).
 */
public class NominalLedgerItem {
	private final String mObjectid;
	private AssetCategory mAccountCategory;
	private AccountType mAccountType;
	public String mCode;
	private String mShortName;
	private boolean mAffilliatedCompany;
	private boolean mIntercompany;

	NominalLedgerItem(NominalledgeraccountContainer c) {
		mObjectid = c.getObjectid();
		mCode = c.code;
		mShortName = c.shortname;
		// Stored numbers are enum ordinals: reordering AssetCategory changes every read, and a
		// number outside its range throws. Null means NONE.
		mAccountCategory = c.accountcategory == null ? AssetCategory.NONE : AssetCategory.values()[c.accountcategory];
		// Unlike the category, a missing type stays null.
		mAccountType = c.accounttype == null ? null : AccountType.values()[c.accounttype];
		// Only "T" counts as true; null or any other text is false.
		mIntercompany = "T".equals(c.isintercompany);
		mAffilliatedCompany = "T".equals(c.isaffiliatedcompany);
	}

	public String getObjectid() {
		return mObjectid;
	}

	public AssetCategory getAccountCategory() {
		return mAccountCategory;
	}

	public AccountType getAccountType() {
		return mAccountType;
	}

	public String getCode() {
		return mCode;
	}

	/** "code short name", cut to the length */
	public String getCodeAndDescription(Language language, int maxLength) {
		String text = (mCode == null ? "" : mCode) + (mShortName == null || mShortName.isEmpty() ? "" : " " + mShortName);
		// With code "4400", short name "Revenue" and maxLength 8 the result is "4400 Rev". A
		// negative length throws.
		return text.length() > maxLength ? text.substring(0, maxLength) : text;
	}

	/** the item of the chart of accounts with the code, or null */
	public static NominalLedgerItem getNominalLedgerItemByCode(NominalLedger ledger, String code, boolean withCache) {
		return NominalLedgerItemPersistencyManager.getNominalLedgerItemByCode(ledger, code, withCache);
	}

	public String getShortName() {
		return mShortName;
	}

	public boolean isAffilliatedCompany() {
		return mAffilliatedCompany;
	}

	public boolean isIntercompany() {
		return mIntercompany;
	}
}
