/*
 * Turns SepaData into a pain.001.001.03 credit transfer XML string. The subclass's schema mapper
 * builds the CustomerCreditTransferInitiationV03 body, which goes into a Document that JAXB
 * marshals through a marshaller from SepaHelper. Each call creates its own context, marshaller and
 * writer, so calls share no state.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v3.credit.common;

import com.dravodor.base.esb.EsbException;
import com.dravodor.framework.domain.payment.sepa.base.SepaHelper;
import com.dravodor.framework.domain.payment.sepa.base.SepaService;
import com.dravodor.framework.domain.payment.sepa.data.SepaData;
import com.dravodor.framework.domain.payment.sepa.schema.PaymentSchemaMapper;

import iso.sepa.version3.credit.CustomerCreditTransferInitiationV03;
import iso.sepa.version3.credit.Document;
import iso.sepa.version3.credit.ObjectFactory;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/** Writes credit transfers as pain.001.001.03 with the schema mapper of the subclass. */
public abstract class CreditService3 extends SepaService {

    /**
     * Holds the namespace and the schema file name as one space-separated pair, passed to
     * SepaHelper for the marshaller.
     */
    static final String SCHEMA_LOCATION = "urn:iso:std:iso:20022:tech:xsd:pain.001.001.03 pain.001.001.03.xsd";

    protected abstract PaymentSchemaMapper<CustomerCreditTransferInitiationV03> getSchemaMapper();

    @Override
    public String getXML(SepaData sepaData) {
        Document document = new Document();
        // Mapping runs before the try block, so mapper failures reach the caller unwrapped. Only
        // JAXB failures become EsbException.
        document.setCstmrCdtTrfInitn(getSchemaMapper().toSchema(sepaData));
        try {
            JAXBContext context = JAXBContext.newInstance(Document.class);
            // The data's country code and getKeepOriginalCahars flag go to SepaHelper along with
            // the schema location.
            Marshaller marshaller = SepaHelper.getMarshaller(context, sepaData.getCountryIsoCode(), SCHEMA_LOCATION,
                    sepaData.getKeepOriginalCahars());
            StringWriter out = new StringWriter();
            // ObjectFactory.createDocument wraps the Document as the root element before it is
            // written.
            marshaller.marshal(new ObjectFactory().createDocument(document), out);
            return out.toString();
        } catch (JAXBException e) {
            throw new EsbException(e);
        }
    }
}
