package com.dravodor.assetaccounting.domain.specialreserve;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.depreciation.DepreciationFunctionEnum;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethod;
import com.dravodor.assetaccounting.domain.depreciation.DepreciationPostingAndProtocolHelper;
import com.dravodor.assetaccounting.domain.depreciation.DepreciationProtocolMessages;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Consumption of a special reserve of a fixed asset area in a depreciation run: the reserve is
 * released evenly over the useful life of the area, month by month from its start of consumption;
 * each run books (as a reserve transaction) what is due up to the depreciation date less what was
 * consumed before. A cancellation of the depreciation cancels the consumptions from the cancellation
 * date on. Consumptions and cancellations go into the depreciation protocol when it is printed.
 */
public class SpecialReserveCalculation {

	private static final TranslateableResourceList TEXTS = TranslateableResourceList.createTranslateableResourceList(
			"SpecialReserveCalculation", new String[] { "Auflösung Sonderposten", "Storno Auflösung Sonderposten",
					"Sonderposten vollständig aufgelöst" });

	private final AccountingCompany mCompany;
	private final SpecialReserve mReserve;
	private final Date mDepreciationUntilDate;
	private final Date mCancellationUntilDate;
	private final boolean mIsPreview;
	private final boolean mPrintProtocol;
	private final Date mDocumentDate;
	private final DepreciationFunctionEnum mFunction;
	private final Language mLanguage;
	private final FixedAssetArea mFaArea;
	private final CalcMethod mCalcMethod;
	private final List<DepreciationProtocolMessages> mProtocolMessages;
	private final boolean mConsumeRest;

	/**
	 * @param consumeRest true to release the whole rest of the reserve at once (the asset leaves)
	 */
	public SpecialReserveCalculation(AccountingCompany company, SpecialReserve reserve, Date depreciationUntilDate,
			Date cancellationUntilDate, boolean isPreview, boolean printProtocol, Date documentDate, DepreciationFunctionEnum function,
			Language language, FixedAssetArea faArea, CalcMethod calcMethod, List<DepreciationProtocolMessages> protocolMessages,
			boolean consumeRest) {
		mCompany = company;
		mReserve = reserve;
		mDepreciationUntilDate = depreciationUntilDate;
		mCancellationUntilDate = cancellationUntilDate;
		mIsPreview = isPreview;
		mPrintProtocol = printProtocol;
		mDocumentDate = documentDate;
		mFunction = function;
		mLanguage = language;
		mFaArea = faArea;
		mCalcMethod = calcMethod;
		mProtocolMessages = protocolMessages;
		mConsumeRest = consumeRest;
	}

	/**
	 * Books the consumption due up to the date (the depreciation date when null) and adds it to the
	 * protocol postings. Nothing is booked in a preview or when nothing is due.
	 */
	public void specialReserveProcessing(List<DepreciationPostingAndProtocolHelper> allDepreciations, Date consumptionUntil) {
		Date until = consumptionUntil != null ? consumptionUntil : mDepreciationUntilDate;
		BigDecimal total = mReserve.getAmount() == null ? BigDecimal.ZERO : mReserve.getAmount();
		BigDecimal consumed = BigDecimal.ZERO;
		// Only transactions that are not cancelled count. A cancelled period is therefore due
		// again and booked by the next run.
		for (SpecialReserveTransaction t : SpecialReserveTransaction.getSpecialReserveTransactions(mReserve)) {
			if (!t.getIsCanceled() && t.getAmount() != null) {
				consumed = consumed.add(t.getAmount());
			}
		}
		int life = mFaArea.getUsefullLifeInMonth();
		BigDecimal due;
		// Releasing the rest, or an area without useful life, makes the whole amount due at once.
		if (mConsumeRest || life <= 0) {
			due = total;
		} else {
			// Months are capped at the useful life. Example: 12,000.00 over 60 months, start
			// January, date December of the same year: 12 months → 12,000 × 12 / 60 = 2,400.00
			// due; with 2,000.00 consumed, 400.00 is booked.
			int months = Math.min(life, monthsFrom(mReserve.getStartConsumptionDate(), until));
			due = total.multiply(new BigDecimal(months)).divide(new BigDecimal(life), 2, RoundingMode.HALF_EVEN);
		}
		BigDecimal amount = due.subtract(consumed);
		// Nothing is done when due does not exceed consumed. A run never books a negative amount.
		if (amount.signum() <= 0) {
			return;
		}
		// A preview books nothing but still writes the protocol and messages.
		if (!mIsPreview) {
			SpecialReserveTransaction t = new SpecialReserveTransaction();
			t.setSpecialReserve(mReserve);
			t.setProcessingDate(until);
			t.setDocumentDate(mDocumentDate);
			t.setAmount(amount);
			t.setIsCanceled(false);
		}
		// Once due reaches the total, the "fully released" message is added, including in a
		// preview.
		if (due.compareTo(total) >= 0 && mProtocolMessages != null) {
			mProtocolMessages.add(new DepreciationProtocolMessages(0, mFaArea.getFixedAsset().getCode() + ": " + TEXTS.getString(mLanguage, 2)));
		}
		if (mPrintProtocol) {
			allDepreciations.add(protocol(amount, until, TEXTS.getString(mLanguage, 0)));
		}
	}

