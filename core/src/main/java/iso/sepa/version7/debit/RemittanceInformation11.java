package iso.sepa.version7.debit;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type RemittanceInformation11.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemittanceInformation11", propOrder = {"ustrd"})
public class RemittanceInformation11 {

    @XmlElement(name = "Ustrd")
    protected List<String> ustrd;

    /**
     * Live list of the Ustrd elements; add to it to write more of them.
     */
    public List<String> getUstrd() {
        // Lazy; each string added is one Ustrd element, and an empty list writes no Ustrd at all.
        if (ustrd == null) {
            ustrd = new ArrayList<>();
        }
        return this.ustrd;
    }
}
