package com.dravodor.accounting.domain.taxcode;

import com.dravodor.serverbase.domain.language.Language;

public interface ITaxRate {

	String getDescription(Language language);

	TaxCode getTaxCode();
}
