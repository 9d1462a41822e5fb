package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

public interface Validityable {
}
