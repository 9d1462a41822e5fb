package de.dravodor.accounting.domain.cwtcheck.report;

import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.accounting.domain.personalaccount.Supplier;
import com.dravodor.accounting.persistency.openitem.OpenitemContainer;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.branerix.igf.core.util.PersistableEnumUtils;
import de.dravodor.accounting.cwtcheck.CWTCheckActionEnum;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

/**
 * Construction withholding tax check (German "Bauabzugsteuer") of a supplier on a key date. It is
 * done only for a supplier liable for the tax. The certificate part finds whether the supplier has
 * an exemption certificate valid on the key date and the days left until it ends; the limit part
 * computes the absorption amount: the permitted limit less the supplier's invoices (less credit
 * notes) of the financial year in base currency, negative once the limit is exceeded.
 */
public class CwtCheckContainer {

	private BigDecimal mAbsorbtionAmount;
	private boolean mCertificateAvailable;
	private boolean mCheckedResult;
	private Integer mRemainingDays;

	public CwtCheckContainer(Language language, Supplier supplier, FinancialYear financialYear, ICurrency baseCurrency,
			Date keyDate, CWTCheckActionEnum action, BigDecimal permittedLimit) {
		// With no supplier or one not liable, the constructor stops here. The certificate then
		// stays false, and the amount and the days stay null.
		mCheckedResult = supplier != null && supplier.getLiableForTaxation();
		if (!mCheckedResult) {
			return;
		}
		// A null action runs neither part. With CWTCAE_LIMIT alone, the certificate stays false
		// and the days stay null.
		if (action == CWTCheckActionEnum.CWTCAE_ALL || action == CWTCheckActionEnum.CWTCAE_CERTIFICATE) {
			Date validTo = supplier.getCertificateValidTo();
			// The certificate is valid unless its end date lies before the key date. A certificate
			// with no end date is valid on any key date.
			mCertificateAvailable = supplier.getCertificateOfExemption() && (validTo == null || !DateHelper.before(validTo, keyDate));
			mRemainingDays = mCertificateAvailable && validTo != null ? DateHelper.getDiffInDays(validTo, keyDate) : null;
		}
		if (action == CWTCheckActionEnum.CWTCAE_ALL || action == CWTCheckActionEnum.CWTCAE_LIMIT) {
			// A missing limit counts as 0, so any net invoiced amount above zero gives a negative
			// result.
			BigDecimal limit = permittedLimit == null ? BigDecimal.ZERO : permittedLimit;
			// Example: limit 5000, invoices 3000 and 2500, and a credit note of 400 give an
			// invoiced total of 5100 and an absorption of -100, so the limit is exceeded.
			mAbsorbtionAmount = limit.subtract(getInvoicedAmount(supplier, financialYear));
			if (baseCurrency != null) {
				// Rounded half up to the base currency's places; -100.005 with 2 places gives
				// -100.01. Without a base currency, the scale stays as computed.
				mAbsorbtionAmount = mAbsorbtionAmount.setScale(baseCurrency.getDecimalplaces(), RoundingMode.HALF_UP);
			}
		}
	}

	/** Base amount of the supplier's invoices less its credit notes in the year, cancelled ones left out. */
	private static BigDecimal getInvoicedAmount(Supplier supplier, FinancialYear financialYear) {
		// Only invoices and credit notes of this supplier and year are read. Both cancelled items
		// and cancelling entries are left out, so neither an original nor its reversal enters the
		// total.
		OpenitemContainer[] rows = OpenItemPersistencyManager.getOpenItemContainers(new Order[0], Restrictions.conjunction(
				Restrictions.eq("oidpersonalacc", supplier.getObjectid()),
				Restrictions.eq("oidfinancialyear", financialYear.getObjectid()),
				Restrictions.in("openitemtype", new Object[] {
						(int) PersistableEnumUtils.toPersistentValue(OpenItemType.INVOICE),
						(int) PersistableEnumUtils.toPersistentValue(OpenItemType.CREDITNOTE)}),
				Restrictions.eq("iscanceled", BooleanMapper.FALSE),
				Restrictions.eq("iscancel", BooleanMapper.FALSE)));
		BigDecimal total = BigDecimal.ZERO;
		for (OpenitemContainer row : rows) {
			// Amounts are taken as absolute values, so the stored sign does not matter and only
			// the item type decides between adding and subtracting. A null amount counts as 0.
			BigDecimal amount = row.originalbaseamount == null ? BigDecimal.ZERO : row.originalbaseamount.abs();
			boolean creditNote = row.openitemtype != null
					&& row.openitemtype == PersistableEnumUtils.toPersistentValue(OpenItemType.CREDITNOTE);
			total = creditNote ? total.subtract(amount) : total.add(amount);
		}
		return total;
	}

	/** The permitted limit less the invoiced amount of the year; null when the limit was not checked. */
	public BigDecimal getAbsorbtionAmount() {
		return mAbsorbtionAmount;
	}

	public boolean getCertificateAvailable() {
		return mCertificateAvailable;
	}

	/** True when the supplier is liable for construction withholding tax and was checked. */
	public boolean getCheckedResult() {
		return mCheckedResult;
	}

	/** Days from the key date to the end of a valid certificate; null without one or without an end. */
	public Integer getRemainingDays() {
		return mRemainingDays;
	}
}
