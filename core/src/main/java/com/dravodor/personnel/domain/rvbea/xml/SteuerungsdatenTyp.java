/*
 * Binds the control block of an RV-BEA XML message through its fields. DS_ID, BBNRAS and BBNRVU
 * are written in that propOrder, and the accessors just read and assign them.
 */
package com.dravodor.personnel.domain.rvbea.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Control data of an RV-BEA XML message: data set id, sender and employer number.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SteuerungsdatenTyp", propOrder = { "dsId", "bbnras", "bbnrvu" })
public class SteuerungsdatenTyp {
	// The field is named dsId but the element is DS_ID; the XmlElement name decides what appears
	// in the XML.
	@XmlElement(name = "DS_ID", required = true)
	protected String dsId;
	@XmlElement(name = "BBNRAS", required = true)
	protected String bbnras;
	@XmlElement(name = "BBNRVU", required = true)
	protected String bbnrvu;

	public String getDsId() {
		return dsId;
	}

	public void setDsId(String value) {
		dsId = value;
	}

	public String getBbnras() {
		return bbnras;
	}

	public void setBbnras(String value) {
		bbnras = value;
	}

	public String getBbnrvu() {
		return bbnrvu;
	}

	public void setBbnrvu(String value) {
		bbnrvu = value;
	}
}
