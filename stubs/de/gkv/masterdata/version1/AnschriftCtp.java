/*
 * Stand-in for outside code (de.gkv.masterdata.version1.AnschriftCtp): the JAXB type of an address
 * (Anschrift or Postfach) in the GKV master data file (Stammdatendatei) of the ITSG.
 */
package de.gkv.masterdata.version1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class AnschriftCtp {
	/** "Anschrift" (street address) or "Postfach" (post office box) */
	@XmlElement(name = "Art")
	protected String art;
	@XmlElement(name = "Strasse")
	protected String strasse;
	@XmlElement(name = "Hausnummer")
	protected String hausnummer;
	@XmlElement(name = "Postfach")
	protected String postfach;
	@XmlElement(name = "Plz")
	protected String plz;
	@XmlElement(name = "Ort")
	protected String ort;

	public String getArt() {
		return art;
	}

	public String getStrasse() {
		return strasse;
	}

	public String getHausnummer() {
		return hausnummer;
	}

	public String getPlz() {
		return plz;
	}

	public String getOrt() {
		return ort;
	}

	public String getPostfach() {
		return postfach;
	}
}
