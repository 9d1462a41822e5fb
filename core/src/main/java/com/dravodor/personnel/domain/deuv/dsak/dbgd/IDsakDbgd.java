package com.dravodor.personnel.domain.deuv.dsak.dbgd;

public interface IDsakDbgd {
	Object getKennung();
	Object getGueltigAb();
	Object getNameAP();
	Object getTelAP();
	Object getEmailAP();
	Object getNameAddressAG();
}
