package com.dravodor.personnel.domain.aag.dsra;

public interface IAagDsraPersistencyManager {
	Object delete(String string);
}
