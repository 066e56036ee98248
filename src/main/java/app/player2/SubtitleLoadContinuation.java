/*
 * Holds the suspended state of PlayerUtils.SubtitleLoad in fields between suspensions: view model,
 * text, activity, entry map, error, Unit, flag and result. invokeSuspend stores the resume result,
 * sets the sign bit of label, and calls SubtitleLoad again with this object as its continuation.
 */
package app.player2;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.LinkedHashMap;

public final class SubtitleLoadContinuation extends ContinuationImpl {
    public PlayerViewModel viewModel;
    public String text;
    public Activity activity;
    public LinkedHashMap entries;
    public Throwable error;
    public Unit unit;
    public boolean flag;
    public Object result;
    public int label;

    public SubtitleLoadContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlayerUtils.SubtitleLoad(null, null, null, null, false, this);
    }
}
