package com.dravodor.personnel.domain.elo2;

public class DetailMarker {
}
