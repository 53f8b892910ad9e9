/*
 * Interface of setters for display flags, item sets, a change listener, a renderer and an adapter,
 * plus queries for enabled state, selection and an ArgumentsPolicy.
 */
package app.typing;

import java.util.Set;

public interface ConfigStore {
   void setShowHints(boolean value);

   void setShowTips(boolean value);

   boolean isEnabled();

   void setChangeListener(ChangeListener listener);

   void setCompact(boolean value);

   void setVisible(boolean value);

   void setRenderer(Renderer renderer);

   Set getSelectedItems();

   boolean isSelectionMode();

   abstract class Options {
      /**
       * Both helpers delegate to the store's ArgumentsPolicy, so a null policy makes them throw
       * NullPointerException.
       */
      public static boolean includeArguments(ConfigStore store) {
         return store.getArgumentsPolicy().includeArguments();
      }

      public static boolean includeEmptyArguments(ConfigStore store) {
         return store.getArgumentsPolicy().includeEmptyArguments();
      }
   }

   ArgumentsPolicy getArgumentsPolicy();

   void setItems(Set items);

   void setHiddenItems(Set items);

   void setAdapter(ItemAdapter adapter);

   void setAnimated(boolean value);

   void setClickable(boolean value);

   void setEditable(boolean value);
}
