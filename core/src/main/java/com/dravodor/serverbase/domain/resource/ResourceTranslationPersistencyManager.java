/*
 * Reads and writes RESOURCETRANSLATION_T through Spring's JdbcTemplate. Every call first goes
 * through jdbc(), which builds a new template whenever the data source bean of the current context
 * is not the one held. Read rows become read-only ResourceTranslation objects through ROW, while
 * insert serves a new translation's save.
 */
package com.dravodor.serverbase.domain.resource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

/**
 * JDBC implementation over table RESOURCETRANSLATION_T.
 */
public class ResourceTranslationPersistencyManager implements IResourceTranslationPersistencyManager {

	/**
	 * The print manager methods always query this module and component pair.
	 */
	static final String PRINTMANAGER_MODULE = "server";
	static final String PRINTMANAGER_COMPONENT = "printmanager";

	private static final String SELECT = "SELECT language, resourcemodule, component, parent, caption FROM RESOURCETRANSLATION_T ";

	/**
	 * Columns are read by position, so they must stay in the order of SELECT.
	 */
	private static final RowMapper<ResourceTranslation> ROW = (rs, i) -> {
		ResourceTranslation rt = new ResourceTranslation(rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4), true);
		rt.setCaption(rs.getString(5));
		return rt;
	};

	private JdbcTemplate mJdbc;

	/**
	 * A template set here is kept only while it wraps the current context's data source bean.
	 */
	public void setDataSource(DataSource dataSource) {
		mJdbc = new JdbcTemplate(dataSource);
	}

	/**
	 * The template over the data source of the current context: callers keep this manager in static
	 * fields (PrintDocumentManager), which outlive the context that made it when several starts run in
	 * one JVM (tests).
	 */
	private JdbcTemplate jdbc() {
		DataSource current = com.dravodor.base.UtilitiesManager.getBean("dataSource", DataSource.class);
		// Compares by identity, so any other data source instance, even an equal one, gets a new
		// template.
		if (mJdbc == null || mJdbc.getDataSource() != current) {
			mJdbc = new JdbcTemplate(current);
		}
		return mJdbc;
	}

	/** writes a new translation (ResourceTranslation's save) */
	void insert(ResourceTranslation rt) {
		jdbc().update("INSERT INTO RESOURCETRANSLATION_T (language, resourcemodule, component, parent, caption) VALUES (?, ?, ?, ?, ?)",
				rt.getLanguage(), rt.getResourceModule(), rt.getComponent(), rt.getParent(), rt.getCaption());
	}

	@Override
	public ResourceTranslation[] getPrintManagerTranslations(String description) {
		List<ResourceTranslation> rows = jdbc().query(SELECT + "WHERE resourcemodule = ? AND component = ? AND parent = ?", ROW,
				PRINTMANAGER_MODULE, PRINTMANAGER_COMPONENT, description);
		return rows.toArray(new ResourceTranslation[0]);
	}

	@Override
	public ResourceTranslation[] getAllPrintManagerTranslations() {
		List<ResourceTranslation> rows = jdbc().query(SELECT + "WHERE resourcemodule = ? AND component = ?", ROW,
				PRINTMANAGER_MODULE, PRINTMANAGER_COMPONENT);
		return rows.toArray(new ResourceTranslation[0]);
	}

	@Override
	public String getCaption(String language, String resourceModule, String component, String parent) {
		// If several rows match, the first returned is used; no row gives null.
		List<String> captions = jdbc().queryForList(
				"SELECT caption FROM RESOURCETRANSLATION_T WHERE language = ? AND resourcemodule = ? AND component = ? AND parent = ?",
				String.class, language, resourceModule, component, parent);
		return captions.isEmpty() ? null : captions.get(0);
	}

	@Override
	public Map<String, String> getCaptions(String language, String resourceModule, String component) {
		Map<String, String> result = new HashMap<>();
		// Keyed by parent; if two rows share a parent, the one read last wins.
		jdbc().query("SELECT parent, caption FROM RESOURCETRANSLATION_T WHERE language = ? AND resourcemodule = ? AND component = ?",
				rs -> {
					result.put(rs.getString(1), rs.getString(2));
				}, language, resourceModule, component);
		return result;
	}
}
