/*
 * Holds one DBBT block as plain fields with accessors and no logic. Each field is saved to and
 * loaded from the dbbt_ column of its lowercase name without the leading "m", for example
 * mArtVerbot to dbbt_artverbot, and only while the DSER has this block.
 */
package com.dravodor.personnel.domain.aag.dbbt;

import java.math.BigDecimal;
import java.util.Date;

/** DBBT: refund of pay during a ban on employment (U2). */
public class AagDbbt {
	private Date mEzeitVom;
	private Date mEzeitBis;
	/**
	 * The int fields, such as mKennStorno, keep their prior value on load when the column is null.
	 */
	private int mKennStorno;
	private BigDecimal mErstattungsSatz;
	private int mArtAbrechnung;
	private int mArtVerbot;
	/**
	 * A new field of type String, int, Date or BigDecimal needs a dbbt_ container field with the
	 * derived name.
	 */
	private Date mMutEntbindung;
	private BigDecimal mFortBruttoAE;
	private BigDecimal mFortAgAnteile;
	private BigDecimal mSvae;
	private BigDecimal mErstattungsBetrag;
	private BigDecimal mEzb;

	public Date getEzeitVom() { return mEzeitVom; }
	public void setEzeitVom(Date v) { mEzeitVom = v; }
	public Date getEzeitBis() { return mEzeitBis; }
	public void setEzeitBis(Date v) { mEzeitBis = v; }
	public int getKennStorno() { return mKennStorno; }
	public void setKennStorno(int v) { mKennStorno = v; }
	public BigDecimal getErstattungsSatz() { return mErstattungsSatz; }
	public void setErstattungsSatz(BigDecimal v) { mErstattungsSatz = v; }
	public int getArtAbrechnung() { return mArtAbrechnung; }
	public void setArtAbrechnung(int v) { mArtAbrechnung = v; }
	public int getArtVerbot() { return mArtVerbot; }
	public void setArtVerbot(int v) { mArtVerbot = v; }
	public Date getMutEntbindung() { return mMutEntbindung; }
	public void setMutEntbindung(Date v) { mMutEntbindung = v; }
	public BigDecimal getFortBruttoAE() { return mFortBruttoAE; }
	public void setFortBruttoAE(BigDecimal v) { mFortBruttoAE = v; }
	public BigDecimal getFortAgAnteile() { return mFortAgAnteile; }
	public void setFortAgAnteile(BigDecimal v) { mFortAgAnteile = v; }
	public BigDecimal getSvae() { return mSvae; }
	public void setSvae(BigDecimal v) { mSvae = v; }
	public BigDecimal getErstattungsBetrag() { return mErstattungsBetrag; }
	public void setErstattungsBetrag(BigDecimal v) { mErstattungsBetrag = v; }
	public BigDecimal getEzb() { return mEzb; }
	public void setEzb(BigDecimal v) { mEzb = v; }
}
