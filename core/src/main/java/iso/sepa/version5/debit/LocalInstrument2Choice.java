/*
 * Maps a local instrument choice with only its code branch, so a written LclInstrm element can
 * hold nothing but Cd.
 */
package iso.sepa.version5.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LocalInstrument2Choice", propOrder = {
    "cd"
})
public class LocalInstrument2Choice {

    @XmlElement(name = "Cd")
    protected String cd;

    public void setCd(String value) {
        this.cd = value;
    }
}
