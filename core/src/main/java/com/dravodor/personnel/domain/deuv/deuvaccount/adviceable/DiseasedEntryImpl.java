package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

public class DiseasedEntryImpl extends Adviceable {
}
