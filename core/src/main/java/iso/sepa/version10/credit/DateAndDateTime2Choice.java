/*
 * JAXB binding of a date choice that offers only Dt. @XmlSchemaType marks Dt as xs:date.
 * PaymentInstruction30 uses this type as ReqdExctnDt.
 */
package iso.sepa.version10.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Java class for the complex type DateAndDateTime2Choice.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DateAndDateTime2Choice", propOrder = {"dt"})
public class DateAndDateTime2Choice {

    @XmlElement(name = "Dt")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar dt;

    public void setDt(XMLGregorianCalendar value) {
        this.dt = value;
    }
}
