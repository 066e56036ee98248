package app.home;

// Library lambdas that R8 merged into app/home/DefaultValueSupplier.java (a Function0 group picked by
// kind), moved here unchanged: the libraries' own copies run. Kinds 2, 5, 6, 16, 17 and 19 are
// CompositionLocal defaults (compose runtime-saveable, foundation text context menu and others), 4
// compose runtime-saveable's SaveableStateHolderImpl, 14 and 15 supabase-kt's UserInfo, 18
// kotlinx-serialization's array-serializer error, 20 an animation default, 21 ass-media's Ass, 22
// a default OkHttpClient.

import af.g0_2;
import app.di.CompositionLocals;
import app.ui.AnimationDefaults;
import io.github.jan.supabase.auth.user.UserInfo;
import io.github.peerless2012.ass.Ass;
import r0.f_2;
import kotlin.Unit;

import java.util.LinkedHashMap;

/** The library kinds of DefaultValueSupplier; not built. */
final class DefaultValueSupplierLibraryKinds {
   int kind;

   Object invoke() {
      Object value;
      switch (this.kind) {
         case 2:
            // Reading the static field first initializes its holder class. Cases 2, 5, 6, 16, 17,
            // 19 and 20 then return only the second value.
            value = PolicyProvider.local;
            value = false;
            break;
         case 4:
            value = new o1.c_2(new LinkedHashMap());
            break;
         case 5:
            value = o1.g_2.a;
            value = null;
            break;
         case 6:
            value = CompositionLocals.flagLocal;
            value = false;
            break;
         case 14:
            value = UserInfo.b();
            break;
         case 15:
            value = UserInfo.a();
            break;
         case 16:
            value = q1.e_2.a;
            value = null;
            break;
         case 17:
            value = q1.g_2.a;
            value = null;
            break;
         case 18:
            // Kind 18 never returns a value; it always throws.
            throw new qe.k("It is not possible to retrieve an array serializer using KClass alone, use KType instead or ArraySerializer factory");
         case 19:
            value = f_2.a;
            value = null;
            break;
         case 20:
            value = AnimationDefaults.spec;
            value = Unit.INSTANCE;
            break;
         case 21:
            value = new Ass();
            break;
         case 22:
            value = new g0_2();
            break;
         default:
            value = null;
      }

      return value;
   }
}
