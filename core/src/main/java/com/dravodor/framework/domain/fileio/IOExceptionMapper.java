package com.dravodor.framework.domain.fileio;

import java.io.IOException;

public interface IOExceptionMapper {

	Object map(IOException arg0);
}
