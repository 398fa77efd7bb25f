/*
 * Immutable pair of a name and a Class; both fields are fixed at construction.
 */
package app.core.model;

/**
 * 类描述中的一项：名称和类型
 */
public class Entry {
    public final String name;
    public final Class<?> type;

    public Entry(String name, Class<?> type) {
        this.name = name;
        this.type = type;
    }
}
