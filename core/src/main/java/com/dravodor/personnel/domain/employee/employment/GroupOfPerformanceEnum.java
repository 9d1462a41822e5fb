package com.dravodor.personnel.domain.employee.employment;

/**
 * IDL enumeration; {@link #value()} is the constant's number, {@link #from_int(int)} the reverse.
 */
public enum GroupOfPerformanceEnum {
	GOPE_Arbeitnehmer_mit_Leitungs_u_Dispositionsbefugnis_1,
	GOPE_Arbeitnehmer_mit_schwierigen_komplexen_Taetigkeiten_2,
	GOPE_Arbeitnehmer_mit_schwierigen_Fachkenntnissen_3,
	GOPE_angelernte_Arbeitnehmer_mit_einfachen_Taetigkeiten_4,
	GOPE_ungelernte_Arbeitnehmer_mit_einfachen_Taetigkeiten_5,
	GOPE_keine_Zuordnung;

	/**
	 * The number is the constant's position, so reordering or inserting constants changes stored
	 * and exchanged numbers; GOPE_keine_Zuordnung is 5.
	 */
	public int value() {
		return ordinal();
	}

	/**
	 * Values outside 0 to 5 throw ArrayIndexOutOfBoundsException.
	 */
	public static GroupOfPerformanceEnum from_int(int value) {
		return values()[value];
	}
}
