package app.home;

import af.f0_2;
import af.g0_2;
import app.di.CompositionLocals;
import app.ui.AnimationDefaults;
import io.github.jan.supabase.auth.user.UserInfo;
import io.github.peerless2012.ass.Ass;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import r0.f_2;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

// Default value factories, selected by kind.
public final class DefaultValueSupplier implements Function0 {
   public final int kind;

   public DefaultValueSupplier(int kind) {
      this.kind = kind;
   }

   public final Object invoke() {
      Object value;
      // Kinds that call a factory build a new value on each invoke. The other kinds return a fixed
      // value.
      switch (this.kind) {
         case 0:
            value = d1.w_2.z(false);
            break;
         case 1:
            value = d1.w_2.z(false);
            break;
         case 2:
            // Reading the static field first initializes its holder class. Cases 2, 5, 6, 16, 17,
            // 19 and 20 then return only the second value.
            value = PolicyProvider.local;
            value = false;
            break;
         case 3:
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
         case 7:
            value = w1.y_2.b;
            break;
         case 8:
            value = d1.w_2.z((Object)null);
            break;
         case 9:
            value = d1.w_2.z((Object)null);
            break;
         // The builder's a, c and d each get 15 seconds, and h, i and f are set before g0_2 wraps
         // it. Case 22 builds g0_2 without this setup.
         case 10:
            value = new f0_2();
            ((f0_2)value).b(new je.m_2(22));
            TimeUnit unit = TimeUnit.SECONDS;
            ((f0_2)value).a(15L, unit);
            ((f0_2)value).c(15L, unit);
            ((f0_2)value).d(15L, unit);
            ((f0_2)value).h = true;
            ((f0_2)value).i = true;
            ((f0_2)value).f = true;
            value = new g0_2((f0_2)value);
            break;
         case 11:
            value = d1.w_2.z((Object)null);
            break;
         case 12:
            value = d1.w_2.z((Object)null);
            break;
         case 13:
            value = d1.w_2.z((Object)null);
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
         case 23:
            value = d1.w_2.z(0);
            break;
         case 24:
            value = d1.w_2.z(false);
            break;
         case 25:
            value = d1.w_2.z(false);
            break;
         case 26:
            value = d1.w_2.z(0);
            break;
         case 27:
            value = d1.w_2.z(false);
            break;
         case 28:
            value = d1.w_2.z(false);
            break;
         // Kinds outside 0 to 28 return null rather than throwing.
         default:
            value = null;
      }

      return value;
   }
}
