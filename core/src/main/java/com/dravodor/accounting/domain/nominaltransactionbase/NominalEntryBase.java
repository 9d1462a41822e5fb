package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.nlaccountopenitem.NLAccountOpenItem;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.costing.base.domain.actcostingdata.ActCosting;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;

public class NominalEntryBase extends PersistentObject implements INominalEntryBase {
	static final int PRIORITY = 5;

	private NLAccountCompanySetting mAccount;
	private boolean mIsDebit;
	private boolean mIsGross;
	private BigDecimal mQuantity;
	private Object mRelatedCompany;
	private Object mAnalysisCodes;
	private Object mDescription;
	private Object mEntryNumber;


	public NominalEntryBase(int iValue, boolean bValue) {
		super(PRIORITY);
		throw new UnsupportedOperationException("NominalEntryBase.<init>");
	}

	public NominalEntryBase(int iValue, String string, int iValue2, boolean bValue) {
		super(PRIORITY);
		throw new UnsupportedOperationException("NominalEntryBase.<init>");
	}

	public NominalEntryBase(int iValue) {
		super(PRIORITY);
		throw new UnsupportedOperationException("NominalEntryBase.<init>");
	}

	public NominalEntryBase() {
		super(PRIORITY);
	}

	public NLAccountCompanySetting getAccount() {
		return mAccount;
	}

	public boolean getIsDebit() {
		return mIsDebit;
	}

	public boolean getIsGross() {
		return mIsGross;
	}

	public BigDecimal getQuantity() {
		return mQuantity;
	}

	public Object getRelatedCompany() {
		return mRelatedCompany;
	}

	public void setAnalysisCodes(Object object) {
		mAnalysisCodes = object;
	}

	public void setDescription(Object object) {
		mDescription = object;
	}

	public void setEntryNumber(Object object) {
		mEntryNumber = object;
	}

	public void setRelatedCompany(Object object) {
		mRelatedCompany = object;
	}

	public ActCosting getCosting() {
		throw new UnsupportedOperationException("NominalEntryBase.getCosting");
	}

	public TaxCode getFixedTaxCode() {
		throw new UnsupportedOperationException("NominalEntryBase.getFixedTaxCode");
	}

	public NLAccountOpenItem getNLAccountOpenItem() {
		throw new UnsupportedOperationException("NominalEntryBase.getNLAccountOpenItem");
	}

	public TaxRate getTaxRate() {
		throw new UnsupportedOperationException("NominalEntryBase.getTaxRate");
	}

	public TaxRate[] getTaxRates() {
		throw new UnsupportedOperationException("NominalEntryBase.getTaxRates");
	}

	public NominalTransactionBase getTransaction() {
		throw new UnsupportedOperationException("NominalEntryBase.getTransaction");
	}

	public void setAccount(NLAccountCompanySetting account) throws BusinessDomainException {
		throw new UnsupportedOperationException("NominalEntryBase.setAccount");
	}

	public void setIsDebit(boolean debit) throws BusinessDomainException {
		throw new UnsupportedOperationException("NominalEntryBase.setIsDebit");
	}

	public void setIsGross(boolean gross) throws BusinessDomainException {
		throw new UnsupportedOperationException("NominalEntryBase.setIsGross");
	}

	public void setQuantity(BigDecimal quantity) throws BusinessDomainException {
		throw new UnsupportedOperationException("NominalEntryBase.setQuantity");
	}
}
