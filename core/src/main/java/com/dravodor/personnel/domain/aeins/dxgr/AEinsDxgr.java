package com.dravodor.personnel.domain.aeins.dxgr;

import com.dravodor.personnel.domain.aeins.an.AEinsAn;
import com.dravodor.personnel.domain.aeins.firma.AEinsFirma;

public class AEinsDxgr {
	public Object getKennung() {
		return null;
	}

	public Object getVersionsnummer() {
		return null;
	}

	public Object getAbsendernummer() {
		return null;
	}

	public String getEmpfaengernummer() {
		return null;
	}

	public Object getDatumerstellung() {
		return null;
	}

	public Object getProdid() {
		return null;
	}

	public Object getModid() {
		return null;
	}

	public Object getDatensatzid() {
		return null;
	}

	public Object getVorgangsid() {
		return null;
	}

	public Object getAktenzeichenverurs() {
		return null;
	}

	public Object getStornokennzeichen() {
		return null;
	}

	public Object getDatensatzidursprung() {
		return null;
	}

	public Object getAntragsteller() {
		return null;
	}

	public AEinsAn getAEinsAn() {
		return null;
	}

	public Object getAEinsAnschrift() {
		return null;
	}

	public Object getAngabepersonnengruppe() {
		return null;
	}

	public Object getMitgliedsnummerversorgungswerk() {
		return null;
	}

	public Object getAngabeerwerbstaetigkeitausland() {
		return null;
	}

	public AEinsFirma getAEinsFirma() {
		return null;
	}

	public Object getAEinsStelledeutsch() {
		return null;
	}

	public Object getBeginndatum() {
		return null;
	}

	public Object getEndedatum() {
		return null;
	}

	public Object getAngabeneinverstanden() {
		return null;
	}
}
