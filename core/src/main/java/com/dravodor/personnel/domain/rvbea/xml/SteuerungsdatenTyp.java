package com.dravodor.personnel.domain.rvbea.xml;

public class SteuerungsdatenTyp {
}
