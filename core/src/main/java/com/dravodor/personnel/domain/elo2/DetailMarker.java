package com.dravodor.personnel.domain.elo2;

/**
 * A record of the ELStAM procedure (registration, deregistration, change, ELStAM data) that a
 * protocol entry can refer to.
 */
public interface DetailMarker {
}
