package com.dravodor.personnel.domain.rvbea.dxeb.field;

import java.math.BigDecimal;

public class DxebField {
	public String getKey() {
		return null;
	}

	public BigDecimal getPerfidiaValue() {
		return null;
	}
}
