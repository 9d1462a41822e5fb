/*
 * JAXB binds this class field by field (XmlAccessType.FIELD) to an element with the children
 * HAUPTVERFAHREN, TEILVERFAHREN and TEILNAHME, written in that propOrder. The getters and setters
 * only read and assign the fields.
 */
package com.dravodor.personnel.domain.rvbea.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One registration or deregistration of an RV-BEA message: main procedure, sub procedure and
 * participation flag.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AnAbmeldungsTyp", propOrder = { "hauptverfahren", "teilverfahren", "teilnahme" })
public class AnAbmeldungsTyp {
	// required = true marks the element as mandatory in the schema JAXB derives from this class.
	@XmlElement(name = "HAUPTVERFAHREN", required = true)
	protected String hauptverfahren;
	@XmlElement(name = "TEILVERFAHREN", required = true)
	protected String teilverfahren;
	@XmlElement(name = "TEILNAHME", required = true)
	protected String teilnahme;

	public String getHauptverfahren() {
		return hauptverfahren;
	}

	public void setHauptverfahren(String value) {
		hauptverfahren = value;
	}

	public String getTeilverfahren() {
		return teilverfahren;
	}

	public void setTeilverfahren(String value) {
		teilverfahren = value;
	}

	public String getTeilnahme() {
		return teilnahme;
	}

	public void setTeilnahme(String value) {
		teilnahme = value;
	}
}
