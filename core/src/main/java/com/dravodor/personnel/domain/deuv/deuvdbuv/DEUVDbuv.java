package com.dravodor.personnel.domain.deuv.deuvdbuv;

import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.deuv.DeuvRecord;
import com.dravodor.personnel.domain.deuv.deuvaccount.UVRiskPeriod;
import com.dravodor.personnel.domain.deuv.deuvaccount.UVRiskPeriodPersistencyManager;
import com.dravodor.personnel.domain.deuv.deuvdsme.DEUVDsme;
import java.util.ArrayList;
import java.util.List;

/**
 * The DBUV block (accident insurance data) of a DSME. Its periods are rows of their own, read on
 * first access; the count written into the block is the number of periods.
 */
public class DEUVDbuv extends DeuvRecord {
	private List<UVRiskPeriod> mPeriods;

	public DEUVDbuv() {
		super();
		// A new block has no stored periods, so the list starts empty and is never read from the
		// database.
		mPeriods = new ArrayList<>();
	}

	public DEUVDbuv(boolean readOnly) {
		// Left null so periods() reads the stored rows on first access.
		super(readOnly);
	}

	@Override
	protected void load() {
		DEUVDbuvPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		DEUVDbuvPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		DEUVDbuvPersistencyManager.delete(this);
	}

	@Override
	public void destroy() {
		// periods() first reads any stored periods, so those are destroyed too, before the block
		// itself.
		for (UVRiskPeriod period : periods()) {
			if (!period.isDestroyed()) {
				period.destroy();
			}
		}
		super.destroy();
	}

	private List<UVRiskPeriod> periods() {
		// Read once, ordered by position, with the read-only state the block has at that moment. A
		// new block never queries.
		if (mPeriods == null) {
			mPeriods = new ArrayList<>();
			if (!isNew()) {
				for (UVRiskPeriod p : UVRiskPeriodPersistencyManager.query(new Order[] {Order.asc("position")},
						Restrictions.eq(UVRiskPeriodPersistencyManager.OIDDEUVDBUV, getObjectid()), isReadOnly())) {
					p.setDEUVDbuv(this);
					mPeriods.add(p);
				}
			}
		}
		return mPeriods;
	}

	public UVRiskPeriod[] getUVRiskPeriods() {
		// Returns a snapshot array; writing into it does not change the block.
		return periods().toArray(new UVRiskPeriod[0]);
	}

	/** Adds a period at the end (at most nine fit into the block). */
	public UVRiskPeriod addUVRiskPeriod() {
		// Nine is the limit, so a tenth call throws.
		if (periods().size() >= 9) {
			throw new IllegalStateException("DBUV holds at most 9 periods");
		}
		UVRiskPeriod p = new UVRiskPeriod();
		p.setDEUVDbuv(this);
		// Position is the list size plus one, e.g. with two periods the next one gets 3.
		p.setPosition(mPeriods.size() + 1);
		mPeriods.add(p);
		return p;
	}

	public int getAnzahlUV() {
		return periods().size();
	}

	@Override
	public void makeReadOnly() {
		super.makeReadOnly();
		// Only periods already read are switched; periods read later take the state from
		// isReadOnly() at read time.
		if (mPeriods != null) {
			mPeriods.forEach(UVRiskPeriod::makeReadOnly);
		}
	}

	@Override
	public void makeSaveable() {
		super.makeSaveable();
		if (mPeriods != null) {
			mPeriods.forEach(UVRiskPeriod::makeSaveable);
		}
	}

	/** A new block with copies of the periods, attached to the given DSME. */
	public DEUVDbuv createNew(DEUVDsme dsme) {
		DEUVDbuv r = dsme.attach(new DEUVDbuv());
		// Reads this block's stored periods if needed. r's list exists because the no-argument
		// constructor was used.
		for (UVRiskPeriod p : periods()) {
			r.mPeriods.add(p.createNew(r));
		}
		return r;
	}
}
