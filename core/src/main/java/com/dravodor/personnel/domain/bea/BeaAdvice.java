package com.dravodor.personnel.domain.bea;

import com.dravodor.personnel.domain.bea.preset.PreSetDsab;
import com.dravodor.personnel.domain.bea.preset.PreSetDseu;
import com.dravodor.personnel.domain.bea.preset.PreSetDsne;

/**
 * One request to create a BEA data set: the company and employee it is for and the presets the
 * user entered for the kind of data set (DSAB, DSEU or DSNE).
 */
public class BeaAdvice {

	private final BeaCompany mBeaCompany;
	private final BeaEmployee mBeaEmployee;
	private final PreSetDsab mPresetDsab;
	private final PreSetDseu mPresetDseu;
	private final PreSetDsne mPresetDsne;

	/**
	 * References are stored as passed, with no null checks. Nothing here enforces that only the
	 * preset for the requested kind of data set is filled, so callers must read the right one.
	 */
	public BeaAdvice(BeaCompany beaCompany, BeaEmployee beaEmployee, PreSetDsab presetDsab, PreSetDseu presetDseu,
			PreSetDsne presetDsne) {
		mBeaCompany = beaCompany;
		mBeaEmployee = beaEmployee;
		mPresetDsab = presetDsab;
		mPresetDseu = presetDseu;
		mPresetDsne = presetDsne;
	}

	public BeaCompany getBeaCompany() {
		return mBeaCompany;
	}

	public BeaEmployee getBeaEmployee() {
		return mBeaEmployee;
	}

	public PreSetDsab getPresetDsab() {
		return mPresetDsab;
	}

	public PreSetDseu getPresetDseu() {
		return mPresetDseu;
	}

	public PreSetDsne getPresetDsne() {
		return mPresetDsne;
	}
}
