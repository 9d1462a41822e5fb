package com.dravodor.personnel.domain.lsta;

import com.dravodor.personnel.domain.lsta.lstaaccount.LStAAccount;
import java.math.BigDecimal;
import java.util.Date;

public class LStA {
	private Object mArbgort;
	private Object mArbgplz;
	private Object mArbgstra;
	private Object mEmpfaenger;
	private Date mErstellungsdatum;
	private Object mKz09;
	private Object mKz10;
	private String mKz23;
	private Object mKz26;
	private Object mKz29;
	private Object mKz33;
	private Object mKz35;
	private Object mKz41;
	private Object mKz42;
	private Object mKz42fj;
	private Object mKz42vj;
	private Object mKz43;
	private Object mKz44;
	private Object mKz45;
	private BigDecimal mKz46;
	private Object mKz47;
	private Object mKz48;
	private Object mKz49;
	private Object mKz49fj;
	private Object mKz49vj;
	private Object mKz61;
	private Object mKz61fj;
	private Object mKz61vj;
	private Object mKz62;
	private Object mKz62fj;
	private Object mKz62vj;
	private Object mKz63;
	private Object mKz63fj;
	private Object mKz63vj;
	private Object mKz64;
	private Object mKz64fj;
	private Object mKz64vj;
	private Object mKz65;
	private Object mKz65fj;
	private Object mKz65vj;
	private Object mKz66;
	private Object mKz66fj;
	private Object mKz66vj;
	private Object mKz67;
	private Object mKz67fj;
	private Object mKz67vj;
	private Object mKz68;
	private Object mKz68fj;
	private Object mKz68vj;
	private Object mKz70;
	private Object mKz72;
	private Object mKz72fj;
	private Object mKz72vj;
	private Object mKz73;
	private Object mKz73fl;
	private Object mKz73vj;
	private Object mKz74;
	private Object mKz74fj;
	private Object mKz74vj;
	private BigDecimal mKz76;
	private BigDecimal mKz77;
	private Object mKz78;
	private Object mKz78fj;
	private Object mKz78vj;
	private Object mKz83;
	private Object mKz86;
	private Object mKz90;
	private Object mKz91;
	private Object mSteuernummer;

	public LStA() {
	}

	public LStA(LStAAccount lStAAccount) {
	}

	public void makeSaveable() {
	}

	public void setErstellungsdatum(Date date) {
		mErstellungsdatum = date;
	}

	public void setKz33(BigDecimal bigDecimal) {
		mKz33 = bigDecimal;
	}

	public void setKz42(BigDecimal bigDecimal) {
		mKz42 = bigDecimal;
	}

	public void setKz43(BigDecimal bigDecimal) {
		mKz43 = bigDecimal;
	}

	public void setKz46(BigDecimal bigDecimal) {
		mKz46 = bigDecimal;
	}

	public void setKz48(BigDecimal bigDecimal) {
		mKz48 = bigDecimal;
	}

	public void setKz49(BigDecimal bigDecimal) {
		mKz49 = bigDecimal;
	}

	public void setKz61(BigDecimal bigDecimal) {
		mKz61 = bigDecimal;
	}

	public void setKz62(BigDecimal bigDecimal) {
		mKz62 = bigDecimal;
	}

	public void setKz63(BigDecimal bigDecimal) {
		mKz63 = bigDecimal;
	}

	public void setKz64(BigDecimal bigDecimal) {
		mKz64 = bigDecimal;
	}

	public void setKz65(BigDecimal bigDecimal) {
		mKz65 = bigDecimal;
	}

	public void setKz66(BigDecimal bigDecimal) {
		mKz66 = bigDecimal;
	}

	public void setKz67(BigDecimal bigDecimal) {
		mKz67 = bigDecimal;
	}

	public void setKz68(BigDecimal bigDecimal) {
		mKz68 = bigDecimal;
	}

	public void setKz70(BigDecimal bigDecimal) {
		mKz70 = bigDecimal;
	}

	public void setKz72(BigDecimal bigDecimal) {
		mKz72 = bigDecimal;
	}

	public void setKz73(BigDecimal bigDecimal) {
		mKz73 = bigDecimal;
	}

	public void setKz74(BigDecimal bigDecimal) {
		mKz74 = bigDecimal;
	}

