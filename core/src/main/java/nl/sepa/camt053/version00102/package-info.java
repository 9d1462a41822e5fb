/**
 * JAXB classes of the ISO 20022 camt.053.001.02 (bank to customer statement, as Dutch banks send it) message, in the form that xjc generates from its schema. Only the
 * elements that the program writes or reads are mapped; names and order follow the schema.
 */
@XmlSchema(namespace = "urn:iso:std:iso:20022:tech:xsd:camt.053.001.02", elementFormDefault = XmlNsForm.QUALIFIED)
package nl.sepa.camt053.version00102;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
