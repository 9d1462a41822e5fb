package com.dravodor.accounting.domain.nominaltransactionbase.tax.processing;

import com.dravodor.accounting.domain.nominaltransactionbase.NLAccountSplit;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTaxEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.tax.validation.taxbase.TaxBaseValidator;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.framework.domain.currency.ConversionRate;

public class TaxEntryProcessor {

	public TaxEntryProcessor(NLAccountSplit nLAccountSplit, TaxBaseValidator taxBaseValidator, Configuration configuration, ConversionRate conversionRate) {
		throw new UnsupportedOperationException("TaxEntryProcessor.<init>");
	}

	public void process(NominalTaxEntry nominalTaxEntry) {
		throw new UnsupportedOperationException("TaxEntryProcessor.process");
	}
}