	public void setKz76(BigDecimal bigDecimal) {
		mKz76 = bigDecimal;
	}

	public void setKz77(BigDecimal bigDecimal) {
		mKz77 = bigDecimal;
	}

	public void setKz78(BigDecimal bigDecimal) {
		mKz78 = bigDecimal;
	}

	public void setKz83(BigDecimal bigDecimal) {
		mKz83 = bigDecimal;
	}

	public void setKz41(BigDecimal bigDecimal) {
		mKz41 = bigDecimal;
	}

	public void setKz47(BigDecimal bigDecimal) {
		mKz47 = bigDecimal;
	}

	public void setKz44(BigDecimal bigDecimal) {
		mKz44 = bigDecimal;
	}

	public void setKz23(String string) {
		mKz23 = string;
	}

	public void setKz45(BigDecimal bigDecimal) {
		mKz45 = bigDecimal;
	}

	public void setKz42vj(BigDecimal bigDecimal) {
		mKz42vj = bigDecimal;
	}

	public void setKz42fj(BigDecimal bigDecimal) {
		mKz42fj = bigDecimal;
	}

	public void setKz49vj(BigDecimal bigDecimal) {
		mKz49vj = bigDecimal;
	}

	public void setKz49fj(BigDecimal bigDecimal) {
		mKz49fj = bigDecimal;
	}

	public void setKz61vj(BigDecimal bigDecimal) {
		mKz61vj = bigDecimal;
	}

	public void setKz61fj(BigDecimal bigDecimal) {
		mKz61fj = bigDecimal;
	}

	public void setKz62vj(BigDecimal bigDecimal) {
		mKz62vj = bigDecimal;
	}

	public void setKz62fj(BigDecimal bigDecimal) {
		mKz62fj = bigDecimal;
	}

	public void setKz63vj(BigDecimal bigDecimal) {
		mKz63vj = bigDecimal;
	}

	public void setKz63fj(BigDecimal bigDecimal) {
		mKz63fj = bigDecimal;
	}

	public void setKz64vj(BigDecimal bigDecimal) {
		mKz64vj = bigDecimal;
	}

	public void setKz64fj(BigDecimal bigDecimal) {
		mKz64fj = bigDecimal;
	}

	public void setKz65vj(BigDecimal bigDecimal) {
		mKz65vj = bigDecimal;
	}

	public void setKz65fj(BigDecimal bigDecimal) {
		mKz65fj = bigDecimal;
	}

	public void setKz66vj(BigDecimal bigDecimal) {
		mKz66vj = bigDecimal;
	}

	public void setKz66fj(BigDecimal bigDecimal) {
		mKz66fj = bigDecimal;
	}

	public void setKz67vj(BigDecimal bigDecimal) {
		mKz67vj = bigDecimal;
	}

	public void setKz67fj(BigDecimal bigDecimal) {
		mKz67fj = bigDecimal;
	}

	public void setKz68vj(BigDecimal bigDecimal) {
		mKz68vj = bigDecimal;
	}

	public void setKz68fj(BigDecimal bigDecimal) {
		mKz68fj = bigDecimal;
	}

	public void setKz72vj(BigDecimal bigDecimal) {
		mKz72vj = bigDecimal;
	}

	public void setKz72fj(BigDecimal bigDecimal) {
		mKz72fj = bigDecimal;
	}

	public void setKz73vj(BigDecimal bigDecimal) {
		mKz73vj = bigDecimal;
	}

	public void setKz73fl(BigDecimal bigDecimal) {
		mKz73fl = bigDecimal;
	}

	public void setKz74vj(BigDecimal bigDecimal) {
		mKz74vj = bigDecimal;
	}

	public void setKz74fj(BigDecimal bigDecimal) {
		mKz74fj = bigDecimal;
	}

	public void setKz78vj(BigDecimal bigDecimal) {
		mKz78vj = bigDecimal;
	}

	public void setKz78fj(BigDecimal bigDecimal) {
		mKz78fj = bigDecimal;
	}

	public void setKz35(BigDecimal bigDecimal) {
		mKz35 = bigDecimal;
	}

	public Object getKz42() {
		return mKz42;
	}

