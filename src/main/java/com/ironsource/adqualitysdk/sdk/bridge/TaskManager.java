/*
 * Builds and holds a list of BridgeContext tasks from a RemoteConfig and gives them shared access
 * to app, adapter and config data. init has to run first. It stores the provider config and
 * registers the adapter with the config's loader. It then creates one task per enabled entry, each
 * with a chain of linked entries, and puts every task into the loader's registry if the adapter is
 * ready. dispatch forwards a command to a snapshot of the tasks. reset executes every task and
 * then hands the clearing of the list to TaskExecutor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TaskManager {
   private static long decodeKey = -5021841739819550100L;
   /**
    * Only the application context is stored, taken from whatever context the constructor receives.
    */
   private Context appContext;
   private AdapterBase options;
   private Processor processor;
   private ProviderConfig config;
   private Settings settings;

   /**
    * Filled only by init through addTask and emptied by reset; readers that iterate work on copies
    * from copyTasks.
    */
   private List<BridgeContext> tasks;
   private RemoteConfig dataSource;
   private static int cursor = 0;
   private static int step = 1;

   public TaskManager(Context context, RemoteConfig remoteConfig, Settings settings, Processor processor, AdapterBase adapter) {
      this.dataSource = remoteConfig;
      this.settings = settings;
      this.processor = processor;
      this.options = adapter;
      this.appContext = context.getApplicationContext();
      this.tasks = new ArrayList<BridgeContext>();
   }

   /**
    * Runs each task's execute on the calling thread, then clears the list.
    */
   public final void reset() {
      int seed = cursor + 91;
      step = seed % 128;
      boolean even = seed % 2 == 0;
      Iterator<BridgeContext> it;
      if (even) {
         it = this.tasks.iterator();
         ((Object) null).hashCode();
      } else {
         it = this.tasks.iterator();
      }
      while(true) {
         if (!it.hasNext()) {
            TaskManager self = this;
            // The clear is only handed to TaskExecutor after the loop has walked every task, so
            // the list is never emptied under the live iterator.
            TaskExecutor.execute(new TaskBase() {
               @Override
               public final void run() {
                  self.tasks.clear();
               }
            });
            return;
         }
         int roll = cursor + 101;
         step = roll % 128;
         if ((roll % 2 == 0 ? 1 : 0) != 1) {
            it.next().execute();
         } else {
            it.next().execute();
            int trap = 80 / 0;
         }
      }
   }

   private synchronized void setConfig(ProviderConfig newConfig) {
      int seed = cursor + 53;
      step = seed % 128;
      boolean even = seed % 2 == 0;
      if (even) {
         ((Object) null).hashCode();
         // A null config returns early and leaves the previously stored config in place.
         if (newConfig == null) {
            return;
         }
      } else if (newConfig == null) {
         return;
      }

      this.config = newConfig;
      seed = step + 19;
      cursor = seed % 128;
      seed %= 2;
   }

   /**
    * Returns a fresh ArrayList, so callers can iterate after the lock is released without being
    * affected by later additions or clears. A null task list yields an empty list.
    */
   private synchronized List<BridgeContext> copyTasks() {
      int seed = cursor + 7;
      step = seed % 128;
      boolean even = seed % 2 == 0;
      List<BridgeContext> current = this.tasks;
      if (even) {
         int trap = 14 / 0;
      }

      if (current != null) {
         ArrayList<BridgeContext> copy = new ArrayList<BridgeContext>(this.tasks);
         seed = step + 73;
         cursor = seed % 128;
         if (seed % 2 != 0) {
            int trap = ((Object[])null).length;
         }
         return copy;
      }

      ArrayList<BridgeContext> empty = new ArrayList<BridgeContext>();
      seed = cursor + 9;
      step = seed % 128;
      if (seed % 2 == 0) {
         int trap = 29 / 0;
      }
      return empty;
   }

   public final void init() {
      ProviderConfig providerConfig = this.dataSource.getProviderConfig();
      // With no provider config, the stored config and the page template are left unchanged, but
      // tasks are still built below.
      if (providerConfig != null) {
         int seed = step + 71;
         cursor = seed % 128;
         seed %= 2;
         this.updateConfig(providerConfig);
         // The template is passed to WebPageLoader only once the adapter reports ready.
         if (this.options.isReady()) {
            seed = cursor + 125;
            step = seed % 128;
            boolean even = seed % 2 == 0;
            if (!even) {
               WebPageLoader.setTemplate(providerConfig);
            } else {
               WebPageLoader.setTemplate(providerConfig);
               int trap = ((Object[])null).length;
            }
         }
      }

      // The adapter is registered with the loader under a name produced by decryptString.
      this.dataSource.getLoader().registerAdapter(decryptString("", 0).intern(), this.options);
      Iterator<String> keys = this.dataSource.getItems().keySet().iterator();
      int loopSeed = cursor + 57;
      step = loopSeed % 128;
      loopSeed %= 2;

      while(keys.hasNext()) {
         String key = keys.next();
         ConfigEntry config2 = this.dataSource.getItems().get(key);
         // Disabled entries produce no task; every enabled entry gets its own BridgeContext
         // sharing this manager, the processor, the adapter and the loader.
         if (config2.isEnabled()) {
            MethodFinder chain = this.buildChain(config2);
            this.addTask(new BridgeContext(this, this.processor, this.options, chain, this.dataSource.getLoader()));
         }
      }

      // Registration runs after every task has been added, so each of them can be put into the
      // loader's registry.
      this.registerTasks(this.dataSource, this.options);
   }

   // Builds the chain from the given entry up through the entries named by each one's title.
   private MethodFinder buildChain(ConfigEntry config) {
      int seed = cursor + 59;
      step = seed % 128;
      if (seed % 2 == 0) {
         ((Object) null).hashCode();
      }

      // Each entry's title is used as the key of the next entry, and the recursion stops when that
      // lookup returns null. For example, entry A titled B, where B's title matches no key, gives
      // MethodFinder(A, MethodFinder(B, null)).
      if (config != null) {
         ConfigEntry config2 = this.dataSource.getItems().get(config.getTitle());
         MethodFinder link = new MethodFinder(config, this.buildChain(config2));
         seed = cursor + 73;
         step = seed % 128;
         if (seed % 2 == 0) {
            int trap = ((Object[])null).length;
         }
         return link;
      }

      seed = step + 81;
      cursor = seed % 128;
      if (seed % 2 != 0) {
         ((Object) null).hashCode();
      }
      return null;
   }

   /**
    * Returns the RemoteConfig's title as read from getTitle.
    */
   public final String getAppId() {
      int seed = step + 35;
      cursor = seed % 128;
      boolean even = seed % 2 == 0;
      String title;
      if (even) {
         title = this.dataSource.getTitle();
      } else {
         title = this.dataSource.getTitle();
         int trap = ((Object[])null).length;
      }

      return title;
   }

   /**
    * Returns the RemoteConfig's getType value.
    */
   public final String getSdkVersion() {
      int seed = step + 15;
      cursor = seed % 128;
      boolean odd = seed % 2 != 0;
      String type;
      if (!odd) {
         type = this.dataSource.getType();
      } else {
         type = this.dataSource.getType();
         int trap = 44 / 0;
      }

      return type;
   }

   /**
    * Returns the RemoteConfig's getCode value.
    */
   public final String getPackageName() {
      int seed = cursor + 73;
      step = seed % 128;
      boolean even = seed % 2 == 0;
      String code;
      if (even) {
         code = this.dataSource.getCode();
         int trap = ((Object[])null).length;
      } else {
         code = this.dataSource.getCode();
      }

      seed = cursor + 39;
      step = seed % 128;
      even = seed % 2 == 0;
      if (even) {
         ((Object) null).hashCode();
      }
      return code;
   }

   public final String getRefererUrl() {
      int seed = cursor + 79;
      step = seed % 128;
      seed %= 2;
      String referer = this.options.getReferer();

      seed = cursor + 85;
      step = seed % 128;
      boolean even = seed % 2 == 0;
      if (even) {
         ((Object) null).hashCode();
      }
      return referer;
   }

   public final String getClickUrl() {
      int seed = cursor + 107;
      step = seed % 128;
      seed %= 2;
      String click = this.options.getClick();
      seed = cursor + 63;
      step = seed % 128;
      seed %= 2;
      return click;
   }

   /**
    * Yields a RemoteConfig value only for a usable referer; otherwise null.
    */
   public final String resolveUrl() {
      String referer = this.getRefererUrl();
      // An empty or null referer, or one equal to any of the three decoded strings, falls through
      // to return null.
      if (!TextUtils.isEmpty(referer)
            && !decryptString("", ViewConfiguration.getTapTimeout() >> 16).intern().equals(referer)) {
         int seed = step + 81;
         cursor = seed % 128;
         boolean accepted = seed % 2 == 0
               ? !decryptString("", Color.rgb(0, 0, 0) + 16777216).intern().equals(referer)
               : !decryptString("", 16777216 << Color.rgb(1, 0, 1)).intern().equals(referer);
         if (accepted) {
            // The referer is read again from the adapter and matched through findClosestValue,
            // whose result, possibly null, is returned as is.
            String resolved = this.dataSource.findClosestValue(this.getRefererUrl());
            seed = cursor + 49;
            step = seed % 128;
            if (seed % 2 == 0) {
               ((Object) null).hashCode();
            }
            return resolved;
         }
      }

      int exitSeed = step + 99;
      cursor = exitSeed % 128;
      exitSeed %= 2;
      return null;
   }

   /**
    * Returns the RemoteConfig's getKind value.
    */
   public final String getUserAgent() {
      int seed = cursor + 81;
      step = seed % 128;
      boolean even = seed % 2 == 0;
      String kind;
      if (even) {
         kind = this.dataSource.getKind();
         int trap = ((Object[])null).length;
      } else {
         kind = this.dataSource.getKind();
      }

      return kind;
   }

   // The usage session the scripts report under.
   public final String getSessionId() {
      return SessionInfo.getSessionId();
   }

   /**
    * Returns the RemoteConfig's tag.
    */
   public final String getDeviceId() {
      int seed = cursor + 101;
      step = seed % 128;
      seed %= 2;
      String tag = this.dataSource.getTag();
      seed = step + 105;
      cursor = seed % 128;
      boolean odd = seed % 2 != 0;
      if (odd) {
         ((Object) null).hashCode();
      }
      return tag;
   }

   /**
    * Every task receives the same command and args, in list order.
    */
   public final void dispatch(String command, List<Object> args) {
      int seed = cursor + 71;
      step = seed % 128;
      boolean even = seed % 2 == 0;
      Iterator<BridgeContext> it;
      if (even) {
         // Iterating a snapshot means a reset or addition during handling cannot disturb this
         // loop.
         it = this.copyTasks().iterator();
         int trap = -26 / ((Object[])null).length;
      } else {
         it = this.copyTasks().iterator();
      }

      seed = cursor + 95;
      step = seed % 128;
      even = seed % 2 != 0;

      while(it.hasNext()) {
         BridgeContext task = it.next();
         task.handle(command, args);
      }

   }

   public final Context getAppContext() {
      int seed = step + 89;
      cursor = seed % 128;
      boolean odd = seed % 2 != 0;
      Context context = this.appContext;
      seed = step + 25;
      cursor = seed % 128;
      boolean even = seed % 2 == 0;
      return context;
   }

   private void addTask(BridgeContext context) {
      int seed = cursor + 79;
      step = seed % 128;
      boolean even = seed % 2 == 0;
      this.tasks.add(context);
      seed = cursor + 9;
      step = seed % 128;
      boolean odd = seed % 2 != 0;
   }

   private void updateConfig(ProviderConfig config) {
      int seed = cursor + 109;
      step = seed % 128;
      boolean even = seed % 2 == 0;
      this.setConfig(config);
      if (even) {
         ((Object) null).hashCode();
      }
   }

   /**
    * Synchronized together with setConfig, so a reader sees either the old config or the new one
    * in full.
    */
   protected final synchronized ProviderConfig getConfig() {
      int seed = step + 19;
      cursor = seed % 128;
      seed %= 2;
      ProviderConfig current = this.config;
      seed = step + 87;
      cursor = seed % 128;
      boolean even = seed % 2 == 0;
      return current;
   }

   public final Settings getSettings() {
      int seed = step + 35;
      cursor = seed % 128;
      boolean even = seed % 2 == 0;
      Settings current;
      if (!even) {
         current = this.settings;
         int trap = 61 / 0;
      } else {
         current = this.settings;
      }

      seed = step + 71;
      cursor = seed % 128;
      if (seed % 2 != 0) {
         int trap = ((Object[])null).length;
      }
      return current;
   }

   /**
    * Runs only when the adapter is ready; each task is stored in the loader's registry under its
    * chain's name.
    */
   private synchronized void registerTasks(RemoteConfig source, AdapterBase adapter) {
      boolean ready = adapter.isReady();
      if (ready) {
         int seed = cursor + 97;
         step = seed % 128;
         seed %= 2;
         Iterator<BridgeContext> it = this.copyTasks().iterator();

         while(it.hasNext()) {
            seed = step + 69;
            cursor = seed % 128;
            seed %= 2;
            BridgeContext task = it.next();
            MethodFinder chain = task.getChain();
            source.getLoader().getRegistry().put(chain.getName(), task);
         }
      }

      int exitSeed = step + 111;
      cursor = exitSeed % 128;
      exitSeed %= 2;
   }

   // Decodes an obfuscated string literal.
   private static String decryptString(String encoded, int offset) {
      char[] chars = encoded != null ? encoded.toCharArray() : null;

      // The decoding works on static CharPermutation fields, so the shared lock keeps concurrent
      // calls from overwriting each other's index and cursor.
      synchronized(CharPermutation.lock) {
         char[] decoded = CharPermutation.permute(decodeKey, chars, offset);
         CharPermutation.index = 4;

         // Starting at index 4, each char is XORed with one of the first four chars, chosen
         // cyclically by index % 4, and with (index - 4) * decodeKey truncated to a char. For
         // example, index 5 uses decoded[1] and 1 * decodeKey.
         while(CharPermutation.index < decoded.length) {
            CharPermutation.cursor = CharPermutation.index - 4;
            decoded[CharPermutation.index] = (char)(decoded[CharPermutation.index] ^ decoded[CharPermutation.index % 4] ^ CharPermutation.cursor * decodeKey);
            ++CharPermutation.index;
         }

         // The first four chars act only as key material and are dropped from the result.
         String result = new String(decoded, 4, decoded.length - 4);
         return result;
      }
   }
}
