package com.dravodor.personnel.domain.uv;

import com.dravodor.personnel.domain.uv.dsas.UvDsas;
import com.dravodor.personnel.domain.uv.dsln.UvDsln;

public class UvComponents {
	public static String getContentUvDsas(UvDsas uvDsas) {
		return null;
	}

	public static Object getContentUvDsln(UvDsln uvDsln) {
		return null;
	}
}
