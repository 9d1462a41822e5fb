package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

public class DeceasedImpl extends Adviceable {
}
