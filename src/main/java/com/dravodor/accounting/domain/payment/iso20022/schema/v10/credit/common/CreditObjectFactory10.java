/*
 * Adapts the version 10 credit transfer classes to PaymentObjectFactory. It creates the Document,
 * attaches the customer credit transfer initiation to it and wraps it in a JAXBElement through the
 * generated ObjectFactory.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.common;

import com.dravodor.framework.domain.payment.sepa.schema.PaymentObjectFactory;

import iso.sepa.version10.credit.CustomerCreditTransferInitiationV09;
import iso.sepa.version10.credit.Document;
import iso.sepa.version10.credit.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class CreditObjectFactory10 implements PaymentObjectFactory<CustomerCreditTransferInitiationV09, Document> {

    @Override
    public Document createDocument() {
        return new Document();
    }

    @Override
    public void setCustomerPaymentInitiation(Document document, CustomerCreditTransferInitiationV09 data) {
        document.setCstmrCdtTrfInitn(data);
    }

    @Override
    public JAXBElement<Document> createElement(Document document) {
        return new ObjectFactory().createDocument(document);
    }
}
