package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Stack of {@link Field} lists, one list per level.
 */
public final class FieldStack {

    /**
     * <b>levels</b>: The {@link Field} list of each level.
     */
    private List<List<Field>> levels = new ArrayList<>();

    /**
     * <b>depth</b>: Index of the current level in {@link #levels}.
     */
    private int depth;

    public FieldStack() {
        // start with one empty level
        depth = -1;
        levels.add(++depth, new ArrayList<Field>());
    }

    /**
     * Adds a Field to the current level.
     *
     * @param field Field object to be added to {@link #levels}
     */
    final void addField(final Field field) {
        levels.get(depth).add(field);
    }

    /**
     * Removes Field object from the current level of {@link #levels}
     *
     * @param field Field to be removed
     */
    final void removeField(final Field field) {
        levels.get(depth).remove(field);
    }

    /**
     * Adds a new empty level on top.
     */
    final void pushLevel() {
        depth++;
        levels.add(depth, new ArrayList<Field>());
    }

    /**
     * Removes the top level.
     */
    final void popLevel() {
        levels.remove(depth);
        depth--;
    }

    final List<List<Field>> getLevels() {
        return levels;
    }

}
