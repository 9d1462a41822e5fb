/*
 * Stand-in for outside code (de.gkv.masterdata.version1.Stammdatendatei): the JAXB classes of the GKV
 * master data file (Stammdatendatei) of the ITSG: contribution rates, calculation sizes and the
 * collecting agencies (Einzugsstellen) with their address and accounting data. Unmarshalled from
 * the file by JAXB; lists are created on first access, as generated JAXB classes do.
 */
package de.gkv.masterdata.version1;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Generated JAXB classes have a setter for each single-valued property, but in this stub only
 * Umlage has setters. Every other value here can be filled only by unmarshalling, which, with
 * field access, writes the fields directly. Code that calls such a setter will not compile against
 * this stub.
 */
@XmlRootElement(name = "Stammdatendatei")
@XmlAccessorType(XmlAccessType.FIELD)
public class Stammdatendatei {
	@XmlElement(name = "BeitragssaetzeSv")
	protected List<BeitragssaetzeSv> beitragssaetzeSv;
	@XmlElement(name = "Rechengroessen")
	protected List<Rechengroessen> rechengroessen;
	@XmlElement(name = "Einzugsstelle")
	protected List<Einzugsstelle> einzugsstelle;

	public List<BeitragssaetzeSv> getBeitragssaetzeSv() {
		if (beitragssaetzeSv == null)
			beitragssaetzeSv = new ArrayList<>();
		return beitragssaetzeSv;
	}

	public List<Rechengroessen> getRechengroessen() {
		if (rechengroessen == null)
			rechengroessen = new ArrayList<>();
		return rechengroessen;
	}

	public List<Einzugsstelle> getEinzugsstelle() {
		if (einzugsstelle == null)
			einzugsstelle = new ArrayList<>();
		return einzugsstelle;
	}

	/** Contribution rates of the social insurance valid from a date (percent). */
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class BeitragssaetzeSv {
		@XmlElement(name = "GueltigAb")
		protected XMLGregorianCalendar gueltigAb;
		@XmlElement(name = "KvAllgemein")
		protected BigDecimal kvAllgemein;
		@XmlElement(name = "KvErmaessigt")
		protected BigDecimal kvErmaessigt;
		@XmlElement(name = "KvDzban")
		protected BigDecimal kvDzban;
		@XmlElement(name = "KvPauschal")
		protected BigDecimal kvPauschal;
		@XmlElement(name = "RvAllgemein")
		protected BigDecimal rvAllgemein;
		@XmlElement(name = "RvKnappschaftlich")
		protected BigDecimal rvKnappschaftlich;
		@XmlElement(name = "RvPauschalAg")
		protected BigDecimal rvPauschalAg;
		@XmlElement(name = "RvAnteilAn")
		protected BigDecimal rvAnteilAn;
		@XmlElement(name = "Alv")
		protected BigDecimal alv;
		@XmlElement(name = "PvBasisbeitragssatz")
		protected BigDecimal pvBasisbeitragssatz;
		@XmlElement(name = "PvZuschlag")
		protected BigDecimal pvZuschlag;
		@XmlElement(name = "PvAbschlag")
		protected BigDecimal pvAbschlag;
		@XmlElement(name = "Insolvenzgeldumlage")
		protected BigDecimal insolvenzgeldumlage;
		@XmlElement(name = "PauschalsteuerMinijob")
		protected BigDecimal pauschalsteuerMinijob;

		public XMLGregorianCalendar getGueltigAb() {
			return gueltigAb;
		}

		public BigDecimal getKvAllgemein() {
			return kvAllgemein;
		}

		public BigDecimal getKvErmaessigt() {
			return kvErmaessigt;
		}

		public BigDecimal getKvDzban() {
			return kvDzban;
		}

		public BigDecimal getRvAllgemein() {
			return rvAllgemein;
		}

		public BigDecimal getRvKnappschaftlich() {
			return rvKnappschaftlich;
		}

		public BigDecimal getAlv() {
			return alv;
		}

		public BigDecimal getPvBasisbeitragssatz() {
			return pvBasisbeitragssatz;
		}

		public BigDecimal getPvZuschlag() {
			return pvZuschlag;
		}

		public BigDecimal getKvPauschal() {
			return kvPauschal;
		}

		public BigDecimal getRvPauschalAg() {
			return rvPauschalAg;
		}

		public BigDecimal getInsolvenzgeldumlage() {
			return insolvenzgeldumlage;
		}

		public BigDecimal getPvAbschlag() {
			return pvAbschlag;
		}

		public BigDecimal getRvAnteilAn() {
			return rvAnteilAn;
		}

		public BigDecimal getPauschalsteuerMinijob() {
			return pauschalsteuerMinijob;
		}
	}

