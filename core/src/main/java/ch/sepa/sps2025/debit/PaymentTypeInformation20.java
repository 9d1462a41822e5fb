/*
 * Groups a batch's optional service level, local instrument and sequence type, written as SvcLvl,
 * LclInstrm and SeqTp. Each null field is simply omitted.
 */
package ch.sepa.sps2025.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type PaymentTypeInformation20.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentTypeInformation20", propOrder = {"svcLvl", "lclInstrm", "seqTp"})
public class PaymentTypeInformation20 {

    @XmlElement(name = "SvcLvl")
    protected ServiceLevel8Choice svcLvl;

    @XmlElement(name = "LclInstrm")
    protected LocalInstrument2Choice lclInstrm;

    // SequenceType1Code limits this to FRST, RCUR, FNAL or OOFF, written as those exact names.
    @XmlElement(name = "SeqTp")
    protected SequenceType1Code seqTp;

    public void setSvcLvl(ServiceLevel8Choice value) {
        this.svcLvl = value;
    }

    public void setLclInstrm(LocalInstrument2Choice value) {
        this.lclInstrm = value;
    }

    public void setSeqTp(SequenceType1Code value) {
        this.seqTp = value;
    }
}
