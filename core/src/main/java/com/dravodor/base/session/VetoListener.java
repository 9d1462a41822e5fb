package com.dravodor.base.session;

import java.util.EventListener;
import java.util.List;

/**
 * Asked before a session is created; a non-null answer refuses it.
 */
public interface VetoListener extends EventListener {

    /**
     * @param standardSessions the open sessions of each kind
     * @param session          the session about to be created
     * @return null to allow the session, otherwise the reason for refusing it
     */
    VetoEvent vetoableCreation(List<Session> standardSessions, List<Session> querySessions,
            List<Session> webSessions, List<Session> massSessions, Session session);
}
