/*
 * Describes how payments are processed: priority, service levels, local instrument and sequence
 * type. Both payment instructions and single transactions use it.
 */
package iso.sepa.version10.debit;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type PaymentTypeInformation29.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentTypeInformation29", propOrder = {"instrPrty", "svcLvl", "lclInstrm", "seqTp"})
public class PaymentTypeInformation29 {

    @XmlElement(name = "InstrPrty")
    protected Priority2Code instrPrty;

    // A repeating element: each ServiceLevel8Choice in the list becomes its own SvcLvl element, in
    // list order.
    @XmlElement(name = "SvcLvl")
    protected List<ServiceLevel8Choice> svcLvl;

    @XmlElement(name = "LclInstrm")
    protected LocalInstrument2Choice lclInstrm;

    // The sequence type is written as its constant name, for example FRST or RCUR.
    @XmlElement(name = "SeqTp")
    protected SequenceType3Code seqTp;

    public void setInstrPrty(Priority2Code value) {
        this.instrPrty = value;
    }

    /**
     * Live list of the SvcLvl elements; add to it to write more of them.
     */
    public List<ServiceLevel8Choice> getSvcLvl() {
        // An untouched list stays null and writes no SvcLvl element; an empty list also writes
        // none.
        if (svcLvl == null) {
            svcLvl = new ArrayList<>();
        }
        return this.svcLvl;
    }

    public void setLclInstrm(LocalInstrument2Choice value) {
        this.lclInstrm = value;
    }

    public void setSeqTp(SequenceType3Code value) {
        this.seqTp = value;
    }
}
