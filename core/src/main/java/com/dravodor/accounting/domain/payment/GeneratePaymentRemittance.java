package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;

/**
 * One open item paid by a generated payment: the amount settled, the discount taken, and the
 * resulting amount of payment. Credit notes reduce the payment: their amount of payment is negative.
 */
public class GeneratePaymentRemittance extends PersistentObject {

	public static final int PRIORITY = 60;

	private final GeneratePayment mGeneratePayment;
	private OpenItem mOpenItem;
	private String mOidInvoiceAllocation;
	/**
	 * These three amounts start at zero, and their setters map null to zero, so arithmetic on them
	 * never meets null. The split payment amounts below can stay null.
	 */
	private BigDecimal mSettlementAmount = BigDecimal.ZERO;
	private BigDecimal mDiscountAmount = BigDecimal.ZERO;
	private BigDecimal mDiscountPercent = BigDecimal.ZERO;
	private boolean mIsSplitPayment;
	private String mPaymentAmountType;
	private BigDecimal mSplitPaymentNetAmount;
	private BigDecimal mSplitPaymentNetDiscountAmount;
	private BigDecimal mSplitPaymentBaseVatAmount;
	private BigDecimal mSplitPaymentBaseVatDiscountAmount;

	public GeneratePaymentRemittance(GeneratePayment payment) {
		super(PRIORITY);
		mGeneratePayment = payment;
	}

	/** a stored one, filled by its persistency manager */
	GeneratePaymentRemittance(GeneratePayment payment, String objectid) {
		super(PRIORITY, objectid);
		mGeneratePayment = payment;
	}

