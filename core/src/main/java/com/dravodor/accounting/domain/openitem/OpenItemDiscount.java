package com.dravodor.accounting.domain.openitem;

import java.util.Date;
import java.math.BigDecimal;
import com.dravodor.serverbase.persistency.PersistentObject;

public class OpenItemDiscount extends PersistentObject implements IOpenItemDiscount {
	static final int PRIORITY = 5;


	public OpenItemDiscount() {
		super(PRIORITY);
	}

	@Override
	public BigDecimal getPercent() {
		throw new UnsupportedOperationException("OpenItemDiscount.getPercent");
	}

	@Override
	public Date getDueDate() {
		throw new UnsupportedOperationException("OpenItemDiscount.getDueDate");
	}

	@Override
	public BigDecimal getBaseAmount() {
		throw new UnsupportedOperationException("OpenItemDiscount.getBaseAmount");
	}

	@Override
	public BigDecimal getAmount() {
		throw new UnsupportedOperationException("OpenItemDiscount.getAmount");
	}
}
