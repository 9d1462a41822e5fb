package com.dravodor.personnel.domain.deuv.dsak.dbdl;

public interface IDsakDbdl {
	Object getKennung();
	Object getGueltigAb();
	Object getNameAP();
	Object getTelAP();
	Object getEmailAP();
	Object getAnschriftDL();
	Object getKennzloeschen();
}
