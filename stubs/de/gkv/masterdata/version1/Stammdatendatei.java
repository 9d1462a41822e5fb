/*
 * Stand-in for outside code (de.gkv.masterdata.version1.Stammdatendatei): not part of the program; it checks the
 * records that the callers build (field lengths, mandatory fields).
 */
package de.gkv.masterdata.version1;

import java.math.BigDecimal;
import java.util.List;

public class Stammdatendatei {
	public static class BeitragssaetzeSv {
		public Object getGueltigAb() {
			return null;
		}

		public BigDecimal getKvAllgemein() {
			return null;
		}

		public BigDecimal getKvErmaessigt() {
			return null;
		}

		public Object getKvDzban() {
			return null;
		}

		public Object getRvAllgemein() {
			return null;
		}

		public Object getRvKnappschaftlich() {
			return null;
		}

		public Object getAlv() {
			return null;
		}

		public Object getPvBasisbeitragssatz() {
			return null;
		}

		public Object getPvZuschlag() {
			return null;
		}

		public Object getKvPauschal() {
			return null;
		}

		public Object getRvPauschalAg() {
			return null;
		}

		public Object getInsolvenzgeldumlage() {
			return null;
		}

		public Object getPvAbschlag() {
			return null;
		}

		public Object getRvAnteilAn() {
			return null;
		}

		public Object getPauschalsteuerMinijob() {
			return null;
		}
	}
	public static class Einzugsstelle {
		public Object getGueltigBis() {
			return null;
		}

		public Object getAdressdaten() {
			return null;
		}

		public String getBbnr() {
			return null;
		}

		public List getAbrechnungsdaten() {
			return null;
		}

		public Object getNachfolgeBn() {
			return null;
		}

		public Object getKassenart() {
			return null;
		}

		public static class Abrechnungsdaten {
			public static class Kibs {
				public Object getAgGueltigAb() {
					return null;
				}

				public Object getBeitragssatz() {
					return null;
				}

				public Object getZsGueltigAbFusion() {
					return null;
				}
			}
			public static class Ume {
				public Object getGueltigAb() {
					return null;
				}

				public Stammdatendatei.Einzugsstelle.Abrechnungsdaten.Ume.Umlage[] getUmlage() {
					return null;
				}

				public static class Umlage {
					private int mBbgU1U2Mutterschaft;
					private int mBbgU2Beschaeftigungsverbot;
					private int mErstattungBeitragTp;
					private BigDecimal mErstattungTatPausch;
					private BigDecimal mErstattungssatz;
					private String mId;
					private BigDecimal mUmlagesatz;

					public String getId() {
						return mId;
					}

					public int getBbgU1U2Mutterschaft() {
						return mBbgU1U2Mutterschaft;
					}

					public int getErstattungBeitragTp() {
						return mErstattungBeitragTp;
					}

					public BigDecimal getErstattungTatPausch() {
						return mErstattungTatPausch;
					}

					public BigDecimal getUmlagesatz() {
						return mUmlagesatz;
					}

					public BigDecimal getErstattungssatz() {
						return mErstattungssatz;
					}

					public int getBbgU2Beschaeftigungsverbot() {
						return mBbgU2Beschaeftigungsverbot;
					}

					public void setId(String string) {
						mId = string;
					}

					public void setErstattungTatPausch(BigDecimal bigDecimal) {
						mErstattungTatPausch = bigDecimal;
					}

					public void setErstattungssatz(BigDecimal bigDecimal) {
						mErstattungssatz = bigDecimal;
					}

					public void setUmlagesatz(BigDecimal bigDecimal) {
						mUmlagesatz = bigDecimal;
					}

					public void setBbgU1U2Mutterschaft(int iValue) {
						mBbgU1U2Mutterschaft = iValue;
					}

					public void setBbgU2Beschaeftigungsverbot(int iValue) {
						mBbgU2Beschaeftigungsverbot = iValue;
					}

					public void setErstattungBeitragTp(int iValue) {
						mErstattungBeitragTp = iValue;
					}
				}
			}
		}
		public static class Adressdaten {
			public static class DFUE {
				public Object getGueltigAb() {
					return null;
				}

				public Object getDavbn() {
					return null;
				}
			}
		}
	}
	public static class Rechengroessen {
		public Stammdatendatei.Rechengroessen.Beitragsbemessungsgrenzen getBeitragsbemessungsgrenzen() {
			return null;
		}

		public List<Stammdatendatei.Rechengroessen.Bezugsgroesse> getBezugsgroesse() {
			return null;
		}

		public Stammdatendatei.Rechengroessen.Jahresarbeitsentgeltgrenze getJahresarbeitsentgeltgrenze() {
			return null;
		}

		public Stammdatendatei.Rechengroessen.Geringverdiener getGeringverdiener() {
			return null;
		}

		public Object getGueltigAb() {
			return null;
		}

		public static class Beitragsbemessungsgrenzen {
			public List<Stammdatendatei.Rechengroessen.Beitragsbemessungsgrenzen.KvPv> getKvPv() {
				return null;
			}

			public List<Stammdatendatei.Rechengroessen.Beitragsbemessungsgrenzen.RvAlv> getRvAlv() {
				return null;
			}

			public List<Stammdatendatei.Rechengroessen.Beitragsbemessungsgrenzen.RvKbs> getRvKbs() {
				return null;
			}

			public static class KvPv {
				public BigDecimal getValue() {
					return null;
				}

				public boolean getRechtskreis() {
					return false;
				}
			}
			public static class RvAlv {
				public BigDecimal getValue() {
					return null;
				}

				public boolean getRechtskreis() {
					return false;
				}
			}
			public static class RvKbs {
				public BigDecimal getValue() {
					return null;
				}

				public boolean getRechtskreis() {
					return false;
				}
			}
		}
		public static class Bezugsgroesse {
			public BigDecimal getValue() {
				return null;
			}

			public boolean getRechtskreis() {
				return false;
			}
		}
		public static class Geringverdiener {
			public BigDecimal getGeringverdienergrenzeBerufsausbildung() {
				return null;
			}
		}
		public static class Jahresarbeitsentgeltgrenze {
			public String getAllgemeineJae() {
				return null;
			}
		}
	}
}
