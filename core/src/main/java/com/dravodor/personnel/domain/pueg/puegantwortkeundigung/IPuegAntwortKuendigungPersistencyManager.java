package com.dravodor.personnel.domain.pueg.puegantwortkeundigung;

import com.dravodor.base.persistency.criterion.SimpleExpression;

public interface IPuegAntwortKuendigungPersistencyManager {
	boolean exists(SimpleExpression simpleExpression);
}
