package com.dravodor.accounting.domain.bankstatementposting;

import com.dravodor.accounting.domain.asciitransferformat.AsciiTransferFormat;
import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.interfaces.IExportFormat;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A bank statement posting session: the bank account and company whose statement is imported, the
 * format of the file and the tolerance within which a customer's discount may be adjusted.
 */
public class BankStatementPostingSession extends PersistentObject {

	/**
	 * The factory builds its instances through the read-only constructor.
	 */
	static final DomainPersistencyManager<BankStatementPostingSession, BankstatsessionContainer> PM =
			new DomainPersistencyManager<>("bankstatsessionDao", () -> new BankStatementPostingSession(true));

	private String mName;
	private String mOidCompany;
	private String mOidBankAccount;
	private String mCurrentYear;
	/** simple name of the importer class of the statement file */
	private String mBankStatementFormat;
	private TransferFormatType mTransferFormatType;
	private BigDecimal mDiscountToleranceAmount;
	private BigDecimal mDiscountTolerancePercent;
	private AccountingCompany mAccountingCompany;
	private BankAccount mBankAccount;
	private AsciiTransferFormat mASCIITransferFormat;

	public BankStatementPostingSession() {
		super(5);
	}

	public BankStatementPostingSession(String objectid) {
		super(5, objectid);
	}

	protected BankStatementPostingSession(boolean readOnly) {
		super(5, readOnly);
	}

	@Override
	protected void load() {
		PM.load(this);
	}

	@Override
	protected void saveImpl() {
		PM.save(this);
	}

	@Override
	protected void deleteImpl() {
		PM.delete(this);
	}

	/**
	 * The getters call requireLoaded() before reading a field; the setters do not.
	 */
	public String getName() {
		requireLoaded();
		return mName;
	}

	public void setName(String value) {
		mName = value;
	}

	public BigDecimal getDiscountToleranceAmount() {
		requireLoaded();
		return mDiscountToleranceAmount;
	}

	public void setDiscountToleranceAmount(BigDecimal value) {
		mDiscountToleranceAmount = value;
	}

	public BigDecimal getDiscountTolerancePercent() {
		requireLoaded();
		return mDiscountTolerancePercent;
	}

	public void setDiscountTolerancePercent(BigDecimal value) {
		mDiscountTolerancePercent = value;
	}

	/** the format of the statement file; its exporter class is the simple name of the importer */
	public IExportFormat getBankStatementFormat() {
		requireLoaded();
		if (mBankStatementFormat == null) {
			return null;
		}
		// Copied to a local so the returned format keeps the name it had at this call, even after
		// a later setter call.
		String importer = mBankStatementFormat;
		return () -> importer;
	}

	public void setBankStatementFormat(String importerSimpleName) {
		mBankStatementFormat = importerSimpleName;
	}

	/**
	 * Whether a discount changed from {@code oldDiscount} to {@code newDiscount} stays within the
	 * session's tolerance: the change may be at most the tolerance amount, or at most the tolerance
	 * percent of the old discount. A negative discount is never accepted.
	 */
	public boolean checkDiscountTolerance(BigDecimal newDiscount, BigDecimal oldDiscount) {
		requireLoaded();
		if (newDiscount == null || newDiscount.signum() < 0) {
			return false;
		}
		// A missing old discount counts as zero.
		BigDecimal old = oldDiscount == null ? BigDecimal.ZERO : oldDiscount;
		BigDecimal change = newDiscount.subtract(old).abs();
		// Amount rule first, and zero or null disables it. Tolerance amount 5, old 20, new 24: the
		// change of 4 passes.
		if (!BigDecimalMapper.isZeroOrNull(mDiscountToleranceAmount) && change.compareTo(mDiscountToleranceAmount) <= 0) {
			return true;
		}
		// The percent rule needs a non-zero old discount: 10 percent of 20 allows a change up to
		// 2.000000000 (scale 9). From a zero old discount only the amount rule can pass.
		if (!BigDecimalMapper.isZeroOrNull(mDiscountTolerancePercent) && old.signum() != 0) {
			BigDecimal allowed = old.abs().multiply(mDiscountTolerancePercent).divide(BigDecimal.valueOf(100), 9, RoundingMode.HALF_UP);
			return change.compareTo(allowed) <= 0;
		}
		return false;
	}

	public String getCurrentYear() {
		requireLoaded();
		return mCurrentYear;
	}

	public void setCurrentYear(String value) {
		mCurrentYear = value;
	}

	public AccountingCompany getAccountingCompany() {
		requireLoaded();
		// Built from the stored id on first access; the setter replaces object and id together.
		if (mAccountingCompany == null && mOidCompany != null) {
			mAccountingCompany = new AccountingCompany(mOidCompany);
		}
		return mAccountingCompany;
	}

	public void setAccountingCompany(AccountingCompany value) {
		mAccountingCompany = value;
		mOidCompany = value == null ? null : value.getObjectid();
	}

	public BankAccount getBankAccount() {
		requireLoaded();
		if (mBankAccount == null && mOidBankAccount != null) {
			mBankAccount = new BankAccount(mOidBankAccount);
		}
		return mBankAccount;
	}

	public void setBankAccount(BankAccount value) {
		mBankAccount = value;
		mOidBankAccount = value == null ? null : value.getObjectid();
	}

	/** the layout of an ASCII statement file; null for the other formats */
	public AsciiTransferFormat getASCIITransferFormat() {
		return mASCIITransferFormat;
	}

	public void setASCIITransferFormat(AsciiTransferFormat value) {
		mASCIITransferFormat = value;
	}

	public TransferFormatType getTransferFormatType() {
		requireLoaded();
		return mTransferFormatType;
	}

	public void setTransferFormatType(TransferFormatType value) {
		mTransferFormatType = value;
	}
}
