package com.dravodor.assetaccounting.domain.depreciation;

import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;

/**
 * Depreciation figures are scaled to two decimal places with half-even rounding.
 */
public class DepreciationCalculation {

    private static final BigDecimal HUNDRED = new BigDecimal("100.00");

    private final FixedAssetData mFixedAsset;
    private final FixedAssetArea mFaArea;


    private int getUsefullLifeInDays() {

        int usefullLifeInDays = 0;

        // Integer.MIN_VALUE and 0 both mean no day-based life is set, so the month-based life is
        // used instead. If neither is set, the result is 0.
        if ((mFaArea.getUsefullLifeInDays() != Integer.MIN_VALUE) && (mFaArea.getUsefullLifeInDays() != 0)) {

            usefullLifeInDays = mFaArea.getUsefullLifeInDays();

        } else if (mFaArea.getUsefullLifeInMonth() > 0) {

            // Without its own asset, the acquisition date comes from the area's fixed asset.
            if (mFixedAsset == null) {

                usefullLifeInDays = FixedAssetArea.calculateLifeInDays(((FixedAssetData) mFaArea.getFixedAsset()).getAcquisitionDate(),
                                                                       mFaArea.getDeprStartDate(),
                                                                       mFaArea.getUsefullLifeInMonth());
            } else {
                usefullLifeInDays = FixedAssetArea.calculateLifeInDays(mFixedAsset.getAcquisitionDate(),
                                                                       mFaArea.getDeprStartDate(),
                                                                       mFaArea.getUsefullLifeInMonth());
            }
        }

        return usefullLifeInDays;
    }


    /**
     * Returns the new monthly depreciation for a given base amount and area
     */
    public static BigDecimal getNewMonthlyDepreciation(Boolean baseForDeprIsAcquisitionValue,
                                                       BigDecimal baseAmount,
                                                       FixedAssetArea faArea,
                                                       short resLifeInMonth) {

        // baseForDeprIsAcquisitionValue is unboxed, so a null value throws a NullPointerException.
        BigDecimal yearDeprAmount = BigDecimal.ZERO;

        // Compute new monthly depreciation based on reference
        if (baseForDeprIsAcquisitionValue) {

            // Check for valid values to calculate depreciation
            if (BigDecimalMapper.isZero(faArea.getDepreciationPercent()) || BigDecimalMapper.isZero(baseAmount)) {
                // The percent is rounded before it is multiplied. For example, 12.5 / 100.00 =
                // 0.125 becomes 0.12 (half-even), so a base of 1000 gives 120.00 a year and 10.00
                // a month.
                return BigDecimal.ZERO;
            }

            // Calculate new yearly depreciation amount
            yearDeprAmount = baseAmount.multiply(faArea.getDepreciationPercent().divide(HUNDRED,
                                                                                        2,
                                                                                        BigDecimal.ROUND_HALF_EVEN));

            // Return monthly depreciation amount
            return yearDeprAmount.divide(new BigDecimal("12.00"), 2, BigDecimal.ROUND_HALF_EVEN);
        }

        // Check for valid remaining life
        if ((resLifeInMonth <= 0) || BigDecimalMapper.isZero(baseAmount)) {
            // A non-positive remaining life returns zero, which also avoids dividing by zero
            // below.
            return BigDecimal.ZERO;
        }

        // Return new monthly depreciation amount based on remaining life
        // and specified base amount
        return baseAmount.divide(new BigDecimal(resLifeInMonth), 2, BigDecimal.ROUND_HALF_EVEN);
    }
}
