/*
 * Groups the optional InstrPrty, SvcLvl, LclInstrm and SeqTp elements; both PaymentInstruction18
 * and each transaction use this type, and any part left unset is omitted.
 */
package iso.sepa.version7.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type PaymentTypeInformation24.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentTypeInformation24", propOrder = {"instrPrty", "svcLvl", "lclInstrm", "seqTp"})
public class PaymentTypeInformation24 {

    // InstrPrty and SeqTp are enums written by constant name, such as NORM or RCUR, while SvcLvl
    // and LclInstrm wrap Cd strings that are not checked.
    @XmlElement(name = "InstrPrty")
    protected Priority2Code instrPrty;

    @XmlElement(name = "SvcLvl")
    protected ServiceLevel8Choice svcLvl;

    @XmlElement(name = "LclInstrm")
    protected LocalInstrument2Choice lclInstrm;

    @XmlElement(name = "SeqTp")
    protected SequenceType3Code seqTp;

    public void setInstrPrty(Priority2Code value) {
        this.instrPrty = value;
    }

    public void setSvcLvl(ServiceLevel8Choice value) {
        this.svcLvl = value;
    }

    public void setLclInstrm(LocalInstrument2Choice value) {
        this.lclInstrm = value;
    }

    public void setSeqTp(SequenceType3Code value) {
        this.seqTp = value;
    }
}
