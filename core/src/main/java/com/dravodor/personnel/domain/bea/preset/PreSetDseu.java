package com.dravodor.personnel.domain.bea.preset;

public class PreSetDseu {
}
