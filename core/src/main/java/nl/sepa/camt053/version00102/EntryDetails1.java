/*
 * Details of one statement entry, held as a list of its underlying transactions. getTxDtls returns
 * an empty list rather than null when none were given.
 */
package nl.sepa.camt053.version00102;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EntryDetails1", propOrder = {
    "txDtls"
})
public class EntryDetails1 {

    @XmlElement(name = "TxDtls")
    protected List<EntryTransaction2> txDtls;

    public List<EntryTransaction2> getTxDtls() {
        if (txDtls == null) {
            txDtls = new ArrayList<>();
        }
        return this.txDtls;
    }
}
