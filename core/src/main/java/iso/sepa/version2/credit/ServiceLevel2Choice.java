/*
 * Service level given either as a code from ServiceLevel1Code or as free proprietary text. Both
 * are plain fields, so setting one and leaving the other null writes only that one, code first.
 */
package iso.sepa.version2.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceLevel2Choice", propOrder = {
    "cd",
    "prtry"
})
public class ServiceLevel2Choice {

    @XmlElement(name = "Cd")
    @XmlSchemaType(name = "string")
    protected ServiceLevel1Code cd;
    @XmlElement(name = "Prtry")
    protected String prtry;

    // Written as the enum constant name, for example SEPA.
    public void setCd(ServiceLevel1Code value) {
        this.cd = value;
    }

    public void setPrtry(String value) {
        this.prtry = value;
    }
}
