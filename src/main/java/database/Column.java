package database;

/**
 * A column of a cache table, as AppDatabase.getResultList(table, Column[]) takes them.
 */
public interface Column {
}
