package com.dravodor.serverbase.mapper;

import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.query.ObjectStruct;

/**
 * Identity of a business object as handed to clients: object id, version, timestamp, last user.
 */
public final class ObjectMapper {

    private ObjectMapper() {
    }

    /** null gives the empty identity ("", -1, "", "") of an object that does not exist. */
    public static ObjectStruct toIdl(PersistentObject object) {
        if (object == null) {
            // Version -1 marks a missing object; the strings are empty rather than null.
            return new ObjectStruct("", -1, "", "");
        }
        // A null object id or last user becomes "".
        return new ObjectStruct(StringMapper.toString(object.getObjectid()), object.getVersion(),
                TimestampMapper.toIdlString(object.getTimestamp()), StringMapper.toString(object.getLastuser()));
    }
}
