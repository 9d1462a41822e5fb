package com.dravodor.serverbase.domain.user;

/**
 * A user of the program. Two users are equal when they have the same object id.
 */
public interface IUser {

    /**
     * The identity of a user: equals and hashCode of User rest on this id alone.
     */
    String getObjectid();

    String getCode();

    String getName();

    String getEmail();
}
