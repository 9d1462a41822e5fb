package com.dravodor.personnel.domain.rvbea.dxeb;

import com.dravodor.personnel.domain.rvbea.dxeb.field.DxebField;
import java.util.List;

public class RvbeaDxeb {
	public Object getKennung() {
		return null;
	}

	public Object getVersionsnummer() {
		return null;
	}

	public Object getDsid() {
		return null;
	}

	public Object getBbnras() {
		return null;
	}

	public Object getBbnrvu() {
		return null;
	}

	public Object getBezugsid() {
		return null;
	}

	public Object getVsnr() {
		return null;
	}

	public Object getAzvu() {
		return null;
	}

	public Object getAnfgr() {
		return null;
	}

	public Object getAnfgrvers() {
		return null;
	}

	public int getHinderungsgrund() {
		return 0;
	}

	public List<RvbeaDxeb.DxebMonth> getDxebMonths() {
		return null;
	}

	public static class DxebMonth {
		public Object getYear() {
			return null;
		}

		public Object getMonth() {
			return null;
		}

		public int getHinderungsgrund() {
			return 0;
		}

		public List<DxebField> getDxebFields() {
			return null;
		}
	}
}
