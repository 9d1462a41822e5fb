/*
 * Reads and writes CZ tax codes. The shared base columns go through TaxCodePersistencyManager,
 * while the four CZ enumerations and two flags are converted between the enum objects and their
 * stored numbers and "T"/"F" texts. load fetches the row and passes it to fill; save builds the
 * base container, adds the CZ columns and then writes it.
 */
package cz.dravodor.accounting.domain.taxcode;

import com.dravodor.accounting.domain.taxcode.TaxCodePersistencyManager;
import com.dravodor.accounting.domain.taxcode.TaxcodeContainer;

import cz.dravodor.accounting.taxcode.BusinessPurposeTypeCZEnum;
import cz.dravodor.accounting.taxcode.TaxRateTypeCZEnum;
import cz.dravodor.accounting.taxcode.TaxTypeCZEnum;
import cz.dravodor.accounting.taxcode.TaxableDeliveryTypeEnum;

/** Maps the CZ tax codes: the base columns of TAXCODE_T plus the CZ columns. */
public class TaxCodeCZPersistencyManager {

	public static void fill(TaxCodeCZ taxCode, TaxcodeContainer c) {
		TaxCodePersistencyManager.fillBase(taxCode, c);
		// A null column gives a null enum. from_int indexes values(), so a stored number outside
		// the constants' range throws. Only exactly "T" counts as true, so null or any other text
		// gives false.
		taxCode.setData(
				c.taxtypecz == null ? null : TaxTypeCZEnum.from_int(c.taxtypecz),
				c.businesspurposecz == null ? null : BusinessPurposeTypeCZEnum.from_int(c.businesspurposecz),
				c.taxratetypecz == null ? null : TaxRateTypeCZEnum.from_int(c.taxratetypecz),
				c.taxabledeliverytype == null ? null : TaxableDeliveryTypeEnum.from_int(c.taxabledeliverytype),
				"T".equals(c.insolvency), "T".equals(c.deduction75));
	}

	public static void load(TaxCodeCZ taxCode) {
		fill(taxCode, TaxCodePersistencyManager.getRow(taxCode));
	}

	public static void save(TaxCodeCZ taxCode) {
		TaxcodeContainer c = TaxCodePersistencyManager.toContainer(taxCode);
		c.taxtypecz = taxCode.getTaxTypeCZ() == null ? null : taxCode.getTaxTypeCZ().value();
		c.businesspurposecz = taxCode.getBusinessPurposeTypeCZ() == null ? null : taxCode.getBusinessPurposeTypeCZ().value();
		c.taxratetypecz = taxCode.getTaxRateTypeCZ() == null ? null : taxCode.getTaxRateTypeCZ().value();
		c.taxabledeliverytype = taxCode.getTaxableDeliveryType() == null ? null : taxCode.getTaxableDeliveryType().value();
		c.insolvency = taxCode.getInsolvency() ? "T" : "F";
		c.deduction75 = taxCode.getDeductionOfInputTaxAccordingToParagraph75() ? "T" : "F";
		TaxCodePersistencyManager.write(taxCode, c);
	}
}
