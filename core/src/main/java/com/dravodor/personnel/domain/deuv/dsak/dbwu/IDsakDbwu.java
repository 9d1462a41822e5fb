package com.dravodor.personnel.domain.deuv.dsak.dbwu;

public interface IDsakDbwu {
	Object getKennung();
	Object getGueltigAb();
	Object getTeilnahmeU1();
	Object getErstattungssatz();
}
