package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds fields of classes by reflection, using the criteria of a {@link FieldFilter}.
 */
public class FieldFinder {

    private FieldFilter filter;
    private FieldMatcher matcher;
    private List<Field> found;

    /**
     * Returns first Field whose Field.getType().getName() starts with the given prefix.
     *
     * @param clazz Class to search.
     * @param type Prefix of the field type name, compared ignoring case.
     * @return The first matching Field or null if none matches.
     */
    public final Field findFieldByTypeName(
            final Class clazz, final String type
    ) {
        final FieldMatcher tmp = new FieldMatcher(){

            @Override
            public final boolean matches(final Field field){
                return field.getType().getName().toLowerCase().startsWith(type.toLowerCase());
            }

        };

        synchronized (JsonUtils.class) {
            if (this.found == null) {
                this.found = new ArrayList<>();
            }

            // Clear the results
            this.found.clear();

            // Add fields to the found list, and return the first one if not empty
            this.addMatchingFields(clazz, tmp, this.found);
            return this.found.isEmpty() ? null : this.found.get(0);
        }
    }

    /**
     * Returns first found Field of specified type.
     *
     * @param clazz Class to search.
     * @param type FieldFilter type.
     * @return The first matching Field or null if none matches.
     */
    public final <T> Field findFieldByType(final Class clazz, final Class<T> type) {
        synchronized (JsonUtils.class) {
            if (this.filter == null) {
                this.filter = new FieldFilter();
            }

            // Set the type of the filter and find the first available
            this.filter.setType(type);
            return this.findFirstField(clazz, this.filter);
        }
    }

    /**
     * Returns first Field matching FieldFilter filter parameters.
     *
     * @param clazz Class to search.
     * @param filter FieldFilter to apply.
     * @return The first matching Field or null if none matches.
     */
    public final Field findFirstField(
            final Class clazz, final FieldFilter filter
    ) {
        synchronized (JsonUtils.class) {
            if (this.found == null) {
                this.found = new ArrayList<>();
            }

            // Clear the results
            this.found.clear();

            // Add fields to the found list, and return the first one if not empty
            this.collectFields(clazz, filter, this.found);
            return this.found.isEmpty() ? null : this.found.get(0);
        }
    }

    /**
     * Finds all Fields of specified class matching FieldFilter filter.
     *
     * @param clazz Class to search.
     * @param filter FieldFilter filter.
     * @return {@link List} of matching Fields, empty if none matches.
     */
    public final List<Field> findAllFields(
            final Class clazz, final FieldFilter filter
    ) {
        final List<Field> found = new ArrayList<>();
        this.collectFields(clazz, filter, found);
        return found;
    }

    /**
     * Create a new FieldFilter.Builder instance.
     *
     * @return FieldFilter.Builder instance
     */
    public static FieldFilter.Builder newBuilder() {
        return new FieldFilter.Builder();
    }

    /**
     * Returns Field[] array of fields either reflected declared, public as well as inherited from super classes.
     *
     * @return Field[] array.
     * @param clazz Class to search
     * @param recursive true to search superclasses, false to limit the scope to the 'clazz'
     * @param maxDepth maximal number of superclass depth; 0 for none; negative for unlimited
     * @param excludePrefixes List passed to the inclusion check of the classes
     */
    public static Field[] getFieldsWithHierarchy(
            Class clazz, final boolean recursive,
            final int maxDepth, List<String> excludePrefixes) {

        Field[] fields = {};

        // locate first includable class
        while (clazz != null && !HelperUtils.isIncluded(clazz, excludePrefixes))
            clazz = clazz.getSuperclass();

        if (clazz != null) {
            Field[] fieldsOwn = {};
            Field[] fieldsPublic = {};

            // fields declared at the class
            try {
                fieldsOwn = clazz.getDeclaredFields();
            } catch (final Error e) {}

            // public fields
            try {
                fieldsPublic = clazz.getFields();
            } catch (final Error e) {}

            fields = HelperUtils.mergeFields(fieldsOwn, fieldsPublic);
            // limit to the clazz scope
            if (!recursive) {
                return fields;
            }

            // iterate upwards the hierarchy
            Class loop = clazz.getSuperclass();
            int i = 0;
            while (loop != null && i != maxDepth) {
                try {
                    fields = HelperUtils.mergeFields(fields, loop.getDeclaredFields());
                } catch (final Error e) {}
                try {
                    fields = HelperUtils.mergeFields(fields, loop.getFields());
                } catch (final Error e) {}
                loop = loop.getSuperclass();
                ++i;
            }
        }
        return fields;
    }

