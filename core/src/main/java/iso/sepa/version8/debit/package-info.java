/**
 * Places the package's elements in the pain.008.001.07 namespace, all namespace-qualified.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "urn:iso:std:iso:20022:tech:xsd:pain.008.001.07", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package iso.sepa.version8.debit;
