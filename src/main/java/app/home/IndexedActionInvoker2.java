/*
 * Adapts a five-argument callback to HomeViewModel.updateGridState by unboxing four Integers and
 * casting the fifth argument to a Map.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;

import java.util.Map;

public final class IndexedActionInvoker2 implements Function5 {
   public final HomeViewModel owner;
   public final int kind;

   public IndexedActionInvoker2(HomeViewModel owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   public final Object invoke(Object first, Object second, Object third, Object fourth, Object extras) {
      // A null here throws NullPointerException on unboxing, and a non-Integer throws
      // ClassCastException.
      int firstValue = (Integer)first;
      int secondValue = (Integer)second;
      int thirdValue = (Integer)third;
      int fourthValue = (Integer)fourth;
      Map values = (Map)extras;
      // Both branches make the same call, so kind does not change the outcome.
      switch (this.kind) {
         case 0:
            this.owner.updateGridState(firstValue, secondValue, thirdValue, fourthValue, values);
            break;
         default:
            this.owner.updateGridState(firstValue, secondValue, thirdValue, fourthValue, values);
      }

      return Unit.INSTANCE;
   }
}