    /**
     * Collects Fields found for the specified Class instance based on the filter applied.
     *
     * @param clazz Class of instance to search for fields.
     * @param matcher {@link FieldMatcher} filter of fields to look for.
     * @param found {@link List} receiving the matching fields.
     */
    private void addMatchingFields(
            final Class clazz, final FieldMatcher matcher, final List<Field> found
    ) {
        final Field[] fields = getFieldsForFilter(clazz, matcher.getFilter());
        for (final Field field : fields) {
            if (matcher.matches(field)) {
                field.setAccessible(true);
                found.add(field);
            }
        }
    }

    /**
     * Collects Fields of class instance based on the filter applied.
     *
     * @param clazz Class of instance to search for fields.
     * @param filter FieldFilter to apply against found fields
     * @param result List of current filtered fields.
     */
    private void collectFields(
            final Class clazz, final FieldFilter filter, final List<Field> result
    ) {
        synchronized (FieldFinder.class) {
            if (matcher == null) {
                matcher = new FieldMatcher();
            }

            matcher.configure(filter);
            addMatchingFields(clazz, matcher, result);
        }
    }

    /**
     * Obtains the fields to check for the given filter: the hierarchy when the filter is recursive,
     * otherwise the fields declared by the class.
     *
     * @param clazz Instance class
     * @param filter FieldFilter used for lookup, may be null
     * @return Field[] Instance class fields
     */
    private static Field[] getFieldsForFilter(final Class clazz, final FieldFilter filter) {
        if (filter != null && filter.isRecursive()) {
            return FieldFinder.getFieldsWithHierarchy(clazz, filter.isRecursive(), filter.getSuperDepth(), null);
        }
        // Try to get the declared fields of the class, else the public fields
        try {
            return clazz.getDeclaredFields();
        } catch (final Error e) {
            return clazz.getFields();
        }
    }

    /**
     * FieldMatcher class. Checks fields against a filter.
     */
    class FieldMatcher {

        private FieldFilter filter;
        private int remaining;

        private FieldMatcher() {}

        /**
         * Sets the filter and the number of matches to skip.
         *
         * @param filter FieldFilter filter
         */
        public final void configure(final FieldFilter filter) {
            this.filter = filter;
            this.remaining = filter.getDepth();
        }

        /**
         * Returns FieldFilter class member.
         *
         * @return {@link #filter}
         */
        public final FieldFilter getFilter() {
            return this.filter;
        }

        /**
         * Checks whether passed field satisfies the filter defined.
         *
         * @param field Field to check
         * @return true filter condition satisfied, false otherwise
         */
        public boolean matches(final Field field) {
            // check null if filter was set
            if ((this.filter != null) &&
                    // check required modifiers existence
                    ((field.getModifiers() & this.filter.getRequiredModifiers()) == this.filter.getRequiredModifiers()) &&
                    // check exclude modifiers existence
                    ((field.getModifiers() & this.filter.getExcludedModifiers()) == 0)) {
                // excluded types never match
                if (this.filter.getExcludedTypes().contains(field.getType())) {
                    return false;
                }
                if (this.filter.getExactMatch()
                        ? field.getType().equals(this.filter.getType())
                        : this.filter.getType().isAssignableFrom(field.getType())) {
                    // skip matches until the depth is used up
                    if (this.remaining == 0) {
                        return true;
                    }
                    this.remaining--;
                }
            }
            return false;
        }
    }
}
