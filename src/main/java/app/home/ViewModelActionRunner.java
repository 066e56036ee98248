/*
 * Turns one HomeViewModel action, chosen by kind, into a no-argument callback. Kind 0 sends a
 * refresh action. Kind 1 passes the pending library entry on. Any other kind drops that entry and
 * writes a new home state.
 */
package app.home;

import com.sysalin.tv.domain.model.LibraryEntryInput;
import com.sysalin.tv.domain.model.LibrarySourceMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelActionRunner implements Function0 {
   public final HomeViewModel owner;
   public final int kind;

   public ViewModelActionRunner(HomeViewModel owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   public final Object invoke() {
      Unit result;
      switch (this.kind) {
         case 0:
            this.owner.onAction(OnRefresh.INSTANCE);
            result = Unit.INSTANCE;
            break;
         case 1:
            HomeViewModel viewModel = this.owner;
            xd.g1_2 state = viewModel.mutableHomeState;
            // Kind 1 goes ahead only when no library action is running, the source mode is TRAKT
            // and a pending entry exists; otherwise it does nothing and still returns Unit.
            if (!((HomeUiState)state.getValue()).libraryActionRunning && ((HomeUiState)state.getValue()).librarySourceMode == LibrarySourceMode.TRAKT) {
               LibraryEntryInput entry = viewModel.pendingLibraryEntry;
               if (entry != null) {
                  ud.d0_2.C(androidx.lifecycle.q0_2.h(viewModel), null, null, new androidx.lifecycle.j0_2(24, null, viewModel, entry), 3);
               }
            }

            result = Unit.INSTANCE;
            break;
         default:
            HomeViewModel target = this.owner;
            // The entry is cleared before the state update, so a later kind 1 call finds no entry
            // to pass on.
            target.pendingLibraryEntry = null;
            xd.g1_2 homeState = target.mutableHomeState;

            // Retry until the compare-and-set of the updated state succeeds.
            while(true) {
               Object current = homeState.getValue();
               // Each attempt copies the freshly read state with the fixed arguments shown, so the
               // update builds on whatever another writer set in between.
               HomeUiState updated = HomeUiState.copy$default((HomeUiState)current, null, null, false, null, 0, null, false, false, null, null, false,
                       null, false, false, false, false, 0, false, false, null, 0, 0, 0, null, null, null, null,
                       null, null, false, null, null, false, null, null, false, false, false, null, 1073741823,
                       249);
               if (homeState.i(current, updated)) {
                  break;
               }
            }

            result = Unit.INSTANCE;
      }

      return result;
   }
}
