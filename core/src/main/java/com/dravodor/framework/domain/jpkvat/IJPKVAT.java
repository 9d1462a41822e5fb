package com.dravodor.framework.domain.jpkvat;


public interface IJPKVAT {

}
