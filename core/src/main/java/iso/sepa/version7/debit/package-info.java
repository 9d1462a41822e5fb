/**
 * Places all elements of this package's classes, local ones included, in this namespace.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "urn:iso:std:iso:20022:tech:xsd:pain.008.001.06", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package iso.sepa.version7.debit;