	@Override
	protected void load() {
		GeneratePaymentRemittancePersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() throws BusinessDomainException {
		GeneratePaymentRemittancePersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() throws BusinessDomainException {
		GeneratePaymentRemittancePersistencyManager.delete(this);
	}

	public GeneratePayment getGeneratePayment() {
		return mGeneratePayment;
	}

	public OpenItem getOpenItem() {
		requireLoaded();
		return mOpenItem;
	}

	public void setOpenItem(OpenItem openItem) {
		mOpenItem = openItem;
	}

	String getOidInvoiceAllocation() {
		requireLoaded();
		return mOidInvoiceAllocation;
	}

	void setOidInvoiceAllocation(String oid) {
		mOidInvoiceAllocation = oid;
	}

	/** the open amount settled by this payment (before discount) */
	public BigDecimal getSettlementAmount() {
		requireLoaded();
		return mSettlementAmount;
	}

	public void setSettlementAmount(BigDecimal value) {
		mSettlementAmount = value == null ? BigDecimal.ZERO : value;
	}

	public BigDecimal getDiscountAmount() {
		requireLoaded();
		return mDiscountAmount;
	}

	public void setDiscountAmount(BigDecimal value) {
		mDiscountAmount = value == null ? BigDecimal.ZERO : value;
	}

	public BigDecimal getDiscountPercent() {
		requireLoaded();
		return mDiscountPercent;
	}

	public void setDiscountPercent(BigDecimal value) {
		mDiscountPercent = value == null ? BigDecimal.ZERO : value;
	}

	/** an open item that is a credit note in the session of the payment */
	public boolean isCreditNote() {
		// False without an open item, so such a remittance counts as an invoice.
		return getOpenItem() != null && PaymentHelper.isCreditNote(mGeneratePayment.getGeneratePaymentSession(), getOpenItem());
	}

	/** settlement amount less discount; negative for credit notes */
	public BigDecimal getAmountOfPayment() {
		// Example: settlement 100.00 less discount 2.00 gives 98.00; for a credit note, -98.00.
		BigDecimal amount = getSettlementAmount().subtract(getDiscountAmount());
		return isCreditNote() ? amount.negate() : amount;
	}

	/**
	 * The amount transferred to the payee: in a split payment run only the net part (the VAT part
	 * goes to the VAT account), otherwise the amount of payment.
	 */
	public BigDecimal getTransferredAmount() {
		// Without a stored net amount, the split flag has no effect and the full amount of payment
		// is transferred.
		if (getIsSplitPayment() && mSplitPaymentNetAmount != null) {
			// A zero or null net discount counts as none. Example: net 100.00 less net discount
			// 2.00 gives 98.00.
			BigDecimal net = mSplitPaymentNetAmount.subtract(BigDecimalMapper.isZeroOrNull(mSplitPaymentNetDiscountAmount) ? BigDecimal.ZERO : mSplitPaymentNetDiscountAmount);
			return isCreditNote() ? net.negate() : net;
		}
		return getAmountOfPayment();
	}

	/** the VAT part of a split payment (base VAT less its discount); zero otherwise */
	public BigDecimal getAmountOfVatPayment() {
		// Zero, never null, when the remittance is not split or has no base VAT stored.
		if (!getIsSplitPayment() || mSplitPaymentBaseVatAmount == null) {
			return BigDecimal.ZERO;
		}
		// Example: base VAT 22.00 less VAT discount 0.44 gives 21.56, negated for a credit note.
		BigDecimal vat = mSplitPaymentBaseVatAmount.subtract(mSplitPaymentBaseVatDiscountAmount == null ? BigDecimal.ZERO : mSplitPaymentBaseVatDiscountAmount);
		return isCreditNote() ? vat.negate() : vat;
	}

	/** a remittance already allocated against its open item cannot be deleted */
	public boolean canBeDeleted() {
		// Deletable only while no invoice allocation oid is recorded.
		return StringMapper.isNullString(getOidInvoiceAllocation());
	}

	public boolean getIsSplitPayment() {
		requireLoaded();
		return mIsSplitPayment;
	}

	public void setIsSplitPayment(boolean value) {
		mIsSplitPayment = value;
	}

	public String getPaymentAmountType() {
		requireLoaded();
		return mPaymentAmountType;
	}

	public void setPaymentAmountType(String value) {
		mPaymentAmountType = value;
	}

	public BigDecimal getSplitPaymentNetAmount() {
		requireLoaded();
		return mSplitPaymentNetAmount;
	}

	public void setSplitPaymentNetAmount(BigDecimal value) {
		mSplitPaymentNetAmount = value;
	}

	public BigDecimal getSplitPaymentNetDiscountAmount() {
		requireLoaded();
		return mSplitPaymentNetDiscountAmount;
	}

	public void setSplitPaymentNetDiscountAmount(BigDecimal value) {
		mSplitPaymentNetDiscountAmount = value;
	}

	public BigDecimal getSplitPaymentBaseVatAmount() {
		requireLoaded();
		return mSplitPaymentBaseVatAmount;
	}

	public void setSplitPaymentBaseVatAmount(BigDecimal value) {
		mSplitPaymentBaseVatAmount = value;
	}

	public BigDecimal getSplitPaymentBaseVatDiscountAmount() {
		requireLoaded();
		return mSplitPaymentBaseVatDiscountAmount;
	}

	public void setSplitPaymentBaseVatDiscountAmount(BigDecimal value) {
		mSplitPaymentBaseVatDiscountAmount = value;
	}

	/** a new remittance of the given payment with the open item and amounts of this one */
	public GeneratePaymentRemittance copyTo(GeneratePayment payment) {
		// The copy is a new remittance with no object id and no invoice allocation oid; everything
		// else is taken over.
		GeneratePaymentRemittance result = new GeneratePaymentRemittance(payment);
		result.setOpenItem(getOpenItem());
		result.setSettlementAmount(getSettlementAmount());
		result.setDiscountAmount(getDiscountAmount());
		result.setDiscountPercent(getDiscountPercent());
		result.setIsSplitPayment(getIsSplitPayment());
		result.setPaymentAmountType(getPaymentAmountType());
		result.setSplitPaymentNetAmount(getSplitPaymentNetAmount());
		result.setSplitPaymentNetDiscountAmount(getSplitPaymentNetDiscountAmount());
		result.setSplitPaymentBaseVatAmount(getSplitPaymentBaseVatAmount());
		result.setSplitPaymentBaseVatDiscountAmount(getSplitPaymentBaseVatDiscountAmount());
		return result;
	}
}
