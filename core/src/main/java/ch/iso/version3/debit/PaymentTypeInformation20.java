/*
 * Groups the service level and local instrument choices, written as SvcLvl then LclInstrm. Both
 * are set through setters with no null check, so a value that stays unset is left out of the XML.
 */
package ch.iso.version3.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentTypeInformation20", propOrder = {
    "svcLvl",
    "lclInstrm"
})
public class PaymentTypeInformation20 {

    @XmlElement(name = "SvcLvl", required = true)
    protected ServiceLevel8Choice svcLvl;
    @XmlElement(name = "LclInstrm", required = true)
    protected LocalInstrument2Choice lclInstrm;

    public void setSvcLvl(ServiceLevel8Choice value) {
        this.svcLvl = value;
    }

    public void setLclInstrm(LocalInstrument2Choice value) {
        this.lclInstrm = value;
    }
}
