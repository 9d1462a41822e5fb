/*
 * A date choice that holds only the plain date form. JAXB parses the Dt text as an xs:date into an
 * XMLGregorianCalendar.
 */
package nl.sepa.camt053.version00102;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DateAndDateTimeChoice", propOrder = {
    "dt"
})
public class DateAndDateTimeChoice {

    @XmlElement(name = "Dt")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar dt;

    // Hour, minute and second are undefined for an xs:date value, so read the year, month and day.
    public XMLGregorianCalendar getDt() {
        return dt;
    }
}
