// Stand-in for the androidx data binding runtime, which no registry serves: a small working
// replacement written from what the app's 17 generated bindings call. It maps a layout's views by
// their binding_N tags and ids, observes LiveData fields with the lifecycle owner, and re-runs
// executeBindings on the main looper when one changes.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class ViewDataBinding {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final View mRoot;
    private final FieldObserver[] fieldObservers;
    private LifecycleOwner lifecycleOwner;
    private boolean rebindPosted;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
        this.fieldObservers = new FieldObserver[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, int fieldId, Object object);

    /**
     * Returns false for every id here; in the androidx runtime this method is abstract and each
     * generated binding sets its own variables.
     */
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /**
     * Posts the rebind to a main-looper Handler whenever asked. The androidx runtime also skips
     * the request while a set lifecycle owner is below STARTED, and it schedules through
     * Choreographer on newer API levels.
     */
    protected void requestRebind() {
        if (rebindPosted) {
            return;
        }
        rebindPosted = true;
        MAIN.post(() -> {
            rebindPosted = false;
            executePendingBindings();
        });
    }

    /**
     * Does nothing here, while the androidx runtime, through BaseObservable, notifies its
     * registered property-change callbacks.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
        for (FieldObserver observer : fieldObservers) {
            if (observer != null) {
                observer.attach();
            }
        }
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        FieldObserver current = fieldObservers[localFieldId];
        if (current != null && current.liveData == liveData) {
            return false;
        }
        if (current != null) {
            current.liveData.removeObserver(current);
            fieldObservers[localFieldId] = null;
        }
        if (liveData == null) {
            return current != null;
        }
        FieldObserver observer = new FieldObserver(localFieldId, liveData);
        fieldObservers[localFieldId] = observer;
        observer.attach();
        return true;
    }

    /** Maps the views under root into an array: binding_N tags give index N, ids come from the map. */
    protected static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapView(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        boolean mapped = false;
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout")) {
                bindings[0] = view;
                mapped = true;
            } else if (text.startsWith("binding_")) {
                int index = Integer.parseInt(text.substring("binding_".length()));
                if (index < bindings.length) {
                    bindings[index] = view;
                    mapped = true;
                }
            }
        }
        if (!mapped && viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapView(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    private final class FieldObserver implements Observer<Object> {
        final int localFieldId;
        final LiveData<Object> liveData;

        @SuppressWarnings("unchecked")
        FieldObserver(int localFieldId, LiveData<?> liveData) {
            this.localFieldId = localFieldId;
            this.liveData = (LiveData<Object>) liveData;
        }

        void attach() {
            liveData.removeObserver(this);
            if (lifecycleOwner != null) {
                liveData.observe(lifecycleOwner, this);
            }
        }

        @Override
        public void onChanged(Object value) {
            if (onFieldChange(localFieldId, 0, liveData)) {
                requestRebind();
            }
        }
    }
}
