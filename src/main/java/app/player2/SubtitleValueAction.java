/*
 * Click handler for a track choice: when invoked, it reads the index from the stored TrackInfo,
 * boxes it as an Integer, hands it to onSelect and returns Unit.INSTANCE.
 */
package app.player2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Both event values pass the option's track index to onSelect unchanged. */
public final class SubtitleValueAction implements Function0 {
   public final int event;
   public final Function1 onSelect;
   public final TrackInfo option;

   public SubtitleValueAction(Function1 function1, TrackInfo option, int event) {
      this.event = event;
      this.onSelect = function1;
      this.option = option;
   }

   @Override
   public final Object invoke() {
      switch (this.event) {
         case 0: {
            // getIndex is called when the handler runs, not at construction, so the index sent is
            // whatever the option reports at click time.
            Integer value = this.option.getIndex();
            this.onSelect.invoke(value);
            return Unit.INSTANCE;
         }
         default: {
            Integer value = this.option.getIndex();
            this.onSelect.invoke(value);
            return Unit.INSTANCE;
         }
      }
   }
}
