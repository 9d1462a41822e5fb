/*
 * Regulatory report made of an optional authority followed by optional structured details, each a
 * nested object; a null part writes no element for it.
 */
package iso.sepa.version2.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegulatoryReporting2", propOrder = {
    "authrty",
    "rgltryDtls"
})
public class RegulatoryReporting2 {

    // Written first in the output, before the details, as propOrder requires.
    @XmlElement(name = "Authrty")
    protected RegulatoryAuthority authrty;
    @XmlElement(name = "RgltryDtls")
    protected StructuredRegulatoryReporting2 rgltryDtls;

    public void setAuthrty(RegulatoryAuthority value) {
        this.authrty = value;
    }

    public void setRgltryDtls(StructuredRegulatoryReporting2 value) {
        this.rgltryDtls = value;
    }
}
