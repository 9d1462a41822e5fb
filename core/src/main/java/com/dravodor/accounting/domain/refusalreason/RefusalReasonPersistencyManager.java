package com.dravodor.accounting.domain.refusalreason;


public class RefusalReasonPersistencyManager {

}
