/*
 * Mutable holder of one rule for identifying bank statement lines. It records which accounts the
 * rule covers through the all-customers, all-suppliers and Besr flags. It also holds the field
 * conditions and open item identifications to test, and the allocation type with the nominal
 * account, transaction preset or personal account to use. It contains no logic; each value is only
 * stored and returned by its paired getter and setter.
 */
package com.dravodor.accounting.domain.bankstatementidentification;

import com.dravodor.accounting.domain.transactionpreset.TransactionPreset;

import com.dravodor.accounting.bankstatementposting.BankStatementAllocationTypeEnum;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;

public class BankStatementIdentification {

	private boolean mAllCustomers;

	private boolean mAllSuppliers;

	private boolean mBesrCustomer;

	/**
	 * Starts as an empty array, so a new rule has no field conditions and can be iterated at once;
	 * the setter can still store null.
	 */
	private BankStatementIdentificationField[] mIdentificationFields = new BankStatementIdentificationField[0];

	/**
	 * Unlike the field conditions this starts null, so readers must handle null as well as an
	 * empty array.
	 */
	private BankStatementOpenItemIdentification[] mOpenItemIdentifications;

	private BankStatementAllocationTypeEnum mAllocationType;

	private NLAccountCompanySetting mNominalAccount;

	private TransactionPreset mTransactionPreset;

	private PersonalAccount mPersonalAccount;

	public boolean isAllCustomers() {
		return mAllCustomers;
	}

	public void setAllCustomers(boolean value) {
		mAllCustomers = value;
	}

	public boolean isAllSuppliers() {
		return mAllSuppliers;
	}

	public void setAllSuppliers(boolean value) {
		mAllSuppliers = value;
	}

	public boolean isBesrCustomer() {
		return mBesrCustomer;
	}

	public void setBesrCustomer(boolean value) {
		mBesrCustomer = value;
	}

	public BankStatementOpenItemIdentification[] getOpenItemIdentifications() {
		return mOpenItemIdentifications;
	}

	public void setOpenItemIdentifications(BankStatementOpenItemIdentification[] value) {
		mOpenItemIdentifications = value;
	}

	public BankStatementIdentificationField[] getIdentificationFields() {
		return mIdentificationFields;
	}

	public void setIdentificationFields(BankStatementIdentificationField[] value) {
		// Stores the caller's array itself, not a copy, so later changes to that array show
		// through here.
		mIdentificationFields = value;
	}

	public BankStatementAllocationTypeEnum getAllocationType() {
		return mAllocationType;
	}

	public void setAllocationType(BankStatementAllocationTypeEnum value) {
		mAllocationType = value;
	}

	public NLAccountCompanySetting getNominalAccount() {
		return mNominalAccount;
	}

	public void setNominalAccount(NLAccountCompanySetting value) {
		mNominalAccount = value;
	}

	public TransactionPreset getTransactionPreset() {
		return mTransactionPreset;
	}

	public void setTransactionPreset(TransactionPreset value) {
		mTransactionPreset = value;
	}

	public PersonalAccount getPersonalAccount() {
		return mPersonalAccount;
	}

	public void setPersonalAccount(PersonalAccount value) {
		mPersonalAccount = value;
	}
}
