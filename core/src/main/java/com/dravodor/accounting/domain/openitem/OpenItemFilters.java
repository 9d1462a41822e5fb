package com.dravodor.accounting.domain.openitem;

import com.dravodor.base.persistency.criterion.Criterion;

public class OpenItemFilters {

	public static Criterion byPersonalAccountCode(String string, Object object) {
		throw new UnsupportedOperationException("OpenItemFilters.byPersonalAccountCode");
	}
}
