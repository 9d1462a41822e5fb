/*
 * Holds one structured regulatory report detail: type, country and code. Each is optional text
 * written as Tp, Ctry and Cd in that order, and RegulatoryReporting3 collects these details in its
 * Dtls list.
 */
package iso.sepa.version3.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StructuredRegulatoryReporting3", propOrder = {
    "tp",
    "ctry",
    "cd"
})
public class StructuredRegulatoryReporting3 {

    @XmlElement(name = "Tp")
    protected String tp;
    @XmlElement(name = "Ctry")
    protected String ctry;
    @XmlElement(name = "Cd")
    protected String cd;

    public void setTp(String value) {
        this.tp = value;
    }

    public void setCtry(String value) {
        this.ctry = value;
    }

    public void setCd(String value) {
        this.cd = value;
    }
}
