/*
 * Pairs a reporting authority with a list of structured report details. The authority is set
 * directly, while details are added to the list that getDtls creates on demand.
 */
package iso.sepa.version3.credit;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegulatoryReporting3", propOrder = {
    "authrty",
    "dtls"
})
public class RegulatoryReporting3 {

    @XmlElement(name = "Authrty")
    protected RegulatoryAuthority2 authrty;
    @XmlElement(name = "Dtls")
    protected List<StructuredRegulatoryReporting3> dtls;

    public void setAuthrty(RegulatoryAuthority2 value) {
        this.authrty = value;
    }

    // Returns the same live list on each call, creating it when null. Each entry becomes one Dtls
    // element, written after Authrty.
    public List<StructuredRegulatoryReporting3> getDtls() {
        if (dtls == null) {
            dtls = new ArrayList<>();
        }
        return this.dtls;
    }
}
