package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.sequenceno.SequenceNo;
import com.dravodor.accounting.domain.sequenceno.SequenceNoPersistencyManager;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Objects;

/**
 * The accounts the tax of one tax rate is posted on in a chart of accounts (TAXACCOUNTS_T): input
 * tax, output tax, non-deductible input tax and the transitory purchase account, and the register
 * the output tax is numbered in.
 */
public class NominalLedgerTaxAccounts extends PersistentObject {
	static final int PRIORITY = 5;

	static final DomainPersistencyManager<NominalLedgerTaxAccounts, TaxaccountsContainer> PM =
			new DomainPersistencyManager<>("taxaccountsDao", () -> new NominalLedgerTaxAccounts(true));

	private String mOidNominalLedger;
	private String mOidTaxRate;
	private String mOidInputTaxAccount;
	private String mOidOutputTaxAccount;
	private String mOidNonDeductibleAccount;
	private String mOidTransitoryPurchaseAccount;
	private String mOidOutputTaxRegister;

	/**
	 * The only constructor; the manager's factory uses it, so these objects are read-only.
	 */
	protected NominalLedgerTaxAccounts(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * Each call makes a new account object from the stored id; a missing id gives null.
	 */
	private static NominalLedgerAccount account(String oid) {
		return oid == null ? null : new NominalLedgerAccount(oid);
	}

	public NominalLedgerAccount getInputTaxAccount() {
		return account(mOidInputTaxAccount);
	}

	public NominalLedgerAccount getOutputTaxAccount() {
		return account(mOidOutputTaxAccount);
	}

	/** the account the non-deductible part of input tax is posted on, or null (then the cost account) */
	public NominalLedgerAccount getNonDeductibleAccount() {
		return account(mOidNonDeductibleAccount);
	}

	public NominalLedgerAccount getTransitoryPurchaseAccount() {
		return account(mOidTransitoryPurchaseAccount);
	}

	/** the register the output tax is numbered in, if it is one of the company */
	public SequenceNo getOutputTaxRegister(AccountingCompany company) {
		SequenceNo register = SequenceNoPersistencyManager.getSequenceNo(mOidOutputTaxRegister);
		// Without a company to compare, or with a register bound to no company, the register is
		// returned as is.
		if (register == null || company == null || register.getCompany() == null) {
			return register;
		}
		// Compared by object id, as the two company objects need not be the same instance. A
		// register of another company gives null.
		return Objects.equals(register.getCompany().getObjectid(), company.getObjectid()) ? register : null;
	}
}
