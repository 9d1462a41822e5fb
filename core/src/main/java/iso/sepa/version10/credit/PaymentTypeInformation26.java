package iso.sepa.version10.credit;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type PaymentTypeInformation26.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentTypeInformation26", propOrder = {"svcLvl"})
public class PaymentTypeInformation26 {

    @XmlElement(name = "SvcLvl")
    protected List<ServiceLevel8Choice> svcLvl;

    /**
     * Live list of the SvcLvl elements; add to it to write more of them.
     */
    public List<ServiceLevel8Choice> getSvcLvl() {
        // Never null after this call. Each ServiceLevel8Choice added becomes its own SvcLvl
        // element, in list order.
        if (svcLvl == null) {
            svcLvl = new ArrayList<>();
        }
        return this.svcLvl;
    }
}
