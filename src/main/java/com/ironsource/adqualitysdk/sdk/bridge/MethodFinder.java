/*
 * Finds methods on a class through a filter, and also forms a parent-linked chain of configuration
 * entries that is searched from the nearest entry outward. The static path runs findMethod or
 * findMethods, then collectMethods, then addMatchingMethods. That path picks either the declared
 * methods or a superclass-walked merge from collectHierarchyMethods, then tests each method with a
 * fresh, stateful MethodMatcher. On the instance side, each MethodFinder wraps one ConfigEntry and
 * an optional parent, and its lookups fall back through the parents until a value is found.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MethodFinder {
    /**
     * Configuration for this level of the chain; every instance accessor reads it, so it must be
     * set before they are used.
     */
    private ConfigEntry info;

    /**
     * Next entry toward the root, or null at the root; lookups and list merges recurse through it.
     */
    private MethodFinder parent;

    /**
     * Returns the first accepted method in list order, or null when none passes;
     * getDeclaredMethods gives no guaranteed order, so "first" is only stable within one run.
     */
    public static Method findMethod(Class targetClass, ClassFilter methodFilter) {
        List<Method> methods = new ArrayList<>();
        collectMethods(targetClass, methodFilter, methods);
        return methods.isEmpty() ? null : methods.get(0);
    }

    /**
     * Returns every accepted method in a new list, which may be empty but is never null.
     */
    public static List<Method> findMethods(Class targetClass, ClassFilter methodFilter) {
        List<Method> methods = new ArrayList<>();
        collectMethods(targetClass, methodFilter, methods);
        return methods;
    }

    private static void collectMethods(Class targetClass, ClassFilter methodFilter, List<Method> output) {
        // A new matcher per search is required because its skip counter is consumed as matches are
        // found.
        MethodMatcher methodMatcher = new MethodMatcher();
        methodMatcher.setFilter(methodFilter);
        addMatchingMethods(targetClass, methodMatcher, output);
    }

    private static void addMatchingMethods(Class targetClass,
                                           MethodMatcher methodMatcher,
                                           List<Method> output) {
        FieldFilterBase methodFilter = methodMatcher.getFilter();
        // A non-recursive or absent filter looks only at methods declared on the class itself, so
        // inherited public methods are left out; the recursive branch always passes true, so the
        // walk below the class always runs.
        List<Method> methods = (methodFilter == null || !methodFilter.isRecursive()) ?
                Arrays.asList(targetClass.getDeclaredMethods()) :
                collectHierarchyMethods(targetClass, methodFilter.isRecursive(), methodFilter.getSuperDepth());

        for (Method method : methods) {
            if (methodMatcher.matches(method)) {
                output.add(method);
            }
        }
    }

    /**
     * Merges the class's declared and public methods, then adds those of up to superDepth
     * superclasses; for example, depth 1 on a class C adds only C's direct superclass.
     */
    private static List<Method> collectHierarchyMethods(Class clazz, boolean recursive, int superDepth) {
        Method[] methods = new Method[0];
        if (clazz != null) {
            methods = ReflectUtils.mergeMethods(clazz.getDeclaredMethods(), clazz.getMethods());
            if (!recursive) {
                return Arrays.asList(methods);
            }

            Class superClass = clazz.getSuperclass();
            int i = 0;
            // Because the test is i != superDepth, a negative depth never stops the count and the
            // walk goes up to the top of the chain, while depth 0 adds no superclass at all.
            while (superClass != null && i != superDepth) {
                methods = ReflectUtils.mergeMethods(methods, superClass.getDeclaredMethods());
                methods = ReflectUtils.mergeMethods(methods, superClass.getMethods());
                i++;
                superClass = superClass.getSuperclass();
            }
        }
        return Arrays.asList(methods);
    }

    /**
     * Applies a ClassFilter to one method at a time and keeps a countdown of accepted matches to
     * skip.
     */
    static final class MethodMatcher {
        private ClassFilter filter;
        /**
         * Copied from the filter's depth; while it is above zero, each method that passes every
         * other test is rejected and the counter drops by one.
         */
        private int superDepth;

        public void setFilter(ClassFilter filter) {
            this.filter = filter;
            this.superDepth = filter.getDepth();
        }

        public ClassFilter getFilter() {
            return filter;
        }

        public boolean matches(Method method) {
            // Every required modifier bit must be present and no excluded bit may be set; for
            // example, required PUBLIC|STATIC rejects an instance method even when it is public.
            if (filter == null
                    || (method.getModifiers() & filter.getRequiredModifiers()) != filter.getRequiredModifiers()
                    || (method.getModifiers() & filter.getExcludedModifiers()) != 0) {
                return false;
            }

            // Check if the method's return type is in the excluded classes
            if (filter.getClasses().contains(method.getReturnType())) {
                return false;
            }

            // Determine the parameter count of the method
            int paramCount = method.getParameterTypes().length;

            // Check if the method's parameter count matches the filter's mode (-1 accepts any count)
            if (filter.getMode() != -1
                    && filter.getMode() != paramCount) {
                return false;
            }

            // Check the method's parameter types against the expected list
            List<Class> excludedParams = filter.getExcludedClasses();
            if (excludedParams != null) {
                // When the list is given, it acts as an exact, ordered parameter signature: the
                // count must match and each position must equal the declared type.
                if (excludedParams.size() != paramCount) {
                    return false;
                }
                for (int i = 0; i < excludedParams.size(); i++) {
                    if (!excludedParams.get(i).equals(method.getParameterTypes()[i])) {
                        return false;
                    }
                }
            }

            // Check the return type against the target class, exactly or by assignability
            if (filter.getTargetClass() != null) {
                // When the enabled flag is set, the return type must equal the target class
                // exactly; otherwise a subtype is enough, so a target of Object accepts a String
                // return.
                if (filter.getEnabled()) {
                    if (!method.getReturnType().equals(filter.getTargetClass())) {
                        return false;
                    }
                } else {
                    if (!filter.getTargetClass().isAssignableFrom(method.getReturnType())) {
                        return false;
                    }
                }
            }

            // Skip matches until the counter runs out
            if (superDepth == 0) {
                return true;
            } else {
                // Only fully matching methods consume the counter; with depth 2, the first two
                // full matches are dropped and the third is returned by findMethod.
                superDepth--;
                return false;
            }
        }

    }

    public MethodFinder() {
    }

    /**
     * Links this level to its parent so that unresolved lookups can fall back to it.
     */
    public MethodFinder(ConfigEntry info, MethodFinder reflection) {
        this.info = info;
        this.parent = reflection;
    }

    public final String getName() {
        return info.getName();
    }

    public final MethodFinder getParent() {
        return parent;
    }

    /**
     * Builds a new list with this level's tags first and then the parent's, recursively;
     * duplicates are kept and the configuration lists are not modified.
     */
    public final List<String> getNames() {
        List<String> result = new ArrayList<>(info.getTags());
        if (parent != null) {
            result.addAll(parent.getNames());
        }
        return result;
    }

    public final List<AdUnitData> getMembers() {
        // Uses the same nearest-first concatenation as getNames, applied to the item lists.
        List<AdUnitData> result = new ArrayList<>(info.getItems());
        if (parent != null) {
            result.addAll(parent.getMembers());
        }
        return result;
    }

    /**
     * Walks from this level toward the root and returns the first non-null section, or null if no
     * level has it; a key mapped to null is treated as absent and falls through.
     */
    public final SdkFlagsConfig findEntry(String section) {
        MethodFinder current = this;

        SdkFlagsConfig data;
        do {
            data = current.info.getSections().get(section);
            if (data != null) {
                break;
            }

            current = current.parent;

        } while (current != null);

        return data;
    }

    public final BridgeInvoker findNamedEntry(String section) {
        MethodFinder current = this;

        BridgeInvoker data;
        do {
            // Uses the same nearest-first fallback as findEntry, but over the stats map.
            data = current.info.getStats().get(section);
            if (data != null) {
                break;
            }

            current = current.parent;

        } while (current != null);

        return data;
    }

}
