package com.dravodor.personnel.domain.reports.payscalelevelraise;

import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleLevel;
import java.util.Date;

public class PayScaleLevelRaiseRejectedDataSets {
	public Object addScalePaymentTPNoAutomaticIncrease(int iValue, String string) {
		return null;
	}

	public void addScalePaymentTPEmptyLastUpgradingDate(int iValue, String string) {
	}

	public void addScalePaymentValidFromIsHigherThanNextUpgrading(int iValue, String string) {
	}

	public void addScalePaymentNextUpgradingLowerThanJournalizedUntil(int iValue, String string) {
	}

	public void addPayScaleLevelDurationInMonthIsZero(int iValue, String string, PayScaleLevel payScaleLevel, Date date) {
	}

	public void addPayScaleLevelNextNotFound(int iValue, String string, PayScaleLevel payScaleLevel, Date date) {
	}
}
