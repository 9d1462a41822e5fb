package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

/** Last of DEUVAdvice.ADVICEABLES: takes every trigger no class before took and makes nothing. */
public class IgnoreImpl extends Adviceable {
	@Override
	public boolean isAdviceable(Object aobject) {
		// This class must stay last in the list. It accepts any trigger, so a class placed after
		// it would never see one.
		return true;
	}
}
