package com.dravodor.personnel.domain.pueg.puegantwortkeundigung;

public class PuegAntwortKuendigung {
}
