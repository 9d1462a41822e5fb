package com.dravodor.personnel.domain.eel.eeldban;

import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dban;

public class EelDban {
	private Dban mDbanData;

	public void setDbanData(Dban dban) {
		mDbanData = dban;
	}
}
