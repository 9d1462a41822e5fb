package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

public class ContinuationImpl extends Adviceable {
}
