/*
 * Produces version 5 SEPA direct debit XML from SepaData. A schema mapper, built with the strategy
 * from DebitPostalAddressStrategyFactory.createForSepa, maps the data. SepaDebitSchemaConverter
 * then marshals the result using the data's country code and keep-original-characters flag. Each
 * call creates its own mapper and converter.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v5.debit;

import com.dravodor.accounting.domain.payment.iso20022.schema.v5.debit.postaladdress.DebitPostalAddressStrategyFactory;
import com.dravodor.framework.domain.payment.sepa.base.SepaService;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;

import iso.sepa.version5.debit.CustomerDirectDebitInitiationV04;

public class SepaDebitService5 extends SepaService
{
	@Override
	public String getXML(SepaData sepaData)
	{
		SepaDebitSchemaMapper mapper = new SepaDebitSchemaMapper(new DebitPostalAddressStrategyFactory().createForSepa());
		CustomerDirectDebitInitiationV04 pain = mapper.toSchema(sepaData);
		SepaDebitSchemaConverter converter = new SepaDebitSchemaConverter();
		return converter.toXml(pain, sepaData.getCountryIsoCode(), sepaData.getKeepOriginalCahars());
	}

}
