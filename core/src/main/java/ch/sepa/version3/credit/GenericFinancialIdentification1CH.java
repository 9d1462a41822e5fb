/*
 * Wraps a single required Id string, used as the Othr part of
 * FinancialInstitutionIdentification7CH, and written as its only child.
 */
package ch.sepa.version3.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type GenericFinancialIdentification1-CH.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GenericFinancialIdentification1-CH", propOrder = {"id"})
public class GenericFinancialIdentification1CH {

    @XmlElement(name = "Id", required = true)
    protected String id;

    public void setId(String value) {
        this.id = value;
    }
}
