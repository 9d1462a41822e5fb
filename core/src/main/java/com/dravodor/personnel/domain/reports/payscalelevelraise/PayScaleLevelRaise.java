package com.dravodor.personnel.domain.reports.payscalelevelraise;

import java.util.Date;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.personnel.domain.payscale.PayScale;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroup;
import com.dravodor.personnel.persistency.payscale.IPayscalelevelraiseDao;
import com.dravodor.personnel.persistency.payscale.PayscalelevelraiseContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A stored pay scale level raise (PAYSCALELEVELRAISE_T): the employees of the pay scale (and, when
 * given, of the pay scale group) move up one level when their time in the level ends between
 * validFrom and validUntil. Read only here; its execution changes the employees' scale payments.
 */
public class PayScaleLevelRaise extends PersistentObject {
	private static final int PRIORITY = 1;

	private PayScale mPayScale;
	private PayScaleGroup mPayScaleGroup;
	private Date mValidFrom;
	private Date mValidUntil;
	private String mDescription;

	public PayScaleLevelRaise() {
		super(PRIORITY, true);
	}

	/** the stored raise with the object id, loaded on first access */
	public PayScaleLevelRaise(Object objectid) {
		// The id is cast to String, so an id of any other type fails with ClassCastException. The
		// row itself is read on first access.
		super(PRIORITY, (String) objectid);
	}

	@Override
	protected void load() {
		// A row that is missing for the object id raises a data-not-found persistency exception;
		// the object is never left half-loaded.
		PayscalelevelraiseContainer c = UtilitiesManager.getBean("payscalelevelraiseDao", IPayscalelevelraiseDao.class)
				.getRowByObjectID(getObjectid());
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(getObjectid());
		}
		setVersion(c.getVersion());
		setLastuser(c.getLastUserid());
		setTimestamp(c.getObjectTS());
		mPayScale = PayScale.getPayScale(c.oidpayscale);
		mPayScaleGroup = PayScaleGroup.getPayScaleGroup(c.oidpayscalegroup);
		mValidFrom = c.validfrom;
		mValidUntil = c.validuntil;
		mDescription = c.description;
	}

	/**
	 * This override loads the row before the version is returned; without it, a lazily created
	 * raise would report the version it had before loading.
	 */
	@Override
	public int getVersion() {
		requireLoaded();
		return super.getVersion();
	}

	public PayScale getPayScale() {
		requireLoaded();
		return mPayScale;
	}

	/** the group whose employees are raised; null: every group of the pay scale */
	public PayScaleGroup getPayScaleGroup() {
		requireLoaded();
		return mPayScaleGroup;
	}

	public Date getValidUntil() {
		requireLoaded();
		return mValidUntil;
	}

	public Date getValidFrom() {
		requireLoaded();
		return mValidFrom;
	}

	public String getDescription() {
		requireLoaded();
		return mDescription;
	}

	@Override
	public String getDomainKey() {
		// The description is the domain key, so reading the key loads the row.
		return getDescription();
	}
}
