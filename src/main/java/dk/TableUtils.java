/*
 * Builds the column set for a database entity class by scanning its fields and those of each
 * superclass for @Column annotations. Only non-static, non-transient fields with a type the
 * converter factory supports become ColumnEntity objects, keyed by column name. findColumnMap is
 * the entry point and returns the columns in the order they were added.
 */
package dk;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.xutils.common.util.LogUtil;
import org.xutils.db.annotation.Column;
import org.xutils.db.converter.ColumnConverterFactory;
import org.xutils.db.table.ColumnEntity;

public abstract class TableUtils {
    // Adds the supported @Column fields of the class and its superclasses; names already present are kept.
    public static void addColumns2Map(Class<?> clazz, HashMap<String, ColumnEntity> columnMap) {
        // Object marks the top of the hierarchy and ends the recursion.
        if (Object.class.equals(clazz)) {
            return;
        }
        try {
            for (Field field : clazz.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (!(Modifier.isStatic(mod)) && !(Modifier.isTransient(mod))) {
                    Column column = field.getAnnotation(Column.class);
                    if (column != null && ColumnConverterFactory.isSupportColumnConverter(
                            field.getType())) {
                        // xUtils keeps this constructor package-private.
                        Constructor<ColumnEntity> constructor = ColumnEntity.class.getDeclaredConstructor(
                                Class.class, Field.class, Column.class);
                        constructor.setAccessible(true);
                        ColumnEntity entity = constructor.newInstance(clazz, field, column);
                        // The class is scanned before its superclass, so a subclass column wins
                        // over a superclass column with the same name.
                        if (!(columnMap.containsKey(entity.getName()))) {
                            columnMap.put(entity.getName(), entity);
                        }
                    }
                }
            }
            addColumns2Map(clazz.getSuperclass(), columnMap);
        } catch (Throwable e) {
            // Any failure is logged and stops the scan of this class and the classes above it;
            // columns already added stay in the map.
            LogUtil.e(e.getMessage(), e);
        }
    }

    public static LinkedHashMap<String, ColumnEntity> findColumnMap(Class<?> clazz) {
        // LinkedHashMap keeps insertion order, so subclass columns come before superclass columns.
        LinkedHashMap<String, ColumnEntity> columnMap = new LinkedHashMap<>();
        addColumns2Map(clazz, columnMap);
        return columnMap;
    }
}
