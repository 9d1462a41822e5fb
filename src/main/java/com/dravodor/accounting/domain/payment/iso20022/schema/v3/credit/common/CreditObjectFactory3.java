/*
 * Supplies the version 3 credit-transfer root objects to the framework's PaymentObjectFactory
 * contract. It provides an empty Document, a setter that places the
 * CustomerCreditTransferInitiationV03 into it, and the JAXBElement wrapper that the schema's
 * ObjectFactory builds around the document.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v3.credit.common;

import com.dravodor.framework.domain.payment.sepa.schema.PaymentObjectFactory;

import iso.sepa.version3.credit.CustomerCreditTransferInitiationV03;
import iso.sepa.version3.credit.Document;
import iso.sepa.version3.credit.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class CreditObjectFactory3 implements PaymentObjectFactory<CustomerCreditTransferInitiationV03, Document> {

    @Override
    public Document createDocument() {
        return new Document();
    }

    @Override
    public void setCustomerPaymentInitiation(Document document, CustomerCreditTransferInitiationV03 data) {
        document.setCstmrCdtTrfInitn(data);
    }

    @Override
    public JAXBElement<Document> createElement(Document document) {
        return new ObjectFactory().createDocument(document);
    }

}
