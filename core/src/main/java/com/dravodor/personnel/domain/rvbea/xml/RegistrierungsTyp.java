package com.dravodor.personnel.domain.rvbea.xml;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The RV-BEA registration message (XML form of a DXRR): control data and the registrations.
 */
@XmlRootElement(name = "Registrierung")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegistrierungsTyp", propOrder = { "steuerungsdaten", "registrierung" })
public class RegistrierungsTyp {
	@XmlElement(name = "STEUERUNGSDATEN", required = true)
	protected SteuerungsdatenTyp steuerungsdaten;
	// Each entry becomes one repeated AN_ABMELDUNG element with no wrapper; there is no setter for
	// the list.
	@XmlElement(name = "AN_ABMELDUNG", required = true)
	protected List<AnAbmeldungsTyp> registrierung;

	public SteuerungsdatenTyp getSteuerungsdaten() {
		return steuerungsdaten;
	}

	public void setSteuerungsdaten(SteuerungsdatenTyp value) {
		steuerungsdaten = value;
	}

	/** The live list of registrations; add to it to add one. */
	public List<AnAbmeldungsTyp> getRegistrierung() {
		// Created on first access, so callers never get null, even for a message without
		// AN_ABMELDUNG.
		if (registrierung == null) {
			registrierung = new ArrayList<AnAbmeldungsTyp>();
		}
		return registrierung;
	}
}
