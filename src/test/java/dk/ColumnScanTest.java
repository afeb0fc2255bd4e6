/*
 * Checks that TableUtils.findColumnMap reads @Column fields across a two-level class hierarchy.
 * The map must be keyed by column name and ordered subclass first. Where the subclass declares a
 * name that its superclass also uses, the subclass field must win.
 */
package dk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;
import org.xutils.db.annotation.Column;
import org.xutils.db.table.ColumnEntity;

public class ColumnScanTest {
    static class Entry {
        @Column(name = "id", isId = true)
        int id;
        @Column(name = "title")
        String title;
    }

    static class Note extends Entry {
        @Column(name = "title")
        String heading;
        @Column(name = "body")
        String body;
        /**
         * This List field is annotated yet missing from the expected keys, so the scan is expected
         * to leave it out.
         */
        @Column(name = "tags")
        List<String> tags;
        @Column(name = "count")
        static int count;
        @Column(name = "draft")
        transient String draft;
        String plain;
    }

    @Test
    public void scansAnnotatedFieldsSubclassFirst() {
        LinkedHashMap<String, ColumnEntity> columns = TableUtils.findColumnMap(Note.class);
        assertEquals(List.of("title", "body", "id"), new ArrayList<>(columns.keySet()));
        // "title" resolves to the subclass field heading, not Entry.title, and it keeps the
        // subclass position at the front.
        assertEquals("heading", columns.get("title").getColumnField().getName());
        assertTrue(columns.get("id").isId());
    }
}
