/*
 * Copies correspondence text fields to and from their table through the correspondencetextDao
 * bean, passing the session user's code on every write.
 */
package com.dravodor.framework.domain.correspondencetext;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps correspondence texts to CORRESPONDENCETEXT_T. */
public final class CorrespondenceTextPersistencyManager {

	private CorrespondenceTextPersistencyManager() {
	}

	private static ICorrespondencetextDao dao() {
		return UtilitiesManager.getBean("correspondencetextDao", ICorrespondencetextDao.class);
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}

	static void load(CorrespondenceText text) {
		// A missing row raises a data-not-found exception naming the id.
		CorrespondencetextContainer c = dao().getRowByObjectID(text.getObjectid());
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(text.getObjectid());
		}
		// The version is kept so that a later update or delete can hand it back to the DAO.
		text.setVersion(c.getVersion());
		text.setCode(c.code);
		text.setDescription(c.description);
	}

	static void save(CorrespondenceText text) {
		// Fresh container from the DAO, filled from the object; a new object is inserted, any
		// other is updated.
		CorrespondencetextContainer c = dao().getInitializedInstance();
		c.setObjectid(text.getObjectid());
		c.setVersion(text.getVersion());
		c.code = text.getCode();
		c.description = text.getDescription();
		c = text.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		// The returned id and version are written back, so a new object gets its assigned id and
		// the next save carries the current version.
		text.setObjectid(c.getObjectid());
		text.setVersion(c.getVersion());
	}

	static void delete(CorrespondenceText text) {
		// The text's language variants are deleted first, matched by oidcorrespondencetext, so
		// none is left pointing at a removed text.
		UtilitiesManager.getBean("languagevariantDao", ILanguagevariantDao.class).delete(user(),
				Restrictions.eq("oidcorrespondencetext", text.getObjectid()));
		dao().delete(user(), text.getObjectid(), text.getVersion());
	}
}
