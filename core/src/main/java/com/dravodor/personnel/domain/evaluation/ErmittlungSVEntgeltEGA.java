/*
 * Declares no members and no interface, so the formula factory rejects its name.
 */
package com.dravodor.personnel.domain.evaluation;

public class ErmittlungSVEntgeltEGA {
}
