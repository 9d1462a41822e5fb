/*
 * Getters for a DBWU block: identifier, valid-from date, U1 participation and refund rate.
 */
package com.dravodor.personnel.domain.deuv.dsak.dbwu;

import java.util.Date;
import java.math.BigDecimal;

public interface IDsakDbwu {
	String getKennung();
	Date getGueltigAb();
	String getTeilnahmeU1();
	BigDecimal getErstattungssatz();
}
