/**
 * JAXB classes of the ISO 20022 pain.008.001.04 message, in the form that xjc generates from its schema. Only the
 * elements that the program writes or reads are mapped; names and order follow the schema.
 */
@XmlSchema(namespace = "urn:iso:std:iso:20022:tech:xsd:pain.008.001.04", elementFormDefault = XmlNsForm.QUALIFIED)
package iso.sepa.version5.debit;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
