/*
 * Produces pain.008 direct-debit XML from SepaData in two steps: SepaDebitSchemaMapper builds the
 * schema objects with the SEPA postal address strategy, then SepaDebitSchemaConverter marshals
 * them using the data's country code and character-keeping flag.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v7.debit;

import com.dravodor.accounting.domain.payment.iso20022.schema.v7.debit.postaladdress.DebitPostalAddressStrategyFactory;
import com.dravodor.framework.domain.payment.sepa.base.SepaService;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;

import iso.sepa.version7.debit.CustomerDirectDebitInitiationV06;

public class SepaDebitService7 extends SepaService {

	public String getXML(SepaData sepaData) {
		SepaDebitSchemaMapper mapper = new SepaDebitSchemaMapper(
				new DebitPostalAddressStrategyFactory().createForSepa());

		CustomerDirectDebitInitiationV06 pain = mapper.toSchema(sepaData);

		SepaDebitSchemaConverter converter = new SepaDebitSchemaConverter();
		return converter.toXml(pain, sepaData.getCountryIsoCode(), sepaData.getKeepOriginalCahars());
	}

}