	public Object getKz42vj() {
		return mKz42vj;
	}

	public Object getKz42fj() {
		return mKz42fj;
	}

	public Object getKz41() {
		return mKz41;
	}

	public Object getKz43() {
		return mKz43;
	}

	public Object getKz44() {
		return mKz44;
	}

	public Object getKz33() {
		return mKz33;
	}

	public Object getKz45() {
		return mKz45;
	}

	public Object getKz35() {
		return mKz35;
	}

	public Object getKz48() {
		return mKz48;
	}

	public Object getKz49() {
		return mKz49;
	}

	public Object getKz49vj() {
		return mKz49vj;
	}

	public Object getKz49fj() {
		return mKz49fj;
	}

	public Object getKz47() {
		return mKz47;
	}

	public Object getKz86() {
		return mKz86;
	}

	public Object getKz90() {
		return mKz90;
	}

	public String getKz92() {
		return null;
	}

	public Object getKz61() {
		return mKz61;
	}

	public Object getKz62() {
		return mKz62;
	}

	public Object getKz63() {
		return mKz63;
	}

	public Object getKz64() {
		return mKz64;
	}

	public Object getKz61vj() {
		return mKz61vj;
	}

	public Object getKz62vj() {
		return mKz62vj;
	}

	public Object getKz63vj() {
		return mKz63vj;
	}

	public Object getKz64vj() {
		return mKz64vj;
	}

	public Object getKz61fj() {
		return mKz61fj;
	}

	public Object getKz62fj() {
		return mKz62fj;
	}

	public Object getKz63fj() {
		return mKz63fj;
	}

	public Object getKz64fj() {
		return mKz64fj;
	}

	public Object getKz68() {
		return mKz68;
	}

	public Object getKz68vj() {
		return mKz68vj;
	}

	public Object getKz68fj() {
		return mKz68fj;
	}

	public Object getKz65() {
		return mKz65;
	}

	public Object getKz66() {
		return mKz66;
	}

	public Object getKz74() {
		return mKz74;
	}

	public Object getKz65vj() {
		return mKz65vj;
	}

	public Object getKz66vj() {
		return mKz66vj;
	}

	public Object getKz74vj() {
		return mKz74vj;
	}

	public Object getKz65fj() {
		return mKz65fj;
	}

	public Object getKz66fj() {
		return mKz66fj;
	}

	public Object getKz74fj() {
		return mKz74fj;
	}

	public Object getKz72() {
		return mKz72;
	}

	public Object getKz72vj() {
		return mKz72vj;
	}

	public Object getKz72fj() {
		return mKz72fj;
	}

	public Object getKz67() {
		return mKz67;
	}

	public Object getKz73() {
		return mKz73;
	}

	public Object getKz78() {
		return mKz78;
	}

	public Object getKz67vj() {
		return mKz67vj;
	}

	public Object getKz73vj() {
		return mKz73vj;
	}

	public Object getKz78vj() {
		return mKz78vj;
	}

	public Object getKz67fj() {
		return mKz67fj;
	}

	public Object getKz73fl() {
		return mKz73fl;
	}

	public Object getKz78fj() {
		return mKz78fj;
	}

	public Object getKz70() {
		return mKz70;
	}

	public Object getKz83() {
		return mKz83;
	}

	public void setEmpfaenger(Object aobject) {
		mEmpfaenger = aobject;
	}

	public void setArbgstra(Object aobject) {
		mArbgstra = aobject;
	}

	public void setArbgplz(Object aobject) {
		mArbgplz = aobject;
	}

	public void setArbgort(Object aobject) {
		mArbgort = aobject;
	}

	public void setSteuernummer(Object aobject) {
		mSteuernummer = aobject;
	}

	public void setKz09(Object aobject) {
		mKz09 = aobject;
	}

	public void setKz10(Object aobject) {
		mKz10 = aobject;
	}

	public void setKz26(Object aobject) {
		mKz26 = aobject;
	}

	public void setKz29(Object aobject) {
		mKz29 = aobject;
	}

	public void setKz86(Object aobject) {
		mKz86 = aobject;
	}

	public void setKz90(Object aobject) {
		mKz90 = aobject;
	}

	public void setKz91(Object aobject) {
		mKz91 = aobject;
	}
}
