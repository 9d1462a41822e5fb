/*
 * Holds one DBBV block as plain fields; each is stored in the dbbv_ column of its lowercase name,
 * for example mIban to dbbv_iban, and restored on load when the hasdbbv flag is set.
 */
package com.dravodor.personnel.domain.aag.dbbv;

import java.util.Date;

/** DBBV: bank connection / settlement of the refund (0 transfer, 1 offsetting). */
public class AagDbbv {
	/**
	 * An int, so a null column leaves it unchanged on load.
	 */
	private int mUebver;
	private Date mVerMonat;
	private String mBic;
	private String mIban;
	private String mKtoinhaber;
	private String mVerwzweck;

	public int getUebver() { return mUebver; }
	public void setUebver(int v) { mUebver = v; }
	public Date getVerMonat() { return mVerMonat; }
	public void setVerMonat(Date v) { mVerMonat = v; }
	public String getBic() { return mBic; }
	public void setBic(String v) { mBic = v; }
	public String getIban() { return mIban; }
	public void setIban(String v) { mIban = v; }
	public String getKtoinhaber() { return mKtoinhaber; }
	public void setKtoinhaber(String v) { mKtoinhaber = v; }
	public String getVerwzweck() { return mVerwzweck; }
	public void setVerwzweck(String v) { mVerwzweck = v; }
}