	/** A collecting agency (health fund) with its address and accounting data. */
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Einzugsstelle {
		@XmlElement(name = "Bbnr")
		protected String bbnr;
		@XmlElement(name = "Kassenart")
		protected int kassenart;
		@XmlElement(name = "GueltigBis")
		protected XMLGregorianCalendar gueltigBis;
		@XmlElement(name = "NachfolgeBn")
		protected String nachfolgeBn;
		@XmlElement(name = "Adressdaten")
		protected Adressdaten adressdaten;
		@XmlElement(name = "Abrechnungsdaten")
		protected List<Abrechnungsdaten> abrechnungsdaten;

		public XMLGregorianCalendar getGueltigBis() {
			return gueltigBis;
		}

		public Adressdaten getAdressdaten() {
			return adressdaten;
		}

		public String getBbnr() {
			return bbnr;
		}

		public List<Abrechnungsdaten> getAbrechnungsdaten() {
			if (abrechnungsdaten == null)
				abrechnungsdaten = new ArrayList<>();
			return abrechnungsdaten;
		}

		public String getNachfolgeBn() {
			return nachfolgeBn;
		}

		public int getKassenart() {
			return kassenart;
		}

		@XmlAccessorType(XmlAccessType.FIELD)
		public static class Abrechnungsdaten {
			@XmlElement(name = "Kibs")
			protected List<Kibs> kibs;
			@XmlElement(name = "Ume")
			protected List<Ume> ume;

			public List<Kibs> getKibs() {
				if (kibs == null)
					kibs = new ArrayList<>();
				return kibs;
			}

			public List<Ume> getUme() {
				if (ume == null)
					ume = new ArrayList<>();
				return ume;
			}

			/** Additional contribution (Zusatzbeitrag) of the health fund. */
			@XmlAccessorType(XmlAccessType.FIELD)
			public static class Kibs {
				@XmlElement(name = "AgGueltigAb")
				protected XMLGregorianCalendar agGueltigAb;
				@XmlElement(name = "Beitragssatz")
				protected Beitragssatz beitragssatz;
				@XmlElement(name = "ZsGueltigAbFusion")
				protected XMLGregorianCalendar zsGueltigAbFusion;

				public XMLGregorianCalendar getAgGueltigAb() {
					return agGueltigAb;
				}

				public Beitragssatz getBeitragssatz() {
					return beitragssatz;
				}

				public XMLGregorianCalendar getZsGueltigAbFusion() {
					return zsGueltigAbFusion;
				}

				@XmlAccessorType(XmlAccessType.FIELD)
				public static class Beitragssatz {
					@XmlValue
					protected BigDecimal value;

					public BigDecimal getValue() {
						return value;
					}
				}
			}

			/** Levies U1/U2 (Umlagen) valid from a date. */
			@XmlAccessorType(XmlAccessType.FIELD)
			public static class Ume {
				@XmlElement(name = "GueltigAb")
				protected XMLGregorianCalendar gueltigAb;
				@XmlElement(name = "Umlage")
				protected List<Umlage> umlage;

				public XMLGregorianCalendar getGueltigAb() {
					return gueltigAb;
				}

				public List<Umlage> getUmlage() {
					if (umlage == null)
						umlage = new ArrayList<>();
					return umlage;
				}

				@XmlAccessorType(XmlAccessType.FIELD)
				public static class Umlage {
					@XmlAttribute(name = "id")
					protected String id;
					@XmlElement(name = "BbgU1U2Mutterschaft")
					protected int bbgU1U2Mutterschaft;
					@XmlElement(name = "BbgU2Beschaeftigungsverbot")
					protected int bbgU2Beschaeftigungsverbot;
					@XmlElement(name = "ErstattungBeitragTp")
					protected int erstattungBeitragTp;
					@XmlElement(name = "ErstattungTatPausch")
					protected BigDecimal erstattungTatPausch;
					@XmlElement(name = "Erstattungssatz")
					protected BigDecimal erstattungssatz;
					@XmlElement(name = "Umlagesatz")
					protected BigDecimal umlagesatz;

					public String getId() {
						return id;
					}

					public int getBbgU1U2Mutterschaft() {
						return bbgU1U2Mutterschaft;
					}

					public int getErstattungBeitragTp() {
						return erstattungBeitragTp;
					}

					public BigDecimal getErstattungTatPausch() {
						return erstattungTatPausch;
					}

					public BigDecimal getUmlagesatz() {
						return umlagesatz;
					}

					public BigDecimal getErstattungssatz() {
						return erstattungssatz;
					}

					public int getBbgU2Beschaeftigungsverbot() {
						return bbgU2Beschaeftigungsverbot;
					}

					public void setId(String value) {
						id = value;
					}

					public void setErstattungTatPausch(BigDecimal value) {
						erstattungTatPausch = value;
					}

					public void setErstattungssatz(BigDecimal value) {
						erstattungssatz = value;
					}

					public void setUmlagesatz(BigDecimal value) {
						umlagesatz = value;
					}

					public void setBbgU1U2Mutterschaft(int value) {
						bbgU1U2Mutterschaft = value;
					}

					public void setBbgU2Beschaeftigungsverbot(int value) {
						bbgU2Beschaeftigungsverbot = value;
					}

					public void setErstattungBeitragTp(int value) {
						erstattungBeitragTp = value;
					}
				}
			}
		}

		/** Names, addresses and data transfer (DFUE) entries of the collecting agency. */
		@XmlAccessorType(XmlAccessType.FIELD)
		public static class Adressdaten {
			@XmlElement(name = "Kurzbezeichnung")
			protected String kurzbezeichnung;
			@XmlElement(name = "Name1")
			protected String name1;
			@XmlElement(name = "Name2")
			protected String name2;
			@XmlElement(name = "Name3")
			protected String name3;
			@XmlElement(name = "GlaeubigerId")
			protected String glaeubigerId;
			@XmlElement(name = "Anschrift")
			protected List<AnschriftCtp> anschrift;
			@XmlElement(name = "DFUE")
			protected List<DFUE> dfue;

			public String getKurzbezeichnung() {
				return kurzbezeichnung;
			}

			public String getName1() {
				return name1;
			}

			public String getName2() {
				return name2;
			}

			public String getName3() {
				return name3;
			}

			public String getGlaeubigerId() {
				return glaeubigerId;
			}

			public List<AnschriftCtp> getAnschrift() {
				if (anschrift == null)
					anschrift = new ArrayList<>();
				return anschrift;
			}

			public List<DFUE> getDFUE() {
				if (dfue == null)
					dfue = new ArrayList<>();
				return dfue;
			}

			/** Data transfer entry: the data acceptance point (DAV) valid from a date. */
			@XmlAccessorType(XmlAccessType.FIELD)
			public static class DFUE {
				@XmlElement(name = "GueltigAb")
				protected XMLGregorianCalendar gueltigAb;
				@XmlElement(name = "Davbn")
				protected Davbn davbn;

				public XMLGregorianCalendar getGueltigAb() {
					return gueltigAb;
				}

				public Davbn getDavbn() {
					return davbn;
				}

				@XmlAccessorType(XmlAccessType.FIELD)
				public static class Davbn {
					@XmlElement(name = "Bbnr")
					protected String bbnr;

					public String getBbnr() {
						return bbnr;
					}
				}
			}
		}
	}

