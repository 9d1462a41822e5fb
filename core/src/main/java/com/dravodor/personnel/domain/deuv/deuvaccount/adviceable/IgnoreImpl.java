package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

public class IgnoreImpl extends Adviceable {
}
