package com.dravodor.accounting.domain.payment;

import java.math.BigDecimal;
import com.dravodor.accounting.domain.openitem.OpenItem;

public interface GeneratePaymentRemittance {

	GeneratePayment getGeneratePayment();

	BigDecimal getTransferredAmount();

	OpenItem getOpenItem();

	void makeSaveable();

	void destroy();

	BigDecimal getAmountOfPayment();

	boolean canBeDeleted();

	BigDecimal getAmountOfVatPayment();

	BigDecimal getSettlementAmount();

	void setIsSplitPayment(boolean arg0);

	BigDecimal getDiscountPercent();

	void setOpenItem(OpenItem arg0);

	void setSettlementAmount(BigDecimal arg0);

	void setDiscountAmount(BigDecimal arg0);

	void setDiscountPercent(BigDecimal arg0);

	boolean isCreditNote();

	BigDecimal getDiscountAmount();

	void setSplitPaymentNetAmount(BigDecimal arg0);

	void setSplitPaymentNetDiscountAmount(BigDecimal arg0);

	void setSplitPaymentBaseVatDiscountAmount(BigDecimal arg0);

	void setSplitPaymentBaseVatAmount(Object arg0);
}
