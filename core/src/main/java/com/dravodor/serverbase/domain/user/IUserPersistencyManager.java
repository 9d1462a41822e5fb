package com.dravodor.serverbase.domain.user;

import java.util.List;

/**
 * Spring bean "userPersistencyManager".
 */
public interface IUserPersistencyManager {

    /** The user with the (login) code; null if there is none. */
    User query(String userCode);

    /** Same as {@link #query(String)}. */
    User getUserByCode(String userCode);

    /** The users deputizing for the user (USERDEPUTIZING_T), ordered by code. */
    List<User> getDeputizings(User user);
}
