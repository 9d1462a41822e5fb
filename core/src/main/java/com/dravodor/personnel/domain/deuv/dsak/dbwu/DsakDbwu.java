/*
 * Holds one DBWU block of a DeuvDsak as a persistent object: its valid-from date, U1 participation
 * and refund rate. The PersistentObject base calls load, saveImpl and deleteImpl. Each of these
 * hands this object to the DBWU persistency manager, which copies these fields to and from a table
 * row.
 */
package com.dravodor.personnel.domain.deuv.dsak.dbwu;

import com.dravodor.personnel.domain.deuv.dsak.DeuvDsakHelper;
import com.dravodor.personnel.domain.deuv.dsak.dsak.DeuvDsak;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Persistent DBWU block of one DeuvDsak; storage goes through the manager from DeuvDsakHelper.
 */
public class DsakDbwu extends PersistentObject implements IDsakDbwu {
	/**
	 * Passed to the PersistentObject base by both constructors.
	 */
	private static final int PRIORITY = 10;
	/**
	 * The fixed block identifier. On save the persistency manager writes it into the row's kennung
	 * field, but fill never reads it back.
	 */
	private static final String KENNUNG = "DBWU";

	/**
	 * The owning DSAK must be set before saving, because the manager reads its object id to build
	 * the row.
	 */
	private DeuvDsak mDeuvDsak;
	private Date mGueltigAb;
	private String mTeilnahmeU1;
	private BigDecimal mErstattungssatz;

	public DsakDbwu() {
		super(PRIORITY);
	}

	/**
	 * The manager's query uses this constructor, passing its readOnly flag to every object it
	 * builds.
	 */
	public DsakDbwu(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** A new block bound to its DSAK. */
	public DsakDbwu(DeuvDsak dsak) {
		// Chains to the no-argument constructor so the priority is set before the DSAK is bound.
		this();
		mDeuvDsak = dsak;
	}

	@Override
	protected void load() {
		// Fills the fields from the row with this object's id; a missing row raises a
		// data-not-found exception.
		DeuvDsakHelper.getDsakDbwuPM().load(this);
	}

	@Override
	protected void saveImpl() {
		DeuvDsakHelper.getDsakDbwuPM().save(this);
	}

	@Override
	protected void deleteImpl() {
		DeuvDsakHelper.getDsakDbwuPM().delete(this);
	}

	@Override
	public String getKennung() {
		return KENNUNG;
	}

	public DeuvDsak getDeuvDsak() {
		return mDeuvDsak;
	}

	public void setDeuvDsak(DeuvDsak dsak) {
		mDeuvDsak = dsak;
	}

	public Date getGueltigAb() {
		return mGueltigAb;
	}

	public void setGueltigAb(Date value) {
		mGueltigAb = value;
	}

	public String getTeilnahmeU1() {
		return mTeilnahmeU1;
	}

	public void setTeilnahmeU1(String value) {
		mTeilnahmeU1 = value;
	}

	public BigDecimal getErstattungssatz() {
		return mErstattungssatz;
	}

	public void setErstattungssatz(BigDecimal value) {
		mErstattungssatz = value;
	}

}
