package app.coroutine;

import app.enums.EnumEntryList;
import app.enums.EnumEntriesFactory;

public enum SuspendState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntryList ENTRIES = EnumEntriesFactory.create(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