	/**
	 * Cancels the consumptions processed on or after the cancellation date (not in a preview) and adds
	 * their reversals to the protocol postings.
	 */
	public void cancelSpecialReserveConsumption(List<DepreciationPostingAndProtocolHelper> allDepreciations) {
		for (SpecialReserveTransaction t : SpecialReserveTransaction.getSpecialReserveTransactions(mReserve)) {
			// Skips cancelled transactions, undated ones, and those processed before the
			// cancellation date.
			if (t.getIsCanceled() || t.getProcessingDate() == null || t.getProcessingDate().before(mCancellationUntilDate)) {
				continue;
			}
			if (!mIsPreview) {
				// The transaction is made saveable before it is changed.
				t.makeSaveable();
				t.setIsCanceled(true);
			}
			if (mPrintProtocol) {
				// The reversal shows the cancelled amount negated.
				allDepreciations.add(protocol(t.getAmount().negate(), t.getProcessingDate(), TEXTS.getString(mLanguage, 1)));
			}
		}
	}

	private DepreciationPostingAndProtocolHelper protocol(BigDecimal amount, Date processingDate, String text) {
		DepreciationPostingAndProtocolHelper p = new DepreciationPostingAndProtocolHelper();
		p.setAmount(amount);
		p.setProcessingDate(processingDate);
		p.setDocumentDate(mDocumentDate);
		p.setOidFixedAsset(mFaArea.getFixedAsset().getObjectid());
		p.setFixedAssetCode(mFaArea.getFixedAsset().getCode());
		p.setDeprAreaCode(mFaArea.getDeprArea().getCode());
		p.setPostingText(text + " " + mFaArea.getFixedAsset().getCode());
		p.setTransferFin(mFaArea.getDeprArea().getTransferDataFin());
		p.setTransferCost(mFaArea.getDeprArea().getTransferDataCost());
		return p;
	}

	/** the months from the month of the start up to and including the month of the date (0 if before) */
	private static int monthsFrom(Date start, Date until) {
		// Counts both the start month and the final month. Example: 2020-01-31 to 2020-02-01 gives
		// 2. A date before the start, or a missing date, gives 0.
		if (start == null || until == null || until.before(start)) {
			return 0;
		}
		Calendar s = Calendar.getInstance();
		s.setTime(start);
		Calendar u = Calendar.getInstance();
		u.setTime(until);
		// Example: start March 2020, until February 2021: (2021 − 2020) × 12 + 1 − 2 + 1 = 12
		// months (Calendar months run from 0).
		return (u.get(Calendar.YEAR) - s.get(Calendar.YEAR)) * 12 + u.get(Calendar.MONTH) - s.get(Calendar.MONTH) + 1;
	}
}
