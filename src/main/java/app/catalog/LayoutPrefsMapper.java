package app.catalog;

import ea.f0_2;
import ia.c_2;
import ja.a_2;
import ka.j_2;
import kf.d_2;
import ua.r_2;

import java.io.Serializable;

public final class LayoutPrefsMapper extends j_2 implements r_2 {
    public int widthDp;
    public boolean labelsEnabled;
    public boolean addonNameEnabled;
    public int heightDp;
    public int cornerRadiusDp;

    public LayoutPrefsMapper(c_2 continuation) {
        super(6, continuation);
    }

    /**
     * The five values arrive in the order width, labels, addon name, height, corner radius, with
     * the continuation sixth, which matches the arity 6 given to super.
     */
    @Override
    public final Object f(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Serializable serializable) {
        int width = ((Number) obj).intValue();
        boolean labels = ((Boolean) obj2).booleanValue();
        boolean addonName = ((Boolean) obj3).booleanValue();
        int height = ((Number) obj4).intValue();
        int cornerRadius = ((Number) obj5).intValue();
        // Each call uses a fresh instance, so overlapping calls never share these fields.
        LayoutPrefsMapper layoutPrefsMapper = new LayoutPrefsMapper((c_2) serializable);
        layoutPrefsMapper.widthDp = width;
        layoutPrefsMapper.labelsEnabled = labels;
        layoutPrefsMapper.addonNameEnabled = addonName;
        layoutPrefsMapper.heightDp = height;
        layoutPrefsMapper.cornerRadiusDp = cornerRadius;
        return layoutPrefsMapper.invokeSuspend(f0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int width = this.widthDp;
        boolean labels = this.labelsEnabled;
        boolean addonName = this.addonNameEnabled;
        int height = this.heightDp;
        int cornerRadius = this.cornerRadiusDp;
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        d_2.J(obj);
        // LayoutPrefs takes width, height and radius before the two booleans, unlike the field
        // order here.
        return new LayoutPrefs(width, height, cornerRadius, labels, addonName);
    }
}
