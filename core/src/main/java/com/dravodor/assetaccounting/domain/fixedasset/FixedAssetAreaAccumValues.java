package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.domain.depreciation.DepreciationCalculationHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The accumulated values of an asset area over a period: the values at the end of the period less
 * those at its beginning (the opening values are zero without a beginning), optionally converted
 * with an exchange rate.
 */
public class FixedAssetAreaAccumValues {

	private final FixedAssetArea mArea;
	private BigDecimal mAcquisitionValue = BigDecimal.ZERO;
	private BigDecimal mDepreciationAmount = BigDecimal.ZERO;
	private BigDecimal mSpecDepreciationAmount = BigDecimal.ZERO;
	private BigDecimal mWriteUp = BigDecimal.ZERO;
	private BigDecimal mWriteDown = BigDecimal.ZERO;
	private BigDecimal mGrant = BigDecimal.ZERO;
	private BigDecimal mInterest = BigDecimal.ZERO;
	private BigDecimal mNetBookValue = BigDecimal.ZERO;

	public FixedAssetAreaAccumValues(FixedAssetArea area) {
		mArea = area;
	}

	/**
	 * Adds the movements between the two calculation states. With a full disposal at the end the
	 * state before the disposal gives the end values (the disposal clears them), else the end state.
	 */
	public void addDepreciationCalculationHelper(DepreciationCalculationHelper begin, DepreciationCalculationHelper end,
			DepreciationCalculationHelper beforeFullDisposal, boolean convert, BigDecimal exchangeRate) {
		// When beforeFullDisposal is given it replaces end entirely. If both are null, nothing is
		// added. A null begin makes every opening value zero.
		DepreciationCalculationHelper last = beforeFullDisposal != null ? beforeFullDisposal : end;
		if (last == null) {
			return;
		}
		// Each call adds to the running totals, so calling once per period or per asset sums the
		// movements. For example, an accumulated depreciation of 1200.00 at the end and 800.00 at
		// the beginning adds 400.00, or 440.00 with convert set and a rate of 1.1.
		mAcquisitionValue = mAcquisitionValue.add(diff(last.getAccumAcquisitionValue(), begin == null ? null : begin.getAccumAcquisitionValue(), convert, exchangeRate));
		mDepreciationAmount = mDepreciationAmount.add(diff(last.getAccumDepreciationAmount(), begin == null ? null : begin.getAccumDepreciationAmount(), convert, exchangeRate));
		mSpecDepreciationAmount = mSpecDepreciationAmount.add(diff(last.getAccumSpecDeprAmount(), begin == null ? null : begin.getAccumSpecDeprAmount(), convert, exchangeRate));
		mWriteUp = mWriteUp.add(diff(last.getAccumWriteUp(), begin == null ? null : begin.getAccumWriteUp(), convert, exchangeRate));
		mWriteDown = mWriteDown.add(diff(last.getAccumWriteDown(), begin == null ? null : begin.getAccumWriteDown(), convert, exchangeRate));
		mGrant = mGrant.add(diff(last.getAccumGrant(), begin == null ? null : begin.getAccumGrant(), convert, exchangeRate));
		mInterest = mInterest.add(diff(last.getAccumInterest(), begin == null ? null : begin.getAccumInterest(), convert, exchangeRate));
		mNetBookValue = mNetBookValue.add(diff(last.getNetBookValue(), begin == null ? null : begin.getNetBookValue(), convert, exchangeRate));
	}

	private static BigDecimal diff(BigDecimal end, BigDecimal begin, boolean convert, BigDecimal exchangeRate) {
		// A null value on either side counts as zero.
		BigDecimal d = (end == null ? BigDecimal.ZERO : end).subtract(begin == null ? BigDecimal.ZERO : begin);
		if (convert && exchangeRate != null) {
			// Rounding to 2 places, half up, is applied to each difference separately, so a total
			// can differ from rounding the summed raw values. For example, 10.01 × 0.5 = 5.005
			// becomes 5.01. With convert set but a null rate, the difference is added unconverted
			// and unrounded.
			d = d.multiply(exchangeRate).setScale(2, RoundingMode.HALF_UP);
		}
		return d;
	}

	public FixedAssetArea getFixedAssetArea() {
		return mArea;
	}

	public BigDecimal getAcquisitionValue() {
		return mAcquisitionValue;
	}

	public BigDecimal getDepreciationAmount() {
		return mDepreciationAmount;
	}

	public BigDecimal getSpecDepreciationAmount() {
		return mSpecDepreciationAmount;
	}

	public BigDecimal getWriteUp() {
		return mWriteUp;
	}

	public BigDecimal getWriteDown() {
		return mWriteDown;
	}

	public BigDecimal getGrant() {
		return mGrant;
	}

	public BigDecimal getInterest() {
		return mInterest;
	}

	public BigDecimal getNetBookValue() {
		return mNetBookValue;
	}
}
