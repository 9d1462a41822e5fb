/*
 * Wraps one organisation identifier text as the Id child of this XML type, bound by JAXB through
 * the field.
 */
package ch.sepa.version3.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type GenericOrganisationIdentification1.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GenericOrganisationIdentification1", propOrder = {"id"})
public class GenericOrganisationIdentification1 {

    // Required in the schema; the setter stores any value, null included.
    @XmlElement(name = "Id", required = true)
    protected String id;

    public void setId(String value) {
        this.id = value;
    }
}
