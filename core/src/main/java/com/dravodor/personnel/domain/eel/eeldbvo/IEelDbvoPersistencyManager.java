package com.dravodor.personnel.domain.eel.eeldbvo;

public interface IEelDbvoPersistencyManager {
	void save(EelDbvo eelDbvo);
	void load(EelDbvo eelDbvo);
	void delete(EelDbvo eelDbvo);
}
