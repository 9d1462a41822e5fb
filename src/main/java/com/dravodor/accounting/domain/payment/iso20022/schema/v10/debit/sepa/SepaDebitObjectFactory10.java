package com.dravodor.accounting.domain.payment.iso20022.schema.v10.debit.sepa;

import com.dravodor.framework.domain.payment.sepa.schema.PaymentObjectFactory;

import iso.sepa.version10.debit.CustomerDirectDebitInitiationV08;
import iso.sepa.version10.debit.Document;
import iso.sepa.version10.debit.ObjectFactory;

import javax.xml.bind.JAXBElement;

/**
 * Factory implementation for creating and managing SEPA Direct Debit documents in accordance with ISO 20022 standard.
 * This class implements the {@link PaymentObjectFactory} interface for the {@code CustomerDirectDebitInitiationV08} message type.
 * <p>
 * It provides methods to create the different components of a SEPA Direct Debit SDD document and assemble them into a
 * complete XML document.
 */
public class SepaDebitObjectFactory10 implements PaymentObjectFactory<CustomerDirectDebitInitiationV08, Document> {

    /**
     * Creates a new, empty {@link Document} object representing a SEPA Direct Debit ISO 20022 XML document.
     *
     * @return an empty Document object
     */
    @Override
    public Document createDocument() {
        // This returns an empty document. The payment initiation must be set before marshalling.
        return new Document();
    }

    /**
     * Sets the customer payment initiation data in the document.
     * This method adds the complete customer direct debit instruction to the document.
     *
     * @param document the document to modify
     * @param data     the customer direct debit instruction data
     */
    @Override
    public void setCustomerPaymentInitiation(Document document, CustomerDirectDebitInitiationV08 data) {
        // Each document holds one initiation. Calling this again replaces the previous data.
        document.setCstmrDrctDbtInitn(data);
    }

    /**
     * Creates a JAXB element representing the complete document for marshalling.
     *
     * @param document the document to wrap
     * @return a JAXB element containing the document
     */
    @Override
    public JAXBElement<Document> createElement(Document document) {
        // Wrapping in a JAXBElement supplies the root element name, because a bare Document cannot
        // be marshalled as the root.
        return new ObjectFactory().createDocument(document);
    }
}
