/**
 * JAXB classes of the Swiss direct debit pain.008.001.02.ch.03 (Swiss Payment Standards) message, in the form that xjc generates from its schema. Only the
 * elements that the program writes or reads are mapped; names and order follow the schema.
 */
@XmlSchema(namespace = "http://www.six-interbank-clearing.com/de/pain.008.001.02.ch.03.xsd", elementFormDefault = XmlNsForm.QUALIFIED)
package ch.iso.version3.debit;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
