/*
 * Decides whether a CallResult event passes a filter. The Builder sets at most one type test,
 * where the last call among assignable, exactType and instanceOf replaces any earlier one, plus an
 * optional BridgeInvoker. matches applies the type test first and stops at a mismatch. It then
 * asks the invoker, with the event prepended to the caller's args, and uses its isAccepted result.
 * With neither part set, every event passes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public final class EventFilter {
   private TypeMatcher typeMatcher;
   private BridgeInvoker extraFilter;

   public final boolean matches(CallResult event, ScriptScope environment, BridgeContext ctx, List<Object> args) {
      if (this.typeMatcher != null) {
         boolean accepted = this.typeMatcher.accepts(event);
         if (!accepted) {
            return false;
         }
      }

      if (this.extraFilter != null) {
         // The args are copied so the caller's list is left unchanged; the event goes in at index
         // 0, so args [a, b] become [event, a, b].
         List<Object> filterArgs = new ArrayList(args);
         filterArgs.add(0, event);
         return this.extraFilter.invoke(environment, ctx, filterArgs).isAccepted();
      } else {
         return true;
      }
   }

   public static final class Builder {
      /**
       * One instance is created per Builder, and every setter writes straight into it.
       */
      private EventFilter matcher;

      public Builder() {
         this.matcher = new EventFilter();
      }

      public final Builder assignable(Class type) {
         this.matcher.typeMatcher = new AssignableMatcher(type);
         return this;
      }

      public final Builder exactType(Class type) {
         this.matcher.typeMatcher = new ExactTypeMatcher(type);
         return this;
      }

      public final Builder instanceOf(Class type) {
         this.matcher.typeMatcher = new InstanceMatcher(type);
         return this;
      }

      public final Builder filter(BridgeInvoker filter) {
         this.matcher.extraFilter = filter;
         return this;
      }

      public final EventFilter build() {
         // Hands out the same instance the Builder keeps mutating, so setter calls made after
         // build still change the returned filter.
         return this.matcher;
      }
   }

   /**
    * Holds the class to compare against; each subclass chooses whether to test the field's
    * declared type or the runtime value.
    */
   abstract static class TypeMatcher {
      private Class type;

      TypeMatcher(Class type) {
         this.type = type;
      }

      final Class getType2() {
         return this.type;
      }

      abstract boolean accepts(CallResult event);
   }

   static final class AssignableMatcher extends TypeMatcher {
      AssignableMatcher(Class type) {
         super(type);
      }

      @Override
      public final boolean accepts(CallResult event) {
         // Tests the field's declared type, not the value. A matcher for Number accepts a field
         // declared as Integer, because Number.class.isAssignableFrom(Integer.class) is true.
         Class<?> evtClass = event.getField().getType();
         return this.getType2().isAssignableFrom(evtClass);
      }
   }

   static final class ExactTypeMatcher extends TypeMatcher {
      ExactTypeMatcher(Class type) {
         super(type);
      }

      @Override
      public final boolean accepts(CallResult event) {
         Class<?> evtClass = event.getField().getType();
         // Requires the declared type to be exactly this class, so a field declared as a subclass
         // is rejected.
         return this.getType2().equals(evtClass);
      }
   }

   final static class InstanceMatcher extends TypeMatcher {
      InstanceMatcher(Class type) {
         super(type);
      }

      @Override
      final boolean accepts(CallResult event) {
         // Tests the runtime value rather than the declared type; a null value never matches,
         // because Class.isInstance(null) is false.
         Object value = event.getValue();
         return this.getType2().isInstance(value);
      }
   }
}
