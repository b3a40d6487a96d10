/*
 * Searches Android view hierarchies for views of a given class, filtered by allowed ids, excluded
 * class names and a class-name prefix, and appends the hits to a list the caller owns. The
 * Activity entry points may first search under one view id, then search from the topmost ancestor
 * of the content view. All searches go through collectDescendants, whose explicit flag stops at
 * the first hit. Helpers also find a view's root, its owning Activity and whether it is visible on
 * screen.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class ViewUtils {
  /**
   * One Rect shared by every isVisibleOnScreen call, so its contents are valid only until the next
   * call.
   */
  private static Rect scratchRect = new Rect();

  public static View getContentView(Activity activity) {
    return activity.findViewById(android.R.id.content);
  }

  /**
   * Uses supportedFeatures as the class-name prefix and stops at the first hit. It returns null
   * when nothing matches.
   */
  public final static <E extends View> E findFirstView(Activity activity, Class<E> clazz, int mainViewId, List<String> excludedClassNames, String supportedFeatures) {
    List<E> list = new ArrayList<E>();

    collectViewsInActivity(activity, clazz, mainViewId, supportedFeatures, true, false, null, excludedClassNames, list);

    if (list.size() > 0) {
      return list.get(0);
    }

    return null;
  }

  public final static <E extends View> void collectViews(Activity activity, Class<E> clazz, boolean deep, List<Integer> includedIds, List<String> excludedClassNames, List<E> listDst) {
    collectViewsInActivity(activity, clazz, View.NO_ID, null, false, deep, includedIds, excludedClassNames, listDst);
  }

  /**
   * The view under mainViewId is checked only with isInstance, not with the id, exclusion or
   * prefix filters, and then its descendants are searched. With explicit set, a hit here ends the
   * call. Otherwise the whole-hierarchy pass below also runs, and views already collected are not
   * removed from listDst, so they can be added again.
   */
  public final static <E extends View> void collectViewsInActivity(Activity activity, Class<E> clazz, int mainViewId, String nameSpace, boolean explicit, boolean deep, List<Integer> includedIds, List<String> excludedClassNames, List<E> listDst) {
    if (mainViewId != View.NO_ID) {
      View view = activity.findViewById(mainViewId);
      if (clazz.isInstance(view)) {
        listDst.add((E) view);
        if (explicit) {
          return;
        }
      }
      collectDescendants(view, clazz, nameSpace, explicit, deep, includedIds, excludedClassNames, listDst);
      if ((listDst.size() > 0 && explicit)) {
        return;
      }
    }

    collectViewsFromRoot(activity.findViewById(android.R.id.content), clazz, nameSpace, explicit, deep, includedIds, excludedClassNames, listDst);
  }

  /**
   * Climbs while the parent is a ViewGroup and then searches that ancestor's descendants; the
   * ancestor itself is never tested.
   */
  private final static <E extends View> void collectViewsFromRoot(View contentView, Class<E> clazz, String nameSpace, boolean explicit, boolean deep, List<Integer> includedIds, List<String> excludedClassNames, List<E> listDst) {
    if (contentView != null) {
      while ((contentView.getParent() != null)
          && (contentView.getParent() instanceof ViewGroup)) {
        contentView = (View) contentView.getParent();
      }

      collectDescendants(contentView, clazz, nameSpace, explicit, deep, includedIds, excludedClassNames, listDst);
    }
  }

  public final static <E extends View> E findFirstInView(View view, Class<E> clazz, boolean deep) {
    List<E> list = new ArrayList<E>();

    collectViewsIn(view, clazz, true, deep, null, null, list);

    if (!list.isEmpty()) {
      return list.get(0);
    }

    return null;
  }

  public final static <E extends View> void collectViewsIn(View view, Class<E> clazz, boolean explicit, boolean deep, List<Integer> includedIds, List<String> excludedClassNames, List<E> listDst) {
    collectDescendants(view, clazz, null, explicit, deep, includedIds, excludedClassNames, listDst);
  }

  /**
   * Depth-first over children in order. A matching child is added, and with explicit set the loop
   * ends; its own subtree is searched only when deep is set. A non-matching child is always
   * searched. With explicit set, the loop stops once listDst has any entry, including entries
   * added before this call. Example: children [A (no match, no hits below), B (match)] with
   * explicit on gives [B].
   */
  public final static <E extends View> void collectDescendants(View view, Class<E> clazz, String nameSpace, boolean explicit, boolean deep, List<Integer> includedIds, List<String> excludedClassNames, List<E> listDst) {
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View child = group.getChildAt(i);
        if (matchesFilter(child, clazz, nameSpace, includedIds, excludedClassNames)) {
          listDst.add(clazz.cast(child));

          if (explicit) {
            break;
          }
          if (deep) {
            collectDescendants(child, clazz, nameSpace, explicit, deep, includedIds, excludedClassNames, listDst);
          }
        } else {
          collectDescendants(child, clazz, nameSpace, explicit, deep, includedIds, excludedClassNames, listDst);

          if (listDst != null && listDst.size() > 0 && explicit) {
            break;
          }
        }
      }
    }
  }

  /**
   * All four conditions must hold. A null or empty includedIds allows any id, a null
   * excludedClassNames excludes nothing, and nameSpace is a prefix of the fully qualified class
   * name.
   */
  public final static <E extends View> boolean matchesFilter(View view,
                                                             Class<E> clazz,
                                                             String nameSpace,
                                                             List<Integer> includedIds,
                                                             List<String> excludedClassNames) {
    return (clazz.isInstance(view))
        && (isNullOrEmpty(includedIds) || includedIds.contains(view.getId()))
        && !(isExcludedClass(excludedClassNames, view))
        && (nameSpace == null || (view.getClass().getName().startsWith(nameSpace)));
  }

  private static boolean isNullOrEmpty(List list) {
    return (list == null) || list.isEmpty();
  }

  private static boolean isExcludedClass(List<String> excludedClassNames, View view) {
    return excludedClassNames != null && excludedClassNames.contains(view.getClass().getName());
  }

  /**
   * Stops at the first ancestor whose parent is not a View, so a detached view is its own root.
   */
  public static View getRootView(View view) {
    View rootView = view;
    while (rootView.getParent() instanceof View) {
      rootView = (View) rootView.getParent();
    }

    return rootView;
  }

  /**
   * Climbs to the android.R.id.content view, or to the top if there is none, then unwraps
   * ContextWrapper base contexts until an Activity appears.
   */
  public final static Activity getActivity(View view) {
    if (view != null) {
      View content = view;
      while ((content.getId() != android.R.id.content)
          && content.getParent() instanceof View) {
        content = (View) content.getParent();
      }

      Context context = content.getContext();
      while (context instanceof ContextWrapper) {
        if (context instanceof Activity) {
          return (Activity) context;
        }
        context = ((ContextWrapper) context).getBaseContext();
      }

      if (view != null) {
        // Fallback: findViewById also searches the view's own subtree, so a view above the content
        // view can still reach its Activity through the content view's context.
        content = view.findViewById(android.R.id.content);
        if (content != null
            && (content.getContext() instanceof Activity)) {
          return (Activity) content.getContext();
        }
      }
    }

    return null;
  }

  public static boolean isVisibleOnScreen(View view) {
    // getGlobalVisibleRect overwrites the rect, so the result is true whenever any part of the
    // view is visible on screen.
    view.getHitRect(scratchRect);

    return view.getGlobalVisibleRect(scratchRect);
  }
}