	/** Calculation sizes (ceilings, reference values) valid from a date. */
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Rechengroessen {
		@XmlElement(name = "GueltigAb")
		protected XMLGregorianCalendar gueltigAb;
		@XmlElement(name = "Beitragsbemessungsgrenzen")
		protected Beitragsbemessungsgrenzen beitragsbemessungsgrenzen;
		@XmlElement(name = "Bezugsgroesse")
		protected List<Bezugsgroesse> bezugsgroesse;
		@XmlElement(name = "Jahresarbeitsentgeltgrenze")
		protected Jahresarbeitsentgeltgrenze jahresarbeitsentgeltgrenze;
		@XmlElement(name = "Geringverdiener")
		protected Geringverdiener geringverdiener;

		public Beitragsbemessungsgrenzen getBeitragsbemessungsgrenzen() {
			return beitragsbemessungsgrenzen;
		}

		public List<Bezugsgroesse> getBezugsgroesse() {
			if (bezugsgroesse == null)
				bezugsgroesse = new ArrayList<>();
			return bezugsgroesse;
		}

		public Jahresarbeitsentgeltgrenze getJahresarbeitsentgeltgrenze() {
			return jahresarbeitsentgeltgrenze;
		}

		public Geringverdiener getGeringverdiener() {
			return geringverdiener;
		}

		public XMLGregorianCalendar getGueltigAb() {
			return gueltigAb;
		}

		/** Monthly contribution ceilings per law area (Rechtskreis "W" or "O"). */
		@XmlAccessorType(XmlAccessType.FIELD)
		public static class Beitragsbemessungsgrenzen {
			@XmlElement(name = "KvPv")
			protected List<KvPv> kvPv;
			@XmlElement(name = "RvAlv")
			protected List<RvAlv> rvAlv;
			@XmlElement(name = "RvKbs")
			protected List<RvKbs> rvKbs;

			public List<KvPv> getKvPv() {
				if (kvPv == null)
					kvPv = new ArrayList<>();
				return kvPv;
			}

			public List<RvAlv> getRvAlv() {
				if (rvAlv == null)
					rvAlv = new ArrayList<>();
				return rvAlv;
			}

			public List<RvKbs> getRvKbs() {
				if (rvKbs == null)
					rvKbs = new ArrayList<>();
				return rvKbs;
			}

			@XmlAccessorType(XmlAccessType.FIELD)
			public static class KvPv {
				@XmlValue
				protected BigDecimal value;
				@XmlAttribute(name = "Rechtskreis")
				protected String rechtskreis;

				public BigDecimal getValue() {
					return value;
				}

				public String getRechtskreis() {
					return rechtskreis;
				}
			}

			@XmlAccessorType(XmlAccessType.FIELD)
			public static class RvAlv {
				@XmlValue
				protected BigDecimal value;
				@XmlAttribute(name = "Rechtskreis")
				protected String rechtskreis;

				public BigDecimal getValue() {
					return value;
				}

				public String getRechtskreis() {
					return rechtskreis;
				}
			}

			@XmlAccessorType(XmlAccessType.FIELD)
			public static class RvKbs {
				@XmlValue
				protected BigDecimal value;
				@XmlAttribute(name = "Rechtskreis")
				protected String rechtskreis;

				public BigDecimal getValue() {
					return value;
				}

				public String getRechtskreis() {
					return rechtskreis;
				}
			}
		}

		@XmlAccessorType(XmlAccessType.FIELD)
		public static class Bezugsgroesse {
			@XmlValue
			protected BigDecimal value;
			@XmlAttribute(name = "Rechtskreis")
			protected String rechtskreis;

			public BigDecimal getValue() {
				return value;
			}

			public String getRechtskreis() {
				return rechtskreis;
			}
		}

		@XmlAccessorType(XmlAccessType.FIELD)
		public static class Geringverdiener {
			@XmlElement(name = "GeringverdienergrenzeBerufsausbildung")
			protected BigDecimal geringverdienergrenzeBerufsausbildung;

			public BigDecimal getGeringverdienergrenzeBerufsausbildung() {
				return geringverdienergrenzeBerufsausbildung;
			}
		}

		@XmlAccessorType(XmlAccessType.FIELD)
		public static class Jahresarbeitsentgeltgrenze {
			@XmlElement(name = "AllgemeineJae")
			protected String allgemeineJae;

			public String getAllgemeineJae() {
				return allgemeineJae;
			}
		}
	}
}
