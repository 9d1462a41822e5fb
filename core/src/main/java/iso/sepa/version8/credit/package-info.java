/**
 * Qualified form puts every element here, not only the root, in this namespace.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "urn:iso:std:iso:20022:tech:xsd:pain.001.001.08", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package iso.sepa.version8.credit;
