/**
 * Puts every element of this package in one qualified namespace.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://www.six-interbank-clearing.com/de/pain.008.001.02.ch.01.xsd", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package ch.sepa.version3.debit;
