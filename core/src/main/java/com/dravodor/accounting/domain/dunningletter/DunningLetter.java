package com.dravodor.accounting.domain.dunningletter;

import java.math.BigDecimal;

public class DunningLetter {

	public DunningLetterSession getDunningLetterSession() {
		throw new UnsupportedOperationException("DunningLetter.getDunningLetterSession");
	}

	public Object getDunningGrade() {
		throw new UnsupportedOperationException("DunningLetter.getDunningGrade");
	}

	public BigDecimal getBaseUnpaidAmount() {
		throw new UnsupportedOperationException("DunningLetter.getBaseUnpaidAmount");
	}
}
