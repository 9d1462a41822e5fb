package com.dravodor.personnel.domain.deuv.dsak.dbko;

public interface IDsakDbko {
	Object getKennung();
	Object getGueltigAb();
	Object getKorrespondenzAnschrift();
	Object getKennzloeschen();
}
