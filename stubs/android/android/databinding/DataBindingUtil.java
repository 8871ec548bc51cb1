// Stand-in for the Android data-binding runtime library (android.databinding): DataBindingUtil,
// which inflates binding layouts and makes their binding objects. The app's layout-to-binding
// mapper is the class DataBinderMapper in the app's package (the package name of the view's
// context), with a static getDataBinder(DataBindingComponent, View, int); it is loaded by
// reflection on first use, so this library names no app class.
package android.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DataBindingUtil {

    private static final String MAPPER_CLASS = "DataBinderMapper";

    private static DataBindingComponent sDefaultComponent = null;
    private static Method sMapper;

    private DataBindingUtil() {
    }

    public static DataBindingComponent getDefaultComponent() {
        // Always null here: unlike the library, this stub has no setDefaultComponent.
        return sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    /**
     * Inflates layoutId and returns its binding. When the view is attached to parent, the binding
     * is made for the child that the inflation added.
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent, DataBindingComponent bindingComponent) {
        final boolean useChildren = parent != null && attachToParent;
        final View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            // Only the last child is bound; the library binds all children added, as one binding,
            // when a merge layout adds several.
            return bind(bindingComponent, parent.getChildAt(parent.getChildCount() - 1), layoutId);
        }
        return bind(bindingComponent, view, layoutId);
    }

    /**
     * Sets layoutId as the activity's content and returns the binding of the inflated root.
     */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(sDefaultComponent, content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    /**
     * The binding stored on a binding layout's root, or null when the view is not such a root.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        Object tag = view.getTag();
        return tag instanceof ViewDataBinding ? (T) tag : null;
    }

    /**
     * Makes the binding for root, a view inflated from layoutId, through the app's mapper; null
     * when layoutId is not a binding layout.
     */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        try {
            return (T) mapper(root).invoke(null, bindingComponent, root, layoutId);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static synchronized Method mapper(View root) {
        if (sMapper == null) {
            String name = root.getContext().getPackageName() + "." + MAPPER_CLASS;
            try {
                sMapper = Class.forName(name).getMethod("getDataBinder",
                        DataBindingComponent.class, View.class, int.class);
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                throw new IllegalStateException("no data-binding mapper " + name, e);
            }
        }
        return sMapper;
    }
}
