package com.dravodor.accounting.domain.openitembase;

import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import java.math.BigDecimal;
import java.util.Date;

public class OpenItemHelper {

	public static int calculateOverdueDays(Date date, Date date1) {
		throw new UnsupportedOperationException("OpenItemHelper.calculateOverdueDays");
	}

	public static void checkOpenAmounts(OpenItem openItem) {
		throw new UnsupportedOperationException("OpenItemHelper.checkOpenAmounts");
	}

	public static OpenItem createRemainderOpenItem(OpenItem openItem, Date date, FinancialYear financialYear) {
		throw new UnsupportedOperationException("OpenItemHelper.createRemainderOpenItem");
	}

	public static Object getAmountWithSign(Object object, Object object1) {
		throw new UnsupportedOperationException("OpenItemHelper.getAmountWithSign");
	}

	public static Date getPaymentDate(boolean bValue, Date date, Date date2) {
		throw new UnsupportedOperationException("OpenItemHelper.getPaymentDate");
	}

	public static boolean isPaymentReceipt(OpenItemType openItemType) {
		throw new UnsupportedOperationException("OpenItemHelper.isPaymentReceipt");
	}

	public static BigDecimal makeAmountWithSign(BigDecimal bigDecimal, boolean bValue) {
		throw new UnsupportedOperationException("OpenItemHelper.makeAmountWithSign");
	}
}
