/*
 * Holds one DBAU block as plain fields with accessors and no logic. AagAccountPersistencyManager
 * copies every field to and from the dbau_ column of the same lowercase name without the leading
 * "m", for example mArtEntgelt to dbau_artentgelt. The block is stored only while the DSER has it
 * and is recreated on load only when the hasdbau flag is set.
 */
package com.dravodor.personnel.domain.aag.dbau;

import java.math.BigDecimal;
import java.util.Date;

/** DBAU: refund of continued pay during incapacity to work (U1). */
public class AagDbau {
	/**
	 * Every field here has a mapped type, so adding, renaming or removing one needs the matching
	 * public container field, or save and load fail.
	 */
	private Date mEzeitVom;
	private Date mEzeitBis;
	/**
	 * int fields cannot hold null, so a null column leaves them at their prior value on load.
	 */
	private int mKennzv;
	private int mArtEntgelt;
	/**
	 * BigDecimal amounts and rates are stored and read back as they are; this class applies no
	 * rounding or scale.
	 */
	private BigDecimal mEntgelt;
	private int mArtAusfallzeit;
	private BigDecimal mAzwoechentlich;
	private BigDecimal mAztaeglich;
	private BigDecimal mErstattungsSatz;
	private int mArtAbrechnung;
	private BigDecimal mAusfallzeit;
	private BigDecimal mFortBruttoAE;
	private BigDecimal mFortAgAnteile;
	private BigDecimal mSvae;
	private BigDecimal mErstattungsBetrag;
	private BigDecimal mEzb;
	private int mUrsacheAU;
	/**
	 * String fields are copied as they are, null included.
	 */
	private String mAbtretung;
	private String mAutag;
	private Date mLetzterArbeitstag;

	public Date getEzeitVom() { return mEzeitVom; }
	public void setEzeitVom(Date v) { mEzeitVom = v; }
	public Date getEzeitBis() { return mEzeitBis; }
	public void setEzeitBis(Date v) { mEzeitBis = v; }
	public int getKennzv() { return mKennzv; }
	public void setKennzv(int v) { mKennzv = v; }
	public int getArtEntgelt() { return mArtEntgelt; }
	public void setArtEntgelt(int v) { mArtEntgelt = v; }
	public BigDecimal getEntgelt() { return mEntgelt; }
	public void setEntgelt(BigDecimal v) { mEntgelt = v; }
	public int getArtAusfallzeit() { return mArtAusfallzeit; }
	public void setArtAusfallzeit(int v) { mArtAusfallzeit = v; }
	public BigDecimal getAzwoechentlich() { return mAzwoechentlich; }
	public void setAzwoechentlich(BigDecimal v) { mAzwoechentlich = v; }
	public BigDecimal getAztaeglich() { return mAztaeglich; }
	public void setAztaeglich(BigDecimal v) { mAztaeglich = v; }
	public BigDecimal getErstattungsSatz() { return mErstattungsSatz; }
	public void setErstattungsSatz(BigDecimal v) { mErstattungsSatz = v; }
	public int getArtAbrechnung() { return mArtAbrechnung; }
	public void setArtAbrechnung(int v) { mArtAbrechnung = v; }
	public BigDecimal getAusfallzeit() { return mAusfallzeit; }
	public void setAusfallzeit(BigDecimal v) { mAusfallzeit = v; }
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
	public int getUrsacheAU() { return mUrsacheAU; }
	public void setUrsacheAU(int v) { mUrsacheAU = v; }
	public String getAbtretung() { return mAbtretung; }
	public void setAbtretung(String v) { mAbtretung = v; }
	public String getAutag() { return mAutag; }
	public void setAutag(String v) { mAutag = v; }
	public Date getLetzterArbeitstag() { return mLetzterArbeitstag; }
	public void setLetzterArbeitstag(Date v) { mLetzterArbeitstag = v; }
}
