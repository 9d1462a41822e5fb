/*
 * Carries a MndtId, a DtOfSgntr date and an AmdmntInd flag, which JAXB writes in that order inside
 * MndtRltdInf.
 */
package iso.sepa.version7.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Java class for the complex type MandateRelatedInformation10.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MandateRelatedInformation10", propOrder = {"mndtId", "dtOfSgntr", "amdmntInd"})
public class MandateRelatedInformation10 {

    @XmlElement(name = "MndtId")
    protected String mndtId;

    @XmlElement(name = "DtOfSgntr")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar dtOfSgntr;

    // Uses Boolean instead of boolean, so leaving it null omits AmdmntInd, while TRUE or FALSE
    // writes true or false.
    @XmlElement(name = "AmdmntInd")
    protected Boolean amdmntInd;

    // All three setters accept null independently, and no check ties the date or the flag to a
    // MndtId being present.
    public void setMndtId(String value) {
        this.mndtId = value;
    }

    public void setDtOfSgntr(XMLGregorianCalendar value) {
        this.dtOfSgntr = value;
    }

    public void setAmdmntInd(Boolean value) {
        this.amdmntInd = value;
    }
}
