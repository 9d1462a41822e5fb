package com.dravodor.personnel.domain.eel.eeldbvo;

import com.dravodor.personnel.domain.eel.eeldslw.EelDslw;

/**
 * Looked up by EelDslwPersistencyManager as the bean eelDbvoPersistencyManager.
 */
public interface IEelDbvoPersistencyManager {
	void save(EelDbvo eelDbvo);
	void load(EelDbvo eelDbvo);
	void delete(EelDbvo eelDbvo);
	/** the DBVO blocks stored for a DSLW record */
	EelDbvo[] query(EelDslw dslw);
}
