/*
 * Produces the direct debit XML for a SepaData in two steps: SepaDebitSchemaMapper builds the
 * schema objects, then SepaDebitSchemaConverter marshals them.
 */
package ch.dravodor.accounting.domain.payment.sepa.schemamapper.sps2025.debit;

import ch.sepa.sps2025.debit.CustomerDirectDebitInitiationV02;

import com.dravodor.framework.domain.payment.sepa.base.SepaService;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;

public class SepaDebitServiceSps2025 extends SepaService {

    public SepaDebitServiceSps2025() {
    }

    public String getXML(SepaData sepaData) {
        SepaDebitSchemaMapper mapper = new SepaDebitSchemaMapper();
        CustomerDirectDebitInitiationV02 pain = mapper.toSchema(sepaData);

        SepaDebitSchemaConverter converter = new SepaDebitSchemaConverter();
        // The country ISO code bypasses the mapper and is passed only to the converter's
        // marshaller setup.
        return converter.toXml(pain, sepaData.getCountryIsoCode());
    }

}
