/*
 * Creates and wraps the ISO version 3 direct-debit Document: a new empty document, the customer
 * direct-debit initiation set into it, and a JAXBElement wrapper for XML marshalling.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v3.debit;

import com.dravodor.framework.domain.payment.sepa.schema.PaymentObjectFactory;

import iso.sepa.version3.debit.CustomerDirectDebitInitiationV02;
import iso.sepa.version3.debit.Document;
import iso.sepa.version3.debit.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class SepaDebitObjectFactory3 implements PaymentObjectFactory<CustomerDirectDebitInitiationV02, Document> {

    @Override
    public Document createDocument() {
        return new Document();
    }

    @Override
    public void setCustomerPaymentInitiation(Document document, CustomerDirectDebitInitiationV02 data) {
        document.setCstmrDrctDbtInitn(data);
    }

    @Override
    public JAXBElement<Document> createElement(Document document) {
        // A new generated ObjectFactory is made on each call to produce the root element for the
        // document.
        return new ObjectFactory().createDocument(document);
    }

}
