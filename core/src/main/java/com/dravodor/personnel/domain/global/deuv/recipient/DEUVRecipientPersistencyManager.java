package com.dravodor.personnel.domain.global.deuv.recipient;

public class DEUVRecipientPersistencyManager {
}
