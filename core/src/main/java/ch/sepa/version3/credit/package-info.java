/**
 * Sets the default namespace for this package and makes local elements namespace-qualified,
 * matching the root name in ObjectFactory.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://www.six-interbank-clearing.com/de/pain.001.001.03.ch.02.xsd", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package ch.sepa.version3.credit;
